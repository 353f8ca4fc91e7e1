/*
 * Builds NotificationManager instances for Dagger's Factory interface. Four providers are kept
 * from construction. Each get() takes one value from every provider and passes them to the
 * NotificationManager constructor in the order context, data manager, platform notification
 * manager, permission check.
 */
package se.dravavia.tesapp.managers;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import se.dravavia.tesapp.data.DataManager;
import se.dravavia.tesapp.domain.CheckPermission;

public final class NotificationManager_Factory implements Factory<NotificationManager> {
  private final Provider<Context> contextProvider;

  private final Provider<DataManager> dataManagerProvider;

  /**
   * This is the platform android.app.NotificationManager, not the app's class with the same simple
   * name.
   */
  private final Provider<android.app.NotificationManager> notificationManagerProvider;

  private final Provider<CheckPermission> checkPermissionProvider;

  public NotificationManager_Factory(
      Provider<Context> contextProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<android.app.NotificationManager> notificationManagerProvider,
      Provider<CheckPermission> checkPermissionProvider) {
    this.contextProvider = contextProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.checkPermissionProvider = checkPermissionProvider;
  }

  @Override
  public NotificationManager get() {
    // Builds a new instance on every call. The @ApplicationScope on NotificationManager only
    // yields one shared instance if the component caches this factory's result.
    return new NotificationManager(contextProvider.get(), dataManagerProvider.get(), notificationManagerProvider.get(), checkPermissionProvider.get());
  }

  public static Factory<NotificationManager> create(
          Provider<Context> contextProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<android.app.NotificationManager> notificationManagerProvider,
      Provider<CheckPermission> checkPermissionProvider) {
    // Static creator returning the same factory type, with the providers passed on unchanged.
    return new NotificationManager_Factory(contextProvider, dataManagerProvider, notificationManagerProvider, checkPermissionProvider);
  }
}
