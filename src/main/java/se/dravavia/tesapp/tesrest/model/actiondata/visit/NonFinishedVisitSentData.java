/*
 * Extends the end-of-visit payload with the id of an exception, for a visit that was not finished.
 * Every other field is filled by the parent constructors.
 */
package se.dravavia.tesapp.tesrest.model.actiondata.visit;

import java.util.Date;
import java.util.List;

import se.dravavia.tesapp.tesrest.model.generaldata.ActionDto;

public class NonFinishedVisitSentData extends EndVisitSentData {

    /**
     * The id of the exception
     */
    public String exceptionId;

    public NonFinishedVisitSentData(String visitID,
                                    String name,
                                    List<String> personIDs,
                                    List<ActionDto> actions,
                                    Date startTime,
                                    String startVerification,
                                    Date stopTime,
                                    String stopVerification,
                                    boolean timeChanged,
                                    String exceptionId) {
        // The parent constructor chain sets all the visit, start and stop fields first, so only
        // exceptionId is assigned here.
        super(visitID, name, personIDs, actions, startTime, startVerification, stopTime, stopVerification, timeChanged);
        this.exceptionId = exceptionId;
    }

}
