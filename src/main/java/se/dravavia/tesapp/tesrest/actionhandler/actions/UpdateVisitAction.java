/*
 * Sends an updated visit to TesService and, unlike the ResponseBody actions, yields the parsed
 * UpdateVisitReceivedData. setUpdateVisitData supplies the payload.
 */
package se.dravavia.tesapp.tesrest.actionhandler.actions;

import io.reactivex.Observable;

import se.dravavia.tesapp.tesrest.actionhandler.PersistableAction;
import se.dravavia.tesapp.tesrest.model.actiondata.updatevisit.UpdateVisitReceivedData;
import se.dravavia.tesapp.tesrest.model.actiondata.updatevisit.UpdateVisitSentData;
import se.dravavia.tesapp.tesrest.tes.TesService;

public class UpdateVisitAction extends PersistableAction<UpdateVisitReceivedData, UpdateVisitSentData> {
    @Override
    public Observable<UpdateVisitReceivedData> createObservable(String wayfarerToken, TesService tesService) {
        // The visit id is taken from mRequest.id, so setUpdateVisitData must be called first or
        // this throws NullPointerException.
        return tesService.updateVisit(wayfarerToken, getDepartmentGuid(), mRequest.id, mRequest);
    }

    public void setUpdateVisitData(UpdateVisitSentData dataObject) {
        mRequest = dataObject;
    }
}
