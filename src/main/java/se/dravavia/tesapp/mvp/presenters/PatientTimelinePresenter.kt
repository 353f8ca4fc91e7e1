/*
 * Timeline presenter for patients, started by init with an id.
 */
package se.dravavia.tesapp.mvp.presenters

import se.dravavia.tesapp.mvp.views.PatientTimelineView

interface PatientTimelinePresenter : TimelinePresenter<PatientTimelineView> {
    fun init(id: String)
}
