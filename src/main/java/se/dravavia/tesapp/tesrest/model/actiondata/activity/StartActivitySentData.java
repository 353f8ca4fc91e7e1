package se.dravavia.tesapp.tesrest.model.actiondata.activity;

import java.util.Date;

/**
 * Start of an activity instance; instanceId also addresses the request path.
 */
public class StartActivitySentData {

    public String personnelId;
    public String activityId;
    public String instanceId;
    public Date startTime;

    /**
     * startTime keeps the given Date object itself, so later changes to it show here.
     */
    public StartActivitySentData(String personnelId, String activityId, String instanceId, Date startTime) {
        this.personnelId = personnelId;
        this.activityId = activityId;
        this.instanceId = instanceId;
        this.startTime = startTime;
    }
}
