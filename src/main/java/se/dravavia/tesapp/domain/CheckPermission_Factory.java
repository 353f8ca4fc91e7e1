/*
 * Dagger Factory for CheckPermission. It builds a new instance from the DataManager and Session
 * providers on each get().
 */
package se.dravavia.tesapp.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

import se.dravavia.tesapp.data.DataManager;
import se.dravavia.tesapp.managers.login.Session;

public final class CheckPermission_Factory implements Factory<CheckPermission> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<Session> sessionProvider;

  public CheckPermission_Factory(
      Provider<DataManager> dataManagerProvider, Provider<Session> sessionProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.sessionProvider = sessionProvider;
  }

  /**
   * Both providers are queried on every call. Any sharing of instances comes from the providers.
   */
  @Override
  public CheckPermission get() {
    return new CheckPermission(dataManagerProvider.get(), sessionProvider.get());
  }

  public static Factory<CheckPermission> create(
      Provider<DataManager> dataManagerProvider, Provider<Session> sessionProvider) {
    return new CheckPermission_Factory(dataManagerProvider, sessionProvider);
  }
}
