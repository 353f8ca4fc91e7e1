/*
 * Dagger factory that builds a new BeaconManager on each get, drawing the context and feature
 * checker from their providers at that moment.
 */
package se.dravavia.tesapp.managers.btle;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import se.dravavia.tesapp.domain.CheckFeature;

public final class BeaconManager_Factory implements Factory<BeaconManager> {
  private final Provider<Context> contextProvider;
  private final Provider<CheckFeature> checkFeatureProvider;

  public BeaconManager_Factory(
      Provider<Context> contextProvider, Provider<CheckFeature> checkFeatureProvider) {
    this.contextProvider = contextProvider;
    this.checkFeatureProvider = checkFeatureProvider;
  }

  /**
   * Providers are read per call, so separate gets may receive different CheckFeature instances if
   * the providers are unscoped.
   */
  @Override
  public BeaconManager get() {
    return new BeaconManager(contextProvider.get(), checkFeatureProvider.get());
  }

  public static Factory<BeaconManager> create(
      Provider<Context> contextProvider, Provider<CheckFeature> checkFeatureProvider) {
    return new BeaconManager_Factory(contextProvider, checkFeatureProvider);
  }
}
