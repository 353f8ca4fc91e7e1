/*
 * Dagger factory for DepartmentData. Each get() reads the three providers and constructs a new
 * instance, with nothing cached here, so keeping a single application-scoped instance is left to
 * whatever holds this factory. create() only stores the providers.
 */
package se.dravavia.tesapp.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

import se.dravavia.tesapp.data.DataManager;
import se.dravavia.tesapp.network.RestDataDownloader;

public final class DepartmentData_Factory implements Factory<DepartmentData> {
  private final Provider<RestDataDownloader> restDataDownloaderProvider;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<TimeLineDataInteractor> timeLineDataInteractorProvider;

  public DepartmentData_Factory(
      Provider<RestDataDownloader> restDataDownloaderProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<TimeLineDataInteractor> timeLineDataInteractorProvider) {
    this.restDataDownloaderProvider = restDataDownloaderProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.timeLineDataInteractorProvider = timeLineDataInteractorProvider;
  }

  @Override
  public DepartmentData get() {
    // The providers are read on every call, in the order of the constructor's parameters.
    return new DepartmentData(
        restDataDownloaderProvider.get(),
        dataManagerProvider.get(),
        timeLineDataInteractorProvider.get());
  }

  /**
   * Static counterpart of the constructor. It keeps the providers without calling them, so nothing
   * is built until get().
   */
  public static Factory<DepartmentData> create(
      Provider<RestDataDownloader> restDataDownloaderProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<TimeLineDataInteractor> timeLineDataInteractorProvider) {
    return new DepartmentData_Factory(
        restDataDownloaderProvider, dataManagerProvider, timeLineDataInteractorProvider);
  }
}
