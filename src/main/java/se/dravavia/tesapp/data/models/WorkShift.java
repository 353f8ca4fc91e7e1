/*
 * Realm record of one work shift, with a required start date and a stop date that may be null; it
 * has no primary key.
 */
package se.dravavia.tesapp.data.models;

import android.support.annotation.Nullable;

import io.realm.RealmObject;
import io.realm.annotations.Required;

import java.util.Date;

public class WorkShift extends RealmObject {
    /**
     * Realm stores this field as non-nullable, so writing null to a managed WorkShift is rejected.
     */
    @Required
    private Date startDate;
    @Nullable
    private Date stopDate;

    public WorkShift() {
    }

    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    @Nullable
    public Date getStopDate() {
        return stopDate;
    }

    public void setStopDate(@Nullable Date stopDate) {
        this.stopDate = stopDate;
    }
}
