/*
 * Reports to the TES service that a call on an alarm has ended and returns the raw response body.
 */
package se.dravavia.tesapp.tesrest.actionhandler.actions;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import se.dravavia.tesapp.tesrest.actionhandler.PersistableAction;
import se.dravavia.tesapp.tesrest.model.actiondata.alarm.AlarmStatusSentData;
import se.dravavia.tesapp.tesrest.tes.TesService;

public class CallEndedAction extends PersistableAction<ResponseBody, AlarmStatusSentData> {

    /**
     * Stamps alarmId onto the caller's payload object, and createObservable later reads it back
     * for the id argument.
     */
    public void setCallEndedData(String alarmId, AlarmStatusSentData callEndedSentData){
        mRequest = callEndedSentData;
        mRequest.alarmId = alarmId;
    }

    @Override
    public Observable<ResponseBody> createObservable(String token, TesService tesService) {
        return tesService.callEnded(token, getDepartmentGuid(), mRequest.alarmId, mRequest);
    }
}
