/*
 * Injects the dependencies of a CompletedVisitTimeLineFragment, holding providers for the session,
 * toast helper, permission checker, analytics and the completed-visit presenter. Nothing is
 * resolved until injectMembers runs. It then reads each provider once and passes the value to the
 * static setters of BaseFragment_MembersInjector and PresenterFragment_MembersInjector, which own
 * the superclass fields.
 */
package se.dravavia.tesapp.fragments.main.timeline;

import dagger.MembersInjector;

import javax.inject.Provider;

import se.dravavia.tesapp.AnalyticsDelegate;
import se.dravavia.tesapp.domain.CheckPermission;
import se.dravavia.tesapp.fragments.base.BaseFragment_MembersInjector;
import se.dravavia.tesapp.fragments.base.PresenterFragment_MembersInjector;
import se.dravavia.tesapp.managers.login.Session;
import se.dravavia.tesapp.mvp.presenters.CompletedVisitTimelinePresenter;
import se.dravavia.tesapp.views.helpers.TESToast;

public final class CompletedVisitTimeLineFragment_MembersInjector implements MembersInjector<CompletedVisitTimeLineFragment> {
  private final Provider<Session> mSessionProvider;

  private final Provider<TESToast> mToastProvider;

  private final Provider<CheckPermission> mPermProvider;

  private final Provider<AnalyticsDelegate> mAnalyticsProvider;

  /**
   * Typed to the CompletedVisitTimelinePresenter interface, so whatever implementation is bound to
   * it becomes the fragment's presenter.
   */
  private final Provider<CompletedVisitTimelinePresenter> mPresenterProvider;

  public CompletedVisitTimeLineFragment_MembersInjector(
      Provider<Session> mSessionProvider,
      Provider<TESToast> mToastProvider,
      Provider<CheckPermission> mPermProvider,
      Provider<AnalyticsDelegate> mAnalyticsProvider,
      Provider<CompletedVisitTimelinePresenter> mPresenterProvider) {
    this.mSessionProvider = mSessionProvider;
    this.mToastProvider = mToastProvider;
    this.mPermProvider = mPermProvider;
    this.mAnalyticsProvider = mAnalyticsProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static wrapper around the constructor; calling it resolves no provider.
   */
  public static MembersInjector<CompletedVisitTimeLineFragment> create(
      Provider<Session> mSessionProvider,
      Provider<TESToast> mToastProvider,
      Provider<CheckPermission> mPermProvider,
      Provider<AnalyticsDelegate> mAnalyticsProvider,
      Provider<CompletedVisitTimelinePresenter> mPresenterProvider) {
    return new CompletedVisitTimeLineFragment_MembersInjector(
        mSessionProvider, mToastProvider, mPermProvider, mAnalyticsProvider, mPresenterProvider);
  }

  /**
   * Running this again replaces all five fields with the providers' current values. The four base
   * fields are written first and the presenter last.
   */
  @Override
  public void injectMembers(CompletedVisitTimeLineFragment instance) {
    BaseFragment_MembersInjector.injectMSession(instance, mSessionProvider.get());
    BaseFragment_MembersInjector.injectMToast(instance, mToastProvider.get());
    BaseFragment_MembersInjector.injectMPerm(instance, mPermProvider.get());
    BaseFragment_MembersInjector.injectMAnalytics(instance, mAnalyticsProvider.get());
    PresenterFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
