/*
 * Exposes ApplicationModule.provideAlarmManager as a Factory, fetching a Context from its provider
 * each time get() runs and looking up the alarm service on it.
 */
package se.dravavia.tesapp.di.app;

import android.app.AlarmManager;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideAlarmManagerFactory
    implements Factory<AlarmManager> {
  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideAlarmManagerFactory(Provider<Context> contextProvider) {
    // The provider is only queried later, in get(), not here.
    this.contextProvider = contextProvider;
  }

  @Override
  public AlarmManager get() {
    // If the service lookup yields null, checkNotNull throws NullPointerException carrying this
    // message instead of returning it.
    return Preconditions.checkNotNull(
        ApplicationModule.provideAlarmManager(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AlarmManager> create(Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideAlarmManagerFactory(contextProvider);
  }

  /** Proxies {@link ApplicationModule#provideAlarmManager(Context)}. */
  public static AlarmManager proxyProvideAlarmManager(Context context) {
    return ApplicationModule.provideAlarmManager(context);
  }
}
