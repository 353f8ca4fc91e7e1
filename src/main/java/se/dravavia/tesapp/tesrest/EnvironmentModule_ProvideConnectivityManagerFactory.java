/*
 * Dagger factory that reads the ConnectivityManager binding from an EnvironmentModule on each get.
 * get turns a null result into a NullPointerException, while the static proxy calls the module
 * method directly with no null check.
 */
package se.dravavia.tesapp.tesrest;

import android.net.ConnectivityManager;

import dagger.internal.Factory;

public final class EnvironmentModule_ProvideConnectivityManagerFactory
    implements Factory<ConnectivityManager> {
  private final EnvironmentModule module;

  public EnvironmentModule_ProvideConnectivityManagerFactory(EnvironmentModule module) {
    this.module = module;
  }

  @Override
  public ConnectivityManager get() {
    // No caching here: every get calls the module again, so any single-instance behaviour comes
    // from a provider wrapping this factory.
    return dagger.internal.Preconditions.checkNotNull(
        module.provideConnectivityManager(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ConnectivityManager> create(EnvironmentModule module) {
    return new EnvironmentModule_ProvideConnectivityManagerFactory(module);
  }

  /** Proxies {@link EnvironmentModule#provideConnectivityManager()}. */
  public static ConnectivityManager proxyProvideConnectivityManager(EnvironmentModule instance) {
    return instance.provideConnectivityManager();
  }
}
