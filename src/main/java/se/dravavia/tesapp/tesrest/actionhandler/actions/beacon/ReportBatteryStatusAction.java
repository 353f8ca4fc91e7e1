/*
 * Sends a list of beacon battery statuses as a PersistableAction. setStatus keeps the list in the
 * inherited mRequest field, and createObservable then passes that field with the token to
 * reportBeaconBattery, so setStatus has to run first.
 */
package se.dravavia.tesapp.tesrest.actionhandler.actions.beacon;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.ResponseBody;

import se.dravavia.tesapp.tesrest.actionhandler.PersistableAction;
import se.dravavia.tesapp.tesrest.model.generaldata.beacon.BatteryStatusDto;
import se.dravavia.tesapp.tesrest.tes.TesService;

public class ReportBatteryStatusAction extends PersistableAction<ResponseBody, List<BatteryStatusDto>>{

    public void setStatus(List<BatteryStatusDto> statusList) {
        this.mRequest = statusList;
    }

    @Override
    public Observable<ResponseBody> createObservable(String token, TesService tesService) {
        return tesService.reportBeaconBattery(token, mRequest);
    }
}
