/*
 * Dagger factory that builds a new AwesomeCookieJar on each get call. The factory holds no state,
 * so create always returns the one shared instance.
 */
package se.dravavia.tesapp.tesrest;

import dagger.internal.Factory;

public final class AwesomeCookieJar_Factory implements Factory<AwesomeCookieJar> {
  private static final AwesomeCookieJar_Factory INSTANCE = new AwesomeCookieJar_Factory();

  @Override
  public AwesomeCookieJar get() {
    return new AwesomeCookieJar();
  }

  public static Factory<AwesomeCookieJar> create() {
    return INSTANCE;
  }
}
