/*
 * Sends a stop-presence payload through TesService, with the same token, department GUID and body
 * arguments as the start-presence action.
 */
package se.dravavia.tesapp.tesrest.actionhandler.actions;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import se.dravavia.tesapp.tesrest.actionhandler.PersistableAction;
import se.dravavia.tesapp.tesrest.model.actiondata.presence.StopPresenceSentData;
import se.dravavia.tesapp.tesrest.tes.TesService;

public class StopPresenceAction extends PersistableAction<ResponseBody, StopPresenceSentData> {

    public void setStopPresenceSentData(StopPresenceSentData sentData) {
        mRequest = sentData;;
    }

    @Override
    public Observable<ResponseBody> createObservable(String wayfarerToken,
                                                     TesService tesService) {
        // mRequest is used as the body without being dereferenced, so this method alone does not
        // reject a missing payload.
        return tesService.stopPresence(wayfarerToken, getDepartmentGuid(), mRequest);
    }
}
