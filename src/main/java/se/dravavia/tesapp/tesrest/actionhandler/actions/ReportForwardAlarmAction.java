/*
 * Reports that an alarm was forwarded, through a Dm80Action. It sends the alarm id and the forward
 * data to the current department.
 */
package se.dravavia.tesapp.tesrest.actionhandler.actions;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import se.dravavia.tesapp.tesrest.model.generaldata.AlarmForwardDto;
import se.dravavia.tesapp.tesrest.tes.TesService;

public class ReportForwardAlarmAction extends Dm80Action<ResponseBody> {
    /**
     * This field is null unless setAlarmId is called, and a null value is passed to
     * reportForwardAlarm as is.
     */
    private String mAlarmId;
    AlarmForwardDto mAlarmForwardDto;

    public void setAlarmId(String alarmId) {
        mAlarmId = alarmId;
    }

    public void setForwardData(AlarmForwardDto alarmForwardDto) {
        mAlarmForwardDto = alarmForwardDto;
    }

    @Override
    public Observable<ResponseBody> createObservable(String token, TesService tesService) {
        // No getConnections override exists here, so the choice of connections is the one
        // inherited from Dm80Action.
        return tesService.reportForwardAlarm(token, getDepartmentGuid(), mAlarmId, mAlarmForwardDto);
    }
}
