/*
 * Builds AlarmActivityLifecycleManager instances for Dagger, resolving the application from its
 * provider only when get is called. Each instance registers itself for activity lifecycle
 * callbacks.
 */
package se.dravavia.tesapp.managers;

import dagger.internal.Factory;

import javax.inject.Provider;

import se.dravavia.tesapp.TESApp;

public final class AlarmActivityLifecycleManager_Factory implements Factory<AlarmActivityLifecycleManager> {
  private final Provider<TESApp> appProvider;

  public AlarmActivityLifecycleManager_Factory(Provider<TESApp> appProvider) {
    this.appProvider = appProvider;
  }

  @Override
  public AlarmActivityLifecycleManager get() {
    return new AlarmActivityLifecycleManager(appProvider.get());
  }

  public static Factory<AlarmActivityLifecycleManager> create(Provider<TESApp> appProvider) {
    return new AlarmActivityLifecycleManager_Factory(appProvider);
  }
}
