/*
 * Builds AlarmSoundRemoteManager instances for Dagger's Factory interface. The three providers are
 * stored at construction, and each get() call asks every provider for a value and passes them to a
 * new manager in the order context, session, data manager.
 */
package se.dravavia.tesapp.managers;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import se.dravavia.tesapp.data.DataManager;
import se.dravavia.tesapp.managers.login.Session;

public final class AlarmSoundRemoteManager_Factory implements Factory<AlarmSoundRemoteManager> {
  private final Provider<Context> contextProvider;

  private final Provider<Session> sessionProvider;

  private final Provider<DataManager> dataManagerProvider;

  public AlarmSoundRemoteManager_Factory(
      Provider<Context> contextProvider,
      Provider<Session> sessionProvider,
      Provider<DataManager> dataManagerProvider) {
    this.contextProvider = contextProvider;
    this.sessionProvider = sessionProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public AlarmSoundRemoteManager get() {
    // Each call creates a new manager, so any reuse or scoping has to happen in whatever holds
    // this factory.
    return new AlarmSoundRemoteManager(contextProvider.get(), sessionProvider.get(), dataManagerProvider.get());
  }

  public static Factory<AlarmSoundRemoteManager> create(
          Provider<Context> contextProvider,
      Provider<Session> sessionProvider,
      Provider<DataManager> dataManagerProvider) {
    return new AlarmSoundRemoteManager_Factory(contextProvider, sessionProvider, dataManagerProvider);
  }
}
