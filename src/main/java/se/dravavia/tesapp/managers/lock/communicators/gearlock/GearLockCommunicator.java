/*
 * Opens a GearLock over Bluetooth. performLockAction decodes the TBDN key from Base64 and splits
 * it at the first newline byte into a ticket and a check. If both parts exist, it starts a worker
 * thread that connects, calls TicketOpen and maps the return value either to success with a
 * battery status or to a fail code. Every outcome is reported through lockOperationCompleted with
 * the address taken from the TBDN. The worker always ends by disconnecting and clearing pending
 * timeouts.
 */
package se.dravavia.tesapp.managers.lock.communicators.gearlock;

import android.support.annotation.NonNull;
import android.util.Base64;

import javax.inject.Inject;

import se.dravavia.tesapp.data.DataManager;
import se.dravavia.tesapp.data.models.LockInfo;
import se.dravavia.tesapp.data.models.Person;
import se.dravavia.tesapp.data.models.TBDN;
import se.dravavia.tesapp.managers.gearlock.GearLock;
import se.dravavia.tesapp.managers.lock.LockActionCallback;
import se.dravavia.tesapp.managers.lock.LockActionFailCode;
import se.dravavia.tesapp.managers.lock.LockDevice;
import se.dravavia.tesapp.managers.lock.LockManager;
import se.dravavia.tesapp.managers.lock.communicators.LockCommunicator;
import se.dravavia.tesapp.network.RestDataPoster;

import timber.log.Timber;

/**
 * LockCommunicator that handles the GearLock
 */
public class GearLockCommunicator extends LockCommunicator {

    private GearLock mGearLock;
    /**
     * Battery thresholds in the units GetBatCharge returns; they are public so
     * GearLockSettingsCommunicator applies the same limits.
     */
    public static final int BATTERY_LOW_LEVEL = 2500;
    public static final int BATTERY_CRITICAL_LEVEL = 2200;
    /**
     * Set in performLockAction and read by both the success and failure reports, which run on the
     * worker thread.
     */
    private String mBtAddress;

    @Inject
    public GearLockCommunicator(DataManager dataManager, RestDataPoster restDataPoster) {
        super(dataManager, restDataPoster);
    }

    @Override
    public void performLockAction(@NonNull Person person, @NonNull LockDevice device, LockManager.Action action, LockActionCallback lockActionCallback, LockInfo lock) {
        // The address used for reporting comes from the TBDN, not from the device argument.
        super.performLockAction(person, device, action, lockActionCallback, lock);
        TBDN tbdn = lock.getTBDN();
        mBtAddress = tbdn.getAddress();

        byte[] key = Base64.decode(tbdn.getKey(), Base64.NO_WRAP);
        GearLockKey gearLockKey = createGearLockKey(key);
        // A key with no newline byte leaves both parts null, so the action fails with UNKNOWN
        // without connecting.
        if(gearLockKey.ticket != null && gearLockKey.check != null) {
            openLock(gearLockKey, mBtAddress);
        }
        else
        {
            Timber.e("Could not create GearLock key");
            lockOperationFailed(LockActionFailCode.UNKNOWN);
        }

    }

    @Override
    protected void lockOperationFailed(LockActionFailCode failCode) {
        // Uses the same lockOperationCompleted call as success, but with 1 instead of 0 in the
        // third argument, a non-null fail code, and null where success passes the battery status.
        super.lockOperationCompleted(mBtAddress,(short) 0,(short) 1, failCode,0  , (Short) null,(Short) null,(Integer) null,(Integer) null);
    }

    @Override
    public void closeConnection() {
        mTimeoutHandler.removeCallbacksAndMessages(null);
        // Disconnect is skipped while no GearLock exists, for example if closeConnection runs
        // before the worker thread has created one.
        if (mGearLock != null)
            mGearLock.Disconnect();
    }

    @Override
    public void closeConnectionAndReturnResult() {

    }

