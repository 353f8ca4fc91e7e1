/*
 * Builds CompletedVisitTimelinePresenterImp objects for Dagger. It keeps one Provider for each of
 * the seven presenter constructor arguments and resolves all of them on every get call. The
 * providers are passed in once, through the constructor or the static create method, and stored in
 * final fields. The factory holds no other state. Each get returns a new presenter, and whether
 * its dependencies are shared or fresh depends only on how each Provider is bound.
 */
package se.dravavia.tesapp.fragments.main.timeline;

import dagger.internal.Factory;

import javax.inject.Provider;

import se.dravavia.tesapp.activities.delegates.VisitNavigationDelegate;
import se.dravavia.tesapp.domain.CheckFeature;
import se.dravavia.tesapp.domain.CheckPermission;
import se.dravavia.tesapp.domain.TimeLineDataInteractor;
import se.dravavia.tesapp.managers.navigator.Navigator;

public final class CompletedVisitTimelinePresenterImp_Factory implements Factory<CompletedVisitTimelinePresenterImp> {
  /**
   * Each provider field feeds exactly one presenter constructor argument, and the fields are kept
   * in the same order as that constructor's parameters.
   */
  private final Provider<TimelineEntriesFactory> timelineFactoryProvider;

  private final Provider<VisitNavigationDelegate> visitNavigationProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<CheckPermission> permProvider;

  private final Provider<TimeLineDataInteractor> timeLineDataInteractorProvider;

  private final Provider<ApproveHandler> approveHandlerProvider;

  private final Provider<CheckFeature> checkFeatureProvider;

  /**
   * Only stores the providers and does not call them, so no dependency is created until get runs.
   */
  public CompletedVisitTimelinePresenterImp_Factory(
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
  public CompletedVisitTimelinePresenterImp get() {
    // Every provider is queried here rather than at factory construction, so dependencies are
    // looked up again for each presenter. A scoped binding hands back the same object each time,
    // while an unscoped one yields a new one.
    return new CompletedVisitTimelinePresenterImp(
        timelineFactoryProvider.get(),
        visitNavigationProvider.get(),
        navigatorProvider.get(),
        permProvider.get(),
        timeLineDataInteractorProvider.get(),
        approveHandlerProvider.get(),
        checkFeatureProvider.get());
  }

  /**
   * Does the same as the constructor but returns the result typed as the Factory interface, which
   * is how callers are expected to obtain it.
   */
  public static Factory<CompletedVisitTimelinePresenterImp> create(
      Provider<TimelineEntriesFactory> timelineFactoryProvider,
      Provider<VisitNavigationDelegate> visitNavigationProvider,
      Provider<Navigator> navigatorProvider,
      Provider<CheckPermission> permProvider,
      Provider<TimeLineDataInteractor> timeLineDataInteractorProvider,
      Provider<ApproveHandler> approveHandlerProvider,
      Provider<CheckFeature> checkFeatureProvider) {
    return new CompletedVisitTimelinePresenterImp_Factory(
        timelineFactoryProvider,
        visitNavigationProvider,
        navigatorProvider,
        permProvider,
        timeLineDataInteractorProvider,
        approveHandlerProvider,
        checkFeatureProvider);
  }
}
