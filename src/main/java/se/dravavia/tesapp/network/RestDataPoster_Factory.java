/*
 * Builds RestDataPoster objects for Dagger. It holds one Provider for each of the five constructor
 * dependencies. Each get() asks every provider for a value and passes the five values to a new
 * RestDataPoster. The static create method only wraps the same five providers in a new factory, so
 * a component can keep the factory and call get() whenever it needs an instance.
 */
package se.dravavia.tesapp.network;

import dagger.internal.Factory;

import javax.inject.Provider;

import se.dravavia.tesapp.data.ApplicationSettings;
import se.dravavia.tesapp.data.DataManager;
import se.dravavia.tesapp.managers.AlarmSoundRemoteManager;
import se.dravavia.tesapp.managers.login.Session;
import se.dravavia.tesapp.tesrest.ServerHandler;

public final class RestDataPoster_Factory implements Factory<RestDataPoster> {
  /**
   * The five providers are fixed at construction and never replaced, so one factory always draws
   * from the same sources.
   */
  private final Provider<Session> sessionProvider;

  private final Provider<ServerHandler> serverHandlerProvider;

  private final Provider<ApplicationSettings> applicationSettingsProvider;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<AlarmSoundRemoteManager> alarmSoundRemoteManagerProvider;

  public RestDataPoster_Factory(
      Provider<Session> sessionProvider,
      Provider<ServerHandler> serverHandlerProvider,
      Provider<ApplicationSettings> applicationSettingsProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<AlarmSoundRemoteManager> alarmSoundRemoteManagerProvider) {
    this.sessionProvider = sessionProvider;
    this.serverHandlerProvider = serverHandlerProvider;
    this.applicationSettingsProvider = applicationSettingsProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.alarmSoundRemoteManagerProvider = alarmSoundRemoteManagerProvider;
  }

  /**
   * Each call builds a new RestDataPoster. Whether two instances share a dependency depends on
   * what each provider returns, not on this factory.
   */
  @Override
  public RestDataPoster get() {
    // The argument order must match the RestDataPoster constructor: session, server handler,
    // settings, data manager, then alarm sound manager.
    return new RestDataPoster(
        sessionProvider.get(),
        serverHandlerProvider.get(),
        applicationSettingsProvider.get(),
        dataManagerProvider.get(),
        alarmSoundRemoteManagerProvider.get());
  }

  public static Factory<RestDataPoster> create(
      Provider<Session> sessionProvider,
      Provider<ServerHandler> serverHandlerProvider,
      Provider<ApplicationSettings> applicationSettingsProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<AlarmSoundRemoteManager> alarmSoundRemoteManagerProvider) {
    return new RestDataPoster_Factory(
        sessionProvider,
        serverHandlerProvider,
        applicationSettingsProvider,
        dataManagerProvider,
        alarmSoundRemoteManagerProvider);
  }
}
