/*
 * Sends an undo request for a visit, reusing the start-visit payload type. setVisit stores it, and
 * createObservable calls undoVisit with its visitID.
 */
package se.dravavia.tesapp.tesrest.actionhandler.actions;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import se.dravavia.tesapp.tesrest.actionhandler.PersistableAction;
import se.dravavia.tesapp.tesrest.model.actiondata.visit.StartVisitSentData;
import se.dravavia.tesapp.tesrest.tes.TesService;

public class UndoAction extends PersistableAction<ResponseBody, StartVisitSentData> {

    public void setVisit(StartVisitSentData visit) {
        mRequest = visit;
    }

    @Override
    protected int getMaxRetries() {
        return 0;
    }

    @Override
    public Observable<ResponseBody> createObservable(String wayfarerToken, TesService
            tesService) {
        // visitID is read from mRequest, so setVisit must precede this.
        return tesService.undoVisit(wayfarerToken, getDepartmentGuid(), mRequest.visitID,
                mRequest);
    }
}
