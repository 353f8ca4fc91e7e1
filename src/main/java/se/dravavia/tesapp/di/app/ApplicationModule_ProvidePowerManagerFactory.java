/*
 * Exposes providePowerManager as a Factory, pulling a Context from its provider on each get() and
 * looking up the power service on it.
 */
package se.dravavia.tesapp.di.app;

import android.content.Context;
import android.os.PowerManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvidePowerManagerFactory
    implements Factory<PowerManager> {
  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvidePowerManagerFactory(Provider<Context> contextProvider) {
    // No lookup happens at construction; the Context provider is only read in get().
    this.contextProvider = contextProvider;
  }

  @Override
  public PowerManager get() {
    // A null service lookup throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        ApplicationModule.providePowerManager(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PowerManager> create(Provider<Context> contextProvider) {
    return new ApplicationModule_ProvidePowerManagerFactory(contextProvider);
  }

  /** Proxies {@link ApplicationModule#providePowerManager(Context)}. */
  public static PowerManager proxyProvidePowerManager(Context context) {
    // Performs the same lookup for a caller that already holds a Context, without a null check.
    return ApplicationModule.providePowerManager(context);
  }
}
