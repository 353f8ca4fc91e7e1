/*
 * Fills the injectable fields of a PatientTimeLineFragment from five providers. injectMembers sets
 * the session, toast, permission and analytics fields through the BaseFragment setters, then sets
 * the presenter through the PresenterFragment setter. Providers are resolved at injection time, so
 * each fragment gets the values the bindings hand out at that moment.
 */
package se.dravavia.tesapp.fragments.main.timeline;

import dagger.MembersInjector;

import javax.inject.Provider;

import se.dravavia.tesapp.AnalyticsDelegate;
import se.dravavia.tesapp.domain.CheckPermission;
import se.dravavia.tesapp.fragments.base.BaseFragment_MembersInjector;
import se.dravavia.tesapp.fragments.base.PresenterFragment_MembersInjector;
import se.dravavia.tesapp.managers.login.Session;
import se.dravavia.tesapp.mvp.presenters.PatientTimelinePresenter;
import se.dravavia.tesapp.views.helpers.TESToast;

public final class PatientTimeLineFragment_MembersInjector implements MembersInjector<PatientTimeLineFragment> {
  /**
   * Held as providers rather than values, so nothing is created until a fragment is injected.
   */
  private final Provider<Session> mSessionProvider;

  private final Provider<TESToast> mToastProvider;

  private final Provider<CheckPermission> mPermProvider;

  private final Provider<AnalyticsDelegate> mAnalyticsProvider;

  private final Provider<PatientTimelinePresenter> mPresenterProvider;

  public PatientTimeLineFragment_MembersInjector(
      Provider<Session> mSessionProvider,
      Provider<TESToast> mToastProvider,
      Provider<CheckPermission> mPermProvider,
      Provider<AnalyticsDelegate> mAnalyticsProvider,
      Provider<PatientTimelinePresenter> mPresenterProvider) {
    this.mSessionProvider = mSessionProvider;
    this.mToastProvider = mToastProvider;
    this.mPermProvider = mPermProvider;
    this.mAnalyticsProvider = mAnalyticsProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Same as the constructor, with the result typed as the MembersInjector interface.
   */
  public static MembersInjector<PatientTimeLineFragment> create(
      Provider<Session> mSessionProvider,
      Provider<TESToast> mToastProvider,
      Provider<CheckPermission> mPermProvider,
      Provider<AnalyticsDelegate> mAnalyticsProvider,
      Provider<PatientTimelinePresenter> mPresenterProvider) {
    return new PatientTimeLineFragment_MembersInjector(
        mSessionProvider, mToastProvider, mPermProvider, mAnalyticsProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(PatientTimeLineFragment instance) {
    // The base-fragment fields are assigned first and the presenter last, with a fresh provider
    // call for each field on every injection.
    BaseFragment_MembersInjector.injectMSession(instance, mSessionProvider.get());
    BaseFragment_MembersInjector.injectMToast(instance, mToastProvider.get());
    BaseFragment_MembersInjector.injectMPerm(instance, mPermProvider.get());
    BaseFragment_MembersInjector.injectMAnalytics(instance, mAnalyticsProvider.get());
    // The presenter is requested as the PatientTimelinePresenter interface, so the implementation
    // bound to that interface is what the fragment receives.
    PresenterFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
