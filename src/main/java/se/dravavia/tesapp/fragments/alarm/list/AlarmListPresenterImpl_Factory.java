/*
 * Builds AlarmListPresenterImpl for dependency injection from one provider for each constructor
 * argument. The providers are only stored until get() is called; each get() asks every provider
 * once, in the presenter constructor's order, and returns a new presenter. create is a static
 * shortcut for the constructor that returns the result typed as a Factory.
 */
package se.dravavia.tesapp.fragments.alarm.list;

import dagger.internal.Factory;

import javax.inject.Provider;

import se.dravavia.tesapp.ReminderManager;
import se.dravavia.tesapp.domain.AlarmInteractor;
import se.dravavia.tesapp.domain.CheckFeature;
import se.dravavia.tesapp.domain.PresenceInteractor;
import se.dravavia.tesapp.managers.AlarmSoundManager;
import se.dravavia.tesapp.managers.btle.BeaconManager;
import se.dravavia.tesapp.managers.device.DeviceManager;
import se.dravavia.tesapp.managers.login.LoginManager;
import se.dravavia.tesapp.managers.navigator.Navigator;
import se.dravavia.tesapp.managers.push.AlarmReceiverManager;

public final class AlarmListPresenterImpl_Factory implements Factory<AlarmListPresenterImpl> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<AlarmSoundManager> alarmSoundManagerProvider;

  private final Provider<DeviceManager> deviceManagerProvider;

  private final Provider<AlarmInteractor> alarmInteractorProvider;

  private final Provider<PresenceInteractor> presenceInteractorProvider;

  private final Provider<CheckFeature> featureProvider;

  private final Provider<AlarmReceiverManager> alarmReceiverManagerProvider;

  private final Provider<BeaconManager> beaconManagerProvider;

  private final Provider<LoginManager> loginManagerProvider;

  private final Provider<ReminderManager> reminderManagerProvider;

  /**
   * Stores the ten providers without calling them, so no dependency is resolved while the factory
   * is built.
   */
  public AlarmListPresenterImpl_Factory(
      Provider<Navigator> navigatorProvider,
      Provider<AlarmSoundManager> alarmSoundManagerProvider,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<AlarmInteractor> alarmInteractorProvider,
      Provider<PresenceInteractor> presenceInteractorProvider,
      Provider<CheckFeature> featureProvider,
      Provider<AlarmReceiverManager> alarmReceiverManagerProvider,
      Provider<BeaconManager> beaconManagerProvider,
      Provider<LoginManager> loginManagerProvider,
      Provider<ReminderManager> reminderManagerProvider) {
    this.navigatorProvider = navigatorProvider;
    this.alarmSoundManagerProvider = alarmSoundManagerProvider;
    this.deviceManagerProvider = deviceManagerProvider;
    this.alarmInteractorProvider = alarmInteractorProvider;
    this.presenceInteractorProvider = presenceInteractorProvider;
    this.featureProvider = featureProvider;
    this.alarmReceiverManagerProvider = alarmReceiverManagerProvider;
    this.beaconManagerProvider = beaconManagerProvider;
    this.loginManagerProvider = loginManagerProvider;
    this.reminderManagerProvider = reminderManagerProvider;
  }

  /**
   * A new presenter comes from every call, each with freshly requested dependencies; whether those
   * dependencies are shared depends on the providers themselves. The arguments must stay in the
   * presenter constructor's order; all ten types differ, so a swapped pair would not compile.
   */
  @Override
  public AlarmListPresenterImpl get() {
    return new AlarmListPresenterImpl(
        navigatorProvider.get(),
        alarmSoundManagerProvider.get(),
        deviceManagerProvider.get(),
        alarmInteractorProvider.get(),
        presenceInteractorProvider.get(),
        featureProvider.get(),
        alarmReceiverManagerProvider.get(),
        beaconManagerProvider.get(),
        loginManagerProvider.get(),
        reminderManagerProvider.get());
  }

  /**
   * The providers are passed through unchanged and in the same order as the constructor's
   * parameters.
   */
  public static Factory<AlarmListPresenterImpl> create(
      Provider<Navigator> navigatorProvider,
      Provider<AlarmSoundManager> alarmSoundManagerProvider,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<AlarmInteractor> alarmInteractorProvider,
      Provider<PresenceInteractor> presenceInteractorProvider,
      Provider<CheckFeature> featureProvider,
      Provider<AlarmReceiverManager> alarmReceiverManagerProvider,
      Provider<BeaconManager> beaconManagerProvider,
      Provider<LoginManager> loginManagerProvider,
      Provider<ReminderManager> reminderManagerProvider) {
    return new AlarmListPresenterImpl_Factory(
        navigatorProvider,
        alarmSoundManagerProvider,
        deviceManagerProvider,
        alarmInteractorProvider,
        presenceInteractorProvider,
        featureProvider,
        alarmReceiverManagerProvider,
        beaconManagerProvider,
        loginManagerProvider,
        reminderManagerProvider);
  }
}
