package se.dravavia.tesapp.tesrest.actionhandler.actions;

import io.reactivex.Observable;

import java.util.List;

import se.dravavia.tesapp.tesrest.ServerHandler;
import se.dravavia.tesapp.tesrest.actionhandler.BaseAction;
import se.dravavia.tesapp.tesrest.model.actiondata.connection.CheckConnectionReceivedData;
import se.dravavia.tesapp.tesrest.tes.TesService;
import se.dravavia.tesapp.tesrest.tes.connection.connectionstate.ConnectionState;

/**
 * A connection action with no payload. It is only used to establish or keep alive an already
 * established connection with a dm80.
 */
public class PingDm80v2Action extends BaseAction<CheckConnectionReceivedData> {

    private String dm80uuid;

    public PingDm80v2Action(String dm80uuid) {
        this.dm80uuid = dm80uuid;
    }

    @Override
    public Observable<CheckConnectionReceivedData> createObservable(String token, TesService tesService) {
        // Unlike the first ping variant, this one passes the token to the service call.
        return tesService.dm80ping(token);
    }

    @Override
    public List<ConnectionState> getConnections(ServerHandler serverHandler) {
        // Only connections matching this dm80 uuid are pinged.
        return serverHandler.getConnectionsWithUuid(dm80uuid);
    }
}
