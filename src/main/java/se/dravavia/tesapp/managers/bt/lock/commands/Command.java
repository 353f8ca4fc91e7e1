package se.dravavia.tesapp.managers.bt.lock.commands;

import java.io.DataOutputStream;
import java.io.IOException;

import se.dravavia.tesapp.managers.bt.BtKey;
import se.dravavia.tesapp.managers.bt.commonlock.LockConnection;

/**
 * A command knows how to serialise itself onto the lock stream and how to send itself and read its
 * reply over a LockConnection.
 */
public interface Command {
    /**
     *  See sub classes to see what each command id does.
     * @return the command id.
     */
    int cmdId();
    void execute(BtKey key, LockConnection lockConnection) throws IOException;
    void writeToStream(DataOutputStream dos) throws IOException;
}
