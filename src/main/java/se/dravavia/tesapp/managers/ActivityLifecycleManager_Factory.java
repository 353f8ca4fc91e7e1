/*
 * Builds ActivityLifecycleManager instances for Dagger, taking the application from its provider
 * on each get call; every new instance registers itself for activity lifecycle callbacks in its
 * constructor.
 */
package se.dravavia.tesapp.managers;

import dagger.internal.Factory;

import javax.inject.Provider;

import se.dravavia.tesapp.TESApp;

public final class ActivityLifecycleManager_Factory implements Factory<ActivityLifecycleManager> {
  private final Provider<TESApp> appProvider;

  public ActivityLifecycleManager_Factory(Provider<TESApp> appProvider) {
    this.appProvider = appProvider;
  }

  @Override
  public ActivityLifecycleManager get() {
    return new ActivityLifecycleManager(appProvider.get());
  }

  public static Factory<ActivityLifecycleManager> create(Provider<TESApp> appProvider) {
    return new ActivityLifecycleManager_Factory(appProvider);
  }
}
