/*
 * Realm-persisted record of one presence event for a person and tag: a state code from the
 * PRESENCE_* constants, start and stop timestamps, start and stop verification strings, an alarm
 * code, a reason and a guid. Times are recorded through setStartTime and setStopTime, and each of
 * these also overwrites PresenceTime, so getPresenceTime returns whichever of the two was set
 * last.
 */
package se.dravavia.tesapp.data.models;

import io.realm.RealmObject;

import java.util.Date;

public class Presence extends RealmObject {

    /**
     * State codes stored in PresenceState. A new object holds 0, which equals PRESENCE_START,
     * until setPresenceState is called.
     */
    public final static int PRESENCE_START = 0;
    public final static int PRESENCE_STOP = 1;
    public final static int PRESENCE_UNKNOWN = 2;
    public final static int PRESENCE_PAUSE = 3;
    /**
     * Mirrors the latest start or stop time passed in. It has no setter of its own, so it only
     * changes through setStartTime or setStopTime.
     */
    private Date PresenceTime;
    private Date StartPresenceTime;
    private Date StopPresenceTime;
    private int PresenceState;
    private String TagId;
    private String PersonId;
    private String Presence;
    private String AlarmCode;
    private String StopVerfication;
    private String StartVerification;
    private String Reason;
    private String mGuid;

    public Date getPresenceTime() {
        return PresenceTime;
    }

    public Date getPresenceStartTime() {
        return StartPresenceTime;
    }

    public Date getPresenceStopTime() {
        return StopPresenceTime;
    }

    /**
     * Sets both the start time and PresenceTime. A later setStopTime moves PresenceTime to the
     * stop time and leaves StartPresenceTime as it was.
     */
    public void setStartTime(Date startTime){
        StartPresenceTime = startTime;
        PresenceTime = startTime;
    }

    public void setStopTime(Date stopTime)
    {
        StopPresenceTime = stopTime;
        PresenceTime = stopTime;
    }

    public String getPresence() {
        return Presence;
    }

    public void setPresence(String presence) {
        Presence = presence;
    }

    public int getPresenceState() {
        return PresenceState;
    }

    public void setPresenceState(int state) {
        PresenceState = state;
    }


    public String getTagId() {
        return TagId;
    }

    public void setTagId(String tagId) {
        TagId = tagId;
    }

    public String getPersonId() {
        return PersonId;
    }

    public void setPersonId(String personId) {
        PersonId = personId;
    }

    public String getAlarmCode() {
        return AlarmCode;
    }

    public void setAlarmCode(String alarmCode) {
        AlarmCode = alarmCode;
    }

    public String getStopVerfication() {
        return StopVerfication;
    }

    public void setStopVerfication(String stopVerfication) {
        StopVerfication = stopVerfication;
    }

    public String getStartVerification()
    {
        return StartVerification;
    }

    public void setStartVerification(String startVerification)
    {
        StartVerification = startVerification;
    }

    public String getReason() {
        return Reason;
    }

    public void setReason(String reason) {
        Reason = reason;
    }

    public void setGuid(String guid)
    {
        mGuid = guid;
    }

    public String getGuid()
    {
        return mGuid;
    }

    /**
     * True only when the state is PRESENCE_PAUSE (3). Start, stop and unknown states all return
     * false.
     */
    public boolean isPause()
    {
        return PresenceState == PRESENCE_PAUSE;
    }
}
