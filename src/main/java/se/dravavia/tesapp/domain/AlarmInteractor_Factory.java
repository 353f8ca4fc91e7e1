/*
 * Dagger Factory for AlarmInteractor. It holds one provider per constructor argument and builds a
 * new interactor on each get().
 */
package se.dravavia.tesapp.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

import se.dravavia.tesapp.data.DataManager;
import se.dravavia.tesapp.network.RestDataPoster;

public final class AlarmInteractor_Factory implements Factory<AlarmInteractor> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<CheckPermission> permProvider;

  private final Provider<RestDataPoster> restDataPosterProvider;

  private final Provider<CheckFeature> featureProvider;

  public AlarmInteractor_Factory(
      Provider<DataManager> dataManagerProvider,
      Provider<CheckPermission> permProvider,
      Provider<RestDataPoster> restDataPosterProvider,
      Provider<CheckFeature> featureProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.permProvider = permProvider;
    this.restDataPosterProvider = restDataPosterProvider;
    this.featureProvider = featureProvider;
  }

  /**
   * Each call asks all four providers again. Whether the dependencies are shared instances depends
   * on those providers, not on this class. The argument order must match the constructor.
   */
  @Override
  public AlarmInteractor get() {
    return new AlarmInteractor(
        dataManagerProvider.get(),
        permProvider.get(),
        restDataPosterProvider.get(),
        featureProvider.get());
  }

  /**
   * Static entry point that wraps the given providers. No provider is called until get().
   */
  public static Factory<AlarmInteractor> create(
      Provider<DataManager> dataManagerProvider,
      Provider<CheckPermission> permProvider,
      Provider<RestDataPoster> restDataPosterProvider,
      Provider<CheckFeature> featureProvider) {
    return new AlarmInteractor_Factory(
        dataManagerProvider, permProvider, restDataPosterProvider, featureProvider);
  }
}
