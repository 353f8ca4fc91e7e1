/*
 * Writes LoginManager and ApplicationSettings into a BootReceiver's package-visible fields. create
 * pairs the two providers into one injector; injectMembers fetches one value from each provider
 * per call, login manager first, and the two static methods set either field alone from a value
 * already in hand. Injection happens on an existing receiver, so the receiver must trigger it
 * before touching these fields.
 */
package se.dravavia.tesapp.background.receivers;

import dagger.MembersInjector;

import javax.inject.Provider;

import se.dravavia.tesapp.data.ApplicationSettings;
import se.dravavia.tesapp.managers.login.LoginManager;

public final class BootReceiver_MembersInjector implements MembersInjector<BootReceiver> {
  
  private final Provider<LoginManager> mLoginManagerProvider;
  
  private final Provider<ApplicationSettings> mApplicationSettingsProvider;
  
  public BootReceiver_MembersInjector(Provider<LoginManager> mLoginManagerProvider, Provider<ApplicationSettings> mApplicationSettingsProvider) {  
    this.mLoginManagerProvider = mLoginManagerProvider;
    this.mApplicationSettingsProvider = mApplicationSettingsProvider;
  }

  public static MembersInjector<BootReceiver> create(Provider<LoginManager> mLoginManagerProvider, Provider<ApplicationSettings> mApplicationSettingsProvider) {  
      return new BootReceiver_MembersInjector(mLoginManagerProvider, mApplicationSettingsProvider);
  }

  @Override
  public void injectMembers(BootReceiver instance) {
    // If the first provider throws, neither field changes; if the second throws, only the login
    // manager has been replaced.
    instance.mLoginManager = mLoginManagerProvider.get();
    instance.mApplicationSettings = mApplicationSettingsProvider.get();
  }
  
  /**
   * Sets only the login manager; the settings field keeps whatever it held.
   */
  public static void injectMLoginManager(BootReceiver instance, LoginManager mLoginManager) {
    instance.mLoginManager = mLoginManager;
  }
  
  public static void injectMApplicationSettings(BootReceiver instance, ApplicationSettings mApplicationSettings) {
    instance.mApplicationSettings = mApplicationSettings;
  }
}
