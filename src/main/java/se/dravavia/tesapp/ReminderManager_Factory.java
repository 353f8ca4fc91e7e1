/*
 * Dagger factory that creates a new ReminderManager on each get call from a Context, an
 * AlarmManager and a Session, each taken from its provider at call time.
 */
package se.dravavia.tesapp;

import android.app.AlarmManager;
import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import se.dravavia.tesapp.managers.login.Session;

public final class ReminderManager_Factory implements Factory<ReminderManager> {
  private final Provider<Context> contextProvider;

  private final Provider<AlarmManager> alarmManagerProvider;

  private final Provider<Session> sessionProvider;

  public ReminderManager_Factory(
      Provider<Context> contextProvider, 
      Provider<AlarmManager> alarmManagerProvider, 
      Provider<Session> sessionProvider) {
    this.contextProvider = contextProvider;
    this.alarmManagerProvider = alarmManagerProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public ReminderManager get() {
    // Each get calls all three providers again; whether the same Session comes back depends on
    // that provider.
    return new ReminderManager(
        contextProvider.get(), alarmManagerProvider.get(), sessionProvider.get());
  }

  public static Factory<ReminderManager> create(
      Provider<Context> contextProvider, 
      Provider<AlarmManager> alarmManagerProvider, 
      Provider<Session> sessionProvider) {
    return new ReminderManager_Factory(contextProvider, alarmManagerProvider, sessionProvider);
  }
}
