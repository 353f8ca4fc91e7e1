/*
 * Dagger factory that builds a BtLockSettingsCommunicator from a DataManager provider, creating a
 * new instance on each get call.
 */
package se.dravavia.tesapp.managers.lock.communicators.btlock;

import dagger.internal.Factory;

import javax.inject.Provider;

import se.dravavia.tesapp.data.DataManager;

public final class BtLockSettingsCommunicator_Factory implements Factory<BtLockSettingsCommunicator> {
  private final Provider<DataManager> dataManagerProvider;

  public BtLockSettingsCommunicator_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public BtLockSettingsCommunicator get() {
    // The provider is queried on every call, so each instance receives whatever DataManager the
    // provider supplies at that moment.
    return new BtLockSettingsCommunicator(dataManagerProvider.get());
  }

  public static Factory<BtLockSettingsCommunicator> create(
      Provider<DataManager> dataManagerProvider) {
    return new BtLockSettingsCommunicator_Factory(dataManagerProvider);
  }
}
