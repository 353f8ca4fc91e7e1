/*
 * Receives a lock upgrade's transfer percentage, connection, success and failure events.
 */
package se.dravavia.tesapp.managers.lock;

public interface LockUpgradeCallback {
    void onTransferProgress(int percentComplete);
    void onSuccess();
    void onFail();
    void onConnected();
}
