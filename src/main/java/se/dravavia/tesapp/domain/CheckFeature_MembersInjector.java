/*
 * Fills CheckFeature's field-injected DataManager from a provider. The static helper is also what
 * CheckFeature_Factory uses right after construction.
 */
package se.dravavia.tesapp.domain;

import dagger.MembersInjector;

import javax.inject.Provider;

import se.dravavia.tesapp.data.DataManager;

public final class CheckFeature_MembersInjector implements MembersInjector<CheckFeature> {
  private final Provider<DataManager> mDataManagerProvider;

  public CheckFeature_MembersInjector(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  public static MembersInjector<CheckFeature> create(Provider<DataManager> mDataManagerProvider) {
    return new CheckFeature_MembersInjector(mDataManagerProvider);
  }

  @Override
  public void injectMembers(CheckFeature instance) {
    injectMDataManager(instance, mDataManagerProvider.get());
  }

  /**
   * Writes the package-visible field directly, so it only works from this package.
   */
  public static void injectMDataManager(CheckFeature instance, DataManager mDataManager) {
    instance.mDataManager = mDataManager;
  }
}
