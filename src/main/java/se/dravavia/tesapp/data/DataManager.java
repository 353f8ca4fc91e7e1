/*
 * Wraps two Realm databases behind one UI-thread object. An app-wide Realm is opened in the
 * constructor and holds session users, their feature lists and downloaded firmware records. A
 * per-user session Realm holds visits, alarms, locks, persons, shifts, messages and the rest.
 * setSessionRealm must run before any session query or write, and closeSessionRealm must run
 * before it can be called again. Writers change objects in place inside a session transaction, and
 * queries return live results or first matches, many scoped to the department picked with
 * setDepartment. Static helpers take an explicit Realm so cleanup code can run them inside its own
 * transaction.
 */
package se.dravavia.tesapp.data;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.UiThread;
import android.support.annotation.WorkerThread;

import io.reactivex.Flowable;
import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

import se.dravavia.android.network.dtos.AlarmStatus;
import se.dravavia.android.network.dtos.LockDto;
import se.dravavia.tesapp.data.actionpersistence.ActionDataImpl;
import se.dravavia.tesapp.data.actionpersistence.RealmActionPersister;
import se.dravavia.tesapp.data.models.Action;
import se.dravavia.tesapp.data.models.Activity;
import se.dravavia.tesapp.data.models.Alarm;
import se.dravavia.tesapp.data.models.AlarmForward;
import se.dravavia.tesapp.data.models.AlarmLogEntry;
import se.dravavia.tesapp.data.models.AlarmSound;
import se.dravavia.tesapp.data.models.AlarmState;
import se.dravavia.tesapp.data.models.Attachment;
import se.dravavia.tesapp.data.models.ChatMessage;
import se.dravavia.tesapp.data.models.ChatMessageUnseen;
import se.dravavia.tesapp.data.models.ColleagueInfo;
import se.dravavia.tesapp.data.models.Department;
import se.dravavia.tesapp.data.models.DetachedVisit;
import se.dravavia.tesapp.data.models.FirmwareSignature;
import se.dravavia.tesapp.data.models.FirmwareVersion;
import se.dravavia.tesapp.data.models.LockHistory;
import se.dravavia.tesapp.data.models.LockInfo;
import se.dravavia.tesapp.data.models.LssShift;
import se.dravavia.tesapp.data.models.Message;
import se.dravavia.tesapp.data.models.Note;
import se.dravavia.tesapp.data.models.Parameter;
import se.dravavia.tesapp.data.models.PerformerRelay;
import se.dravavia.tesapp.data.models.Person;
import se.dravavia.tesapp.data.models.PersonnelActivity;
import se.dravavia.tesapp.data.models.PersonnelInfo;
import se.dravavia.tesapp.data.models.Presence;
import se.dravavia.tesapp.data.models.ScheduleVisit;
import se.dravavia.tesapp.data.models.ScheduledService;
import se.dravavia.tesapp.data.models.Service;
import se.dravavia.tesapp.data.models.ServiceId;
import se.dravavia.tesapp.data.models.SessionUser;
import se.dravavia.tesapp.data.models.StoredFeature;
import se.dravavia.tesapp.data.models.Visit;
import se.dravavia.tesapp.data.models.WorkShift;
import se.dravavia.tesapp.data.realm.LssWorkShift;
import se.dravavia.tesapp.data.realm.RealmFactory;
import se.dravavia.tesapp.di.app.ApplicationScope;
import se.dravavia.tesapp.domain.VerificationMethod;
import se.dravavia.tesapp.managers.lock.LockActionFailCode;
import se.dravavia.tesapp.tesrest.model.actiondata.gethistory.VisitStatusType;
import se.dravavia.tesapp.utils.CalendarUtil;
import se.dravavia.tesapp.utils.MainThread;

import timber.log.Timber;

/**
 * Handles all the "runtime" data.
 * This includes all data that is stored in the session realm, along with the app realm.
 */

@ApplicationScope
@UiThread
public class DataManager {
    /**
     * Appended to a scanned tag whenever RFID fields are matched, so a person stored with either
     * the bare tag or the tag plus this suffix is found; every RFID lookup here compares
     * case-insensitively against both forms.
     */
    public static final String CARE_APP_RFID_SUFFIX = "000225";

    /**
     * Session Realm; null until setSessionRealm runs and again after closeSessionRealm. Every
     * session getter dereferences it, so isUsable is the check to make before calling them.
     */
    private Realm mRealm;
    private RealmFactory mRealmFactory;
    /**
     * Main-thread handler that runOnDataManagerThread posts work to.
     */
    private Handler mUiThreadHandler;
    /**
     * App-wide Realm holding SessionUser and FirmwareVersion rows; opened at construction and
     * replaced by openAppRealm.
     */
    private Realm mAppRealm;
    /**
     * Current department set by setDepartment; null until then, or when the id was not found. The
     * person and lock queries that start from the department dereference it directly.
     */
    private Department mDepartment;

    @Inject
    public DataManager(RealmFactory realmFactory, MainThread mainThread) {
        mRealmFactory = realmFactory;
        mUiThreadHandler = mainThread;
        // Opened right away so session users can be found or created before any session Realm
        // exists.
        openAppRealm();
    }

    /**
     * Opens the session Realm for a user. It finds or creates the SessionUser whose realm name
     * picks the store, then asks the factory to create or restore that Realm, then seeds the
     * default alarm sounds. It throws while a session Realm is still open, so closeSessionRealm
     * must come first.
     */
    @UiThread
    public void setSessionRealm(String identifier, String personnelId) {
        if (mRealm != null) {
            throw new RuntimeException("Current realm not closed!!!");
        }

        // Find SessionUser with either personnelId or empty but same identifier.
        SessionUser sessionUser = mAppRealm.where(SessionUser.class).equalTo("personnelId", personnelId).or().beginGroup().equalTo("personnelId", "").equalTo("identifier", identifier).endGroup().findFirst();
        // No match, so a SessionUser with a random UUID key is created; its realm name therefore
        // leads to a new session store for this user.
        if (sessionUser == null) {
            mAppRealm.beginTransaction();
            sessionUser = mAppRealm.createObject(SessionUser.class, UUID.randomUUID().toString());
            sessionUser.setPersonnelId(personnelId);
            sessionUser.setIdentifier(identifier);
            mAppRealm.copyToRealmOrUpdate(sessionUser);
            mAppRealm.commitTransaction();
        } else {
            // A match may be a row with an empty personnelId and the same identifier; only the
            // identifier is rewritten here, so the stored personnelId stays as it was.
            mAppRealm.beginTransaction();
            sessionUser.setIdentifier(identifier);
            mAppRealm.commitTransaction();
        }

        // The name comes from the stored SessionUser, so the same user gets the same session store
        // back on every login.
        mRealm = mRealmFactory.createOrRestoreSessionRealm(sessionUser.getRealmName());

        // If we haven't stored any alarm signals we store the default ones
        createDefaultAlarmSignals();
    }

