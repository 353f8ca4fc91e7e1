/*
 * Realm-stored planned shift with start and end times and a type string, which Person objects
 * reach through their LssSchedule field.
 */
package se.dravavia.tesapp.data.models;

import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.annotations.LinkingObjects;

import java.util.Date;

public class LssPlannedShift extends RealmObject {
    private Date From;
    private Date To;
    private String Type;

    /**
     * Realm fills this backlink with every Person whose LssSchedule refers to this shift; the
     * constructor assigns null because the field is final.
     */
    @LinkingObjects("LssSchedule")
    private final RealmResults<Person> persons;

    public LssPlannedShift( ) {
        this.persons = null;
    }

    public Date getFrom() {
        return From;
    }

    public void setFrom(Date from) {
        From = from;
    }

    public Date getTo() {
        return To;
    }

    public void setTo(Date to) {
        To = to;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }
}
