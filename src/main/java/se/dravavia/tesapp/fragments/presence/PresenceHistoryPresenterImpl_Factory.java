/*
 * Builds a new PresenceHistoryPresenterImpl on each get, taking its DataManager from the held
 * provider at that moment. create is a static shortcut for the constructor.
 */
package se.dravavia.tesapp.fragments.presence;

import dagger.internal.Factory;

import javax.inject.Provider;

import se.dravavia.tesapp.data.DataManager;

public final class PresenceHistoryPresenterImpl_Factory implements Factory<PresenceHistoryPresenterImpl> {
  private final Provider<DataManager> dataManagerProvider;

  public PresenceHistoryPresenterImpl_Factory(Provider<DataManager> dataManagerProvider) {  
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public PresenceHistoryPresenterImpl get() {  
    // The provider is asked once per call, not once when the factory is built.
    return new PresenceHistoryPresenterImpl(dataManagerProvider.get());
  }

  public static Factory<PresenceHistoryPresenterImpl> create(Provider<DataManager> dataManagerProvider) {  
    return new PresenceHistoryPresenterImpl_Factory(dataManagerProvider);
  }
}
