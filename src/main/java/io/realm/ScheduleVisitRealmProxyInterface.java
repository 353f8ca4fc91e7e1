/*
 * Declares get/set pairs for one scheduled visit: its Person, id, name, start date and time,
 * duration, description, note, travel mode, status, department id and inactive flag. It also links
 * to a CoWorkerInfo, a NextPlannedVisitInfo and a list of ScheduledService entries.
 */
package io.realm;

import java.util.Date;

import se.dravavia.tesapp.data.models.CoWorkerInfo;
import se.dravavia.tesapp.data.models.NextPlannedVisitInfo;
import se.dravavia.tesapp.data.models.Person;
import se.dravavia.tesapp.data.models.ScheduledService;

public interface ScheduleVisitRealmProxyInterface {
    /**
     * A single Person link, which Person reads back through its scheduleVisits results.
     */
    public Person realmGet$person();
    public void realmSet$person(Person value);
    public String realmGet$VisitID();
    public void realmSet$VisitID(String value);
    public String realmGet$VisitName();
    public void realmSet$VisitName(String value);
    public Date realmGet$StartDateTime();
    public void realmSet$StartDateTime(Date value);
    public int realmGet$Duration();
    public void realmSet$Duration(int value);
    public String realmGet$Description();
    public void realmSet$Description(String value);
    public CoWorkerInfo realmGet$CoWorker();
    public void realmSet$CoWorker(CoWorkerInfo value);
    public String realmGet$Note();
    public void realmSet$Note(String value);
    public String realmGet$TravelMode();
    public void realmSet$TravelMode(String value);
    public NextPlannedVisitInfo realmGet$NextPlannedVisit();
    public void realmSet$NextPlannedVisit(NextPlannedVisitInfo value);
    /**
     * The list holds ScheduledService entries, not Service records; the two types declare similar
     * fields with different capitalisation, such as ItemCount and itemCount.
     */
    public RealmList<ScheduledService> realmGet$scheduledServiceList();
    public void realmSet$scheduledServiceList(RealmList<ScheduledService> value);
    public int realmGet$status();
    public void realmSet$status(int value);
    public String realmGet$departmentId();
    public void realmSet$departmentId(String value);
    public boolean realmGet$inactive();
    public void realmSet$inactive(boolean value);
}
