/*
 * Supplies MainThread to Dagger: one shared factory instance whose get builds a new MainThread on
 * every call.
 */
package se.dravavia.tesapp.utils;

import dagger.internal.Factory;

public final class MainThread_Factory implements Factory<MainThread> {
  private static final MainThread_Factory INSTANCE = new MainThread_Factory();

  @Override
  public MainThread get() {
    return new MainThread();
  }

  public static Factory<MainThread> create() {
    return INSTANCE;
  }
}
