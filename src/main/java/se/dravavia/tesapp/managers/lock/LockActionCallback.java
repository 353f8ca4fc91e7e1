package se.dravavia.tesapp.managers.lock;

import se.dravavia.tesapp.data.models.LockInfo;
import se.dravavia.tesapp.managers.lock.configuration.LockConfiguration;

/**
 * Receives the results of a lock connection or operation. Each lock communicator reports progress
 * and outcome through these calls.
 */
public interface LockActionCallback {
    /**
     * Called when the lock connection has been established.
     */
    void onConnected();

    /**
     * Called when we receive config information from the lock.
     */
    void onConfigReceived(LockConfiguration lockConfiguration);

    /**
     * Called when we receive LockInfo from the lock.
     */
    void onLockInfoReceived(LockInfo lockInfo);

    /**
     * Called when the lock has performed the action requested from the phone (locking/unlocking).
     */
    void onSuccess(short operationResultCode);

    /**
     * Called when the lock has failed to perform the action requested from the phone (locking/unlocking).
     * Contains an error code describing the fail.
     */
    void onFail(LockActionFailCode failCode);

    /**
     * Called when the lock is open and unlocked.
     */
    void onLockOpen();

    /**
     * Called when the lock is open and unlocked but also needs a software update.
     */
    void onLockOpenSwUpdate();

    /**
     * Called when the config has been written to the lock.
     * The argument indicates if the parameter was successfully set.
     */
    void onConfigSet(boolean result);

    /**
     * Called when the connection has been disconnected.
     */
    void onDisconnected();
}
