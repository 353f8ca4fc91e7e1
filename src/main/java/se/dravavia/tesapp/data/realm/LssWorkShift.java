/*
 * Realm object for one work shift of a person. It records start and stop times, a verification
 * string for each end, a done flag, the department and a flag for changed times. It also holds a
 * list of LssShift entries. Every field is read and written only through plain getters and
 * setters.
 */
package se.dravavia.tesapp.data.realm;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;
import java.util.UUID;

import se.dravavia.tesapp.data.models.LssShift;
import se.dravavia.tesapp.data.models.Person;

public class LssWorkShift extends RealmObject {
    /**
     * Realm keys and updates objects by this id, so it must stay unique within the file.
     */
    @PrimaryKey
    private String id;
    private Date start;

    private boolean done;
    private Date stop;

    private String stopVerification;

    private String startVerification;

    private Person person;


    /**
     * Managed Realm list of the LssShift entries belonging to this work shift.
     */
    private RealmList<LssShift> shifts;
    private String department;
    /**
     * Set separately from start and stop, so it is the only record kept here that a time was
     * altered.
     */
    private boolean timeChanged;


    /**
     * Each new instance gets a random UUID string as its key, so objects made with this
     * constructor need no id assigned; setId can still replace it.
     */
    public LssWorkShift() {
        id = UUID.randomUUID().toString();
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Date getStart() {
        return start;
    }

    public void setStart(Date start) {
        this.start = start;
    }

    public Person getPerson() {
        return person;
    }

    public void setPerson(Person person) {
        this.person = person;
    }

    public boolean isDone() {
        return done;
    }

    public void setDone(boolean done) {
        this.done = done;
    }

    public Date getStop() {
        return stop;
    }

    public void setStop(Date stop) {
        this.stop = stop;
    }

    public String getStopVerification() {
        return stopVerification;
    }

    public void setStopVerification(String stopVerification) {
        this.stopVerification = stopVerification;
    }

    public String getStartVerification() {
        return startVerification;
    }

    public void setStartVerification(String startVerification) {
        this.startVerification = startVerification;
    }

    public RealmList<LssShift> getShifts() {
        return shifts;
    }

    public void setShifts(RealmList<LssShift> shifts) {
        this.shifts = shifts;
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public boolean isTimeChanged() {
        return timeChanged;
    }

    public void setTimeChanged(boolean timeChanged) {
        this.timeChanged = timeChanged;
    }
}
