/*
 * Creates RelayInteractor instances for Dagger. It keeps four providers and calls each one on
 * every get(), so each request yields a new interactor built from whatever the providers currently
 * supply.
 */
package se.dravavia.tesapp.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

import se.dravavia.tesapp.data.DataManager;
import se.dravavia.tesapp.managers.login.Session;
import se.dravavia.tesapp.network.RestDataPoster;
import se.dravavia.tesapp.tesrest.ServerHandler;

public final class RelayInteractor_Factory implements Factory<RelayInteractor> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<RestDataPoster> dataPosterProvider;

  private final Provider<ServerHandler> serverHandlerProvider;

  private final Provider<Session> sessionProvider;

  public RelayInteractor_Factory(
      Provider<DataManager> dataManagerProvider,
      Provider<RestDataPoster> dataPosterProvider,
      Provider<ServerHandler> serverHandlerProvider,
      Provider<Session> sessionProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.dataPosterProvider = dataPosterProvider;
    this.serverHandlerProvider = serverHandlerProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public RelayInteractor get() {
    // The values are passed in the constructor's order: data manager, poster, server handler,
    // session.
    return new RelayInteractor(
        dataManagerProvider.get(),
        dataPosterProvider.get(),
        serverHandlerProvider.get(),
        sessionProvider.get());
  }

  /**
   * Static entry point equivalent to calling the constructor.
   */
  public static Factory<RelayInteractor> create(
      Provider<DataManager> dataManagerProvider,
      Provider<RestDataPoster> dataPosterProvider,
      Provider<ServerHandler> serverHandlerProvider,
      Provider<Session> sessionProvider) {
    return new RelayInteractor_Factory(
        dataManagerProvider, dataPosterProvider, serverHandlerProvider, sessionProvider);
  }
}
