/*
 * Declares realmGet$ and realmSet$ accessor pairs for the eight persisted fields of ColleagueInfo,
 * mostly Strings plus an int state and a Date.
 */
package io.realm;

import java.util.Date;

public interface ColleagueInfoRealmProxyInterface {
    public String realmGet$PersonnelCode();
    public String realmGet$Name();
    public String realmGet$DepartmentUuid();
    public String realmGet$DepartmentName();
    /**
     * State is a primitive int, while Presence is a String with its own Date, PresenceTime.
     */
    public int realmGet$State();
    public String realmGet$Presence();
    public Date realmGet$PresenceTime();
    public String realmGet$Phone();
    public void realmSet$PersonnelCode(String value);
    public void realmSet$Name(String value);
    public void realmSet$DepartmentUuid(String value);
    public void realmSet$DepartmentName(String value);
    public void realmSet$State(int value);
    public void realmSet$Presence(String value);
    public void realmSet$PresenceTime(Date value);
    public void realmSet$Phone(String value);
}
