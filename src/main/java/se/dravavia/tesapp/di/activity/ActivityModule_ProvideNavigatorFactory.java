/*
 * Dagger factory that supplies a Navigator. It gets a ModuleNavigationDelegate from its provider,
 * passes it to the module's provideNavigator and rejects a null result. The proxy method makes the
 * same call with a delegate the caller supplies.
 */
package se.dravavia.tesapp.di.activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import se.dravavia.tesapp.activities.delegates.ModuleNavigationDelegate;
import se.dravavia.tesapp.managers.navigator.Navigator;

public final class ActivityModule_ProvideNavigatorFactory implements Factory<Navigator> {
  private final ActivityModule module;
  private final Provider<ModuleNavigationDelegate> moduleNavigationDelegateProvider;

  public ActivityModule_ProvideNavigatorFactory(
      ActivityModule module,
      Provider<ModuleNavigationDelegate> moduleNavigationDelegateProvider) {
    this.module = module;
    this.moduleNavigationDelegateProvider = moduleNavigationDelegateProvider;
  }

  @Override
  public Navigator get() {  
    // The delegate is fetched anew on every get. This factory does not cache the Navigator.
    return Preconditions.checkNotNull(
        module.provideNavigator(moduleNavigationDelegateProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Navigator> create(
      ActivityModule module,
      Provider<ModuleNavigationDelegate> moduleNavigationDelegateProvider) {
    return new ActivityModule_ProvideNavigatorFactory(module, moduleNavigationDelegateProvider);
  }

  /** Proxies {@link ActivityModule#provideNavigator(ModuleNavigationDelegate)}. */
  public static Navigator proxyProvideNavigator(
      ActivityModule instance,
      ModuleNavigationDelegate moduleNavigationDelegate) {
    return instance.provideNavigator(moduleNavigationDelegate);
  }
}
