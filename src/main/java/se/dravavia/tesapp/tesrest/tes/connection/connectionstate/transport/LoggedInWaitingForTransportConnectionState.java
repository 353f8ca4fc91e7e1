/*
 * Logged-in state for a connection whose transport is not available yet, so it holds the login
 * data and configuration but no TesService. It is built fresh from a configuration, starting
 * UNCONNECTED, or from a LoggedInWithTransportConnectionState that lost its transport, with the
 * caller choosing the new remote state. LoggedInWithTransportConnectionState is built back from it
 * once an SSLSocketFactory is supplied.
 */
package se.dravavia.tesapp.tesrest.tes.connection.connectionstate.transport;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import se.dravavia.tesapp.tesrest.Preconditions;
import se.dravavia.tesapp.tesrest.tes.connection.Connection;
import se.dravavia.tesapp.tesrest.tes.connection.connectionstate.ConnectionConfiguration;
import se.dravavia.tesapp.tesrest.tes.connection.connectionstate.ConnectionState;
import se.dravavia.tesapp.tesrest.tes.connection.connectionstate.LoggedIn;

/**
 * Extends ConnectionState directly rather than ConnectionWithServiceState, so this state offers no
 * service.
 */
public class LoggedInWaitingForTransportConnectionState extends ConnectionState implements LoggedIn
{
    private final ConnectionConfiguration configuration;
    private final String token;
    private final String personnelId;
    private final boolean dm80Only;
    private final String dm80Uuid;

    public LoggedInWaitingForTransportConnectionState(@NonNull ConnectionConfiguration connectionConfiguration,
                                                      @NonNull String token,
                                                      @NonNull String personnelId,
                                                      boolean dm80Only,
                                                      @Nullable String dm80Uuid)
    {
        super(Connection.ConnectionToRemoteState.UNCONNECTED);
        Preconditions.notNull(connectionConfiguration, "connectionConfiguration");
        Preconditions.notNull(token, "token");
        Preconditions.notNull(personnelId, "personnelId");
        this.configuration = connectionConfiguration;
        this.token = token;
        this.personnelId = personnelId;
        this.dm80Only = dm80Only;
        // May be null when no UUID is known.
        this.dm80Uuid = dm80Uuid;
    }

    public LoggedInWaitingForTransportConnectionState(@NonNull LoggedInWithTransportConnectionState oldState,
                                                      @NonNull Connection.ConnectionToRemoteState newConnectionToRemoteState)
    {
        // The remote state comes from the argument, not from oldState. Every login field is
        // copied, while the old socket factory and service are dropped.
        super(newConnectionToRemoteState);
        this.configuration = oldState.getConfiguration();
        this.token = oldState.getToken();
        this.personnelId = oldState.getPersonnelId();
        this.dm80Only = oldState.isDm80Only();
        this.dm80Uuid = oldState.getDM80Uuid();
    }

    @Override
    public boolean isDm80Only()
    {
        // Returns the flag carried through the login, overriding the base default of false.
        return dm80Only;
    }

    @Override
    public ConnectionConfiguration getConfiguration() {
        return configuration;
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
    public String getDM80Uuid() {
        return dm80Uuid;
    }
}
