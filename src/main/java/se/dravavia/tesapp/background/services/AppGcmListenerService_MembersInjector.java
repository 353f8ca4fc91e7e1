/*
 * Fills the injectable fields of an AppGcmListenerService from eleven providers. The providers are
 * handed in once, through the constructor or the static create factory, and kept in final fields.
 * Each injectMembers call then asks every provider for a value and writes it straight into the
 * matching field of the given service. The static inject methods each set one field from a value
 * the caller already holds, without going through a provider. Because every write is a direct
 * field assignment, the target fields must be visible from this package, and nothing here checks
 * for null.
 */
package se.dravavia.tesapp.background.services;

import dagger.MembersInjector;

import javax.inject.Provider;

import se.dravavia.tesapp.data.ApplicationSettings;
import se.dravavia.tesapp.data.DataManager;
import se.dravavia.tesapp.domain.CheckFeature;
import se.dravavia.tesapp.managers.AlarmSoundManager;
import se.dravavia.tesapp.managers.device.DeviceManager;
import se.dravavia.tesapp.managers.login.LoginManager;
import se.dravavia.tesapp.managers.login.Session;
import se.dravavia.tesapp.managers.push.AlarmReceiverManager;
import se.dravavia.tesapp.network.RestDataDownloader;
import se.dravavia.tesapp.tesrest.ServerHandler;
import se.dravavia.tesapp.views.helpers.TESToast;

public final class AppGcmListenerService_MembersInjector implements MembersInjector<AppGcmListenerService> {
  /**
   * One provider per injected field of the service, in the same order as the constructor
   * parameters and the assignments in injectMembers.
   */
  private final Provider<DeviceManager> mDeviceManagerProvider;

  private final Provider<CheckFeature> mCheckFeatureProvider;

  private final Provider<ApplicationSettings> mApplicationSettingsProvider;

  private final Provider<Session> mSessionProvider;

  private final Provider<DataManager> mDataManagerProvider;

  private final Provider<RestDataDownloader> mRestDataDownloaderProvider;

  private final Provider<AlarmReceiverManager> mAlarmReceiverManagerProvider;

  private final Provider<AlarmSoundManager> mAlarmSoundManagerProvider;

  private final Provider<ServerHandler> mServerHandlerProvider;

  private final Provider<TESToast> mTesToastProvider;

  private final Provider<LoginManager> mLoginManagerProvider;

  /**
   * Stores the providers without calling them, so no dependency is resolved until injectMembers
   * runs.
   */
  public AppGcmListenerService_MembersInjector(
      Provider<DeviceManager> mDeviceManagerProvider,
      Provider<CheckFeature> mCheckFeatureProvider,
      Provider<ApplicationSettings> mApplicationSettingsProvider,
      Provider<Session> mSessionProvider,
      Provider<DataManager> mDataManagerProvider,
      Provider<RestDataDownloader> mRestDataDownloaderProvider,
      Provider<AlarmReceiverManager> mAlarmReceiverManagerProvider,
      Provider<AlarmSoundManager> mAlarmSoundManagerProvider,
      Provider<ServerHandler> mServerHandlerProvider,
      Provider<TESToast> mTesToastProvider,
      Provider<LoginManager> mLoginManagerProvider) {
    this.mDeviceManagerProvider = mDeviceManagerProvider;
    this.mCheckFeatureProvider = mCheckFeatureProvider;
    this.mApplicationSettingsProvider = mApplicationSettingsProvider;
    this.mSessionProvider = mSessionProvider;
    this.mDataManagerProvider = mDataManagerProvider;
    this.mRestDataDownloaderProvider = mRestDataDownloaderProvider;
    this.mAlarmReceiverManagerProvider = mAlarmReceiverManagerProvider;
    this.mAlarmSoundManagerProvider = mAlarmSoundManagerProvider;
    this.mServerHandlerProvider = mServerHandlerProvider;
    this.mTesToastProvider = mTesToastProvider;
    this.mLoginManagerProvider = mLoginManagerProvider;
  }

