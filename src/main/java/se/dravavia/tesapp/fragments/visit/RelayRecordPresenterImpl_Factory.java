/*
 * Supplies RelayRecordPresenterImpl for dependency injection. get builds a new presenter on each
 * call, using the RestDataPoster that its single provider returns at that moment, and the static
 * create method wraps the constructor.
 */
package se.dravavia.tesapp.fragments.visit;

import dagger.internal.Factory;

import javax.inject.Provider;

import se.dravavia.tesapp.network.RestDataPoster;

public final class RelayRecordPresenterImpl_Factory implements Factory<RelayRecordPresenterImpl> {
  private final Provider<RestDataPoster> restDataPosterProvider;

  public RelayRecordPresenterImpl_Factory(Provider<RestDataPoster> restDataPosterProvider) {
    this.restDataPosterProvider = restDataPosterProvider;
  }

  @Override
  public RelayRecordPresenterImpl get() {
    return new RelayRecordPresenterImpl(restDataPosterProvider.get());
  }

  public static Factory<RelayRecordPresenterImpl> create(Provider<RestDataPoster> restDataPosterProvider) {
    return new RelayRecordPresenterImpl_Factory(restDataPosterProvider);
  }
}
