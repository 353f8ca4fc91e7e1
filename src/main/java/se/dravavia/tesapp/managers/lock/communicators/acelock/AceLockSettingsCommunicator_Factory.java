/*
 * Dagger-style factory that builds an AceLockSettingsCommunicator from a DataManager provider and
 * an AceManager provider, which it resolves only when get() is called.
 */
package se.dravavia.tesapp.managers.lock.communicators.acelock;

import dagger.internal.Factory;

import javax.inject.Provider;

import se.dravavia.android.acelock.AceManager;
import se.dravavia.tesapp.data.DataManager;

public final class AceLockSettingsCommunicator_Factory implements Factory<AceLockSettingsCommunicator> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<AceManager> aceManagerProvider;

  public AceLockSettingsCommunicator_Factory(Provider<DataManager> dataManagerProvider, Provider<AceManager> aceManagerProvider) {  
    this.dataManagerProvider = dataManagerProvider;
    this.aceManagerProvider = aceManagerProvider;
  }

  @Override
  public AceLockSettingsCommunicator get() {
    // Each call builds a new communicator, pulling one value from each provider.
    return new AceLockSettingsCommunicator(dataManagerProvider.get(), aceManagerProvider.get());
  }

  public static Factory<AceLockSettingsCommunicator> create(Provider<DataManager> dataManagerProvider, Provider<AceManager> aceManagerProvider) {  
    return new AceLockSettingsCommunicator_Factory(dataManagerProvider, aceManagerProvider);
  }
}
