/*
 * Deletes stale and disposable records from one Realm inside a single write transaction. Rows
 * older than the date limit are removed for visits, activities, lock history, alarms, LSS work
 * shifts, presences and work shifts. Whole tables are cleared for flexible data and chat messages.
 * Persons, locks, service ids, relatives and planned shifts are pruned by whether anything still
 * links to them. The order of the steps matters, because the reference-based removals only see as
 * empty the links that the date-based removals have already cut.
 */
package se.dravavia.tesapp.data;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.Date;

import se.dravavia.android.network.dtos.AlarmStatus;
import se.dravavia.tesapp.data.models.Activity;
import se.dravavia.tesapp.data.models.Alarm;
import se.dravavia.tesapp.data.models.AlarmLogEntry;
import se.dravavia.tesapp.data.models.Attachment;
import se.dravavia.tesapp.data.models.ChatMessage;
import se.dravavia.tesapp.data.models.ChatMessageUnseen;
import se.dravavia.tesapp.data.models.ColleagueInfo;
import se.dravavia.tesapp.data.models.Department;
import se.dravavia.tesapp.data.models.FirmwareSignature;
import se.dravavia.tesapp.data.models.LockHistory;
import se.dravavia.tesapp.data.models.LockInfo;
import se.dravavia.tesapp.data.models.LssPlannedShift;
import se.dravavia.tesapp.data.models.Message;
import se.dravavia.tesapp.data.models.Note;
import se.dravavia.tesapp.data.models.Parameter;
import se.dravavia.tesapp.data.models.PerformerRelay;
import se.dravavia.tesapp.data.models.Person;
import se.dravavia.tesapp.data.models.PersonnelActivity;
import se.dravavia.tesapp.data.models.PersonnelInfo;
import se.dravavia.tesapp.data.models.Presence;
import se.dravavia.tesapp.data.models.RealmModule;
import se.dravavia.tesapp.data.models.RealmRole;
import se.dravavia.tesapp.data.models.Relative;
import se.dravavia.tesapp.data.models.Service;
import se.dravavia.tesapp.data.models.ServiceId;
import se.dravavia.tesapp.data.models.Visit;
import se.dravavia.tesapp.data.models.WorkShift;
import se.dravavia.tesapp.data.realm.LssWorkShift;

import timber.log.Timber;

public class DataCleaner {

    private final Realm mRealm;
    private final Date mDateLimit;

    public DataCleaner(Realm realm, Date dateLimit) {
        mRealm = realm;
        mDateLimit = dateLimit;
    }

    /**
     * The caller must not already be inside a transaction on this Realm. Everything is committed
     * together at the end, including the WorkShift step below. That step deletes shifts that
     * started before the limit and whose stopDate lies after the epoch (new Date(0)), so a shift
     * whose stopDate is still the epoch is kept.
     */
    public void performCleanup() {
        mRealm.beginTransaction();
        removeVisits();
        removeActivities();
        removeLockHistory();
        removeAlarms();
        removeLssWorkShiftHistory();
        // This runs after the visit, lock-history, alarm and LSS work-shift removals, so persons
        // whose only links pointed at those deleted rows now pass the isEmpty checks.
        removePersons();
        // This runs after removePersons, so lock.getPersons() no longer counts persons deleted
        // there.
        removeLocks();
        removePresences();


        //Remove workshifts that has a stopdate that is valid
        mRealm.where(WorkShift.class)
                .lessThan("startDate", mDateLimit)
                .greaterThan("stopDate", new Date(0))
                .findAll()
                .deleteAllFromRealm();



        removeFlexibleData();
        mRealm.where(ChatMessage.class).findAll().deleteAllFromRealm();
        mRealm.where(ChatMessageUnseen.class).findAll().deleteAllFromRealm();
        mRealm.commitTransaction();
    }

    private void removeLocks() {
        // Every lock is deleted. The person count only decides whether its TBDN is deleted first,
        // and it is deleted only when no person links to the lock and the TBDN is non-null.
        RealmResults<LockInfo> locksToRemove = mRealm.where(LockInfo.class).findAll();
        for(LockInfo lock : locksToRemove) {
            //Only remove the TBDN when no person still references the lock
            if(lock.getPersons().size() == 0) {
                if(lock.getTBDN() != null) {
                    lock.getTBDN().deleteFromRealm();
                }
            }
            lock.deleteFromRealm();
        }
    }
    
    /**
     * Counts objects of the given class whose "person" link has the same ID as p, and returns true
     * for one or more matches. The class must have a "person" link whose target has an "ID" field,
     * or the query fails.
     */
    private <T extends RealmObject> boolean hasPerson(Class<T> realmObj , Person p) {
        return mRealm.where(realmObj).equalTo("person.ID", p.getID()).count() != 0L;
    }

