package se.dravavia.tesapp.managers.bt.commonlock;

import java.io.IOException;

/**
 * Opens connections to a lock.
 */
public interface LockConnector {

    /**
     * timeoutMillis and retryCount bound how long and how often the connector tries to reach the
     * lock.
     */
    LockConnection open(String deviceId, int timeoutMillis, int retryCount, boolean loginWithCurrentTime) throws IOException;

    /**
     * Same as the four-argument open, without an explicit retry count.
     */
    LockConnection open(String deviceId, int timeoutMillis, boolean loginWithCurrentTime) throws IOException;

    /**
     * Opens a connection to the Bluetooth device identified by deviceId.
     *
     * @param deviceId the bluetooth address/identification to the lock you want to communicate with
     * @return the methods for communication with the lock
     * @throws java.io.IOException if the lock can't be reached for some reason
     */
    LockConnection open(String deviceId, boolean loginWithCurrentTime) throws IOException;
}
