/*
 * Requests a lock secret for one device address within the current department, taking the address
 * from setDeviceAddress.
 */
package se.dravavia.tesapp.tesrest.actionhandler.actions;

import io.reactivex.Observable;

import se.dravavia.tesapp.tesrest.actionhandler.BaseAction;
import se.dravavia.tesapp.tesrest.model.generaldata.LockSecretDto;
import se.dravavia.tesapp.tesrest.tes.TesService;

public class GetLockSecretAction extends BaseAction<LockSecretDto>{

    /**
     * Forwarded unchanged to the service, and null until setDeviceAddress runs.
     */
    private String mDeviceAddress;

    public void setDeviceAddress(String deviceAddress){
        mDeviceAddress = deviceAddress;
    }

    @Override
    public Observable<LockSecretDto> createObservable(String token, TesService tesService) {
        return tesService.getLockSecret(token, getDepartmentGuid(), mDeviceAddress);
    }
}
