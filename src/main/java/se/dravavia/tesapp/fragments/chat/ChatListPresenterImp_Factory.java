/*
 * Builds a new ChatListPresenterImp on every get call. It pulls one data manager, one poster and
 * one downloader from its three providers and passes them to the presenter's constructor. create
 * only wraps the providers, and the factory keeps no instance of its own.
 */
package se.dravavia.tesapp.fragments.chat;

import dagger.internal.Factory;

import javax.inject.Provider;

import se.dravavia.tesapp.data.DataManager;
import se.dravavia.tesapp.network.RestDataDownloader;
import se.dravavia.tesapp.network.RestDataPoster;

public final class ChatListPresenterImp_Factory implements Factory<ChatListPresenterImp> {
  private final Provider<DataManager> mDataManagerProvider;

  private final Provider<RestDataPoster> mRestDataPosterProvider;

  private final Provider<RestDataDownloader> mRestDataDownloaderProvider;

  public ChatListPresenterImp_Factory(
      Provider<DataManager> mDataManagerProvider,
      Provider<RestDataPoster> mRestDataPosterProvider,
      Provider<RestDataDownloader> mRestDataDownloaderProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
    this.mRestDataPosterProvider = mRestDataPosterProvider;
    this.mRestDataDownloaderProvider = mRestDataDownloaderProvider;
  }

  /**
   * Providers are read in the constructor's parameter order: data manager, poster, downloader.
   */
  @Override
  public ChatListPresenterImp get() {
    return new ChatListPresenterImp(
        mDataManagerProvider.get(),
        mRestDataPosterProvider.get(),
        mRestDataDownloaderProvider.get());
  }

  public static Factory<ChatListPresenterImp> create(
      Provider<DataManager> mDataManagerProvider,
      Provider<RestDataPoster> mRestDataPosterProvider,
      Provider<RestDataDownloader> mRestDataDownloaderProvider) {
    return new ChatListPresenterImp_Factory(
        mDataManagerProvider, mRestDataPosterProvider, mRestDataDownloaderProvider);
  }
}
