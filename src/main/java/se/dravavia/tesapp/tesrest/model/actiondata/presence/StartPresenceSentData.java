/*
 * Payload for starting a presence at a person, set wholly through its constructor; it carries the
 * person's id and name together with the staff member's id, name and phone.
 */
package se.dravavia.tesapp.tesrest.model.actiondata.presence;

import java.util.Date;

/**
 * Start of a presence at a person, with the staff member's own id, name and phone.
 */
public class StartPresenceSentData {

    public String personId;
    public String personnelId;
    public Date startTime;
    public String startVerification;
    public String alarmCode;
    public String identifier;
    public String personnelName;
    public String phoneNumber;
    public String personName;

    /**
     * Eight of the nine parameters are Strings in a fixed order, so swapping two of them, such as
     * personId and personnelId, still compiles but sends the wrong values.
     */
    public StartPresenceSentData(String personId, String personnelId, Date startTime,
            String startVerification, String alarmCode, String identifier, String personnelName,
            String phoneNumber, String personName) {
        this.personId = personId;
        this.personnelId = personnelId;
        this.startTime = startTime;
        this.startVerification = startVerification;
        this.alarmCode = alarmCode;
        this.identifier = identifier;
        this.personnelName = personnelName;
        this.phoneNumber = phoneNumber;
        this.personName = personName;
    }
}
