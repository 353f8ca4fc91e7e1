/*
 * Sends an unregister request for a lock through TesService, keyed by the deviceAddress inside the
 * payload stored by setUnregisterLockSentData.
 */
package se.dravavia.tesapp.tesrest.actionhandler.actions;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import se.dravavia.tesapp.tesrest.actionhandler.PersistableAction;
import se.dravavia.tesapp.tesrest.model.actiondata.lock.UnregisterLockSentData;
import se.dravavia.tesapp.tesrest.tes.TesService;

public class UnregisterLockAction extends PersistableAction<ResponseBody,
        UnregisterLockSentData> {

    public void setUnregisterLockSentData(UnregisterLockSentData sentData) {
        mRequest = sentData;;
    }

    @Override
    public Observable<ResponseBody> createObservable(String wayfarerToken,
                                                     TesService tesService) {
        // deviceAddress is read from mRequest for the address argument, and the same object is
        // sent as the body. An unset payload throws NullPointerException.
        return tesService.unregisterLock(wayfarerToken, getDepartmentGuid(),
                mRequest.deviceAddress, mRequest);
    }

}
