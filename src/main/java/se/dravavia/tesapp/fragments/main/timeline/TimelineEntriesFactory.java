/*
 * Builds the timeline's entry list by turning several Realm queries from DataManager into RxJava
 * streams of TimelineEntry lists. Each private source drops Realm results that have not finished
 * loading and maps each record to one or two entries. getTimelineEntriesObservable merges six of
 * these sources with combineLatest and sorts the merged list by TimelineEntry's own ordering. Done
 * visits can be taken as a separate stream through getVisitDoneTimelineEntriesObservable.
 */
package se.dravavia.tesapp.fragments.main.timeline;

import android.content.Context;
import android.support.annotation.NonNull;

import io.reactivex.Flowable;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import se.dravavia.tesapp.data.DataManager;
import se.dravavia.tesapp.data.models.Activity;
import se.dravavia.tesapp.data.models.ColleagueInfo;
import se.dravavia.tesapp.data.models.Person;
import se.dravavia.tesapp.data.models.PersonnelActivity;
import se.dravavia.tesapp.data.models.PersonnelInfo;
import se.dravavia.tesapp.data.models.ScheduleVisit;
import se.dravavia.tesapp.data.models.Visit;
import se.dravavia.tesapp.data.models.WorkShift;
import se.dravavia.tesapp.di.fragment.FragmentScope;
import se.dravavia.tesapp.managers.login.Session;
import se.dravavia.tesapp.views.models.TimelineEntry;

@FragmentScope
public class TimelineEntriesFactory {
    private DataManager mDataManager;
    private Context mContext;
    private Session mSession;

    @Inject
    public TimelineEntriesFactory(DataManager dataManager, Context context, Session session) {
        mDataManager = dataManager;
        mContext = context;
        mSession = session;
    }

    /**
     * Start and stop work shifts
     *
     * @return observable with timeline start and stop entries
     */
    private Flowable<List<TimelineEntry>> getWorkShifts() {
        // Each work shift yields a start entry, plus a stop entry only when a stop date exists, so
        // a shift with no stop date contributes just its start. The capacity allows for two
        // entries per shift.
        return mDataManager.getWorkshifts()
                .filter(RealmResults::isLoaded)
                .map(workShifts -> {
                    List<TimelineEntry> timelineEntries = new ArrayList<>(workShifts.size() * 2);
                    for (WorkShift ws : workShifts) {
                        timelineEntries.add(new TimelineEntry(TimelineEntry.Type.WorkShiftStart, ws.getStartDate()));
                        if (ws.getStopDate() != null) {
                            timelineEntries.add(new TimelineEntry(TimelineEntry.Type.WorkShiftStop, ws.getStopDate()));
                        }
                    }
                    return timelineEntries;
                });
    }

    /**
     * Scheduled visits
     *
     * @return observable with ScheduledVisit entries
     */
    private Flowable<List<TimelineEntry>> getScheduledVisits() {
        // Results that are still loading are dropped, so an initial empty list is not sent on
        // before the query has finished.
        return mDataManager.getScheduledVisitsFilterStarted()
                .asFlowable()
                .filter(RealmResults::isLoaded)
                .map(scheduledVisits -> {
                    List<TimelineEntry> timelineEntries = new ArrayList<>(scheduledVisits.size());
                    for (ScheduleVisit sv : scheduledVisits) {
                        timelineEntries.add(createTimeLineEntry(sv));
                    }
                    return timelineEntries;
                });
    }

    /**
     * Visits and scheduled visits become entries through the TimelineEntry constructors, which
     * also receive the context and DataManager.
     */
    @NonNull
    public TimelineEntry createTimeLineEntry(ScheduleVisit sv) {
        return new TimelineEntry(sv, mContext, mDataManager);
    }

    @NonNull
    public TimelineEntry createTimeLineEntry(Visit visit) {
        return new TimelineEntry(visit, mContext, mDataManager);
    }

    /**
     * Visits
     *
     * @return observable with visit entries
     */
    private Flowable<List<TimelineEntry>> getVisits() {
        return mDataManager.getVisitsWithStartDate()
                .asFlowable()
                .filter(RealmResults::isLoaded)
                .map(visits -> {
                    List<TimelineEntry> timelineEntries = new ArrayList<>(visits.size());
                    for (Visit visit : visits) {
                        timelineEntries.add(createTimeLineEntry(visit));
                    }
                    return timelineEntries;
                });
    }

    /**
     * Visits without Done
     *
     * @return observable with visit entries
     */
    private Flowable<List<TimelineEntry>> getVisitsWithoutDone() {
        // Used when done visits are shown apart, so the merged timeline leaves them out.
        return mDataManager.getVisitsWithStartDateWithoutDone()
                .asFlowable()
                .filter(RealmResults::isLoaded)
                .map(visits -> {
                    List<TimelineEntry> timelineEntries = new ArrayList<>(visits.size());
                    for (Visit visit : visits) {
                        timelineEntries.add(createTimeLineEntry(visit));
                    }
                    return timelineEntries;
                });
    }

