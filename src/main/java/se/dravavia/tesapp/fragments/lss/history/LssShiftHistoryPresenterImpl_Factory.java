/*
 * Supplies LssShiftHistoryPresenterImpl instances for Dagger. On each get it asks the data manager
 * and navigator providers for values and passes them to the presenter's constructor. create wraps
 * the constructor for callers that hold the two providers.
 */
package se.dravavia.tesapp.fragments.lss.history;

import dagger.internal.Factory;

import javax.inject.Provider;

import se.dravavia.tesapp.data.DataManager;
import se.dravavia.tesapp.managers.navigator.Navigator;

public final class LssShiftHistoryPresenterImpl_Factory implements Factory<LssShiftHistoryPresenterImpl> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<Navigator> navigatorProvider;

  public LssShiftHistoryPresenterImpl_Factory(
      Provider<DataManager> dataManagerProvider, Provider<Navigator> navigatorProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public LssShiftHistoryPresenterImpl get() {
    return new LssShiftHistoryPresenterImpl(dataManagerProvider.get(), navigatorProvider.get());
  }

  public static Factory<LssShiftHistoryPresenterImpl> create(
      Provider<DataManager> dataManagerProvider, Provider<Navigator> navigatorProvider) {
    return new LssShiftHistoryPresenterImpl_Factory(dataManagerProvider, navigatorProvider);
  }
}
