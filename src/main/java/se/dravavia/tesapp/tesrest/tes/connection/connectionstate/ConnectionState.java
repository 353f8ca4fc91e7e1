/*
 * Abstract base for every connection state. It holds the mutable state of the link to the remote
 * side and leaves each subclass to supply its configuration. The logged-in subclasses override
 * isDm80Only; the logged-out ones report false.
 */
package se.dravavia.tesapp.tesrest.tes.connection.connectionstate;

import android.support.annotation.NonNull;

import se.dravavia.tesapp.tesrest.tes.connection.Connection;

import timber.log.Timber;

public abstract class ConnectionState
{
    /**
     * The only field that can change after construction; it is changed through
     * setConnectionToRemoteState.
     */
    private Connection.ConnectionToRemoteState connectionToRemoteState;

    public boolean isDm80Only() {
        return false;
    }

    public ConnectionState(@NonNull Connection.ConnectionToRemoteState connectionToRemoteState)
    {
        this.connectionToRemoteState = connectionToRemoteState;
    }

    public abstract ConnectionConfiguration getConfiguration();

    public final Connection.ConnectionToRemoteState getConnectionToRemoteState()
    {
        return connectionToRemoteState;
    }

    public final void setConnectionToRemoteState(Connection.ConnectionToRemoteState newConnectionToRemoteState)
    {
        // Logs the state object itself, so the transition can be traced for each instance.
        Timber.d("Setting connection to remote (%s) to %s", this, newConnectionToRemoteState);
        this.connectionToRemoteState = newConnectionToRemoteState;
    }
}
