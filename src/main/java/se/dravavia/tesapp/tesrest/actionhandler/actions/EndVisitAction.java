/*
 * Ends a visit through the TES service, posting the EndVisitSentData payload and returning the raw
 * response body.
 */
package se.dravavia.tesapp.tesrest.actionhandler.actions;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import se.dravavia.tesapp.tesrest.actionhandler.PersistableAction;
import se.dravavia.tesapp.tesrest.model.actiondata.visit.EndVisitSentData;
import se.dravavia.tesapp.tesrest.tes.TesService;

public class EndVisitAction extends PersistableAction<ResponseBody, EndVisitSentData> {
    public void setEndVisitSentData(EndVisitSentData endVisitSentData) {
        mRequest = endVisitSentData;
    }

    @Override
    public Observable<ResponseBody> createObservable(String token, TesService tesService) {
        // visitID is taken from mRequest, so a missing setEndVisitSentData call fails here with
        // NullPointerException.
        return tesService.endVisit(token, getDepartmentGuid(), mRequest.visitID, mRequest);
    }
}
