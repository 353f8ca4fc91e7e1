/*
 * Exposes providePhoneInfo as a Factory. get() fetches the TelephonyManager and then the Context
 * from their providers and passes them to the module. The module builds a new PhoneInfo, taking
 * the two arguments in context-first order.
 */
package se.dravavia.tesapp.di.app;

import android.content.Context;
import android.telephony.TelephonyManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import se.dravavia.tesapp.network.PhoneInfo;

public final class ApplicationModule_ProvidePhoneInfoFactory implements Factory<PhoneInfo> {
  private final Provider<TelephonyManager> telephonyManagerProvider;

  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvidePhoneInfoFactory(
      Provider<TelephonyManager> telephonyManagerProvider, Provider<Context> contextProvider) {
    this.telephonyManagerProvider = telephonyManagerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public PhoneInfo get() {
    // A null from the module throws NullPointerException with this message; each call yields a
    // fresh PhoneInfo unless some wrapper caches it.
    return Preconditions.checkNotNull(
        ApplicationModule.providePhoneInfo(telephonyManagerProvider.get(), contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PhoneInfo> create(
      Provider<TelephonyManager> telephonyManagerProvider, Provider<Context> contextProvider) {
    return new ApplicationModule_ProvidePhoneInfoFactory(telephonyManagerProvider, contextProvider);
  }

  /** Proxies {@link ApplicationModule#providePhoneInfo(TelephonyManager, Context)}. */
  public static PhoneInfo proxyProvidePhoneInfo(TelephonyManager telephonyManager, Context context) {
    // Bypasses both providers for callers that already hold the two objects, and skips the null
    // check.
    return ApplicationModule.providePhoneInfo(telephonyManager, context);
  }
}
