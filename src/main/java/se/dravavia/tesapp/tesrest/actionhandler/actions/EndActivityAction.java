/*
 * Ends an activity through the TES service, sending the stored EndActivitySentData and returning
 * the raw response body.
 */
package se.dravavia.tesapp.tesrest.actionhandler.actions;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import se.dravavia.tesapp.tesrest.actionhandler.PersistableAction;
import se.dravavia.tesapp.tesrest.model.actiondata.activity.EndActivitySentData;
import se.dravavia.tesapp.tesrest.tes.TesService;

public class EndActivityAction extends PersistableAction<ResponseBody, EndActivitySentData> {

    public void setEndActivitySentData(EndActivitySentData endActivitySentData) {
        mRequest = endActivitySentData;
    }

    @Override
    public Observable<ResponseBody> createObservable(String token, TesService tesService) {
        // instanceId is read from the payload at call time, so the payload must be set before this
        // runs.
        return tesService.endActivity(token, getDepartmentGuid(), mRequest.instanceId, mRequest);
    }
}
