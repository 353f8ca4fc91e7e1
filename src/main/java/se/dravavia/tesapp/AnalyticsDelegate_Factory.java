/*
 * Dagger factory that builds a new AnalyticsDelegate on each get call, taking the Context from its
 * provider at that moment rather than when the factory is built.
 */
package se.dravavia.tesapp;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AnalyticsDelegate_Factory implements Factory<AnalyticsDelegate> {
  private final Provider<Context> contextProvider;

  public AnalyticsDelegate_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AnalyticsDelegate get() {
    return new AnalyticsDelegate(contextProvider.get());
  }

  /**
   * Static entry point that does the same as the constructor.
   */
  public static Factory<AnalyticsDelegate> create(Provider<Context> contextProvider) {
    return new AnalyticsDelegate_Factory(contextProvider);
  }
}
