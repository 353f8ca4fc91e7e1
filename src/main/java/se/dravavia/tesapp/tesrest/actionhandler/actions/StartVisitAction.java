/*
 * Builds the start-visit call. setStartVisitSentData stores the visit in the inherited mRequest,
 * and createObservable sends it to TesService.
 */
package se.dravavia.tesapp.tesrest.actionhandler.actions;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import se.dravavia.tesapp.tesrest.actionhandler.PersistableAction;
import se.dravavia.tesapp.tesrest.model.actiondata.visit.StartVisitSentData;
import se.dravavia.tesapp.tesrest.tes.TesService;

public class StartVisitAction extends PersistableAction<ResponseBody, StartVisitSentData> {

    @Override
    public Observable<ResponseBody> createObservable(final String wayfarerToken,
                                                     final TesService tesService) {

        // visitID comes from mRequest, and the same object also serves as the body.
        // setStartVisitSentData must therefore be called first, or this throws
        // NullPointerException.
        return tesService.startVisit(wayfarerToken, getDepartmentGuid(),
                mRequest.visitID, mRequest);
    }

    public void setStartVisitSentData(StartVisitSentData visit) {
        mRequest = visit;
    }
}
