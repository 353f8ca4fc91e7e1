/*
 * Builds KeychainPresenterImpl for dependency injection. get asks each of the four Providers for a
 * value and passes them to the presenter's constructor in its parameter order: scanner, lock
 * action delegate, visit navigation delegate, data manager. A new presenter is created on every
 * get call, and create is a static shortcut for the constructor.
 */
package se.dravavia.tesapp.fragments.lock.scan;

import dagger.internal.Factory;

import javax.inject.Provider;

import se.dravavia.tesapp.activities.delegates.LockActionDelegate;
import se.dravavia.tesapp.activities.delegates.VisitNavigationDelegate;
import se.dravavia.tesapp.data.DataManager;
import se.dravavia.tesapp.managers.lock.LockScanner;

public final class KeychainPresenterImpl_Factory implements Factory<KeychainPresenterImpl> {
  private final Provider<LockScanner> lockScannerProvider;

  private final Provider<LockActionDelegate> lockActionDelegateProvider;

  private final Provider<VisitNavigationDelegate> visitNavigationProvider;

  private final Provider<DataManager> dataManagerProvider;

  public KeychainPresenterImpl_Factory(
      Provider<LockScanner> lockScannerProvider,
      Provider<LockActionDelegate> lockActionDelegateProvider,
      Provider<VisitNavigationDelegate> visitNavigationProvider,
      Provider<DataManager> dataManagerProvider) {
    this.lockScannerProvider = lockScannerProvider;
    this.lockActionDelegateProvider = lockActionDelegateProvider;
    this.visitNavigationProvider = visitNavigationProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  /**
   * Nothing is cached here. Each call creates a new presenter, and its dependencies are shared or
   * fresh only as far as their Providers make them.
   */
  @Override
  public KeychainPresenterImpl get() {
    return new KeychainPresenterImpl(
        lockScannerProvider.get(),
        lockActionDelegateProvider.get(),
        visitNavigationProvider.get(),
        dataManagerProvider.get());
  }

  public static Factory<KeychainPresenterImpl> create(
      Provider<LockScanner> lockScannerProvider,
      Provider<LockActionDelegate> lockActionDelegateProvider,
      Provider<VisitNavigationDelegate> visitNavigationProvider,
      Provider<DataManager> dataManagerProvider) {
    return new KeychainPresenterImpl_Factory(
        lockScannerProvider,
        lockActionDelegateProvider,
        visitNavigationProvider,
        dataManagerProvider);
  }
}
