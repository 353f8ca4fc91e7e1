/*
 * Fills the three injected fields of a KeepAliveService from providers passed in at construction.
 * injectMembers asks each provider for a value in a fixed order (device manager, login manager,
 * session) and writes it straight into the service's fields, so those fields must be visible from
 * this package. The static inject methods each set one field and need no instance of this class.
 */
package se.dravavia.tesapp.background.services;

import dagger.MembersInjector;

import javax.inject.Provider;

import se.dravavia.tesapp.managers.device.DeviceManager;
import se.dravavia.tesapp.managers.login.LoginManager;
import se.dravavia.tesapp.managers.login.Session;

public final class KeepAliveService_MembersInjector implements MembersInjector<KeepAliveService> {
  private final Provider<DeviceManager> mDeviceManagerProvider;

  private final Provider<LoginManager> mLoginManagerProvider;

  private final Provider<Session> mSessionProvider;

  public KeepAliveService_MembersInjector(Provider<DeviceManager> mDeviceManagerProvider,
      Provider<LoginManager> mLoginManagerProvider, Provider<Session> mSessionProvider) {
    this.mDeviceManagerProvider = mDeviceManagerProvider;
    this.mLoginManagerProvider = mLoginManagerProvider;
    this.mSessionProvider = mSessionProvider;
  }

  public static MembersInjector<KeepAliveService> create(
      Provider<DeviceManager> mDeviceManagerProvider,
      Provider<LoginManager> mLoginManagerProvider, Provider<Session> mSessionProvider) {
    return new KeepAliveService_MembersInjector(
        mDeviceManagerProvider, mLoginManagerProvider, mSessionProvider);
  }

  /**
   * Calls get() on every provider each time it runs, so every injection takes whatever the
   * providers return at that moment, and a second call overwrites fields that were already set.
   */
  @Override
  public void injectMembers(KeepAliveService instance) {
    injectMDeviceManager(instance, mDeviceManagerProvider.get());
    injectMLoginManager(instance, mLoginManagerProvider.get());
    injectMSession(instance, mSessionProvider.get());
  }

  public static void injectMDeviceManager(
      KeepAliveService instance, DeviceManager mDeviceManager) {
    instance.mDeviceManager = mDeviceManager;
  }

  public static void injectMLoginManager(
      KeepAliveService instance, LoginManager mLoginManager) {
    instance.mLoginManager = mLoginManager;
  }

  public static void injectMSession(
      KeepAliveService instance, Session mSession) {
    instance.mSession = mSession;
  }
}
