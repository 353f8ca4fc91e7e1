/*
 * Sends an alarm acceptance to the TES service for the current department, with the three-second
 * timeout inherited from Dm80Action. Callers store the alarm id, status payload and device uuid
 * through setAcceptAlarmData. getConnections then picks connections by that uuid, and
 * createObservable builds the request from the stored fields.
 */
package se.dravavia.tesapp.tesrest.actionhandler.actions;

import io.reactivex.Observable;

import java.util.List;

import se.dravavia.tesapp.tesrest.ServerHandler;
import se.dravavia.tesapp.tesrest.model.actiondata.alarm.AlarmStatusSentData;
import se.dravavia.tesapp.tesrest.model.generaldata.AlarmAcceptDto;
import se.dravavia.tesapp.tesrest.tes.TesService;
import se.dravavia.tesapp.tesrest.tes.connection.connectionstate.ConnectionState;

public class AcceptAlarmAction extends Dm80Action<AlarmAcceptDto> {
    AlarmStatusSentData mAlarmStatusSentData;
    String mAlarmId;
    String mDm80uuid;

    /**
     * Must run before getConnections or createObservable, since until then all three fields are
     * null.
     */
    public void setAcceptAlarmData(String alarmId, AlarmStatusSentData alarmStatusSentData,
                                   String dm80Uuid){
        mAlarmStatusSentData = alarmStatusSentData;
        mAlarmId = alarmId;
        mDm80uuid = dm80Uuid;
    }

    @Override
    public List<ConnectionState> getConnections(ServerHandler serverHandler) {
        return serverHandler.getConnectionsWithUuid(mDm80uuid);
    }

    @Override
    public Observable<AlarmAcceptDto> createObservable(String token, TesService tesService) {
        return tesService.acceptAlarm(token, getDepartmentGuid(), mAlarmId, mAlarmStatusSentData);
    }


}
