package se.dravavia.tesapp.tesrest.model.actiondata.approve;

import java.util.List;

/**
 * Answer to an approval, one entry per visit sent.
 */
public class ApproveVisitReceivedData {
    /**
     * Each entry carries its own visitGuid to match it to a sent visit.
     */
    public List<ApproveVisitVisitsReceivedData> visits;
}
