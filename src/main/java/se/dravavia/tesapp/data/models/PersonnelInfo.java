/*
 * Realm-stored work period holding workStart and workStop Dates, keyed by a long start time.
 */
package se.dravavia.tesapp.data.models;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

public class PersonnelInfo extends RealmObject {

    // Also exposed as the id through getId/setId
    @PrimaryKey
    private long startTime;

    private Date workStart;

    private Date workStop;

    public void setWorkStart(Date workStart) {
        this.workStart = workStart;
    }

    public Date getWorkStop() {
        return workStop;
    }

    public void setWorkStop(Date workStop) {
        this.workStop = workStop;
    }

    public Date getWorkStart() {
        return workStart;
    }

    /**
     * The key is a long kept apart from workStart, so the two can differ; two records with the
     * same value cannot both exist in one Realm.
     */
    public void setId(long startTime) {
        this.startTime = startTime;
    }

    public long getId() {
        return startTime;
    }
}
