/*
 * Shape of one history visit as it arrives from the server; it has no constructor, so every field
 * is filled from the response.
 */
package se.dravavia.tesapp.tesrest.model.actiondata.gethistory;

import java.util.Date;
import java.util.List;

/**
 * A performed or unfinished visit from the history.
 */
public class VisitReceivedData {
    public String id;
    public String personId;
    public String departmentId;
    public String name;
    public VisitStatusType status;
    public Date actualStartTime;
    public Date actualStopTime;
    public String exceptionId;
    public String exceptionText;
    /**
     * approved and locked are primitives, so they read false unless the response sets them.
     */
    public boolean approved;
    public boolean locked;
    public List<PerformedActionReceivedData> actions;
}
