/*
 * Exposes ApplicationModule.provideConnectionListener as a Factory. get() asks each of its three
 * providers for a value, in the order permission check, alarm sound manager, main thread. It then
 * hands them to the module, which returns its single static listener, so the returned object is
 * the same across calls and across factories.
 */
package se.dravavia.tesapp.di.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import se.dravavia.tesapp.domain.CheckPermission;
import se.dravavia.tesapp.managers.AlarmSoundManager;
import se.dravavia.tesapp.network.ConnectionListenerImpl;
import se.dravavia.tesapp.utils.MainThread;

public final class ApplicationModule_ProvideConnectionListenerFactory
    implements Factory<ConnectionListenerImpl> {
  private final Provider<CheckPermission> checkPermissionProvider;

  private final Provider<AlarmSoundManager> alarmSoundManagerProvider;

  private final Provider<MainThread> mainThreadProvider;

  public ApplicationModule_ProvideConnectionListenerFactory(
      Provider<CheckPermission> checkPermissionProvider,
      Provider<AlarmSoundManager> alarmSoundManagerProvider,
      Provider<MainThread> mainThreadProvider) {
    this.checkPermissionProvider = checkPermissionProvider;
    this.alarmSoundManagerProvider = alarmSoundManagerProvider;
    this.mainThreadProvider = mainThreadProvider;
  }

  @Override
  public ConnectionListenerImpl get() {
    // All three provider calls run on every get(), even when the static listener already exists
    // and ignores them, so any work done by those providers still happens.
    return Preconditions.checkNotNull(
        ApplicationModule.provideConnectionListener(
            checkPermissionProvider.get(), alarmSoundManagerProvider.get(), mainThreadProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ConnectionListenerImpl> create(
      Provider<CheckPermission> checkPermissionProvider,
      Provider<AlarmSoundManager> alarmSoundManagerProvider,
      Provider<MainThread> mainThreadProvider) {
    return new ApplicationModule_ProvideConnectionListenerFactory(
        checkPermissionProvider, alarmSoundManagerProvider, mainThreadProvider);
  }

  /** Proxies {@link ApplicationModule#provideConnectionListener(CheckPermission, AlarmSoundManager, MainThread)}. */
  public static ConnectionListenerImpl proxyProvideConnectionListener(
      CheckPermission checkPermission, AlarmSoundManager alarmSoundManager, MainThread mainThread) {
    // Calls the module directly with values the caller already holds; it returns the same static
    // listener as get(), but without the null check.
    return ApplicationModule.provideConnectionListener(
        checkPermission, alarmSoundManager, mainThread);
  }
}
