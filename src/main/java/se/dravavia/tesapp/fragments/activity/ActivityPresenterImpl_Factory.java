/*
 * Builds ActivityPresenterImpl instances from six providers: the data manager, navigator, work
 * shift interactor, permission checker, session and REST poster. Each get call fetches a value
 * from every provider and passes them to a new presenter, so this class shares nothing and keeps
 * nothing between calls.
 */
package se.dravavia.tesapp.fragments.activity;

import dagger.internal.Factory;

import javax.inject.Provider;

import se.dravavia.tesapp.data.DataManager;
import se.dravavia.tesapp.domain.CheckPermission;
import se.dravavia.tesapp.domain.WorkShiftInteractor;
import se.dravavia.tesapp.managers.login.Session;
import se.dravavia.tesapp.managers.navigator.Navigator;
import se.dravavia.tesapp.network.RestDataPoster;

public final class ActivityPresenterImpl_Factory implements Factory<ActivityPresenterImpl> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<WorkShiftInteractor> workShiftInteractorProvider;

  private final Provider<CheckPermission> permProvider;

  private final Provider<Session> sessionProvider;

  private final Provider<RestDataPoster> restDataPosterProvider;

  /**
   * The providers are stored as given, and none is called until get runs.
   */
  public ActivityPresenterImpl_Factory(
      Provider<DataManager> dataManagerProvider,
      Provider<Navigator> navigatorProvider,
      Provider<WorkShiftInteractor> workShiftInteractorProvider,
      Provider<CheckPermission> permProvider,
      Provider<Session> sessionProvider,
      Provider<RestDataPoster> restDataPosterProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.navigatorProvider = navigatorProvider;
    this.workShiftInteractorProvider = workShiftInteractorProvider;
    this.permProvider = permProvider;
    this.sessionProvider = sessionProvider;
    this.restDataPosterProvider = restDataPosterProvider;
  }

  @Override
  public ActivityPresenterImpl get() {
    // A new presenter on every call; the arguments are positional and must match
    // ActivityPresenterImpl's constructor order.
    return new ActivityPresenterImpl(
        dataManagerProvider.get(),
        navigatorProvider.get(),
        workShiftInteractorProvider.get(),
        permProvider.get(),
        sessionProvider.get(),
        restDataPosterProvider.get());
  }

  /**
   * Static shortcut to the constructor, returning the Factory interface with the same six
   * providers in the same order.
   */
  public static Factory<ActivityPresenterImpl> create(
      Provider<DataManager> dataManagerProvider,
      Provider<Navigator> navigatorProvider,
      Provider<WorkShiftInteractor> workShiftInteractorProvider,
      Provider<CheckPermission> permProvider,
      Provider<Session> sessionProvider,
      Provider<RestDataPoster> restDataPosterProvider) {
    return new ActivityPresenterImpl_Factory(
        dataManagerProvider,
        navigatorProvider,
        workShiftInteractorProvider,
        permProvider,
        sessionProvider,
        restDataPosterProvider);
  }
}
