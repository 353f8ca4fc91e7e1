/*
 * Exposes provideTelephonyManager as a Factory: get() reads a Context from its provider and asks
 * it for the telephony service, the same object ApplicationModule passes into providePhoneInfo.
 */
package se.dravavia.tesapp.di.app;

import android.content.Context;
import android.telephony.TelephonyManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideTelephonyManagerFactory
    implements Factory<TelephonyManager> {
  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideTelephonyManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public TelephonyManager get() {
    // A null lookup throws NullPointerException with this message instead of returning.
    return Preconditions.checkNotNull(
        ApplicationModule.provideTelephonyManager(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TelephonyManager> create(Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideTelephonyManagerFactory(contextProvider);
  }

  /** Proxies {@link ApplicationModule#provideTelephonyManager(Context)}. */
  public static TelephonyManager proxyProvideTelephonyManager(Context context) {
    // Unlike get(), this path has no null check.
    return ApplicationModule.provideTelephonyManager(context);
  }
}
