/*
 * Builds LoginManager instances for Dagger from one Provider per constructor argument, twenty-two
 * in all. The constructor and the static create only store the providers, and nothing is resolved
 * until get. get asks every provider for a value and passes them, in a fixed order, to a new
 * LoginManager. Each call to get makes a new LoginManager, while whether its dependencies are new
 * or shared depends on each provider's own binding.
 */
package se.dravavia.tesapp.managers.login;

import android.app.AlarmManager;
import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import se.dravavia.tesapp.ReminderManager;
import se.dravavia.tesapp.data.ApplicationSettings;
import se.dravavia.tesapp.data.DataManager;
import se.dravavia.tesapp.data.realm.RealmFactory;
import se.dravavia.tesapp.domain.CheckFeature;
import se.dravavia.tesapp.domain.CheckPermission;
import se.dravavia.tesapp.domain.DepartmentData;
import se.dravavia.tesapp.managers.ActivityLifecycleManager;
import se.dravavia.tesapp.managers.AlarmSoundManager;
import se.dravavia.tesapp.managers.NotificationManager;
import se.dravavia.tesapp.managers.btle.BeaconManager;
import se.dravavia.tesapp.managers.device.DeviceManager;
import se.dravavia.tesapp.managers.push.AlarmHandler;
import se.dravavia.tesapp.network.ConnectionListenerImpl;
import se.dravavia.tesapp.network.PhoneInfo;
import se.dravavia.tesapp.network.RestDataDownloader;
import se.dravavia.tesapp.network.RestDataPoster;
import se.dravavia.tesapp.tesrest.ServerHandler;

/**
 * Factory extends the javax.inject Provider interface, so this object can be handed to anything
 * that needs a Provider<LoginManager>.
 */
public final class LoginManager_Factory implements Factory<LoginManager> {
  /**
   * The providers are held rather than their values, so a dependency that is not ready when the
   * factory is built is needed only once get runs.
   */
  private final Provider<DeviceManager> deviceManagerProvider;

  private final Provider<Session> sessionProvider;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<NotificationManager> notificationManagerProvider;

  private final Provider<DepartmentData> departmentDataProvider;

  private final Provider<CheckPermission> checkPermissionProvider;

  private final Provider<ApplicationSettings> applicationSettingsProvider;

  private final Provider<CheckFeature> featureProvider;

  private final Provider<AlarmSoundManager> alarmSoundManagerProvider;

  /**
   * Context and the platform AlarmManager are provided like the app's own classes; they fill the
   * tenth and eleventh arguments.
   */
  private final Provider<Context> contextProvider;

  private final Provider<AlarmManager> androidAlarmManagerProvider;

  private final Provider<ActivityLifecycleManager> lifecycleManagerProvider;

  private final Provider<PhoneInfo> phoneInfoProvider;

  private final Provider<ServerHandler> serverHandlerProvider;

  private final Provider<RealmFactory> realmFactoryProvider;

  private final Provider<ConnectionListenerImpl> connectionListenerProvider;

  private final Provider<BeaconManager> beaconManagerProvider;

  private final Provider<RestDataDownloader> restDataDownloaderProvider;

  private final Provider<RestDataPoster> restDataPosterProvider;

  private final Provider<ReminderManager> reminderManagerProvider;

  private final Provider<AlarmHandler> alarmHandlerProvider;

  /**
   * This is the last field and the last argument; the field order mirrors the argument order of
   * get and create.
   */
  private final Provider<VisitReminder> visitReminderProvider;

