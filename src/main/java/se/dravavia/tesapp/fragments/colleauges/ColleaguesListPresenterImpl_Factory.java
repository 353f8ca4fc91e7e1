/*
 * Builds ColleaguesListPresenterImpl instances for Dagger. It keeps one Provider per constructor
 * dependency, and each get call asks every provider for a value and passes them in the
 * constructor's order. The factory caches nothing, so each get returns a new presenter; whether
 * the dependencies are shared depends on the providers supplied.
 */
package se.dravavia.tesapp.fragments.colleauges;

import dagger.internal.Factory;

import javax.inject.Provider;

import se.dravavia.tesapp.data.DataManager;
import se.dravavia.tesapp.domain.CheckFeature;
import se.dravavia.tesapp.managers.login.Session;
import se.dravavia.tesapp.managers.navigator.Navigator;
import se.dravavia.tesapp.network.RestDataDownloader;
import se.dravavia.tesapp.utils.MainThread;

public final class ColleaguesListPresenterImpl_Factory
    implements Factory<ColleaguesListPresenterImpl> {
  /**
   * The providers match, one to one, the parameters of the presenter's constructor.
   */
  private final Provider<RestDataDownloader> restDataDownloaderProvider;

  private final Provider<Session> sessionProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<MainThread> mainThreadProvider;

  private final Provider<CheckFeature> checkFeatureProvider;

  public ColleaguesListPresenterImpl_Factory(
      Provider<RestDataDownloader> restDataDownloaderProvider,
      Provider<Session> sessionProvider,
      Provider<Navigator> navigatorProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<CheckFeature> checkFeatureProvider) {
    this.restDataDownloaderProvider = restDataDownloaderProvider;
    this.sessionProvider = sessionProvider;
    this.navigatorProvider = navigatorProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.mainThreadProvider = mainThreadProvider;
    this.checkFeatureProvider = checkFeatureProvider;
  }

  @Override
  public ColleaguesListPresenterImpl get() {
    // The arguments follow the constructor's order: downloader, session, navigator, data manager,
    // main thread, feature check. The types all differ, so a wrong order fails to compile.
    return new ColleaguesListPresenterImpl(
        restDataDownloaderProvider.get(),
        sessionProvider.get(),
        navigatorProvider.get(),
        dataManagerProvider.get(),
        mainThreadProvider.get(),
        checkFeatureProvider.get());
  }

  /**
   * Static entry point that does the same as the constructor but returns the factory as the
   * Factory interface.
   */
  public static Factory<ColleaguesListPresenterImpl> create(
      Provider<RestDataDownloader> restDataDownloaderProvider,
      Provider<Session> sessionProvider,
      Provider<Navigator> navigatorProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<CheckFeature> checkFeatureProvider) {
    return new ColleaguesListPresenterImpl_Factory(
        restDataDownloaderProvider,
        sessionProvider,
        navigatorProvider,
        dataManagerProvider,
        mainThreadProvider,
        checkFeatureProvider);
  }
}
