/*
 * Builds AlarmPresenterImpl instances for Dagger from fifteen held providers. On each get(), every
 * provider is asked for a value, and the values are passed to the presenter's constructor in one
 * fixed order. The factory caches nothing itself. A new presenter is made per get(), and whether
 * two presenters share a collaborator depends only on how each Provider passed in is scoped. The
 * static create method and the public constructor both just store the providers. No dependency is
 * resolved until get() is called.
 */
package se.dravavia.tesapp.fragments.alarm;

import android.telephony.TelephonyManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import se.dravavia.tesapp.ReminderManager;
import se.dravavia.tesapp.data.DataManager;
import se.dravavia.tesapp.domain.AlarmInteractor;
import se.dravavia.tesapp.domain.CheckFeature;
import se.dravavia.tesapp.domain.CheckPermission;
import se.dravavia.tesapp.domain.PresenceInteractor;
import se.dravavia.tesapp.domain.ServiceInteractor;
import se.dravavia.tesapp.managers.btle.BeaconManager;
import se.dravavia.tesapp.managers.login.LoginManager;
import se.dravavia.tesapp.managers.login.Session;
import se.dravavia.tesapp.managers.navigator.Navigator;
import se.dravavia.tesapp.managers.push.AlarmHandler;
import se.dravavia.tesapp.network.RestDataDownloader;
import se.dravavia.tesapp.utils.MainThread;

public final class AlarmPresenterImpl_Factory implements Factory<AlarmPresenterImpl> {
  /**
   * Each provider field matches one parameter of AlarmPresenterImpl's constructor. The fields are
   * declared in the same order that get() passes them.
   */
  private final Provider<Navigator> navigatorProvider;

  private final Provider<CheckPermission> permProvider;

  private final Provider<TelephonyManager> telephonyMangerProvider;

  private final Provider<AlarmInteractor> alarmInteractorProvider;

  private final Provider<MainThread> mainThreadProvider;

  private final Provider<ServiceInteractor> serviceInteractorProvider;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<CheckFeature> checkFeatureProvider;

  private final Provider<BeaconManager> beaconManagerProvider;

  private final Provider<PresenceInteractor> presenceInteractorProvider;

  private final Provider<LoginManager> loginManagerProvider;

  private final Provider<Session> sessionProvider;

  private final Provider<RestDataDownloader> restDataDownloaderProvider;

  private final Provider<AlarmHandler> alarmHandlerProvider;

  private final Provider<ReminderManager> reminderMangerProvider;

  /**
   * Only stores the providers and never calls them. A null provider is therefore not detected here
   * and would only fail with a NullPointerException when get() runs.
   */
  public AlarmPresenterImpl_Factory(Provider<Navigator> navigatorProvider,
      Provider<CheckPermission> permProvider,
      Provider<TelephonyManager> telephonyMangerProvider,
      Provider<AlarmInteractor> alarmInteractorProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<ServiceInteractor> serviceInteractorProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<CheckFeature> checkFeatureProvider,
      Provider<BeaconManager> beaconManagerProvider,
      Provider<PresenceInteractor> presenceInteractorProvider,
      Provider<LoginManager> loginManagerProvider,
      Provider<Session> sessionProvider,
      Provider<RestDataDownloader> restDataDownloaderProvider,
      Provider<AlarmHandler> alarmHandlerProvider,
      Provider<ReminderManager> reminderMangerProvider) {
    this.navigatorProvider = navigatorProvider;
    this.permProvider = permProvider;
    this.telephonyMangerProvider = telephonyMangerProvider;
    this.alarmInteractorProvider = alarmInteractorProvider;
    this.mainThreadProvider = mainThreadProvider;
    this.serviceInteractorProvider = serviceInteractorProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.checkFeatureProvider = checkFeatureProvider;
    this.beaconManagerProvider = beaconManagerProvider;
    this.presenceInteractorProvider = presenceInteractorProvider;
    this.loginManagerProvider = loginManagerProvider;
    this.sessionProvider = sessionProvider;
    this.restDataDownloaderProvider = restDataDownloaderProvider;
    this.alarmHandlerProvider = alarmHandlerProvider;
    this.reminderMangerProvider = reminderMangerProvider;
  }

  @Override
  public AlarmPresenterImpl get() {
    // Java evaluates arguments left to right, so the providers are queried in parameter order,
    // from navigator to reminder manager. Any side effects of one provider's get() happen before
    // the next is asked. The argument order must stay aligned with AlarmPresenterImpl's
    // constructor signature when either changes.
    return new AlarmPresenterImpl(navigatorProvider.get(), permProvider.get(), telephonyMangerProvider.get(), alarmInteractorProvider.get(), mainThreadProvider.get(), serviceInteractorProvider.get(), dataManagerProvider.get(), checkFeatureProvider.get(), beaconManagerProvider.get(), presenceInteractorProvider.get(), loginManagerProvider.get(), sessionProvider.get(), restDataDownloaderProvider.get(), alarmHandlerProvider.get(), reminderMangerProvider.get());
  }

  /**
   * Static entry point with the same parameter order as the constructor. It returns the result
   * typed as Factory so callers depend only on that interface.
   */
  public static Factory<AlarmPresenterImpl> create(Provider<Navigator> navigatorProvider,
      Provider<CheckPermission> permProvider,
      Provider<TelephonyManager> telephonyMangerProvider,
      Provider<AlarmInteractor> alarmInteractorProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<ServiceInteractor> serviceInteractorProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<CheckFeature> checkFeatureProvider,
      Provider<BeaconManager> beaconManagerProvider,
      Provider<PresenceInteractor> presenceInteractorProvider,
      Provider<LoginManager> loginManagerProvider,
      Provider<Session> sessionProvider,
      Provider<RestDataDownloader> restDataDownloaderProvider,
      Provider<AlarmHandler> alarmHandlerProvider,
      Provider<ReminderManager> reminderMangerProvider) {
    // Wraps the constructor with no extra checks, so a new factory is returned on every call.
    return new AlarmPresenterImpl_Factory(navigatorProvider, permProvider, telephonyMangerProvider, alarmInteractorProvider, mainThreadProvider, serviceInteractorProvider, dataManagerProvider, checkFeatureProvider, beaconManagerProvider, presenceInteractorProvider, loginManagerProvider, sessionProvider, restDataDownloaderProvider, alarmHandlerProvider, reminderMangerProvider);
  }
}
