/*
 * Dagger-style factory that builds an AceLockCommunicator from five injected providers. It
 * resolves each dependency only when get() is called, not when the factory is constructed.
 */
package se.dravavia.tesapp.managers.lock.communicators.acelock;

import dagger.internal.Factory;

import javax.inject.Provider;

import se.dravavia.android.acelock.AceManager;
import se.dravavia.tesapp.data.DataManager;
import se.dravavia.tesapp.managers.login.Session;
import se.dravavia.tesapp.network.RestDataPoster;
import se.dravavia.tesapp.utils.MainThread;

/**
 * Holds providers, not instances, so each dependency is looked up afresh whenever a communicator
 * is built.
 */
public final class AceLockCommunicator_Factory implements Factory<AceLockCommunicator> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<RestDataPoster> restDataPosterProvider;

  private final Provider<AceManager> aceManagerProvider;

  private final Provider<MainThread> mainThreadProvider;

  private final Provider<Session> sessionProvider;

  public AceLockCommunicator_Factory(
    Provider<DataManager> dataManagerProvider,
    Provider<RestDataPoster> restDataPosterProvider,
    Provider<AceManager> aceManagerProvider,
    Provider<MainThread> mainThreadProvider,
    Provider<Session> sessionProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.restDataPosterProvider = restDataPosterProvider;
    this.aceManagerProvider = aceManagerProvider;
    this.mainThreadProvider = mainThreadProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public AceLockCommunicator get() {
    // Each call creates a new communicator and calls get() on every provider once. Whether those
    // dependencies are shared depends on how each provider is scoped.
    return new AceLockCommunicator(
        dataManagerProvider.get(),
        restDataPosterProvider.get(),
        aceManagerProvider.get(),
        mainThreadProvider.get(),
        sessionProvider.get());
  }

  /**
   * Static entry point used by generated wiring; it just wraps the five providers in a new
   * factory.
   */
  public static Factory<AceLockCommunicator> create(
      Provider<DataManager> dataManagerProvider,
      Provider<RestDataPoster> restDataPosterProvider,
      Provider<AceManager> aceManagerProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<Session> sessionProvider) {  
    return new AceLockCommunicator_Factory(
        dataManagerProvider, restDataPosterProvider, aceManagerProvider, mainThreadProvider, sessionProvider);
  }
}
