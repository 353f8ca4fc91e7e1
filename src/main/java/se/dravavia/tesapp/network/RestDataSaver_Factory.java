/*
 * Builds RestDataSaver objects for Dagger. Each get() takes a RealmFactory and a
 * NotificationManager from their providers and passes them to the constructor. create only wraps
 * the two providers in a new factory.
 */
package se.dravavia.tesapp.network;

import dagger.internal.Factory;

import javax.inject.Provider;

import se.dravavia.tesapp.data.realm.RealmFactory;
import se.dravavia.tesapp.managers.NotificationManager;

public final class RestDataSaver_Factory implements Factory<RestDataSaver> {
  private final Provider<RealmFactory> realmFactoryProvider;

  private final Provider<NotificationManager> notificationManagerProvider;

  public RestDataSaver_Factory(
      Provider<RealmFactory> realmFactoryProvider,
      Provider<NotificationManager> notificationManagerProvider) {
    this.realmFactoryProvider = realmFactoryProvider;
    this.notificationManagerProvider = notificationManagerProvider;
  }

  @Override
  public RestDataSaver get() {
    // A new RestDataSaver is built on every call, with the arguments in constructor order.
    return new RestDataSaver(realmFactoryProvider.get(), notificationManagerProvider.get());
  }

  public static Factory<RestDataSaver> create(
      Provider<RealmFactory> realmFactoryProvider,
      Provider<NotificationManager> notificationManagerProvider) {
    return new RestDataSaver_Factory(realmFactoryProvider, notificationManagerProvider);
  }
}
