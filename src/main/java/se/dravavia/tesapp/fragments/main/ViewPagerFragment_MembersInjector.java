/*
 * Fills a ViewPagerFragment's injected fields from five providers: session, toast helper,
 * permission checker and analytics delegate go through BaseFragment's injector, and the presenter
 * goes through PresenterFragment's injector. Each provider is asked once per injectMembers call,
 * so whether instances are shared depends on how each provider is scoped. The fragment reaches
 * this through its inject method, and it must run before bindView or onResume read mPerm,
 * mPresenter or mAnalytics.
 */
package se.dravavia.tesapp.fragments.main;

import dagger.MembersInjector;

import javax.inject.Provider;

import se.dravavia.tesapp.AnalyticsDelegate;
import se.dravavia.tesapp.domain.CheckPermission;
import se.dravavia.tesapp.fragments.base.BaseFragment_MembersInjector;
import se.dravavia.tesapp.fragments.base.PresenterFragment_MembersInjector;
import se.dravavia.tesapp.managers.login.Session;
import se.dravavia.tesapp.mvp.presenters.ViewPagerPresenter;
import se.dravavia.tesapp.views.helpers.TESToast;

public final class ViewPagerFragment_MembersInjector
    implements MembersInjector<ViewPagerFragment> {
  private final Provider<Session> mSessionProvider;

  private final Provider<TESToast> mToastProvider;

  private final Provider<CheckPermission> mPermProvider;

  private final Provider<AnalyticsDelegate> mAnalyticsProvider;

  private final Provider<ViewPagerPresenter> mPresenterProvider;

  public ViewPagerFragment_MembersInjector(
      Provider<Session> mSessionProvider,
      Provider<TESToast> mToastProvider,
      Provider<CheckPermission> mPermProvider,
      Provider<AnalyticsDelegate> mAnalyticsProvider,
      Provider<ViewPagerPresenter> mPresenterProvider) {
    this.mSessionProvider = mSessionProvider;
    this.mToastProvider = mToastProvider;
    this.mPermProvider = mPermProvider;
    this.mAnalyticsProvider = mAnalyticsProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory matching the constructor, taking the providers in the same order.
   */
  public static MembersInjector<ViewPagerFragment> create(
      Provider<Session> mSessionProvider,
      Provider<TESToast> mToastProvider,
      Provider<CheckPermission> mPermProvider,
      Provider<AnalyticsDelegate> mAnalyticsProvider,
      Provider<ViewPagerPresenter> mPresenterProvider) {
    return new ViewPagerFragment_MembersInjector(
        mSessionProvider,
        mToastProvider,
        mPermProvider,
        mAnalyticsProvider,
        mPresenterProvider);
  }

  @Override
  public void injectMembers(ViewPagerFragment instance) {
    // Base-class fields are set first and the presenter last, each from a fresh get() call on its
    // provider.
    BaseFragment_MembersInjector.injectMSession(instance, mSessionProvider.get());
    BaseFragment_MembersInjector.injectMToast(instance, mToastProvider.get());
    BaseFragment_MembersInjector.injectMPerm(instance, mPermProvider.get());
    BaseFragment_MembersInjector.injectMAnalytics(instance, mAnalyticsProvider.get());
    PresenterFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
