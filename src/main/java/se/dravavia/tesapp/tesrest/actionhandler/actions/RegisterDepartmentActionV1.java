/*
 * Registers the device with a department (version 1), returning the raw response body. Unlike the
 * persistable actions, it keeps its payload in its own field and sets its own retry limit and
 * multi-connection flag.
 */
package se.dravavia.tesapp.tesrest.actionhandler.actions;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import se.dravavia.tesapp.tesrest.actionhandler.BaseAction;
import se.dravavia.tesapp.tesrest.model.actiondata.department.RegisterDepartmentSentData;
import se.dravavia.tesapp.tesrest.tes.TesService;

public class RegisterDepartmentActionV1 extends BaseAction<ResponseBody> {
    /**
     * This field is package-private and null until setRegisterDepartmentSentData is called; a null
     * value is passed on as is.
     */
    RegisterDepartmentSentData mRegisterDepartmentSentData;

    public void setRegisterDepartmentSentData(RegisterDepartmentSentData registerDepartmentSentData) {
        mRegisterDepartmentSentData = registerDepartmentSentData;
    }

    @Override
    protected int getMaxRetries() {
        return 2;
    }

    @Override
    public boolean isMultiConnectionAction() {
        return true;
    }

    @Override
    public Observable<ResponseBody> createObservable(String token, TesService tesService) {
        return tesService.registerDepartmentV1(token, getDepartmentGuid(), mRegisterDepartmentSentData);
    }
}
