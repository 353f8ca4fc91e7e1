/*
 * Dagger factory that builds a VisitInteractor from four providers. The constructor stores the
 * providers. Each get() call takes one value from every provider and passes them to the
 * VisitInteractor constructor in the declared order. The static create method builds the same
 * factory as the public constructor.
 */
package se.dravavia.tesapp.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

import se.dravavia.tesapp.data.DataManager;
import se.dravavia.tesapp.network.RestDataPoster;

public final class VisitInteractor_Factory implements Factory<VisitInteractor> {
  private final Provider<CheckPermission> permProvider;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<WorkShiftInteractor> workShiftInteractorProvider;

  private final Provider<RestDataPoster> restDataPosterProvider;

  public VisitInteractor_Factory(
      Provider<CheckPermission> permProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<WorkShiftInteractor> workShiftInteractorProvider,
      Provider<RestDataPoster> restDataPosterProvider) {
    this.permProvider = permProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.workShiftInteractorProvider = workShiftInteractorProvider;
    this.restDataPosterProvider = restDataPosterProvider;
  }

  @Override
  public VisitInteractor get() {
    // Providers are asked again on every get(), so whether callers share dependency instances
    // depends on how each provider is scoped. This factory keeps no instance of its own.
    return new VisitInteractor(
        permProvider.get(),
        dataManagerProvider.get(),
        workShiftInteractorProvider.get(),
        restDataPosterProvider.get());
  }

  /**
   * Returns the same factory the public constructor would build. It holds no cached
   * VisitInteractor.
   */
  public static Factory<VisitInteractor> create(
      Provider<CheckPermission> permProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<WorkShiftInteractor> workShiftInteractorProvider,
      Provider<RestDataPoster> restDataPosterProvider) {
    return new VisitInteractor_Factory(
        permProvider, dataManagerProvider, workShiftInteractorProvider, restDataPosterProvider);
  }
}
