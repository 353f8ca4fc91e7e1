/*
 * Declares get/set pairs for a visit: its id and name, start and end dates, lists of persons and
 * actions, a link to a ScheduleVisit, a department string, and flags and codes for its state. Its
 * members are identical to those of DetachedVisitRealmProxyInterface. A field added to one
 * interface is absent from the other until it is added there too.
 */
package io.realm;

import java.util.Date;

import se.dravavia.tesapp.data.models.Action;
import se.dravavia.tesapp.data.models.Person;
import se.dravavia.tesapp.data.models.ScheduleVisit;

public interface VisitRealmProxyInterface {
    public String realmGet$ID();
    public void realmSet$ID(String value);
    public String realmGet$Name();
    public void realmSet$Name(String value);
    public Date realmGet$StartDate();
    public void realmSet$StartDate(Date value);
    public Date realmGet$EndDate();
    public void realmSet$EndDate(Date value);
    /**
     * Persons is the writable side of the link that Person reads back through its visits results.
     */
    public RealmList<Person> realmGet$Persons();
    public void realmSet$Persons(RealmList<Person> value);
    public boolean realmGet$Done();
    public void realmSet$Done(boolean value);
    public boolean realmGet$isPlanned();
    public void realmSet$isPlanned(boolean value);
    public String realmGet$startVerification();
    public void realmSet$startVerification(String value);
    public String realmGet$endVerification();
    public void realmSet$endVerification(String value);
    public RealmList<Action> realmGet$Actions();
    public void realmSet$Actions(RealmList<Action> value);
    public boolean realmGet$SoftDeleted();
    public void realmSet$SoftDeleted(boolean value);
    public boolean realmGet$GroupedVisit();
    public void realmSet$GroupedVisit(boolean value);
    public String realmGet$ExceptionId();
    public void realmSet$ExceptionId(String value);
    public ScheduleVisit realmGet$scheduleVisit();
    public void realmSet$scheduleVisit(ScheduleVisit value);
    public String realmGet$department();
    public void realmSet$department(String value);
    public String realmGet$exceptionReason();
    public void realmSet$exceptionReason(String value);
    public boolean realmGet$timeChanged();
    public void realmSet$timeChanged(boolean value);
    /**
     * status is an int and cannot be null, while the Date and String fields around it are
     * references.
     */
    public int realmGet$status();
    public void realmSet$status(int value);
    public boolean realmGet$approved();
    public void realmSet$approved(boolean value);
    public boolean realmGet$attested();
    public void realmSet$attested(boolean value);
}
