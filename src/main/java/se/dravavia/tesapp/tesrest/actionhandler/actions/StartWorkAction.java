/*
 * Sends a start-work payload through TesService, combining the request kept by
 * setStartWorkSentData with the caller's token and the department GUID.
 */
package se.dravavia.tesapp.tesrest.actionhandler.actions;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import se.dravavia.tesapp.tesrest.actionhandler.PersistableAction;
import se.dravavia.tesapp.tesrest.model.actiondata.work.StartWorkSentData;
import se.dravavia.tesapp.tesrest.tes.TesService;

public class StartWorkAction extends PersistableAction<ResponseBody, StartWorkSentData> {

    public void setStartWorkSentData(StartWorkSentData sentData) {
        mRequest = sentData;
    }

    @Override
    public Observable<ResponseBody> createObservable(String wayfarerToken,
                                                     TesService tesService) {
        // The stored payload is the only request data passed. It is read when the Observable is
        // built, so set it beforehand.
        return tesService.startWork(wayfarerToken, getDepartmentGuid(), mRequest);
    }
}
