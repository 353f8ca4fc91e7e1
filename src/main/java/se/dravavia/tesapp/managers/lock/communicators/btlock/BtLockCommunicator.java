/*
 * Runs a single lock or unlock on a Bluetooth lock on a background thread and reports the outcome
 * through the LockCommunicator base class. performLockAction records the action and builds a BtKey
 * from the device address and the lock's TBDN. performLockOperation then opens a connection, wraps
 * the lock or unlock command in a LoginCommand and executes it. If the login callback supplies a
 * temporary TBDN, a new attempt starts with that key, reusing the address and action saved
 * earlier. mThread, mLockConnection, mKey, mAction and mIgnoreResult are shared between these runs
 * and closeConnection, so performLockAction must come before performLockActionWithTemporaryKey.
 */
package se.dravavia.tesapp.managers.lock.communicators.btlock;

import android.support.annotation.NonNull;

import java.io.IOException;

import javax.inject.Inject;

import se.dravavia.tesapp.data.DataManager;
import se.dravavia.tesapp.data.models.LockInfo;
import se.dravavia.tesapp.data.models.Person;
import se.dravavia.tesapp.data.models.TBDN;
import se.dravavia.tesapp.managers.bt.BtKey;
import se.dravavia.tesapp.managers.bt.SttLockConnector;
import se.dravavia.tesapp.managers.bt.commonlock.LockConnection;
import se.dravavia.tesapp.managers.bt.commonlock.LockException;
import se.dravavia.tesapp.managers.bt.lock.commands.BaseCommand;
import se.dravavia.tesapp.managers.bt.lock.commands.LockCommand;
import se.dravavia.tesapp.managers.bt.lock.commands.LoginCommand;
import se.dravavia.tesapp.managers.bt.lock.commands.LongRunningCommand;
import se.dravavia.tesapp.managers.bt.lock.commands.UnlockCommand;
import se.dravavia.tesapp.managers.lock.LockActionCallback;
import se.dravavia.tesapp.managers.lock.LockActionFailCode;
import se.dravavia.tesapp.managers.lock.LockDevice;
import se.dravavia.tesapp.managers.lock.LockManager;
import se.dravavia.tesapp.managers.lock.communicators.LockCommunicator;
import se.dravavia.tesapp.managers.lock.configuration.BtLoginCommandCallback;
import se.dravavia.tesapp.managers.login.Session;
import se.dravavia.tesapp.network.RestDataDownloader;
import se.dravavia.tesapp.network.RestDataPoster;

import timber.log.Timber;

public class BtLockCommunicator extends LockCommunicator {
    /**
     * FAILURE and SUCCESS are the result values cast to short when completion is reported.
     * BATTERY_CODE_* are the values getBatteryCode returns, and LOCK and UNLOCK are the event
     * actions returned by getLockEventActionForLockAction.
     */
    public static final int FAILURE = 1;
    public static final int SUCCESS = 0;
    public static final int BATTERY_CHANGE = 2;
    public static final int BATTERY_CODE_GOOD = 0;
    public static final int BATTERY_CODE_LOW = 1;
    public static final int BATTERY_CODE_CRITICAL = 2;
    public static final int UNLOCK = 0;
    public static final int LOCK = 1;

    private BtKey mKey;
    private Session mSession;
    private LockConnection mLockConnection;
    private Thread mThread;
    /**
     * Set by the login callback's onIgnoreResult; when true, the worker skips reporting success
     * after the login command returns. It is reset to false before every attempt.
     */
    private boolean mIgnoreResult;

    private LockManager.Action mAction;

    private RestDataDownloader mRestDataDownloader;

    @Inject
    public BtLockCommunicator(DataManager dataManager,
                              RestDataPoster poster,
                              RestDataDownloader dataDownloader,
                              Session session) {
        super(dataManager, poster);
        this.mRestDataDownloader = dataDownloader;
        mSession = session;
    }

    @Override
    public String toString() {
        return "BT";
    }

