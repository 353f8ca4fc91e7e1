/*
 * Creates a new LoginPresenterImpl each time Dagger asks for one, filling its ten constructor
 * arguments from ten injected providers. The providers are stored once at construction and are
 * read only inside get(). Whether two presenters share a collaborator depends on how each provider
 * is scoped; this factory asks every provider afresh on every call.
 */
package se.dravavia.tesapp.fragments.login;

import dagger.internal.Factory;

import javax.inject.Provider;

import se.dravavia.tesapp.data.DataManager;
import se.dravavia.tesapp.domain.CheckFeature;
import se.dravavia.tesapp.domain.CheckPermission;
import se.dravavia.tesapp.managers.btle.BeaconManager;
import se.dravavia.tesapp.managers.login.LoginManager;
import se.dravavia.tesapp.managers.login.Session;
import se.dravavia.tesapp.managers.login.VisitReminder;
import se.dravavia.tesapp.managers.navigator.Navigator;
import se.dravavia.tesapp.network.RestDataPoster;
import se.dravavia.tesapp.utils.MainThread;

/**
 * Holds one provider per LoginPresenterImpl constructor parameter, so the presenter is built
 * lazily and not when the graph is assembled.
 */
public final class LoginPresenterImpl_Factory implements Factory<LoginPresenterImpl> {
  private final Provider<LoginManager> loginManagerProvider;

  private final Provider<Session> sessionProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<MainThread> mainThreadProvider;

  private final Provider<RestDataPoster> restDataPosterProvider;

  private final Provider<BeaconManager> beaconManagerProvider;

  private final Provider<CheckFeature> checkFeatureProvider;

  private final Provider<CheckPermission> permProvider;

  private final Provider<VisitReminder> visitReminderProvider;

  /**
   * Stores the providers without calling them, so building the factory creates no dependencies and
   * raises no errors from them.
   */
  public LoginPresenterImpl_Factory(Provider<LoginManager> loginManagerProvider,
      Provider<Session> sessionProvider,
      Provider<Navigator> navigatorProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<RestDataPoster> restDataPosterProvider,
      Provider<BeaconManager> beaconManagerProvider,
      Provider<CheckFeature> checkFeatureProvider,
      Provider<CheckPermission> permProvider,
      Provider<VisitReminder> visitReminderProvider) {
    this.loginManagerProvider = loginManagerProvider;
    this.sessionProvider = sessionProvider;
    this.navigatorProvider = navigatorProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.mainThreadProvider = mainThreadProvider;
    this.restDataPosterProvider = restDataPosterProvider;
    this.beaconManagerProvider = beaconManagerProvider;
    this.checkFeatureProvider = checkFeatureProvider;
    this.permProvider = permProvider;
    this.visitReminderProvider = visitReminderProvider;
  }

  @Override
  public LoginPresenterImpl get() {
    // Arguments are passed by position, so their order must match the LoginPresenterImpl
    // constructor parameter order exactly. Swapping two providers of different types would fail to
    // compile, but the order is still the only link between each provider and its parameter.
    return new LoginPresenterImpl(loginManagerProvider.get(), sessionProvider.get(), navigatorProvider.get(), dataManagerProvider.get(), mainThreadProvider.get(), restDataPosterProvider.get(), beaconManagerProvider.get(), checkFeatureProvider.get(), permProvider.get(), visitReminderProvider.get());
  }

  /**
   * Static entry point the component uses to build this factory; it only forwards the same ten
   * providers to the constructor.
   */
  public static Factory<LoginPresenterImpl> create(Provider<LoginManager> loginManagerProvider,
      Provider<Session> sessionProvider,
      Provider<Navigator> navigatorProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<RestDataPoster> restDataPosterProvider,
      Provider<BeaconManager> beaconManagerProvider,
      Provider<CheckFeature> checkFeatureProvider,
      Provider<CheckPermission> permProvider,
      Provider<VisitReminder> visitReminderProvider) {
    return new LoginPresenterImpl_Factory(loginManagerProvider, sessionProvider, navigatorProvider, dataManagerProvider, mainThreadProvider, restDataPosterProvider, beaconManagerProvider, checkFeatureProvider, permProvider, visitReminderProvider);
  }
}
