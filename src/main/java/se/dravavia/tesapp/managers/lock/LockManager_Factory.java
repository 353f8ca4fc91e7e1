/*
 * Builds LockManager instances for Dagger from one Provider per constructor dependency. create
 * stores the providers. Each get call resolves them in constructor order and calls the LockManager
 * constructor. The two Ace providers for the lock and settings communicators are passed through
 * unresolved, so LockManager decides from the API level whether to resolve them. All other
 * providers are resolved on every get call. No LockManager is cached here, so each get yields a
 * new instance.
 */
package se.dravavia.tesapp.managers.lock;

import dagger.internal.Factory;

import javax.inject.Provider;

import se.dravavia.tesapp.managers.lock.communicators.acelock.AceLockCommunicator;
import se.dravavia.tesapp.managers.lock.communicators.acelock.AceLockSettingsCommunicator;
import se.dravavia.tesapp.managers.lock.communicators.acelock.AceLockUpgradeCommunicator;
import se.dravavia.tesapp.managers.lock.communicators.btlock.BtLockCommunicator;
import se.dravavia.tesapp.managers.lock.communicators.btlock.BtLockSettingsCommunicator;
import se.dravavia.tesapp.managers.lock.communicators.btlock.BtLockUpgradeCommunicator;
import se.dravavia.tesapp.managers.lock.communicators.gearlock.GearLockCommunicator;
import se.dravavia.tesapp.managers.lock.communicators.gearlock.GearLockSettingsCommunicator;
import se.dravavia.tesapp.utils.BluetoothChecker;

public final class LockManager_Factory implements Factory<LockManager> {
  /**
   * Kept as a Provider all the way into LockManager instead of being resolved in get.
   */
  private final Provider<AceLockCommunicator> aceLockCommunicatorProvider;

  private final Provider<BtLockCommunicator> btLockCommunicatorProvider;

  /**
   * Like the field above, handed to LockManager unresolved.
   */
  private final Provider<AceLockSettingsCommunicator> aceLockSettingsCommunicatorProvider;

  private final Provider<BtLockSettingsCommunicator> btLockSettingsCommunicatorProvider;

  private final Provider<BluetoothChecker> bluetoothCheckerProvider;

  /**
   * Unlike the two Ace providers above, this one is resolved in get on every API level.
   */
  private final Provider<AceLockUpgradeCommunicator> aceLockUpgradeCommunicatorProvider;

  private final Provider<BtLockUpgradeCommunicator> btLockUpgradeCommunicatorProvider;

  private final Provider<GearLockCommunicator> gearLockCommunicatorProvider;

  private final Provider<GearLockSettingsCommunicator> gearLockSettingsCommunicatorProvider;

  /**
   * Parameter order matches LockManager's constructor, which get follows when passing values
   * positionally.
   */
  public LockManager_Factory(
      Provider<AceLockCommunicator> aceLockCommunicatorProvider,
      Provider<BtLockCommunicator> btLockCommunicatorProvider,
      Provider<AceLockSettingsCommunicator> aceLockSettingsCommunicatorProvider,
      Provider<BtLockSettingsCommunicator> btLockSettingsCommunicatorProvider,
      Provider<BluetoothChecker> bluetoothCheckerProvider,
      Provider<AceLockUpgradeCommunicator> aceLockUpgradeCommunicatorProvider,
      Provider<BtLockUpgradeCommunicator> btLockUpgradeCommunicatorProvider,
      Provider<GearLockCommunicator> gearLockCommunicatorProvider,
      Provider<GearLockSettingsCommunicator> gearLockSettingsCommunicatorProvider) {
    this.aceLockCommunicatorProvider = aceLockCommunicatorProvider;
    this.btLockCommunicatorProvider = btLockCommunicatorProvider;
    this.aceLockSettingsCommunicatorProvider = aceLockSettingsCommunicatorProvider;
    this.btLockSettingsCommunicatorProvider = btLockSettingsCommunicatorProvider;
    this.bluetoothCheckerProvider = bluetoothCheckerProvider;
    this.aceLockUpgradeCommunicatorProvider = aceLockUpgradeCommunicatorProvider;
    this.btLockUpgradeCommunicatorProvider = btLockUpgradeCommunicatorProvider;
    this.gearLockCommunicatorProvider = gearLockCommunicatorProvider;
    this.gearLockSettingsCommunicatorProvider = gearLockSettingsCommunicatorProvider;
  }

  @Override
  public LockManager get() {
    // Each call resolves seven providers afresh. Whether those dependencies are shared between
    // LockManager instances depends on how the providers are scoped, not on this factory.
    return new LockManager(
        aceLockCommunicatorProvider,
        btLockCommunicatorProvider.get(),
        aceLockSettingsCommunicatorProvider,
        btLockSettingsCommunicatorProvider.get(),
        bluetoothCheckerProvider.get(),
        aceLockUpgradeCommunicatorProvider.get(),
        btLockUpgradeCommunicatorProvider.get(),
        gearLockCommunicatorProvider.get(),
        gearLockSettingsCommunicatorProvider.get());
  }

  /**
   * Only wraps the providers in a new factory; nothing is resolved until get is called.
   */
  public static Factory<LockManager> create(
      Provider<AceLockCommunicator> aceLockCommunicatorProvider,
      Provider<BtLockCommunicator> btLockCommunicatorProvider,
      Provider<AceLockSettingsCommunicator> aceLockSettingsCommunicatorProvider,
      Provider<BtLockSettingsCommunicator> btLockSettingsCommunicatorProvider,
      Provider<BluetoothChecker> bluetoothCheckerProvider,
      Provider<AceLockUpgradeCommunicator> aceLockUpgradeCommunicatorProvider,
      Provider<BtLockUpgradeCommunicator> btLockUpgradeCommunicatorProvider,
      Provider<GearLockCommunicator> gearLockCommunicatorProvider,
      Provider<GearLockSettingsCommunicator> gearLockSettingsCommunicatorProvider) {
    return new LockManager_Factory(
        aceLockCommunicatorProvider,
        btLockCommunicatorProvider,
        aceLockSettingsCommunicatorProvider,
        btLockSettingsCommunicatorProvider,
        bluetoothCheckerProvider,
        aceLockUpgradeCommunicatorProvider,
        btLockUpgradeCommunicatorProvider,
        gearLockCommunicatorProvider,
        gearLockSettingsCommunicatorProvider);
  }
}
