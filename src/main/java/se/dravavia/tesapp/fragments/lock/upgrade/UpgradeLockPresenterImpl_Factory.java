/*
 * Creates UpgradeLockPresenterImpl instances from four providers: lock manager, data manager,
 * scanner and navigator. The providers are only stored when the factory is built. Each get() reads
 * all of them again and builds a new presenter, so any sharing of these dependencies between
 * presenters comes from the providers' scoping.
 */
package se.dravavia.tesapp.fragments.lock.upgrade;

import dagger.internal.Factory;

import javax.inject.Provider;

import se.dravavia.tesapp.data.DataManager;
import se.dravavia.tesapp.managers.lock.LockManager;
import se.dravavia.tesapp.managers.lock.LockScanner;
import se.dravavia.tesapp.managers.navigator.Navigator;

public final class UpgradeLockPresenterImpl_Factory
    implements Factory<UpgradeLockPresenterImpl> {
  private final Provider<LockManager> lockManagerProvider;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<LockScanner> lockScannerProvider;

  private final Provider<Navigator> navigatorProvider;

  public UpgradeLockPresenterImpl_Factory(
      Provider<LockManager> lockManagerProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<LockScanner> lockScannerProvider,
      Provider<Navigator> navigatorProvider) {
    this.lockManagerProvider = lockManagerProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.lockScannerProvider = lockScannerProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public UpgradeLockPresenterImpl get() {
    // Argument order matches the presenter's injected constructor; the presenter then builds its
    // own main-thread Handler.
    return new UpgradeLockPresenterImpl(lockManagerProvider.get(), dataManagerProvider.get(), lockScannerProvider.get(), navigatorProvider.get());
  }

  /**
   * Same as the constructor, but typed as the Factory interface.
   */
  public static Factory<UpgradeLockPresenterImpl> create(
      Provider<LockManager> lockManagerProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<LockScanner> lockScannerProvider,
      Provider<Navigator> navigatorProvider) {
    return new UpgradeLockPresenterImpl_Factory(lockManagerProvider, dataManagerProvider, lockScannerProvider, navigatorProvider);
  }
}
