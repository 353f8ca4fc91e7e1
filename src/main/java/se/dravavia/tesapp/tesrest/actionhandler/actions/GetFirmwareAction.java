/*
 * Asks the TES service for firmware information for the current department, sending the version
 * string stored by setFirmwareVersion.
 */
package se.dravavia.tesapp.tesrest.actionhandler.actions;

import io.reactivex.Observable;

import se.dravavia.tesapp.tesrest.actionhandler.BaseAction;
import se.dravavia.tesapp.tesrest.model.generaldata.FirmwareVersionDto;
import se.dravavia.tesapp.tesrest.tes.TesService;

public class GetFirmwareAction extends BaseAction<FirmwareVersionDto> {
    /**
     * Read only when createObservable runs, and null if setFirmwareVersion was never called.
     */
    private String mFirmwareVersion;

    @Override
    public Observable<FirmwareVersionDto> createObservable(String token, TesService tesService) {
        return tesService.getFirmware(token, getDepartmentGuid(), mFirmwareVersion);
    }

    public void setFirmwareVersion(String firmwareVersion){
        mFirmwareVersion = firmwareVersion;
    }
}