  public LoginManager_Factory(
      Provider<DeviceManager> deviceManagerProvider,
      Provider<Session> sessionProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<DepartmentData> departmentDataProvider,
      Provider<CheckPermission> checkPermissionProvider,
      Provider<ApplicationSettings> applicationSettingsProvider,
      Provider<CheckFeature> featureProvider,
      Provider<AlarmSoundManager> alarmSoundManagerProvider,
      Provider<Context> contextProvider,
      Provider<AlarmManager> androidAlarmManagerProvider,
      Provider<ActivityLifecycleManager> lifecycleManagerProvider,
      Provider<PhoneInfo> phoneInfoProvider,
      Provider<ServerHandler> serverHandlerProvider,
      Provider<RealmFactory> realmFactoryProvider,
      Provider<ConnectionListenerImpl> connectionListenerProvider,
      Provider<BeaconManager> beaconManagerProvider,
      Provider<RestDataDownloader> restDataDownloaderProvider,
      Provider<RestDataPoster> restDataPosterProvider,
      Provider<ReminderManager> reminderManagerProvider,
      Provider<AlarmHandler> alarmHandlerProvider,
      Provider<VisitReminder> visitReminderProvider) {
    // Each assignment only stores a reference and calls no provider, so a null provider shows up
    // only when get calls it, as a NullPointerException.
    this.deviceManagerProvider = deviceManagerProvider;
    this.sessionProvider = sessionProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.departmentDataProvider = departmentDataProvider;
    this.checkPermissionProvider = checkPermissionProvider;
    this.applicationSettingsProvider = applicationSettingsProvider;
    this.featureProvider = featureProvider;
    this.alarmSoundManagerProvider = alarmSoundManagerProvider;
    this.contextProvider = contextProvider;
    this.androidAlarmManagerProvider = androidAlarmManagerProvider;
    this.lifecycleManagerProvider = lifecycleManagerProvider;
    this.phoneInfoProvider = phoneInfoProvider;
    this.serverHandlerProvider = serverHandlerProvider;
    this.realmFactoryProvider = realmFactoryProvider;
    this.connectionListenerProvider = connectionListenerProvider;
    this.beaconManagerProvider = beaconManagerProvider;
    this.restDataDownloaderProvider = restDataDownloaderProvider;
    this.restDataPosterProvider = restDataPosterProvider;
    this.reminderManagerProvider = reminderManagerProvider;
    this.alarmHandlerProvider = alarmHandlerProvider;
    this.visitReminderProvider = visitReminderProvider;
  }

  /**
   * Runs again for every request made through this factory and keeps no LoginManager between
   * calls.
   */
  @Override
  public LoginManager get() {
    // Arguments are matched by position, so their order must follow the LoginManager constructor
    // exactly. Java evaluates them left to right, so a provider that throws stops the ones after
    // it, and no LoginManager is made.
    return new LoginManager(
        deviceManagerProvider.get(),
        sessionProvider.get(),
        dataManagerProvider.get(),
        notificationManagerProvider.get(),
        departmentDataProvider.get(),
        checkPermissionProvider.get(),
        applicationSettingsProvider.get(),
        featureProvider.get(),
        alarmSoundManagerProvider.get(),
        contextProvider.get(),
        androidAlarmManagerProvider.get(),
        lifecycleManagerProvider.get(),
        phoneInfoProvider.get(),
        serverHandlerProvider.get(),
        realmFactoryProvider.get(),
        connectionListenerProvider.get(),
        beaconManagerProvider.get(),
        restDataDownloaderProvider.get(),
        restDataPosterProvider.get(),
        reminderManagerProvider.get(),
        alarmHandlerProvider.get(),
        visitReminderProvider.get());
  }

  /**
   * A static entry point equivalent to the constructor; it returns the new object typed as
   * Factory<LoginManager>.
   */
  public static Factory<LoginManager> create(
      Provider<DeviceManager> deviceManagerProvider,
      Provider<Session> sessionProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<DepartmentData> departmentDataProvider,
      Provider<CheckPermission> checkPermissionProvider,
      Provider<ApplicationSettings> applicationSettingsProvider,
      Provider<CheckFeature> featureProvider,
      Provider<AlarmSoundManager> alarmSoundManagerProvider,
      Provider<Context> contextProvider,
      Provider<AlarmManager> androidAlarmManagerProvider,
      Provider<ActivityLifecycleManager> lifecycleManagerProvider,
      Provider<PhoneInfo> phoneInfoProvider,
      Provider<ServerHandler> serverHandlerProvider,
      Provider<RealmFactory> realmFactoryProvider,
      Provider<ConnectionListenerImpl> connectionListenerProvider,
      Provider<BeaconManager> beaconManagerProvider,
      Provider<RestDataDownloader> restDataDownloaderProvider,
      Provider<RestDataPoster> restDataPosterProvider,
      Provider<ReminderManager> reminderManagerProvider,
      Provider<AlarmHandler> alarmHandlerProvider,
      Provider<VisitReminder> visitReminderProvider) {
    // The providers go to the constructor in the order the parameters are declared, from
    // deviceManagerProvider first to visitReminderProvider last.
    return new LoginManager_Factory(
        deviceManagerProvider,
        sessionProvider,
        dataManagerProvider,
        notificationManagerProvider,
        departmentDataProvider,
        checkPermissionProvider,
        applicationSettingsProvider,
        featureProvider,
        alarmSoundManagerProvider,
        contextProvider,
        androidAlarmManagerProvider,
        lifecycleManagerProvider,
        phoneInfoProvider,
        serverHandlerProvider,
        realmFactoryProvider,
        connectionListenerProvider,
        beaconManagerProvider,
        restDataDownloaderProvider,
        restDataPosterProvider,
        reminderManagerProvider,
        alarmHandlerProvider,
        visitReminderProvider);
  }
}
