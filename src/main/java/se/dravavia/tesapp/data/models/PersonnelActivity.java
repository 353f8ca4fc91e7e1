/*
 * Realm-stored activity in a staff schedule with name, description, start time, duration, travel
 * mode, an activity id and an info flag; each new instance gets its own key from the constructor.
 */
package se.dravavia.tesapp.data.models;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;
import java.util.UUID;

public class PersonnelActivity extends RealmObject {

    /**
     * InstanceID is the primary key and is separate from ActivityID, so several stored instances
     * can share one ActivityID.
     */
    @PrimaryKey
    private String InstanceID;

    private String ActivityName;
    private String Description;
    private Date StartDateTime;
    private int Duration;
    private String TravelMode;
    private String ActivityID;
    private boolean Info;

    /**
     * A random UUID is assigned on construction so new activities do not collide on the key in
     * practice; setInstanceID can replace it before the object is stored.
     */
    public PersonnelActivity() {
        InstanceID = UUID.randomUUID().toString();
    }

    public String getActivityName() {
        return ActivityName;
    }

    public void setActivityName(String activityName) {
        this.ActivityName = activityName;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        this.Description = description;
    }

    public Date getStartDateTime() {
        return StartDateTime;
    }

    public void setStartDateTime(Date startDateTime) {
        this.StartDateTime = startDateTime;
    }

    public int getDuration() {
        return Duration;
    }

    public void setDuration(int duration) {
        this.Duration = duration;
    }

    public String getTravelMode() {
        return TravelMode;
    }

    public void setTravelMode(String travelMode) {
        this.TravelMode = travelMode;
    }

    public String getActivityID() {
        return ActivityID;
    }

    public void setActivityID(String activityID) {
        this.ActivityID = activityID;
    }

    public String getInstanceID() {
        return InstanceID;
    }

    public void setInstanceID(String instanceID) {
        this.InstanceID = instanceID;
    }

    /**
     * Named getInfo rather than isInfo, so this is the accessor to call for the Info flag.
     */
    public boolean getInfo() {
        return Info;
    }

    public void setInfo(boolean info) {
        this.Info = info;
    }
}
