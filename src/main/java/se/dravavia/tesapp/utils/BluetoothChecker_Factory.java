/*
 * Builds BluetoothChecker instances for dependency injection: each get() pulls the toast and the
 * adapter from their providers and passes them to the constructor, so every call makes a fresh
 * checker.
 */
package se.dravavia.tesapp.utils;

import android.bluetooth.BluetoothAdapter;

import dagger.internal.Factory;

import javax.inject.Provider;

import se.dravavia.tesapp.views.helpers.TESToast;

public final class BluetoothChecker_Factory implements Factory<BluetoothChecker> {
  private final Provider<TESToast> toastProvider;

  private final Provider<BluetoothAdapter> bluetoothAdapterProvider;

  public BluetoothChecker_Factory(
      Provider<TESToast> toastProvider, Provider<BluetoothAdapter> bluetoothAdapterProvider) {
    this.toastProvider = toastProvider;
    this.bluetoothAdapterProvider = bluetoothAdapterProvider;
  }

  @Override
  public BluetoothChecker get() {
    return new BluetoothChecker(toastProvider.get(), bluetoothAdapterProvider.get());
  }

  /**
   * Static entry point that only stores the two providers, so nothing is resolved until get()
   * runs.
   */
  public static Factory<BluetoothChecker> create(
      Provider<TESToast> toastProvider, Provider<BluetoothAdapter> bluetoothAdapterProvider) {
    return new BluetoothChecker_Factory(toastProvider, bluetoothAdapterProvider);
  }
}
