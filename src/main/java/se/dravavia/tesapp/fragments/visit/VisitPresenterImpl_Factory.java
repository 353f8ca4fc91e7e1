/*
 * Builds VisitPresenterImpl instances from eleven providers for the dependency injection library.
 * The providers are stored once at construction. Every call to get asks each of them for a value
 * and passes the results to the presenter constructor, so whether a dependency is shared or new
 * depends on each provider, not on this class. The static create method only wraps the constructor
 * and returns the instance as a plain Factory.
 */
package se.dravavia.tesapp.fragments.visit;

import dagger.internal.Factory;

import javax.inject.Provider;

import se.dravavia.tesapp.activities.delegates.LockActionDelegate;
import se.dravavia.tesapp.data.DataManager;
import se.dravavia.tesapp.domain.CheckFeature;
import se.dravavia.tesapp.domain.CheckPermission;
import se.dravavia.tesapp.domain.NotesInteractor;
import se.dravavia.tesapp.domain.RelayInteractor;
import se.dravavia.tesapp.domain.VisitInteractor;
import se.dravavia.tesapp.managers.lock.LockScanner;
import se.dravavia.tesapp.managers.login.Session;
import se.dravavia.tesapp.managers.navigator.Navigator;

public final class VisitPresenterImpl_Factory implements Factory<VisitPresenterImpl> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<LockScanner> lockScannerProvider;

  private final Provider<LockActionDelegate> lockActionDelegateProvider;

  private final Provider<CheckPermission> checkPermissionProvider;

  private final Provider<RelayInteractor> relayInteractorProvider;

  private final Provider<NotesInteractor> notesInteractorProvider;

  private final Provider<VisitInteractor> visitInteractorProvider;

  private final Provider<CheckFeature> featureProvider;

  /**
   * Injected as a plain String, so the presenter receives whatever String binding is wired to this
   * parameter.
   */
  private final Provider<String> groupedVisitProvider;

  private final Provider<Session> sessionProvider;

  public VisitPresenterImpl_Factory(
      Provider<DataManager> dataManagerProvider,
      Provider<Navigator> navigatorProvider,
      Provider<LockScanner> lockScannerProvider,
      Provider<LockActionDelegate> lockActionDelegateProvider,
      Provider<CheckPermission> checkPermissionProvider,
      Provider<RelayInteractor> relayInteractorProvider,
      Provider<NotesInteractor> notesInteractorProvider,
      Provider<VisitInteractor> visitInteractorProvider,
      Provider<CheckFeature> featureProvider,
      Provider<String> groupedVisitProvider,
      Provider<Session> sessionProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.navigatorProvider = navigatorProvider;
    this.lockScannerProvider = lockScannerProvider;
    this.lockActionDelegateProvider = lockActionDelegateProvider;
    this.checkPermissionProvider = checkPermissionProvider;
    this.relayInteractorProvider = relayInteractorProvider;
    this.notesInteractorProvider = notesInteractorProvider;
    this.visitInteractorProvider = visitInteractorProvider;
    this.featureProvider = featureProvider;
    this.groupedVisitProvider = groupedVisitProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public VisitPresenterImpl get() {
    // Each provider is asked for its value on every call, in this order, so a new presenter is
    // built each time get runs. The arguments are positional and must stay in the order of the
    // VisitPresenterImpl constructor's parameters.
    return new VisitPresenterImpl(
        dataManagerProvider.get(),
        navigatorProvider.get(),
        lockScannerProvider.get(),
        lockActionDelegateProvider.get(),
        checkPermissionProvider.get(),
        relayInteractorProvider.get(),
        notesInteractorProvider.get(),
        visitInteractorProvider.get(),
        featureProvider.get(),
        groupedVisitProvider.get(),
        sessionProvider.get());
  }

  /**
   * Static entry point with the same parameter order as the constructor; returning the Factory
   * interface lets callers hold it without naming this class.
   */
  public static Factory<VisitPresenterImpl> create(
      Provider<DataManager> dataManagerProvider,
      Provider<Navigator> navigatorProvider,
      Provider<LockScanner> lockScannerProvider,
      Provider<LockActionDelegate> lockActionDelegateProvider,
      Provider<CheckPermission> checkPermissionProvider,
      Provider<RelayInteractor> relayInteractorProvider,
      Provider<NotesInteractor> notesInteractorProvider,
      Provider<VisitInteractor> visitInteractorProvider,
      Provider<CheckFeature> featureProvider,
      Provider<String> groupedVisitProvider,
      Provider<Session> sessionProvider) {
    return new VisitPresenterImpl_Factory(
        dataManagerProvider,
        navigatorProvider,
        lockScannerProvider,
        lockActionDelegateProvider,
        checkPermissionProvider,
        relayInteractorProvider,
        notesInteractorProvider,
        visitInteractorProvider,
        featureProvider,
        groupedVisitProvider,
        sessionProvider);
  }
}
