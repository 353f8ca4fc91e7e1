/*
 * Realm-stored entry for an upcoming visit with its date and time, visit name and personnel.
 */
package se.dravavia.tesapp.data.models;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;
import java.util.UUID;

public class NextPlannedVisitInfo extends RealmObject {

    @PrimaryKey
    private String ID;
    private Date DateTime;
    private String VisitName;
    private String Personnel;

    @Deprecated
    public String getID() { return this.ID; }

    public void setID(String ID){ this.ID=ID; }

    /**
     * Each new instance receives a random UUID as its primary key, so callers need not pick one
     * and separate instances get distinct keys unless setID overwrites them.
     */
    public NextPlannedVisitInfo()
    {
        this.setID(UUID.randomUUID().toString());
    }

    public Date getDateTime() {
        return DateTime;
    }

    public void setDateTime(Date dateTime) {
        DateTime = dateTime;
    }

    public String getVisitName() {
        return VisitName;
    }

    public void setVisitName(String visitName) {
        VisitName = visitName;
    }

    public String getPersonnel() {
        return Personnel;
    }

    public void setPersonnel(String personnel) {
        Personnel = personnel;
    }
}
