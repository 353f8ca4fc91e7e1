/*
 * Supplies RealmActionPersister instances to Dagger from two providers, a RealmFactory and a
 * String personnel id. Both are asked at get() time, and create is a static shorthand for the
 * constructor.
 */
package se.dravavia.tesapp.data.actionpersistence;

import dagger.internal.Factory;

import javax.inject.Provider;

import se.dravavia.tesapp.data.realm.RealmFactory;

public final class RealmActionPersister_Factory implements Factory<RealmActionPersister> {
  private final Provider<RealmFactory> realmFactoryProvider;

  private final Provider<String> personnelIdProvider;

  public RealmActionPersister_Factory(
      Provider<RealmFactory> realmFactoryProvider, Provider<String> personnelIdProvider) {
    this.realmFactoryProvider = realmFactoryProvider;
    this.personnelIdProvider = personnelIdProvider;
  }

  @Override
  public RealmActionPersister get() {
    // Builds a new persister on each call. The personnel id read here fixes which records that
    // instance will store and query.
    return new RealmActionPersister(realmFactoryProvider.get(), personnelIdProvider.get());
  }

  public static Factory<RealmActionPersister> create(
      Provider<RealmFactory> realmFactoryProvider, Provider<String> personnelIdProvider) {
    return new RealmActionPersister_Factory(realmFactoryProvider, personnelIdProvider);
  }
}
