package se.dravavia.tesapp.tesrest.model.actiondata.visit;

import java.util.Date;
import java.util.List;

import se.dravavia.tesapp.tesrest.model.generaldata.ActionDto;

/**
 * Start of a visit; visitID also addresses the request path.
 */
public class StartVisitSentData {

    /**
     * The id of the visit
     */
    public String visitID;
    public String name;
    /**
     * Each id names a person of the visit.
     */
    public List<String> personIDs;
    public List<ActionDto> actions;
    /**
     * The timestamp of the start visit
     */
    public Date startTime;
    /**
     * The key of the start visit
     */
    public String startVerification;

    /**
     * personIDs and actions keep the passed lists, not copies, so later changes to those lists
     * show here.
     */
    public StartVisitSentData(String visitID, String name, List<String> personIDs, List<ActionDto> actions, Date startTime, String startVerification) {
        this.visitID = visitID;
        this.name = name;
        this.personIDs = personIDs;
        this.actions = actions;
        this.startTime = startTime;
        this.startVerification = startVerification;
    }

}