  /**
   * Static factory with the constructor's parameter order, returning the injector as the
   * MembersInjector interface so callers need not name this class.
   */
  public static MembersInjector<AppGcmListenerService> create(
      Provider<DeviceManager> mDeviceManagerProvider,
      Provider<CheckFeature> mCheckFeatureProvider,
      Provider<ApplicationSettings> mApplicationSettingsProvider,
      Provider<Session> mSessionProvider,
      Provider<DataManager> mDataManagerProvider,
      Provider<RestDataDownloader> mRestDataDownloaderProvider,
      Provider<AlarmReceiverManager> mAlarmReceiverManagerProvider,
      Provider<AlarmSoundManager> mAlarmSoundManagerProvider,
      Provider<ServerHandler> mServerHandlerProvider,
      Provider<TESToast> mTesToastProvider,
      Provider<LoginManager> mLoginManagerProvider) {
    return new AppGcmListenerService_MembersInjector(
        mDeviceManagerProvider,
        mCheckFeatureProvider,
        mApplicationSettingsProvider,
        mSessionProvider,
        mDataManagerProvider,
        mRestDataDownloaderProvider,
        mAlarmReceiverManagerProvider,
        mAlarmSoundManagerProvider,
        mServerHandlerProvider,
        mTesToastProvider,
        mLoginManagerProvider);
  }

  /**
   * Calls get on every provider on each call, so whether two services receive the same object
   * depends on how each provider is scoped, not on this class. Fields are written in declaration
   * order, and an exception from any provider stops the later fields from being set while the
   * earlier ones stay assigned.
   */
  @Override
  public void injectMembers(AppGcmListenerService instance) {
    instance.mDeviceManager = mDeviceManagerProvider.get();
    instance.mCheckFeature = mCheckFeatureProvider.get();
    instance.mApplicationSettings = mApplicationSettingsProvider.get();
    instance.mSession = mSessionProvider.get();
    instance.mDataManager = mDataManagerProvider.get();
    instance.mRestDataDownloader = mRestDataDownloaderProvider.get();
    instance.mAlarmReceiverManager = mAlarmReceiverManagerProvider.get();
    instance.mAlarmSoundManager = mAlarmSoundManagerProvider.get();
    instance.mServerHandler = mServerHandlerProvider.get();
    instance.mTesToast = mTesToastProvider.get();
    instance.mLoginManager = mLoginManagerProvider.get();
  }

  /**
   * Single-field setter for callers that already hold the dependency; it bypasses the providers
   * and overwrites any value set earlier.
   */
  public static void injectMDeviceManager(
      AppGcmListenerService instance, DeviceManager mDeviceManager) {
    instance.mDeviceManager = mDeviceManager;
  }

  public static void injectMCheckFeature(
      AppGcmListenerService instance, CheckFeature mCheckFeature) {
    instance.mCheckFeature = mCheckFeature;
  }

  public static void injectMApplicationSettings(
      AppGcmListenerService instance, ApplicationSettings mApplicationSettings) {
    instance.mApplicationSettings = mApplicationSettings;
  }

  public static void injectMSession(
      AppGcmListenerService instance, Session mSession) {
    instance.mSession = mSession;
  }

  public static void injectMDataManager(
      AppGcmListenerService instance, DataManager mDataManager) {
    instance.mDataManager = mDataManager;
  }

  /**
   * Like the other static setters, it replaces only this one field and leaves the rest of the
   * service untouched.
   */
  public static void injectMRestDataDownloader(
      AppGcmListenerService instance,
      RestDataDownloader mRestDataDownloader) {
    instance.mRestDataDownloader = mRestDataDownloader;
  }

  public static void injectMAlarmReceiverManager(
      AppGcmListenerService instance,
      AlarmReceiverManager mAlarmReceiverManager) {
    instance.mAlarmReceiverManager = mAlarmReceiverManager;
  }

  public static void injectMAlarmSoundManager(
      AppGcmListenerService instance, AlarmSoundManager mAlarmSoundManager) {
    instance.mAlarmSoundManager = mAlarmSoundManager;
  }

  public static void injectMServerHandler(
      AppGcmListenerService instance, ServerHandler mServerHandler) {
    instance.mServerHandler = mServerHandler;
  }

  public static void injectMTesToast(
      AppGcmListenerService instance, TESToast mTesToast) {
    instance.mTesToast = mTesToast;
  }

  /**
   * Each static setter mirrors one assignment in injectMembers. Adding a field to the service
   * therefore means adding a provider field, a constructor and create parameter, an injectMembers
   * line and a setter here.
   */
  public static void injectMLoginManager(
      AppGcmListenerService instance, LoginManager mLoginManager) {
    instance.mLoginManager = mLoginManager;
  }
}
