/*
 * Dagger factory that builds a LockInstallerPresenterImpl from five providers, one for each
 * argument of its @Inject constructor. Every get call constructs a new presenter and asks each
 * provider for its current value. Any sharing of instances comes from the providers or the
 * component's scoping, not from this class.
 */
package se.dravavia.tesapp.fragments.lock.install;

import dagger.internal.Factory;

import javax.inject.Provider;

import se.dravavia.tesapp.data.DataManager;
import se.dravavia.tesapp.managers.lock.LockScanner;
import se.dravavia.tesapp.managers.navigator.Navigator;
import se.dravavia.tesapp.network.RestDataPoster;
import se.dravavia.tesapp.utils.BluetoothChecker;

public final class LockInstallerPresenterImpl_Factory implements Factory<LockInstallerPresenterImpl> {
  /**
   * Providers are stored rather than resolved, so dependencies are fetched only when get is
   * called.
   */
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<RestDataPoster> restDataPosterProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<LockScanner> lockScannerProvider;

  private final Provider<BluetoothChecker> bluetoothCheckerProvider;

  public LockInstallerPresenterImpl_Factory(
      Provider<DataManager> dataManagerProvider,
      Provider<RestDataPoster> restDataPosterProvider,
      Provider<Navigator> navigatorProvider,
      Provider<LockScanner> lockScannerProvider,
      Provider<BluetoothChecker> bluetoothCheckerProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.restDataPosterProvider = restDataPosterProvider;
    this.navigatorProvider = navigatorProvider;
    this.lockScannerProvider = lockScannerProvider;
    this.bluetoothCheckerProvider = bluetoothCheckerProvider;
  }

  @Override
  public LockInstallerPresenterImpl get() {
    // Argument order must match the constructor: data manager, rest poster, navigator, scanner,
    // Bluetooth checker.
    return new LockInstallerPresenterImpl(dataManagerProvider.get(), restDataPosterProvider.get(), navigatorProvider.get(), lockScannerProvider.get(), bluetoothCheckerProvider.get());
  }

  /**
   * Static equivalent of the constructor, used when wiring the component.
   */
  public static Factory<LockInstallerPresenterImpl> create(
      Provider<DataManager> dataManagerProvider,
      Provider<RestDataPoster> restDataPosterProvider,
      Provider<Navigator> navigatorProvider,
      Provider<LockScanner> lockScannerProvider,
      Provider<BluetoothChecker> bluetoothCheckerProvider) {
    return new LockInstallerPresenterImpl_Factory(dataManagerProvider, restDataPosterProvider, navigatorProvider, lockScannerProvider, bluetoothCheckerProvider);
  }
}
