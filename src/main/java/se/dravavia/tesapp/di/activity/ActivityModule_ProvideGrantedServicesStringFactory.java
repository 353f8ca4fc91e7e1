/*
 * Dagger factory that supplies the "GrantedServices" string and rejects a null result.
 */
package se.dravavia.tesapp.di.activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_ProvideGrantedServicesStringFactory implements Factory<String> {
  private final ActivityModule module;

  public ActivityModule_ProvideGrantedServicesStringFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public String get() {  
    // A null string from the module throws NullPointerException here.
    return Preconditions.checkNotNull(
        module.provideGrantedServicesString(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(ActivityModule module) {
    return new ActivityModule_ProvideGrantedServicesStringFactory(module);
  }

  /** Proxies {@link ActivityModule#provideGrantedServicesString()}. */
  public static String proxyProvideGrantedServicesString(ActivityModule instance) {
    return instance.provideGrantedServicesString();
  }
}
