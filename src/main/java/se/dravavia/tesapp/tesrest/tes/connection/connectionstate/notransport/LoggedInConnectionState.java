/*
 * Logged-in state for connections that use no custom transport. It keeps the token, the personnel
 * id, an optional DM80 UUID and the DM80-only flag, and it builds a TesService with no socket
 * factory. It is built either from a LoggedOutConnectionState after a login or directly from a
 * configuration; only the first way keeps the previous remote state.
 */
package se.dravavia.tesapp.tesrest.tes.connection.connectionstate.notransport;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import se.dravavia.tesapp.tesrest.Preconditions;
import se.dravavia.tesapp.tesrest.tes.TesServiceHandler;
import se.dravavia.tesapp.tesrest.tes.connection.Connection;
import se.dravavia.tesapp.tesrest.tes.connection.connectionstate.ConnectionConfiguration;
import se.dravavia.tesapp.tesrest.tes.connection.connectionstate.ConnectionWithServiceState;
import se.dravavia.tesapp.tesrest.tes.connection.connectionstate.LoggedIn;

public class LoggedInConnectionState extends ConnectionWithServiceState implements LoggedIn {

    /**
     * Chosen at login and separate from the configuration's forced flag; both flags are passed to
     * the service.
     */
    private final boolean dm80Only;
    private final String token;
    /**
     * May be null when no UUID is known.
     */
    private final String dm80Uuid;
    private final String personnelId;
    private final ConnectionConfiguration configuration;

    public LoggedInConnectionState(@NonNull LoggedOutConnectionState loggedOutConnectionState, @NonNull String token, @NonNull String personnelId, boolean dm80Only, @Nullable String dm80Uuid)
    {
        // Carries over the previous state's remote state. The service is built with this login's
        // dm80Only flag and a null socket factory, so it takes the place of the logged-out state's
        // service, which was built with false.
        super(loggedOutConnectionState.getConnectionToRemoteState(),
                TesServiceHandler.getTesService(loggedOutConnectionState.getConfiguration().getUrl(),
                        dm80Only,
                        loggedOutConnectionState.getConfiguration().getUserAgent(),
                        null,
                        loggedOutConnectionState.getConfiguration().isForceDm80Only()));

        Preconditions.notNull(loggedOutConnectionState, "loggedOutConnectionState");
        Preconditions.notNull(token, "token");
        Preconditions.notNull(personnelId, "personellId");
        this.token = token;
        this.personnelId = personnelId;
        this.dm80Only = dm80Only;
        // The same configuration object is shared with the logged-out state, so the URL and user
        // agent stay the same across the login.
        this.configuration = loggedOutConnectionState.getConfiguration();
        this.dm80Uuid = dm80Uuid;
    }

    public LoggedInConnectionState(@NonNull ConnectionConfiguration connectionConfiguration, @NonNull String token, @NonNull String personnelId, boolean dm80Only, @Nullable String dm80Uuid)
    {
        // With no previous state to copy from, the remote state starts as UNCONNECTED.
        super(Connection.ConnectionToRemoteState.UNCONNECTED,
                TesServiceHandler.getTesService(connectionConfiguration.getUrl(), dm80Only, connectionConfiguration.getUserAgent(),
                        null,
                        connectionConfiguration.isForceDm80Only()));

        Preconditions.notNull(connectionConfiguration, "connectionConfiguration");
        Preconditions.notNull(token, "token");
        Preconditions.notNull(personnelId, "personellId");
        this.token = token;
        this.personnelId = personnelId;
        this.dm80Only = dm80Only;
        this.configuration = connectionConfiguration;
        this.dm80Uuid = dm80Uuid;
    }

    @Override
    public boolean isDm80Only()
    {
        // Overrides the base default of false with the flag given at construction.
        return dm80Only;
    }


    @Override
    public String getToken() {
        return token;
    }

    @Override
    public String getPersonnelId() {
        return personnelId;
    }

    @Override
    public String getDM80Uuid()
    {
        return dm80Uuid;
    }

    @Override
    public ConnectionConfiguration getConfiguration() {
        return configuration;
    }

}
