/*
 * Dagger Factory for CheckFeature. It uses the no-argument constructor and then sets the
 * DataManager field through CheckFeature_MembersInjector.
 */
package se.dravavia.tesapp.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

import se.dravavia.tesapp.data.DataManager;

public final class CheckFeature_Factory implements Factory<CheckFeature> {
  private final Provider<DataManager> mDataManagerProvider;

  public CheckFeature_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public CheckFeature get() {
    CheckFeature instance = new CheckFeature();
    CheckFeature_MembersInjector.injectMDataManager(instance, mDataManagerProvider.get());
    return instance;
  }

  public static Factory<CheckFeature> create(Provider<DataManager> mDataManagerProvider) {
    return new CheckFeature_Factory(mDataManagerProvider);
  }

  /**
   * Returns an instance whose mDataManager stays unset until a member injector fills it.
   */
  public static CheckFeature newCheckFeature() {
    return new CheckFeature();
  }
}