    /**
     * Seeds AlarmSound rows for priorities 1 to 4 when no row with a priority above 0 exists. All
     * four rows are written in one transaction, and each points at a ringtone file in the public
     * ringtones directory. Once seeded, later calls for the same store find rows and do nothing.
     */
    private void createDefaultAlarmSignals() {
        if (getAlarmSounds().size() == 0) {
            mRealm.beginTransaction();
            // The priority 0 signal is only built here and never stored.
            AlarmSound prio0 = new AlarmSound();
            prio0.setPriority(0);
            prio0.setSound(true);
            prio0.setVibration(true);
            prio0.setSoundName("Fire Alarm");
            File path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_RINGTONES);
            File file = new File(path, "Quantum_bell.mp3");

            // The URI is built from the path alone; the file is not looked up or opened here.
            Uri uri = Uri.fromFile(file);

            // Default signals for priority 1 to 4
            for (int i = 1; i < 5; i++) {
                // The priority is the primary key given to createObject, so the loop adds exactly
                // one row for each of 1, 2, 3 and 4.
                AlarmSound alarm = mRealm.createObject(AlarmSound.class, i);
                alarm.setSound(true);
                alarm.setUri(uri.toString());
                alarm.setSoundName("Quantum bell");
                // Every default starts with sound and vibration on and volume 3.
                alarm.setVolume(3);
                alarm.setVibration(true);
                mRealm.copyToRealmOrUpdate(alarm);
            }
            mRealm.commitTransaction();
        }
    }

    /**
     * Works on the separate action-data Realm through the factory's transaction helper, not the
     * session Realm; an unknown id deletes nothing.
     */
    public void removeAction(String id) {
        mRealmFactory.actionDataTransaction(realm -> {
            ActionDataImpl actionData = realm.where(ActionDataImpl.class).equalTo("mId", id).findFirst();
            if (actionData != null) {
                actionData.deleteFromRealm();
            }
        });
    }

    /**
     * Looks the department up in the session Realm and keeps it as the current one. An unknown id
     * stores null and returns false, which leaves every department-scoped query unable to run.
     */
    public boolean setDepartment(String departmentId) {
        mDepartment = getDepartment(departmentId);
        return mDepartment != null;
    }

    public Department getCurrentDepartment() {
        return mDepartment;
    }

    public Department getDepartment(String departmentId) {
        return mRealm.where(Department.class).equalTo("id", departmentId).findFirst();
    }

    /**
     * True only while a session Realm is open and not closed.
     */
    public boolean isUsable() {
        return mRealm != null && !mRealm.isClosed();
    }

    /**
     * Runs the task later on the main thread through the handler rather than at once, even when
     * called from that thread.
     */
    public void runOnDataManagerThread(Runnable runnable) {
        mUiThreadHandler.post(runnable);
    }

    public Attachment getAttachment(String attachmentId) {
        return mRealm.where(Attachment.class).equalTo("AttachmentID", attachmentId).findFirst();
    }

    public PerformerRelay getPerformerRelay(String personId) {
        return mRealm.where(PerformerRelay.class).equalTo("personId", personId).findFirst();
    }

    /**
     * All relays for the person, where getPerformerRelay returns only the first.
     */
    public RealmResults<PerformerRelay> getPerformerRelays(String personId) {
        return mRealm.where(PerformerRelay.class).equalTo("personId", personId).findAll();
    }

    public List<Service> getServices() {
        return mRealm.where(Service.class).findAllSorted("text", Sort.ASCENDING);
    }

    /**
     * Each id adds a NOT id = x condition, joined by Realm's implicit AND, so the result is every
     * service except those listed, sorted by text. An empty filter returns all services.
     */
    public List<Service> getServices(List<String> filter) {
        RealmQuery<Service> services = mRealm.where(Service.class);
        for (String id : filter) {
            services.not().equalTo("id", id);
        }
        return services.findAllSorted("text", Sort.ASCENDING);
    }

    /**
     * The person's granted services minus the excluded ids, sorted by text. It returns null, not
     * an empty list, when the person is null, has no grants, or every grant is excluded.
     */
    public List<Service> getGrantedServices(@Nullable Person person, @Nullable List<String> excludeThese) {
        RealmResults<Service> results = null;
        if (person != null) {
            if (excludeThese == null) {
                excludeThese = new ArrayList<>();
            }

            List<ServiceId> grantedServices = person.getGrantedServices();
            if (grantedServices.size() > 0) {
                RealmQuery<Service> query = mRealm.where(Service.class);
                // first decides when an or() separator is needed; foundAny stops a query with no
                // conditions from running, since that would return every service.
                boolean first = true, foundAny = false;
                for (ServiceId id : grantedServices) {
                    // Example: grants A, B and C with B excluded build the query id = A OR id = C.
                    if (!excludeThese.contains(id.getId())) {
                        if (!first) {
                            query.or();
                        }
                        query.equalTo("id", id.getId());

                        first = false;
                        foundAny = true;
                    }
                }
                if (foundAny) {
                    results = query.findAllSorted("text", Sort.ASCENDING);
                }
            }
        }
        return results;
    }

    public Person getPerson(String id) {
        return mRealm.where(Person.class).equalTo("ID", id).findFirst();
    }

    /**
     * Persons of the current department sorted by name; setDepartment must have found a department
     * first.
     */
    public RealmResults<Person> getPersonList() {
        return mDepartment.getPersons().where()
                .findAllSorted("Name", Sort.ASCENDING);
    }

    public RealmResults<Parameter> getTesList(String listValue) {
        return mRealm.where(Parameter.class).equalTo("type", listValue).findAllSorted("text");
    }

    /**
     * Same list type, leaving out the row whose id equals excludeId ignoring case.
     */
    public RealmResults<Parameter> getTesList(String listValue, String excludeId) {
        return mRealm.where(Parameter.class)
                .equalTo("type", listValue)
                .notEqualTo("id", excludeId, Case.INSENSITIVE)
                .findAllSorted("text");
    }

    /**
     * Scheduled visits of one person, minus those whose visit has started, in start-time order.
     */
    public List<ScheduleVisit> getUpcomingVisits(String personId) {
        RealmQuery<ScheduleVisit> visits = mRealm.where(ScheduleVisit.class)
                .equalTo("person.ID", personId);
        return filterStarted(visits);
    }

    public RealmResults<PersonnelActivity> getPersonnelActivitiesFilterStarted() {
        return filterStartedActivities(mRealm, mRealm.where(PersonnelActivity.class));
    }

    public RealmResults<ScheduleVisit> getScheduledVisitsFilterStarted() {
        return filterStarted(mRealm.where(ScheduleVisit.class));
    }

    /**
     * Removes scheduled visits whose linked Visit has a start date. It first queries non-deleted
     * Visits with a start date whose ID is one of the scheduled VisitIDs, then adds NOT VisitID =
     * x to the passed query for each one found. The passed query is changed in place. Example:
     * schedule rows for v1, v2 and v3, where only v2 has started, return v1 and v3.
     */
    public RealmResults<ScheduleVisit> filterStarted(RealmQuery<ScheduleVisit> visits) {
        // The OR list of IDs sits inside a group so it is ANDed with the start date and
        // soft-delete conditions.
        RealmQuery<Visit> query = getVisitRealmQuery(mRealm).isNotNull("StartDate").beginGroup();
        boolean first = true;
        for (ScheduleVisit visit : visits.findAll()) {
            if (!first) {
                query.or();
            }
            query.equalTo("ID", visit.getVisitID());
            first = false;
        }

        for (Visit visit : query.endGroup().findAll()) {
            visits.not().equalTo("VisitID", visit.getID());
        }

        RealmResults<ScheduleVisit> results = visits.findAll();
        // The sort result is kept, because RealmResults.sort returns a new sorted result and
        // does not sort in place.
        results = results.sort("StartDateTime", Sort.ASCENDING);
        return results;
    }

    /**
     * Same filtering as filterStarted for personnel activities: activities with a start date whose
     * Id matches an InstanceID are excluded from the passed query, which is changed in place, and
     * the rest come back sorted by StartDateTime. Static so cleanup can run it on any Realm.
     */
    protected static RealmResults<PersonnelActivity> filterStartedActivities(Realm realm, RealmQuery<PersonnelActivity> personnelActivities) {
        RealmQuery<Activity> activityQuery = realm.where(Activity.class).isNotNull("StartDate").beginGroup();
        {
            // The enclosing braces limit first to the loop that builds the OR list.
            boolean first = true;
            for (PersonnelActivity personnelActivity : personnelActivities.findAll()) {
                if (!first) {
                    activityQuery.or();
                }
                activityQuery.equalTo("Id", personnelActivity.getInstanceID());
                first = false;
            }
        }

        for (Activity activity : activityQuery.endGroup().findAll()) {
            personnelActivities.not().equalTo("InstanceID", activity.getId());
        }

        RealmResults<PersonnelActivity> results = personnelActivities.findAll();
        results = results.sort("StartDateTime", Sort.ASCENDING);
        return results;
    }

    public Alarm getAlarm(String alarmId) {
        return mRealm.where(Alarm.class).equalTo("ID", alarmId).findFirst();
    }

    /**
     * Unmanaged copies of every alarm, which stay readable after the session Realm closes.
     */
    public List<Alarm> getDetachedCopyOfAlarms() {
        return mRealm.copyFromRealm(getAlarms());
    }

    public List<Alarm> getAlarms() {
        return mRealm.where(Alarm.class).findAll();
    }

    /**
     * Counts Monitored or Assigned alarms that need no presence check: those flagged as not
     * requiring presence, those with no person, and those whose person has no RFID stored. In the
     * last branch both isEmpty checks are joined by the implicit AND, so both tag fields must be
     * empty.
     */
    public long getAlarmsWithoutPresenceCount() {
        RealmQuery<Alarm> alarmQuery = getAlarmRealmQuery(new AlarmStatus[] {AlarmStatus.Monitored, AlarmStatus.Assigned})
                .beginGroup()
                .equalTo("RequiresPresence", false)
                .or().isNull("person")
                .or().isEmpty("person.RFID").isEmpty("person.RFIDSecond")
                .endGroup();
        return alarmQuery.count();
    }

    /**
     * Alarms with any of the given statuses, ordered by ascending Priority and, within the same
     * priority, with the newest TimeReceived first.
     */
    public RealmResults<Alarm> getAlarms(AlarmStatus... statuses) {
        RealmQuery<Alarm> alarmQuery = getAlarmRealmQuery(statuses);
        return alarmQuery.findAllSorted("Priority", Sort.ASCENDING, "TimeReceived", Sort.DESCENDING);
    }

    /**
     * Same status filter, latest acknowledgement first.
     */
    public List<Alarm> getAlarmHistory(AlarmStatus... statuses) {
        RealmQuery<Alarm> alarmQuery = getAlarmRealmQuery(statuses);
        return alarmQuery.findAllSorted("TimeAcknowledged", Sort.DESCENDING);
    }

    /**
     * Builds a grouped OR of Status equalities from each status's toString, so conditions a caller
     * chains afterwards apply to every status. Example: Monitored and Assigned give (Status =
     * Monitored OR Status = Assigned).
     */
    @NonNull
    private RealmQuery<Alarm> getAlarmRealmQuery(AlarmStatus[] statuses) {
        RealmQuery<Alarm> alarmQuery = mRealm.where(Alarm.class)
                .beginGroup();
        // iterated puts an or() before every condition except the first.
        boolean iterated = false;
        for (AlarmStatus status : statuses) {
            if (iterated) {
                alarmQuery.or();
            }
            alarmQuery.equalTo("Status", status.toString());
            iterated = true;
        }
        return alarmQuery.endGroup();
    }

    /**
     * Returns the live visit with this ID and builds it from the schedule on first access. It
     * tries an existing non-deleted visit first, then a soft-deleted one with the same ID, which
     * is revived and re-linked, then a new Visit copied from the scheduled one. It returns null
     * when neither a visit nor a schedule exists. It opens its own transaction, so it cannot be
     * called while another one is open.
     */
    public Visit getVisit(String visitId) {
        Visit visit = getVisitRealmQuery(mRealm).equalTo("ID", visitId).findFirst();
        if (visit == null) {
            // The transaction opens even when no schedule exists; it is then committed with no
            // changes.
            mRealm.beginTransaction();

            ScheduleVisit scheduleVisit = mRealm.where(ScheduleVisit.class).equalTo("VisitID", visitId).findFirst();
            if (scheduleVisit != null) {
                // The visit doesn't exist, but a scheduled visit does. If we have a soft deleted visit with the same ID we restore
                // that. If not we create a new visit and fill it with the scheduled information.
                visit = mRealm.where(Visit.class).equalTo("ID", visitId)
                        .equalTo("SoftDeleted", true)
                        .findFirst();
                if (visit != null) {
                    visit.undoSoftDeleted();
                    visit.setScheduleVisit(scheduleVisit);
                    // A revived visit keeps its earlier actions; actions from the schedule are
                    // added only when it has none, so no action is added twice.
                    if (visit.getActions().isEmpty()) {
                        setDepartmentAndAction(visit, scheduleVisit);
                    }
                } else {
                    // From here on the managed copy is used, so later setters write to the store.
                    visit = mRealm.copyToRealm(new Visit(scheduleVisit));
                    setDepartmentAndAction(visit, scheduleVisit);
                }
            }
            mRealm.commitTransaction();
        }

        return visit;
    }

    /**
     * Needs an open transaction. Each scheduled service becomes a new managed Action appended to
     * the visit.
     */
    private void setDepartmentAndAction(Visit visit, ScheduleVisit scheduleVisit) {
        visit.setDepartment(scheduleVisit.getDepartmentId());
        for (ScheduledService s : scheduleVisit.getScheduledServiceList()) {
            visit.getActions().add(mRealm.copyToRealm(new Action(s)));
        }
    }

    public RealmResults<Visit> getVisitsWithStartDate() {
        return getVisitRealmQuery(mRealm).isNotNull("StartDate").findAll();
    }

    /**
     * Started visits still open: the status is not Done, Skipped or PartiallyDone. Status is
     * stored as the enum ordinal, so reordering the VisitStatusType constants changes what every
     * stored value means.
     */
    public RealmResults<Visit> getVisitsWithStartDateWithoutDone() {
        return getVisitRealmQuery(mRealm).isNotNull("StartDate")
                .notEqualTo("status", VisitStatusType.Done.ordinal())
                .notEqualTo("status", VisitStatusType.Skipped.ordinal())
                .notEqualTo("status", VisitStatusType.PartiallyDone.ordinal())
                .findAll();
    }

    /**
     * New managed visit for one person in the current department; setDepartment must have found a
     * department first.
     */
    public Visit createVisit(String personId) {
        mRealm.beginTransaction();
        Visit visit = mRealm.copyToRealm(new Visit());
        visit.getPersons().add(getPerson(personId));
        visit.setDepartment(mDepartment.getId());
        mRealm.commitTransaction();
        return visit;
    }

    /**
     * Grouped visit with no persons yet; saveVisitPersons fills them in later.
     */
    public Visit createGroupedVisit() {
        mRealm.beginTransaction();
        Visit visit = mRealm.copyToRealm(new Visit());
        visit.setGroupedVisit(true);
        visit.setDepartment(mDepartment.getId());
        mRealm.commitTransaction();
        return visit;
    }

    /**
     * Marks a visit started: the start time, the verification method's string and the Started
     * status are written in one transaction.
     */
    public void saveVisitStart(Visit visit, Date startDate, VerificationMethod verificationMethod) {
        mRealm.beginTransaction();
        visit.setStartDate(startDate);
        visit.setStartVerification(verificationMethod.toString());
        visit.setStatus(VisitStatusType.Started);
        mRealm.commitTransaction();
    }

    public void saveVisitEnd(Visit visit, Date endDate, VerificationMethod verificationMethod) {
        mRealm.beginTransaction();
        visit.setEndDate(endDate);
        visit.setEndVerification(verificationMethod.toString());
        visit.setStatus(VisitStatusType.Done);
        mRealm.commitTransaction();
    }

    /**
     * The actions may be unmanaged; they are copied in and the managed copies are appended to the
     * visit.
     */
    public void saveVisit(Visit visit, List<Action> actions) {
        mRealm.beginTransaction();
        visit.getActions().addAll(mRealm.copyToRealm(actions));
        mRealm.commitTransaction();
    }

    public void saveVisitName(Visit visit, String name) {
        mRealm.beginTransaction();
        visit.setName(name);
        mRealm.commitTransaction();
    }

    public void saveAlarmStatus(Alarm alarm, AlarmStatus status) {
        mRealm.beginTransaction();
        alarm.setStatus(status);
        mRealm.commitTransaction();
    }

    /**
     * Besides the status, a revoked alarm records who took it.
     */
    public void saveAlarmRevoked(Alarm alarm, String takenBy) {
        mRealm.beginTransaction();
        alarm.setStatus(AlarmStatus.Revoked);
        alarm.setResponsePerson(takenBy);
        mRealm.commitTransaction();
    }

    public void saveAlarmState(Alarm alarm, AlarmState state) {
        mRealm.beginTransaction();
        alarm.setState(state);
        mRealm.commitTransaction();
    }

    /**
     * A presence time is what alarmWithPresenceCount and findOngoingAlarmPresence test for.
     */
    public void saveAlarmPresenceTime(Alarm alarm, Date date, VerificationMethod verificationMethod) {
        mRealm.beginTransaction();
        alarm.setTimePresence(date);
        alarm.setPresenceVerification(verificationMethod.toString());
        mRealm.commitTransaction();
    }

    public void saveAlarmAcknowledge(Alarm alarm, Date date, VerificationMethod verificationMethod) {
        mRealm.beginTransaction();
        alarm.setTimeAcknowledged(date);
        alarm.setAcknowledgeVerification(verificationMethod.toString());
        mRealm.commitTransaction();
    }

    public void setAlarmSwiped(Alarm alarm, boolean swiped) {
        mRealm.beginTransaction();
        alarm.setSwiped(swiped);
        mRealm.commitTransaction();
    }

    public void saveAlarmResponsePerson(Alarm alarm, String takenBy) {
        mRealm.beginTransaction();
        alarm.setResponsePerson(takenBy);
        mRealm.commitTransaction();
    }

    /**
     * Closes the session Realm after removing its change listeners.
     */
    @UiThread
    public void closeSessionRealm() {
        if (mRealm != null) {
            Timber.v("Closing session storage");
            mRealm.removeAllChangeListeners();
            mRealm.close();
            // Clearing the field lets setSessionRealm open the next session and makes isUsable
            // return false.
            mRealm = null;
        } else {
            Timber.v("Session storage already closed");
        }
    }

    /**
     * Deletes session data older than timeToStore seconds through DataCleaner; with no session
     * Realm it does nothing. Example: timeToStore 86400 puts the limit one day before now. Every
     * change listener on the session Realm is dropped first and none is added back here.
     */
    public void exerciseCleanup(int timeToStore) {
        if (mRealm != null) {
            mRealm.removeAllChangeListeners();

            Date dateLimit = CalendarUtil.addSeconds(new Date(), -timeToStore);
            DataCleaner dataCleaner = new DataCleaner(mRealm, dateLimit);
            dataCleaner.performCleanup();
        }
    }

    /**
     * A second call finds the field null and does nothing.
     */
    public void closeAppRealm() {
        if (mAppRealm != null) {
            mAppRealm.close();
            mAppRealm = null;
        }
    }

    /**
     * For callers that already hold a transaction, such as removeNotOngoingVisits.
     */
    public static void softRemoveVisitNoTransaction(Visit visit) {
        visit.setSoftDeleted();
    }

    /**
     * Soft deletion keeps the row: getVisitRealmQuery hides it, and getVisit can bring it back.
     */
    public void softRemoveVisit(Visit visit) {
        mRealm.executeTransaction(realm -> visit.setSoftDeleted());
    }

    public void saveVisitDone(Visit visit) {
        mRealm.executeTransaction(realm -> visit.setDone(true));
    }

    public void saveAlarmReason(Alarm alarm, String reasonId) {
        mRealm.executeTransaction(realm -> alarm.setReasonId(reasonId));
    }

    /**
     * Searches only the current department's persons.
     */
    public Person getPersonByRfidInDepartment(String tagId) {
        return getPersonByRfid(mDepartment.getPersons().where(), tagId);
    }

    /**
     * Appends four case-insensitive OR comparisons to the caller's query. Example: tag a1 matches
     * RFID A1, RFIDSecond a1, or either field holding A1000225.
     */
    private Person getPersonByRfid(RealmQuery<Person> query, String tagId) {
        return query.equalTo("RFID", tagId, Case.INSENSITIVE).or()
                .equalTo("RFIDSecond", tagId, Case.INSENSITIVE).or()
                .equalTo("RFID", tagId + CARE_APP_RFID_SUFFIX, Case.INSENSITIVE).or()
                .equalTo("RFIDSecond", tagId + CARE_APP_RFID_SUFFIX, Case.INSENSITIVE)
                .findFirst();
    }

    /**
     * First visit of the person that has started and is not marked done.
     */
    public Visit getOngoingVisit(String personId) {
        return getVisitRealmQuery(mRealm).equalTo("Persons.ID", personId)
                .isNotNull("StartDate")
                .equalTo("Done", false)
                .findFirst();
    }

    public List<Visit> getOngoingVisits() {
        return getVisitRealmQuery(mRealm).isNotNull("StartDate").equalTo("Done", false)
                .findAll();
    }

    /**
     * Requires a start date later than the epoch instead of a non-null check; the count then needs
     * to be at least one.
     */
    public boolean hasOngoingVisit() {
        return getVisitRealmQuery(mRealm).greaterThan("StartDate", new Date(0))
                .equalTo("Done", false)
                .count() > 0;
    }

    public LockInfo getLock(@NonNull String address) {
        return mRealm.where(LockInfo.class).equalTo("DeviceAddress", address).findFirst();
    }

    public LockInfo getLockBySerialNumber(String serialNumber) {
        return mRealm.where(LockInfo.class).equalTo("SerialNumber", serialNumber).findFirst();
    }

    /**
     * Stores or updates the lock and links the person in one transaction. When the installation
     * type is 1, it first unlinks from the lock every person whose Locks list holds this device
     * address, so the given person ends up as the only one linked.
     */
    public void saveNewLock(LockInfo lock, Person person) {
        mRealm.beginTransaction();

        // The returned managed copy is used from here on; the lock passed in is not the one edited
        // below.
        LockInfo lockInfo = mRealm.copyToRealmOrUpdate(lock);
        // This manages that eventual earlier connections to other persons are removed (only one person per lock)
        if (lockInfo.getInstallationType() == 1) {
            RealmResults<Person> currentPersons =
                    mRealm.where(Person.class)
                            .equalTo("Locks.DeviceAddress", lockInfo.getDeviceAddress())
                            .findAll();

            for (int i = 0; i < currentPersons.size(); i++) {
                Person p = currentPersons.get(i);
                lockInfo.getPersons().remove(p);
            }
        }
        // This makes sure that the person is always connected to the lock
        if (!lockInfo.getPersons().contains(person)) {
            lockInfo.getPersons().add(person);
        }
        mRealm.commitTransaction();
    }

    public void setDeviceAddress(LockInfo lock, String deviceAddress) {
        // Only locks that aren't managed by a realm get their address set here.
        if (!lock.isManaged()) {
            mRealm.beginTransaction();
            lock.setDeviceAddress(deviceAddress);
            mRealm.commitTransaction();
        }
    }

    /**
     * A hard delete; the lock object cannot be used afterwards.
     */
    public void removeLock(LockInfo lock) {
        mRealm.beginTransaction();
        lock.deleteFromRealm();
        mRealm.commitTransaction();
    }

    public void setInstalledFirmwareVersion(LockInfo lock, String version) {
        mRealm.beginTransaction();
        lock.setInstalledFirmwareVersion(version);
        mRealm.commitTransaction();
    }

    public void setRecommendedFirmwareVersion(LockInfo lock, String version) {
        mRealm.beginTransaction();
        lock.setRecommendedFirmwareVersion(version);
        mRealm.commitTransaction();
    }

    public void setBattLevel(LockInfo lock, int battLevel) {
        mRealm.beginTransaction();
        lock.setBattLevel(battLevel);
        mRealm.commitTransaction();
    }

    public void setBattStatus(LockInfo lock, LockDto.BatteryStatus battStatus) {
        mRealm.beginTransaction();
        lock.setBattStatus(battStatus);
        mRealm.commitTransaction();
    }

    public void setSerialNumber(LockInfo lock, String serialNumber) {
        mRealm.beginTransaction();
        lock.setSerialNumber(serialNumber);
        mRealm.commitTransaction();
    }

    public void setDeviceName(LockInfo lock, String deviceName) {
        mRealm.beginTransaction();
        lock.setDeviceName(deviceName);
        mRealm.commitTransaction();
    }

    public void setDeviceType(LockInfo lock, int deviceType) {
        mRealm.beginTransaction();
        lock.setDeviceType(deviceType);
        mRealm.commitTransaction();
    }

    public void setOnGoingInstallation(LockInfo lock, boolean onGoingInstallation) {
        mRealm.beginTransaction();
        lock.setOnGoingInstallation(onGoingInstallation);
        mRealm.commitTransaction();
    }

    public void saveAlarmActions(Alarm alarm, List<Action> actions) {
        mRealm.beginTransaction();
        alarm.getActions().addAll(actions);
        mRealm.commitTransaction();
    }

    /**
     * The person's locks with installation type 1, leaving out device type 8.
     */
    public List<LockInfo> getPersonalLocksWithoutMed(@NonNull Person person) {
        return person.getLocks().where()
                .equalTo("InstallationType", 1)
                .notEqualTo("DeviceType", 8)
                .findAll();
    }

    /**
     * Shares personsWithoutLocks with the list variant, so the count and the list match.
     */
    public long getPersonsWithoutLocksCount() {
        return personsWithoutLocks().count();
    }

    public RealmResults<Person> getPersonsWithoutLocks() {
        return personsWithoutLocks().findAllSorted("Name", Sort.ASCENDING);
    }

    /**
     * Current department's persons whose Locks list is empty.
     */
    private RealmQuery<Person> personsWithoutLocks() {
        return mDepartment.getPersons().where()
                .isEmpty("Locks");
    }

    public long getPersonsWithBatteryWarningLocksCount() {
        return getPersonsWithBatteryWarningLocksQuery().count();
    }

    public RealmResults<Person> getPersonsWithBatteryWarningLocks() {
        return getPersonsWithBatteryWarningLocksQuery()
                .findAllSorted("Name", Sort.ASCENDING);
    }

    public long getPersonsWithGateCount() {
        return getPersonsWithGateQuery().count();
    }

    public RealmResults<Person> getPersonsWithGate() {
        return getPersonsWithGateQuery()
                .findAllSorted("Name", Sort.ASCENDING);
    }

    /**
     * Persons with at least one lock whose battery status is Critical or Low; matching through the
     * Locks list lets any single lock satisfy it.
     */
    private RealmQuery<Person> getPersonsWithBatteryWarningLocksQuery() {
        return mDepartment.getPersons().where()
                .equalTo("Locks.BattStatus", LockDto.BatteryStatus.Critical.toString())
                .or().equalTo("Locks.BattStatus", LockDto.BatteryStatus.Low.toString());
    }

    /**
     * Persons with any lock whose device type is one of the four listed values.
     */
    private RealmQuery<Person> getPersonsWithGateQuery() {
        return mDepartment.getPersons().where()
                .equalTo("Locks.DeviceType", 2).or()
                .equalTo("Locks.DeviceType", 9).or()
                .equalTo("Locks.DeviceType", 7).or()
                .equalTo("Locks.DeviceType", 1002);
    }

    /**
     * Department locks with device type below 5; getAceLocksQuery covers 5 up to 1000, so the two
     * sets never overlap and types from 1001 upward are in neither.
     */
    private RealmQuery<LockInfo> getBtLocksQuery() {
        return mDepartment.getLocks().where()
                .lessThan("DeviceType", 5);
    }

    private RealmQuery<LockInfo> getAceLocksQuery() {
        return mDepartment.getLocks().where()
                .greaterThanOrEqualTo("DeviceType", 5)
                .lessThan("DeviceType", 1001);
    }

    /**
     * An async query turned into a Flowable; the isLoaded filter drops emissions whose load has
     * not finished, so subscribers only see complete lists, newest first.
     */
    public Flowable<RealmResults<LockHistory>> getLockHistory() {
        return mRealm.where(LockHistory.class)
                .findAllSortedAsync("Date", Sort.DESCENDING)
                .asFlowable()
                .filter(RealmResults::isLoaded);
    }

    /**
     * Stores one lock event. The lock is looked up by address, so an unknown address passes null
     * as the lock.
     */
    @SuppressLint("SupportAnnotationUsage")
    public void saveLockHistory(String address, Person person,
                                short event,
                                short result,
                                LockActionFailCode failCode,
                                Short resultCode) {
        mRealm.beginTransaction();
        mRealm.copyToRealm(new LockHistory(getLock(address), person, event, result, failCode, resultCode));
        mRealm.commitTransaction();
    }

    /**
     * Returns the Activity for an instance id. On first access it is copied from the
     * PersonnelActivity with that InstanceID and tagged with the department inside its own
     * transaction. A null instance id returns null.
     */
    public Activity getPersonnelActivity(@Nullable String instanceId, String departmentId) {
        final Activity activity;
        if (instanceId == null) {
            activity = null;
        }
        else {
            final Activity storedActivity = mRealm.where(Activity.class)
                    .equalTo("Id", instanceId)
                    .findFirst();

            if (storedActivity == null) {
                final PersonnelActivity personnelActivity = mRealm.where(PersonnelActivity.class)
                        .equalTo("InstanceID", instanceId)
                        .findFirst();

                mRealm.beginTransaction();
                final Activity copiedActivity = mRealm.copyToRealm(new Activity(personnelActivity));
                copiedActivity.setDepartment(departmentId);
                activity = copiedActivity;
                mRealm.commitTransaction();
            } else {
                activity = storedActivity;
            }
        }
        return activity;
    }

    public Activity createPersonnelActivity(String departmentGuid) {
        mRealm.beginTransaction();
        final Activity activity = mRealm.copyToRealm(new Activity());
        activity.setDepartment(departmentGuid);
        mRealm.commitTransaction();
        return activity;
    }

    /**
     * New shift starting now; it counts as ongoing until saveWorkShiftStopDate fills its stop
     * date, since getOngoingWorkshift looks for a null stopDate.
     */
    public WorkShift startNewWorkShift() {
        mRealm.beginTransaction();
        WorkShift shift = mRealm.createObject(WorkShift.class);
        shift.setStartDate(new Date());
        mRealm.commitTransaction();
        return shift;
    }

    /**
     * First shift with no stop date, or null when all are closed.
     */
    @Nullable
    public WorkShift getOngoingWorkshift() {
        return mRealm.where(WorkShift.class).isNull("stopDate").findFirst();
    }

    public void saveWorkShiftStopDate(WorkShift shift, Date stopDate) {
        mRealm.executeTransaction(realm -> shift.setStopDate(stopDate));
    }

    public Flowable<RealmResults<WorkShift>> getWorkshifts() {
        return mRealm.where(WorkShift.class).findAllSortedAsync("startDate", Sort.DESCENDING).asFlowable().filter(RealmResults::isLoaded);
    }

    public List<WorkShift> getWorkshiftsSync() {
        return mRealm.where(WorkShift.class).findAllSorted("startDate", Sort.DESCENDING);
    }

    /**
     * In one transaction the visit is marked Skipped with the chosen exception, ended now with
     * verification None, and every action that was done is set back to not done.
     */
    public void saveVisitException(Visit visit, Parameter exception) {
        mRealm.executeTransaction(realm -> {
            visit.setExceptionId(exception.getId());
            visit.setExceptionReason(exception.getText());
            visit.setStatus(VisitStatusType.Skipped);
            visit.setEndDate(new Date());
            visit.setEndVerification(VerificationMethod.None.toString());

            RealmResults<Action> actions = visit.getActions().where().equalTo("Done", true).findAll();
            for (Action action : actions) {
                action.setDone(false);
            }
        });
    }

    /**
     * Changes only the exception id and text; status, end time and actions stay as they are.
     */
    public void updateVisitException(Visit visit, Parameter exception) {
        mRealm.executeTransaction(realm -> {
            visit.setExceptionId(exception.getId());
            visit.setExceptionReason(exception.getText());
        });
    }

    public List<Parameter> getChoosableActivities() {
        return getTesList("ACTIVITY_TYPE");
    }

    public void saveActivityType(Activity activity, String activityName, String activityTypeId) {
        mRealm.executeTransaction(realm -> {
            activity.setName(activityName);
            activity.setActivityType(activityTypeId);
        });
    }

    public void saveActivityStart(Activity activity, Date start) {
        mRealm.executeTransaction((realm) -> activity.setStartDate(start));
    }

    public void saveActivityStop(Activity activity, Date stop) {
        mRealm.executeTransaction(realm -> activity.setStopDate(stop));
    }

    /**
     * Async result; it stays empty until loaded.
     */
    public RealmResults<Activity> getActivitiesWithStartDate() {
        return mRealm.where(Activity.class).isNotNull("StartDate").findAllAsync();
    }

    public void removeActivity(Activity personnelActivity) {
        mRealm.executeTransaction(realm -> personnelActivity.deleteFromRealm());
    }

    /**
     * Clearing first makes the list exactly selectedPersons, with no leftovers.
     */
    public void saveVisitPersons(Visit visit, List<Person> selectedPersons) {
        mRealm.executeTransaction(realm -> {
            visit.getPersons().clear();
            visit.getPersons().addAll(selectedPersons);
        });
    }

    public Flowable<RealmResults<Message>> getMessages() {
        return mRealm.where(Message.class).findAllSortedAsync("SentDate", Sort.DESCENDING)
                .asFlowable()
                .filter(RealmResults::isLoaded);
    }

    public void saveMessageRead(Message message, boolean isRead) {
        mRealm.executeTransaction(realm -> message.setRead(isRead));
    }

    public Message getMessage(String messageId) {
        return mRealm.where(Message.class).equalTo("id", messageId).findFirst();
    }

    /**
     * Counts queued action data for the person in the action-data Realm; the Realm handed out by
     * the factory is closed right after the count.
     */
    public boolean hasStoredMessages(String personId) {
        Realm actionDataRealm = mRealmFactory.getActionDataRealm();
        boolean hasMessages = RealmActionPersister.getActionDataQuery(actionDataRealm, personId).count() > 0;
        actionDataRealm.close();
        return hasMessages;
    }

    /**
     * findFirst is enough to tell whether at least one unread message exists.
     */
    public boolean hasUnreadMessages() {
        return mRealm.where(Message.class).equalTo("Read", false).findFirst() != null;
    }

    /**
     * One transaction for all removals; each action is unlinked from the visit and deleted.
     */
    public void removeActionsFromVisit(Visit visit, List<Action> actions) {
        mRealm.executeTransaction(realm -> {
            for (Action a : actions) {
                removeAction(visit, a);
            }
        });
    }

    public void removeOneActionFromVisit(Visit visit, Action action) {
        mRealm.executeTransaction(realm -> removeAction(visit, action));
    }

    /**
     * Needs an open transaction. The action is unlinked before it is deleted, because a deleted
     * object can no longer be looked up in the list.
     */
    private void removeAction(Visit visit, Action action) {
        visit.getActions().remove(action);
        action.deleteFromRealm();
    }

    public void setActionCount(Action action, int count) {
        mRealm.beginTransaction();
        action.setCount(count);
        mRealm.commitTransaction();
    }

    public void setActionTime(Action action, int time) {
        mRealm.beginTransaction();
        action.setTime(time);
        mRealm.commitTransaction();
    }

    public List<LockInfo> getLocksWithTBDN(Person person) {
        return person.getLocks().where().isNotNull("TBDN").findAll();
    }

    /**
     * Recommended version of the first lock the query matches, or null when none does.
     */
    @Nullable
    private String getRecommendedFirmwareVersion(RealmQuery<LockInfo> query) {
        final LockInfo lock = query.findFirst();
        return lock != null ? lock.getRecommendedFirmwareVersion() : null;
    }

    /**
     * True only when a firmware version is given, some lock in the query has a different installed
     * version, and the app Realm holds no FirmwareVersion row for it. Example: locks on A with
     * firmware B not stored give true; once B is stored they give false. The passed query is
     * changed in place.
     */
    private boolean needsToDownloadFirmware(RealmQuery<LockInfo> query, @Nullable String firmware) {
        boolean needsDownload = false;
        if (firmware != null) {
            LockInfo locks = query.notEqualTo("InstalledFirmwareVersion", firmware)
                    .findFirst();

            if (locks != null && !firmwareFileExists(firmware)) {
                needsDownload = true;
            }
        }
        return needsDownload;
    }

    /**
     * Firmware records live in the app Realm, so they are shared by every session user.
     */
    private boolean firmwareFileExists(String firmwareVersion) {
        FirmwareVersion version = mAppRealm.where(FirmwareVersion.class)
                .equalTo("Version", firmwareVersion)
                .findFirst();

        return version != null;
    }

    public void setRFIDTag(Person person, String tagId) {
        mRealm.beginTransaction();
        person.setRFID(tagId);
        mRealm.commitTransaction();
    }

    public void setSecondaryRFIDTag(Person person, String tagId) {
        mRealm.beginTransaction();
        person.setRFIDSecond(tagId);
        mRealm.commitTransaction();
    }

    /**
     * Frees the tag from everyone except the person with this id. The tag conditions are grouped,
     * so the query reads ID != id AND (RFID = tag OR RFID = tag+suffix).
     */
    public void removeRFIDTag(String id, String tagId) {
        // Both result sets are read before the transaction starts; a freed tag field is set to the
        // empty string rather than null.
        final RealmResults<Person> primaryTag = mRealm.where(Person.class)
                .notEqualTo("ID", id)
                .beginGroup()
                .equalTo("RFID", tagId, Case.INSENSITIVE).or()
                .equalTo("RFID", tagId + CARE_APP_RFID_SUFFIX, Case.INSENSITIVE)
                .endGroup()
                .findAll();
        final RealmResults<Person> secondaryTag = mRealm.where(Person.class)
                .notEqualTo("ID", id)
                .beginGroup()
                .equalTo("RFIDSecond", tagId, Case.INSENSITIVE).or()
                .equalTo("RFIDSecond", tagId + CARE_APP_RFID_SUFFIX, Case.INSENSITIVE)
                .endGroup()
                .findAll();

        mRealm.beginTransaction();
        for (Person person : primaryTag) {
            person.setRFID("");
        }
        for (Person person : secondaryTag) {
            person.setRFIDSecond("");
        }
        mRealm.commitTransaction();
    }

    // This method returns the name of another person if the specified tagId belongs to another person that isn't the person with newPersonID,
    // If there is no such person the method returns null
    public String isRFIDToSomeOneElse(String newPersonID, String tagId) {
        // All four tag forms across both fields sit in one group, so the ID exclusion applies to
        // each of them.
        final Person person = mRealm.where(Person.class)
                .notEqualTo("ID", newPersonID)
                .beginGroup()
                .equalTo("RFID", tagId, Case.INSENSITIVE).or()
                .equalTo("RFID", tagId + CARE_APP_RFID_SUFFIX, Case.INSENSITIVE).or()
                .equalTo("RFIDSecond", tagId, Case.INSENSITIVE).or()
                .equalTo("RFIDSecond", tagId + CARE_APP_RFID_SUFFIX, Case.INSENSITIVE)
                .endGroup()
                .findFirst();

        return person != null ? person.getName() : null;
    }

    public FirmwareVersion getFirmwareVersion(String firmwareVersion) {
        return mAppRealm.where(FirmwareVersion.class)
                .equalTo("Version", firmwareVersion)
                .findFirst();
    }

    public FirmwareSignature getFirmwareSignature(String deviceAddress) {
        return mRealm.where(FirmwareSignature.class)
                .equalTo("DeviceAddress", deviceAddress)
                .findFirst();
    }

    /**
     * Any open app Realm is closed before the new one is taken, so reopening never leaves the old
     * one open.
     */
    public void openAppRealm() {
        closeAppRealm();
        mAppRealm = mRealmFactory.getAppRealm();
    }

    /**
     * Current department's persons who have a lock linked to this same department.
     */
    public RealmResults<Person> getPersonsWithLocks() {
        return mDepartment.getPersons().where().equalTo("Locks.department.id", mDepartment.getId()).findAllSorted("Name", Sort.ASCENDING);
    }

    /**
     * Merges a department: one not yet stored is copied in whole; for a stored one only modules,
     * roles and name are replaced, each list cleared before refilling.
     */
    public void saveDepartment(Department department) {
        Department realmDept = getDepartment(department.getId());

        mRealm.beginTransaction();
        if (realmDept == null) {
            mRealm.copyToRealmOrUpdate(department);
        } else {
            realmDept.getModules().clear();
            realmDept.getModules().addAll(department.getModules());

            realmDept.getRoles().clear();
            realmDept.getRoles().addAll(department.getRoles());

            realmDept.setName(department.getName());
        }
        mRealm.commitTransaction();
    }

    public List<Department> getDepartments() {
        return mRealm.where(Department.class).findAllSorted("name");
    }

    public List<LockInfo> getLocksForDepartment() {
        return mDepartment.getLocks();
    }

    /**
     * Departments whose persons list contains this person.
     */
    public List<Department> getDepartmentsForPerson(Person person) {
        return mRealm.where(Department.class).equalTo("persons.ID", person.getID()).findAll();
    }

    public RealmResults<PersonnelInfo> getPersonnelInfo() {
        return mRealm.where(PersonnelInfo.class).findAllSorted("workStart");
    }

    public void setLockInstallationType(LockInfo lock, int installationType) {
        mRealm.beginTransaction();
        lock.setInstallationType(installationType);
        mRealm.commitTransaction();
    }

    /**
     * Deletes the person's first relay and the attachment found by the relay's attachment id as a
     * string; the attachment delete is skipped when none matches.
     */
    public void removeRelay(String personId) {
        PerformerRelay relay = getPerformerRelay(personId);
        Attachment attachment = getAttachment(String.valueOf(relay.getAttachmentId()));

        mRealm.beginTransaction();
        if (attachment != null) {
            attachment.deleteFromRealm();
        }

        relay.deleteFromRealm();
        mRealm.commitTransaction();
    }

    /**
     * Needs an open transaction on the given Realm. Afterwards only activities that started and
     * personnel activities pointing at one of them are left.
     */
    public static void removeUnstartedPersonnelActivities(Realm realm) {
        realm.where(Activity.class).isNull("StartDate").findAll().deleteAllFromRealm();

        // Also remove the PersonnelActivities that have no started Activity.
        DataManager.filterStartedActivities(realm, realm.where(PersonnelActivity.class))
                .deleteAllFromRealm();
    }

    /**
     * Priority 0 is left out, so this lists the per-priority signals only;
     * createDefaultAlarmSignals treats an empty result as its cue to seed.
     */
    public List<AlarmSound> getAlarmSounds() {
        return mRealm.where(AlarmSound.class).greaterThan("priority", 0).findAllSorted("priority");
    }

    public void saveAlarmSound(AlarmSound alarmSound, boolean sound, boolean silentHours, boolean vibration) {
        mRealm.beginTransaction();
        alarmSound.setSound(sound);
        alarmSound.setSilentHoursEnabled(silentHours);
        alarmSound.setVibration(vibration);
        mRealm.commitTransaction();
    }

    public void saveSilentHours(AlarmSound alarmSound, Date start, Date end) {
        mRealm.beginTransaction();
        alarmSound.setStartOff(start);
        alarmSound.setEndOff(end);
        mRealm.commitTransaction();
    }

    public void setAlarmVolume(AlarmSound alarmSound, int volume) {
        mRealm.beginTransaction();
        alarmSound.setVolume(volume);
        mRealm.commitTransaction();
    }

    /**
     * Marks the action not done and records the exception; restoreActionFromException undoes it by
     * setting done and blanking both fields.
     */
    public void setActionException(Action action, Parameter parameter) {
        mRealm.beginTransaction();
        action.setDone(false);
        action.setExceptionID(parameter.getId());
        action.setExceptionText(parameter.getText());
        mRealm.commitTransaction();
    }

    public void restoreActionFromException(Action action) {
        mRealm.beginTransaction();
        action.setDone(true);
        action.setExceptionID("");
        action.setExceptionText("");
        mRealm.commitTransaction();
    }

    public void setActionManualSelection(Action action, boolean manualSelection) {
        mRealm.beginTransaction();
        action.setManualSelection(manualSelection);
        mRealm.commitTransaction();
    }

    public RealmResults<Note> getNotes(String personId) {
        return mRealm.where(Note.class).equalTo("personId", personId).findAllSorted("Time", Sort.DESCENDING);
    }

    public RealmResults<Message> getUnreadMessages() {
        return mRealm.where(Message.class).equalTo("Read", false).findAll();
    }

    public void setTimeChanged(Visit visit, boolean timeChanged) {
        mRealm.beginTransaction();
        visit.setTimeChanged(timeChanged);
        mRealm.commitTransaction();
    }

    public void saveLockDescription(LockInfo lock, String lockName) {
        mRealm.beginTransaction();
        lock.setDescription(lockName);
        mRealm.commitTransaction();
    }

    public List<SessionUser> getSessionUsers() {
        return mAppRealm.where(SessionUser.class).findAll();
    }

    /**
     * Unlike getAlarmSounds this also returns a priority 0 row if one is stored.
     */
    public AlarmSound getAlarmSound(int prio) {
        return mRealm.where(AlarmSound.class).equalTo("priority", prio).findFirst();
    }

    public void saveAlarmSoundSignal(AlarmSound alarmSound, String title, String uri) {
        mRealm.beginTransaction();
        alarmSound.setSoundName(title);
        alarmSound.setUri(uri);
        mRealm.commitTransaction();
    }

    /**
     * First shift not marked done, started or not.
     */
    public LssWorkShift getUnstartedLssWorkShift() {
        return mRealm.where(LssWorkShift.class).equalTo("done", false).findFirst();
    }

    /**
     * Unlike getUnstartedLssWorkShift this also needs a start time.
     */
    public LssWorkShift getOngoingLssWorkShift() {
        return mRealm.where(LssWorkShift.class).equalTo("done", false).isNotNull("start").findFirst();
    }

    /**
     * Per person, any shift not marked done, started or not.
     */
    public LssWorkShift getOngoingLssWorkShift(String personId) {
        return mRealm.where(LssWorkShift.class).equalTo("person.ID", personId).equalTo("done", false).findFirst();
    }

    /**
     * New managed shift linked to the person and department.
     */
    public LssWorkShift createNewLssWorkShift(String personId, String departmentId) {
        mRealm.beginTransaction();
        LssWorkShift shift = mRealm.copyToRealm(new LssWorkShift());
        shift.setPerson(getPerson(personId));
        shift.setDepartment(departmentId);
        mRealm.commitTransaction();
        return shift;
    }

    public void saveLssWorkShiftStart(LssWorkShift lssShift, Date startDate, VerificationMethod verificationMethod) {
        mRealm.beginTransaction();
        lssShift.setStart(startDate);
        lssShift.setStartVerification(verificationMethod.toString());
        mRealm.commitTransaction();
    }

    public void saveLssWorkShiftStop(LssWorkShift lssShift, Date stopDate, VerificationMethod verificationMethod) {
        mRealm.beginTransaction();
        lssShift.setStop(stopDate);
        lssShift.setStopVerification(verificationMethod.toString());
        mRealm.commitTransaction();
    }

    public void saveLssWorkShiftDone(LssWorkShift lssShift, boolean done) {
        mRealm.beginTransaction();
        lssShift.setDone(done);
        mRealm.commitTransaction();
    }

    public LssWorkShift getLssWorkShift(String shiftId) {
        return mRealm.where(LssWorkShift.class).equalTo("id", shiftId).findFirst();
    }

    /**
     * The ACE and BT methods run the same helpers on the two device-type ranges.
     */
    public String getRecommendedAceFirmwareVersion() {
        return getRecommendedFirmwareVersion(getAceLocksQuery());
    }

    /**
     * True when no download is needed, which includes a null version.
     */
    public boolean hasRecommendedFirmwareForAce(String aceFirmware) {
        return !needsToDownloadFirmware(getAceLocksQuery(), aceFirmware);
    }

    public String getRecommendedBTFirmwareVersion() {
        return getRecommendedFirmwareVersion(getBtLocksQuery());
    }

    public boolean hasRecommendedFirmwareForBt(String btFirmware) {
        return !needsToDownloadFirmware(getBtLocksQuery(), btFirmware);
    }

    /**
     * BT locks of the department whose installed version differs from the given one.
     */
    public List<LockInfo> getBtLocksWithoutRecommendedFirmware(String btFirmware) {
        return getBtLocksQuery().notEqualTo("InstalledFirmwareVersion", btFirmware)
                .findAll();
    }

    /**
     * Looks the user up by identifier, not by personnelId.
     */
    public boolean getIsAlarmMuted(String identifier) {
        SessionUser user = mAppRealm.where(SessionUser.class).equalTo("identifier", identifier).findFirst();

        return user.isAlarmVolumeMuted();
    }

    /**
     * Stores the inverse: enabled true is saved as muted false.
     */
    public void setAlarmEnabled(String identifier, boolean enabled) {
        SessionUser user = mAppRealm.where(SessionUser.class).equalTo("identifier", identifier).findFirst();

        mAppRealm.beginTransaction();
        user.setAlarmVolumeMuted(!enabled);
        mAppRealm.commitTransaction();
    }

    public void saveAlarmReasonName(Alarm alarm, String reasonName) {
        mRealm.executeTransaction(realm -> alarm.setReasonName(reasonName));
    }

    /**
     * Returns the managed copy so further edits reach the store.
     */
    public LssShift addLssShift(LssWorkShift lssShift, LssShift shift) {
        mRealm.beginTransaction();
        final LssShift realmShift = mRealm.copyToRealm(shift);
        lssShift.getShifts().add(realmShift);
        mRealm.commitTransaction();
        return realmShift;
    }

    public void addLssShift(LssWorkShift lssShift, List<LssShift> shift) {
        mRealm.beginTransaction();
        final List<LssShift> realmShifts = mRealm.copyToRealm(shift);
        lssShift.getShifts().addAll(realmShifts);
        mRealm.commitTransaction();
    }

    public Parameter getParameter(String listValue, String id) {
        return mRealm.where(Parameter.class)
                .equalTo("type", listValue)
                .equalTo("id", id)
                .findFirst();
    }

    public void saveLssShift(LssShift shift, String typeId, String typeName, Date from, Date to) {
        mRealm.beginTransaction();
        shift.setTypeId(typeId);
        shift.setType(typeName);
        shift.setFrom(from);
        shift.setTo(to);
        mRealm.commitTransaction();
    }

    public void saveLssShiftTo(LssShift shift, Date to) {
        mRealm.beginTransaction();
        shift.setTo(to);
        mRealm.commitTransaction();
    }

    public void saveLssShiftFrom(LssShift shift, Date from) {
        mRealm.beginTransaction();
        shift.setFrom(from);
        mRealm.commitTransaction();
    }

    /**
     * A shift already deleted is skipped by the isValid check.
     */
    public void removeLssShift(LssShift shift) {
        mRealm.beginTransaction();
        if (shift.isValid()) {
            shift.deleteFromRealm();
        }
        mRealm.commitTransaction();
    }

    public void setLssTimeChanged(LssWorkShift workShift, boolean timeChanged) {
        mRealm.beginTransaction();
        workShift.setTimeChanged(timeChanged);
        mRealm.commitTransaction();
    }

    public void removeLssWorkShift(LssWorkShift lssWorkShift) {
        mRealm.beginTransaction();
        lssWorkShift.deleteFromRealm();
        mRealm.commitTransaction();
    }

    public List<LssWorkShift> getLssShiftHistory() {
        return mRealm.where(LssWorkShift.class)
                .equalTo("done", true)
                .findAllSorted("stop", Sort.DESCENDING);
    }

    /**
     * A null department id counts as active; otherwise membership in that department's inactives
     * list decides.
     */
    public boolean checkIsInactive(String departmentId, Person person) {
        boolean inactive;
        if (departmentId == null) {
            inactive = false;
        } else {
            final Department department = getDepartment(departmentId);
            inactive = department.getInactives().contains(person);
        }
        return inactive;
    }

    public RealmList<Person> getInactives() {
        return mDepartment.getInactives();
    }

    public ColleagueInfo getColleagueInfo(String personnelId) {
        return mRealm.where(ColleagueInfo.class).equalTo("PersonnelCode", personnelId).findFirst();
    }

    /**
     * Every colleague except the given one, latest presence first, through the same async Flowable
     * pattern.
     */
    public Flowable<RealmResults<ColleagueInfo>> getColleaguesInfo(String personnelId) {
        return mRealm.where(ColleagueInfo.class).notEqualTo("PersonnelCode", personnelId)
                .findAllSortedAsync("PresenceTime", Sort.DESCENDING).asFlowable().filter(RealmResults::isLoaded);
    }

    public RealmResults<ColleagueInfo> getColleaguesInfoList(String personnelId) {
        return mRealm.where(ColleagueInfo.class)
                .notEqualTo("PersonnelCode", personnelId)
                .findAll();
    }

    public RealmResults<AlarmLogEntry> getAlarmLogList() {
        return mRealm.where(AlarmLogEntry.class).findAllSorted("AlarmReceivedTime", Sort.DESCENDING);
    }

    public void savePresence(Presence presence) {
        mRealm.beginTransaction();
        mRealm.copyToRealm(presence);
        mRealm.commitTransaction();
    }

    public void updatePresenceState(Presence presence, int state) {
        mRealm.beginTransaction();
        presence.setPresenceState(state);
        mRealm.commitTransaction();
    }

    /**
     * setPresenceStopState moves a presence to state 1, which getPresenceHistory reads, so the
     * state 0 rows here are those not yet stopped.
     */
    public RealmResults<Presence> getPresenceList() {
        return mRealm.where(Presence.class).equalTo("PresenceState", 0).findAllSorted("PresenceTime", Sort.DESCENDING);
    }

    public void setPresenceStopState(Presence presence, Date time, String verification, String reason) {
        mRealm.beginTransaction();
        presence.setPresenceState(1);
        presence.setStopTime(time);
        presence.setStopVerfication(verification);
        presence.setReason(reason);
        mRealm.commitTransaction();
    }

    public Presence getPresence(int presenceState) {
        return mRealm.where(Presence.class).equalTo("PresenceState", presenceState).findFirst();
    }

    public Presence getPresenceById(String id) {
        return mRealm.where(Presence.class).equalTo("mGuid", id).findFirst();
    }

    public List<Presence> getPresenceHistory() {
        return mRealm.where(Presence.class).equalTo("PresenceState", 1).findAllSorted("PresenceTime", Sort.DESCENDING);
    }

    /**
     * Saves a snapshot of a visit: an unmanaged copy wrapped as DetachedVisit, replacing any
     * earlier snapshot with the same key. isVisitUnchanged compares against it and
     * restoreVisitFromBackup writes it back.
     */
    public void backupVisit(Visit visit) {
        mRealm.beginTransaction();
        final Visit unmanagedVisit = mRealm.copyFromRealm(visit);
        final DetachedVisit detachedVisit = new DetachedVisit(unmanagedVisit);
        mRealm.copyToRealmOrUpdate(detachedVisit);
        mRealm.commitTransaction();
    }

    /**
     * Overwrites the live visit with one rebuilt from the snapshot, then deletes the snapshot;
     * without a snapshot nothing changes. The snapshot is copied out first because the managed
     * object cannot be read after it is deleted.
     */
    public void restoreVisitFromBackup(Visit visit) {
        mRealm.beginTransaction();
        final DetachedVisit detachedVisit = getDetachedVisit(visit.getID());
        if (detachedVisit != null) {
            final DetachedVisit unmanagedDetachedVisit = mRealm.copyFromRealm(detachedVisit);
            final Visit restoredVisit = new Visit(unmanagedDetachedVisit);
            mRealm.copyToRealmOrUpdate(restoredVisit);
            detachedVisit.deleteFromRealm();
        }
        mRealm.commitTransaction();
    }

    public void removeBackupVisit(String id) {
        mRealm.beginTransaction();
        final DetachedVisit detachedVisit = getDetachedVisit(id);
        if (detachedVisit != null) {
            detachedVisit.deleteFromRealm();
        }
        mRealm.commitTransaction();
    }

    public void saveVisitTime(Visit mVisit, Date start, Date stop) {
        mRealm.beginTransaction();
        mVisit.setStartDate(start);
        mVisit.setEndDate(stop);
        mRealm.commitTransaction();
    }

    /**
     * Both helpers hide soft-deleted rows; nearly every visit lookup here starts from
     * getVisitRealmQuery.
     */
    private static RealmQuery<DetachedVisit> getDetachedVisitRealmQuery(Realm realm) {
        return realm.where(DetachedVisit.class).equalTo("SoftDeleted", false);
    }

    private static RealmQuery<Visit> getVisitRealmQuery(Realm realm) {
        return realm.where(Visit.class).equalTo("SoftDeleted", false);
    }

    private DetachedVisit getDetachedVisit(String visitId) {
        DetachedVisit detachedVisit = getDetachedVisitRealmQuery(mRealm).equalTo("ID", visitId)
                .findFirst();
        return detachedVisit;
    }

    /**
     * Needs an open transaction. Planned visits that never started are deleted with their actions;
     * then every scheduled visit not linked to a started planned visit is deleted with its next
     * planned visit, co-worker and scheduled services. Example: planned v1 started and v2 not; v2
     * goes, and so does every schedule row except v1's.
     */
    public static void removeUnstartedPlannedVisits(Realm realm) {
        RealmResults<Visit> startedPlannedVisits = getVisitRealmQuery(realm).isNotNull("StartDate").equalTo("isPlanned", true).findAll();

        RealmResults<Visit> unstartedPlannedVisits = getVisitRealmQuery(realm).isNull("StartDate").equalTo("isPlanned", true).findAll();

        for (Visit v : unstartedPlannedVisits) {
            v.getActions().deleteAllFromRealm();
            v.deleteFromRealm();
        }

        RealmQuery<ScheduleVisit> plannedVisitsQuery = realm.where(ScheduleVisit.class);

        // Each started visit adds VisitID != id, joined by the implicit AND, so only schedules
        // linked to none of them remain.
        for (Visit visit : startedPlannedVisits) {
            plannedVisitsQuery.notEqualTo("VisitID", visit.getID());
        }

        RealmResults<ScheduleVisit> plannedVisitsToRemove = plannedVisitsQuery.findAll();

        for (ScheduleVisit plannedVisit : plannedVisitsToRemove) {
            if (plannedVisit.getNextPlannedVisit() != null) {
                plannedVisit.getNextPlannedVisit().deleteFromRealm();
            }
            if (plannedVisit.getCoWorker() != null) {
                plannedVisit.getCoWorker().deleteFromRealm();
            }
            plannedVisit.getScheduledServiceList().deleteAllFromRealm();
            plannedVisit.deleteFromRealm();
        }
    }

    /**
     * Done or partially done visits that are neither approved nor attested.
     */
    private List<Visit> getVisitsToApprove() {
        return getVisitRealmQuery(mRealm).equalTo("approved", false)
                .equalTo("attested", false)
                .beginGroup()
                .equalTo("status", VisitStatusType.Done.ordinal()).or()
                .equalTo("status", VisitStatusType.PartiallyDone.ordinal())
                .endGroup()
                .findAll();
    }

    /**
     * Async result; it stays empty until loaded.
     */
    public RealmResults<Visit> getDoneVisits() {
        return getVisitRealmQuery(mRealm).beginGroup()
                .equalTo("status", VisitStatusType.Done.ordinal()).or()
                .equalTo("status", VisitStatusType.PartiallyDone.ordinal()).or()
                .equalTo("status", VisitStatusType.Skipped.ordinal())
                .endGroup()
                .findAllAsync();
    }

    public boolean hasVisitsToApprove() {
        return getVisitsToApprove().size() > 0;
    }

    /**
     * getVisit may open its own transaction, and Realm does not allow nested transactions, so the
     * visits are looked up before the transaction begins.
     */
    public void approveVisits(List<String> visitIdsToApprove) {
        final List<Visit> visits = new ArrayList<>();
        for (String visitId : visitIdsToApprove) {
            visits.add(getVisit(visitId));
        }

        mRealm.beginTransaction();

        for (Visit visit : visits) {
            if (visit != null) {
                // Unknown ids give null from getVisit and are passed over.
                visit.setApproved(true);
            }
        }

        mRealm.commitTransaction();
    }

    /**
     * Adds the feature to the enabled list and removes it from the disabled list in one
     * transaction, so it never sits in both; nothing happens while the app Realm is closed.
     */
    public void addEnabledFeature(String personnelId, String feature) {
        if (mAppRealm != null) {
            final SessionUser sessionUser = getSessionUser(personnelId);
            mAppRealm.beginTransaction();
            final StoredFeature storedFeature = new StoredFeature(feature);
            sessionUser.addEnabledFeature(storedFeature);
            sessionUser.removeDisabledFeature(storedFeature);
            mAppRealm.commitTransaction();
        }
    }

    /**
     * Mirror of addEnabledFeature with the lists swapped.
     */
    public void addDisabledFeature(String personnelId, String feature) {
        if (mAppRealm != null) {
            final SessionUser sessionUser = getSessionUser(personnelId);
            mAppRealm.beginTransaction();
            final StoredFeature storedFeature = new StoredFeature(feature);
            sessionUser.addDisabledFeature(storedFeature);
            sessionUser.removeEnabledFeature(storedFeature);
            mAppRealm.commitTransaction();
        }
    }

    public SessionUser getSessionUser(String personnelId) {
        return mAppRealm.where(SessionUser.class).equalTo("personnelId", personnelId).findFirst();
    }

    /**
     * Upsert into the session Realm on the UI thread that returns the managed copy.
     */
    @UiThread
    public <T extends RealmObject> T copyToRealmOrUpdate(T object) {
        mRealm.beginTransaction();
        final T realmObj = mRealm.copyToRealmOrUpdate(object);
        mRealm.commitTransaction();
        return realmObj;
    }

    @UiThread
    public <T extends RealmObject> List<T> copyToRealmOrUpdate(Iterable<T> objects) {
        mRealm.beginTransaction();
        List<T> ts = mRealm.copyToRealmOrUpdate(objects);
        mRealm.commitTransaction();
        return ts;
    }

    /**
     * The factory's session transaction supplies its own Realm for this thread, so mRealm is not
     * used here.
     */
    @WorkerThread
    public <T extends RealmObject> void backgroundCopyToRealmOrUpdate(T object) {
        mRealmFactory.sessionTransaction(realm -> {
            final RealmObject copied = realm.copyToRealmOrUpdate(object);
        });
    }

    @WorkerThread
    public <T extends RealmObject> void backgroundCopyToRealmOrUpdate(Iterable<T> objects) {
        mRealmFactory.sessionTransaction(realm -> {
            realm.copyToRealmOrUpdate(objects);
        });
    }

    /**
     * Needs an open transaction. Every non-deleted visit whose status is not Started is
     * soft-deleted.
     */
    public static void removeNotOngoingVisits(Realm sessionRealm) {
        final RealmResults<Visit> results = getVisitRealmQuery(sessionRealm)
                .notEqualTo("status", VisitStatusType.Started.ordinal())
                .findAll();

        for (Visit visit : results) {
            DataManager.softRemoveVisitNoTransaction(visit);
        }
    }

    /**
     * Tries each comma-separated code in order and returns the first Monitored or Assigned alarm
     * with that code and a presence time. Example: "A, B" tries A, then B, each trimmed.
     */
    public Alarm findOngoingAlarmPresence(String alarmCode) {
        Alarm alarm = null;
        final String[] alarmCodes = alarmCode.split(",");
        final AlarmStatus[] statuses = new AlarmStatus[] {AlarmStatus.Monitored, AlarmStatus.Assigned};
        for(String kod : alarmCodes) {
            alarm = getAlarmRealmQuery(statuses)
                    .equalTo("Code", kod.trim())
                    .isNotNull("TimePresence")
                    .findFirst();
            if(alarm != null)
                break;
        }
        return alarm;
    }

    /**
     * This method checks if an alarm with one of the specified codes exists in the Realm with status Monitored or Assigned
     * @param alarmCode comma separated alarm codes
     * @return the ongoing alarm or null
     */
    public Alarm findOngoingAlarm(String alarmCode) {
        Alarm ongoingAlarm = null;
        final String[] alarmCodes = alarmCode.split(",");
        final AlarmStatus[] statuses = new AlarmStatus[] {AlarmStatus.Monitored, AlarmStatus.Assigned};
        RealmQuery<Alarm> alarmQuery = getAlarmRealmQuery(statuses);
        // Sorted like getAlarms, so with several matches the one returned has the lowest Priority
        // value and, among those, the newest TimeReceived.
        RealmResults<Alarm> ongoingAlarms = alarmQuery.findAllSorted("Priority", Sort.ASCENDING, "TimeReceived", Sort.DESCENDING);
        for(Alarm alarm : ongoingAlarms) {
            if(findAlarm(alarmCodes, alarm.getCode())) {
                ongoingAlarm = alarm;
                return ongoingAlarm;
            }
        }
        return ongoingAlarm;
    }

    /**
     * This method checks if an alarm with status Unhandled exists in the Realm
     * @return true if an ongoing alarm with status Unhandled exists
     */
    public boolean hasIngoingAlarm() {
        final AlarmStatus[] statuses = new AlarmStatus[] {AlarmStatus.Unhandled};
        boolean hasAlarm = false;
        RealmQuery<Alarm> alarmQuery = getAlarmRealmQuery(statuses);
        hasAlarm = !alarmQuery.findAll().isEmpty();
        return hasAlarm;
    }

    public boolean isOngoingAlarm(String alarmId) {
        final AlarmStatus[] statuses = new AlarmStatus[] {AlarmStatus.Monitored, AlarmStatus.Assigned};
        Alarm alarm = getAlarmRealmQuery(statuses)
                .equalTo("ID", alarmId)
                .findFirst();
        return alarm != null;
    }

    /**
     * Both sides are trimmed before a case-sensitive comparison, so " A" matches "A" but "a" does
     * not.
     */
    public static boolean findAlarm(String[] alarmCodes, String alarmCode) {
        boolean alarmFound = false;
        for(String alarm : alarmCodes)
            if(alarm.trim().equals(alarmCode.trim())) {
                alarmFound = true;
                break;
            }
        return alarmFound;
    }

    /**
     * Compares the live visit with its snapshot on start, end, name, exception and actions;
     * backupVisit must have stored a snapshot for this ID.
     */
    public boolean isVisitUnchanged(Visit visit) {
        final DetachedVisit detachedVisit = getDetachedVisit(visit.getID());
        return haveSameEditableInformation(detachedVisit, visit);
    }

    private boolean haveSameEditableInformation(DetachedVisit detachedVisit, Visit visit) {
        return nullSafeEquals(detachedVisit.getStartDate(), visit.getStartDate()) &&
                nullSafeEquals(detachedVisit.getEndDate(), visit.getEndDate()) &&
                nullSafeEquals(detachedVisit.getName(), visit.getName()) &&
                actionsAreSame(detachedVisit.getActions(), visit.getActions()) &&
                nullSafeEquals(detachedVisit.getExceptionId(), visit.getExceptionId());
    }

    /**
     * True when both are null, false when only one is, otherwise equals decides.
     */
    private boolean nullSafeEquals(Object firstObject, Object secondObject) {
        return  firstObject == null && secondObject == null ? true :
                firstObject != null && secondObject != null ? firstObject.equals(secondObject) : false;
    }

    /**
     * Lists of different lengths count as changed right away; otherwise the pairs are compared
     * position by position.
     */
    private boolean actionsAreSame(RealmList<Action> backedUpActions, RealmList<Action> currentActions) {
        if (backedUpActions.size() == currentActions.size()){
            // Both lists are sorted so that the actions are compared in the same order
            final RealmResults<Action> backedUpResults = backedUpActions.sort("ServiceID");
            final RealmResults<Action> currentResults = currentActions.sort("ServiceID");

            for (int index = 0; index < currentResults.size(); index++) {
                if (!actionIsSame(backedUpResults.get(index), currentResults.get(index))) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Only service, exception, time and count are compared; the Done flag is not.
     */
    private boolean actionIsSame(Action backedUpAction, Action currentAction) {
        return nullSafeEquals(backedUpAction.getServiceID(), currentAction.getServiceID()) &&
                nullSafeEquals(backedUpAction.getExceptionID(), currentAction.getExceptionID()) &&
                backedUpAction.getTime() == currentAction.getTime() &&
                backedUpAction.getCount() == currentAction.getCount();
    }

    public long alarmWithPresenceCount() {
        final AlarmStatus[] statuses = new AlarmStatus[] {AlarmStatus.Monitored, AlarmStatus.Assigned};
        return getAlarmRealmQuery(statuses).isNotNull("TimePresence")
                .count();
    }

    public void saveChatHistory(ChatMessage chatMessage) {
        mRealm.beginTransaction();
        mRealm.copyToRealmOrUpdate(chatMessage);
        mRealm.commitTransaction();
    }

    /**
     * Messages sent by or to the given person.
     */
    private RealmQuery<ChatMessage> getChatMessageRealmQuery(String personnelCode) {
        return mRealm.where(ChatMessage.class)
                .equalTo("FromPersonnelId", personnelCode)
                .or()
                .equalTo("ToPersonnelId", personnelCode);
    }

    public RealmResults<ChatMessage> getChatHistory(String personnelCode) {
        return getChatMessageRealmQuery(personnelCode)
                .findAllSorted("Time");
    }

    /**
     * In one transaction every message in the conversation is marked seen and that colleague's
     * unseen counter is set to zero.
     */
    public void seenAllFrom(String personnelCode) {
        mRealm.beginTransaction();
        RealmResults<ChatMessage> all = getChatMessageRealmQuery(personnelCode)
                .findAll();

        for (ChatMessage message : all) {
            message.setSeen(true);
        }

        final ChatMessageUnseen fromPersonnelId = mRealm.where(ChatMessageUnseen.class).equalTo("FromPersonnelId", personnelCode).findFirst();
        if (fromPersonnelId != null) {
            fromPersonnelId.setCount(0);
        }

        mRealm.commitTransaction();
    }

    public RealmResults<ChatMessageUnseen> getUnSeenCount() {
        return mRealm.where(ChatMessageUnseen.class).findAll();
    }

    public ChatMessageUnseen getUnSeenCount(String personnelCode) {
        return mRealm.where(ChatMessageUnseen.class).equalTo("FromPersonnelId", personnelCode).findFirst();
    }

    /**
     * Sequence number to resume from: one below the lowest unseen message exchanged with the
     * colleague, or, when all are seen, the highest stored number, or -1 when there are none.
     * Example: unseen 7 and 9 give 6; all seen with a highest of 12 gives 12.
     */
    public int getSeqNumberBetween(String personnelId, String colleagueId) {
        final Number firstUnseenRecordSeq = mRealm.where(ChatMessage.class)
                .equalTo("Seen", false)
                .beginGroup()
                .equalTo("FromPersonnelId", colleagueId)
                .or()
                .equalTo("ToPersonnelId", colleagueId)
                .endGroup()
                .min("SequenceNumber");

        final int seqNumber;
        if (firstUnseenRecordSeq != null) {
            seqNumber = firstUnseenRecordSeq.intValue()-1;
        } else {
            final Number sequenceNumber = getChatMessageRealmQuery(colleagueId)
                    .max("SequenceNumber");
            seqNumber = sequenceNumber == null ? -1 : sequenceNumber.intValue();
        }
        return seqNumber;
    }

    public void storeAlarmForward(AlarmForward alarmForward) {
        mRealm.beginTransaction();
        mRealm.copyToRealmOrUpdate(alarmForward);
        mRealm.commitTransaction();
    }

    /**
     * Null when the alarm has no forward record.
     */
    public ColleagueInfo getForwardedAlarmColleague(String alarmId) {
        final AlarmForward alarmForward = getForwardedAlarm(alarmId);
        return alarmForward != null ? getColleagueInfo(alarmForward.getColleagueId()) : null;
    }

    public void removeForwardedAlarm(String alarmId) {
        mRealm.beginTransaction();
        final AlarmForward forwardedAlarm = getForwardedAlarm(alarmId);
        if (forwardedAlarm != null) {
            forwardedAlarm.deleteFromRealm();
        }
        mRealm.commitTransaction();
    }

    public AlarmForward getForwardedAlarm(String alarmId) {
        return getAlarmIdRealmQuery(alarmId).findFirst();
    }

    public RealmQuery<AlarmForward> getAlarmIdRealmQuery(String alarmId) {
        return mRealm.where(AlarmForward.class)
                .equalTo("AlarmId", alarmId);
    }

    /**
     * Visits with no schedule are soft-deleted. Scheduled ones are set back to Planned with their
     * start data cleared, so the row stays and can be started again.
     */
    public void deleteOrUndoVisit(Visit visit) {
        mRealm.beginTransaction();
        if (visit.getScheduleVisit() == null) {
            visit.setSoftDeleted();
        } else {
            visit.setStartDate(null);
            visit.setStartVerification(null);
            visit.setStatus(VisitStatusType.Planned);
        }
        mRealm.commitTransaction();
    }

    public RealmResults<LockInfo> getAllLocks() {
        return mRealm.where(LockInfo.class).findAll();
    }
}
