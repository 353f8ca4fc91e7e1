/*
 * Carries out one lock action on an Ace lock over Bluetooth through AceManager, on top of
 * LockCommunicator's timeout and bookkeeping. performLockAction builds an AceKey from the lock's
 * TBDN and connects. On the first connect, info is requested; the info reply records the firmware
 * version. Split locks then read their configuration, which can stretch the timeout, and only
 * after that is the action sent. The action reply ends the run, except when a split lock reports
 * the lock open: the result is then held and either finished at once or handed to a firmware
 * update.
 */
package se.dravavia.tesapp.managers.lock.communicators.acelock;

import android.support.annotation.NonNull;

import javax.inject.Inject;

import se.dravavia.android.acelock.AceKey;
import se.dravavia.android.acelock.AceManager;
import se.dravavia.android.acelock.AceManagerCallback;
import se.dravavia.android.acelock.types.AceAction;
import se.dravavia.android.acelock.types.AceActionResult;
import se.dravavia.android.acelock.types.AceConfiguration;
import se.dravavia.android.acelock.types.AceError;
import se.dravavia.android.acelock.types.AceInformation;
import se.dravavia.android.acelock.types.AceLockResult;
import se.dravavia.android.network.utils.CryptoUtil;
import se.dravavia.tesapp.data.DataManager;
import se.dravavia.tesapp.data.models.LockInfo;
import se.dravavia.tesapp.data.models.Person;
import se.dravavia.tesapp.data.models.TBDN;
import se.dravavia.tesapp.managers.lock.AceLockManagerConverter;
import se.dravavia.tesapp.managers.lock.LockActionCallback;
import se.dravavia.tesapp.managers.lock.LockActionFailCode;
import se.dravavia.tesapp.managers.lock.LockDevice;
import se.dravavia.tesapp.managers.lock.LockManager;
import se.dravavia.tesapp.managers.lock.communicators.LockCommunicator;
import se.dravavia.tesapp.managers.login.Session;
import se.dravavia.tesapp.network.RestDataPoster;
import se.dravavia.tesapp.utils.MainThread;

import timber.log.Timber;

public class AceLockCommunicator extends LockCommunicator {

    private AceManager mAceManager;
    private AceAction mAction;
    private MainThread mMainThread;
    /**
     * Set on the first onConnected of a run; it stops a reconnect from repeating the info request
     * and separates early disconnects from later ones.
     */
    private boolean mPerformedAction;
    private boolean mConnectionFailed;
    private AceKey mKey;
    private Session mSession;
    /**
     * Result held from an INFO_LOCK_OPEN reply and read by closeConnectionAndReturnResult; cleared
     * at the start of each action.
     */
    private AceActionResult mAceActionResult;
    private LockDevice mLockDevice;
    /**
     * True from the first connect until a final action reply, closeConnection or
     * closeConnectionAndReturnResult; while it is set, a disconnect triggers a reconnect.
     */
    private boolean mWaitingForResponse;
    private String mFirmwareVersion;

    @Inject
    public AceLockCommunicator(DataManager dataManager, RestDataPoster restDataPoster,
                               AceManager aceManager, MainThread mainThread,
                               Session session) {
        super(dataManager, restDataPoster);
        mAceManager = aceManager;
        mMainThread = mainThread;
        mSession = session;
    }

    @Override
    public String toString() {
        return "Ace";
    }

    @Override
    public void performLockAction(@NonNull Person person, @NonNull LockDevice lockDevice, LockManager.Action action, LockActionCallback lockActionCallback, LockInfo lockInfo) {
        super.performLockAction(person, lockDevice, action, lockActionCallback, lockInfo);
        mAceActionResult = null;

        mLockDevice = lockDevice;
        mAction = AceLockManagerConverter.getAceActionForLockManagerAction(action);

        // Perform action by connecting to the lock
        connectToLock(lockInfo.getTBDN());
    }

    private void connectToLock(TBDN tbdn) {

        mKey = createAceKey(tbdn);
        if (mKey != null) {
            // Flags are reset before connecting so state from an earlier action cannot change how
            // this run's callbacks behave; a fresh callback object is set each time.
            mPerformedAction = false;
            mConnectionFailed = false;
            mAceManager.setCallback(new BleCallbackManager());
            // Product id 5 is an Ace split lock
            if (mLockDevice.getProductId() == 5) {
                mAceManager.connectAceSplit(mLockDevice.getBluetoothDevice(), mKey);
            } else {
                mAceManager.connect(mLockDevice.getBluetoothDevice(), mKey);
            }
        } else {
            // Without a key, the timeout is cancelled and INVALID_KEYS is reported with the device
            // address, since mKey has no address to give.
            mTimeoutHandler.removeCallbacksAndMessages(null);
            lockOperationFailed(LockActionFailCode.INVALID_KEYS, mLockDevice.getDeviceAddress());
        }
    }

