/*
 * Wraps ApplicationModule.provideAceManager as a Factory: get() pulls a Context from the supplied
 * provider and passes it to the module's static method, which makes a new AceManager on each call.
 */
package se.dravavia.tesapp.di.app;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import se.dravavia.android.acelock.AceManager;

public final class ApplicationModule_ProvideAceManagerFactory implements Factory<AceManager> {
  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideAceManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AceManager get() {
    // A null result throws NullPointerException with the quoted message rather than reaching a
    // consumer.
    return Preconditions.checkNotNull(
        ApplicationModule.provideAceManager(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AceManager> create(Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideAceManagerFactory(contextProvider);
  }

  /** Proxies {@link ApplicationModule#provideAceManager(Context)}. */
  public static AceManager proxyProvideAceManager(Context context) {
    return ApplicationModule.provideAceManager(context);
  }
}
