package se.dravavia.tesapp.managers.bt.lock.commands;

import java.io.IOException;

import se.dravavia.tesapp.managers.bt.BtKey;
import se.dravavia.tesapp.managers.bt.commonlock.LockConnection;
import se.dravavia.tesapp.managers.bt.commonlock.LockException;
import se.dravavia.tesapp.managers.bt.commonlock.TimedOutException;

/**
 * Long running command are used to execute commands which takes some time to complete,
 * such as the unlock and lock command. A big part of the logic behind handling the
 * response of such a command is the same. By creating this subclass, the responsibility
 * of each long running command can be set at a minimum, since the waiting for an
 * operation to finish and polling the state of it is handled here.
 *
 */
public abstract class LongRunningCommand extends BaseCommand {
    public static final long DEFAULT_TIMEOUT = 30000;
    protected boolean isCancelled;

    private long timeout;

    public LongRunningCommand() {
        this(DEFAULT_TIMEOUT);
    }

    public LongRunningCommand(long timeout) {
        super();
        this.timeout = timeout;
    }

    @Override
    protected void handleResponse(BtKey key, LockConnection connection) throws IOException {
        super.handleResponse(key, connection);
        waitForOperationFinish(key, connection);
    }

    /**
     * Polls the lock status until the operation has finished. If a timeout occurs
     * a {@link TimedOutException} is thrown, and if the operation failed a {@link LockException}.
     *
     * @param key the key to use.
     * @param connection the lock connection.
     */
    protected void waitForOperationFinish(BtKey key, LockConnection connection) throws IOException {
        long timeoutTime = System.currentTimeMillis() + timeout;
        GetStatusCommand statusCmd = new GetStatusCommand();
        statusCmd.execute(key, connection);
        // Polls every 500 ms. The timeout is checked only after a sleep, so a single status call
        // can run past it, and interrupts are swallowed.
        while (statusCmd.isOperationInProgress()) {
            try {
                Thread.sleep(500);
            } catch (InterruptedException e) {
            }
            if(timeoutTime < System.currentTimeMillis()) {
                throw new TimedOutException();
            }
            statusCmd.execute(key, connection);
        }

        // A finished operation that did not succeed throws, with the lock's status text appended
        // when there is one.
        if(!statusCmd.operationSucceeded()) {
            String extraMsg = statusCmd.statusString();
            if(extraMsg==null) {
                extraMsg = "";
            }
            throw new LockException("Failed long running operation. " + extraMsg);
        }
    }

    /**
     * Marks the command as cancelled.
     */
    public void cancel() {
        isCancelled = true;
    }

    public boolean isCancelled() {
        return isCancelled;
    }
}
