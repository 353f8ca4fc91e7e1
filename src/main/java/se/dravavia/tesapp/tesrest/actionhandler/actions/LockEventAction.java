/*
 * Reports a lock event for a device. The request in mRequest is set through setLockEventSentData
 * and must be present before createObservable, which reads its device address.
 */
package se.dravavia.tesapp.tesrest.actionhandler.actions;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import se.dravavia.tesapp.tesrest.actionhandler.PersistableAction;
import se.dravavia.tesapp.tesrest.model.actiondata.lock.LockEventSentData;
import se.dravavia.tesapp.tesrest.tes.TesService;

public class LockEventAction extends PersistableAction<ResponseBody, LockEventSentData> {
    public void setLockEventSentData(LockEventSentData lockEventSentData) {
        mRequest = lockEventSentData;
    }

    @Override
    public Observable<ResponseBody> createObservable(String token, TesService tesService) {
        // The device address is sent as a separate argument, and the whole request, which still
        // holds that address, is sent as well.
        return tesService.lockEvent(
                token,
                getDepartmentGuid(),
                mRequest.deviceAddress,
                mRequest);
    }
}
