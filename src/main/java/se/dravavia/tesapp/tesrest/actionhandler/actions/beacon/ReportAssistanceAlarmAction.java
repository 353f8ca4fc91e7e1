/*
 * Wraps an assistance-alarm report as a Dm80Action. setAssistance stores the DTO, and
 * createObservable hands it with the token to TesService.reportAssistantAlarm, so the setter must
 * run before the observable is built.
 */
package se.dravavia.tesapp.tesrest.actionhandler.actions.beacon;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import se.dravavia.tesapp.tesrest.actionhandler.actions.Dm80Action;
import se.dravavia.tesapp.tesrest.model.generaldata.AssistanceAlarmWithBeaconDto;
import se.dravavia.tesapp.tesrest.tes.TesService;

public class ReportAssistanceAlarmAction extends Dm80Action<ResponseBody> {

    private AssistanceAlarmWithBeaconDto mAssistanceAlarmWithBeaconDto;

    public void setAssistance(AssistanceAlarmWithBeaconDto assistanceAlarmDto) {
        this.mAssistanceAlarmWithBeaconDto = assistanceAlarmDto;
    }

    @Override
    public Observable<ResponseBody> createObservable(String token, TesService tesService) {
        // If setAssistance was never called, the field is still null and that null is what gets
        // passed.
        return tesService.reportAssistantAlarm(token, mAssistanceAlarmWithBeaconDto);
    }
}
