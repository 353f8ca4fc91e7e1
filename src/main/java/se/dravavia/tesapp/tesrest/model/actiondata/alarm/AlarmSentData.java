/*
 * Payload for sending an alarm: personnel, reason, list of actions, verification method and time,
 * all set by the constructor.
 */
package se.dravavia.tesapp.tesrest.model.actiondata.alarm;

import java.util.Date;
import java.util.List;

import se.dravavia.tesapp.tesrest.actionhandler.PersistOnly;
import se.dravavia.tesapp.tesrest.model.generaldata.ActionDto;

public class AlarmSentData {

    public String personnelId;
    public String reasonID;
    public List<ActionDto> actions;
    public String verificationMethod;
    public Date time;
    /**
     * Neither this field nor mAlarmId is set by the constructor. Both start as null and must be
     * assigned directly after construction.
     */
    @PersistOnly
    public String dm80uuid;
    @PersistOnly
    public String mAlarmId;

    public AlarmSentData(String personnelId, String reasonID, List<ActionDto> actions,
            String verificationMethod, Date time) {
        this.personnelId = personnelId;
        this.reasonID = reasonID;
        this.actions = actions;
        this.verificationMethod = verificationMethod;
        this.time = time;
    }
}
