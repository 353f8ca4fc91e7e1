/*
 * Loads one patient's schedule for a time window around now and shows it to the view as a sorted
 * timeline. init looks the person up through the timeline factory, shows the name as title and
 * then calls downloadViewData, which does nothing until mPerson is set. The interactor's lists are
 * turned into TimelineEntry objects and sorted before being handed to the view on the main thread.
 */
package se.dravavia.tesapp.fragments.main.timeline

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposables
import java.util.Date
import javax.inject.Inject
import se.dravavia.tesapp.activities.delegates.VisitNavigationDelegate
import se.dravavia.tesapp.data.models.Person
import se.dravavia.tesapp.domain.CheckFeature
import se.dravavia.tesapp.domain.CheckPermission
import se.dravavia.tesapp.domain.TimeLineDataInteractor
import se.dravavia.tesapp.managers.navigator.Navigator
import se.dravavia.tesapp.mvp.presenters.PatientTimelinePresenter
import se.dravavia.tesapp.mvp.views.PatientTimelineView
import se.dravavia.tesapp.utils.CalendarUtil
import se.dravavia.tesapp.views.models.TimelineEntry

class PatientTimeLinePresenterImp @Inject constructor(

        timelineFactory: TimelineEntriesFactory?,
        visitNavigation: VisitNavigationDelegate?,
        navigator: Navigator?,
        perm: CheckPermission?,
        timeLineDataInteractor: TimeLineDataInteractor?,
        approveHandler: ApproveHandler?,
        checkFeature: CheckFeature?
) : TimelinePresenterImpl<PatientTimelineView>(timelineFactory,
        visitNavigation, navigator, perm, timeLineDataInteractor, approveHandler, checkFeature), PatientTimelinePresenter {

    /**
     * Stays null until init runs; while it is null, downloadViewData sends no request.
     */
    var mPerson: Person? = null
    /**
     * Hour offsets relative to now: at 10:00 the request covers 02:00 to 22:00 the same day.
     */
    private val mFromHours = -8
    private val mToHours = 12

    override fun init(id: String) {
        mPerson = mTimelineFactory.getPerson(id)
        mView?.showTitle(mPerson?.name)
        this.downloadViewData()
    }

    override fun takeView(view: PatientTimelineView?) {
        super.takeView(view)
    }

    override fun downloadViewData() {

        mPerson?.let { person ->
            val personalCode = person.id

            val now = Date()
            val from = CalendarUtil.addHours(now, mFromHours)
            val to = CalendarUtil.addHours(now, mToHours)

            // Each emitted list is mapped and sorted by TimelineEntry's own ordering before the
            // thread switch, so only the finished list reaches the view; ignoreElements then
            // leaves only completion or error for the subscriber.
            mTimeLineDataInteractor.updatePatientSchedule(personalCode, from, to)
                    .map { patientScheduleDtoList ->
                        patientScheduleDtoList
                                .map { patientScheduleDto -> TimelineEntry(patientScheduleDto) }
                                .sorted()
                    }
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext { timelineEntry ->
                        mView.showTimelineEntries(timelineEntry)
                    }
                    .ignoreElements()
                    .subscribe(PersonalDataSubscriper())
        }
    }

    override fun setTimeLineSubscriber() {
        // The timeline subscriber is set to an already-empty disposable; this presenter loads its
        // data through downloadViewData instead.
        mTimelineSubscriber = Disposables.empty()
    }

    override fun onTimelineEntryClick(entry: TimelineEntry?): Boolean {
        // Do nothing
        return false
    }
}
