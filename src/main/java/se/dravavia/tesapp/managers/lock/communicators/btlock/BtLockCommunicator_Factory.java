/*
 * Supplies BtLockCommunicator instances to Dagger. It holds a Provider for each of the four
 * constructor dependencies and resolves all of them each time get() runs.
 */
package se.dravavia.tesapp.managers.lock.communicators.btlock;

import dagger.internal.Factory;

import javax.inject.Provider;

import se.dravavia.tesapp.data.DataManager;
import se.dravavia.tesapp.managers.login.Session;
import se.dravavia.tesapp.network.RestDataDownloader;
import se.dravavia.tesapp.network.RestDataPoster;

public final class BtLockCommunicator_Factory implements Factory<BtLockCommunicator> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<RestDataPoster> restDataPosterProvider;

  private final Provider<RestDataDownloader> restDataDownloaderProvider;

  private final Provider<Session> sessionProvider;

  public BtLockCommunicator_Factory(
      Provider<DataManager> dataManagerProvider,
      Provider<RestDataPoster> restDataPosterProvider,
      Provider<RestDataDownloader> restDataDownloaderProvider,
      Provider<Session> sessionProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.restDataPosterProvider = restDataPosterProvider;
    this.restDataDownloaderProvider = restDataDownloaderProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public BtLockCommunicator get() {
    // Every call builds a new communicator. BtLockCommunicator keeps per-operation state such as
    // its key and worker thread, and this factory never shares one instance between callers.
    return new BtLockCommunicator(dataManagerProvider.get(), restDataPosterProvider.get(), restDataDownloaderProvider.get(), sessionProvider.get());
  }

  public static Factory<BtLockCommunicator> create(
      Provider<DataManager> dataManagerProvider,
      Provider<RestDataPoster> restDataPosterProvider,
      Provider<RestDataDownloader> restDataDownloaderProvider,
      Provider<Session> sessionProvider) {
    // Static helper, equivalent to calling the constructor with the same four providers.
    return new BtLockCommunicator_Factory(dataManagerProvider, restDataPosterProvider, restDataDownloaderProvider, sessionProvider);
  }
}
