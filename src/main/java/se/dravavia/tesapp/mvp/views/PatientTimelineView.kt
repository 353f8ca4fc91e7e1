/*
 * Marker view type that gives patient timeline presenters their own TimelineView type.
 */
package se.dravavia.tesapp.mvp.views

interface PatientTimelineView : TimelineView
