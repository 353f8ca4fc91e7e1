/*
 * Supplies the single BeaconManager field of a BeaconBatteryReceiver. create wraps one provider,
 * injectMembers pulls a value from it for each receiver, and the static injectMBeaconManager
 * assigns a ready value directly; both write the receiver's package-visible field.
 */
package se.dravavia.tesapp.background.receivers;

import dagger.MembersInjector;

import javax.inject.Provider;

import se.dravavia.tesapp.managers.btle.BeaconManager;

public final class BeaconBatteryReceiver_MembersInjector implements MembersInjector<BeaconBatteryReceiver> {
  
  private final Provider<BeaconManager> mBeaconManagerProvider;
  
  public BeaconBatteryReceiver_MembersInjector(Provider<BeaconManager> mBeaconManagerProvider) {  
    this.mBeaconManagerProvider = mBeaconManagerProvider;
  }

  public static MembersInjector<BeaconBatteryReceiver> create(Provider<BeaconManager> mBeaconManagerProvider) {  
      return new BeaconBatteryReceiver_MembersInjector(mBeaconManagerProvider);
  }

  @Override
  public void injectMembers(BeaconBatteryReceiver instance) {
    // Calls the provider afresh on every injection, so each receive asks the provider again.
    instance.mBeaconManager = mBeaconManagerProvider.get();
  }
  
  public static void injectMBeaconManager(BeaconBatteryReceiver instance, BeaconManager mBeaconManager) {
    instance.mBeaconManager = mBeaconManager;
  }
}
