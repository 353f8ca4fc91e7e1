/*
 * Dagger factory that reads the Context binding from an EnvironmentModule on each get. The static
 * proxy skips the null check.
 */
package se.dravavia.tesapp.tesrest;

import android.content.Context;

import dagger.internal.Factory;

public final class EnvironmentModule_ProvideContextFactory implements Factory<Context> {
  private final EnvironmentModule module;

  public EnvironmentModule_ProvideContextFactory(EnvironmentModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    // A null Context from the module throws NullPointerException here; nothing is cached.
    return dagger.internal.Preconditions.checkNotNull(
        module.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(EnvironmentModule module) {
    return new EnvironmentModule_ProvideContextFactory(module);
  }

  /** Proxies {@link EnvironmentModule#provideContext()}. */
  public static Context proxyProvideContext(EnvironmentModule instance) {
    return instance.provideContext();
  }
}
