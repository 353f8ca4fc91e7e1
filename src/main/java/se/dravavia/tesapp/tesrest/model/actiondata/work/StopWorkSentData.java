package se.dravavia.tesapp.tesrest.model.actiondata.work;

import java.util.Date;

/**
 * The stop payload repeats the start fields and adds the stop time.
 */
public class StopWorkSentData extends StartWorkSentData {

    public Date stopTime;

    public StopWorkSentData(String personnelId, String departmentId, Date startTime, Date stopTime) {
        super(personnelId, departmentId, startTime);
        // Set after super, which fills the three start fields.
        this.stopTime = stopTime;
    }
}
