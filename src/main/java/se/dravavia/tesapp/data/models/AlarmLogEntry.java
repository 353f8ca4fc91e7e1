/*
 * Holds one alarm's log record as a Realm object: its serial number, code and type, the care
 * taker, when it was received, and whether, when and by whom it was answered. It has no behaviour
 * of its own; callers create it with the no-argument constructor and fill it through the setters.
 */
package se.dravavia.tesapp.data.models;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

public class AlarmLogEntry extends RealmObject {

    /**
     * Realm primary key, so no two stored log entries can share a serial number.
     */
    @PrimaryKey private String AlarmSerialNumber;
    private String AlarmCode;
    private String CareTaker;
    private Date AlarmReceivedTime;
    /**
     * False on a new object until setAlarmHandled(true) is called.
     */
    private boolean AlarmHandled;
    private Date AlarmRespondedTime;
    private String AlarmRespondedName;
    private String AlarmType;



    /**
     * Realm needs this public no-argument constructor; every field starts as null or false until
     * its setter runs.
     */
    public AlarmLogEntry() {
    }

    public String getAlarmSerialNumber() {
        return AlarmSerialNumber;
    }

    public void setAlarmSerialNumber(String alarmSerialNumber) {
        AlarmSerialNumber = alarmSerialNumber;
    }

    public String getAlarmCode() {
        return AlarmCode;
    }

    public void setAlarmCode(String alarmCode) {
        AlarmCode = alarmCode;
    }

    public String getCareTaker() {
        return CareTaker;
    }

    public void setCareTaker(String careTaker) {
        CareTaker = careTaker;
    }

    public Date getAlarmReceivedTime() {
        return AlarmReceivedTime;
    }

    public void setAlarmReceivedTime(Date alarmReceivedTime) {
        AlarmReceivedTime = alarmReceivedTime;
    }

    public boolean isAlarmHandled() {
        return AlarmHandled;
    }

    public void setAlarmHandled(boolean alarmHandled) {
        AlarmHandled = alarmHandled;
    }

    public Date getAlarmRespondedTime() {
        return AlarmRespondedTime;
    }

    public void setAlarmRespondedTime(Date alarmRespondedTime) {
        AlarmRespondedTime = alarmRespondedTime;
    }

    public String getAlarmRespondedName() {
        return AlarmRespondedName;
    }

    public void setAlarmRespondedName(String alarmRespondedName) {
        AlarmRespondedName = alarmRespondedName;
    }

    public String getAlarmType() {
        return AlarmType;
    }

    public void setAlarmType(String alarmType) {
        AlarmType = alarmType;
    }
}
