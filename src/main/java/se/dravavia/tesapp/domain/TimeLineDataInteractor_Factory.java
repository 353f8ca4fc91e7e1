/*
 * Creates TimeLineDataInteractor instances for Dagger from a single downloader provider. A new
 * instance is built on every get(), and this factory itself does no caching.
 */
package se.dravavia.tesapp.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

import se.dravavia.tesapp.network.RestDataDownloader;

public final class TimeLineDataInteractor_Factory implements Factory<TimeLineDataInteractor> {
  private final Provider<RestDataDownloader> restDataDownloaderProvider;

  public TimeLineDataInteractor_Factory(Provider<RestDataDownloader> restDataDownloaderProvider) {
    this.restDataDownloaderProvider = restDataDownloaderProvider;
  }

  @Override
  public TimeLineDataInteractor get() {
    return new TimeLineDataInteractor(restDataDownloaderProvider.get());
  }

  public static Factory<TimeLineDataInteractor> create(
      Provider<RestDataDownloader> restDataDownloaderProvider) {
    return new TimeLineDataInteractor_Factory(restDataDownloaderProvider);
  }
}
