/*
 * Builds a new AlarmLogPresenterImpl on every get call, taking the downloader, data manager and
 * main-thread helper from their providers at that moment. create and the constructor only store
 * the providers, so nothing is resolved until get runs.
 */
package se.dravavia.tesapp.fragments.alarm.log;

import dagger.internal.Factory;

import javax.inject.Provider;

import se.dravavia.tesapp.data.DataManager;
import se.dravavia.tesapp.network.RestDataDownloader;
import se.dravavia.tesapp.utils.MainThread;

public final class AlarmLogPresenterImpl_Factory implements Factory<AlarmLogPresenterImpl> {
  private final Provider<RestDataDownloader> restDataDownloaderProvider;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<MainThread> mainThreadProvider;

  public AlarmLogPresenterImpl_Factory(
      Provider<RestDataDownloader> restDataDownloaderProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<MainThread> mainThreadProvider) {
    this.restDataDownloaderProvider = restDataDownloaderProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.mainThreadProvider = mainThreadProvider;
  }

  @Override
  public AlarmLogPresenterImpl get() {
    // Arguments follow the presenter constructor's order: downloader, data manager, then main
    // thread.
    return new AlarmLogPresenterImpl(
        restDataDownloaderProvider.get(), dataManagerProvider.get(), mainThreadProvider.get());
  }

  public static Factory<AlarmLogPresenterImpl> create(
      Provider<RestDataDownloader> restDataDownloaderProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<MainThread> mainThreadProvider) {
    return new AlarmLogPresenterImpl_Factory(
        restDataDownloaderProvider, dataManagerProvider, mainThreadProvider);
  }
}
