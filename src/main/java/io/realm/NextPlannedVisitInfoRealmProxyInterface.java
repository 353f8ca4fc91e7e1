/*
 * Declares get/set pairs for a next planned visit summary: its id, date and time, visit name and
 * personnel string. ScheduleVisit links one of these through NextPlannedVisit.
 */
package io.realm;

import java.util.Date;

public interface NextPlannedVisitInfoRealmProxyInterface {
    public String realmGet$ID();
    public void realmSet$ID(String value);
    public Date realmGet$DateTime();
    public void realmSet$DateTime(Date value);
    public String realmGet$VisitName();
    public void realmSet$VisitName(String value);
    public String realmGet$Personnel();
    public void realmSet$Personnel(String value);
}
