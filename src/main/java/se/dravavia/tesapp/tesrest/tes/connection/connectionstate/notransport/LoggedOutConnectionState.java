/*
 * Logged-out state for connections that use no custom transport. It holds only the configuration
 * and a TesService built with dm80Only false and no socket factory. It is created from a
 * configuration or from a LoggedInConnectionState at logout, and both ways start with the remote
 * state UNCONNECTED.
 */
package se.dravavia.tesapp.tesrest.tes.connection.connectionstate.notransport;

import android.support.annotation.NonNull;

import se.dravavia.tesapp.tesrest.Preconditions;
import se.dravavia.tesapp.tesrest.tes.TesServiceHandler;
import se.dravavia.tesapp.tesrest.tes.connection.Connection;
import se.dravavia.tesapp.tesrest.tes.connection.connectionstate.ConnectionConfiguration;
import se.dravavia.tesapp.tesrest.tes.connection.connectionstate.ConnectionWithServiceState;

public class LoggedOutConnectionState extends ConnectionWithServiceState
{
    private final ConnectionConfiguration configuration;

    public LoggedOutConnectionState(@NonNull ConnectionConfiguration configuration)
    {
        super(Connection.ConnectionToRemoteState.UNCONNECTED,
                TesServiceHandler.getTesService(configuration.getUrl(), false, configuration.getUserAgent(), null, configuration.isForceDm80Only()));
        Preconditions.notNull(configuration, "configuration");
        this.configuration = configuration;
    }

    public LoggedOutConnectionState(@NonNull LoggedInConnectionState loggedInConnectionState) {
        // The logged-in constructor copies the previous remote state, but logout resets it to
        // UNCONNECTED and drops the token, personnel id and UUID; only the configuration is
        // carried over.
        super(Connection.ConnectionToRemoteState.UNCONNECTED,
                TesServiceHandler.getTesService(loggedInConnectionState.getConfiguration().getUrl(),
                        false,
                        loggedInConnectionState.getConfiguration().getUserAgent(),
                        null,
                        loggedInConnectionState.getConfiguration().isForceDm80Only()));

        this.configuration = loggedInConnectionState.getConfiguration();
    }

    @Override
    public ConnectionConfiguration getConfiguration()
    {
        return configuration;
    }
}
