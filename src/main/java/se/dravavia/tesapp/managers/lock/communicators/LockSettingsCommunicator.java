/*
 * Coordinates a settings session with a lock whose transport a subclass supplies.
 * connectAndGetSettings stores the lock, device and callback and arms a 30 second timeout. The
 * subclass then reports configuration, lock info, config-set and operation results through the
 * protected methods, which forward them to the shared callback. Only lockConfigSet and
 * lockOperationCompleted cancel the timeout; if it fires, it is reported as a failed operation
 * with TIMED_OUT. A separate keep-alive task on a java.util.Timer calls sendKeepAlive until
 * stopKeepAliveTimer or disconnect cancels it.
 */
package se.dravavia.tesapp.managers.lock.communicators;

import android.os.Handler;
import android.support.annotation.CallSuper;
import android.support.annotation.NonNull;

import java.lang.ref.WeakReference;
import java.util.Timer;
import java.util.TimerTask;

import se.dravavia.tesapp.data.DataManager;
import se.dravavia.tesapp.data.models.LockInfo;
import se.dravavia.tesapp.managers.lock.LockActionCallback;
import se.dravavia.tesapp.managers.lock.LockActionFailCode;
import se.dravavia.tesapp.managers.lock.LockDevice;
import se.dravavia.tesapp.managers.lock.LockManager;
import se.dravavia.tesapp.managers.lock.configuration.LockConfiguration;

import timber.log.Timber;

/**
 * Abstract LockSettingsCommunicator
 * <p>
 * What does an implementation of this class do?
 * <p>
 * - Get lock information
 * - Perform lock operations like 'Lock'/'Unlock'/'Open'/'Emergency open'
 * - Send the lock configuration
 * - Return events to the business layer
 */
public abstract class LockSettingsCommunicator {
    /**
     * 80_000 ms, so a keep-alive is sent every 80 seconds.
     */
    private static final int KEEP_ALIVE_PERIOD = 80_000;
    protected LockInfo mLockInfo;
    protected Handler mTimeoutHandler;
    protected LockActionCallback mLockActionCallback;
    /**
     * 30_000 ms, 30 seconds, armed by connectAndGetSettings.
     */
    protected static final int LOCK_SETTINGS_OPERATION_TIMEOUT_MS = 30_000;
    protected DataManager mDataManager;
    protected LockManager.Action mAction;
    protected LockDevice mLockDevice;
    private Timer mTimer;
    private TimerTask mKeepAliveTimerTask;

    public LockSettingsCommunicator(DataManager dataManager) {
        this.mDataManager = dataManager;
        // new Handler() binds to the constructing thread's Looper, so timeouts and the callbacks
        // they trigger run there; the Timer runs its tasks on its own background thread instead.
        this.mTimeoutHandler = new Handler();
        this.mTimer = new Timer();
    }

    @CallSuper
    public void connectAndGetSettings(LockInfo lockInfo, @NonNull LockDevice lockDevice, LockActionCallback callback) {
        mLockInfo = lockInfo;
        mLockDevice = lockDevice;
        mLockActionCallback = callback;

        // Schedule timeout
        removeCallBacksAndMessages();
        // This is the only place the timeout is armed; lockOperation arms none, so an operation is
        // covered only by a timeout still pending from the connect.
        mTimeoutHandler.postDelayed(new TimeoutRunnable(this), LOCK_SETTINGS_OPERATION_TIMEOUT_MS);
    }

    // Called by child classes when received a lock configuration
    protected void lockConfigReceived(LockConfiguration settings) {
        Timber.w("%s lock config received.", this);
        mLockActionCallback.onConfigReceived(settings);
    }
    // Called by child classes when received lock information
    protected void lockInformationReceived(LockInfo lockInfo) {
        // The stored lock info is replaced before the callback hears of it, so later reads of
        // mLockInfo see what the lock itself reported.
        mLockInfo = lockInfo;
        mLockActionCallback.onLockInfoReceived(lockInfo);
    }

