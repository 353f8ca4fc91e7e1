/*
 * Sets the RestDataPoster field of a BeaconService, either from the provider stored by the
 * constructor or create when injectMembers runs, or directly through the static setter.
 * injectMembers calls get afresh each time.
 */
package se.dravavia.tesapp.background.services;

import dagger.MembersInjector;

import javax.inject.Provider;

import se.dravavia.tesapp.network.RestDataPoster;

public final class BeaconService_MembersInjector implements MembersInjector<BeaconService> {
  private final Provider<RestDataPoster> mRestDataPosterProvider;

  public BeaconService_MembersInjector(Provider<RestDataPoster> mRestDataPosterProvider) {
    this.mRestDataPosterProvider = mRestDataPosterProvider;
  }

  public static MembersInjector<BeaconService> create(
      Provider<RestDataPoster> mRestDataPosterProvider) {
    return new BeaconService_MembersInjector(mRestDataPosterProvider);
  }

  @Override
  public void injectMembers(BeaconService instance) {
    instance.mRestDataPoster = mRestDataPosterProvider.get();
  }

  public static void injectMRestDataPoster(
      BeaconService instance, RestDataPoster mRestDataPoster) {
    instance.mRestDataPoster = mRestDataPoster;
  }
}
