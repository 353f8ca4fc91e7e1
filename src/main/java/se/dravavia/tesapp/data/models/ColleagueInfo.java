/*
 * Persists a colleague in Realm, keyed by personnel code, with name, phone, department ID and
 * name, a presence text with its time, and an integer state. All accessors store and return values
 * as given; nothing here ties presence to its time or the department ID to its name.
 */
package se.dravavia.tesapp.data.models;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

/**
 * This class holds information about colleagues, called "personnel" in communication with back end.
 */
public class ColleagueInfo extends RealmObject {

    @PrimaryKey
    private String PersonnelCode;
    private String Name;
    private String Phone;
    private String Presence;
    /**
     * State is a bare int; ALARM_START below is the only named value this class defines for it.
     */
    private int State;
    private Date PresenceTime;
    private String DepartmentUuid;
    private String DepartmentName;

    /**
     * Static, so Realm does not store it as a column.
     */
    @Ignore
    public static final int ALARM_START = 3;

    public ColleagueInfo() {
    }

    public Date getPresenceTime() {
        return PresenceTime;
    }

    public void setPresenceTime(Date presenceTime) {
        PresenceTime = presenceTime;
    }

    public String getPersonnelCode() {
        return PersonnelCode;
    }

    public void setPersonnelCode(String personnelCode) {
        PersonnelCode = personnelCode;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }

    public String getPresence() {
        return Presence;
    }

    public void setPresence(String presence) {
        Presence = presence;
    }

    public int getState() {
        return State;
    }

    public void setState(int state) {
        State = state;
    }

    public void setDepartmentUuid(String departmentUuid) {
        DepartmentUuid = departmentUuid;
    }

    public String getDepartmentUuid() {
        return DepartmentUuid;
    }

    public String getDepartmentName() {
        return DepartmentName;
    }

    public void setDepartmentName(String departmentName) {
        DepartmentName = departmentName;
    }
}
