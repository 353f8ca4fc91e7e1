/*
 * Dagger Factory for AttachmentInteractor. It stores three providers and constructs a new
 * interactor from them on each request.
 */
package se.dravavia.tesapp.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

import se.dravavia.tesapp.data.DataManager;
import se.dravavia.tesapp.managers.login.Session;
import se.dravavia.tesapp.tesrest.ServerHandler;

public final class AttachmentInteractor_Factory implements Factory<AttachmentInteractor> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<ServerHandler> serverHandlerProvider;

  private final Provider<Session> sessionProvider;

  public AttachmentInteractor_Factory(
      Provider<DataManager> dataManagerProvider,
      Provider<ServerHandler> serverHandlerProvider,
      Provider<Session> sessionProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.serverHandlerProvider = serverHandlerProvider;
    this.sessionProvider = sessionProvider;
  }

  /**
   * The three providers are queried on every call, in constructor order.
   */
  @Override
  public AttachmentInteractor get() {
    return new AttachmentInteractor(
        dataManagerProvider.get(), serverHandlerProvider.get(), sessionProvider.get());
  }

  /**
   * Static creation helper that only wraps the providers without calling them.
   */
  public static Factory<AttachmentInteractor> create(
      Provider<DataManager> dataManagerProvider,
      Provider<ServerHandler> serverHandlerProvider,
      Provider<Session> sessionProvider) {
    return new AttachmentInteractor_Factory(
        dataManagerProvider, serverHandlerProvider, sessionProvider);
  }
}
