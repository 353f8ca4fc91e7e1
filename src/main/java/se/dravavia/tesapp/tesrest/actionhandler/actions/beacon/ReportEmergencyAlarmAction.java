/*
 * Reports a personal emergency alarm tied to a beacon. setEmergency stores the DTO, and
 * createObservable hands it with the token to TesService.reportBeaconAlarm, so the setter must be
 * called before the observable is built.
 */
package se.dravavia.tesapp.tesrest.actionhandler.actions.beacon;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import se.dravavia.tesapp.tesrest.actionhandler.actions.Dm80Action;
import se.dravavia.tesapp.tesrest.model.generaldata.beacon.PersonalAlarmWithBeaconDto;
import se.dravavia.tesapp.tesrest.tes.TesService;

public class ReportEmergencyAlarmAction extends Dm80Action<ResponseBody> {
    /**
     * Package access, not private, so code in the same package can read or set it directly.
     */
    PersonalAlarmWithBeaconDto mPersonalAlarmWithBeaconDto;

    public void setEmergency(PersonalAlarmWithBeaconDto personalAlarmWithBeaconDto) {
        this.mPersonalAlarmWithBeaconDto = personalAlarmWithBeaconDto;
    }

    @Override
    public Observable<ResponseBody> createObservable(String token, TesService tesService) {
        return tesService.reportBeaconAlarm(token, mPersonalAlarmWithBeaconDto);
    }
}
