/*
 * Logged-out state for a connection whose transport is ready. It holds the configuration, the
 * SSLSocketFactory, and a TesService built with that factory and dm80Only false. It is reached
 * from LoggedOutWaitingForTransportConnectionState when a factory arrives, or from
 * LoggedInWithTransportConnectionState at logout. LoggedInWithTransportConnectionState is built
 * from it at login and reads its factory.
 */
package se.dravavia.tesapp.tesrest.tes.connection.connectionstate.transport;

import android.support.annotation.NonNull;

import javax.net.ssl.SSLSocketFactory;

import se.dravavia.tesapp.tesrest.Preconditions;
import se.dravavia.tesapp.tesrest.tes.TesServiceHandler;
import se.dravavia.tesapp.tesrest.tes.connection.Connection;
import se.dravavia.tesapp.tesrest.tes.connection.connectionstate.ConnectionConfiguration;
import se.dravavia.tesapp.tesrest.tes.connection.connectionstate.ConnectionWithServiceState;

public class LoggedOutWithTransportConnectionState extends ConnectionWithServiceState
{
    private final ConnectionConfiguration configuration;
    private final SSLSocketFactory sslSocketFactory;

    public LoggedOutWithTransportConnectionState(@NonNull LoggedOutWaitingForTransportConnectionState loggedOutWaiting,
                                                 @NonNull SSLSocketFactory sslSocketFactory,
                                                 @NonNull Connection.ConnectionToRemoteState connectionToRemoteState)
    {
        // The remote state comes from the caller. The service uses the new factory with the
        // waiting state's URL, user agent and forced flag.
        super(connectionToRemoteState, TesServiceHandler.getTesService(loggedOutWaiting.getConfiguration().getUrl(),
                false,
                loggedOutWaiting.getConfiguration().getUserAgent(),
                sslSocketFactory,
                loggedOutWaiting.getConfiguration().isForceDm80Only()));
        Preconditions.notNull(loggedOutWaiting, "loggedOutWaiting");
        Preconditions.notNull(sslSocketFactory, "sslSocketFactory");
        this.configuration = loggedOutWaiting.getConfiguration();
        this.sslSocketFactory = sslSocketFactory;
    }


    public LoggedOutWithTransportConnectionState(@NonNull LoggedInWithTransportConnectionState loggedInWithTransportConnectionState) {
        // Logout keeps the logged-in state's remote state and socket factory, whereas
        // LoggedOutConnectionState resets to UNCONNECTED. Only the service is rebuilt, now with
        // dm80Only false.
        super(loggedInWithTransportConnectionState.getConnectionToRemoteState(),
                TesServiceHandler.getTesService(loggedInWithTransportConnectionState.getConfiguration().getUrl(),
                false,
                loggedInWithTransportConnectionState.getConfiguration().getUserAgent(),
                loggedInWithTransportConnectionState.getSSLSocketFactory(),
                loggedInWithTransportConnectionState.getConfiguration().isForceDm80Only()));

        this.configuration = loggedInWithTransportConnectionState.getConfiguration();
        this.sslSocketFactory = loggedInWithTransportConnectionState.getSSLSocketFactory();
    }

    @Override
    public ConnectionConfiguration getConfiguration()
    {
        return configuration;
    }


    /**
     * Read by LoggedInWithTransportConnectionState at login, so the logged-in service uses the
     * same factory.
     */
    public SSLSocketFactory getSSLSocketFactory()
    {
        return sslSocketFactory;
    }
}
