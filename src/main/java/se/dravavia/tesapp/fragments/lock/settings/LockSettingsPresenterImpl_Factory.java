/*
 * Creates LockSettingsPresenterImpl instances by drawing one value from each of five providers and
 * passing them to its constructor. The providers are stored when the factory is built and are not
 * read until get() is called. Each get() asks every provider again, so whether two presenters
 * share a DataManager, RestDataPoster, LockScanner, LockManager or RestDataDownloader depends on
 * how those providers are scoped, not on this class.
 */
package se.dravavia.tesapp.fragments.lock.settings;

import dagger.internal.Factory;

import javax.inject.Provider;

import se.dravavia.tesapp.data.DataManager;
import se.dravavia.tesapp.managers.lock.LockManager;
import se.dravavia.tesapp.managers.lock.LockScanner;
import se.dravavia.tesapp.network.RestDataDownloader;
import se.dravavia.tesapp.network.RestDataPoster;

public final class LockSettingsPresenterImpl_Factory
    implements Factory<LockSettingsPresenterImpl> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<RestDataPoster> restDataPosterProvider;

  private final Provider<LockScanner> lockScannerProvider;

  private final Provider<LockManager> lockManagerProvider;

  private final Provider<RestDataDownloader> restDataDownloaderProvider;

  public LockSettingsPresenterImpl_Factory(
      Provider<DataManager> dataManagerProvider,
      Provider<RestDataPoster> restDataPosterProvider,
      Provider<LockScanner> lockScannerProvider,
      Provider<LockManager> lockManagerProvider,
      Provider<RestDataDownloader> restDataDownloaderProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.restDataPosterProvider = restDataPosterProvider;
    this.lockScannerProvider = lockScannerProvider;
    this.lockManagerProvider = lockManagerProvider;
    this.restDataDownloaderProvider = restDataDownloaderProvider;
  }

  @Override
  public LockSettingsPresenterImpl get() {
    // Arguments follow the constructor's parameter order: data manager, poster, scanner, lock
    // manager, downloader. A new presenter is built on every call; nothing is cached here.
    return new LockSettingsPresenterImpl(dataManagerProvider.get(), restDataPosterProvider.get(), lockScannerProvider.get(), lockManagerProvider.get(), restDataDownloaderProvider.get());
  }

  /**
   * Static entry point that does the same as the constructor but returns the Factory interface
   * type, so callers do not depend on this concrete class.
   */
  public static Factory<LockSettingsPresenterImpl> create(
      Provider<DataManager> dataManagerProvider,
      Provider<RestDataPoster> restDataPosterProvider,
      Provider<LockScanner> lockScannerProvider,
      Provider<LockManager> lockManagerProvider,
      Provider<RestDataDownloader> restDataDownloaderProvider) {
    return new LockSettingsPresenterImpl_Factory(dataManagerProvider, restDataPosterProvider, lockScannerProvider, lockManagerProvider, restDataDownloaderProvider);
  }
}
