/*
 * Creates a new LockHistoryPresenterImpl on each get call, passing it the DataManager taken from
 * its single provider.
 */
package se.dravavia.tesapp.fragments.lock.history;

import dagger.internal.Factory;

import javax.inject.Provider;

import se.dravavia.tesapp.data.DataManager;

public final class LockHistoryPresenterImpl_Factory
    implements Factory<LockHistoryPresenterImpl> {
  private final Provider<DataManager> dataManagerProvider;

  public LockHistoryPresenterImpl_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public LockHistoryPresenterImpl get() {
    return new LockHistoryPresenterImpl(dataManagerProvider.get());
  }

  /**
   * Static entry point that does the same as the constructor but returns the factory as the
   * Factory interface.
   */
  public static Factory<LockHistoryPresenterImpl> create(
      Provider<DataManager> dataManagerProvider) {
    return new LockHistoryPresenterImpl_Factory(dataManagerProvider);
  }
}
