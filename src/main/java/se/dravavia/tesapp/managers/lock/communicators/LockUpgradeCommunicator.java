/*
 * Holds the shared state and result handling for a firmware upgrade carried out by a subclass.
 * performLockUpgradeAction must be called first to store the lock, callback, recommended version
 * and address. The subclass reports progress with sendProgress and ends with lockUpgradeCompleted
 * or upgradeFailed, which notify the callback and post the result. The base class arms no timeout
 * itself; TimeoutRunnable is public so a subclass can post it on mTimeoutHandler.
 */
package se.dravavia.tesapp.managers.lock.communicators;

import android.os.Handler;
import android.support.annotation.NonNull;

import java.lang.ref.WeakReference;

import se.dravavia.tesapp.data.DataManager;
import se.dravavia.tesapp.data.models.LockInfo;
import se.dravavia.tesapp.managers.lock.LockDevice;
import se.dravavia.tesapp.managers.lock.LockUpgradeCallback;
import se.dravavia.tesapp.network.RestDataPoster;

public abstract class LockUpgradeCommunicator {

    protected DataManager mDataManager;
    protected RestDataPoster mRestDataPoster;
    protected LockInfo mLock;
    protected Handler mTimeoutHandler;
    protected LockUpgradeCallback mLockUpgradeCallback;
    private String mAddress;
    private String mRecommendedVersion;

    public LockUpgradeCommunicator(DataManager dataManager, RestDataPoster restDataPoster) {
        this.mDataManager = dataManager;
        this.mRestDataPoster = restDataPoster;
        this.mTimeoutHandler = new Handler();
    }

    /**
     * Base implementation that stores the lock, callback, recommended version and address
     * Call this method in subclasses!
     */
    public void performLockUpgradeAction(@NonNull LockInfo lockInfo,
                                         LockUpgradeCallback callback,
                                         @NonNull LockDevice lockDevice) {
        this.mLock = lockInfo;
        this.mLockUpgradeCallback = callback;
        // The version is captured as a string now, and it is that value which is later recorded as
        // installed and posted with the result.
        this.mRecommendedVersion = lockInfo.getRecommendedFirmwareVersion();
        this.mAddress = lockInfo.getDeviceAddress();
    }

    protected void lockUpgradeCompleted(final String deviceAddress, boolean success) {
        // Clears every pending timeout so it cannot report a second result.
        mTimeoutHandler.removeCallbacksAndMessages(null);

        if (success) {
            mLockUpgradeCallback.onSuccess();

            // Only on success is the recommended version stored as installed, and that store runs
            // on the data manager thread.
            mDataManager.runOnDataManagerThread(() -> mDataManager.setInstalledFirmwareVersion(mLock, mRecommendedVersion));

        } else {
            mLockUpgradeCallback.onFail();
        }

        // Posted for success and failure alike, with colons stripped from the address, so "AA:BB"
        // becomes "AABB".
        mRestDataPoster.postLockUpgradeResult(success, mRecommendedVersion, deviceAddress.replace(":", ""));
    }

    protected void sendProgress(int progress) {
        mLockUpgradeCallback.onTransferProgress(progress);
    }

    abstract public void closeConnection();

    protected void upgradeFailed(String deviceAddress) {
        lockUpgradeCompleted(deviceAddress, false);
    }

    public static final class TimeoutRunnable implements Runnable {
        private final WeakReference<LockUpgradeCommunicator> mParentRef;

        public TimeoutRunnable(LockUpgradeCommunicator instance) {
            mParentRef = new WeakReference<>(instance);
        }

        @Override
        public void run() {
            final LockUpgradeCommunicator parent = mParentRef.get();
            if (parent != null) {
                // Fails with the address stored by performLockUpgradeAction, then closes the
                // connection; a collected communicator is ignored.
                parent.upgradeFailed(parent.mAddress);
                parent.closeConnection();
            }
        }
    }
}
