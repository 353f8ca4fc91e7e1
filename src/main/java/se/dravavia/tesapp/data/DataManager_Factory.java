/*
 * Supplies DataManager instances to Dagger by holding one provider for the RealmFactory and one
 * for the MainThread. Each get() asks both providers at that moment and passes the results to the
 * DataManager constructor, and create is a static shorthand for the constructor.
 */
package se.dravavia.tesapp.data;

import dagger.internal.Factory;

import javax.inject.Provider;

import se.dravavia.tesapp.data.realm.RealmFactory;
import se.dravavia.tesapp.utils.MainThread;

public final class DataManager_Factory implements Factory<DataManager> {
  private final Provider<RealmFactory> realmFactoryProvider;

  private final Provider<MainThread> mainThreadProvider;

  public DataManager_Factory(
      Provider<RealmFactory> realmFactoryProvider, Provider<MainThread> mainThreadProvider) {
    this.realmFactoryProvider = realmFactoryProvider;
    this.mainThreadProvider = mainThreadProvider;
  }

  @Override
  public DataManager get() {
    // The providers are only called here, so the factory can be built before its dependencies are
    // ready, and each call returns a new DataManager.
    return new DataManager(realmFactoryProvider.get(), mainThreadProvider.get());
  }

  public static Factory<DataManager> create(
      Provider<RealmFactory> realmFactoryProvider, Provider<MainThread> mainThreadProvider) {
    return new DataManager_Factory(realmFactoryProvider, mainThreadProvider);
  }
}
