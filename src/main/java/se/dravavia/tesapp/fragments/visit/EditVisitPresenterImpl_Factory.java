/*
 * Dagger factory that builds a new EditVisitPresenterImpl on each get() call, taking one value
 * from each of its eight providers and passing them in the order the presenter's constructor
 * expects.
 */
package se.dravavia.tesapp.fragments.visit;

import dagger.internal.Factory;

import javax.inject.Provider;

import se.dravavia.tesapp.data.DataManager;
import se.dravavia.tesapp.domain.CheckFeature;
import se.dravavia.tesapp.domain.CheckPermission;
import se.dravavia.tesapp.domain.NotesInteractor;
import se.dravavia.tesapp.domain.VisitInteractor;
import se.dravavia.tesapp.managers.login.Session;
import se.dravavia.tesapp.managers.navigator.Navigator;
import se.dravavia.tesapp.tesrest.ServerHandler;

public final class EditVisitPresenterImpl_Factory implements Factory<EditVisitPresenterImpl> {
  /**
   * One provider per constructor dependency, held and called only when get() runs.
   */
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<VisitInteractor> visitInteractorProvider;

  private final Provider<CheckPermission> checkPermissionProvider;

  private final Provider<NotesInteractor> notesInteractorProvider;

  private final Provider<ServerHandler> actionHandlerProvider;

  private final Provider<Session> sessionProvider;

  private final Provider<CheckFeature> checkFeatureProvider;

  public EditVisitPresenterImpl_Factory(
      Provider<DataManager> dataManagerProvider,
      Provider<Navigator> navigatorProvider,
      Provider<VisitInteractor> visitInteractorProvider,
      Provider<CheckPermission> checkPermissionProvider,
      Provider<NotesInteractor> notesInteractorProvider,
      Provider<ServerHandler> actionHandlerProvider,
      Provider<Session> sessionProvider,
      Provider<CheckFeature> checkFeatureProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.navigatorProvider = navigatorProvider;
    this.visitInteractorProvider = visitInteractorProvider;
    this.checkPermissionProvider = checkPermissionProvider;
    this.notesInteractorProvider = notesInteractorProvider;
    this.actionHandlerProvider = actionHandlerProvider;
    this.sessionProvider = sessionProvider;
    this.checkFeatureProvider = checkFeatureProvider;
  }

  /**
   * Providers are asked on each call, so each presenter gets whatever instance their scope yields
   * at that moment.
   */
  @Override
  public EditVisitPresenterImpl get() {
    return new EditVisitPresenterImpl(
        dataManagerProvider.get(),
        navigatorProvider.get(),
        visitInteractorProvider.get(),
        checkPermissionProvider.get(),
        notesInteractorProvider.get(),
        actionHandlerProvider.get(),
        sessionProvider.get(),
        checkFeatureProvider.get());
  }

  /**
   * Static entry point that wraps the same eight providers in a new factory.
   */
  public static Factory<EditVisitPresenterImpl> create(
      Provider<DataManager> dataManagerProvider,
      Provider<Navigator> navigatorProvider,
      Provider<VisitInteractor> visitInteractorProvider,
      Provider<CheckPermission> checkPermissionProvider,
      Provider<NotesInteractor> notesInteractorProvider,
      Provider<ServerHandler> actionHandlerProvider,
      Provider<Session> sessionProvider,
      Provider<CheckFeature> checkFeatureProvider) {
    return new EditVisitPresenterImpl_Factory(
        dataManagerProvider,
        navigatorProvider,
        visitInteractorProvider,
        checkPermissionProvider,
        notesInteractorProvider,
        actionHandlerProvider,
        sessionProvider,
        checkFeatureProvider);
  }
}
