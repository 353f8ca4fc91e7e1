/*
 * Builds DeviceManager instances for Dagger: both providers are stored at construction and queried
 * again on every get, so each call yields a new DeviceManager.
 */
package se.dravavia.tesapp.managers.device;

import android.content.Context;
import android.os.PowerManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceManager_Factory implements Factory<DeviceManager> {
  private final Provider<Context> contextProvider;

  private final Provider<PowerManager> powerManagerProvider;

  public DeviceManager_Factory(
      Provider<Context> contextProvider, Provider<PowerManager> powerManagerProvider) {
    this.contextProvider = contextProvider;
    this.powerManagerProvider = powerManagerProvider;
  }

  /**
   * Calls the providers in constructor order, context first, and passes their results straight
   * through.
   */
  @Override
  public DeviceManager get() {
    return new DeviceManager(contextProvider.get(), powerManagerProvider.get());
  }

  public static Factory<DeviceManager> create(
      Provider<Context> contextProvider, Provider<PowerManager> powerManagerProvider) {
    return new DeviceManager_Factory(contextProvider, powerManagerProvider);
  }
}