    @Override
    public void closeConnectionAndReturnResult() {

    }

    @Override
    public void performLockAction(@NonNull Person person, @NonNull LockDevice lockDevice, LockManager.Action action, LockActionCallback callback, LockInfo lockInfo) {
        super.performLockAction(person, lockDevice, action, callback, lockInfo);

        mIgnoreResult = false;
        mAction = action;
        // Only the Bluetooth device address and the TBDN's validity window and key go into the
        // key, so lockDevice.getBluetoothDevice() and lockInfo must both be non-null here.
        mKey = createBtKey(lockDevice.getBluetoothDevice().getAddress(), lockInfo.getTBDN());
        performLockOperation(getBtCommandForLockManagerAction(mAction), false);
    }

    public void performLockActionWithTemporaryKey(@NonNull TBDN temporaryLockKey){
        // Relies on mKey and mAction from an earlier performLockAction call; if this runs first,
        // mKey.getAddress() throws a NullPointerException.
        mKey = createBtKey(mKey.getAddress(), temporaryLockKey);
        mIgnoreResult = false;
        // Passing true marks the key as temporary for LoginCommand, and the new worker thread
        // replaces mThread.
        performLockOperation(getBtCommandForLockManagerAction(mAction), true);
    }

    private BtKey createBtKey(String address, TBDN tbdn) {
        return new BtKey(tbdn.getValidFrom(), tbdn.getValidUntil(), tbdn.getKey(), address);
    }

    private void performLockOperation(BaseCommand command, boolean isTemporaryKey) {
        // The whole connect, login and command sequence runs off the caller's thread. mThread is
        // overwritten so that closeConnection and the finally block can tell which run is current.
        mThread = new Thread(() -> {
            mLockConnection = null;
            try
            {
                mLockConnection = SttLockConnector.getInstance().open(mKey.getAddress(), false);
                // Reported as soon as the connection opens and before login, so the callback sees
                // progress even if login or the command fails afterwards.
                mLockActionCallback.onConnected();
                final LoginCommand loginCommand = new LoginCommand(
                        mKey, isTemporaryKey, command, mRestDataDownloader, new LoginCommandCallback());
                // The lock or unlock command is handed to LoginCommand instead of being executed
                // directly here. Battery flags are later read from that same command object.
                loginCommand.execute(mKey, mLockConnection);
                // Skipped when the login callback called onIgnoreResult during execute. Failures
                // caught below are still reported.
                if(!mIgnoreResult){
                    lockOperationSucceeded(command);
                }
            } catch (LockException lockException) {
                Timber.w(lockException, "BT got LockException when performing lock operation.");
                LockActionFailCode btFailCode;
                // Lock error codes map to fail codes, e.g. code 135 becomes TIMED_OUT and 7
                // becomes BATTERY_DEAD. Any code not listed, such as 0, becomes UNKNOWN.
                switch (lockException.getCode())
                {
                    case 71:
                        btFailCode = LockActionFailCode.INVALID_KEYS;
                        break;
                    case 7:
                        btFailCode = LockActionFailCode.BATTERY_DEAD;
                        break;
                    case 120:
                        btFailCode = LockActionFailCode.CONNECTION_FAILED;
                        break;
                    case 135:
                        btFailCode = LockActionFailCode.TIMED_OUT;
                        break;
                    default:
                        btFailCode = LockActionFailCode.UNKNOWN;
                        break;

                }
                // Unlike the one-argument overload, this passes the command's battery code along
                // with the fail code.
                lockOperationFailed(btFailCode, command);
            } catch (IOException ioException) {
                Timber.w(ioException, "BT got IOException when performing lock operation.");
                // Any I/O failure, whether from opening the connection or from the commands, is
                // reported as CONNECTION_FAILED.
                lockOperationFailed(LockActionFailCode.CONNECTION_FAILED, command);
            } catch (Exception exception) {
                Timber.w(exception,"BT got Exception when performing lock operation.");
                lockOperationFailed(LockActionFailCode.UNKNOWN, command);
            } finally {
                // Runs on success and failure alike, so the timeout handler is cleared and the
                // connection closed after every attempt; a thread replaced by a newer operation
                // (its own connection already closed before that one started) leaves it alone.
                if (mThread == Thread.currentThread()) {
                    closeConnection();
                }
            }
        });
        mThread.start();
    }

