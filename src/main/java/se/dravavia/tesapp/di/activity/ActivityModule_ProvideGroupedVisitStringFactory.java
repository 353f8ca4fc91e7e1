/*
 * Dagger factory that supplies the "GroupedVisit" string and rejects a null result.
 */
package se.dravavia.tesapp.di.activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_ProvideGroupedVisitStringFactory implements Factory<String> {
  private final ActivityModule module;

  public ActivityModule_ProvideGroupedVisitStringFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public String get() {  
    // A null string from the module throws NullPointerException here.
    return Preconditions.checkNotNull(
        module.provideGroupedVisitString(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(ActivityModule module) {
    return new ActivityModule_ProvideGroupedVisitStringFactory(module);
  }

  /** Proxies {@link ActivityModule#provideGroupedVisitString()}. */
  public static String proxyProvideGroupedVisitString(ActivityModule instance) {
    return instance.provideGroupedVisitString();
  }
}
