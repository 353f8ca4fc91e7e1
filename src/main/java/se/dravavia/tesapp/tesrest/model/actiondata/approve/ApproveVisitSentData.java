/*
 * Payload that approves a list of visits, given as strings, on behalf of one user at a given
 * approval date.
 */
package se.dravavia.tesapp.tesrest.model.actiondata.approve;

import java.util.Date;
import java.util.List;

public class ApproveVisitSentData {
    public String userId;
    public Date approvalDate;
    public List<String> visits;

    public ApproveVisitSentData(String userId, Date approvalDate, List<String> visits) {
        this.userId = userId;
        this.approvalDate = approvalDate;
        this.visits = visits;
    }
}
