/*
 * Builds DownloadAppPresenterImpl instances for injection. It fetches a navigator and a login
 * manager from their providers on every get call, so each call yields a new presenter.
 */
package se.dravavia.tesapp.fragments.login;

import dagger.internal.Factory;

import javax.inject.Provider;

import se.dravavia.tesapp.managers.login.LoginManager;
import se.dravavia.tesapp.managers.navigator.Navigator;

public final class DownloadAppPresenterImpl_Factory implements Factory<DownloadAppPresenterImpl> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<LoginManager> loginManagerProvider;

  public DownloadAppPresenterImpl_Factory(
      Provider<Navigator> navigatorProvider, Provider<LoginManager> loginManagerProvider) {
    this.navigatorProvider = navigatorProvider;
    this.loginManagerProvider = loginManagerProvider;
  }

  @Override
  public DownloadAppPresenterImpl get() {
    return new DownloadAppPresenterImpl(navigatorProvider.get(), loginManagerProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor; it only stores the providers and creates
   * nothing yet.
   */
  public static Factory<DownloadAppPresenterImpl> create(
      Provider<Navigator> navigatorProvider, Provider<LoginManager> loginManagerProvider) {
    return new DownloadAppPresenterImpl_Factory(navigatorProvider, loginManagerProvider);
  }
}
