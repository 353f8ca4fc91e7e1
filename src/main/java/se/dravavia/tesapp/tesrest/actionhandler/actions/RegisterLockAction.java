/*
 * Registers a lock device with the current department. The persisted request set by
 * setRegisterLockSentData supplies both the device address and the body.
 */
package se.dravavia.tesapp.tesrest.actionhandler.actions;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import se.dravavia.tesapp.tesrest.actionhandler.PersistableAction;
import se.dravavia.tesapp.tesrest.model.actiondata.lock.RegisterLockSentData;
import se.dravavia.tesapp.tesrest.tes.TesService;

public class RegisterLockAction extends PersistableAction<ResponseBody, RegisterLockSentData> {
    public void setRegisterLockSentData(RegisterLockSentData registerLockSentData) {
        mRequest = registerLockSentData;
    }

    @Override
    public Observable<ResponseBody> createObservable(String token, TesService tesService) {
        // The address is read from the request at call time, so it must be filled in before
        // createObservable runs.
        return tesService.registerLock(
                token,
                getDepartmentGuid(),
                mRequest.deviceAddress,
                mRequest);
    }
}
