/*
 * Fills the four injectable fields of a BaseFragment from Dagger providers and takes a fresh value
 * from each provider on every injectMembers call. The static per-field setters are public so the
 * injectors of subclasses can reuse them and then add their own fields. BaseFragment.onCreate
 * later reassigns the session, toast and analytics fields, so the values set here may be replaced.
 */
package se.dravavia.tesapp.fragments.base;

import dagger.MembersInjector;

import javax.inject.Provider;

import se.dravavia.tesapp.AnalyticsDelegate;
import se.dravavia.tesapp.domain.CheckPermission;
import se.dravavia.tesapp.managers.login.Session;
import se.dravavia.tesapp.views.helpers.TESToast;

public final class BaseFragment_MembersInjector<T extends BaseContract> implements MembersInjector<BaseFragment<T>> {
  private final Provider<Session> mSessionProvider;

  private final Provider<TESToast> mToastProvider;

  private final Provider<CheckPermission> mPermProvider;

  private final Provider<AnalyticsDelegate> mAnalyticsProvider;

  public BaseFragment_MembersInjector(
      Provider<Session> mSessionProvider,
      Provider<TESToast> mToastProvider,
      Provider<CheckPermission> mPermProvider,
      Provider<AnalyticsDelegate> mAnalyticsProvider) {
    this.mSessionProvider = mSessionProvider;
    this.mToastProvider = mToastProvider;
    this.mPermProvider = mPermProvider;
    this.mAnalyticsProvider = mAnalyticsProvider;
  }

  /**
   * The factory only wraps the four providers; nothing is fetched until injectMembers runs.
   */
  public static <T extends BaseContract> MembersInjector<BaseFragment<T>> create(
      Provider<Session> mSessionProvider,
      Provider<TESToast> mToastProvider,
      Provider<CheckPermission> mPermProvider,
      Provider<AnalyticsDelegate> mAnalyticsProvider) {

    return new BaseFragment_MembersInjector<T>(
        mSessionProvider, mToastProvider, mPermProvider, mAnalyticsProvider);
  }

  @Override
  public void injectMembers(BaseFragment<T> instance) {
    // Each get() is called once per injection, so a provider that is not scoped gives each
    // fragment its own instance.
    injectMSession(instance, mSessionProvider.get());
    injectMToast(instance, mToastProvider.get());
    injectMPerm(instance, mPermProvider.get());
    injectMAnalytics(instance, mAnalyticsProvider.get());
  }

  /**
   * Writes the protected field directly, which works because this class is in the fragment's
   * package.
   */
  public static <T extends BaseContract> void injectMSession(
      BaseFragment<T> instance, Session mSession) {
    instance.mSession = mSession;
  }

  public static <T extends BaseContract> void injectMToast(
      BaseFragment<T> instance, TESToast mToast) {
    instance.mToast = mToast;
  }

  public static <T extends BaseContract> void injectMPerm(
      BaseFragment<T> instance, CheckPermission mPerm) {
    instance.mPerm = mPerm;
  }

  public static <T extends BaseContract> void injectMAnalytics(
      BaseFragment<T> instance, AnalyticsDelegate mAnalytics) {
    instance.mAnalytics = mAnalytics;
  }
}
