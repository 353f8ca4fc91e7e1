/*
 * Requests a patient's schedule for a date range. Both dates are formatted once, when the action
 * is built. createObservable sends them to TesService together with the person id, token and
 * department guid. A null service yields null rather than an observable.
 */
package se.dravavia.tesapp.tesrest.actionhandler.actions

import io.reactivex.Observable

import java.text.SimpleDateFormat
import java.util.Date

import se.dravavia.tesapp.tesrest.actionhandler.BaseAction
import se.dravavia.tesapp.tesrest.model.generaldata.PatientScheduleDto
import se.dravavia.tesapp.tesrest.tes.TesService

class GetPatientScheduleAction(personId: String, from: Date, to: Date) : BaseAction<List<@JvmSuppressWildcards PatientScheduleDto>>() {
    /**
     * This instance must stay above mFrom and mTo, because their initializers use it; it formats
     * in the default time zone.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")

    private var mPersonId: String = personId
    private var mFrom: String = dateFormat.format(from)
    private var mTo: String = dateFormat.format(to)

    override fun createObservable(token: String?, tesService: TesService?): Observable<List<PatientScheduleDto>>? {
        return tesService?.getPatientSchedule(token, getDepartmentGuid(), mPersonId, mFrom, mTo)
    }
}
