/*
 * Sends a start-activity payload through TesService. The setter stores it in the inherited
 * mRequest, and createObservable builds the call from it.
 */
package se.dravavia.tesapp.tesrest.actionhandler.actions;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import se.dravavia.tesapp.tesrest.actionhandler.PersistableAction;
import se.dravavia.tesapp.tesrest.model.actiondata.activity.StartActivitySentData;
import se.dravavia.tesapp.tesrest.tes.TesService;

public class StartActivityAction extends PersistableAction<ResponseBody, StartActivitySentData> {

    public void setStartActivitySentData(StartActivitySentData sentData) {
        mRequest = sentData;;
    }

    @Override
    public Observable<ResponseBody> createObservable(String wayfarerToken, TesService
            tesService) {
        // Call the setter first. instanceId is read from mRequest, so a null payload throws
        // NullPointerException here.
        return tesService.startActivity(wayfarerToken, getDepartmentGuid(),
                mRequest.instanceId, mRequest);
    }
}
