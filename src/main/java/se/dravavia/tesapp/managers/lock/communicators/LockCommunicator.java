/*
 * Runs the shared bookkeeping for one lock action carried out by a subclass. performLockAction
 * must be called first: it arms a 40 second timeout on a Handler and stores the person, callback
 * and lock info that later steps read. When the subclass has a result it calls
 * lockOperationCompleted. That method cancels the timeout, tells the callback on the current
 * thread, and moves the battery, history and server updates onto the data manager thread. If no
 * result arrives in time, the timeout reports TIMED_OUT through the subclass's lockOperationFailed
 * and then calls closeConnection.
 */
package se.dravavia.tesapp.managers.lock.communicators;

import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.lang.ref.WeakReference;

import se.dravavia.android.network.dtos.LockDto;
import se.dravavia.tesapp.data.DataManager;
import se.dravavia.tesapp.data.models.LockInfo;
import se.dravavia.tesapp.data.models.Person;
import se.dravavia.tesapp.managers.lock.LockActionCallback;
import se.dravavia.tesapp.managers.lock.LockActionFailCode;
import se.dravavia.tesapp.managers.lock.LockDevice;
import se.dravavia.tesapp.managers.lock.LockManager;
import se.dravavia.tesapp.network.RestDataPoster;

import timber.log.Timber;

/**
 * Abstract LockCommunicator
 * <p>
 * See LockSettingsCommunicator for more information
 */
public abstract class LockCommunicator {

    /**
     * 40 * 1000 = 40000 ms; rescheduleTimeOut can replace this delay for the current action.
     */
    protected static final int LOCK_OPERATION_TIMEOUT_MS = 40 * 1000;

    protected LockInfo mLockInfo;
    protected Handler mTimeoutHandler;
    protected LockActionCallback mLockActionCallback;
    protected DataManager mDataManager;
    protected RestDataPoster mRestDataPoster;
    protected Person mPerson;

    public LockCommunicator(DataManager dataManager, RestDataPoster restDataPoster) {
        // new Handler() binds to the Looper of the constructing thread, so the object must be
        // built on a thread with a Looper, and timeouts run on that thread.
        this.mTimeoutHandler = new Handler();

        mDataManager = dataManager;
        mRestDataPoster = restDataPoster;
    }

    /**
     * Base implementation that schedules a timeout and sets a Person
     * Call this method in subclasses!
     */
    public void performLockAction(@Nullable Person person, @NonNull LockDevice lockDevice,
                                  LockManager.Action action,
                                  LockActionCallback callback, LockInfo lockInfo) {
        // Passing null clears every pending callback on this Handler, so a timer left from an
        // earlier action cannot fire during this one.
        mTimeoutHandler.removeCallbacksAndMessages(null);
        mTimeoutHandler.postDelayed(new TimeoutRunnable(this), LOCK_OPERATION_TIMEOUT_MS);

        mPerson = person;
        mLockActionCallback = callback;
        mLockInfo = lockInfo;
    }

    protected void lockOperationCompleted(final String deviceAddress, final short lockAction,
                                          final short resultType,
                                          final LockActionFailCode failCode, final int batteryVoltage_mV,
                                          final Short resultCode, final Short batteryState,
                                          final Integer energyU_Ah,
                                          final Integer temperature) {
        // Cancelling first stops the timeout from reporting a second result after this one.
        mTimeoutHandler.removeCallbacksAndMessages(null);

        // A resultType of 0 means success and hands only the battery state to the callback; any
        // other value hands over failCode.
        if (resultType == 0) {
            Timber.i("%s lock operation succeeded.", this);
            mLockActionCallback.onSuccess(batteryState);
        } else {
            Timber.w("%s lock operation failed.", this);
            mLockActionCallback.onFail(failCode);
        }

        // Strips colons, so "AA:BB:CC" becomes "AABBCC", the form used for the lock lookup, the
        // history and the posted event.
        final String address = deviceAddress.replace(":", "");

        mDataManager.runOnDataManagerThread(() -> {

            updateBatteryStatus(address, batteryState);

            mDataManager.saveLockHistory(address, mPerson, lockAction, resultType, failCode, resultCode);

            // mPerson is read when this task runs on the data manager thread, not when it is
            // queued.
            mRestDataPoster.postLockEvent(address, lockAction, mPerson == null ? null : mPerson.getID(), resultType, batteryVoltage_mV, resultCode, batteryState, energyU_Ah, temperature);
        });
    }

    private void updateBatteryStatus(String deviceAddress, Short batteryState) {
        // A null state leaves the stored status unchanged; 0 maps to OK, 1 to Low, 2 and 3 to
        // Critical, and any other value changes nothing.
        if (batteryState != null) {
            final LockInfo lockInfo = mDataManager.getLock(deviceAddress);
            switch (batteryState) {
                case 0:
                    mDataManager.setBattStatus(lockInfo, LockDto.BatteryStatus.OK);
                    break;
                case 1:
                    mDataManager.setBattStatus(lockInfo, LockDto.BatteryStatus.Low);
                    break;
                case 2:
                case 3:
                    mDataManager.setBattStatus(lockInfo, LockDto.BatteryStatus.Critical);
                    break;
            }
        }
    }

    abstract protected void lockOperationFailed(LockActionFailCode failCode);

    abstract public void closeConnection();

    abstract public void closeConnectionAndReturnResult();

    abstract public String toString();

    /**
     * Replaces any pending timeout with one of newTimeOutMs measured from now.
     */
    protected void rescheduleTimeOut(int newTimeOutMs) {
        mTimeoutHandler.removeCallbacksAndMessages(null);
        mTimeoutHandler.postDelayed(new TimeoutRunnable(this), newTimeOutMs);
    }

    /**
     * Holds the communicator weakly so a queued timeout does not keep it reachable; if it has been
     * collected, run does nothing.
     */
    private static final class TimeoutRunnable implements Runnable {
        private final WeakReference<LockCommunicator> mParentRef;

        protected TimeoutRunnable(LockCommunicator instance) {
            mParentRef = new WeakReference<>(instance);
        }

        @Override
        public void run() {
            final LockCommunicator parent = mParentRef.get();
            if (parent != null) {
                parent.lockOperationFailed(LockActionFailCode.TIMED_OUT);
                parent.closeConnection();
            }
        }
    }

}
