/*
 * Reads and writes GearLock settings over Bluetooth on background threads. connectAndGetSettings
 * connects using the device address without colons and reads the battery level and firmware
 * version. It queues updates to the stored LockInfo on the DataManager thread, then reports lock
 * information and a default configuration with a hold time of 10. setSettings reconnects to the
 * address saved by that earlier call and writes the hold time, plus a new secret when one is
 * flagged. Each thread disconnects and clears pending callbacks when done, and every failure is
 * reported as CONNECTION_FAILED.
 */
package se.dravavia.tesapp.managers.lock.communicators.gearlock;

import android.support.annotation.NonNull;
import android.support.annotation.UiThread;
import android.text.TextUtils;
import android.util.Base64;

import java.util.Random;

import javax.inject.Inject;

import se.dravavia.android.network.dtos.LockDto;
import se.dravavia.tesapp.data.DataManager;
import se.dravavia.tesapp.data.models.LockInfo;
import se.dravavia.tesapp.managers.gearlock.GearConfiguration;
import se.dravavia.tesapp.managers.gearlock.GearLock;
import se.dravavia.tesapp.managers.lock.LockActionCallback;
import se.dravavia.tesapp.managers.lock.LockActionFailCode;
import se.dravavia.tesapp.managers.lock.LockDevice;
import se.dravavia.tesapp.managers.lock.communicators.LockSettingsCommunicator;
import se.dravavia.tesapp.managers.lock.configuration.GearLockConfiguration;
import se.dravavia.tesapp.managers.lock.configuration.LockConfiguration;

public class GearLockSettingsCommunicator extends LockSettingsCommunicator {

    private static final String GEARLOCK_NAME = "GearLock";
    /**
     * Written by the settings-read thread and read later by setSettings, so setSettings depends on
     * a prior connectAndGetSettings having set it.
     */
    private String mAddress;

    @Inject
    public GearLockSettingsCommunicator(DataManager dataManager) {
        super(dataManager);
    }

    @Override
    @UiThread
    public void connectAndGetSettings(LockInfo lockInfo, @NonNull LockDevice device, LockActionCallback lockActionCallback) {
        super.connectAndGetSettings(lockInfo, device, lockActionCallback);
        Thread runThread = new Thread(() -> {
            // Colons are removed, so a 17-character address with five colons becomes 12
            // characters.
            mAddress = device.getBluetoothDevice().getAddress();
            // Address is passed to GearLock without colons
            mAddress = mAddress.replace(":","");
            GearLock gearLock = new GearLock(mAddress);
            try {
                if(gearLock.connect())
                {
                    int batt = gearLock.GetBatCharge();
                    int version = gearLock.GetVersion();

                    // Each write is posted to the DataManager thread, with version and battery
                    // captured in effectively final locals before posting.
                    mDataManager.runOnDataManagerThread(() -> mDataManager.setInstalledFirmwareVersion(mLockInfo,String.valueOf(version)));
                    mDataManager.runOnDataManagerThread(() -> mDataManager.setBattLevel(mLockInfo,batt));
                    mDataManager.runOnDataManagerThread(() -> mDataManager.setBattStatus(mLockInfo, getBatteryStatus(batt)));
                    // The serial number is the device name, or a random 10-digit string when that
                    // name is empty; this choice also runs on the DataManager thread.
                    setDeviceSerialNumber(device);
                    mDataManager.runOnDataManagerThread(() -> mDataManager.setDeviceName(mLockInfo, GEARLOCK_NAME));

                    lockInformationReceived(mLockInfo);

                    // The configuration is built locally rather than read from the lock, and only
                    // its hold time is set, to 10.
                    GearLockConfiguration gearLockConfiguration = new GearLockConfiguration(new GearConfiguration());
                    gearLockConfiguration.setHoldTime(10);
                    lockConfigReceived(gearLockConfiguration);
                }
                else
                {
                    lockOperationCompleted((short)1,LockActionFailCode.CONNECTION_FAILED);
                }
            } catch (Exception e) {
                // Any exception, not only a connection problem, is reported as CONNECTION_FAILED.
                lockOperationCompleted((short)1,LockActionFailCode.CONNECTION_FAILED);
            } finally {
                // The disconnect runs even when connect returned false.
                closeConnection(gearLock);
            }
        });

        runThread.start();

    }

