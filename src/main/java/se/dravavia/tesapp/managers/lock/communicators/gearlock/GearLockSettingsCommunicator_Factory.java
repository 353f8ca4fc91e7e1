/*
 * Dagger factory for GearLockSettingsCommunicator: get builds a new communicator from the
 * DataManager provider each time, and create only wraps the provider.
 */
package se.dravavia.tesapp.managers.lock.communicators.gearlock;

import dagger.internal.Factory;

import javax.inject.Provider;

import se.dravavia.tesapp.data.DataManager;

public final class GearLockSettingsCommunicator_Factory implements Factory<GearLockSettingsCommunicator> {
  private final Provider<DataManager> dataManagerProvider;

  public GearLockSettingsCommunicator_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public GearLockSettingsCommunicator get() {
    // Because each call builds a new object, per-instance state such as the stored lock address is
    // not shared between instances.
    return new GearLockSettingsCommunicator(dataManagerProvider.get());
  }

  public static Factory<GearLockSettingsCommunicator> create(
      Provider<DataManager> dataManagerProvider) {
    return new GearLockSettingsCommunicator_Factory(dataManagerProvider);
  }
}
