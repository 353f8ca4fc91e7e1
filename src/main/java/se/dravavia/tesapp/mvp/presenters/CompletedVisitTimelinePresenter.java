/*
 * Binds TimelinePresenter to CompletedVisitTimelineView without adding methods.
 */
package se.dravavia.tesapp.mvp.presenters;

import se.dravavia.tesapp.mvp.views.CompletedVisitTimelineView;

public interface CompletedVisitTimelinePresenter extends TimelinePresenter<CompletedVisitTimelineView> {
}
