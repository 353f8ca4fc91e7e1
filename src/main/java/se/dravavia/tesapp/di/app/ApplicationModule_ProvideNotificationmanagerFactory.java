/*
 * Exposes provideNotificationmanager as a Factory: get() takes a Context from the provider and
 * returns the platform NotificationManager found on it, not the managers.NotificationManager that
 * TESComponent exposes.
 */
package se.dravavia.tesapp.di.app;

import android.app.NotificationManager;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideNotificationmanagerFactory
    implements Factory<NotificationManager> {
  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideNotificationmanagerFactory(Provider<Context> contextProvider) {
    // Storing the provider defers the Context lookup until get().
    this.contextProvider = contextProvider;
  }

  @Override
  public NotificationManager get() {
    // A null lookup result ends in NullPointerException with this message.
    return Preconditions.checkNotNull(
        ApplicationModule.provideNotificationmanager(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NotificationManager> create(Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideNotificationmanagerFactory(contextProvider);
  }

  /** Proxies {@link ApplicationModule#provideNotificationmanager(Context)}. */
  public static NotificationManager proxyProvideNotificationmanager(Context context) {
    return ApplicationModule.provideNotificationmanager(context);
  }
}
