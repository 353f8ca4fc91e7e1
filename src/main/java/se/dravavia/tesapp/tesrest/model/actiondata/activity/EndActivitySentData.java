/*
 * Extends the start-activity payload with a stop time. The constructor fills the inherited
 * personnel, activity, instance and start fields through the superclass first.
 */
package se.dravavia.tesapp.tesrest.model.actiondata.activity;

import java.util.Date;

public class EndActivitySentData extends StartActivitySentData {

    public Date stopTime;

    public EndActivitySentData(String personnelId, String activityId, String instanceId, Date startTime, Date stopTime) {
        super(personnelId, activityId, instanceId, startTime);
        this.stopTime = stopTime;
    }
}
