/*
 * Dagger factory for MessageInteractor. It holds five providers, one for each constructor
 * parameter. Each get() asks every provider once and builds a new interactor. The
 * @ApplicationScope on MessageInteractor is not applied here, so keeping one shared instance is up
 * to whatever holds this factory. create() only stores the providers and builds nothing until
 * get() is called.
 */
package se.dravavia.tesapp.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

import se.dravavia.tesapp.data.DataManager;
import se.dravavia.tesapp.data.realm.RealmFactory;
import se.dravavia.tesapp.managers.login.Session;
import se.dravavia.tesapp.network.RestDataPoster;
import se.dravavia.tesapp.tesrest.ServerHandler;

public final class MessageInteractor_Factory implements Factory<MessageInteractor> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<RestDataPoster> restDataPosterProvider;

  private final Provider<Session> sessionProvider;

  private final Provider<ServerHandler> serverHandlerProvider;

  private final Provider<RealmFactory> realmFactoryProvider;

  public MessageInteractor_Factory(
      Provider<DataManager> dataManagerProvider,
      Provider<RestDataPoster> restDataPosterProvider,
      Provider<Session> sessionProvider,
      Provider<ServerHandler> serverHandlerProvider,
      Provider<RealmFactory> realmFactoryProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.restDataPosterProvider = restDataPosterProvider;
    this.sessionProvider = sessionProvider;
    this.serverHandlerProvider = serverHandlerProvider;
    this.realmFactoryProvider = realmFactoryProvider;
  }

  @Override
  public MessageInteractor get() {
    // The arguments are passed in the constructor's order: DataManager, RestDataPoster, Session,
    // ServerHandler, RealmFactory. Nothing is cached, so repeated calls give distinct interactors.
    return new MessageInteractor(
        dataManagerProvider.get(),
        restDataPosterProvider.get(),
        sessionProvider.get(),
        serverHandlerProvider.get(),
        realmFactoryProvider.get());
  }

  /**
   * Static counterpart of the constructor. None of the providers is called here.
   */
  public static Factory<MessageInteractor> create(
      Provider<DataManager> dataManagerProvider,
      Provider<RestDataPoster> restDataPosterProvider,
      Provider<Session> sessionProvider,
      Provider<ServerHandler> serverHandlerProvider,
      Provider<RealmFactory> realmFactoryProvider) {
    return new MessageInteractor_Factory(
        dataManagerProvider,
        restDataPosterProvider,
        sessionProvider,
        serverHandlerProvider,
        realmFactoryProvider);
  }
}
