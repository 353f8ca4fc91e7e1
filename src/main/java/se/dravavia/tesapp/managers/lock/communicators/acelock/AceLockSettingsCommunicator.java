/*
 * Reads and changes settings on an Ace lock over Bluetooth by driving AceManager through a chain
 * of requests. connectAndGetSettings installs a callback and connects. On connect, the callback
 * asks for status, and the status reply asks for info. The info reply stores the product's device
 * type and asks for configuration, which is then wrapped with that type and handed to the
 * superclass. Battery, serial, type, name and firmware details are written to DataManager on its
 * own thread along the way. Lock actions, blacklist changes and configuration writes go straight
 * to AceManager, and their results return through the same callback.
 */
package se.dravavia.tesapp.managers.lock.communicators.acelock;

import android.support.annotation.NonNull;

import javax.inject.Inject;

import se.dravavia.android.acelock.AceManager;
import se.dravavia.android.acelock.AceManagerCallback;
import se.dravavia.android.acelock.types.AceActionResult;
import se.dravavia.android.acelock.types.AceConfiguration;
import se.dravavia.android.acelock.types.AceError;
import se.dravavia.android.acelock.types.AceInformation;
import se.dravavia.android.acelock.types.AceLockResult;
import se.dravavia.android.acelock.types.AceStatus;
import se.dravavia.android.network.dtos.LockDto;
import se.dravavia.tesapp.data.DataManager;
import se.dravavia.tesapp.data.models.LockInfo;
import se.dravavia.tesapp.managers.lock.AceLockManagerConverter;
import se.dravavia.tesapp.managers.lock.LockActionCallback;
import se.dravavia.tesapp.managers.lock.LockActionFailCode;
import se.dravavia.tesapp.managers.lock.LockDevice;
import se.dravavia.tesapp.managers.lock.LockManager;
import se.dravavia.tesapp.managers.lock.communicators.LockSettingsCommunicator;
import se.dravavia.tesapp.managers.lock.configuration.AceLockConfiguration;
import se.dravavia.tesapp.managers.lock.configuration.LockConfiguration;

import timber.log.Timber;

public class AceLockSettingsCommunicator extends LockSettingsCommunicator {

    private AceManager mAceManager;
    /**
     * Decides whether onConnected starts the status, info and configuration request chain or only
     * cancels the pending timeout.
     */
    private boolean mGettingSettings;

    @Inject
    public AceLockSettingsCommunicator(DataManager dataManager, AceManager aceManager) {
        super(dataManager);
        mAceManager = aceManager;
    }

    @Override
    public void connectAndGetSettings(LockInfo lockInfo, @NonNull LockDevice device, LockActionCallback lockActionCallback) {
        super.connectAndGetSettings(lockInfo, device, lockActionCallback);
        // The callback is installed before connecting so that the connection events reach this
        // communicator's inner callback.
        mAceManager.setCallback(new BleCallbackManager());
        // The flag is set before connect is called, because onConnected reads it to choose its
        // path.
        mGettingSettings = true;
        mAceManager.connectAceSplit(mLockDevice.getBluetoothDevice(), null);
    }

    @Override
    public void setSettings(LockConfiguration config) {
        mAceManager.setConfiguration((AceConfiguration) config.getConfig());
    }

    @Override
    public void addToBlackListAddress(String address) {
        mAceManager.addToBlacklist(address);
    }

    @Override
    public void clearBlackList() {
        mAceManager.clearBlacklist();
    }

    @Override
    public void lockOperation(LockManager.Action action, LockActionCallback lockActionCallback) {
        super.lockOperation(action, lockActionCallback);
        // The lock manager action is translated to the Ace action enum. The result arrives later
        // in onActionResponse.
        mAceManager.performAction(AceLockManagerConverter.getAceActionForLockManagerAction(action), true, false);
    }

    @Override
    public void sendKeepAlive() {
        // The keep-alive request is only sent while a connection is up, so it never starts a
        // connection by itself.
        if (mAceManager.isConnected())
            mAceManager.getTime();
    }

    @Override
    public String toString() {
        return "AceSet";
    }

    @Override
    public void disconnect() {
        super.disconnect();
        mAceManager.disconnect();
    }

    /**
     * Maps an Ace product id to the numeric device type stored on the lock. Any unlisted id is
     * logged as an unexpected case and falls back to 5, the same value as ACE.
     */
    private int getDeviceType(AceInformation.ProductId productId) {
        switch (productId) {

            case ACE:
                return 5;

            case ACE_MED:
                return 8;

            case ACE_S:
                return 6;

            case ACE_GATE:
                return 9;

            case ACE_GATE_S:
                return 7;

            case ACE_SPLIT:
                return 10;

            default:
                Timber.wtf("Got product id %s", productId.toString());
                return 5;
        }
    }

    /**
     * Maps an Ace product id to the display name written to the lock record. Any unlisted id gives
     * "Unknown" without logging.
     */
    private String getCareLockName(AceInformation.ProductId productId) {
        switch (productId) {

            case ACE:
                return "CareLock Ace";

            case ACE_MED:
                return "CareLock Med";

            case ACE_S:
                return "CareLock Ace S";

            case ACE_GATE:
                return "CareLock Ace Gate";

            case ACE_GATE_S:
                return "CareLock Ace Gate S";

            case ACE_SPLIT:
                return "CareLock Ace Split";

            default:
                return "Unknown";
        }
    }

