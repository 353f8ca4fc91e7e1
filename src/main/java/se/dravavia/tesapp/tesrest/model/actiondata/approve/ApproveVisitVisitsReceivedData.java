package se.dravavia.tesapp.tesrest.model.actiondata.approve;

/**
 * Whether the server approved the visit with this guid.
 */
public class ApproveVisitVisitsReceivedData {
    public String visitGuid;
    /**
     * A primitive, so it reads false when the answer leaves it out.
     */
    public boolean approved;
}
