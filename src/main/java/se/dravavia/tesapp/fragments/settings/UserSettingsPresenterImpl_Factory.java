/*
 * Builds UserSettingsPresenterImpl instances for Dagger from seven providers, one for each
 * constructor argument. create wraps the providers in a factory. Each get call asks every provider
 * for a value and passes them to a new presenter, so two calls give two separate presenters unless
 * the injection setup caches the result.
 */
package se.dravavia.tesapp.fragments.settings;

import dagger.internal.Factory;

import javax.inject.Provider;

import se.dravavia.tesapp.data.ApplicationSettings;
import se.dravavia.tesapp.data.DataManager;
import se.dravavia.tesapp.domain.CheckFeature;
import se.dravavia.tesapp.domain.CheckPermission;
import se.dravavia.tesapp.managers.login.Session;
import se.dravavia.tesapp.managers.navigator.Navigator;
import se.dravavia.tesapp.network.RestDataPoster;

public final class UserSettingsPresenterImpl_Factory implements Factory<UserSettingsPresenterImpl> {
  private final Provider<ApplicationSettings> applicationSettingsProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<Session> sessionProvider;

  private final Provider<CheckPermission> permProvider;

  private final Provider<DataManager> dataMangerProvider;

  private final Provider<RestDataPoster> restDataPosterProvider;

  private final Provider<CheckFeature> featureProvider;

  /**
   * Keeps the providers rather than their values, so no dependency is resolved until get is
   * called.
   */
  public UserSettingsPresenterImpl_Factory(
      Provider<ApplicationSettings> applicationSettingsProvider,
      Provider<Navigator> navigatorProvider,
      Provider<Session> sessionProvider,
      Provider<CheckPermission> permProvider,
      Provider<DataManager> dataMangerProvider,
      Provider<RestDataPoster> restDataPosterProvider,
      Provider<CheckFeature> featureProvider) {
    this.applicationSettingsProvider = applicationSettingsProvider;
    this.navigatorProvider = navigatorProvider;
    this.sessionProvider = sessionProvider;
    this.permProvider = permProvider;
    this.dataMangerProvider = dataMangerProvider;
    this.restDataPosterProvider = restDataPosterProvider;
    this.featureProvider = featureProvider;
  }

  @Override
  public UserSettingsPresenterImpl get() {
    // Arguments follow the presenter constructor order: settings, navigator, session, permission
    // check, data manager, poster, feature. All seven types differ, so a wrong order fails to
    // compile and values cannot be mixed up.
    return new UserSettingsPresenterImpl(
        applicationSettingsProvider.get(),
        navigatorProvider.get(),
        sessionProvider.get(),
        permProvider.get(),
        dataMangerProvider.get(),
        restDataPosterProvider.get(),
        featureProvider.get());
  }

  /**
   * Static entry point that does the same as the constructor and returns the result typed as the
   * Factory interface.
   */
  public static Factory<UserSettingsPresenterImpl> create(
      Provider<ApplicationSettings> applicationSettingsProvider,
      Provider<Navigator> navigatorProvider,
      Provider<Session> sessionProvider,
      Provider<CheckPermission> permProvider,
      Provider<DataManager> dataMangerProvider,
      Provider<RestDataPoster> restDataPosterProvider,
      Provider<CheckFeature> featureProvider) {
    return new UserSettingsPresenterImpl_Factory(
        applicationSettingsProvider,
        navigatorProvider,
        sessionProvider,
        permProvider,
        dataMangerProvider,
        restDataPosterProvider,
        featureProvider);
  }
}
