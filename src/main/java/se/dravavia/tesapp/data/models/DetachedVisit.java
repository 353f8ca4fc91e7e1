/*
 * Holds one visit as a Realm record, either created empty with a fresh random UUID as its key or
 * filled field by field from a Visit. The copy constructor takes over the Visit's ID, lists,
 * linked schedule visit and flags, so both records share the same primary key value. The status is
 * kept as an int ordinal and turned back into a VisitStatusType on read. Whether a visit is
 * started or stopped is not stored but read from whether its start or end date is set.
 */
package se.dravavia.tesapp.data.models;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;
import java.util.UUID;

import se.dravavia.tesapp.tesrest.model.actiondata.gethistory.VisitStatusType;

public class DetachedVisit extends RealmObject {

    /**
     * Unique per stored record; the copy constructor reuses the source Visit's ID rather than
     * making a new one.
     */
    @PrimaryKey
    private String ID;
    private String Name;
    private String ExceptionId;
    private Date StartDate;
    private Date EndDate;
    private boolean Done;
    private boolean SoftDeleted;
    private boolean GroupedVisit;
    private RealmList<Person> Persons;
    private RealmList<Action> Actions;
    private ScheduleVisit scheduleVisit;
    private boolean isPlanned;

    private boolean timeChanged;

    private String exceptionReason;
    private String department;
    private String startVerification;
    private String endVerification;

    // Ordinal of VisitStatusType
    private int status;
    private boolean approved;
    private boolean attested;

    /**
     * Only the key is generated; dates stay null, so the static checks report neither started nor
     * stopped, and status stays 0, the first VisitStatusType constant.
     */
    public DetachedVisit() {
        this.SoftDeleted = false;
        this.ID = UUID.randomUUID().toString();
    }

    /**
     * The Persons and Actions lists are stored as the Visit getters return them, with no copy made
     * here.
     */
    public DetachedVisit(Visit visit) {

        SoftDeleted = false;

        SoftDeleted = visit.isSoftDeleted();
        StartDate = visit.getStartDate();
        ID = visit.getID();
        setPersons(visit.getPersons());
        Name = visit.getName();
        EndDate = visit.getEndDate();
        Actions = visit.getActions();
        Done = visit.isDone();
        ExceptionId = visit.getExceptionId();
        scheduleVisit = visit.getScheduleVisit();
        setGroupedVisit(visit.isGroupedVisit());

        setIsPlanned(visit.isPlanned());
        setTimeChanged(visit.isTimeChanged());
        setExceptionReason(visit.getExceptionReason());
        setDepartment(visit.getDepartment());
        setStartVerification(visit.getStartVerification());
        setEndVerification(visit.getEndVerification());
        // The Visit must have a non-null status, or calling ordinal() throws a
        // NullPointerException.
        status = visit.getStatus().ordinal();
        approved = visit.isApproved();
        attested = visit.isAttested();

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

    public Date getEndDate() {
        return EndDate;
    }

    public RealmList<Action> getActions() {
        return Actions;
    }

    public boolean isDone() {
        return Done;
    }

    public String getExceptionId() {
        return ExceptionId;
    }

    /**
     * Stopped means only that an end date is set; a null argument throws a NullPointerException.
     */
    public static boolean isVisitStopped(DetachedVisit visit) {
        return visit.getEndDate() != null;
    }

    /**
     * Started means only that a start date is set, whatever the end date holds.
     */
    public static boolean isVisitStarted(DetachedVisit visit) {
        return visit.getStartDate() != null;
    }

    public ScheduleVisit getScheduleVisit() {
        return scheduleVisit;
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

    /**
     * Indexes the enum by the stored ordinal, for example 2 gives the third constant; reordering
     * or removing VisitStatusType constants changes what stored records read back, and an ordinal
     * past the end throws ArrayIndexOutOfBoundsException.
     */
    public VisitStatusType getStatus() {
        return VisitStatusType.values()[status];
    }

    public boolean isApproved() {
        return approved;
    }

    public boolean isAttested() {
        return attested;
    }

    public boolean isSoftDeleted() {
        return SoftDeleted;
    }

    /**
     * One-way flag: no method here sets SoftDeleted back to false.
     */
    public void setSoftDeleted() {
        this.SoftDeleted = true;
    }

}
