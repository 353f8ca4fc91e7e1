/*
 * Rejects an alarm through a Dm80Action. setRejectAlarmData must run first, because it supplies
 * the alarm id and the status body for the call and the uuid used to pick connections.
 */
package se.dravavia.tesapp.tesrest.actionhandler.actions;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.ResponseBody;

import se.dravavia.tesapp.tesrest.ServerHandler;
import se.dravavia.tesapp.tesrest.model.actiondata.alarm.AlarmStatusSentData;
import se.dravavia.tesapp.tesrest.tes.TesService;
import se.dravavia.tesapp.tesrest.tes.connection.connectionstate.ConnectionState;

public class RejectAlarmAction extends Dm80Action<ResponseBody> {
    String mAlarmId;
    AlarmStatusSentData mAlarmStatusSentData;
    /**
     * This uuid is used only by getConnections. The request itself is sent with the department
     * GUID.
     */
    String mDm80uuid;

    public void setRejectAlarmData(String alarmId, AlarmStatusSentData alarmStatusSentData, String dm80uuid) {
        mAlarmStatusSentData = alarmStatusSentData;
        mAlarmId = alarmId;
        mDm80uuid = dm80uuid;
    }

    @Override
    public List<ConnectionState> getConnections(ServerHandler serverHandler) {
        return serverHandler.getConnectionsWithUuid(mDm80uuid);
    }

    @Override
    public Observable<ResponseBody> createObservable(String token, TesService tesService) {
        // The alarm id is sent as its own argument, with the status data as the body.
        return tesService.rejectAlarm(token, getDepartmentGuid(), mAlarmId, mAlarmStatusSentData);
    }
}
