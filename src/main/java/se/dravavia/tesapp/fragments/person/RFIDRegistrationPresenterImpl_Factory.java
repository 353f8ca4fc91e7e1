/*
 * Builds RFIDRegistrationPresenterImpl instances for dependency injection. On every get() it
 * resolves a DataManager and a RestDataPoster from its two providers and passes them to the
 * presenter's @Inject constructor.
 */
package se.dravavia.tesapp.fragments.person;

import dagger.internal.Factory;

import javax.inject.Provider;

import se.dravavia.tesapp.data.DataManager;
import se.dravavia.tesapp.network.RestDataPoster;

public final class RFIDRegistrationPresenterImpl_Factory implements Factory<RFIDRegistrationPresenterImpl> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<RestDataPoster> restDataPosterProvider;

  public RFIDRegistrationPresenterImpl_Factory(
      Provider<DataManager> dataManagerProvider,
      Provider<RestDataPoster> restDataPosterProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.restDataPosterProvider = restDataPosterProvider;
  }

  @Override
  public RFIDRegistrationPresenterImpl get() {
    // Each call creates a new presenter; this factory keeps no instance of its own.
    return new RFIDRegistrationPresenterImpl(dataManagerProvider.get(), restDataPosterProvider.get());
  }

  /**
   * Same result as calling the constructor, offered as a static entry point.
   */
  public static Factory<RFIDRegistrationPresenterImpl> create(Provider<DataManager> dataManagerProvider,
      Provider<RestDataPoster> restDataPosterProvider) {
    return new RFIDRegistrationPresenterImpl_Factory(dataManagerProvider, restDataPosterProvider);
  }
}
