/*
 * Dagger factory that builds a new Session on every get, passing it the Context the provider
 * returns at that moment; create wraps a provider in such a factory.
 */
package se.dravavia.tesapp.managers.login;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Session_Factory implements Factory<Session> {
  private final Provider<Context> contextProvider;

  public Session_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Session get() {
    // The provider is read on each call and nothing is cached, so two calls give two separate
    // Session objects.
    return new Session(contextProvider.get());
  }

  public static Factory<Session> create(Provider<Context> contextProvider) {
    return new Session_Factory(contextProvider);
  }
}
