/*
 * Routes lock operations to the communicator for a lock's protocol, chosen from the LockDevice's
 * type. Lock and unlock first require the LockInfo to carry a TBDN and then require Bluetooth to
 * be usable. They report failures through the callback instead of throwing. Settings reads also
 * check Bluetooth, while settings writes, blacklist edits, upgrades and disconnects go straight to
 * the chosen communicator. The instance keeps one communicator per protocol and role, set once at
 * construction, so repeated calls for the same device type reach the same object.
 */
package se.dravavia.tesapp.managers.lock;

import android.os.Build;
import android.support.annotation.NonNull;

import javax.inject.Inject;
import javax.inject.Provider;

import se.dravavia.tesapp.data.models.LockInfo;
import se.dravavia.tesapp.data.models.Person;
import se.dravavia.tesapp.di.app.ApplicationScope;
import se.dravavia.tesapp.managers.lock.communicators.LockCommunicator;
import se.dravavia.tesapp.managers.lock.communicators.LockSettingsCommunicator;
import se.dravavia.tesapp.managers.lock.communicators.LockUpgradeCommunicator;
import se.dravavia.tesapp.managers.lock.communicators.acelock.AceLockCommunicator;
import se.dravavia.tesapp.managers.lock.communicators.acelock.AceLockSettingsCommunicator;
import se.dravavia.tesapp.managers.lock.communicators.acelock.AceLockUpgradeCommunicator;
import se.dravavia.tesapp.managers.lock.communicators.btlock.BtLockCommunicator;
import se.dravavia.tesapp.managers.lock.communicators.btlock.BtLockSettingsCommunicator;
import se.dravavia.tesapp.managers.lock.communicators.btlock.BtLockUpgradeCommunicator;
import se.dravavia.tesapp.managers.lock.communicators.gearlock.GearLockCommunicator;
import se.dravavia.tesapp.managers.lock.communicators.gearlock.GearLockSettingsCommunicator;
import se.dravavia.tesapp.managers.lock.configuration.LockConfiguration;
import se.dravavia.tesapp.utils.BluetoothChecker;

@ApplicationScope
public final class LockManager {
    /**
     * Consulted before connecting in performLockAction and connectAndGetSettings; the other entry
     * points skip it.
     */
    private BluetoothChecker mBluetoothChecker;

    private AceLockCommunicator mAceLockCommunicator;
    private AceLockSettingsCommunicator mAceSettingsCommunicator;
    private BtLockCommunicator mBtLockCommunicator;
    private GearLockCommunicator mGearLockCommunicator;

    private BtLockSettingsCommunicator mBtLockSettingCommunicator;
    private GearLockSettingsCommunicator mGearLockSettingsCommunicator;

    private AceLockUpgradeCommunicator mAceLockUpgradeCommunicator;
    private BtLockUpgradeCommunicator mBtLockUpgradeCommunicator;

    /**
     * Enum containing the lock actions we can perform
     */
    public enum Action {
        LOCK,
        UNLOCK,
        /**
         * CALIBRATE has an Ace counterpart, but getLockEventActionForAceAction has no event code
         * for it and rejects it.
         */
        CALIBRATE
    }

    /**
     * The Ace lock and settings communicators arrive as Providers, so they are only built when the
     * API check passes. Every other dependency arrives already resolved.
     */
    @Inject
    public LockManager(Provider<AceLockCommunicator> aceLockCommunicator,
                        BtLockCommunicator btLockResultHandler,
                        Provider<AceLockSettingsCommunicator> aceSettingsResultHandler,
                        BtLockSettingsCommunicator btLockSettingsResultHandler,
                        BluetoothChecker bluetoothChecker,
                        AceLockUpgradeCommunicator aceLockUpgradeCommunicator,
                        BtLockUpgradeCommunicator btLockUpgradeCommunicator,
                        GearLockCommunicator gearLockCommunicator,
                        GearLockSettingsCommunicator gearLockSettingsCommunicator) {

        mBluetoothChecker = bluetoothChecker;

        // Ace communicators are only created on devices with API level 18 or higher.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            // Otherwise both fields stay null, and the ACE branches of getLockCommunicator and
            // getLockSettingsCommunicator return that null as is.
            mAceLockCommunicator = aceLockCommunicator.get();
            mAceSettingsCommunicator = aceSettingsResultHandler.get();
        }