    /**
     * Receives all AceManager events for this communicator. mDeviceType is filled in
     * onInfoResponse before the configuration is requested there, so onGetConfigurationResponse
     * sees the right type.
     */
    private class BleCallbackManager extends AceManagerCallback {

        private int mDeviceType;

        @Override
        public void onConnected() {
            startKeepAliveTimer();
            if (mGettingSettings) {
                mAceManager.getStatus();
            } else {
                // Outside a settings read, a successful connect only cancels the pending
                // connection timeout.
                mTimeoutHandler.removeCallbacksAndMessages(null);
            }
        }

        @Override
        public void onConnectionFailed(AceError error) {
            // Every connection failure is reported with INVALID_KEYS, whatever the AceError says.
            LockActionFailCode failCode = LockActionFailCode.INVALID_KEYS;
            stopKeepAliveTimer();
            lockOperationCompleted((short) 1, failCode);
        }

        @Override
        public void onDisconnected(int status) {
            mTimeoutHandler.removeCallbacksAndMessages(null);
            mLockActionCallback.onDisconnected();
        }

        @Override
        public void onActionResponse(AceActionResult actionResult) {
            // OK completes with code 0 and no fail code. INFO_LOCK_OPEN only notifies the callback
            // and does not complete the operation. Any other result completes with code 1 and
            // UNKNOWN.
            if (actionResult.result == AceLockResult.OK) {
                lockOperationCompleted((short) 0, null);
            } else if (actionResult.result == AceLockResult.INFO_LOCK_OPEN) {
                mLockActionCallback.onLockOpen();
            } else {
                lockOperationCompleted((short) 1, LockActionFailCode.UNKNOWN);
            }
        }

        @Override
        public void onSetConfigurationResult(boolean success) {
            lockConfigSet(success);
        }

        @Override
        public void onGetConfigurationResponse(AceConfiguration configuration) {
            lockConfigReceived(new AceLockConfiguration(configuration, mDeviceType));
            // Pending timeouts are cleared only after the configuration has been passed on, which
            // is the last step of the settings chain.
            removeCallBacksAndMessages();
        }

        @Override
        public void onStatusResponse(AceStatus status) {
            // The info request is sent before the battery values are stored, which continues the
            // chain toward the configuration read.
            mAceManager.getInfo();
            mDataManager.runOnDataManagerThread(() -> mDataManager.setBattLevel(mLockInfo, status.batteryVoltage_mV));
            switch (status.batteryState) {
                case GOOD:
                    mDataManager.runOnDataManagerThread(() -> mDataManager.setBattStatus(mLockInfo, LockDto.BatteryStatus.OK));
                    break;
                case LOW:
                    mDataManager.runOnDataManagerThread(() -> mDataManager.setBattStatus(mLockInfo, LockDto.BatteryStatus.Low));
                    break;
                // WARN and BAD both map to Critical. Any other battery state leaves the stored
                // status unchanged.
                case WARN:
                case BAD:
                    mDataManager.runOnDataManagerThread(() -> mDataManager.setBattStatus(mLockInfo, LockDto.BatteryStatus.Critical));
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onInfoResponse(AceInformation information) {
            // The type is saved before getConfiguration is called, because the configuration reply
            // is wrapped with this value.
            mDeviceType = getDeviceType(information.productId);
            mAceManager.getConfiguration();
            mDataManager.runOnDataManagerThread(() -> mDataManager.setSerialNumber(mLockInfo, information.serialNumber));
            mDataManager.runOnDataManagerThread(() -> mDataManager.setDeviceType(mLockInfo, getDeviceType(information.productId)));
            mDataManager.runOnDataManagerThread(() -> mDataManager.setDeviceName(mLockInfo, getCareLockName(information.productId)));
            // The model string must have at least two colon-separated parts. For example, model
            // "2:3" with fwVersion "1.4" gives "H2_S3_NEC1.4_BC0.0.0".
            String[] model = information.model.split(":");
            final String fwVersion = String.format("H%s_S%s_NEC%s_BC0.0.0", model[0], model[1], information.fwVersion);
            mDataManager.runOnDataManagerThread(() -> mDataManager.setInstalledFirmwareVersion(mLockInfo, fwVersion));
            // The lock record is reported while the DataManager writes above are only queued on
            // that manager's thread.
            lockInformationReceived(mLockInfo);
        }

        @Override
        public void onClearBlacklistResult(boolean success) {
            if (success) {
                // Blacklist results use the same completion codes as lock actions: 0 with no fail
                // code on success, or 1 with a specific blacklist fail code.
                lockOperationCompleted((short) 0, null);
            } else {
                lockOperationCompleted((short) 1, LockActionFailCode.CLEAR_BLACKLIST_FAILED);
            }
        }

        @Override
        public void onAddToBlacklistResult(boolean success) {
            if (success) {
                lockOperationCompleted((short) 0, null);
            } else {
                lockOperationCompleted((short) 1, LockActionFailCode.ADD_BLACKLIST_FAILED);
            }
        }
    }
}
