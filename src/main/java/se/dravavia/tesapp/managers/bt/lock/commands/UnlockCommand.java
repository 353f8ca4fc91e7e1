/*
 * Sends command 40 and polls the lock's status until it finishes.
 */
package se.dravavia.tesapp.managers.bt.lock.commands;

public class UnlockCommand extends LongRunningCommand{

    public UnlockCommand() {
        super();
    }

    public int cmdId() {
        return CMD_UNLOCK;
    }
}
