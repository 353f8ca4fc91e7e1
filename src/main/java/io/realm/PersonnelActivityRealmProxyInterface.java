/*
 * Declares get/set pairs for an activity: its instance and activity ids, name, start date and
 * time, description, travel mode and an Info flag.
 */
package io.realm;

import java.util.Date;

public interface PersonnelActivityRealmProxyInterface {
    public String realmGet$InstanceID();
    public void realmSet$InstanceID(String value);
    public String realmGet$ActivityName();
    public void realmSet$ActivityName(String value);
    public String realmGet$ActivityID();
    public void realmSet$ActivityID(String value);
    public Date realmGet$StartDateTime();
    public void realmSet$StartDateTime(Date value);
    /**
     * Duration is a plain int whose type carries no unit; ScheduleVisit declares the same int
     * Duration beside its own StartDateTime.
     */
    public int realmGet$Duration();
    public void realmSet$Duration(int value);
    public String realmGet$Description();
    public void realmSet$Description(String value);
    public boolean realmGet$Info();
    public void realmSet$Info(boolean value);
    public String realmGet$TravelMode();
    public void realmSet$TravelMode(String value);
}
