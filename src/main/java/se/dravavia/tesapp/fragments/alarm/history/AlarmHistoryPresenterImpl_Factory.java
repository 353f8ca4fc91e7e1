/*
 * Dagger factory for AlarmHistoryPresenterImpl. Each get() asks the DataManager provider for a
 * value and builds a new presenter with it, so this factory never shares presenters.
 */
package se.dravavia.tesapp.fragments.alarm.history;

import dagger.internal.Factory;

import javax.inject.Provider;

import se.dravavia.tesapp.data.DataManager;

public final class AlarmHistoryPresenterImpl_Factory implements Factory<AlarmHistoryPresenterImpl> {
  private final Provider<DataManager> dataManagerProvider;

  public AlarmHistoryPresenterImpl_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public AlarmHistoryPresenterImpl get() {
    return new AlarmHistoryPresenterImpl(dataManagerProvider.get());
  }

  /**
   * Wraps the constructor and returns the Factory interface.
   */
  public static Factory<AlarmHistoryPresenterImpl> create(Provider<DataManager> dataManagerProvider) {
    return new AlarmHistoryPresenterImpl_Factory(dataManagerProvider);
  }
}
