/*
 * Dagger members injector that fills a LockListFragment's inherited fields: session, toast helper,
 * permission checker, analytics and presenter. Each injectMembers call takes one value from each
 * of its five providers and passes it to the base fragments' static injectors. create is only a
 * static way to build the injector.
 */
package se.dravavia.tesapp.fragments.lock.list;

import dagger.MembersInjector;

import javax.inject.Provider;

import se.dravavia.tesapp.AnalyticsDelegate;
import se.dravavia.tesapp.domain.CheckPermission;
import se.dravavia.tesapp.fragments.base.BaseFragment_MembersInjector;
import se.dravavia.tesapp.fragments.base.PresenterFragment_MembersInjector;
import se.dravavia.tesapp.managers.login.Session;
import se.dravavia.tesapp.mvp.presenters.LockListPresenter;
import se.dravavia.tesapp.views.helpers.TESToast;

public final class LockListFragment_MembersInjector
    implements MembersInjector<LockListFragment> {
  private final Provider<Session> mSessionProvider;

  private final Provider<TESToast> mToastProvider;

  private final Provider<CheckPermission> mPermProvider;

  private final Provider<AnalyticsDelegate> mAnalyticsProvider;

  private final Provider<LockListPresenter> mPresenterProvider;

  public LockListFragment_MembersInjector(
      Provider<Session> mSessionProvider,
      Provider<TESToast> mToastProvider,
      Provider<CheckPermission> mPermProvider,
      Provider<AnalyticsDelegate> mAnalyticsProvider,
      Provider<LockListPresenter> mPresenterProvider) {
    this.mSessionProvider = mSessionProvider;
    this.mToastProvider = mToastProvider;
    this.mPermProvider = mPermProvider;
    this.mAnalyticsProvider = mAnalyticsProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LockListFragment> create(
      Provider<Session> mSessionProvider,
      Provider<TESToast> mToastProvider,
      Provider<CheckPermission> mPermProvider,
      Provider<AnalyticsDelegate> mAnalyticsProvider,
      Provider<LockListPresenter> mPresenterProvider) {
    return new LockListFragment_MembersInjector(
        mSessionProvider,
        mToastProvider,
        mPermProvider,
        mAnalyticsProvider,
        mPresenterProvider);
  }

  @Override
  public void injectMembers(LockListFragment instance) {
    // Base fragment fields are set before the presenter; whether get() returns a new or a shared
    // object depends on how each binding is scoped.
    BaseFragment_MembersInjector.injectMSession(
        instance, mSessionProvider.get());
    BaseFragment_MembersInjector.injectMToast(
        instance, mToastProvider.get());
    BaseFragment_MembersInjector.injectMPerm(
        instance, mPermProvider.get());
    BaseFragment_MembersInjector.injectMAnalytics(
        instance, mAnalyticsProvider.get());
    // Sets the presenter field declared on the presenter fragment base class, which bindView and
    // the lifecycle methods use.
    PresenterFragment_MembersInjector.injectMPresenter(
        instance, mPresenterProvider.get());
  }
}
