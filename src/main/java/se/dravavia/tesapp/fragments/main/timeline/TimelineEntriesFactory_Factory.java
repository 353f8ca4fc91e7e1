/*
 * Creates TimelineEntriesFactory instances for Dagger. Each get call takes a DataManager, a
 * Context and a Session from its three providers and passes them to the constructor. The static
 * create method only wraps the providers, so nothing is built until get is called.
 */
package se.dravavia.tesapp.fragments.main.timeline;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import se.dravavia.tesapp.data.DataManager;
import se.dravavia.tesapp.managers.login.Session;

public final class TimelineEntriesFactory_Factory implements Factory<TimelineEntriesFactory> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<Session> sessionProvider;

  public TimelineEntriesFactory_Factory(
      Provider<DataManager> dataManagerProvider,
      Provider<Context> contextProvider,
      Provider<Session> sessionProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.contextProvider = contextProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public TimelineEntriesFactory get() {
    // The provider values are passed in the constructor's parameter order.
    return new TimelineEntriesFactory(
        dataManagerProvider.get(), contextProvider.get(), sessionProvider.get());
  }

  public static Factory<TimelineEntriesFactory> create(
      Provider<DataManager> dataManagerProvider,
      Provider<Context> contextProvider,
      Provider<Session> sessionProvider) {
    return new TimelineEntriesFactory_Factory(dataManagerProvider, contextProvider, sessionProvider);
  }
}