    private void setDeviceSerialNumber(@NonNull LockDevice device) {
        mDataManager.runOnDataManagerThread(() -> {
            String deviceSerialNumber = device.getDeviceName();
            if (TextUtils.isEmpty(deviceSerialNumber)) {
                deviceSerialNumber = generateRandomString();
            }
            mDataManager.setSerialNumber(mLockInfo, deviceSerialNumber);
        });
    }

    public static String generateRandomString() {

        char[] chars = "0123456789".toCharArray();
        Random random = new Random();
        char[] serialNumberChars = new char[10];

        // nextInt(9) gives 0 to 8, so the first digit is 1 to 9 and the string never starts with
        // zero; the other nine digits range from 0 to 9.
        serialNumberChars[0] = chars[random.nextInt(9) + 1];
        for (int i = 1; i < serialNumberChars.length; i++) {
            char c = chars[random.nextInt(10)];
            serialNumberChars[i] = c;
        }

        return new String(serialNumberChars);
    }

    private LockDto.BatteryStatus getBatteryStatus(int batteryLevel) {
        // Unlike GearLockCommunicator, there is no lower bound here, so a reading of 0 or below
        // counts as Critical. 2400 gives Low and 3000 gives OK.
        if (batteryLevel <= GearLockCommunicator.BATTERY_CRITICAL_LEVEL) {
            return LockDto.BatteryStatus.Critical;
        } else if (batteryLevel <= GearLockCommunicator.BATTERY_LOW_LEVEL) {
            return LockDto.BatteryStatus.Low;
        } else {
        return LockDto.BatteryStatus.OK;
    }

    }
    private void closeConnection(GearLock gearLock) {
        // Clears pending base-class callbacks before disconnecting, for both the read thread and
        // the write thread.
        removeCallBacksAndMessages();
        gearLock.Disconnect();
    }

    @Override
    public void setSettings(LockConfiguration config) {


        Thread runThread = new Thread(() -> {

            // The hold time is narrowed to short before sending, so values above 32767 wrap.
            short holdTime = (short)config.getHoldTime();
            GearLock gearLock = new GearLock(mAddress);
            try {
                if(gearLock.connect())
                {
                    gearLock.SetOpenTime(holdTime);
                    // The cast requires a GearConfiguration; any other type throws inside the try
                    // and is reported as CONNECTION_FAILED.
                    GearConfiguration gearConfiguration = (GearConfiguration) config.getConfig();
                    if(gearConfiguration.isNeedsChange()) {
                        // The secret is decoded with Base64.DEFAULT, whereas GearLockCommunicator
                        // decodes keys with NO_WRAP.
                        gearLock.SetSecret(Base64.decode(gearConfiguration.getSecret(),Base64.DEFAULT));
                    }

                    // Reported as set only after both writes have returned, while the connection
                    // is still open.
                    lockConfigSet(true);
                }
                else
                {
                    lockOperationCompleted((short)1,LockActionFailCode.CONNECTION_FAILED);
                }
                }
            catch (Exception e)
            {
                lockOperationCompleted((short)1,LockActionFailCode.CONNECTION_FAILED);
            } finally {
                closeConnection(gearLock);
            }

        });

        runThread.start();
    }

    @Override
    public void addToBlackListAddress(String lockAddress) {
    }

    @Override
    public void clearBlackList() {
    }

    @Override
    public void sendKeepAlive() {
        //No action
    }

    @Override
    public String toString() {
        return "GearLockSettings";
    }
}
