/*
 * Implements Dagger's Factory for LssStartPresenterImpl from six providers. Each get() builds a
 * new presenter and asks every provider for its dependency at that moment, passing them in
 * constructor order: data manager, department data, navigator, shift interactor, session and
 * permission checker. create is a static shortcut to the constructor, so a factory can be built
 * from just the providers.
 */
package se.dravavia.tesapp.fragments.lss.start;

import dagger.internal.Factory;

import javax.inject.Provider;

import se.dravavia.tesapp.data.DataManager;
import se.dravavia.tesapp.domain.CheckPermission;
import se.dravavia.tesapp.domain.DepartmentData;
import se.dravavia.tesapp.domain.LssWorkShiftInteractor;
import se.dravavia.tesapp.managers.login.Session;
import se.dravavia.tesapp.managers.navigator.Navigator;

public final class LssStartPresenterImpl_Factory implements Factory<LssStartPresenterImpl> {
  /**
   * Each field holds a provider, not a value, so dependencies are resolved on every get() call
   * rather than once here.
   */
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<DepartmentData> deptDataProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<LssWorkShiftInteractor> lssInteractorProvider;

  private final Provider<Session> sessionProvider;

  private final Provider<CheckPermission> permProvider;

  public LssStartPresenterImpl_Factory(
      Provider<DataManager> dataManagerProvider,
      Provider<DepartmentData> deptDataProvider,
      Provider<Navigator> navigatorProvider,
      Provider<LssWorkShiftInteractor> lssInteractorProvider,
      Provider<Session> sessionProvider,
      Provider<CheckPermission> permProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.deptDataProvider = deptDataProvider;
    this.navigatorProvider = navigatorProvider;
    this.lssInteractorProvider = lssInteractorProvider;
    this.sessionProvider = sessionProvider;
    this.permProvider = permProvider;
  }

  /**
   * Builds a new presenter on every call and does not cache it; any scoping has to come from the
   * code that uses this factory.
   */
  @Override
  public LssStartPresenterImpl get() {
    return new LssStartPresenterImpl(
        dataManagerProvider.get(),
        deptDataProvider.get(),
        navigatorProvider.get(),
        lssInteractorProvider.get(),
        sessionProvider.get(),
        permProvider.get());
  }

  /**
   * Same as calling the constructor; the providers are stored without being resolved.
   */
  public static Factory<LssStartPresenterImpl> create(
      Provider<DataManager> dataManagerProvider,
      Provider<DepartmentData> deptDataProvider,
      Provider<Navigator> navigatorProvider,
      Provider<LssWorkShiftInteractor> lssInteractorProvider,
      Provider<Session> sessionProvider,
      Provider<CheckPermission> permProvider) {
    return new LssStartPresenterImpl_Factory(
        dataManagerProvider,
        deptDataProvider,
        navigatorProvider,
        lssInteractorProvider,
        sessionProvider,
        permProvider);
  }
}
