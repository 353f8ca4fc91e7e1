/*
 * Binds TimelinePresenter to GeneralTimelineView without adding methods.
 */
package se.dravavia.tesapp.mvp.presenters;

import se.dravavia.tesapp.mvp.views.GeneralTimelineView;

public interface GeneralTimelinePresenter extends TimelinePresenter<GeneralTimelineView> {
}
