/*
 * Builds a read-only timeline for one colleague from two server requests over the same time
 * window. init looks the colleague up and shows the name, then downloadViewData fetches the
 * schedule and the visit history. scheduleEntries and historyEntry turn these into TimelineEntry
 * lists, which are zipped into one sorted list and handed to the view on the main thread.
 */
package se.dravavia.tesapp.fragments.main.timeline

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposables
import io.reactivex.functions.BiFunction
import java.util.Date
import javax.inject.Inject
import se.dravavia.tesapp.activities.delegates.VisitNavigationDelegate
import se.dravavia.tesapp.data.models.ColleagueInfo
import se.dravavia.tesapp.data.models.VisitStatusUtil
import se.dravavia.tesapp.domain.CheckFeature
import se.dravavia.tesapp.domain.CheckPermission
import se.dravavia.tesapp.domain.TimeLineDataInteractor
import se.dravavia.tesapp.managers.navigator.Navigator
import se.dravavia.tesapp.mvp.presenters.ColleagueTimeLinePresenter
import se.dravavia.tesapp.mvp.views.ColleagueTimeLineView
import se.dravavia.tesapp.network.RestMapper
import se.dravavia.tesapp.tesrest.model.actiondata.gethistory.VisitReceivedData
import se.dravavia.tesapp.tesrest.model.actiondata.personnelschedule.PersonnelSchedule
import se.dravavia.tesapp.utils.CalendarUtil
import se.dravavia.tesapp.views.models.TimelineEntry

/**
 * Presenter for a colleague's timeline: the colleague's schedule (work time, planned visits and
 * activities) together with the visits the colleague has performed. Entries are read-only here,
 * so clicks are ignored and no shared timeline subscription is kept.
 */
class ColleagueTimelinePresenterImp @Inject constructor(

        timelineFactory: TimelineEntriesFactory?,
        visitNavigation: VisitNavigationDelegate?,
        navigator: Navigator?,
        perm: CheckPermission?,
        timeLineDataInteractor: TimeLineDataInteractor?,
        approveHandler: ApproveHandler?,
        checkFeature: CheckFeature?
) : TimelinePresenterImpl<ColleagueTimeLineView>(timelineFactory,
        visitNavigation, navigator, perm, timeLineDataInteractor, approveHandler, checkFeature), ColleagueTimeLinePresenter {

    /**
     * Written only by init; downloadViewData uses its personnel code for both requests and does
     * nothing while it is null.
     */
    var mColleague: ColleagueInfo? = null
    /**
     * The same window as a customer's schedule: 8 hours back to 12 hours ahead.
     */
    private val mFromHours = -8
    private val mToHours = 12

    override fun takeView(view: ColleagueTimeLineView?) {
        super.takeView(view)
    }

    override fun init(colleagueId: String) {
        // If the id matches no colleague, mColleague stays null and downloadViewData does nothing.
        mColleague = mTimelineFactory.getColleague(colleagueId)
        mView?.showTitle(mColleague?.name)
        this.downloadViewData()
    }

    override fun downloadViewData() {

        mColleague?.let { colleague ->
            val personnelCode = colleague.personnelCode

            // Both requests use the same window around the current time: at 14:00, from is 06:00
            // and to is 02:00 the next day.
            val now = Date()
            val from = CalendarUtil.addHours(now, mFromHours)
            val to = CalendarUtil.addHours(now, mToHours)

            val planned = mTimeLineDataInteractor.updateColleagueSchedule(personnelCode, from, to)
                    .map { schedule -> scheduleEntries(schedule) }
            val performed = mTimeLineDataInteractor.updateColleagueVisitHistory(personnelCode, from, to)
                    .map { visits -> visits.map { visit -> historyEntry(visit) } }

            // zip waits for one list from each request and pairs them in order, and the joined
            // list is sorted by TimelineEntry's own ordering, so planned and performed entries
            // interleave. The entries reach the view in doOnNext, so after ignoreElements the
            // subscriber sees only completion or an error, and an error from either request ends
            // the stream before anything is shown.
            Observable.zip(planned, performed, BiFunction<List<TimelineEntry>, List<TimelineEntry>, List<TimelineEntry>> { p, d -> (p + d).sorted() })
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext { timelineEntries ->
                        mView.showTimelineEntries(timelineEntries)
                    }
                    .ignoreElements()
                    .subscribe(PersonalDataSubscriper())
        }
    }

    /**
     * Work start and stop become entries only when both are set. Visits go through RestMapper and
     * the factory, activities straight into a TimelineEntry, and a null visit or activity list
     * adds nothing. A schedule with both work times, two visits and one activity gives five
     * entries.
     */
    private fun scheduleEntries(schedule: PersonnelSchedule): List<TimelineEntry> {
        val entries = ArrayList<TimelineEntry>()

        if (schedule.workStartTime != null && schedule.workStopTime != null) {
            entries.add(TimelineEntry(TimelineEntry.Type.ScheduleStart, schedule.workStartTime))
            entries.add(TimelineEntry(TimelineEntry.Type.ScheduleStop, schedule.workStopTime))
        }
        schedule.visits?.forEach { visitDto ->
            entries.add(mTimelineFactory.createTimeLineEntry(RestMapper.toRealmObject(visitDto)))
        }
        schedule.activities?.forEach { activityDto ->
            entries.add(TimelineEntry(RestMapper.toRealmObject(activityDto)))
        }

        return entries
    }

    /**
     * A performed visit is shown with the customer's name, when the customer is known here, and
     * the time it actually took.
     */
    private fun historyEntry(visit: VisitReceivedData): TimelineEntry {
        // A visit without an actual start time is placed at Date(0), the epoch, rather than
        // dropped; every history entry is marked started and has no travel mode.
        val entry = TimelineEntry(TimelineEntry.Type.Visit, visit.actualStartTime ?: Date(0))
        entry.ID = visit.id
        entry.title = mTimelineFactory.getPerson(visit.personId)?.name
        entry.subTitle = visit.name
        entry.travelMode = TimelineEntry.TravelMode.None
        entry.isStarted = true
        entry.isDone = VisitStatusUtil.getDoneFromStatus(visit.status)
        entry.approved = visit.approved

        // The duration is set only when both actual times exist; otherwise showDuration keeps the
        // value the entry was constructed with.
        if (visit.actualStartTime != null && visit.actualStopTime != null) {
            entry.durationMinutes = CalendarUtil.minutesBetween(visit.actualStartTime, visit.actualStopTime)
            entry.showDuration = true
        }

        return entry
    }

    override fun setTimeLineSubscriber() {
        // Disposables.empty() has nothing behind it, so disposing it later has no effect.
        mTimelineSubscriber = Disposables.empty()
    }

    override fun onTimelineEntryClick(entry: TimelineEntry?): Boolean {
        // A colleague's entries are not opened from here
        return false
    }
}
