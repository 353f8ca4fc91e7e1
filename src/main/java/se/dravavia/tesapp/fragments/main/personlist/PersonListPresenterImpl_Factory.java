/*
 * Builds PersonListPresenterImpl instances for Dagger from seven javax.inject providers, one per
 * constructor parameter, kept in final fields. Nothing is resolved when the factory is built. Each
 * get call asks every provider for its value at that moment and passes the results to the
 * presenter constructor in a fixed order. Whether two presenters share a dependency therefore
 * depends only on how that provider is bound. The static create method just wraps the constructor.
 */
package se.dravavia.tesapp.fragments.main.personlist;

import dagger.internal.Factory;

import javax.inject.Provider;

import se.dravavia.tesapp.activities.delegates.VisitNavigationDelegate;
import se.dravavia.tesapp.data.DataManager;
import se.dravavia.tesapp.domain.CheckPermission;
import se.dravavia.tesapp.domain.DepartmentData;
import se.dravavia.tesapp.managers.login.Session;
import se.dravavia.tesapp.managers.navigator.Navigator;
import se.dravavia.tesapp.utils.MainThread;

public final class PersonListPresenterImpl_Factory implements Factory<PersonListPresenterImpl> {
  private final Provider<MainThread> mainThreadProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<Session> sessionProvider;

  private final Provider<CheckPermission> permProvider;

  private final Provider<VisitNavigationDelegate> visitNavigationDelegateProvider;

  private final Provider<DepartmentData> deptDataProvider;

  /**
   * Stores the providers without calling them, so building this factory triggers no dependency
   * lookup.
   */
  public PersonListPresenterImpl_Factory(
      Provider<MainThread> mainThreadProvider,
      Provider<Navigator> navigatorProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<Session> sessionProvider,
      Provider<CheckPermission> permProvider,
      Provider<VisitNavigationDelegate> visitNavigationDelegateProvider,
      Provider<DepartmentData> deptDataProvider) {
    this.mainThreadProvider = mainThreadProvider;
    this.navigatorProvider = navigatorProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.sessionProvider = sessionProvider;
    this.permProvider = permProvider;
    this.visitNavigationDelegateProvider = visitNavigationDelegateProvider;
    this.deptDataProvider = deptDataProvider;
  }

  /**
   * Every call builds a new presenter. The arguments must stay in the order of the presenter
   * constructor's parameters, main thread first and department data last.
   */
  @Override
  public PersonListPresenterImpl get() {
    return new PersonListPresenterImpl(
        mainThreadProvider.get(),
        navigatorProvider.get(),
        dataManagerProvider.get(),
        sessionProvider.get(),
        permProvider.get(),
        visitNavigationDelegateProvider.get(),
        deptDataProvider.get());
  }

  public static Factory<PersonListPresenterImpl> create(
      Provider<MainThread> mainThreadProvider,
      Provider<Navigator> navigatorProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<Session> sessionProvider,
      Provider<CheckPermission> permProvider,
      Provider<VisitNavigationDelegate> visitNavigationDelegateProvider,
      Provider<DepartmentData> deptDataProvider) {
    return new PersonListPresenterImpl_Factory(
        mainThreadProvider,
        navigatorProvider,
        dataManagerProvider,
        sessionProvider,
        permProvider,
        visitNavigationDelegateProvider,
        deptDataProvider);
  }
}
