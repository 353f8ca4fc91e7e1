/*
 * Extends the start-assistance payload with stop time, stop verification and work times. The
 * constructor passes personId, startTime, startVerification and timeChanged to the superclass. Its
 * arguments put the stop values between startVerification and timeChanged, so callers must follow
 * that order.
 */
package se.dravavia.tesapp.tesrest.model.actiondata.assistance;

import java.util.Date;
import java.util.List;

import se.dravavia.tesapp.tesrest.model.generaldata.WorkTimeDto;

public class EndAssistanceSentData extends StartAssistanceSentData {

    public String stopVerification;
    public List<WorkTimeDto> workTimes;
    public Date stopTime;

    public EndAssistanceSentData(String personId, Date startTime,
            String startVerification, Date stopTime,
            String stopVerification, boolean timeChanged, List<WorkTimeDto> workTimes) {
        super(personId, startTime, startVerification, timeChanged);
        this.stopTime = stopTime;
        this.stopVerification = stopVerification;
        this.workTimes = workTimes;
    }
}
