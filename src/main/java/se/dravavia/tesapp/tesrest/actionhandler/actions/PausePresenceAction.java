/*
 * Sends a pause of presence for the current department. The pause data is stored as the persisted
 * request through setPausePresenceSentData.
 */
package se.dravavia.tesapp.tesrest.actionhandler.actions;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import se.dravavia.tesapp.tesrest.actionhandler.PersistableAction;
import se.dravavia.tesapp.tesrest.model.actiondata.presence.PausePresenceSentData;
import se.dravavia.tesapp.tesrest.tes.TesService;

public class PausePresenceAction extends PersistableAction<ResponseBody, PausePresenceSentData> {
    public void setPausePresenceSentData(PausePresenceSentData stopPresenceSentData) {
        mRequest = stopPresenceSentData;
    }

    @Override
    public Observable<ResponseBody> createObservable(String token, TesService tesService) {
        // The whole PausePresenceSentData is passed as is. It is not split into separate arguments
        // the way the device and person actions split theirs.
        return tesService.pausePresence(token, getDepartmentGuid(), mRequest);
    }
}
