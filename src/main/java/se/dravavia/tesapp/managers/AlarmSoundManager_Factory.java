/*
 * Supplies AlarmSoundManager instances to Dagger. It holds one provider per constructor dependency
 * and resolves all five only when get is called.
 */
package se.dravavia.tesapp.managers;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import se.dravavia.tesapp.data.realm.RealmFactory;
import se.dravavia.tesapp.managers.login.Session;
import se.dravavia.tesapp.views.helpers.TESToast;

public final class AlarmSoundManager_Factory implements Factory<AlarmSoundManager> {
  private final Provider<RealmFactory> realmFactoryProvider;

  private final Provider<Context> contextProvider;

  private final Provider<Session> sessionProvider;

  private final Provider<TESToast> toastProvider;

  private final Provider<NotificationManager> notificationManagerProvider;

  /**
   * The providers are stored but not invoked, so building the factory creates none of the
   * dependencies.
   */
  public AlarmSoundManager_Factory(
      Provider<RealmFactory> realmFactoryProvider,
      Provider<Context> contextProvider,
      Provider<Session> sessionProvider,
      Provider<TESToast> toastProvider,
      Provider<NotificationManager> notificationManagerProvider) {
    this.realmFactoryProvider = realmFactoryProvider;
    this.contextProvider = contextProvider;
    this.sessionProvider = sessionProvider;
    this.toastProvider = toastProvider;
    this.notificationManagerProvider = notificationManagerProvider;
  }

  @Override
  public AlarmSoundManager get() {
    // Arguments are passed by position in the order the AlarmSoundManager constructor declares
    // them: realm factory, context, session, toast, then notification manager. Each call yields a
    // fresh instance.
    return new AlarmSoundManager(
        realmFactoryProvider.get(),
        contextProvider.get(),
        sessionProvider.get(),
        toastProvider.get(),
        notificationManagerProvider.get());
  }

  /**
   * Static entry point equivalent to calling the constructor with the same five providers.
   */
  public static Factory<AlarmSoundManager> create(
      Provider<RealmFactory> realmFactoryProvider,
      Provider<Context> contextProvider,
      Provider<Session> sessionProvider,
      Provider<TESToast> toastProvider,
      Provider<NotificationManager> notificationManagerProvider) {
    return new AlarmSoundManager_Factory(
        realmFactoryProvider,
        contextProvider,
        sessionProvider,
        toastProvider,
        notificationManagerProvider);
  }
}
