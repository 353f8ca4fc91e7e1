/*
 * Relay payload carrying attachment data and type with a start time. personId comes before
 * startTime in the constructor's arguments, so callers must pass them in that order.
 */
package se.dravavia.tesapp.tesrest.model.actiondata.relay;

import java.util.Date;

import se.dravavia.tesapp.tesrest.actionhandler.PersistOnly;

public class RelaySentData {
    public String attachmentData;
    public String attachmentType;
    public Date startTime;

    @PersistOnly
    public String personId;

    public RelaySentData(String attachmentData, String attachmentType, String personId,
            Date startTime) {
        this.attachmentData = attachmentData;
        this.attachmentType = attachmentType;
        this.personId = personId;
        this.startTime = startTime;
    }
}
