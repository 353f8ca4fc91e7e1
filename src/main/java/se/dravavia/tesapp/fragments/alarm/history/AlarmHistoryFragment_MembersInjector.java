/*
 * Fills the injected fields of an AlarmHistoryFragment with Dagger. Four values go through
 * BaseFragment_MembersInjector: session, toast, permission check and analytics. The presenter goes
 * through PresenterFragment_MembersInjector. Each injectMembers call asks every provider for a
 * value again, so the fragment gets whatever instance each provider's scoping yields.
 */
package se.dravavia.tesapp.fragments.alarm.history;

import dagger.MembersInjector;

import javax.inject.Provider;

import se.dravavia.tesapp.AnalyticsDelegate;
import se.dravavia.tesapp.domain.CheckPermission;
import se.dravavia.tesapp.fragments.base.BaseFragment_MembersInjector;
import se.dravavia.tesapp.fragments.base.PresenterFragment_MembersInjector;
import se.dravavia.tesapp.managers.login.Session;
import se.dravavia.tesapp.mvp.presenters.AlarmHistoryPresenter;
import se.dravavia.tesapp.views.helpers.TESToast;

@SuppressWarnings("all")
public final class AlarmHistoryFragment_MembersInjector implements MembersInjector<AlarmHistoryFragment> {
  private final Provider<Session> mSessionProvider;

  private final Provider<TESToast> mToastProvider;

  private final Provider<CheckPermission> mPermProvider;

  private final Provider<AnalyticsDelegate> mAnalyticsProvider;

  private final Provider<AlarmHistoryPresenter> mPresenterProvider;

  /**
   * Only stores the five providers. Nothing is resolved until injectMembers runs.
   */
  public AlarmHistoryFragment_MembersInjector(Provider<Session> mSessionProvider,
      Provider<TESToast> mToastProvider,
      Provider<CheckPermission> mPermProvider,
      Provider<AnalyticsDelegate> mAnalyticsProvider,
      Provider<AlarmHistoryPresenter> mPresenterProvider) {
    this.mSessionProvider = mSessionProvider;
    this.mToastProvider = mToastProvider;
    this.mPermProvider = mPermProvider;
    this.mAnalyticsProvider = mAnalyticsProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static entry point with the same parameter order as the constructor, returning the
   * MembersInjector interface.
   */
  public static MembersInjector<AlarmHistoryFragment> create(
      Provider<Session> mSessionProvider,
      Provider<TESToast> mToastProvider,
      Provider<CheckPermission> mPermProvider,
      Provider<AnalyticsDelegate> mAnalyticsProvider,
      Provider<AlarmHistoryPresenter> mPresenterProvider) {
    return new AlarmHistoryFragment_MembersInjector(mSessionProvider, mToastProvider, mPermProvider, mAnalyticsProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(AlarmHistoryFragment instance) {
    // The four base fields are set first and the presenter last, in the same order on every call.
    // The static helpers keep each field's assignment defined in one place for all fragments that
    // share it.
    BaseFragment_MembersInjector.injectMSession(instance, mSessionProvider.get());
    BaseFragment_MembersInjector.injectMToast(instance, mToastProvider.get());
    BaseFragment_MembersInjector.injectMPerm(instance, mPermProvider.get());
    BaseFragment_MembersInjector.injectMAnalytics(instance, mAnalyticsProvider.get());
    PresenterFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
