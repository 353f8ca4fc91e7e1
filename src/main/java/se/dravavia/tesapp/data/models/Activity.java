/*
 * A Realm model for an activity instance keyed by Id. It holds a type, a name, a department, start
 * and stop dates, and an optional link to the PersonnelActivity it was built from. Whether it has
 * started or stopped comes from whether its dates are set, not from stored flags.
 */
package se.dravavia.tesapp.data.models;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;
import java.util.UUID;

public class Activity extends RealmObject {
    /**
     * This is the primary key. The no-argument constructor fills it with a random UUID, so each
     * new Activity built that way gets its own key.
     */
    @PrimaryKey
    private String Id;
    private String ActivityType;
    private String Name;
    private String department;
    private Date StartDate;
    private Date StopDate;
    private PersonnelActivity personnelActivity;

    public Activity() {
        this(UUID.randomUUID().toString());
    }

    public Activity(String instanceID) {
        this.Id = instanceID;
    }

    /**
     * Reuses the personnel activity's instance id as the key, so two Activities built from the
     * same instance share one primary key in Realm.
     */
    public Activity(PersonnelActivity pa) {
        this(pa.getInstanceID());
        this.ActivityType = pa.getActivityID();
        this.Name = pa.getActivityName();
        personnelActivity = pa;
    }

    public Date getStartDate() {
        return StartDate;
    }

    public void setStartDate(Date startDate) {
        StartDate = startDate;
    }

    public Date getStopDate() {
        return StopDate;
    }

    public void setStopDate(Date stopDate) {
        StopDate = stopDate;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    /**
     * This depends only on StopDate, so an activity with a stop date but no start date still
     * reports as stopped.
     */
    public boolean isActivityStopped() {
        return this.getStopDate() != null;
    }

    public boolean isActivityStarted() {
        return this.getStartDate() != null;
    }

    public void setActivityType(String activityID) {
        ActivityType = activityID;
    }

    public String getActivityType() {
        return ActivityType;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getName() {
        return Name;
    }

    public PersonnelActivity getPersonnelActivity() {
        return personnelActivity;
    }

    public void setPersonnelActivity(PersonnelActivity personnelActivity) {
        this.personnelActivity = personnelActivity;
    }

    public String getDepartment() {
        return department;
    }

    /**
     * Stores the department guid in the field named department.
     */
    public void setDepartment(String departmentGuid) {
        this.department = departmentGuid;
    }
}
