/*
 * Declares get/set pairs for a person's identity, contact and access fields, and for the lists
 * that link a person to services, relatives and planned shifts. Six relations come back only as
 * RealmResults getters with no setter: visits, scheduleVisits, alarms, lssWorkShifts, Locks and
 * lockHistories. For each of these except alarms, another type here declares the writable side:
 * Visit.Persons, ScheduleVisit.person, LssWorkShift.person, LockInfo.persons and
 * LockHistory.person. A link is made by setting that field, not by changing these results.
 */
package io.realm;

import se.dravavia.tesapp.data.models.Alarm;
import se.dravavia.tesapp.data.models.LockHistory;
import se.dravavia.tesapp.data.models.LockInfo;
import se.dravavia.tesapp.data.models.LssPlannedShift;
import se.dravavia.tesapp.data.models.Relative;
import se.dravavia.tesapp.data.models.ScheduleVisit;
import se.dravavia.tesapp.data.models.ServiceId;
import se.dravavia.tesapp.data.models.Visit;
import se.dravavia.tesapp.data.realm.LssWorkShift;

public interface PersonRealmProxyInterface {
    public String realmGet$ID();
    public void realmSet$ID(String value);
    public String realmGet$SSN();
    public void realmSet$SSN(String value);
    public String realmGet$Name();
    public void realmSet$Name(String value);
    public boolean realmGet$Inactive();
    public void realmSet$Inactive(boolean value);
    public boolean realmGet$HasNotes();
    public void realmSet$HasNotes(boolean value);
    public boolean realmGet$HasRelay();
    public void realmSet$HasRelay(boolean value);
    public String realmGet$Address();
    public void realmSet$Address(String value);
    public String realmGet$ZipCode();
    public void realmSet$ZipCode(String value);
    public String realmGet$City();
    public void realmSet$City(String value);
    public String realmGet$PhoneNo();
    public void realmSet$PhoneNo(String value);
    public String realmGet$MobilePhone();
    public void realmSet$MobilePhone(String value);
    public String realmGet$HealthInformation();
    public void realmSet$HealthInformation(String value);
    public String realmGet$KeyInfo();
    public void realmSet$KeyInfo(String value);
    public String realmGet$RouteDescription();
    public void realmSet$RouteDescription(String value);
    public String realmGet$AlarmCode();
    public void realmSet$AlarmCode(String value);
    /**
     * GrantedServices is the writable side of the ServiceId link, and ServiceId reads its persons
     * back as results with no setter. ShowOnlyGrantedServices is a separate flag.
     */
    public RealmList<ServiceId> realmGet$GrantedServices();
    public void realmSet$GrantedServices(RealmList<ServiceId> value);
    public boolean realmGet$ShowOnlyGrantedServices();
    public void realmSet$ShowOnlyGrantedServices(boolean value);
    /**
     * Relatives is likewise written here and read from the Relative side through its persons
     * results.
     */
    public RealmList<Relative> realmGet$Relatives();
    public void realmSet$Relatives(RealmList<Relative> value);
    public RealmResults<Visit> realmGet$visits();
    public RealmResults<ScheduleVisit> realmGet$scheduleVisits();
    public RealmResults<Alarm> realmGet$alarms();
    /**
     * LssSchedule is the writable side for LssPlannedShift, whose persons getter has no setter.
     */
    public RealmList<LssPlannedShift> realmGet$LssSchedule();
    public void realmSet$LssSchedule(RealmList<LssPlannedShift> value);
    public RealmResults<LssWorkShift> realmGet$lssWorkShifts();
    public String realmGet$RFID();
    public void realmSet$RFID(String value);
    public RealmResults<LockInfo> realmGet$Locks();
    public RealmResults<LockHistory> realmGet$lockHistories();
    public String realmGet$DoorCode();
    public void realmSet$DoorCode(String value);
    public String realmGet$CallbackNumber();
    public void realmSet$CallbackNumber(String value);
    public String realmGet$RFIDSecond();
    public void realmSet$RFIDSecond(String value);
}