    private AceKey createAceKey(TBDN tbdn) {
        AceKey aceKey;

        // A positive second-based start selects the second-based validity; otherwise the other
        // validity fields are used with the session's time zone.
        if (tbdn.getValidFromSeconds() > 0) {
            aceKey = new AceKey(tbdn.getValidFromSeconds(), tbdn.getValidUntilSeconds(),
                    CryptoUtil.decodeTbdnKeyAs16ByteArray(tbdn.getKey()), tbdn.getAddress());
        } else {
            aceKey = new AceKey(tbdn.getValidFrom(), tbdn.getValidUntil(),
                    CryptoUtil.decodeTbdnKeyAs16ByteArray(tbdn.getKey()), tbdn.getAddress(), mSession.getTimeZone());
        }

        return aceKey;
    }

    public void disconnect() {
        mAceManager.disconnect();
    }

    /**
     * Reports result type 0 with the converted result code and battery state, plus the voltage,
     * energy and temperature from the lock's reply.
     */
    private void lockOperationSucceeded(AceActionResult actionResult) {
        super.lockOperationCompleted(mKey.getAddress(),
                AceLockManagerConverter.getLockEventActionForAceAction(mAction),
                (short) 0,
                null,
                actionResult.batteryVoltage_mV,
                AceLockManagerConverter.getLockResultCodeForAceLockResult(actionResult.result),
                AceLockManagerConverter.getBatteryStatusActionForAceBatteryState(actionResult.batteryState),
                actionResult.energy_usage_uAh,
                actionResult.temperature
                );
    }

    private void lockOperationFailed(AceActionResult actionResult) {
        // Same as lockOperationSucceeded, but with result type 1 and a fail code derived from the
        // lock's result.
        final LockActionFailCode failCode = AceLockManagerConverter
                .getLockActionFailCode(actionResult.result);
        super.lockOperationCompleted(mKey.getAddress(),
                AceLockManagerConverter.getLockEventActionForAceAction(mAction),
                (short) 1,
                failCode,
                actionResult.batteryVoltage_mV,
                AceLockManagerConverter.getLockResultCodeForAceLockResult(actionResult.result),
                AceLockManagerConverter.getBatteryStatusActionForAceBatteryState(actionResult.batteryState),
                actionResult.energy_usage_uAh,
                actionResult.temperature
        );
    }

    /**
     * Reports a failure without any action result data
     */
    @Override
    protected void lockOperationFailed(LockActionFailCode failCode) {
        // Used for the timeout and connection errors, when there is no reply: voltage is 0 and
        // every other measurement null, so the stored battery status is left as it was.
        super.lockOperationCompleted(mKey.getAddress(),
                AceLockManagerConverter.getLockEventActionForAceAction(mAction),
                (short) 1,
                failCode,
                0,
                null,
                null,
                null,
                null
        );
    }

    private void lockOperationFailed(LockActionFailCode failCode, String deviceAddress) {
        // Takes the address explicitly for the case where no key was created.
        super.lockOperationCompleted(deviceAddress,
                AceLockManagerConverter.getLockEventActionForAceAction(mAction),
                (short) 1,
                failCode,
                0,
                null,
                null,
                null,
                null
        );
    }

    @Override
    public void closeConnection() {
        // Clearing mWaitingForResponse before disconnecting keeps onDisconnected from
        // reconnecting.
        mWaitingForResponse = false;
        mTimeoutHandler.removeCallbacksAndMessages(null);
        disconnect();
    }

    @Override
    public void closeConnectionAndReturnResult() {
        mTimeoutHandler.removeCallbacksAndMessages(null);
        mWaitingForResponse = false;
        mAceManager.disconnect();

        // The firmware version read from the lock is stored as recommended only when both it and
        // the lock info are known; success is then reported from the result saved at
        // INFO_LOCK_OPEN.
        if (mFirmwareVersion != null && mLockInfo != null) {
            mDataManager.runOnDataManagerThread(() -> mDataManager.setRecommendedFirmwareVersion(mLockInfo, mFirmwareVersion));
        }

        lockOperationSucceeded(mAceActionResult);
    }

    private class BleCallbackManager extends AceManagerCallback {

        @Override
        public void onConnected() {
            // Only the first connect of a run notifies the callback and asks for info; reconnects
            // made while awaiting a reply just resume the session.
            if (!mPerformedAction) {
                mLockActionCallback.onConnected();
                mPerformedAction = true;
                mWaitingForResponse = true;

                mAceManager.getInfo();
            }
            mConnectionFailed = false;
        }

