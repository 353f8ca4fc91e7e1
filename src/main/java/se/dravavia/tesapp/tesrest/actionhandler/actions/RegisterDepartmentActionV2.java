package se.dravavia.tesapp.tesrest.actionhandler.actions;

import io.reactivex.Observable;

import se.dravavia.tesapp.tesrest.actionhandler.BaseAction;
import se.dravavia.tesapp.tesrest.model.actiondata.department.RegisterDepartmentSentData;
import se.dravavia.tesapp.tesrest.model.generaldata.RegisterDepartmentDto;
import se.dravavia.tesapp.tesrest.tes.TesService;

/**
 * Registers the device with a department (version 2) and returns a RegisterDepartmentDto instead
 * of a raw body. It differs from version 1 by also sending a department name, set through
 * setRegisterDepartmentName. Both setters should run before createObservable, since
 * createObservable reads both fields.
 */
public class RegisterDepartmentActionV2 extends BaseAction<RegisterDepartmentDto> {
    private RegisterDepartmentSentData mRegisterDepartmentSentData;
    /**
     * This field stays null unless setRegisterDepartmentName is called, and null is then sent as
     * the name.
     */
    private String mRegisterDepartmentName;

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
    public Observable<RegisterDepartmentDto> createObservable(String token, TesService tesService) {
        return tesService.registerDepartmentV2(
                token,
                getDepartmentGuid(),
                mRegisterDepartmentName,
                mRegisterDepartmentSentData);
    }

    public void setRegisterDepartmentName(String mRegisterDepartmentName) {
        this.mRegisterDepartmentName = mRegisterDepartmentName;
    }
}