        mBtLockCommunicator = btLockResultHandler;
        mBtLockSettingCommunicator = btLockSettingsResultHandler;
        mGearLockCommunicator = gearLockCommunicator;
        mGearLockSettingsCommunicator = gearLockSettingsCommunicator;
        // The Ace upgrade communicator is stored on every API level, unlike the two Ace fields
        // above.
        mAceLockUpgradeCommunicator = aceLockUpgradeCommunicator;
        mBtLockUpgradeCommunicator = btLockUpgradeCommunicator;
    }

    /**
     * Method for getting the correct {@link LockCommunicator} to use when attempting to
     * communicate with a lock, based on the device type of the lock.
     *
     * @param lockDevice that we want to have a correct LockCommunicator for, depending on lock
     *                   protocol
     * @return the lock communicator of the correct type
     */
    private LockCommunicator getLockCommunicator( LockDevice lockDevice) {
        // ACE and BT are tested explicitly. Any other type, which for the current enum is only
        // GEARLOCK, falls through to the gear communicator.
        return lockDevice.getDeviceType() == LockDevice.DeviceType.ACE ?
                mAceLockCommunicator :
                lockDevice.getDeviceType() == LockDevice.DeviceType.BT ?
                        mBtLockCommunicator : mGearLockCommunicator;
    }

    /**
     * Method for unlocking a lock. Will check if the TBDN is set when trying to
     * start the lock operation, we will abort if there is no TBDN.
     */
    public void unlock(Person person, @NonNull LockDevice lockDevice, LockActionCallback unlockCallback, LockInfo lockInfo) {
        // The TBDN check runs before the Bluetooth check, so a missing TBDN reports TBDN_MISSING
        // even with Bluetooth off. lockInfo itself must be non-null.
        if (lockInfo.getTBDN() == null) {
            unlockCallback.onFail(LockActionFailCode.TBDN_MISSING);
        } else {
            performLockAction(person, lockDevice, Action.UNLOCK, unlockCallback, lockInfo);
        }
    }

    public void lock(Person person, @NonNull LockDevice lockDevice, LockActionCallback lockActionCallback, LockInfo lockInfo) {
        // Same order of checks as unlock; only the Action passed on differs.
        if (lockInfo.getTBDN() == null) {
            lockActionCallback.onFail(LockActionFailCode.TBDN_MISSING);
        } else {
            performLockAction(person, lockDevice, Action.LOCK, lockActionCallback, lockInfo);
        }
    }

    private void performLockAction(Person person, @NonNull LockDevice lockDevice, Action lockAction, LockActionCallback lockActionCallback, LockInfo lockInfo) {
        // Failure here reaches the caller only through onFail with CONNECTION_FAILED. Nothing is
        // thrown and no communicator is touched.
        if (!mBluetoothChecker.canUseBluetooth()) {
            lockActionCallback.onFail(LockActionFailCode.CONNECTION_FAILED);
        } else {
            LockCommunicator communicator = getLockCommunicator(lockDevice);
            communicator.performLockAction(person, lockDevice, lockAction, lockActionCallback, lockInfo);
        }
    }

    /**
     * Unlike lock and unlock, this needs no TBDN and only checks Bluetooth before handing off to
     * the settings communicator.
     */
    public void connectAndGetSettings(LockDevice lockDevice, LockInfo lockInfo, LockActionCallback lockActionCallback) {
        if (!mBluetoothChecker.canUseBluetooth()) {
            lockActionCallback.onFail(LockActionFailCode.CONNECTION_FAILED);
        } else {
            getLockSettingsCommunicator(lockDevice).connectAndGetSettings(lockInfo, lockDevice, lockActionCallback);
        }
    }

    private LockSettingsCommunicator getLockSettingsCommunicator(LockDevice lockDevice) {
        return lockDevice.getDeviceType() == LockDevice.DeviceType.ACE ?
                mAceSettingsCommunicator :
                lockDevice.getDeviceType() == LockDevice.DeviceType.BT ?
                        mBtLockSettingCommunicator : mGearLockSettingsCommunicator;
    }

    /**
     * Goes straight to the settings communicator with no Bluetooth check, as do the blacklist and
     * disconnect calls below.
     */
    public void setSettings(LockDevice lockDevice, LockConfiguration lockConfiguration) {
        getLockSettingsCommunicator(lockDevice).setSettings(lockConfiguration);
    }

    public void settingsLockOperation(LockDevice lockDevice, Action lockAction, LockActionCallback lockActionCallback) {
        getLockSettingsCommunicator(lockDevice).lockOperation(lockAction, lockActionCallback);
    }

    public void settingsDisconnect(LockDevice lockDevice) {
        getLockSettingsCommunicator(lockDevice).disconnect();
    }

    private LockUpgradeCommunicator getLockUpgradeCommunicator(LockDevice lockDevice) {
        // Only two upgrade paths exist: every non-ACE type, GEARLOCK included, gets the BT upgrade
        // communicator.
        return lockDevice.getDeviceType() == LockDevice.DeviceType.ACE ?
                mAceLockUpgradeCommunicator : mBtLockUpgradeCommunicator;
    }

    public void upgradeLock(LockInfo lockInfo, LockUpgradeCallback lockUpgradeCallback, LockDevice lockDevice) {
        getLockUpgradeCommunicator(lockDevice).performLockUpgradeAction(lockInfo, lockUpgradeCallback, lockDevice);
    }

    public void clearBlackList(LockDevice lockDevice) {
        getLockSettingsCommunicator(lockDevice).clearBlackList();
    }

    public void addToBlackList(LockDevice lockDevice, String keyAddress) {
        getLockSettingsCommunicator(lockDevice).addToBlackListAddress(keyAddress);
    }

    public void closeConnection(LockDevice lockDevice, boolean isUpgradeLock) {
        // isUpgradeLock chooses between the upgrade communicator and the ordinary lock
        // communicator. A settings session is closed through settingsDisconnect instead.
        if (isUpgradeLock) {
            getLockUpgradeCommunicator(lockDevice).closeConnection();
        } else {
            getLockCommunicator(lockDevice).closeConnection();
        }
    }

    public void closeConnectionAndReturnResult(LockDevice lockDevice) {
        // Always goes to the ordinary lock communicator, never the upgrade one.
        getLockCommunicator(lockDevice).closeConnectionAndReturnResult();
    }
}
