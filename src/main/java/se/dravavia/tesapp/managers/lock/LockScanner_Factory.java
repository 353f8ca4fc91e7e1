/*
 * Builds a LockScanner for dependency injection from four providers. On each get it fetches the
 * context, Bluetooth adapter, data manager and Bluetooth checker and passes them to the injected
 * constructor in that order. The static create method wires the providers into a new factory.
 */
package se.dravavia.tesapp.managers.lock;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import se.dravavia.tesapp.data.DataManager;
import se.dravavia.tesapp.utils.BluetoothChecker;

public final class LockScanner_Factory implements Factory<LockScanner> {
  private final Provider<Context> contextProvider;

  private final Provider<BluetoothAdapter> adapterProvider;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<BluetoothChecker> bluetoothCheckerProvider;

  public LockScanner_Factory(
      Provider<Context> contextProvider,
      Provider<BluetoothAdapter> adapterProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<BluetoothChecker> bluetoothCheckerProvider) {
    this.contextProvider = contextProvider;
    this.adapterProvider = adapterProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.bluetoothCheckerProvider = bluetoothCheckerProvider;
  }

  @Override
  public LockScanner get() {
    return new LockScanner(
        contextProvider.get(),
        adapterProvider.get(),
        dataManagerProvider.get(),
        bluetoothCheckerProvider.get());
  }

  public static Factory<LockScanner> create(
      Provider<Context> contextProvider,
      Provider<BluetoothAdapter> adapterProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<BluetoothChecker> bluetoothCheckerProvider) {
    return new LockScanner_Factory(
        contextProvider, adapterProvider, dataManagerProvider, bluetoothCheckerProvider);
  }
}
