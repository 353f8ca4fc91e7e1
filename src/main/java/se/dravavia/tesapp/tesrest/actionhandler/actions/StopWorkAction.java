/*
 * Sends a stop-work payload through TesService. setStopWorkSentData stores it in the inherited
 * mRequest for createObservable to pass on.
 */
package se.dravavia.tesapp.tesrest.actionhandler.actions;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import se.dravavia.tesapp.tesrest.actionhandler.PersistableAction;
import se.dravavia.tesapp.tesrest.model.actiondata.work.StopWorkSentData;
import se.dravavia.tesapp.tesrest.tes.TesService;

public class StopWorkAction extends PersistableAction<ResponseBody, StopWorkSentData> {

    public void setStopWorkSentData(StopWorkSentData sentData) {
        mRequest = sentData;
    }

    @Override
    public Observable<ResponseBody> createObservable(String wayfarerToken,
                                                     TesService tesService) {
        // The department GUID comes from the inherited getter, not from the payload, so it is
        // whatever the base action holds when this runs.
        return tesService.stopWork(wayfarerToken, getDepartmentGuid(), mRequest);
    }
}
