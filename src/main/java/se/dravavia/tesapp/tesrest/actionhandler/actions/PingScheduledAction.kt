/*
 * Sends a scheduled ping, but only to the connections whose uuid matches the one given at
 * construction. createObservable needs a non-null token and service.
 */
package se.dravavia.tesapp.tesrest.actionhandler.actions

import io.reactivex.Observable

import se.dravavia.tesapp.tesrest.ServerHandler
import se.dravavia.tesapp.tesrest.actionhandler.BaseAction
import se.dravavia.tesapp.tesrest.model.generaldata.SchedulePingDto
import se.dravavia.tesapp.tesrest.tes.TesService
import se.dravavia.tesapp.tesrest.tes.connection.connectionstate.ConnectionState

class PingScheduledAction(private val dm80Uuid: String) : BaseAction<SchedulePingDto>() {

    override fun createObservable(token: String, tesService: TesService): Observable<SchedulePingDto> =
            tesService.scheduledPing(token)

    /**
     * If serverHandler is null, the result is null.
     */
    override fun getConnections(serverHandler: ServerHandler?): List<ConnectionState>? {
        return serverHandler?.getConnectionsWithUuid(dm80Uuid)
    }
}
