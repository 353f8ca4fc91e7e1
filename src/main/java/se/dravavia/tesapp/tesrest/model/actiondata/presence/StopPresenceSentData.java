/*
 * Stop-presence payload that extends the start-presence data with a stop time, a stop verification
 * and a reason. The constructor forwards the nine start fields to the superclass in their original
 * order, then sets the stop-side fields.
 */
package se.dravavia.tesapp.tesrest.model.actiondata.presence;

import java.util.Date;

public class StopPresenceSentData extends StartPresenceSentData {

    public String stopVerification;
    public Date stopTime;
    public String reason;

    public StopPresenceSentData(String personId, String personnelId, Date startTime,
            String startVerification, String alarmCode, String identifier, String personnelName,
            String phoneNumber, String personName, Date stopTime, String stopVerification,
            String reason) {
        super(personId, personnelId, startTime, startVerification, alarmCode, identifier,
                personnelName, phoneNumber, personName);
        this.stopTime = stopTime;
        this.stopVerification = stopVerification;
        this.reason = reason;
        this.phoneNumber = phoneNumber;
    }
}
