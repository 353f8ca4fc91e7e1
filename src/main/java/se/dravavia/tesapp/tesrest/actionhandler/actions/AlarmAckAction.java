/*
 * Acknowledges an alarm with the TES service, carrying the alarm id and device uuid inside the
 * request payload itself. It reports zero retries, limits each attempt to three seconds, and
 * routes the request over connections matching the stored uuid.
 */
package se.dravavia.tesapp.tesrest.actionhandler.actions;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.ResponseBody;

import se.dravavia.tesapp.tesrest.ServerHandler;
import se.dravavia.tesapp.tesrest.actionhandler.PersistableAction;
import se.dravavia.tesapp.tesrest.model.actiondata.alarm.AlarmStatusSentData;
import se.dravavia.tesapp.tesrest.tes.TesService;
import se.dravavia.tesapp.tesrest.tes.connection.connectionstate.ConnectionState;

public class AlarmAckAction extends PersistableAction<ResponseBody, AlarmStatusSentData>{

    /**
     * Writes both ids into the passed object, so the caller's instance is changed too, and a null
     * payload throws NullPointerException here.
     */
    public void setAlarmAckData(String alarmId, AlarmStatusSentData alarmAckSentData, String dm80uuid){
        mRequest = alarmAckSentData;
        mRequest.alarmId = alarmId;
        mRequest.dm80uuid = dm80uuid;
    }

    @Override
    protected int getMaxRetries() {
        return 0;
    }

    @Override
    protected long getActionTimeoutInSeconds(){
        return 3;
    }

    @Override
    public List<ConnectionState> getConnections(ServerHandler serverHandler) {
        return serverHandler.getConnectionsWithUuid(mRequest.dm80uuid);
    }

    @Override
    public Observable<ResponseBody> createObservable(String token, TesService tesService) {
        return tesService.alarmAck(token, getDepartmentGuid(), mRequest.alarmId, mRequest);
    }
}
