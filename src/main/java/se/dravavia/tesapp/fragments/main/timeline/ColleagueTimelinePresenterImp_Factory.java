/*
 * Creates ColleagueTimelinePresenterImp instances for Dagger from seven providers: timeline
 * entries factory, visit navigation, navigator, permission checker, timeline data interactor,
 * approve handler and feature checker. The constructor only stores the providers. get resolves all
 * of them and passes them in constructor order, so a new presenter is built on every call. The
 * parameter list matches the one CompletedVisitTimelinePresenterImp takes.
 */
package se.dravavia.tesapp.fragments.main.timeline;

import dagger.internal.Factory;

import javax.inject.Provider;

import se.dravavia.tesapp.activities.delegates.VisitNavigationDelegate;
import se.dravavia.tesapp.domain.CheckFeature;
import se.dravavia.tesapp.domain.CheckPermission;
import se.dravavia.tesapp.domain.TimeLineDataInteractor;
import se.dravavia.tesapp.managers.navigator.Navigator;

public final class ColleagueTimelinePresenterImp_Factory implements Factory<ColleagueTimelinePresenterImp> {
  private final Provider<TimelineEntriesFactory> timelineFactoryProvider;

  private final Provider<VisitNavigationDelegate> visitNavigationProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<CheckPermission> permProvider;

  private final Provider<TimeLineDataInteractor> timeLineDataInteractorProvider;

  /**
   * Whether presenters share an approve handler depends on this provider's binding. An unscoped
   * binding creates a new handler per presenter, each with its own selection and mode.
   */
  private final Provider<ApproveHandler> approveHandlerProvider;

  private final Provider<CheckFeature> checkFeatureProvider;

  public ColleagueTimelinePresenterImp_Factory(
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

  /**
   * The argument order must follow the presenter constructor's parameters. No two of these seven
   * share a type, so a misordering would not compile.
   */
  @Override
  public ColleagueTimelinePresenterImp get() {
    return new ColleagueTimelinePresenterImp(
        timelineFactoryProvider.get(),
        visitNavigationProvider.get(),
        navigatorProvider.get(),
        permProvider.get(),
        timeLineDataInteractorProvider.get(),
        approveHandlerProvider.get(),
        checkFeatureProvider.get());
  }

  /**
   * Static wrapper over the constructor.
   */
  public static Factory<ColleagueTimelinePresenterImp> create(
      Provider<TimelineEntriesFactory> timelineFactoryProvider,
      Provider<VisitNavigationDelegate> visitNavigationProvider,
      Provider<Navigator> navigatorProvider,
      Provider<CheckPermission> permProvider,
      Provider<TimeLineDataInteractor> timeLineDataInteractorProvider,
      Provider<ApproveHandler> approveHandlerProvider,
      Provider<CheckFeature> checkFeatureProvider) {
    return new ColleagueTimelinePresenterImp_Factory(
        timelineFactoryProvider,
        visitNavigationProvider,
        navigatorProvider,
        permProvider,
        timeLineDataInteractorProvider,
        approveHandlerProvider,
        checkFeatureProvider);
  }
}
