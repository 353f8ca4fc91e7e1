/*
 * Sends a start-presence payload through TesService. The setter must run before createObservable,
 * which reads the stored mRequest.
 */
package se.dravavia.tesapp.tesrest.actionhandler.actions;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import se.dravavia.tesapp.tesrest.actionhandler.PersistableAction;
import se.dravavia.tesapp.tesrest.model.actiondata.presence.StartPresenceSentData;
import se.dravavia.tesapp.tesrest.tes.TesService;

public class StartPresenceAction extends PersistableAction<ResponseBody, StartPresenceSentData> {

    public void setStartPresenceSentData(StartPresenceSentData sentData) {
        mRequest = sentData;
    }

    @Override
    public Observable<ResponseBody> createObservable(String wayfarerToken,
                                                     TesService tesService) {
        // Only the token, the inherited department GUID and the payload go to the service. No path
        // id is taken from the payload.
        return tesService.startPresence(wayfarerToken, getDepartmentGuid(), mRequest);
    }
}
