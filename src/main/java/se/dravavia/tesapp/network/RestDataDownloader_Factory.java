/*
 * Creates RestDataDownloader instances for Dagger from six Providers, one per constructor
 * argument. The providers are kept by the constructor or by create, and each get call asks every
 * provider for its current value and builds a new RestDataDownloader from them. The arguments are
 * passed in constructor order, so that order must match the RestDataDownloader constructor.
 */
package se.dravavia.tesapp.network;

import dagger.internal.Factory;

import javax.inject.Provider;

import se.dravavia.tesapp.domain.CheckPermission;
import se.dravavia.tesapp.domain.MessageInteractor;
import se.dravavia.tesapp.managers.login.Session;
import se.dravavia.tesapp.managers.push.AlarmHandler;
import se.dravavia.tesapp.tesrest.ServerHandler;

public final class RestDataDownloader_Factory implements Factory<RestDataDownloader> {
  private final Provider<RestDataSaver> restDataSaverProvider;

  private final Provider<ServerHandler> actionHandlerProvider;

  private final Provider<CheckPermission> permProvider;

  private final Provider<MessageInteractor> messageInteractorProvider;

  private final Provider<Session> sessionProvider;

  private final Provider<AlarmHandler> alarmHandlerProvider;

  public RestDataDownloader_Factory(
      Provider<RestDataSaver> restDataSaverProvider,
      Provider<ServerHandler> actionHandlerProvider,
      Provider<CheckPermission> permProvider,
      Provider<MessageInteractor> messageInteractorProvider,
      Provider<Session> sessionProvider,
      Provider<AlarmHandler> alarmHandlerProvider) {
    this.restDataSaverProvider = restDataSaverProvider;
    this.actionHandlerProvider = actionHandlerProvider;
    this.permProvider = permProvider;
    this.messageInteractorProvider = messageInteractorProvider;
    this.sessionProvider = sessionProvider;
    this.alarmHandlerProvider = alarmHandlerProvider;
  }

  /**
   * Each call makes a new object; sharing one application-scoped instance depends on the component
   * that uses this factory, not on this method.
   */
  @Override
  public RestDataDownloader get() {
    return new RestDataDownloader(
        restDataSaverProvider.get(),
        actionHandlerProvider.get(),
        permProvider.get(),
        messageInteractorProvider.get(),
        sessionProvider.get(),
        alarmHandlerProvider.get());
  }

  /**
   * Static entry point for the component; it simply wraps the six providers in a new factory
   * without calling any of them.
   */
  public static Factory<RestDataDownloader> create(
      Provider<RestDataSaver> restDataSaverProvider,
      Provider<ServerHandler> actionHandlerProvider,
      Provider<CheckPermission> permProvider,
      Provider<MessageInteractor> messageInteractorProvider,
      Provider<Session> sessionProvider,
      Provider<AlarmHandler> alarmHandlerProvider) {
    return new RestDataDownloader_Factory(restDataSaverProvider, actionHandlerProvider, permProvider, messageInteractorProvider, sessionProvider, alarmHandlerProvider);
  }
}
