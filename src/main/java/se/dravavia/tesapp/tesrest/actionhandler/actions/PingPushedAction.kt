/*
 * Sends a pushed ping. getConnections limits the targets to the connections matching the given
 * uuid. createObservable then issues the ping with the token. Unlike the schedule actions, this
 * action needs a non-null token and service, and it sends no department guid.
 */
package se.dravavia.tesapp.tesrest.actionhandler.actions

import io.reactivex.Observable

import se.dravavia.tesapp.tesrest.ServerHandler
import se.dravavia.tesapp.tesrest.actionhandler.BaseAction
import se.dravavia.tesapp.tesrest.model.actiondata.connection.CheckConnectionReceivedData
import se.dravavia.tesapp.tesrest.tes.TesService
import se.dravavia.tesapp.tesrest.tes.connection.connectionstate.ConnectionState

class PingPushedAction(private val dm80uuid: String) : BaseAction<CheckConnectionReceivedData>() {

    override fun createObservable(token: String, tesService: TesService): Observable<CheckConnectionReceivedData> =
            tesService.pushedPing(token)

    /**
     * A null serverHandler returns a null list rather than an empty one.
     */
    override fun getConnections(serverHandler: ServerHandler?): List<ConnectionState>? {
        return serverHandler?.getConnectionsWithUuid(dm80uuid)
    }
}
