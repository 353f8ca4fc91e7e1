/*
 * Injects the session, application settings and server handler into an
 * AppRegistrationIntentService. The constructor or create keeps the three providers. injectMembers
 * calls each provider's get and assigns the result to the field of the same name, while each
 * static setter writes a single field from a value the caller supplies.
 */
package se.dravavia.tesapp.background.services;

import dagger.MembersInjector;

import javax.inject.Provider;

import se.dravavia.tesapp.data.ApplicationSettings;
import se.dravavia.tesapp.managers.login.Session;
import se.dravavia.tesapp.tesrest.ServerHandler;

public final class AppRegistrationIntentService_MembersInjector implements MembersInjector<AppRegistrationIntentService> {
  private final Provider<Session> mSessionProvider;

  private final Provider<ApplicationSettings> mApplicationSettingsProvider;

  private final Provider<ServerHandler> mServerHandlerProvider;

  public AppRegistrationIntentService_MembersInjector(
      Provider<Session> mSessionProvider,
      Provider<ApplicationSettings> mApplicationSettingsProvider,
      Provider<ServerHandler> mServerHandlerProvider) {
    this.mSessionProvider = mSessionProvider;
    this.mApplicationSettingsProvider = mApplicationSettingsProvider;
    this.mServerHandlerProvider = mServerHandlerProvider;
  }

  public static MembersInjector<AppRegistrationIntentService> create(
      Provider<Session> mSessionProvider,
      Provider<ApplicationSettings> mApplicationSettingsProvider,
      Provider<ServerHandler> mServerHandlerProvider) {
    return new AppRegistrationIntentService_MembersInjector(
        mSessionProvider, mApplicationSettingsProvider, mServerHandlerProvider);
  }

  /**
   * Queries every provider anew on each call, so the objects received depend on the providers'
   * scoping. A provider that throws leaves the later fields unset.
   */
  @Override
  public void injectMembers(AppRegistrationIntentService instance) {
    instance.mSession = mSessionProvider.get();
    instance.mApplicationSettings = mApplicationSettingsProvider.get();
    instance.mServerHandler = mServerHandlerProvider.get();
  }

  /**
   * These setters skip the providers and overwrite whatever the field held.
   */
  public static void injectMSession(
      AppRegistrationIntentService instance, Session mSession) {
    instance.mSession = mSession;
  }

  public static void injectMApplicationSettings(
      AppRegistrationIntentService instance,
      ApplicationSettings mApplicationSettings) {
    instance.mApplicationSettings = mApplicationSettings;
  }

  public static void injectMServerHandler(
      AppRegistrationIntentService instance, ServerHandler mServerHandler) {
    instance.mServerHandler = mServerHandler;
  }
}
