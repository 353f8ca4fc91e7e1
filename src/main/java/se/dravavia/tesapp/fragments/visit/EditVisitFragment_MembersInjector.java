/*
 * Dagger MembersInjector for EditVisitFragment. It holds one Provider for each of the session,
 * toast, permission checker, analytics delegate and presenter. Each injectMembers call asks every
 * provider for a value and assigns the shared base fields through the BaseFragment injector
 * helpers and the presenter through the PresenterFragment helper.
 */
package se.dravavia.tesapp.fragments.visit;

import dagger.MembersInjector;

import javax.inject.Provider;

import se.dravavia.tesapp.AnalyticsDelegate;
import se.dravavia.tesapp.domain.CheckPermission;
import se.dravavia.tesapp.fragments.base.BaseFragment_MembersInjector;
import se.dravavia.tesapp.fragments.base.PresenterFragment_MembersInjector;
import se.dravavia.tesapp.managers.login.Session;
import se.dravavia.tesapp.mvp.presenters.EditVisitPresenter;
import se.dravavia.tesapp.views.helpers.TESToast;

public final class EditVisitFragment_MembersInjector implements MembersInjector<EditVisitFragment> {
  private final Provider<Session> mSessionProvider;

  private final Provider<TESToast> mToastProvider;

  private final Provider<CheckPermission> mPermProvider;

  private final Provider<AnalyticsDelegate> mAnalyticsProvider;

  private final Provider<EditVisitPresenter> mPresenterProvider;

  public EditVisitFragment_MembersInjector(
      Provider<Session> mSessionProvider,
      Provider<TESToast> mToastProvider,
      Provider<CheckPermission> mPermProvider,
      Provider<AnalyticsDelegate> mAnalyticsProvider,
      Provider<EditVisitPresenter> mPresenterProvider) {  
    this.mSessionProvider = mSessionProvider;
    this.mToastProvider = mToastProvider;
    this.mPermProvider = mPermProvider;
    this.mAnalyticsProvider = mAnalyticsProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory with the same effect as the constructor, taking the five providers in the same
   * order.
   */
  public static MembersInjector<EditVisitFragment> create(
      Provider<Session> mSessionProvider,
      Provider<TESToast> mToastProvider,
      Provider<CheckPermission> mPermProvider,
      Provider<AnalyticsDelegate> mAnalyticsProvider,
      Provider<EditVisitPresenter> mPresenterProvider) {  
      return new EditVisitFragment_MembersInjector(mSessionProvider, mToastProvider, mPermProvider, mAnalyticsProvider, mPresenterProvider);
  }

  /**
   * Each provider is queried once per call. The base fragment fields are assigned before the
   * presenter.
   */
  @Override
  public void injectMembers(EditVisitFragment instance) {  
    BaseFragment_MembersInjector.injectMSession(instance, mSessionProvider.get());
    BaseFragment_MembersInjector.injectMToast(instance, mToastProvider.get());
    BaseFragment_MembersInjector.injectMPerm(instance, mPermProvider.get());
    BaseFragment_MembersInjector.injectMAnalytics(instance, mAnalyticsProvider.get());
    PresenterFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }

}
