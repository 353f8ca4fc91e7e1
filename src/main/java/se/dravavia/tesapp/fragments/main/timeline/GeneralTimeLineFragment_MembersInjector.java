/*
 * Fills the injectable fields of a GeneralTimeLineFragment from five providers. injectMembers
 * passes session, toast, permission and analytics objects to the BaseFragment field setters, then
 * passes the presenter to the PresenterFragment setter. Each provider is asked for its value at
 * the moment of injection, not when the injector is built.
 */
package se.dravavia.tesapp.fragments.main.timeline;

import dagger.MembersInjector;

import javax.inject.Provider;

import se.dravavia.tesapp.AnalyticsDelegate;
import se.dravavia.tesapp.domain.CheckPermission;
import se.dravavia.tesapp.fragments.base.BaseFragment_MembersInjector;
import se.dravavia.tesapp.fragments.base.PresenterFragment_MembersInjector;
import se.dravavia.tesapp.managers.login.Session;
import se.dravavia.tesapp.mvp.presenters.GeneralTimelinePresenter;
import se.dravavia.tesapp.views.helpers.TESToast;

public final class GeneralTimeLineFragment_MembersInjector implements MembersInjector<GeneralTimeLineFragment> {
  /**
   * Providers are kept unresolved, so nothing is created until a fragment is actually injected.
   */
  private final Provider<Session> mSessionProvider;

  private final Provider<TESToast> mToastProvider;

  private final Provider<CheckPermission> mPermProvider;

  private final Provider<AnalyticsDelegate> mAnalyticsProvider;

  private final Provider<GeneralTimelinePresenter> mPresenterProvider;

  public GeneralTimeLineFragment_MembersInjector(
      Provider<Session> mSessionProvider,
      Provider<TESToast> mToastProvider,
      Provider<CheckPermission> mPermProvider,
      Provider<AnalyticsDelegate> mAnalyticsProvider,
      Provider<GeneralTimelinePresenter> mPresenterProvider) {
    this.mSessionProvider = mSessionProvider;
    this.mToastProvider = mToastProvider;
    this.mPermProvider = mPermProvider;
    this.mAnalyticsProvider = mAnalyticsProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Same as the constructor, but the result is typed as the MembersInjector interface.
   */
  public static MembersInjector<GeneralTimeLineFragment> create(
      Provider<Session> mSessionProvider,
      Provider<TESToast> mToastProvider,
      Provider<CheckPermission> mPermProvider,
      Provider<AnalyticsDelegate> mAnalyticsProvider,
      Provider<GeneralTimelinePresenter> mPresenterProvider) {
    return new GeneralTimeLineFragment_MembersInjector(
        mSessionProvider, mToastProvider, mPermProvider, mAnalyticsProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(GeneralTimeLineFragment instance) {
    // The four base-fragment fields are set before the presenter. Every call asks its provider
    // again, so each injected fragment gets whatever the bindings hand out at that moment.
    BaseFragment_MembersInjector.injectMSession(instance, mSessionProvider.get());
    BaseFragment_MembersInjector.injectMToast(instance, mToastProvider.get());
    BaseFragment_MembersInjector.injectMPerm(instance, mPermProvider.get());
    BaseFragment_MembersInjector.injectMAnalytics(instance, mAnalyticsProvider.get());
    // The presenter is requested by its interface type, GeneralTimelinePresenter, so the fragment
    // receives whichever implementation is bound to that interface.
    PresenterFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
