/*
 * Dagger factory for GearLockCommunicator. It keeps a DataManager provider and a RestDataPoster
 * provider and builds a fresh communicator from their current values on every get call.
 */
package se.dravavia.tesapp.managers.lock.communicators.gearlock;

import dagger.internal.Factory;

import javax.inject.Provider;

import se.dravavia.tesapp.data.DataManager;
import se.dravavia.tesapp.network.RestDataPoster;

public final class GearLockCommunicator_Factory implements Factory<GearLockCommunicator> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<RestDataPoster> restDataPosterProvider;

  public GearLockCommunicator_Factory(
      Provider<DataManager> dataManagerProvider, Provider<RestDataPoster> restDataPosterProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.restDataPosterProvider = restDataPosterProvider;
  }

  @Override
  public GearLockCommunicator get() {
    // The factory keeps no instance, so two get calls yield two separate communicators, each with
    // the values supplied at that call.
    return new GearLockCommunicator(dataManagerProvider.get(), restDataPosterProvider.get());
  }

  public static Factory<GearLockCommunicator> create(
      Provider<DataManager> dataManagerProvider, Provider<RestDataPoster> restDataPosterProvider) {
    return new GearLockCommunicator_Factory(dataManagerProvider, restDataPosterProvider);
  }
}
