/*
 * Builds NavigatorImpl objects for Dagger from two providers, one for the BaseActivity and one for
 * the ModuleNavigationDelegate. The static create method only wraps those providers. Nothing is
 * resolved until get is called, and each call to get then reads both providers and passes their
 * values to the NavigatorImpl constructor in that order.
 */
package se.dravavia.tesapp.managers.navigator;

import dagger.internal.Factory;

import javax.inject.Provider;

import se.dravavia.tesapp.activities.base.BaseActivity;
import se.dravavia.tesapp.activities.delegates.ModuleNavigationDelegate;

public final class NavigatorImpl_Factory implements Factory<NavigatorImpl> {
  private final Provider<BaseActivity> activityProvider;

  private final Provider<ModuleNavigationDelegate> moduleNavigationDelegateProvider;

  public NavigatorImpl_Factory(
      Provider<BaseActivity> activityProvider,
      Provider<ModuleNavigationDelegate> moduleNavigationDelegateProvider) {
    this.activityProvider = activityProvider;
    this.moduleNavigationDelegateProvider = moduleNavigationDelegateProvider;
  }

  @Override
  public NavigatorImpl get() {
    // Builds a new instance on every call. Any reuse within an activity depends on how Dagger
    // scopes this factory.
    return new NavigatorImpl(activityProvider.get(), moduleNavigationDelegateProvider.get());
  }

  public static Factory<NavigatorImpl> create(
      Provider<BaseActivity> activityProvider,
      Provider<ModuleNavigationDelegate> moduleNavigationDelegateProvider) {
    return new NavigatorImpl_Factory(activityProvider, moduleNavigationDelegateProvider);
  }
}
