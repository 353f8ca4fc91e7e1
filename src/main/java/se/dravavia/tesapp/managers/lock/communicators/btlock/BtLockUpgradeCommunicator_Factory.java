/*
 * Dagger factory for BtLockUpgradeCommunicator. It holds four providers, and on each get call it
 * pulls one value from each and passes them to the injected constructor. The static create method
 * only wraps the providers; no communicator is built until get runs.
 */
package se.dravavia.tesapp.managers.lock.communicators.btlock;

import dagger.internal.Factory;

import javax.inject.Provider;

import se.dravavia.tesapp.data.DataManager;
import se.dravavia.tesapp.managers.login.Session;
import se.dravavia.tesapp.network.RestDataDownloader;
import se.dravavia.tesapp.network.RestDataPoster;

public final class BtLockUpgradeCommunicator_Factory implements Factory<BtLockUpgradeCommunicator> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<RestDataPoster> restDataPosterProvider;

  private final Provider<RestDataDownloader> restDataDownloaderProvider;

  private final Provider<Session> sessionProvider;

  public BtLockUpgradeCommunicator_Factory(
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
  public BtLockUpgradeCommunicator get() {
    // Providers are read in constructor order (DataManager, RestDataPoster, RestDataDownloader,
    // Session), and each call yields a separate communicator. The first two go to the base class.
    return new BtLockUpgradeCommunicator(
        dataManagerProvider.get(),
        restDataPosterProvider.get(),
        restDataDownloaderProvider.get(),
        sessionProvider.get());
  }

  public static Factory<BtLockUpgradeCommunicator> create(
      Provider<DataManager> dataManagerProvider,
      Provider<RestDataPoster> restDataPosterProvider,
      Provider<RestDataDownloader> restDataDownloaderProvider,
      Provider<Session> sessionProvider) {
    // Returned as the Dagger Factory interface, so callers depend only on get.
    return new BtLockUpgradeCommunicator_Factory(
        dataManagerProvider,
        restDataPosterProvider,
        restDataDownloaderProvider,
        sessionProvider);
  }
}
