/*
 * Realm-persisted scheduled visit keyed by VisitID. It links a Person, co-worker info,
 * next-planned-visit info and a list of ScheduledService entries, and holds the start time,
 * duration, travel mode, department and an inactive flag. The visit status is kept as the ordinal
 * of VisitStatusType so Realm stores a plain int, and getStatus and setStatus convert between the
 * two forms.
 */
package se.dravavia.tesapp.data.models;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

import se.dravavia.tesapp.tesrest.model.actiondata.gethistory.VisitStatusType;

public class ScheduleVisit extends RealmObject {
    private CoWorkerInfo CoWorker;
    private String Description;
    private int Duration;
    private NextPlannedVisitInfo NextPlannedVisit;
    private String Note;
    private Person person;
    private Date StartDateTime;
    private String TravelMode;
    /**
     * Primary key, so only one stored visit exists per id, and an insert-or-update with the same
     * id overwrites the existing row.
     */
    @PrimaryKey
    private String VisitID;
    private String VisitName;
    private RealmList<ScheduledService> scheduledServiceList;
    private String departmentId;
    private boolean inactive;
    /**
     * Holds VisitStatusType.ordinal(). A visit whose status was never set holds 0 and reads back
     * as the enum's first constant.
     */
    private int status;

    public Person getPerson() {
        return person;
    }

    public void setPerson(Person person) {
        this.person = person;
    }

    public String getVisitName() {
        return VisitName;
    }

    public void setVisitName(String visitName) {
        VisitName = visitName;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public Date getStartDateTime() {
        return StartDateTime;
    }

    public void setStartDateTime(Date startDateTime) {
        StartDateTime = startDateTime;
    }

    public int getDuration() {
        return Duration;
    }

    public void setDuration(int duration) {
        Duration = duration;
    }

    public String getVisitID() {
        return VisitID;
    }

    public void setVisitID(String visitID) {
        VisitID = visitID;
    }

    public String getNote() {
        return Note;
    }

    public void setNote(String note) {
        Note = note;
    }

    public String getTravelMode() {
        return TravelMode;
    }

    public void setTravelMode(String travelMode) {
        TravelMode = travelMode;
    }

    public NextPlannedVisitInfo getNextPlannedVisit() {
        return NextPlannedVisit;
    }

    public void setNextPlannedVisit(NextPlannedVisitInfo nextPlannedVisit) {
        NextPlannedVisit = nextPlannedVisit;
    }

    public CoWorkerInfo getCoWorker() {
        return CoWorker;
    }

    public void setCoWorker(CoWorkerInfo coWorker) {
        CoWorker = coWorker;
    }

    public RealmList<ScheduledService> getScheduledServiceList() {
        return scheduledServiceList;
    }

    public void setScheduledServiceList(RealmList<ScheduledService> scheduledServiceList) {
        this.scheduledServiceList = scheduledServiceList;
    }

    public void setDepartmentId(String departmentId){
        this.departmentId = departmentId;
    }

    public String getDepartmentId(){
        return departmentId;
    }

    public void setInactive (boolean inactive){
        this.inactive = inactive;
    }

    public boolean isInactive(){
        return inactive;
    }

    /**
     * Indexes values() with the stored ordinal. Reordering the enum or inserting constants before
     * existing ones changes what saved visits read back, and a stored number past the last
     * constant throws ArrayIndexOutOfBoundsException.
     */
    public VisitStatusType getStatus() {
        return VisitStatusType.values()[status];
    }

    /**
     * Calling ordinal() on a null argument throws NullPointerException, so a status cannot be
     * cleared through this setter.
     */
    public void setStatus(VisitStatusType visitStatus) {
        this.status = visitStatus.ordinal();
    }
}
