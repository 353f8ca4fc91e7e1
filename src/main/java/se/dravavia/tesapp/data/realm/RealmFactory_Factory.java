/*
 * Dagger factory that builds a RealmFactory from a Context provider.
 */
package se.dravavia.tesapp.data.realm;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealmFactory_Factory implements Factory<RealmFactory> {
  private final Provider<Context> contextProvider;

  public RealmFactory_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public RealmFactory get() {
    // Each call builds a new RealmFactory from the Context the provider returns now.
    return new RealmFactory(contextProvider.get());
  }

  public static Factory<RealmFactory> create(Provider<Context> contextProvider) {
    return new RealmFactory_Factory(contextProvider);
  }
}
