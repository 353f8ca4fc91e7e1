/*
 * Payload for the start of a shift, set through its constructor; StopWorkSentData extends it, so
 * any field change here also changes the stop payload.
 */
package se.dravavia.tesapp.tesrest.model.actiondata.work;

import java.util.Date;

/**
 * Start of a work shift in a department.
 */
public class StartWorkSentData {

    public String personnelId;
    public String departmentId;
    public Date startTime;

    public StartWorkSentData(String personnelId, String departmentId, Date startTime) {
        this.personnelId = personnelId;
        this.departmentId = departmentId;
        this.startTime = startTime;
    }
}
