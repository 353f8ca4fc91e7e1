/*
 * Dagger factory for LssWorkShiftInteractor. Each get() reads the DataManager, Session and
 * RestDataPoster providers and constructs a new interactor, with nothing cached. create() wraps
 * the three providers.
 */
package se.dravavia.tesapp.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

import se.dravavia.tesapp.data.DataManager;
import se.dravavia.tesapp.managers.login.Session;
import se.dravavia.tesapp.network.RestDataPoster;

public final class LssWorkShiftInteractor_Factory implements Factory<LssWorkShiftInteractor> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<Session> sessionProvider;

  private final Provider<RestDataPoster> restDataPosterProvider;

  public LssWorkShiftInteractor_Factory(
      Provider<DataManager> dataManagerProvider,
      Provider<Session> sessionProvider,
      Provider<RestDataPoster> restDataPosterProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.sessionProvider = sessionProvider;
    this.restDataPosterProvider = restDataPosterProvider;
  }

  @Override
  public LssWorkShiftInteractor get() {
    // The arguments follow the constructor's parameter order.
    return new LssWorkShiftInteractor(
        dataManagerProvider.get(), sessionProvider.get(), restDataPosterProvider.get());
  }

  /**
   * Static counterpart of the constructor. It stores the providers without calling them, so
   * nothing is built until get().
   */
  public static Factory<LssWorkShiftInteractor> create(
      Provider<DataManager> dataManagerProvider,
      Provider<Session> sessionProvider,
      Provider<RestDataPoster> restDataPosterProvider) {
    return new LssWorkShiftInteractor_Factory(
        dataManagerProvider, sessionProvider, restDataPosterProvider);
  }
}
