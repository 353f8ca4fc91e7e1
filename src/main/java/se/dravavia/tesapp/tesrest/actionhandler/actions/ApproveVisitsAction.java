/*
 * Submits visit approvals for the current department and yields the service's
 * ApproveVisitReceivedData reply. setApproveVisitSentData stores the payload in the inherited
 * mRequest, and createObservable sends it unchanged.
 */
package se.dravavia.tesapp.tesrest.actionhandler.actions;

import io.reactivex.Observable;

import se.dravavia.tesapp.tesrest.actionhandler.PersistableAction;
import se.dravavia.tesapp.tesrest.model.actiondata.approve.ApproveVisitReceivedData;
import se.dravavia.tesapp.tesrest.model.actiondata.approve.ApproveVisitSentData;
import se.dravavia.tesapp.tesrest.tes.TesService;

public class ApproveVisitsAction extends PersistableAction<ApproveVisitReceivedData, ApproveVisitSentData> {
    /**
     * Call this before createObservable, because mRequest is otherwise unset.
     */
    public void setApproveVisitSentData(ApproveVisitSentData approveVisitSentData) {
        mRequest = approveVisitSentData;
    }

    @Override
    public Observable<ApproveVisitReceivedData> createObservable(String token, TesService tesService) {
        return tesService.approveVisits(token, getDepartmentGuid(), mRequest);
    }
}
