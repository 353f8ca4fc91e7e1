/*
 * Dagger Factory that builds LoginSettingsPresenterImpl from four providers, one for each
 * constructor argument. The providers are stored at construction and queried only when get is
 * called.
 */
package se.dravavia.tesapp.fragments.login;

import dagger.internal.Factory;

import javax.inject.Provider;

import se.dravavia.tesapp.data.ApplicationSettings;
import se.dravavia.tesapp.managers.device.DeviceManager;
import se.dravavia.tesapp.managers.navigator.Navigator;
import se.dravavia.tesapp.tesrest.ServerHandler;

public final class LoginSettingsPresenterImpl_Factory implements Factory<LoginSettingsPresenterImpl> {
	/**
	 * Providers are kept unresolved, so each dependency is fetched afresh on every get.
	 */
	private final Provider<ApplicationSettings> appSettingsProvider;
	private final Provider<Navigator> navigatorProvider;
	private final Provider<ServerHandler> serverHandlerProvider;
	private final Provider<DeviceManager> deviceManagerProvider;

	public LoginSettingsPresenterImpl_Factory(Provider<ApplicationSettings> appSettingsProvider, Provider<Navigator>
			navigatorProvider, Provider<ServerHandler> serverHandlerProvider, Provider<DeviceManager> deviceManagerProvider) {
		 this.appSettingsProvider = appSettingsProvider;
		 this.navigatorProvider = navigatorProvider;
		 this.serverHandlerProvider = serverHandlerProvider;
		 this.deviceManagerProvider = deviceManagerProvider;
	}

	/**
	 * Each call creates a new presenter, taking each dependency from its provider at that moment
	 * in constructor order.
	 */
	@Override public LoginSettingsPresenterImpl get() {
		return new LoginSettingsPresenterImpl(appSettingsProvider.get(), navigatorProvider.get(),
				serverHandlerProvider.get(), deviceManagerProvider.get());
	}

	/**
	 * Static entry point that wraps the providers in a new factory.
	 */
	public static Factory<LoginSettingsPresenterImpl> create(Provider<ApplicationSettings> appSettingsProvider, Provider<Navigator> navigatorProvider, Provider<ServerHandler> serverHandlerProvider, Provider<DeviceManager> deviceManagerProvider) {
		return new LoginSettingsPresenterImpl_Factory(appSettingsProvider, navigatorProvider, serverHandlerProvider, deviceManagerProvider);
	}
}