    // Called by child classes when config is set
    protected void lockConfigSet(boolean success) {
        Timber.w("%s lock config was set with success:%s.", this, success);
        // Setting the config ends the timed step, so the pending timeout is cleared whether or not
        // it succeeded.
        removeCallBacksAndMessages();
        mLockActionCallback.onConfigSet(success);
    }

    /**
     * Open/Close/Lock/Unlock/Emergency open etc
     * <p>
     * Call this method in sub classes!
     */
    @CallSuper
    public void lockOperation(LockManager.Action action, LockActionCallback callback) {
        // Only stores the action and callback, so the later completion reaches this callback
        // rather than the one given at connect.
        mAction = action;
        mLockActionCallback = callback;
    }

    // Called by child classes when lock operation is completed
    protected void lockOperationCompleted(final short lockAction, final LockActionFailCode failCode) {
        // Clears the timeout so a completion cannot be followed by a TIMED_OUT report.
        removeCallBacksAndMessages();

        // A lockAction of 0 reports success with battery state 0; any other value, such as the 1
        // sent by the timeout, reports failCode.
        if (lockAction == 0) {
            Timber.i("%s Settings lock operation succeeded.", this);
            mLockActionCallback.onSuccess((short) 0);
        } else {
            Timber.w("%s Settings lock operation failed.", this);
            mLockActionCallback.onFail(failCode);
        }
    }

    // Stops the keep-alive timer
    @CallSuper
    public void disconnect() {
        stopKeepAliveTimer();
    }

    protected void stopKeepAliveTimer() {
        // Does nothing when no task is scheduled; clearing the field is what lets a later call see
        // that nothing is running.
        if (mKeepAliveTimerTask != null) {
            mKeepAliveTimerTask.cancel();
            mKeepAliveTimerTask = null;
        }
    }

    // Starts a keep-alive timer task. The subclass supplies sendKeepAlive.
    protected void startKeepAliveTimer() {
        // Cancels any earlier task so only one keep-alive runs at a time; a cancelled TimerTask
        // cannot be scheduled again, hence a new instance each start.
        stopKeepAliveTimer();
        mKeepAliveTimerTask = new TimerTask() {
            @Override
            public void run() {
                sendKeepAlive();
            }
        };

        // A delay of 0 sends the first keep-alive at once, then every 80 s on the Timer's thread,
        // not the Handler's thread.
        mTimer.scheduleAtFixedRate(mKeepAliveTimerTask, 0, KEEP_ALIVE_PERIOD);
    }

    public abstract void sendKeepAlive();

    public void removeCallBacksAndMessages() {
        mTimeoutHandler.removeCallbacksAndMessages(null);
    }

    public abstract void setSettings(LockConfiguration settings);

    public abstract void clearBlackList();

    public abstract void addToBlackListAddress(String mac);

    abstract public String toString();

    /* Helper method to convert LockManager.Action to LockMessage.LockEvent */
    public static short getLockEventActionForLockManagerAction(LockManager.Action lockManagerAction) {
        // UNLOCK gives 0 and LOCK gives 1; every other action throws IllegalArgumentException.
        switch (lockManagerAction) {
            case UNLOCK:
                return (short) 0;
            case LOCK:
                return (short) 1;
            default:
                throw new IllegalArgumentException("Invalid LockManager action, cannot cast to LockMessage.LockEvent.");
        }
    }

    private static final class TimeoutRunnable implements Runnable {
        private final WeakReference<LockSettingsCommunicator> mParentRef;

        protected TimeoutRunnable(LockSettingsCommunicator instance) {
            mParentRef = new WeakReference<>(instance);
        }

        @Override
        public void run() {
            final LockSettingsCommunicator parent = mParentRef.get();
            // If the communicator has been collected, nothing is reported.
            if (parent != null) {
                parent.lockOperationCompleted((short) 1, LockActionFailCode.TIMED_OUT);
            }
        }
    }
}
