/*
 * Logged-in state for a connection whose transport is ready. Besides the login data, it keeps the
 * SSLSocketFactory its TesService was built with. One constructor performs a login from
 * LoggedOutWithTransportConnectionState, reusing that state's factory and remote state. The other
 * resumes a LoggedInWaitingForTransportConnectionState once a factory arrives, with the remote
 * state given by the caller. Going back, LoggedInWaitingForTransportConnectionState drops the
 * factory, while LoggedOutWithTransportConnectionState keeps it.
 */
package se.dravavia.tesapp.tesrest.tes.connection.connectionstate.transport;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import javax.net.ssl.SSLSocketFactory;

import se.dravavia.tesapp.tesrest.Preconditions;
import se.dravavia.tesapp.tesrest.tes.TesServiceHandler;
import se.dravavia.tesapp.tesrest.tes.connection.Connection;
import se.dravavia.tesapp.tesrest.tes.connection.connectionstate.ConnectionConfiguration;
import se.dravavia.tesapp.tesrest.tes.connection.connectionstate.ConnectionWithServiceState;
import se.dravavia.tesapp.tesrest.tes.connection.connectionstate.LoggedIn;

public class LoggedInWithTransportConnectionState extends ConnectionWithServiceState implements LoggedIn
{
    private final ConnectionConfiguration configuration;
    /**
     * Read by the LoggedOutWithTransportConnectionState constructor at logout, which builds its
     * own service with this same factory.
     */
    private final SSLSocketFactory sslSocketFactory;
    private final String token;
    private final String personnelId;
    private final boolean dm80Only;
    private final String dm80Uuid;

    public LoggedInWithTransportConnectionState(@NonNull LoggedOutWithTransportConnectionState loggedOutWithTransportConnectionState,
                                                @NonNull String token,
                                                @NonNull String personnelId,
                                                boolean dm80Only,
                                                @Nullable String dm80Uuid) {
        // The service is rebuilt with this login's dm80Only flag. It keeps the same URL, user
        // agent, forced flag and socket factory as the logged-out state.
        super(loggedOutWithTransportConnectionState.getConnectionToRemoteState(),
                TesServiceHandler.getTesService(loggedOutWithTransportConnectionState.getConfiguration().getUrl(),
                        dm80Only,
                        loggedOutWithTransportConnectionState.getConfiguration().getUserAgent(),
                        loggedOutWithTransportConnectionState.getSSLSocketFactory(),
                        loggedOutWithTransportConnectionState.getConfiguration().isForceDm80Only()));

        Preconditions.notNull(loggedOutWithTransportConnectionState, "loggedOutWithTransportConnectionState");
        Preconditions.notNull(token, "token");
        Preconditions.notNull(personnelId, "personnelId");
        this.token = token;
        this.personnelId = personnelId;
        this.dm80Only = dm80Only;
        this.dm80Uuid = dm80Uuid;
        this.configuration = loggedOutWithTransportConnectionState.getConfiguration();
        // The factory is carried over, not replaced, so the services before and after the login
        // use the same one.
        this.sslSocketFactory = loggedOutWithTransportConnectionState.getSSLSocketFactory();
    }

    public LoggedInWithTransportConnectionState(@NonNull LoggedInWaitingForTransportConnectionState loggedInWaitingForTransportConnectionState,
                                                @NonNull SSLSocketFactory sslSocketFactory,
                                                @NonNull Connection.ConnectionToRemoteState connectionToRemoteState)

    {
        // Every login field comes from the waiting state, which already holds it; only the factory
        // and the remote state are new here.
        super(connectionToRemoteState,
                TesServiceHandler.getTesService(loggedInWaitingForTransportConnectionState.getConfiguration().getUrl(),
                        loggedInWaitingForTransportConnectionState.isDm80Only(),
                        loggedInWaitingForTransportConnectionState.getConfiguration().getUserAgent(),
                        sslSocketFactory,
                        loggedInWaitingForTransportConnectionState.getConfiguration().isForceDm80Only()));
        Preconditions.notNull(loggedInWaitingForTransportConnectionState, "loggedInWaitingForTransportConnectionState");
        Preconditions.notNull(sslSocketFactory, "sslSocketFactory");
        this.configuration = loggedInWaitingForTransportConnectionState.getConfiguration();
        this.sslSocketFactory = sslSocketFactory;
        this.token = loggedInWaitingForTransportConnectionState.getToken();
        this.personnelId = loggedInWaitingForTransportConnectionState.getPersonnelId();
        this.dm80Only = loggedInWaitingForTransportConnectionState.isDm80Only();
        this.dm80Uuid = loggedInWaitingForTransportConnectionState.getDM80Uuid();
    }

    /**
     * Used at logout so that the logged-out state keeps the same transport.
     */
    public SSLSocketFactory getSSLSocketFactory()
    {
        return sslSocketFactory;
    }

    @Override
    public boolean isDm80Only()
    {
        // Returns the flag chosen at login, overriding the base default of false.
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