    public void lockOperationSucceeded(BaseCommand command){
        // Reports result SUCCESS (0), no fail code, and the battery code derived from the executed
        // command's flags.
        super.lockOperationCompleted(mKey.getAddress(),
                getLockEventActionForLockAction(mAction),
                (short) SUCCESS, null, 0,  null, getBatteryCode(command), null, null);
    }

    @Override
    protected void lockOperationFailed(LockActionFailCode failCode){
        super.lockOperationCompleted(mKey.getAddress(),
                getLockEventActionForLockAction(mAction),
                (short) FAILURE, failCode, 0,  null, null, null, null);
    }

    private void lockOperationFailed(LockActionFailCode failCode, BaseCommand command){
        super.lockOperationCompleted(mKey.getAddress(),
                getLockEventActionForLockAction(mAction),
                (short) FAILURE, failCode, 0,  null, getBatteryCode(command), null, null);
    }

    @Override
    public void closeConnection() {
        // Clears pending messages on the base-class timeout handler first, so a timeout cannot
        // fire after the connection is torn down.
        mTimeoutHandler.removeCallbacksAndMessages(null);
        if(mThread != null){
            // Interrupting only signals the worker; a blocking Bluetooth call may not return until
            // the connection is closed below.
            mThread.interrupt();
        }

        if(mLockConnection != null){
            mLockConnection.close();
        }

    }

    /**
     * Any action other than LOCK or UNLOCK throws. For example, LOCK maps to the constant 1 and
     * UNLOCK to 0.
     */
    protected short getLockEventActionForLockAction(LockManager.Action action) {
        switch (action) {
            case LOCK:
                return LOCK;
            case UNLOCK:
                return UNLOCK;
            default:
                throw new IllegalArgumentException("Invalid BT action, cannot cast to LockMessage.LockEvent.");
        }
    }

    /**
     * A fresh command object is created for each call, so a retry with a temporary key never
     * reuses the previous run's command.
     */
    private LongRunningCommand getBtCommandForLockManagerAction(LockManager.Action action) {
        switch (action) {
            case LOCK:
                return new LockCommand();
            case UNLOCK:
                return new UnlockCommand();
            default:
                throw new IllegalArgumentException("Invalid lock operation for BT Lock.");
        }
    }

    /**
     * Bridges LoginCommand's callbacks back into this communicator. onSuccess does nothing because
     * success is reported by the worker thread after execute returns.
     */
    private class LoginCommandCallback implements BtLoginCommandCallback {

        @Override
        public void onSuccess(){

        }

        @Override
        public void onFail(LockActionFailCode code) {
            lockOperationFailed(code);
        }

        @Override
        public void onTBDNReceived(TBDN tbdn) {
            // Starts a whole new attempt, on a new thread, with the received TBDN as a temporary
            // key.
            BtLockCommunicator.this.performLockActionWithTemporaryKey(tbdn);
        }

        @Override
        public void onIgnoreResult() {
            mIgnoreResult = true;
        }
    }

    /**
     * A bad battery takes precedence over a low one: a command flagged both bad and low yields
     * BATTERY_CODE_CRITICAL (2).
     */
    private short getBatteryCode(BaseCommand command)
    {
        short batteryCode;
        if (command.isBadBattery()) {
            batteryCode = BATTERY_CODE_CRITICAL;
        } else if (command.islowBattery())  {
            batteryCode = BATTERY_CODE_LOW;
        } else {
            batteryCode = BATTERY_CODE_GOOD;
        }
        return batteryCode;
    }
}
