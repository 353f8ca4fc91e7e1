/*
 * Generic base for timeline presenters over any TimelineView. Besides refresh and entry clicks, it
 * exposes approval through an ApproveHandler.ApproveMode getter, a sign call that takes an encoded
 * string, and cancel. Selection is queried by timeline id.
 */
package se.dravavia.tesapp.mvp.presenters;

import java.util.List;

import se.dravavia.tesapp.fragments.main.timeline.ApproveHandler;
import se.dravavia.tesapp.mvp.views.TimelineView;
import se.dravavia.tesapp.views.models.TimelineEntry;

public interface TimelinePresenter<T extends TimelineView> extends Presenter<T> {

    void sign(String encoded);

    void cancel();

    ApproveHandler.ApproveMode getApproveMode();

    void approve();

    boolean onTimelineEntryClick(TimelineEntry timelineEntry);

    void onRefreshRequested();

    void findScrollPosition(List<TimelineEntry> entries);

    boolean isSelectedId(String timelineId);

    boolean entrySelected(String timelineId);

    void setApprovalOngoing(boolean ongoing);
}
