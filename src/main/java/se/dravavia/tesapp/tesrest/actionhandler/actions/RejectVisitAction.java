/*
 * Rejects a visit that was not finished. The persisted request set through
 * setNonFinishedVisitSentData supplies the visit id and the body.
 */
package se.dravavia.tesapp.tesrest.actionhandler.actions;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import se.dravavia.tesapp.tesrest.actionhandler.PersistableAction;
import se.dravavia.tesapp.tesrest.model.actiondata.visit.NonFinishedVisitSentData;
import se.dravavia.tesapp.tesrest.tes.TesService;

public class RejectVisitAction extends PersistableAction<ResponseBody, NonFinishedVisitSentData> {
    public void setNonFinishedVisitSentData(NonFinishedVisitSentData nonFinishedVisitSentData) {
        mRequest = nonFinishedVisitSentData;
    }

    @Override
    public Observable<ResponseBody> createObservable(String token, TesService tesService) {
        // The visit id is read from the request, so it must be set there before createObservable
        // runs. The whole request is also sent.
        return tesService.rejectVisit(
                token,
                getDepartmentGuid(),
                mRequest.visitID,
                mRequest);
    }
}
