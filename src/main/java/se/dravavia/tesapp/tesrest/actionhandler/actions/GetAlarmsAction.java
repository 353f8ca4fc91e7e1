/*
 * Loads the department's alarms under a three-second timeout. The request goes only over
 * connections that match a device uuid given through setDm80Uuid.
 */
package se.dravavia.tesapp.tesrest.actionhandler.actions;

import io.reactivex.Observable;

import java.util.List;

import se.dravavia.tesapp.tesrest.ServerHandler;
import se.dravavia.tesapp.tesrest.model.generaldata.AlarmDto;
import se.dravavia.tesapp.tesrest.tes.TesService;
import se.dravavia.tesapp.tesrest.tes.connection.connectionstate.ConnectionState;

public class GetAlarmsAction extends Dm80Action<List<AlarmDto>> {

    /**
     * Protected so subclasses can read it. It stays null until setDm80Uuid is called, and
     * getConnections passes it on as is.
     */
    protected String mDm80Uuid;

    @Override
    public Observable<List<AlarmDto>> createObservable(String token, TesService tesService) {
        return tesService.getAlarms(token, getDepartmentGuid());
    }


    public void setDm80Uuid(String dm80Uuid){
        mDm80Uuid = dm80Uuid;
    }

    @Override
    public List<ConnectionState> getConnections(ServerHandler serverHandler) {
        return serverHandler.getConnectionsWithUuid(mDm80Uuid);
    }
}
