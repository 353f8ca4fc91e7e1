/*
 * Dagger members injector for AlarmHistoryViewPagerFragment. It holds one provider per injected
 * field, and injectMembers asks each provider for a value and stores it in the fragment through
 * the static helpers of the base-class injectors. The session, toast, permission check and
 * analytics fields belong to the BaseFragment level and are set first. The presenter belongs to
 * the PresenterFragment level and is set last. create is a static factory that builds the same
 * injector as the constructor.
 */
package se.dravavia.tesapp.fragments.alarm.history;

import dagger.MembersInjector;

import javax.inject.Provider;

import se.dravavia.tesapp.AnalyticsDelegate;
import se.dravavia.tesapp.domain.CheckPermission;
import se.dravavia.tesapp.fragments.base.BaseFragment_MembersInjector;
import se.dravavia.tesapp.fragments.base.PresenterFragment_MembersInjector;
import se.dravavia.tesapp.managers.login.Session;
import se.dravavia.tesapp.mvp.presenters.AlarmLogInfoPresenter;
import se.dravavia.tesapp.views.helpers.TESToast;

public final class AlarmHistoryViewPagerFragment_MembersInjector
    implements MembersInjector<AlarmHistoryViewPagerFragment> {
  private final Provider<Session> mSessionProvider;

  private final Provider<TESToast> mToastProvider;

  private final Provider<CheckPermission> mPermProvider;

  private final Provider<AnalyticsDelegate> mAnalyticsProvider;

  private final Provider<AlarmLogInfoPresenter> mPresenterProvider;

  public AlarmHistoryViewPagerFragment_MembersInjector(
      Provider<Session> mSessionProvider,
      Provider<TESToast> mToastProvider,
      Provider<CheckPermission> mPermProvider,
      Provider<AnalyticsDelegate> mAnalyticsProvider,
      Provider<AlarmLogInfoPresenter> mPresenterProvider) {
    // Providers are stored as given, with no null checks; no value is drawn from them until
    // injectMembers runs.
    this.mSessionProvider = mSessionProvider;
    this.mToastProvider = mToastProvider;
    this.mPermProvider = mPermProvider;
    this.mAnalyticsProvider = mAnalyticsProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AlarmHistoryViewPagerFragment> create(
      Provider<Session> mSessionProvider,
      Provider<TESToast> mToastProvider,
      Provider<CheckPermission> mPermProvider,
      Provider<AnalyticsDelegate> mAnalyticsProvider,
      Provider<AlarmLogInfoPresenter> mPresenterProvider) {
    return new AlarmHistoryViewPagerFragment_MembersInjector(
        mSessionProvider, mToastProvider, mPermProvider, mAnalyticsProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(AlarmHistoryViewPagerFragment instance) {
    // Each call draws values again with get(), so whether the fragment receives a new or a shared
    // object depends on the provider's scope.
    BaseFragment_MembersInjector.injectMSession(instance, mSessionProvider.get());
    BaseFragment_MembersInjector.injectMToast(instance, mToastProvider.get());
    BaseFragment_MembersInjector.injectMPerm(instance, mPermProvider.get());
    BaseFragment_MembersInjector.injectMAnalytics(instance, mAnalyticsProvider.get());
    PresenterFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
