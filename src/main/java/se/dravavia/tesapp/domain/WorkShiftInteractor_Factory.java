/*
 * Dagger factory for WorkShiftInteractor. It keeps providers for DataManager, CheckFeature and
 * RestDataPoster. On each get() it takes one value from each and passes them to the
 * WorkShiftInteractor constructor in that order. The static create method builds the same factory
 * as the constructor.
 */
package se.dravavia.tesapp.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

import se.dravavia.tesapp.data.DataManager;
import se.dravavia.tesapp.network.RestDataPoster;

public final class WorkShiftInteractor_Factory implements Factory<WorkShiftInteractor> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<CheckFeature> featureProvider;

  private final Provider<RestDataPoster> restDataPosterProvider;

  public WorkShiftInteractor_Factory(
      Provider<DataManager> dataManagerProvider,
      Provider<CheckFeature> featureProvider,
      Provider<RestDataPoster> restDataPosterProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.featureProvider = featureProvider;
    this.restDataPosterProvider = restDataPosterProvider;
  }

  @Override
  public WorkShiftInteractor get() {
    // Argument order must match the constructor: data manager, then feature check, then poster. A
    // new interactor is built on every call.
    return new WorkShiftInteractor(
        dataManagerProvider.get(), featureProvider.get(), restDataPosterProvider.get());
  }

  public static Factory<WorkShiftInteractor> create(
      Provider<DataManager> dataManagerProvider,
      Provider<CheckFeature> featureProvider,
      Provider<RestDataPoster> restDataPosterProvider) {
    return new WorkShiftInteractor_Factory(
        dataManagerProvider, featureProvider, restDataPosterProvider);
  }
}
