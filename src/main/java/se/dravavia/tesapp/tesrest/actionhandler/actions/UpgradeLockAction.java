/*
 * Sends a lock upgrade report through TesService, keyed by the deviceAddress of the payload that
 * setUpgradeLockSentData stores in mRequest.
 */
package se.dravavia.tesapp.tesrest.actionhandler.actions;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import se.dravavia.tesapp.tesrest.actionhandler.PersistableAction;
import se.dravavia.tesapp.tesrest.model.actiondata.lock.UpgradeLockSentData;
import se.dravavia.tesapp.tesrest.tes.TesService;

public class UpgradeLockAction extends PersistableAction<ResponseBody, UpgradeLockSentData> {

    public void setUpgradeLockSentData(UpgradeLockSentData sentData) {
        mRequest = sentData;;
    }

    @Override
    public Observable<ResponseBody> createObservable(String wayfarerToken, TesService
            tesService) {
        // mRequest supplies both the address argument and the body, so it must be set before the
        // Observable is created.
        return tesService.upgradeLockReport(wayfarerToken, getDepartmentGuid(),
                mRequest.deviceAddress, mRequest);
    }

}
