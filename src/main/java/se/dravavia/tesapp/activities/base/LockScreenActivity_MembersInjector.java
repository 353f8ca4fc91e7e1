/*
 * Fills the dependency fields of a LockScreenActivity from eight Providers. All eight fields are
 * inherited from BaseActivity, so injectMembers hands each Provider's result to the static setters
 * on BaseActivity_MembersInjector instead of assigning the fields itself. The constructor and the
 * static create factory only store the Providers; nothing is fetched until injectMembers runs.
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

public final class LockScreenActivity_MembersInjector implements MembersInjector<LockScreenActivity> {
  /**
   * One Provider per inherited field, each queried once per injectMembers call.
   */
  private final Provider<DataManager> mDataManagerProvider;

  private final Provider<Session> mSessionProvider;

  private final Provider<TESToast> mToastProvider;

  private final Provider<CheckPermission> mPermProvider;

  private final Provider<CheckFeature> mFeatureProvider;

  private final Provider<Navigator> mNavigatorProvider;

  private final Provider<AnalyticsDelegate> mAnalyticsProvider;

  private final Provider<AlarmSoundManager> mAlarmSoundManagerProvider;

  public LockScreenActivity_MembersInjector(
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
   * Returns a new injector on each call, with the Providers stored unchanged.
   */
  public static MembersInjector<LockScreenActivity> create(
      Provider<DataManager> mDataManagerProvider,
      Provider<Session> mSessionProvider,
      Provider<TESToast> mToastProvider,
      Provider<CheckPermission> mPermProvider,
      Provider<CheckFeature> mFeatureProvider,
      Provider<Navigator> mNavigatorProvider,
      Provider<AnalyticsDelegate> mAnalyticsProvider,
      Provider<AlarmSoundManager> mAlarmSoundManagerProvider) {
    return new LockScreenActivity_MembersInjector(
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
   * Same fields in the same order as the BaseActivity injector: data manager first, alarm sound
   * manager last. LockScreenActivity's own state, such as the lock flag and the receiver, comes
   * from its field initialisers, not from here.
   */
  @Override
  public void injectMembers(LockScreenActivity instance) {
    // Because the base setters are reused, a new BaseActivity field is only filled for this class
    // once it is added both here and to the base injector.
    BaseActivity_MembersInjector.injectMDataManager(instance, mDataManagerProvider.get());
    BaseActivity_MembersInjector.injectMSession(instance, mSessionProvider.get());
    BaseActivity_MembersInjector.injectMToast(instance, mToastProvider.get());
    BaseActivity_MembersInjector.injectMPerm(instance, mPermProvider.get());
    BaseActivity_MembersInjector.injectMFeature(instance, mFeatureProvider.get());
    BaseActivity_MembersInjector.injectMNavigator(instance, mNavigatorProvider.get());
    BaseActivity_MembersInjector.injectMAnalytics(instance, mAnalyticsProvider.get());
    BaseActivity_MembersInjector.injectMAlarmSoundManager(instance, mAlarmSoundManagerProvider.get());
  }
}
