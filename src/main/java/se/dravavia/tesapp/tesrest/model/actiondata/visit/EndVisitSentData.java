package se.dravavia.tesapp.tesrest.model.actiondata.visit;

import java.util.Date;
import java.util.List;

import se.dravavia.tesapp.tesrest.model.generaldata.ActionDto;

/**
 * Extends the start-visit payload with the stop time, stop verification and the time-changed flag,
 * so one object carries both ends of the visit.
 */
public class EndVisitSentData extends StartVisitSentData {

    /**
     * The timestamp of the end visit
     */
    public Date stopTime;
    /**
     * The key of the end visit
     */
    public String stopVerification;
    /**
     * True if time was changed by the client
     */
    public boolean timeChanged;

    public EndVisitSentData(String visitID, String name, List<String> personIDs, List<ActionDto> actions, Date startTime, String startVerification, Date stopTime, String stopVerification, boolean timeChanged) {
        // Start fields are set by the parent constructor first, then the stop fields below.
        super(visitID, name, personIDs, actions, startTime, startVerification);
        this.stopTime = stopTime;
        this.stopVerification = stopVerification;
        this.timeChanged = timeChanged;
    }

}
