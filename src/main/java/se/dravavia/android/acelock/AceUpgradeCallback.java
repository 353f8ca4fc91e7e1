package se.dravavia.android.acelock;

import se.dravavia.android.acelock.types.AceUpgradeError;

public interface AceUpgradeCallback {
    /**
     * Called once both notifications are enabled; performUpgrade can be called only after this.
     */
    void onConnected();

    void onDisconnected();

    /**
     * Called if an upgrade could not be completed.
     * @param errorMsg Reason.
     */
    void onUpgradeFailed(AceUpgradeError errorMsg);

    /**
     * Called when an upgrade was completed.
     */
    void onUpgradeComplete();

    /**
     * Fraction sent, from 0 to 1.0.
     */
    void onTransferProgress(double progress);
}
