/*
 * Builds a ViewPagerPresenterImpl by pulling a DataManager and a Navigator from their providers on
 * every get() call, so each call constructs a new presenter; the static create wraps the same two
 * providers.
 */
package se.dravavia.tesapp.fragments.main;

import dagger.internal.Factory;

import javax.inject.Provider;

import se.dravavia.tesapp.data.DataManager;
import se.dravavia.tesapp.managers.navigator.Navigator;

public final class ViewPagerPresenterImpl_Factory implements Factory<ViewPagerPresenterImpl> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<Navigator> navigatorProvider;

  public ViewPagerPresenterImpl_Factory(
      Provider<DataManager> dataManagerProvider, Provider<Navigator> navigatorProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public ViewPagerPresenterImpl get() {
    // Dependencies are resolved at each call rather than when the factory is built, in constructor
    // argument order.
    return new ViewPagerPresenterImpl(dataManagerProvider.get(), navigatorProvider.get());
  }

  public static Factory<ViewPagerPresenterImpl> create(
      Provider<DataManager> dataManagerProvider, Provider<Navigator> navigatorProvider) {
    return new ViewPagerPresenterImpl_Factory(dataManagerProvider, navigatorProvider);
  }
}
