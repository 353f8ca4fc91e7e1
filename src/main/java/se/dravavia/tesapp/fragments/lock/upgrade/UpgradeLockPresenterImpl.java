/*
 * Presenter that runs a firmware upgrade for one lock. init looks the lock up by address. upgrade
 * scans for that lock and handles the result on the data manager's thread, either starting
 * LockManager.upgradeLock with an UpgradeCallback or reporting an error. Every result that reaches
 * the view is posted to the main thread and dropped when no view is attached, because scan and
 * upgrade results can arrive after detachView. cancel sets a volatile flag that the scan result
 * checks, and closes the connection once a device is known.
 */
package se.dravavia.tesapp.fragments.lock.upgrade;

import android.os.Handler;
import android.os.Looper;

import javax.inject.Inject;

import se.dravavia.tesapp.R;
import se.dravavia.tesapp.data.DataManager;
import se.dravavia.tesapp.data.models.LockInfo;
import se.dravavia.tesapp.managers.lock.LockDevice;
import se.dravavia.tesapp.managers.lock.LockManager;
import se.dravavia.tesapp.managers.lock.LockScanner;
import se.dravavia.tesapp.managers.lock.LockUpgradeCallback;
import se.dravavia.tesapp.managers.navigator.Navigator;
import se.dravavia.tesapp.mvp.presenters.UpgradeLockPresenter;
import se.dravavia.tesapp.mvp.views.UpgradeLockView;

public class UpgradeLockPresenterImpl implements UpgradeLockPresenter {
    /**
     * Bound to the main looper so that the lambdas posted from scan and upgrade callbacks touch
     * the view only on the UI thread.
     */
    private final Handler mMainThread;
    private UpgradeLockView mView;
    private LockManager mLockManager;
    private DataManager mDataManager;
    private LockScanner mLockScanner;
    private Navigator mNavigator;
    private LockInfo mLock;
    /**
     * Volatile because cancel writes it on the UI thread while the scan result reads it on the
     * data manager's thread.
     */
    private volatile boolean mCancelled;

    /**
     * Stays null until the scan finds the lock; cancel() relies on that to skip closing before a
     * connection exists.
     */
    LockDevice mLockDevice;

    @Inject
    public UpgradeLockPresenterImpl(LockManager lockManager, DataManager dataManager,
                                    LockScanner lockScanner, Navigator navigator) {
        mLockManager = lockManager;
        mDataManager = dataManager;
        mLockScanner = lockScanner;
        mNavigator = navigator;
        mMainThread = new Handler(Looper.getMainLooper());
    }

    @Override
    public void subscribe() {
    }

    @Override
    public void unsubscribe() {
    }

    @Override
    public void init(String deviceAddress) {
        // upgrade dereferences mLock, so this must run first with an address the DataManager
        // knows.
        mLock = mDataManager.getLock(deviceAddress);
    }

    @Override
    public void upgrade() {
        // Cleared on each start, so upgrade can run again after an earlier cancel.
        mCancelled = false;
        // The scan is matched against the stored lock's address, and its result is moved onto the
        // data manager's thread before any decision is made.
        mLockScanner.scanLock((found, btAddress, lockDevice) -> mDataManager.runOnDataManagerThread(() -> {
            // A cancel that came in before the scan finished stops the upgrade from starting.
            if(mCancelled) {
                return;
            }
            if(found) {
                mLockDevice = lockDevice;
                mLockManager.upgradeLock(mLock, new UpgradeCallback(), mLockDevice);
            } else {
                // Lock not found: the error alert and the dismiss are posted to the UI thread.
                mMainThread.post(() -> {
                    if(mView != null) {
                        mNavigator.showAlertDialog(R.string.upgrade_title,
                                R.string.alert_firmwareupgrade_error, null);
                        mView.dismissDialog();
                    }
                });
            }
        }), mLock.getDeviceAddress());
    }

    @Override
    public void cancel() {
        mCancelled = true;
        if(mLockDevice != null) {
            // Before the scan finds the lock there is no connection, so cancel only sets the flag.
            mLockManager.closeConnection(mLockDevice, true);
        }
    }

    @Override
    public void takeView(UpgradeLockView view) {
        mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
    }

    /**
     * Turns LockManager upgrade events into view updates; every method posts to the main thread
     * and does nothing when the view has detached.
     */
    private class UpgradeCallback implements LockUpgradeCallback {
        @Override
        public void onFail() {
            // Failure and success both show an alert and close the dialog; only the message string
            // differs.
            mMainThread.post(() -> {
                if(mView != null) {
                    mNavigator.showAlertDialog(R.string.upgrade_title,
                            R.string.alert_firmwareupgrade_error, null);
                    mView.dismissDialog();
                }
            });
        }

        @Override
        public void onSuccess() {
            mMainThread.post(() -> {
                if(mView != null) {
                    mNavigator.showAlertDialog(R.string.upgrade_title,
                            R.string.alert_firmwareupgrade_success, null);
                    mView.dismissDialog();
                }
            });

        }

        @Override
        public void onTransferProgress(int percent) {
            mMainThread.post(() -> {
                if(mView != null) {
                    // The percent value goes straight to the view, which shows it as text and as
                    // the bar position.
                    mView.updateProgressbar(percent);
                }
            });

        }

        @Override
        public void onConnected() {
            mMainThread.post(() -> {
                if(mView != null) {
                    // Once connected, the cancel button is taken away, so the user can no longer
                    // call cancel from the dialog.
                    mView.hideCancelButton();
                }
            });

        }
    }
}
