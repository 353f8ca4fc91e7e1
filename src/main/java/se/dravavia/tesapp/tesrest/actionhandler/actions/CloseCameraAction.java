/*
 * Persistable action that sends a close-camera request and expects StreamInfo back.
 */
package se.dravavia.tesapp.tesrest.actionhandler.actions;

import io.reactivex.Observable;

import se.dravavia.tesapp.tesrest.actionhandler.PersistableAction;
import se.dravavia.tesapp.tesrest.model.actiondata.camera.CloseCameraSentData;
import se.dravavia.tesapp.tesrest.model.actiondata.camera.StreamInfo;
import se.dravavia.tesapp.tesrest.tes.TesService;

public class CloseCameraAction extends PersistableAction<StreamInfo, CloseCameraSentData> {

    public void setData(CloseCameraSentData data) {
        // setData must be called before createObservable, which passes mRequest unchanged along
        // with the token and department GUID.
        this.mRequest = data;
    }

    @Override
    public Observable<StreamInfo> createObservable(String authToken, TesService tesService) {
        return tesService.closeCamera(authToken, getDepartmentGuid(), mRequest);
    }

    @Override
    protected long getActionTimeoutInSeconds(boolean acceptingConcurrentAction) {
        // Fixed 20-second timeout, whatever acceptingConcurrentAction says.
        return 20;
    }

}
