/*
 * Builds PatientTimeLinePresenterImp objects for Dagger. It keeps one Provider per constructor
 * argument, seven in all, in final fields set by the constructor or the static create method. On
 * each get it resolves every provider in constructor order and passes the results to a new
 * presenter. Whether presenters share a dependency depends only on the scope of that dependency's
 * binding.
 */
package se.dravavia.tesapp.fragments.main.timeline;

import dagger.internal.Factory;

import javax.inject.Provider;

import se.dravavia.tesapp.activities.delegates.VisitNavigationDelegate;
import se.dravavia.tesapp.domain.CheckFeature;
import se.dravavia.tesapp.domain.CheckPermission;
import se.dravavia.tesapp.domain.TimeLineDataInteractor;
import se.dravavia.tesapp.managers.navigator.Navigator;

public final class PatientTimeLinePresenterImp_Factory implements Factory<PatientTimeLinePresenterImp> {
  /**
   * Each provider field supplies one presenter constructor argument, and the fields are kept in
   * the constructor's parameter order.
   */
  private final Provider<TimelineEntriesFactory> timelineFactoryProvider;

  private final Provider<VisitNavigationDelegate> visitNavigationProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<CheckPermission> permProvider;

  private final Provider<TimeLineDataInteractor> timeLineDataInteractorProvider;

  private final Provider<ApproveHandler> approveHandlerProvider;

  private final Provider<CheckFeature> checkFeatureProvider;

  /**
   * Only stores the providers, so building the factory creates no dependencies.
   */
  public PatientTimeLinePresenterImp_Factory(
      Provider<TimelineEntriesFactory> timelineFactoryProvider,
      Provider<VisitNavigationDelegate> visitNavigationProvider,
      Provider<Navigator> navigatorProvider,
      Provider<CheckPermission> permProvider,
      Provider<TimeLineDataInteractor> timeLineDataInteractorProvider,
      Provider<ApproveHandler> approveHandlerProvider,
      Provider<CheckFeature> checkFeatureProvider) {
    this.timelineFactoryProvider = timelineFactoryProvider;
    this.visitNavigationProvider = visitNavigationProvider;
    this.navigatorProvider = navigatorProvider;
    this.permProvider = permProvider;
    this.timeLineDataInteractorProvider = timeLineDataInteractorProvider;
    this.approveHandlerProvider = approveHandlerProvider;
    this.checkFeatureProvider = checkFeatureProvider;
  }

  @Override
  public PatientTimeLinePresenterImp get() {
    // All seven providers are queried on every call. A scoped binding yields the same object each
    // time, and an unscoped one yields a new object for each presenter.
    return new PatientTimeLinePresenterImp(
        timelineFactoryProvider.get(),
        visitNavigationProvider.get(),
        navigatorProvider.get(),
        permProvider.get(),
        timeLineDataInteractorProvider.get(),
        approveHandlerProvider.get(),
        checkFeatureProvider.get());
  }

  /**
   * Returns the same object as the constructor, typed as the Factory interface.
   */
  public static Factory<PatientTimeLinePresenterImp> create(
      Provider<TimelineEntriesFactory> timelineFactoryProvider,
      Provider<VisitNavigationDelegate> visitNavigationProvider,
      Provider<Navigator> navigatorProvider,
      Provider<CheckPermission> permProvider,
      Provider<TimeLineDataInteractor> timeLineDataInteractorProvider,
      Provider<ApproveHandler> approveHandlerProvider,
      Provider<CheckFeature> checkFeatureProvider) {
    return new PatientTimeLinePresenterImp_Factory(
        timelineFactoryProvider,
        visitNavigationProvider,
        navigatorProvider,
        permProvider,
        timeLineDataInteractorProvider,
        approveHandlerProvider,
        checkFeatureProvider);
  }
}
