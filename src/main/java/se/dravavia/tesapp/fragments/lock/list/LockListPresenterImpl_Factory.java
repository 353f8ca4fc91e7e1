/*
 * Dagger factory that builds a LockListPresenterImpl from five providers. Each get() call
 * constructs a new presenter, taking one value from each provider at that moment in the order the
 * constructor expects. create is a static wrapper around the constructor. Whether those
 * dependencies are shared between presenters depends on how each provider is scoped, not on this
 * class.
 */
package se.dravavia.tesapp.fragments.lock.list;

import dagger.internal.Factory;

import javax.inject.Provider;

import se.dravavia.tesapp.activities.delegates.LockActionDelegate;
import se.dravavia.tesapp.data.DataManager;
import se.dravavia.tesapp.domain.CheckPermission;
import se.dravavia.tesapp.managers.lock.LockScanner;
import se.dravavia.tesapp.managers.navigator.Navigator;

public final class LockListPresenterImpl_Factory implements Factory<LockListPresenterImpl> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<LockScanner> lockScannerProvider;

  private final Provider<LockActionDelegate> lockActionDelegateProvider;

  private final Provider<CheckPermission> checkPermissionProvider;

  public LockListPresenterImpl_Factory(
      Provider<DataManager> dataManagerProvider,
      Provider<Navigator> navigatorProvider,
      Provider<LockScanner> lockScannerProvider,
      Provider<LockActionDelegate> lockActionDelegateProvider,
      Provider<CheckPermission> checkPermissionProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.navigatorProvider = navigatorProvider;
    this.lockScannerProvider = lockScannerProvider;
    this.lockActionDelegateProvider = lockActionDelegateProvider;
    this.checkPermissionProvider = checkPermissionProvider;
  }

  @Override
  public LockListPresenterImpl get() {
    // Nothing is cached here, so two get() calls return two distinct presenters, each with its own
    // state, such as the person loaded in init.
    return new LockListPresenterImpl(
        dataManagerProvider.get(),
        navigatorProvider.get(),
        lockScannerProvider.get(),
        lockActionDelegateProvider.get(),
        checkPermissionProvider.get());
  }

  public static Factory<LockListPresenterImpl> create(
      Provider<DataManager> dataManagerProvider,
      Provider<Navigator> navigatorProvider,
      Provider<LockScanner> lockScannerProvider,
      Provider<LockActionDelegate> lockActionDelegateProvider,
      Provider<CheckPermission> checkPermissionProvider) {
    return new LockListPresenterImpl_Factory(
        dataManagerProvider,
        navigatorProvider,
        lockScannerProvider,
        lockActionDelegateProvider,
        checkPermissionProvider);
  }
}
