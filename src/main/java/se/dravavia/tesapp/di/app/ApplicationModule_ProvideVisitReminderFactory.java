/*
 * Exposes the instance method provideVisitReminder as a Factory, so it holds the module object
 * itself rather than providers.
 */
package se.dravavia.tesapp.di.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import se.dravavia.tesapp.managers.login.VisitReminder;

public final class ApplicationModule_ProvideVisitReminderFactory
    implements Factory<VisitReminder> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideVisitReminderFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public VisitReminder get() {
    // The module returns the reminder it made in its constructor, so every get() on one module
    // yields the same object; a null would throw NullPointerException.
    return Preconditions.checkNotNull(
        module.provideVisitReminder(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<VisitReminder> create(ApplicationModule module) {
    return new ApplicationModule_ProvideVisitReminderFactory(module);
  }

  /** Proxies {@link ApplicationModule#provideVisitReminder()}. */
  public static VisitReminder proxyProvideVisitReminder(ApplicationModule instance) {
    return instance.provideVisitReminder();
  }
}
