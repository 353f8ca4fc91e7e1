/*
 * Requests one colleague's personnel schedule for a date range. Both dates are formatted to
 * strings once, when the action is built. createObservable later passes them to TesService with
 * the token and department guid. A null service gives null instead of an observable.
 */
package se.dravavia.tesapp.tesrest.actionhandler.actions

import io.reactivex.Observable

import java.text.SimpleDateFormat
import java.util.Date

import se.dravavia.tesapp.tesrest.actionhandler.BaseAction
import se.dravavia.tesapp.tesrest.model.actiondata.personnelschedule.PersonnelSchedule
import se.dravavia.tesapp.tesrest.tes.TesService

class GetColleagueScheduleAction(colleagueId: String, from: Date, to: Date) : BaseAction<PersonnelSchedule>() {
    /**
     * The Z pattern writes the zone offset as +hhmm with no colon, using the default time zone;
     * this instance must be declared above mFrom and mTo.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")

    private var mColleagueId: String = colleagueId
    private var mFrom: String = dateFormat.format(from)
    private var mTo: String = dateFormat.format(to)

    override fun createObservable(token: String?, tesService: TesService?): Observable<PersonnelSchedule>? {
        return tesService?.getColleagueSchedule(token, getDepartmentGuid(), mColleagueId, mFrom, mTo)
    }
}
