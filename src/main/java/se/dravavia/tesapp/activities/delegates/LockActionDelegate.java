package se.dravavia.tesapp.activities.delegates;

import android.support.annotation.StringRes;

import javax.inject.Inject;

import se.dravavia.tesapp.R;
import se.dravavia.tesapp.activities.base.BaseActivity;
import se.dravavia.tesapp.data.models.LockInfo;
import se.dravavia.tesapp.data.models.Person;
import se.dravavia.tesapp.di.activity.ActivityScope;
import se.dravavia.tesapp.fragments.lock.LockUnlockDialog;
import se.dravavia.tesapp.managers.lock.LockActionCallback;
import se.dravavia.tesapp.managers.lock.LockActionFailCode;
import se.dravavia.tesapp.managers.lock.LockDevice;
import se.dravavia.tesapp.managers.lock.LockManager;
import se.dravavia.tesapp.managers.lock.configuration.LockConfiguration;

import timber.log.Timber;

/**
 * Locks and unlocks a door for the activity's screens: shows progress while the lock works, tells
 * the user how it went and runs the caller's follow-up only when the lock did what was asked.
 */
@ActivityScope
public class LockActionDelegate {

    private final BaseActivity mActivity;
    private final LockManager mLockManager;

    @Inject
    public LockActionDelegate(BaseActivity activity, LockManager lockManager) {
        mActivity = activity;
        mLockManager = lockManager;
    }

    /**
     * onSuccess runs on the UI thread, only when the lock reports success and the user did not
     * cancel.
     */
    public void unlock(Person person, LockDevice lockDevice, LockInfo lockInfo, Runnable onSuccess) {
        mLockManager.unlock(person, lockDevice, new ActionCallback(R.string.try_to_unlock, lockDevice, onSuccess), lockInfo);
    }

    public void lock(Person person, LockDevice lockDevice, LockInfo lockInfo, Runnable onSuccess) {
        mLockManager.lock(person, lockDevice, new ActionCallback(R.string.try_to_lock, lockDevice, onSuccess), lockInfo);
    }

    /**
     * Codes not listed fall to the generic message; a null failCode throws NullPointerException in
     * the switch.
     */
    private static @StringRes int getFailMessage(LockActionFailCode failCode) {
        switch (failCode) {
            case CONNECTION_FAILED:
                return R.string.lock_action_status_code_connection_failed;
            case TIMED_OUT:
                return R.string.lock_action_status_code_timed_out;
            case INVALID_KEYS:
                return R.string.lock_action_status_code_invalid_keys;
            case EXPIRED_KEYS:
                return R.string.lock_action_status_code_expired_keys;
            case BATTERY_DEAD:
                return R.string.lock_message_app_locking_status_battery_dead;
            case DOOR_OPEN_ERROR:
                return R.string.lock_message_app_locking_status_door_open;
            case SECURE_LOCK_FAILED:
                return R.string.lock_message_app_locking_status_secure_lock_failed;
            default:
                return R.string.lock_action_status_code_unknown;
        }
    }

    /**
     * Shows the progress dialog of one lock action. The lock communicators may report from their
     * own threads, so all screen work is posted to the UI thread. After Cancel the result is
     * dropped.
     */
    private class ActionCallback implements LockActionCallback {
        private final LockDevice mLockDevice;
        private final Runnable mOnSuccess;
        private final LockUnlockDialog mDialog;
        /**
         * Set by the dialog's cancel action and read in the posted result lambdas.
         */
        private boolean mCancelled;

        private ActionCallback(@StringRes int messageId, LockDevice lockDevice, Runnable onSuccess) {
            mLockDevice = lockDevice;
            mOnSuccess = onSuccess;
            // Cancel marks this callback and closes the lock connection; a result that still
            // arrives only dismisses the dialog.
            mDialog = new LockUnlockDialog(mActivity, messageId, () -> {
                mCancelled = true;
                mLockManager.closeConnection(mLockDevice, false);
            });
        }

        @Override
        public void onSuccess(short operationResultCode) {
            mActivity.runOnUiThread(() -> {
                // Dismissed in every case, also after Cancel.
                mDialog.dismissProgress();
                if (!mCancelled) {
                    mOnSuccess.run();
                }
            });
        }

        @Override
        public void onFail(LockActionFailCode failCode) {
            // Logged even when the user cancelled, before the switch to the UI thread.
            Timber.w("Lock action failed: %s", failCode);
            mActivity.runOnUiThread(() -> {
                mDialog.dismissProgress();
                if (!mCancelled) {
                    mActivity.error(getFailMessage(failCode));
                }
            });
        }

        @Override
        public void onLockOpen() {
            // Only changes the text; the dialog stays until success or failure arrives.
            mActivity.runOnUiThread(() -> mDialog.setMessage(mActivity.getString(R.string.lock_message_app_locking_status_info_lock_open)));
        }

        /**
         * The lock keeps the connection open when it has a firmware update waiting; closing it
         * reports the opening as done, and the caller's follow-up offers the update.
         */
        @Override
        public void onLockOpenSwUpdate() {
            mLockManager.closeConnectionAndReturnResult(mLockDevice);
        }

        /**
         * The remaining callbacks need no screen work for a lock or unlock.
         */
        @Override
        public void onConnected() {
        }

        @Override
        public void onConfigReceived(LockConfiguration lockConfiguration) {
        }

        @Override
        public void onLockInfoReceived(LockInfo lockInfo) {
        }

        @Override
        public void onConfigSet(boolean result) {
        }

        @Override
        public void onDisconnected() {
        }
    }
}
