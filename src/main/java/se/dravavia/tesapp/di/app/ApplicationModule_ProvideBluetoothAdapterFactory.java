/*
 * Exposes the static provideBluetoothAdapter as a Factory; it needs no inputs, so one shared
 * instance serves every create() call.
 */
package se.dravavia.tesapp.di.app;

import android.bluetooth.BluetoothAdapter;
import android.support.annotation.Nullable;

import dagger.internal.Factory;

public final class ApplicationModule_ProvideBluetoothAdapterFactory
    implements Factory<BluetoothAdapter> {
  private static final ApplicationModule_ProvideBluetoothAdapterFactory INSTANCE =
      new ApplicationModule_ProvideBluetoothAdapterFactory();

  @Override
  @Nullable
  public BluetoothAdapter get() {
    // There is no null check here, unlike the other factories: on a device without Bluetooth,
    // get() returns null.
    return ApplicationModule.provideBluetoothAdapter();
  }

  public static Factory<BluetoothAdapter> create() {
    return INSTANCE;
  }

  /** Proxies {@link ApplicationModule#provideBluetoothAdapter()}. */
  @Nullable
  public static BluetoothAdapter proxyProvideBluetoothAdapter() {
    return ApplicationModule.provideBluetoothAdapter();
  }
}
