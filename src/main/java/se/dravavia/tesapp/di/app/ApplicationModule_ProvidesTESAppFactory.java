/*
 * Exposes providesTESApp as a Factory; it keeps the module because the app object lives in the
 * module's instance field.
 */
package se.dravavia.tesapp.di.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import se.dravavia.tesapp.TESApp;

public final class ApplicationModule_ProvidesTESAppFactory implements Factory<TESApp> {
  private final ApplicationModule module;

  public ApplicationModule_ProvidesTESAppFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public TESApp get() {
    // Returns the app passed to the module constructor; if that was null, this throws
    // NullPointerException with the quoted message.
    return Preconditions.checkNotNull(
        module.providesTESApp(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TESApp> create(ApplicationModule module) {
    return new ApplicationModule_ProvidesTESAppFactory(module);
  }

  /** Proxies {@link ApplicationModule#providesTESApp()}. */
  public static TESApp proxyProvidesTESApp(ApplicationModule instance) {
    return instance.providesTESApp();
  }
}
