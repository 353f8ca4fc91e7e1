/*
 * Registers a token for the current department. Like the department registrations, it keeps its
 * payload in its own field, answers true to the multi-connection query and caps retries at 2.
 */
package se.dravavia.tesapp.tesrest.actionhandler.actions;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import se.dravavia.tesapp.tesrest.actionhandler.BaseAction;
import se.dravavia.tesapp.tesrest.model.actiondata.token.RegisterTokenSentData;
import se.dravavia.tesapp.tesrest.tes.TesService;

public class RegisterTokenAction extends BaseAction<ResponseBody> {
    private RegisterTokenSentData mRegisterTokenSentData;

    public void setRegisterTokenSentData(RegisterTokenSentData registerTokenSentData) {
        mRegisterTokenSentData = registerTokenSentData;
    }

    @Override
    public boolean isMultiConnectionAction() {
        return true;
    }

    @Override
    public Observable<ResponseBody> createObservable(String token, TesService tesService) {
        return tesService.registerToken(
                token,
                getDepartmentGuid(),
                mRegisterTokenSentData);
    }

    @Override
    protected int getMaxRetries() {
        return 2;
    }
}
