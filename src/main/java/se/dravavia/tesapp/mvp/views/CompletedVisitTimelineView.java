package se.dravavia.tesapp.mvp.views;

/**
 * Adds nothing to TimelineView and exists only as a distinct type for completed-visit timelines.
 */
public interface CompletedVisitTimelineView extends TimelineView {

}
