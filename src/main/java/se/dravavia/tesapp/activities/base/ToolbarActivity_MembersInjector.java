/*
 * Fills the injected fields of a ToolbarActivity from eleven providers. The constructor or create
 * stores the providers, and injectMembers asks each one for a value. It then writes the eight
 * fields declared in BaseActivity through BaseActivity_MembersInjector, followed by the three
 * declared in ToolbarActivity. The three static inject methods each write one field and can also
 * be called on their own. They assign the fields directly, so those fields must stay non-private
 * and this class must stay in ToolbarActivity's package.
 */
package se.dravavia.tesapp.activities.base;

import dagger.MembersInjector;

import javax.inject.Provider;

import se.dravavia.tesapp.AnalyticsDelegate;
import se.dravavia.tesapp.data.DataManager;
import se.dravavia.tesapp.domain.CheckFeature;
import se.dravavia.tesapp.domain.CheckPermission;
import se.dravavia.tesapp.managers.AlarmSoundManager;
import se.dravavia.tesapp.managers.device.DeviceManager;
import se.dravavia.tesapp.managers.login.Session;
import se.dravavia.tesapp.managers.navigator.Navigator;
import se.dravavia.tesapp.network.ConnectionListenerImpl;
import se.dravavia.tesapp.views.helpers.TESToast;

public final class ToolbarActivity_MembersInjector implements MembersInjector<ToolbarActivity> {
  private final Provider<DataManager> mDataManagerProvider;

  private final Provider<Session> mSessionProvider;

  private final Provider<TESToast> mToastProvider;

  private final Provider<CheckPermission> mPermProvider;

  /**
   * mFeatureProvider feeds BaseActivity's mFeature and mCheckFeatureProvider feeds
   * ToolbarActivity's mCheckFeature. Both have the same type, so the compiler would not catch the
   * two being swapped.
   */
  private final Provider<CheckFeature> mFeatureProvider;

  private final Provider<Navigator> mNavigatorProvider;

  private final Provider<AnalyticsDelegate> mAnalyticsProvider;

  private final Provider<AlarmSoundManager> mAlarmSoundManagerProvider;

  private final Provider<ConnectionListenerImpl> mConnectionListenerProvider;

  private final Provider<CheckFeature> mCheckFeatureProvider;

  private final Provider<DeviceManager> mDeviceManagerProvider;

  /**
   * Parameters are positional and must arrive in the order injectMembers uses them. Swapping two
   * of the same type, such as the two CheckFeature providers, still compiles.
   */
  public ToolbarActivity_MembersInjector(
      Provider<DataManager> mDataManagerProvider,
      Provider<Session> mSessionProvider,
      Provider<TESToast> mToastProvider,
      Provider<CheckPermission> mPermProvider,
      Provider<CheckFeature> mFeatureProvider,
      Provider<Navigator> mNavigatorProvider,
      Provider<AnalyticsDelegate> mAnalyticsProvider,
      Provider<AlarmSoundManager> mAlarmSoundManagerProvider,
      Provider<ConnectionListenerImpl> mConnectionListenerProvider,
      Provider<CheckFeature> mCheckFeatureProvider,
      Provider<DeviceManager> mDeviceManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
    this.mSessionProvider = mSessionProvider;
    this.mToastProvider = mToastProvider;
    this.mPermProvider = mPermProvider;
    this.mFeatureProvider = mFeatureProvider;
    this.mNavigatorProvider = mNavigatorProvider;
    this.mAnalyticsProvider = mAnalyticsProvider;
    this.mAlarmSoundManagerProvider = mAlarmSoundManagerProvider;
    this.mConnectionListenerProvider = mConnectionListenerProvider;
    this.mCheckFeatureProvider = mCheckFeatureProvider;
    this.mDeviceManagerProvider = mDeviceManagerProvider;
  }

  /**
   * Same as the constructor, returned as the MembersInjector interface.
   */
  public static MembersInjector<ToolbarActivity> create(
      Provider<DataManager> mDataManagerProvider,
      Provider<Session> mSessionProvider,
      Provider<TESToast> mToastProvider,
      Provider<CheckPermission> mPermProvider,
      Provider<CheckFeature> mFeatureProvider,
      Provider<Navigator> mNavigatorProvider,
      Provider<AnalyticsDelegate> mAnalyticsProvider,
      Provider<AlarmSoundManager> mAlarmSoundManagerProvider,
      Provider<ConnectionListenerImpl> mConnectionListenerProvider,
      Provider<CheckFeature> mCheckFeatureProvider,
      Provider<DeviceManager> mDeviceManagerProvider) {
    return new ToolbarActivity_MembersInjector(
        mDataManagerProvider,
        mSessionProvider,
        mToastProvider,
        mPermProvider,
        mFeatureProvider,
        mNavigatorProvider,
        mAnalyticsProvider,
        mAlarmSoundManagerProvider,
        mConnectionListenerProvider,
        mCheckFeatureProvider,
        mDeviceManagerProvider);
  }

  @Override
  public void injectMembers(ToolbarActivity instance) {
    // BaseActivity's fields are written through the static methods of its own injector, since
    // BaseActivity declares them.
    BaseActivity_MembersInjector.injectMDataManager(instance, mDataManagerProvider.get());
    BaseActivity_MembersInjector.injectMSession(instance, mSessionProvider.get());
    BaseActivity_MembersInjector.injectMToast(instance, mToastProvider.get());
    BaseActivity_MembersInjector.injectMPerm(instance, mPermProvider.get());
    BaseActivity_MembersInjector.injectMFeature(instance, mFeatureProvider.get());
    BaseActivity_MembersInjector.injectMNavigator(instance, mNavigatorProvider.get());
    BaseActivity_MembersInjector.injectMAnalytics(instance, mAnalyticsProvider.get());
    BaseActivity_MembersInjector.injectMAlarmSoundManager(instance, mAlarmSoundManagerProvider.get());
    // ToolbarActivity's own fields come after the inherited ones.
    injectMConnectionListener(instance, mConnectionListenerProvider.get());
    injectMCheckFeature(instance, mCheckFeatureProvider.get());
    injectMDeviceManager(instance, mDeviceManagerProvider.get());
  }

  /**
   * Writes this one field without touching the others; injectMembers uses it for the
   * ToolbarActivity part.
   */
  public static void injectMConnectionListener(ToolbarActivity instance, ConnectionListenerImpl mConnectionListener) {
    instance.mConnectionListener = mConnectionListener;
  }

  public static void injectMCheckFeature(ToolbarActivity instance, CheckFeature mCheckFeature) {
    instance.mCheckFeature = mCheckFeature;
  }

  public static void injectMDeviceManager(ToolbarActivity instance, DeviceManager mDeviceManager) {
    instance.mDeviceManager = mDeviceManager;
  }
}
