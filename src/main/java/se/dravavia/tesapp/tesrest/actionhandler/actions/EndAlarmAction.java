/*
 * Ends an alarm with the TES service. The alarm id and device uuid travel inside the AlarmSentData
 * payload, and the uuid also selects which connections carry the request.
 */
package se.dravavia.tesapp.tesrest.actionhandler.actions;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.ResponseBody;

import se.dravavia.tesapp.tesrest.ServerHandler;
import se.dravavia.tesapp.tesrest.actionhandler.PersistableAction;
import se.dravavia.tesapp.tesrest.model.actiondata.alarm.AlarmSentData;
import se.dravavia.tesapp.tesrest.tes.TesService;
import se.dravavia.tesapp.tesrest.tes.connection.connectionstate.ConnectionState;

public class EndAlarmAction extends PersistableAction<ResponseBody, AlarmSentData> {
    /**
     * Mutates the given data object in place by writing both ids onto it. It must run before
     * getConnections and createObservable, which both dereference mRequest.
     */
    public void setAlarmSentData(final AlarmSentData data, String alarmId, String dm80UUID) {
        mRequest = data;
        mRequest.mAlarmId = alarmId;
        mRequest.dm80uuid = dm80UUID;

    }

    @Override
    public List<ConnectionState> getConnections(ServerHandler serverHandler) {
        return serverHandler.getConnectionsWithUuid(mRequest.dm80uuid);
    }

    @Override
    public Observable<ResponseBody> createObservable(String token, TesService tesService) {
        return tesService.endAlarm(token, getDepartmentGuid(), mRequest.mAlarmId, mRequest);
    }
}
