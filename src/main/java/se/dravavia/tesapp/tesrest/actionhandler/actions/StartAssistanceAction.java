/*
 * Sends a start-assistance payload through TesService, pairing the request stored by the setter
 * with the token and the inherited department GUID.
 */
package se.dravavia.tesapp.tesrest.actionhandler.actions;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import se.dravavia.tesapp.tesrest.actionhandler.PersistableAction;
import se.dravavia.tesapp.tesrest.model.actiondata.assistance.StartAssistanceSentData;
import se.dravavia.tesapp.tesrest.tes.TesService;

public class StartAssistanceAction extends PersistableAction<ResponseBody,
        StartAssistanceSentData> {

    public void setStartAssistancSentData(StartAssistanceSentData sentData) {
        mRequest = sentData;
    }

    @Override
    public Observable<ResponseBody> createObservable(String wayfarerToken,
                                                     TesService tesService) {
        // The whole payload is passed as the body. mRequest is not dereferenced here, so an unset
        // payload reaches the service call as null.
        return tesService.startAssistance(wayfarerToken, getDepartmentGuid(), mRequest);
    }

}
