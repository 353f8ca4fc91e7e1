/*
 * Requests a temporary key for a lock device. As a PersistableAction it holds its request in
 * mRequest, and setTemporaryKeySentData must fill that before createObservable runs, because
 * createObservable reads the device address and the optional lock time from it.
 */
package se.dravavia.tesapp.tesrest.actionhandler.actions;

import io.reactivex.Observable;

import java.text.SimpleDateFormat;

import se.dravavia.tesapp.tesrest.actionhandler.PersistableAction;
import se.dravavia.tesapp.tesrest.model.actiondata.gettemporarykey.TemporaryKeySentData;
import se.dravavia.tesapp.tesrest.model.generaldata.TBDNDto;
import se.dravavia.tesapp.tesrest.tes.TesService;

public class GetTemporaryKeyAction extends PersistableAction<TBDNDto, TemporaryKeySentData> {
    public void setTemporaryKeySentData(TemporaryKeySentData temporaryKeySentData) {
        mRequest = temporaryKeySentData;
    }

    @Override
    public Observable<TBDNDto> createObservable(String token, TesService tesService) {
        // The lock time is optional: when the request has none, null is sent in its place.
        String lockTime = null;
        if (mRequest.lockTime != null) {
            // A new SimpleDateFormat is built on each call. The time is written in the JVM default
            // time zone with a numeric offset that has no colon, such as +0100.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");
            lockTime = dateFormat.format(mRequest.lockTime);
        }

        return tesService.getTemporaryKey(
                token,
                getDepartmentGuid(),
                mRequest.deviceAddress,
                lockTime);
    }
}