        @Override
        public void onConnectionFailed(AceError error) {
            // Only expired and invalid key errors get their own codes; every other error becomes
            // UNKNOWN.
            LockActionFailCode failCode = LockActionFailCode.UNKNOWN;
            switch(error) {
                case AUTH_EXPIRED_KEY:
                    failCode = LockActionFailCode.EXPIRED_KEYS;
                    break;
                case AUTH_INVALID_KEY:
                    failCode = LockActionFailCode.INVALID_KEYS;
                    break;
            }

            lockOperationFailed(failCode);
            // Set after reporting, so a disconnect that follows without a successful connect is
            // not reported again as CONNECTION_FAILED.
            mConnectionFailed = true;
        }

        @Override
        public void onDisconnected(int status) {
            // A disconnect before any successful connect, with no connection error reported,
            // counts as CONNECTION_FAILED; one that comes while a reply is awaited starts a new
            // connection with the same key on the main thread.
            if (!mPerformedAction && !mConnectionFailed) {
                lockOperationFailed(LockActionFailCode.CONNECTION_FAILED);
            } else if (mWaitingForResponse) {

                // Still waiting for a response, so reconnect
                mMainThread.post(() -> {
                    if (mLockDevice.getProductId() == 5) {
                        mAceManager.connectAceSplit(mLockDevice.getBluetoothDevice(), mKey);
                    } else {
                        mAceManager.connect(mLockDevice.getBluetoothDevice(), mKey);
                    }
                });
            }
            Timber.d("onDisconnected! Status %s, %s", status, 0);
        }

        @Override
        public void onActionResponse(final AceActionResult actionResult) {
            Timber.d("onActionResponse! Thread id %s", Thread.currentThread().getId());
            if (mPerformedAction) {
                // INFO_LOCK_OPEN is an intermediate reply: the lock is open but the run does not
                // finish here, so the timeout stays armed.
                if (actionResult.result == AceLockResult.INFO_LOCK_OPEN) {
                    mLockActionCallback.onLockOpen();
                    mAceActionResult = actionResult;

                    // For a split lock: finish right away unless a firmware upgrade is pending,
                    // in which case the callback is told to start the upgrade
                    mDataManager.runOnDataManagerThread(() -> {
                        if (mLockDevice.getProductId() == 5) {
                            if (mLockInfo.upgradeLockAddress() == null) {
                                mTimeoutHandler.removeCallbacksAndMessages(null);
                                mWaitingForResponse = false;
                                mAceManager.disconnect();
                                mMainThread.post(() -> lockOperationSucceeded(actionResult));
                            } else {
                                mMainThread.postDelayed(() -> mLockActionCallback.onLockOpenSwUpdate(), 1_000);
                            }
                        }
                    });
                } else  {
                    // Cancelling and clearing the wait before disconnecting stops onDisconnected
                    // from reconnecting; any result other than OK is reported as a failure.
                    mTimeoutHandler.removeCallbacksAndMessages(null);
                    mWaitingForResponse = false;
                    mAceManager.disconnect();

                    if (actionResult.result == AceLockResult.OK) {
                        lockOperationSucceeded(actionResult);
                    } else {
                        lockOperationFailed(actionResult);
                    }
                }
            }
        }

        @Override
        public void onInfoResponse(AceInformation aceInformation) {
            // model must contain at least one colon so that model[1] exists; for model "A:B" and
            // fwVersion "1.2", the string becomes "HA_SB_NEC1.2_BC0.0.0".
            String[] model = aceInformation.model.split(":");
            mFirmwareVersion = String.format("H%s_S%s_NEC%s_BC0.0.0",
                    model[0], model[1], aceInformation.fwVersion);

            mDataManager.runOnDataManagerThread(() -> mDataManager.setInstalledFirmwareVersion(mLockInfo, mFirmwareVersion));

            if (mLockDevice.getProductId() == 5) {
                mAceManager.getConfiguration();
            } else {
                mAceManager.performAction(mAction, false, false);
            }
        }

        @Override
        public void onGetConfigurationResponse(AceConfiguration configuration) {
            // holdTime is scaled by 1000 to compare with the millisecond timeout: 45 gives 45000,
            // which is at least 40000, so the timeout is reset to 50000 ms; 30 gives 30000, and
            // the current timeout stays.
            int holdTime = configuration.holdTime * 1000;
            if (holdTime >= LOCK_OPERATION_TIMEOUT_MS) {
                rescheduleTimeOut(holdTime + 5_000);
            }

            mAceManager.performAction(mAction, false, false);
        }
    }
}
