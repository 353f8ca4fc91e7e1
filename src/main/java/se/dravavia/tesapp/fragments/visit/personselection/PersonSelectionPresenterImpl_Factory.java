/*
 * Dagger factory that builds a PersonSelectionPresenterImpl from a DataManager and a Navigator,
 * each supplied by its own Provider.
 */
package se.dravavia.tesapp.fragments.visit.personselection;

import dagger.internal.Factory;

import javax.inject.Provider;

import se.dravavia.tesapp.data.DataManager;
import se.dravavia.tesapp.managers.navigator.Navigator;

public final class PersonSelectionPresenterImpl_Factory implements Factory<PersonSelectionPresenterImpl> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<Navigator> navigatorProvider;

  public PersonSelectionPresenterImpl_Factory(
      Provider<DataManager> dataManagerProvider, Provider<Navigator> navigatorProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public PersonSelectionPresenterImpl get() {
    // Each call asks both providers again and constructs a new presenter; this factory keeps no
    // instance between calls.
    return new PersonSelectionPresenterImpl(dataManagerProvider.get(), navigatorProvider.get());
  }

  /**
   * Static entry point that does the same as calling the constructor.
   */
  public static Factory<PersonSelectionPresenterImpl> create(
      Provider<DataManager> dataManagerProvider, Provider<Navigator> navigatorProvider) {
    return new PersonSelectionPresenterImpl_Factory(dataManagerProvider, navigatorProvider);
  }
}
