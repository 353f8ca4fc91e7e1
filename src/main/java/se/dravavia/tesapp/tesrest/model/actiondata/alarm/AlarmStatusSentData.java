package se.dravavia.tesapp.tesrest.model.actiondata.alarm;

import java.util.Date;

import se.dravavia.tesapp.tesrest.actionhandler.PersistOnly;

/**
 * Who answered an alarm, and when: the body of accept, reject, call ended and ack.
 */
public class AlarmStatusSentData {

    public String personnelId;
    public String phoneNumber;
    public Date time;
    public String personnelName;
    /**
     * Set by the actions; the alarm id travels in the path and the uuid picks the connections.
     */
    @PersistOnly
    public String alarmId;
    @PersistOnly
    public String dm80uuid;

    /**
     * alarmId and dm80uuid stay null here. The caller must set both before the action is used.
     */
    public AlarmStatusSentData(String personnelId, String phoneNumber, Date time, String personnelName) {
        this.personnelId = personnelId;
        this.phoneNumber = phoneNumber;
        this.time = time;
        this.personnelName = personnelName;
    }
}
