/*
 * Callback that delivers a lock secret code and whether it is active, or reports failure.
 */
package se.dravavia.tesapp.network.callbacks;

public interface LockSecretCallback {
    void onFail();

    void onSecretReceived(boolean secretIsActive, String secretCode);
}