    /**
     * Done Visits
     *
     * @return observable with visit entries
     */
    private Flowable<List<TimelineEntry>> getDoneVisits() {
        return mDataManager.getDoneVisits()
                .asFlowable()
                .filter(RealmResults::isLoaded)
                .map(visits -> {
                    List<TimelineEntry> timelineEntries = new ArrayList<>(visits.size());
                    for (Visit visit : visits) {
                        timelineEntries.add(createTimeLineEntry(visit));
                    }
                    // These entries are sorted here because this stream is not merged with the
                    // others.
                    Collections.sort(timelineEntries);
                    return timelineEntries;
                });
    }

    /**
     * Activities
     *
     * @return observable with activities
     */
    private Flowable<List<TimelineEntry>> getActivities() {
        return mDataManager.getActivitiesWithStartDate()
                .asFlowable()
                .filter(RealmResults::isLoaded)
                .map(activities -> {
                    List<TimelineEntry> timelineEntries = new ArrayList<>(activities.size());
                    for (Activity activity : activities) {
                        timelineEntries.add(new TimelineEntry(activity));
                    }
                    return timelineEntries;
                });
    }

    /**
     * Personnel Activities
     *
     * @return observable with activities
     */
    private Flowable<List<TimelineEntry>> getPersonnelActivities() {
        return mDataManager.getPersonnelActivitiesFilterStarted()
                .asFlowable()
                .filter(RealmResults::isLoaded)
                .map(activities -> {
                    List<TimelineEntry> timelineEntries = new ArrayList<>(activities.size());
                    for (PersonnelActivity activity : activities) {
                        timelineEntries.add(new TimelineEntry(activity));
                    }
                    return timelineEntries;
                });
    }

    /**
     * Personnel Schedule
     *
     * @return observable with schedule start- and stop-times if available
     */
    private Flowable<List<TimelineEntry>> getSchedule() {
        // Each personnel info record adds a schedule start entry and a schedule stop entry, each
        // only when its time is set, so a record adds zero to two entries.
        return mDataManager.getPersonnelInfo()
                .asFlowable()
                .filter(RealmResults::isLoaded)
                .map(ps -> {
                    List<TimelineEntry> timelineEntries = new ArrayList<>();
                    for (PersonnelInfo s : ps) {
                        if (s.getWorkStart() != null) {
                            timelineEntries.add(new TimelineEntry(TimelineEntry.Type.ScheduleStart, s.getWorkStart()));
                        }
                        if (s.getWorkStop() != null) {
                            timelineEntries.add(new TimelineEntry(TimelineEntry.Type.ScheduleStop, s.getWorkStop()));
                        }
                    }
                    return timelineEntries;
                });
    }

    /**
     * Merge Schedule, WorkShifts, Scheduled visits, Visits and activities
     *
     * @return observable that starts collecting the different data sources and merges it into a
     * single list of timeline entries
     */
    public Flowable getTimelineEntriesObservable(boolean separateDoneVisit) {
        // When the data layer is not usable, the stream emits one empty list and completes.
        if (!mDataManager.isUsable()) {
            return Flowable.just(new ArrayList());
        } else {

            // With separateDoneVisit set, done visits are left out here so they can be shown from
            // getVisitDoneTimelineEntriesObservable instead.
            Flowable<List<TimelineEntry>> visitEntries = separateDoneVisit ? getVisitsWithoutDone() : getVisits();

            // combineLatest emits nothing until each of the six sources has emitted once. After
            // that, any change in one source rebuilds the whole list from the latest list of every
            // source.
            return Flowable.combineLatest(
                    getWorkShifts(),
                    visitEntries,
                    getScheduledVisits(),
                    getActivities(),
                    getPersonnelActivities(),
                    getSchedule(),
                    (te1, te2, te3, te4, te5, te6) -> {
                        List<TimelineEntry> timelineEntries = new ArrayList<>();
                        timelineEntries.addAll(te1);
                        timelineEntries.addAll(te2);
                        timelineEntries.addAll(te3);
                        timelineEntries.addAll(te4);
                        timelineEntries.addAll(te5);
                        timelineEntries.addAll(te6);
                        // The lists are concatenated in source order and then sorted, so the final
                        // order comes from TimelineEntry's comparison alone.
                        Collections.sort(timelineEntries);
                        return timelineEntries;
                    });
        }
    }

    public Flowable<List<TimelineEntry>> getVisitDoneTimelineEntriesObservable() {
        return getDoneVisits();
    }

    /**
     * Passes the lookup straight to DataManager.
     */
    public ColleagueInfo getColleague(String ID) {
        return mDataManager.getColleagueInfo(ID);
    }

    public Person getPerson(String personalID) {
        return mDataManager.getPerson(personalID);
    }
}