    @Override
    public String toString() {
        return "GearLock";
    }

    private void openLock(GearLockKey gearLockKey, String btAddress)
    {
        Thread thread = new Thread(() -> {
            try {
                mGearLock = new GearLock(btAddress);
                if(mGearLock.connect()){
                    int errorNo;
                    errorNo = mGearLock.TicketOpen(gearLockKey.ticket, gearLockKey.check);
                    // Return values follow the log labels: 0 succeeds, -1 and -4 give
                    // CONNECTION_FAILED, -2 gives INVALID_KEYS, and -5 or any other value gives
                    // UNKNOWN.
                    switch(errorNo)
                    {
                        case 0:
                            // Battery charge is read only after a successful open, over the same
                            // connection.
                            lockOperationSuccess(getBatteryStatus(mGearLock.GetBatCharge()));
                            break;
                        case -1:
                            Timber.e("Could not create GearLock RET_ERROR");
                            lockOperationFailed(LockActionFailCode.CONNECTION_FAILED);
                            break;
                        case -4:
                            Timber.e("Could not create GearLock RET_NO_CONNECTION");

                            lockOperationFailed(LockActionFailCode.CONNECTION_FAILED);
                            break;
                        case -2:
                            Timber.e("Could not create GearLock RET_NO_RIGHTS");

                            lockOperationFailed(LockActionFailCode.INVALID_KEYS);
                            break;
                        case -5:
                            Timber.e("Could not create GearLock RET_UNKNOWN");

                            lockOperationFailed(LockActionFailCode.UNKNOWN);
                            break;
                        default:
                            Timber.e("Could not create GearLock RET_DEFAULT");

                            lockOperationFailed(LockActionFailCode.UNKNOWN);
                            break;
                    }
                }
                else
                {
                    lockOperationFailed(LockActionFailCode.CONNECTION_FAILED);
                }
            } catch (Exception e) {
                Timber.e("Exception in GearLock",e );
                lockOperationFailed(LockActionFailCode.UNKNOWN);
            } finally {
                // Runs after every result, so the lock is disconnected whether the open succeeded,
                // failed or threw.
                closeConnection();
            }
        });

        thread.start();
    }

    private short getBatteryStatus(int batteryLevel) {
        short returnValue = 0;

        // Example: 2100 gives 2, 2400 gives 1 and 3000 gives 0. A reading of 0 or below fails the
        // first test and, being under 2500, gives 1.
        if (batteryLevel > 0 && batteryLevel <= BATTERY_CRITICAL_LEVEL) {
            returnValue = 2;
        } else if (batteryLevel <= BATTERY_LOW_LEVEL) {
            returnValue = 1;
        }
        return returnValue;
    }

    private void lockOperationSuccess(short batteryStatus) {
        super.lockOperationCompleted(mBtAddress, (short) 0, (short) 0, null, 0, (Short) null, batteryStatus, (Integer) null, (Integer) null);
    }

    private GearLockKey createGearLockKey(byte[] key) {
        GearLockKey gearLockKey = new GearLockKey();
        if (key != null) {
            int index = 0;
            // Scans for the first 0x0A byte; bytes {1,2,0x0A,3} give ticket {1,2} and check {3}.
            while (index < key.length && key[index] != 0x0A)
                index++;
            if (index < key.length) {
                // separator found, now extract ticket and check
                gearLockKey.ticket = new byte[index];
                // A separator at the last byte yields an empty but non-null check array, which the
                // caller still accepts.
                gearLockKey.check = new byte[key.length - index - 1];

                System.arraycopy(key, 0, gearLockKey.ticket, 0, index);
                System.arraycopy(key, index + 1, gearLockKey.check, 0, key.length - index - 1);
            }
        }
        return gearLockKey;
    }

    /**
     * Both fields stay null unless a separator is found, which is how performLockAction detects an
     * unusable key.
     */
    private class GearLockKey{
        public byte[] ticket = null;
        public byte[] check = null;
    }
}
