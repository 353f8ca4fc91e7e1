package se.dravavia.tesapp.managers.bt.commonlock;

import java.io.DataInputStream;
import java.io.IOException;

import se.dravavia.tesapp.managers.bt.lock.commands.Command;

/**
 * An instance of this class represents a connection to the lock. You open a connection
 * by calling {@link se.dravavia.tesapp.managers.bt.commonlock.LockConnector#open(String, boolean)}.
 */
public abstract class LockConnection {

    /**
     * @return the stream one reads from to reach the lock
     */
    public abstract DataInputStream inputStream();

    /**
     * Asks the connector to open a new line of communications. This operation might
     * recreate the lock socket.
     * @throws IOException if the connection could not be openend
     */
    public abstract void reopen() throws IOException;

    /**
     * Variant of reopen for a firmware upgrade session.
     */
    public abstract void reopenUpgrade() throws IOException;

    /**
     * Variant of reopenUpgrade used once an upgrade attempt has failed.
     */
    public abstract void reopenUpgradeAfterFail() throws IOException;

    /**
     * Writes a request to the lock.
     * @param command the command to send
     * @throws IOException for any problems
     */
    public abstract void writeRequest(Command command) throws IOException;

    /**
     * Closes this connection
     */
    public abstract void close();
}
