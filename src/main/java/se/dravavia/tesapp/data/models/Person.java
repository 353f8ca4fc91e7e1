/*
 * Realm-stored person record: identity, contact and address details, entry details such as door
 * code, key info, RFID and alarm code, four flags, and owned lists of relatives, granted services
 * and planned shifts. Six further fields are inverse links that Realm fills from other model
 * classes pointing at the person, so they are read-only and only Locks has a getter. toString
 * prints the fields for logging but swaps the SSN for a fixed marker.
 */
package se.dravavia.tesapp.data.models;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.annotations.LinkingObjects;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;

import se.dravavia.tesapp.data.realm.LssWorkShift;

public class Person extends RealmObject {

    /**
     * ID is the Realm primary key; Realm rejects a change to it once the object is managed, so
     * setID only takes effect on unmanaged copies.
     */
    @PrimaryKey
    private String ID;

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getSSN() {
        return SSN;
    }

    public void setSSN(String SSN) {
        this.SSN = SSN;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getPhoneNo() {
        return PhoneNo;
    }

    public void setPhoneNo(String phoneNo) {
        PhoneNo = phoneNo;
    }

    public String getMobilePhone() {
        return MobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        MobilePhone = mobilePhone;
    }

    public String getCallbackNumber() {
        return CallbackNumber;
    }

    public void setCallbackNumber(String callbackNumber) {
        CallbackNumber = callbackNumber;
    }

    public String getHealthInformation() {
        return HealthInformation;
    }

    public void setHealthInformation(String healthInformation) {
        HealthInformation = healthInformation;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getZipCode() {
        return ZipCode;
    }

    public void setZipCode(String zipCode) {
        ZipCode = zipCode;
    }

    public String getCity() {
        return City;
    }

    public void setCity(String city) {
        City = city;
    }

    public String getDoorCode() {
        return DoorCode;
    }

    public void setDoorCode(String doorCode) {
        DoorCode = doorCode;
    }

    public String getKeyInfo() {
        return KeyInfo;
    }

    public void setKeyInfo(String keyInfo) {
        KeyInfo = keyInfo;
    }

    public String getRouteDescription() {
        return RouteDescription;
    }

    public void setRouteDescription(String routeDescription) {
        RouteDescription = routeDescription;
    }

    public String getRFID() {
        return RFID;
    }

    public void setRFID(String RFID) {
        this.RFID = RFID;
    }

    public boolean isHasNotes() {
        return HasNotes;
    }

    public void setHasNotes(boolean hasNotes) {
        HasNotes = hasNotes;
    }

    public boolean isHasRelay() {
        return HasRelay;
    }

    public void setHasRelay(boolean hasRelay) {
        HasRelay = hasRelay;
    }

    public boolean isInactive() {
        return Inactive;
    }

    public void setInactive(boolean inactive) {
        Inactive = inactive;
    }

    public boolean isShowOnlyGrantedServices() {
        return ShowOnlyGrantedServices;
    }

    public void setShowOnlyGrantedServices(boolean showOnlyGrantedServices) {
        ShowOnlyGrantedServices = showOnlyGrantedServices;
    }

    /**
     * Locks is an inverse link, so this returns null on an unmanaged Person and a live,
     * self-updating result set on a managed one.
     */
    public RealmResults<LockInfo> getLocks() {
        return Locks;
    }

    public RealmList<Relative> getRelatives() {
        return Relatives;
    }

    public void setRelatives(RealmList<Relative> relatives) {
        Relatives = relatives;
    }

    public RealmList<ServiceId> getGrantedServices() {
        return GrantedServices;
    }

    public void setGrantedServices(RealmList<ServiceId> grantedServices) {
        GrantedServices = grantedServices;
    }

    public String getRFIDSecond() {
        return RFIDSecond;
    }

    public void setRFIDSecond(String RFIDSecond) {
        this.RFIDSecond = RFIDSecond;
    }

    public String getAlarmCode() {
        return AlarmCode;
    }

    public void setAlarmCode(String alarmCode) {
        AlarmCode = alarmCode;
    }

    public RealmList<LssPlannedShift> getLssSchedule() {
        return LssSchedule;
    }

    public void setLssSchedule(RealmList<LssPlannedShift> lssSchedule) {
        LssSchedule = lssSchedule;
    }

    @Override
    public String toString() {
        // SSN is written as a fixed text instead of its value, while every other field, including
        // the lists and linked results, is printed as stored; on an unmanaged object Locks prints
        // as null.
        return "Person{" +
                "ID='" + ID + '\'' +
                ", SSN='" + "EXCLUDED_FROM_LOG" + '\'' +
                ", AlarmCode='" + AlarmCode + '\'' +
                ", Name='" + Name + '\'' +
                ", PhoneNo='" + PhoneNo + '\'' +
                ", MobilePhone='" + MobilePhone + '\'' +
                ", CallbackNumber='" + CallbackNumber + '\'' +
                ", HealthInformation='" + HealthInformation + '\'' +
                ", Address='" + Address + '\'' +
                ", ZipCode='" + ZipCode + '\'' +
                ", City='" + City + '\'' +
                ", DoorCode='" + DoorCode + '\'' +
                ", KeyInfo='" + KeyInfo + '\'' +
                ", RouteDescription='" + RouteDescription + '\'' +
                ", RFID='" + RFID + '\'' +
                ", HasNotes=" + HasNotes +
                ", HasRelay=" + HasRelay +
                ", Inactive=" + Inactive +
                ", ShowOnlyGrantedServices=" + ShowOnlyGrantedServices +
                ", Locks=" + Locks +
                ", Relatives=" + Relatives +
                ", GrantedServices=" + GrantedServices +
                ", LssSchedule=" + LssSchedule +
                ", RFIDSecond='" + RFIDSecond + '\'' +
                '}';
    }

    @LinkingObjects("Persons")
    private final RealmResults<Visit> visits = null;

    @LinkingObjects("persons")
    private final RealmResults<LockInfo> Locks = null;

    @LinkingObjects("person")
    private final RealmResults<LockHistory> lockHistories = null;

    @LinkingObjects("person")
    private final RealmResults<ScheduleVisit> scheduleVisits = null;

    @LinkingObjects("person")
    private final RealmResults<Alarm> alarms = null;

    /**
     * LssWorkShift lives in the realm package rather than models, which is why it is the one
     * linked type that needs an import.
     */
    @LinkingObjects("person")
    private final RealmResults<LssWorkShift> lssWorkShifts = null;

    /**
     * getSSN returns the raw value; only toString masks it.
     */
    private String SSN;
    private String Name;
    private String PhoneNo;
    private String MobilePhone;
    private String CallbackNumber;
    private String HealthInformation;
    private String Address;
    @Required
    private String ZipCode;
    @Required
    private String City;
    private String DoorCode;
    private String KeyInfo;
    private String RouteDescription;
    private String RFID;
    private String RFIDSecond;
    /**
     * These flags read false until set, both on new Java objects and on stored Realm rows.
     */
    private boolean HasNotes;
    private boolean HasRelay;
    private boolean Inactive;
    private boolean ShowOnlyGrantedServices;
    private String AlarmCode;

    /**
     * These lists are owned by the person and stored through its own fields, unlike the inverse
     * links above, which Realm derives from other objects.
     */
    private RealmList<Relative> Relatives;
    private RealmList<ServiceId> GrantedServices;
    private RealmList<LssPlannedShift> LssSchedule;
}
