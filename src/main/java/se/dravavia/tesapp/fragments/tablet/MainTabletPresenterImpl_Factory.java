/*
 * Supplies MainTabletPresenterImpl instances; each get builds a new presenter from the downloader
 * provider's current value, and create is a static shortcut for the constructor.
 */
package se.dravavia.tesapp.fragments.tablet;

import dagger.internal.Factory;

import javax.inject.Provider;

import se.dravavia.tesapp.network.RestDataDownloader;

public final class MainTabletPresenterImpl_Factory implements Factory<MainTabletPresenterImpl> {
  private final Provider<RestDataDownloader> restDataDownloaderProvider;

  public MainTabletPresenterImpl_Factory(
      Provider<RestDataDownloader> restDataDownloaderProvider) {
    this.restDataDownloaderProvider = restDataDownloaderProvider;
  }

  @Override
  public MainTabletPresenterImpl get() {
    return new MainTabletPresenterImpl(restDataDownloaderProvider.get());
  }

  public static Factory<MainTabletPresenterImpl> create(
      Provider<RestDataDownloader> restDataDownloaderProvider) {
    return new MainTabletPresenterImpl_Factory(restDataDownloaderProvider);
  }
}
