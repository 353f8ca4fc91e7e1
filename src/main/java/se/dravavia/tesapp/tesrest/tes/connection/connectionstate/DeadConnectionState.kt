package se.dravavia.tesapp.tesrest.tes.connection.connectionstate

import se.dravavia.tesapp.tesrest.tes.connection.Connection

/**
 * State used when a state transition failed. It is unconnected and keeps the configuration.
 */
class DeadConnectionState(private val configuration: ConnectionConfiguration) : ConnectionState(
        Connection.ConnectionToRemoteState.UNCONNECTED) {

    /**
     * Returns the configuration given when this state was built, so recovery in
     * ConnectionStateHandler can start from it again.
     */
    override fun getConfiguration(): ConnectionConfiguration {
        return configuration
    }
}
