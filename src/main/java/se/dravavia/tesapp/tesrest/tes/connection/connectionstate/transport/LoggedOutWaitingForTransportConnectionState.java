/*
 * Logged-out state for a connection whose transport is not available yet; it holds only the
 * configuration and has no TesService. It starts UNCONNECTED when built from a configuration. When
 * a LoggedOutWithTransportConnectionState loses its transport, it takes the remote state the
 * caller passes instead.
 */
package se.dravavia.tesapp.tesrest.tes.connection.connectionstate.transport;

import android.support.annotation.NonNull;

import se.dravavia.tesapp.tesrest.Preconditions;
import se.dravavia.tesapp.tesrest.tes.connection.Connection;
import se.dravavia.tesapp.tesrest.tes.connection.connectionstate.ConnectionConfiguration;
import se.dravavia.tesapp.tesrest.tes.connection.connectionstate.ConnectionState;

public class LoggedOutWaitingForTransportConnectionState extends ConnectionState
{
    private final ConnectionConfiguration configuration;

    public LoggedOutWaitingForTransportConnectionState(@NonNull ConnectionConfiguration configuration)
    {
        super(Connection.ConnectionToRemoteState.UNCONNECTED);
        Preconditions.notNull(configuration, "configuration");
        this.configuration = configuration;
    }

    public LoggedOutWaitingForTransportConnectionState(@NonNull LoggedOutWithTransportConnectionState oldState,
                                                       @NonNull Connection.ConnectionToRemoteState newConnectionToRemoteState) {
        // The remote state comes from the argument rather than from oldState.
        super(newConnectionToRemoteState);
        // Only the configuration survives; the old state's factory and service are dropped.
        this.configuration = oldState.getConfiguration();
    }

    @Override
    public ConnectionConfiguration getConfiguration()
    {
        return configuration;
    }
}
