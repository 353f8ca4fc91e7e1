/*
 * Registers an RFID for a person in the current department. The person id is taken from the
 * persisted request set through setRegisterRfidSentData.
 */
package se.dravavia.tesapp.tesrest.actionhandler.actions;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import se.dravavia.tesapp.tesrest.actionhandler.PersistableAction;
import se.dravavia.tesapp.tesrest.model.actiondata.registerrfid.RegisterRfidSentData;
import se.dravavia.tesapp.tesrest.tes.TesService;

public class RegisterRfidAction extends PersistableAction<ResponseBody, RegisterRfidSentData> {
    public void setRegisterRfidSentData(RegisterRfidSentData registerRfidSentData) {
        mRequest = registerRfidSentData;
    }

    @Override
    public Observable<ResponseBody> createObservable(String token, TesService tesService) {
        // The person id goes as a separate argument, and the whole request is sent alongside it,
        // so a request without personId yields a null there.
        return tesService.registerRfid(
                token,
                getDepartmentGuid(),
                mRequest.personId,
                mRequest);
    }
}
