/*
 * Creates ServiceInteractor instances for Dagger. The String provider supplies the
 * granted-services title that the constructor receives under the "GrantedServices" name, alongside
 * the data manager and application settings.
 */
package se.dravavia.tesapp.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

import se.dravavia.tesapp.data.ApplicationSettings;
import se.dravavia.tesapp.data.DataManager;

public final class ServiceInteractor_Factory implements Factory<ServiceInteractor> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<ApplicationSettings> applicationSettingsProvider;

  private final Provider<String> grantedServicesTitleProvider;

  public ServiceInteractor_Factory(
      Provider<DataManager> dataManagerProvider,
      Provider<ApplicationSettings> applicationSettingsProvider,
      Provider<String> grantedServicesTitleProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.applicationSettingsProvider = applicationSettingsProvider;
    this.grantedServicesTitleProvider = grantedServicesTitleProvider;
  }

  @Override
  public ServiceInteractor get() {
    // The providers are called again for every get(), so this factory itself caches nothing.
    return new ServiceInteractor(
        dataManagerProvider.get(),
        applicationSettingsProvider.get(),
        grantedServicesTitleProvider.get());
  }

  /**
   * Static entry point equivalent to calling the constructor.
   */
  public static Factory<ServiceInteractor> create(
      Provider<DataManager> dataManagerProvider,
      Provider<ApplicationSettings> applicationSettingsProvider,
      Provider<String> grantedServicesTitleProvider) {
    return new ServiceInteractor_Factory(
        dataManagerProvider, applicationSettingsProvider, grantedServicesTitleProvider);
  }
}
