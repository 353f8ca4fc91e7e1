/*
 * Builds LssWorkShiftPresenterImpl instances for Dagger. It holds one provider per constructor
 * dependency. On each get it asks every provider for a value and passes them in constructor order:
 * interactor, navigator, data manager, session. create is a static shortcut to the constructor
 * with the same arguments.
 */
package se.dravavia.tesapp.fragments.lss.activity;

import dagger.internal.Factory;

import javax.inject.Provider;

import se.dravavia.tesapp.data.DataManager;
import se.dravavia.tesapp.domain.LssWorkShiftInteractor;
import se.dravavia.tesapp.managers.login.Session;
import se.dravavia.tesapp.managers.navigator.Navigator;

public final class LssWorkShiftPresenterImpl_Factory implements Factory<LssWorkShiftPresenterImpl> {
  private final Provider<LssWorkShiftInteractor> lssInteractorProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<Session> sessionProvider;

  public LssWorkShiftPresenterImpl_Factory(
      Provider<LssWorkShiftInteractor> lssInteractorProvider,
      Provider<Navigator> navigatorProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<Session> sessionProvider) {
    this.lssInteractorProvider = lssInteractorProvider;
    this.navigatorProvider = navigatorProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public LssWorkShiftPresenterImpl get() {
    return new LssWorkShiftPresenterImpl(
        lssInteractorProvider.get(),
        navigatorProvider.get(),
        dataManagerProvider.get(),
        sessionProvider.get());
  }

  public static Factory<LssWorkShiftPresenterImpl> create(
      Provider<LssWorkShiftInteractor> lssInteractorProvider,
      Provider<Navigator> navigatorProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<Session> sessionProvider) {
    return new LssWorkShiftPresenterImpl_Factory(
        lssInteractorProvider, navigatorProvider, dataManagerProvider, sessionProvider);
  }
}
