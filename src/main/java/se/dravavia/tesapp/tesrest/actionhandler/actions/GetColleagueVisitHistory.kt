package se.dravavia.tesapp.tesrest.actionhandler.actions

import io.reactivex.Observable

import java.text.SimpleDateFormat
import java.util.Date

import se.dravavia.tesapp.tesrest.actionhandler.BaseAction
import se.dravavia.tesapp.tesrest.model.actiondata.gethistory.VisitReceivedData
import se.dravavia.tesapp.tesrest.tes.TesService

open class GetColleagueVisitHistory(id: String, from: Date, to: Date) : BaseAction<List<@JvmSuppressWildcards VisitReceivedData>>() {
    private val mColleagueId: String = id
    /**
     * Kotlin initializes properties in declaration order, and mFrom and mTo format with this
     * instance. Moving it below them would make their initializers see null.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
    private val mFrom: String = dateFormat.format(from)
    private val mTo: String = dateFormat.format(to)

    override fun createObservable(token: String?, tesService: TesService?): Observable<List<VisitReceivedData>>? {
        return tesService?.getColleagueVisitHistory(token, getDepartmentGuid(), mColleagueId, mFrom, mTo)
    }
}
