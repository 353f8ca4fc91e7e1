package se.dravavia.tesapp.tesrest.model.actiondata.gethistory;

/**
 * One action performed in a visit from the history.
 */
public class PerformedActionReceivedData {
    public String actionID;
    public String serviceTypeID;
    public String serviceTypeName;
    /**
     * count and time are primitives, so a missing value reads as 0.
     */
    public int count;
    public int time;
    public boolean done;
}
