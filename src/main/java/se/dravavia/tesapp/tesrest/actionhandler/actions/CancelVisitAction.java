/*
 * Cancels a visit through the TES service, sending the non-finished visit payload and returning
 * the raw response body.
 */
package se.dravavia.tesapp.tesrest.actionhandler.actions;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import se.dravavia.tesapp.tesrest.actionhandler.PersistableAction;
import se.dravavia.tesapp.tesrest.model.actiondata.visit.NonFinishedVisitSentData;
import se.dravavia.tesapp.tesrest.tes.TesService;

public class CancelVisitAction extends PersistableAction<ResponseBody, NonFinishedVisitSentData> {
    public void setNonFinishedVisitSentData(NonFinishedVisitSentData visitSentData) {
        mRequest = visitSentData;
    }

    @Override
    public Observable<ResponseBody> createObservable(String token, TesService tesService) {
        // The visit id comes from the payload, so setNonFinishedVisitSentData must first have been
        // called with a non-null object.
        return tesService.cancelVisit(token, getDepartmentGuid(), mRequest.visitID, mRequest);
    }
}
