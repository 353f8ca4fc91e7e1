/*
 * Marker view type that gives colleague timeline presenters their own TimelineView type.
 */
package se.dravavia.tesapp.mvp.views

interface ColleagueTimeLineView : TimelineView
