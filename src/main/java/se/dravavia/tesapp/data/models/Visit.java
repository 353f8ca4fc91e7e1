/*
 * Realm model of a visit keyed by an ID string, with start and end dates, linked Persons and
 * Actions, an optional ScheduleVisit, several flags and a status. A visit is created with a random
 * ID, with a given ID, from a ScheduleVisit as a planned single-person visit, or by copying every
 * field of a DetachedVisit. Whether a visit is started or stopped comes from whether its dates are
 * set, not from a stored flag. Status is stored as an enum ordinal and converted back on read.
 */
package se.dravavia.tesapp.data.models;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;
import java.util.UUID;

import se.dravavia.tesapp.tesrest.model.actiondata.gethistory.VisitStatusType;

/**
 * A Visit has multiple Persons and multiple Actions.
 */
public class Visit extends RealmObject {
    /**
     * Set by every constructor: a random UUID, the ScheduleVisit's visit ID, an explicit string,
     * or the DetachedVisit's ID.
     */
    @PrimaryKey
    private String ID;
    private Date StartDate;
    private Date EndDate;
    private String Name;
    private RealmList<Action> Actions;
    private boolean Done;
    private RealmList<Person> Persons;
    private String ExceptionId;
    private ScheduleVisit scheduleVisit;
    private boolean GroupedVisit;
    private boolean SoftDeleted;
    private boolean isPlanned;
    private boolean timeChanged;
    private String exceptionReason;
    private String department;
    private String startVerification;
    private String endVerification;
    private boolean approved;
    private boolean attested;
    /**
     * Ordinal of VisitStatusType. Reordering the enum constants changes what stored numbers mean,
     * and a number past the last constant makes getStatus throw ArrayIndexOutOfBoundsException.
     */
    private int status;

    public Visit() {
        // Chains to Visit(String), so the random ID goes through the same path as an explicit one.
        this(UUID.randomUUID().toString());
    }

    public Visit(ScheduleVisit scheduleVisit) {
        // Reuses the schedule's visit ID, so the Visit and its ScheduleVisit share that key.
        // Persons starts with exactly the schedule's one person, and Actions stays unset.
        this(scheduleVisit.getVisitID());
        Persons = new RealmList<>();
        Persons.add(scheduleVisit.getPerson());
        Name = scheduleVisit.getVisitName();
        this.scheduleVisit = scheduleVisit;
        isPlanned = true;
    }

    public Visit(String ID) {
        SoftDeleted = false;
        this.ID = ID;
    }

    public Visit(DetachedVisit detachedVisit) {
        this.SoftDeleted = false;
        SoftDeleted = detachedVisit.isSoftDeleted();
        StartDate = detachedVisit.getStartDate();
        ID = detachedVisit.getID();
        Persons = detachedVisit.getPersons();
        Name = detachedVisit.getName();
        EndDate = detachedVisit.getEndDate();
        Actions = detachedVisit.getActions();
        Done = detachedVisit.isDone();
        ExceptionId = detachedVisit.getExceptionId();
        scheduleVisit = detachedVisit.getScheduleVisit();
        GroupedVisit = detachedVisit.isGroupedVisit();
        isPlanned = detachedVisit.isPlanned();
        timeChanged = detachedVisit.isTimeChanged();
        exceptionReason = detachedVisit.getExceptionReason();
        department = detachedVisit.getDepartment();
        startVerification = detachedVisit.getStartVerification();
        endVerification = detachedVisit.getEndVerification();
        // Goes through setStatus so the value is stored as an ordinal; a null status from the
        // DetachedVisit throws NullPointerException there.
        setStatus(detachedVisit.getStatus());
        approved = detachedVisit.isApproved();
        attested = detachedVisit.isAttested();
    }
    public void setStartDate(Date startDate) {
        this.StartDate = startDate;
    }

    public Date getStartDate() {
        return StartDate;
    }

    public String getID() {
        return ID;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        this.Name = name;
    }

    public void setEndDate(Date endDate) {
        this.EndDate = endDate;
    }

    public Date getEndDate() {
        return EndDate;
    }
    public RealmList<Action> getActions() {
        return Actions;
    }

    public void setActions(RealmList<Action> actions) {
        this.Actions = actions;
    }

    public boolean isDone() {
        return Done;
    }

    public void setDone(boolean done) {
        this.Done = done;
    }

    public String getExceptionId() {
        return ExceptionId;
    }

    public void setExceptionId(String exceptionId) {
        ExceptionId = exceptionId;
    }

    /**
     * True whenever EndDate is set, even if StartDate was never set.
     */
    public boolean isVisitStopped() {
    	return getEndDate() != null;
    }

    public boolean isVisitStarted() {
    	return getStartDate() != null;
    }

    public ScheduleVisit getScheduleVisit() {
        return scheduleVisit;
    }

    public void setScheduleVisit(ScheduleVisit scheduleVisit) {
        this.scheduleVisit = scheduleVisit;
    }

    public boolean isGroupedVisit() {
        return GroupedVisit;
    }

    public void setGroupedVisit(boolean groupedVisit) {
        GroupedVisit = groupedVisit;
    }

    public RealmList<Person> getPersons() {
        return Persons;
    }

    public Person getFirstPerson() {
        // Fails when Persons is empty, or unset as on an unmanaged Visit built with Visit() or
        // Visit(String).
        return Persons.first();
    }

    public void setPersons(RealmList<Person> persons) {
        Persons = persons;
    }

    public boolean isPlanned() {
        return isPlanned;
    }

    public void setIsPlanned(boolean isPlanned) {
        this.isPlanned = isPlanned;
    }

    public void setTimeChanged(boolean timeChanged) {
        this.timeChanged = timeChanged;
    }

    public boolean isTimeChanged() {
        return timeChanged;
    }

    public void setExceptionReason(String exceptionReason) {
        this.exceptionReason = exceptionReason;
    }

    public String getExceptionReason() {
        return exceptionReason;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public String getDepartment() {
        return department;
    }

    public void setStartVerification(String startVerification) {
        this.startVerification = startVerification;
    }

    public String getStartVerification() {
        return startVerification;
    }

    public void setEndVerification(String endVerification) {
        this.endVerification = endVerification;
    }

    public String getEndVerification() {
        return endVerification;
    }

    public VisitStatusType getStatus() {
        // Indexes values() by the stored int. An unset status is 0, so it reads as the first
        // declared VisitStatusType.
        return VisitStatusType.values()[status];
    }

    public void setStatus(VisitStatusType status) {
        this.status = status.ordinal();
    }

    public boolean isApproved() { return approved; }

    public boolean isAttested() { return attested; }

    public void setApproved(boolean approved) {
        this.approved = approved;
    }

    public void setAttested(boolean attested) {
        this.attested = attested;
    }

    /**
     * Only flags the visit; the record stays stored, and undoSoftDeleted clears the flag again.
     */
    public void setSoftDeleted() {
    	this.SoftDeleted = true;
    }

    public void undoSoftDeleted() {
        this.SoftDeleted = false;
    }

    public boolean isSoftDeleted() {
    	return SoftDeleted;
    }
}
