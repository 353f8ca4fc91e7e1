/*
 * Exposes provideVersionInfo as a Factory; having no inputs, it keeps one shared instance that
 * every create() call returns.
 */
package se.dravavia.tesapp.di.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import se.dravavia.android.network.outgoing.payload.requests.LoginRequest;

public final class ApplicationModule_ProvideVersionInfoFactory
    implements Factory<LoginRequest.VersionInfo> {
  private static final ApplicationModule_ProvideVersionInfoFactory INSTANCE =
      new ApplicationModule_ProvideVersionInfoFactory();

  @Override
  public LoginRequest.VersionInfo get() {
    // Each get() builds a new anonymous VersionInfo; both of its values are read when its methods
    // are called, not when it is built.
    return Preconditions.checkNotNull(
        ApplicationModule.provideVersionInfo(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LoginRequest.VersionInfo> create() {
    return INSTANCE;
  }

  /** Proxies {@link ApplicationModule#provideVersionInfo()}. */
  public static LoginRequest.VersionInfo proxyProvideVersionInfo() {
    return ApplicationModule.provideVersionInfo();
  }
}
