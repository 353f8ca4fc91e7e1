/*
 * Assigns the eight dependency fields of a BaseActivity from Provider objects handed in at
 * construction. The constructor, or the static create factory that wraps it, stores one Provider
 * per field. injectMembers then calls get on each Provider and passes the result to a matching
 * static setter, in a fixed order from the data manager to the alarm sound manager. The static
 * setters write straight into BaseActivity fields, so those fields must be visible from this
 * package. Other injectors, such as the LockScreenActivity one, call these setters for the
 * inherited fields.
 */
package se.dravavia.tesapp.activities.base;

import dagger.MembersInjector;

import javax.inject.Provider;

import se.dravavia.tesapp.AnalyticsDelegate;
import se.dravavia.tesapp.data.DataManager;
import se.dravavia.tesapp.domain.CheckFeature;
import se.dravavia.tesapp.domain.CheckPermission;
import se.dravavia.tesapp.managers.AlarmSoundManager;
import se.dravavia.tesapp.managers.login.Session;
import se.dravavia.tesapp.managers.navigator.Navigator;
import se.dravavia.tesapp.views.helpers.TESToast;

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  /**
   * Each Provider is held for the injector's lifetime and queried once per injectMembers call.
   * Whether an activity gets a shared object or a fresh one depends on how that Provider was
   * bound.
   */
  private final Provider<DataManager> mDataManagerProvider;

  private final Provider<Session> mSessionProvider;

  private final Provider<TESToast> mToastProvider;

  private final Provider<CheckPermission> mPermProvider;

  private final Provider<CheckFeature> mFeatureProvider;

  private final Provider<Navigator> mNavigatorProvider;

  private final Provider<AnalyticsDelegate> mAnalyticsProvider;

  private final Provider<AlarmSoundManager> mAlarmSoundManagerProvider;

  public BaseActivity_MembersInjector(
      Provider<DataManager> mDataManagerProvider,
      Provider<Session> mSessionProvider,
      Provider<TESToast> mToastProvider,
      Provider<CheckPermission> mPermProvider,
      Provider<CheckFeature> mFeatureProvider,
      Provider<Navigator> mNavigatorProvider,
      Provider<AnalyticsDelegate> mAnalyticsProvider,
      Provider<AlarmSoundManager> mAlarmSoundManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
    this.mSessionProvider = mSessionProvider;
    this.mToastProvider = mToastProvider;
    this.mPermProvider = mPermProvider;
    this.mFeatureProvider = mFeatureProvider;
    this.mNavigatorProvider = mNavigatorProvider;
    this.mAnalyticsProvider = mAnalyticsProvider;
    this.mAlarmSoundManagerProvider = mAlarmSoundManagerProvider;
  }

  /**
   * Factory form of the constructor that adds no checks and returns a new injector on each call.
   */
  public static MembersInjector<BaseActivity> create(
      Provider<DataManager> mDataManagerProvider,
      Provider<Session> mSessionProvider,
      Provider<TESToast> mToastProvider,
      Provider<CheckPermission> mPermProvider,
      Provider<CheckFeature> mFeatureProvider,
      Provider<Navigator> mNavigatorProvider,
      Provider<AnalyticsDelegate> mAnalyticsProvider,
      Provider<AlarmSoundManager> mAlarmSoundManagerProvider) {
    return new BaseActivity_MembersInjector(
        mDataManagerProvider,
        mSessionProvider,
        mToastProvider,
        mPermProvider,
        mFeatureProvider,
        mNavigatorProvider,
        mAnalyticsProvider,
        mAlarmSoundManagerProvider);
  }

  /**
   * Fills every field on the given instance. Calling it again on the same activity replaces all
   * eight values with whatever the Providers return at that time.
   */
  @Override
  public void injectMembers(BaseActivity instance) {
    injectMDataManager(instance, mDataManagerProvider.get());
    injectMSession(instance, mSessionProvider.get());
    injectMToast(instance, mToastProvider.get());
    injectMPerm(instance, mPermProvider.get());
    injectMFeature(instance, mFeatureProvider.get());
    injectMNavigator(instance, mNavigatorProvider.get());
    injectMAnalytics(instance, mAnalyticsProvider.get());
    injectMAlarmSoundManager(instance, mAlarmSoundManagerProvider.get());
  }

  /**
   * Plain field assignment with no null check, so a null from a Provider is stored as is. The
   * other seven setters follow the same pattern.
   */
  public static void injectMDataManager(BaseActivity instance, DataManager mDataManager) {
    instance.mDataManager = mDataManager;
  }

  public static void injectMSession(BaseActivity instance, Session mSession) {
    instance.mSession = mSession;
  }

  public static void injectMToast(BaseActivity instance, TESToast mToast) {
    instance.mToast = mToast;
  }

  public static void injectMPerm(BaseActivity instance, CheckPermission mPerm) {
    instance.mPerm = mPerm;
  }

  public static void injectMFeature(BaseActivity instance, CheckFeature mFeature) {
    instance.mFeature = mFeature;
  }

  public static void injectMNavigator(BaseActivity instance, Navigator mNavigator) {
    instance.mNavigator = mNavigator;
  }

  public static void injectMAnalytics(BaseActivity instance, AnalyticsDelegate mAnalytics) {
    instance.mAnalytics = mAnalytics;
  }

  public static void injectMAlarmSoundManager(BaseActivity instance, AlarmSoundManager mAlarmSoundManager) {
    instance.mAlarmSoundManager = mAlarmSoundManager;
  }
}
