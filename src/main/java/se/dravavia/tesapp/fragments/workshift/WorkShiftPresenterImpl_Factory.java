/*
 * Dagger factory that creates a WorkShiftPresenterImpl from the WorkShiftInteractor its provider
 * supplies.
 */
package se.dravavia.tesapp.fragments.workshift;

import dagger.internal.Factory;

import javax.inject.Provider;

import se.dravavia.tesapp.domain.WorkShiftInteractor;

public final class WorkShiftPresenterImpl_Factory implements Factory<WorkShiftPresenterImpl> {
  private final Provider<WorkShiftInteractor> workShiftInteractorProvider;

  public WorkShiftPresenterImpl_Factory(
      Provider<WorkShiftInteractor> workShiftInteractorProvider) {
    this.workShiftInteractorProvider = workShiftInteractorProvider;
  }

  @Override
  public WorkShiftPresenterImpl get() {
    // Each get call constructs a new presenter; this factory keeps no instance between calls.
    return new WorkShiftPresenterImpl(workShiftInteractorProvider.get());
  }

  /**
   * Static entry point matching the constructor.
   */
  public static Factory<WorkShiftPresenterImpl> create(
      Provider<WorkShiftInteractor> workShiftInteractorProvider) {
    return new WorkShiftPresenterImpl_Factory(workShiftInteractorProvider);
  }
}