    private void removePersons() {
        //Remove all persons that has no references to them
        RealmQuery<Person> query = mRealm.where(Person.class)
                .isEmpty("scheduleVisits")
                .isEmpty("lockHistories")
                .isEmpty("alarms")
                .isEmpty("lssWorkShifts")
                .isEmpty("visits");
        // Each referencing collection must be empty for the person to match, so a person with even
        // one remaining visit is kept.
        query.findAll().deleteAllFromRealm();

        //Remove all serviceIds that no person points to
        RealmResults<ServiceId> serviceResults = mRealm.where(ServiceId.class).isEmpty("persons").findAll();
        Timber.d("Found " + serviceResults.size() + " serviceIds to remove");
        serviceResults.deleteAllFromRealm();

        //Remove all relatives that no person points to
        RealmResults<Relative> relativeResults = mRealm.where(Relative.class).isEmpty("persons").findAll();
        Timber.d("Found " + relativeResults.size() + " relatives to remove");
        relativeResults.deleteAllFromRealm();

        //Remove all lss planned shifts if they doesn't point to a person
        RealmResults<LssPlannedShift> shiftResults = mRealm.where(LssPlannedShift.class).isEmpty("persons").findAll();
        Timber.d("Found " + shiftResults.size() + " shifts to remove");
        shiftResults.deleteAllFromRealm();
    }

    private void removeAlarms() {
        // The two deletions are independent: the first removes every alarm received before the
        // limit whatever its status, and the second removes alarms of any age whose status is none
        // of the three listed. Status is compared as the enum's toString() text, so stored values
        // must use that same form.
        mRealm.where(Alarm.class)
                .lessThan("TimeReceived", mDateLimit)
                .findAll()
                .deleteAllFromRealm();

        //Remove the alarms that aren't completed, monitored or assigned
        mRealm.where(Alarm.class)
                .notEqualTo("Status", AlarmStatus.Completed.toString())
                .notEqualTo("Status", AlarmStatus.Monitored.toString())
                .notEqualTo("Status", AlarmStatus.Assigned.toString())
                .findAll()
                .deleteAllFromRealm();
    }


    private void removeLockHistory() {
        mRealm.where(LockHistory.class)
                .lessThan("Date", mDateLimit)
                .findAll()
                .deleteAllFromRealm();
    }

    private void removeActivities() {
        mRealm.where(Activity.class)
                .lessThan("StartDate", mDateLimit)
                .findAll()
                .deleteAllFromRealm();

        mRealm.where(PersonnelActivity.class)
                .lessThan("StartDateTime", mDateLimit)
                .findAll()
                .deleteAllFromRealm();

        //Remove activities with no startdate
        DataManager.removeUnstartedPersonnelActivities(mRealm);
    }


    /**
     * The date limit applies only to done visits. Unplanned visits without a start date and
     * soft-deleted visits are removed whatever their age.
     */
    private void removeVisits() {
        //Remove done visits older than the limit, unplanned visits without start date
        //and soft deleted visits
        RealmResults<Visit> visitsToRemove = mRealm.where(Visit.class)
                .lessThan("StartDate", mDateLimit)
                .equalTo("Done", Boolean.TRUE)
                .or()
                .isNull("StartDate")
                .equalTo("isPlanned", Boolean.FALSE)
                .or()
                .equalTo("SoftDeleted", Boolean.TRUE)
                .findAll();

        // Actions are deleted before the visit because a RealmObject cannot be read once it is
        // deleted, so getActions() would fail if the order were swapped.
        for (Visit visitToRemove : visitsToRemove) {
            visitToRemove.getActions().deleteAllFromRealm();
            visitToRemove.deleteFromRealm();
        }

        //Remove all unstarted planned visits
        DataManager.removeUnstartedPlannedVisits(mRealm);
    }


    private void removeFlexibleData() {
        // These tables are emptied completely, regardless of dates or references.
        mRealm.delete(Department.class);
        mRealm.delete(FirmwareSignature.class);
        mRealm.delete(Attachment.class);
        mRealm.delete(Message.class);
        mRealm.delete(Note.class);
        mRealm.delete(Parameter.class);
        mRealm.delete(PerformerRelay.class);
        mRealm.delete(PersonnelInfo.class);
        mRealm.delete(Service.class);
        mRealm.delete(RealmModule.class);
        mRealm.delete(RealmRole.class);
        mRealm.delete(ColleagueInfo.class);
        mRealm.delete(AlarmLogEntry.class);
    }

    private void removeLssWorkShiftHistory() {
        // Both conditions must hold: a work shift that is not done is kept even if it stopped
        // before the limit. Child shifts are deleted before the parent for the same reason as
        // visit actions.
        final RealmResults<LssWorkShift> workShiftsToRemove = mRealm.where(LssWorkShift.class)
                .equalTo("done", true)
                .lessThan("stop", mDateLimit).findAll();
        for(LssWorkShift lssWorkShift : workShiftsToRemove) {
            lssWorkShift.getShifts().deleteAllFromRealm();
            lssWorkShift.deleteFromRealm();
        }
    }


    private void removePresences() {
        // Only the stop time is compared, so a presence that began before the limit but stops
        // after it is kept.
        mRealm.where(Presence.class)
                .lessThan("StopPresenceTime", mDateLimit)
                .findAll()
                .deleteAllFromRealm();
    }


}
