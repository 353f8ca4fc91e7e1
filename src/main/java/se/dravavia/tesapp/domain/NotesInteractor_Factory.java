/*
 * Builds NotesInteractor instances for Dagger. The four providers are stored once at construction,
 * and each get() call asks every provider for a value and passes the four values, in constructor
 * order, to a new NotesInteractor.
 */
package se.dravavia.tesapp.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

import se.dravavia.tesapp.data.DataManager;
import se.dravavia.tesapp.managers.login.Session;
import se.dravavia.tesapp.network.RestDataPoster;
import se.dravavia.tesapp.tesrest.ServerHandler;

/**
 * Holds nothing but the providers. Whether instances or their dependencies are shared therefore
 * depends on what each provider returns, not on this class.
 */
public final class NotesInteractor_Factory implements Factory<NotesInteractor> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<RestDataPoster> restDataPosterProvider;

  private final Provider<ServerHandler> serverHandlerProvider;

  private final Provider<Session> sessionProvider;

  public NotesInteractor_Factory(
      Provider<DataManager> dataManagerProvider,
      Provider<RestDataPoster> restDataPosterProvider,
      Provider<ServerHandler> serverHandlerProvider,
      Provider<Session> sessionProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.restDataPosterProvider = restDataPosterProvider;
    this.serverHandlerProvider = serverHandlerProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public NotesInteractor get() {
    return new NotesInteractor(
        dataManagerProvider.get(),
        restDataPosterProvider.get(),
        serverHandlerProvider.get(),
        sessionProvider.get());
  }

  /**
   * Static entry point equivalent to calling the constructor; the argument order must match the
   * constructor's.
   */
  public static Factory<NotesInteractor> create(
      Provider<DataManager> dataManagerProvider,
      Provider<RestDataPoster> restDataPosterProvider,
      Provider<ServerHandler> serverHandlerProvider,
      Provider<Session> sessionProvider) {
    return new NotesInteractor_Factory(
        dataManagerProvider, restDataPosterProvider, serverHandlerProvider, sessionProvider);
  }
}
