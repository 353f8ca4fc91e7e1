/*
 * Creates PresenceInteractor instances for Dagger. Each get() pulls a fresh value from each of the
 * four stored providers and hands them to the constructor, with the reminder manager last.
 */
package se.dravavia.tesapp.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

import se.dravavia.tesapp.ReminderManager;
import se.dravavia.tesapp.data.DataManager;
import se.dravavia.tesapp.managers.login.Session;
import se.dravavia.tesapp.network.RestDataPoster;

public final class PresenceInteractor_Factory implements Factory<PresenceInteractor> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<RestDataPoster> restDataPosterProvider;

  private final Provider<Session> sessionProvider;

  private final Provider<ReminderManager> reminderManagerProvider;

  public PresenceInteractor_Factory(
      Provider<DataManager> dataManagerProvider,
      Provider<RestDataPoster> restDataPosterProvider,
      Provider<Session> sessionProvider,
      Provider<ReminderManager> reminderManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.restDataPosterProvider = restDataPosterProvider;
    this.sessionProvider = sessionProvider;
    this.reminderManagerProvider = reminderManagerProvider;
  }

  @Override
  public PresenceInteractor get() {
    // The arguments follow the constructor order: data manager, poster, session, reminder manager.
    // Because the four types all differ, a wrong order would not compile.
    return new PresenceInteractor(
        dataManagerProvider.get(),
        restDataPosterProvider.get(),
        sessionProvider.get(),
        reminderManagerProvider.get());
  }

  /**
   * Static entry point equivalent to calling the constructor with the same four providers.
   */
  public static Factory<PresenceInteractor> create(
      Provider<DataManager> dataManagerProvider,
      Provider<RestDataPoster> restDataPosterProvider,
      Provider<Session> sessionProvider,
      Provider<ReminderManager> reminderManagerProvider) {
    return new PresenceInteractor_Factory(dataManagerProvider, restDataPosterProvider, sessionProvider, reminderManagerProvider);
  }
}
