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
public class PingDm80Action extends BaseAction<CheckConnectionReceivedData> {

    /**
     * Selects which connections this ping goes to. The value is fixed at construction.
     */
    private final String dm80uuid;

    public PingDm80Action(String dm80uuid) {
        this.dm80uuid = dm80uuid;
    }

    @Override
    public Observable<CheckConnectionReceivedData> createObservable(String token, TesService tesService) {
        // This variant sends no token. It targets the same dm80 connections as the v2 ping.
        return tesService.dm80ping();
    }

    @Override
    public List<ConnectionState> getConnections(ServerHandler serverHandler) {
        // Restricts the ping to connections whose uuid matches the given dm80, instead of the
        // default set.
        return serverHandler.getConnectionsWithUuid(dm80uuid);
    }
}
