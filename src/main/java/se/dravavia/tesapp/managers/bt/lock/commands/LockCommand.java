/*
 * Sends command 41 and polls the lock's status until it finishes.
 */
package se.dravavia.tesapp.managers.bt.lock.commands;

public class LockCommand extends LongRunningCommand{

    public LockCommand() {
        super();
    }

    public int cmdId() {
        return CMD_LOCK;
    }
}
