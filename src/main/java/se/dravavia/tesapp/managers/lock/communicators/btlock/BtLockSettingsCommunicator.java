/*
 * Reads and writes the configuration of a Bluetooth lock and runs lock or unlock commands against
 * it, each on its own short-lived thread with its own connection. connectAndGetSettings fetches
 * the basic, extended and firmware configuration, stores battery, serial number, firmware and name
 * through the DataManager thread, and hands back the combined BtCommonLockConfiguration.
 * setSettings and lockOperation use the base-class field mLockDevice instead of a parameter, and
 * they open an admin connection that first reads the configuration. Errors from any worker are
 * turned into fail codes and reported through lockOperationCompleted.
 */
package se.dravavia.tesapp.managers.lock.communicators.btlock;

import android.support.annotation.NonNull;

import java.io.IOException;

import javax.inject.Inject;

import se.dravavia.android.network.dtos.LockDto;
import se.dravavia.tesapp.data.DataManager;
import se.dravavia.tesapp.data.models.LockInfo;
import se.dravavia.tesapp.managers.bt.SttLockConnector;
import se.dravavia.tesapp.managers.bt.commonlock.LockConnection;
import se.dravavia.tesapp.managers.bt.commonlock.LockException;
import se.dravavia.tesapp.managers.bt.lock.commands.BaseCommand;
import se.dravavia.tesapp.managers.bt.lock.commands.GetConfigurationCommand;
import se.dravavia.tesapp.managers.bt.lock.commands.GetExtendedConfigurationCommand;
import se.dravavia.tesapp.managers.bt.lock.commands.GetFirmwareversionCommand;
import se.dravavia.tesapp.managers.bt.lock.commands.LockCommand;
import se.dravavia.tesapp.managers.bt.lock.commands.SetConfigurationCommand;
import se.dravavia.tesapp.managers.bt.lock.commands.SetExtendedConfigurationCommand;
import se.dravavia.tesapp.managers.bt.lock.commands.UnlockCommand;
import se.dravavia.tesapp.managers.lock.LockActionCallback;
import se.dravavia.tesapp.managers.lock.LockActionFailCode;
import se.dravavia.tesapp.managers.lock.LockDevice;
import se.dravavia.tesapp.managers.lock.LockManager;
import se.dravavia.tesapp.managers.lock.communicators.LockSettingsCommunicator;
import se.dravavia.tesapp.managers.lock.configuration.BtCommonLockConfiguration;
import se.dravavia.tesapp.managers.lock.configuration.LockConfiguration;

import timber.log.Timber;

public class BtLockSettingsCommunicator extends LockSettingsCommunicator {

    @Inject
    public BtLockSettingsCommunicator(DataManager dataManager) {
        super(dataManager);
    }

    @Override
    public void connectAndGetSettings(LockInfo lock, @NonNull LockDevice lockDevice, LockActionCallback callback) {
        super.connectAndGetSettings(lock, lockDevice, callback);

        // Runs after the base class has handled the arguments. When storing values, the worker
        // reads mLockInfo and not the lock parameter.
        requestConfiguration(lockDevice);
    }

    @Override
    public void setSettings(LockConfiguration configuration) {
        // Writes to the lock asynchronously. The result arrives later through lockConfigSet or
        // lockOperationCompleted, not as a return from this call.
        saveConfiguration(configuration);
    }

    @Override
    public void addToBlackListAddress(String address) {
    }


    @Override
    public void clearBlackList() {}

    @Override
    public void sendKeepAlive() { }

    @Override
    public void lockOperation(LockManager.Action action, LockActionCallback callback) {
        super.lockOperation(action, callback);
        // Actions other than LOCK and UNLOCK fall through the switch: no command runs and nothing
        // is reported from here.
        switch (action) {
            case LOCK:
                performOperation(new LockCommand(), mLockDevice);
                break;
            case UNLOCK:
                performOperation(new UnlockCommand(), mLockDevice);
                break;
        }
    }

    @Override
    public String toString(){
        return "BtSet";
    }

    private void performOperation(BaseCommand command, LockDevice lockDevice ) {
        final Thread t = new Thread(() -> {
            LockConnection lockConnection = null;
            try {
                // The admin connection is opened and checked with a configuration read before the
                // command runs. An IOException from either step goes to the CONNECTION_FAILED
                // branch.
                lockConnection = getAdminConnection(lockDevice);
                // Commands in this class are executed with a null key, unlike BtLockCommunicator,
                // which passes a BtKey.
                command.execute(null, lockConnection);
                // Every lockOperationCompleted call in this class uses 0 as the success result and
                // 1 as the failure result.
                lockOperationCompleted((short) 0, null);
            } catch (LockException e) {
                Timber.w(e, "BT got LockException when performing operation.");
                handleErrorFromLock(e);
            } catch (IOException e) {
                Timber.w(e, "BT got IOException when performing operation.");
                lockOperationCompleted((short) 1, LockActionFailCode.CONNECTION_FAILED);
            } catch (Exception e) {
                Timber.w(e, "BT got Exception when performing operation.");
                lockOperationCompleted((short) 1, LockActionFailCode.UNKNOWN);
            } finally {
                // Closed in finally so that a connection opened before a failure is released. It
                // stays null if opening itself threw.
                if (lockConnection != null) {
                    lockConnection.close();
                }
            }
        });
        t.start();
    }

    private void handleErrorFromLock(LockException e) {
        // Starts as UNKNOWN, so any code not listed, including 7, is reported as UNKNOWN here. For
        // example, code 120 becomes CONNECTION_FAILED.
        LockActionFailCode btFailCode = LockActionFailCode.UNKNOWN;
        switch (e.getCode())
        {
            case 71:
                btFailCode = LockActionFailCode.INVALID_KEYS;
                break;
            case 120:
                btFailCode = LockActionFailCode.CONNECTION_FAILED;
                break;
            case 135:
                btFailCode = LockActionFailCode.TIMED_OUT;
                break;
        }
        lockOperationCompleted((short) 1, btFailCode);
    }

    private void requestConfiguration(LockDevice lockDevice) {
        final Thread t = new Thread(() -> {
            LockConnection lockConnection = null;
            try {
                final String address = lockDevice.getBluetoothDevice().getAddress();
                Timber.i("%s Getting configuration from %s", this, address);

                GetConfigurationCommand cmd = new GetConfigurationCommand();
                GetExtendedConfigurationCommand cmdExtended = new GetExtendedConfigurationCommand();
                GetFirmwareversionCommand firmversionCmd = new GetFirmwareversionCommand();

                // A plain connection is opened here, whereas setSettings and lockOperation go
                // through getAdminConnection.
                lockConnection = SttLockConnector.getInstance().open(address, false);

                // Three reads run in a fixed order on the same connection. If any of them throws,
                // nothing is stored and the error is reported instead.
                cmd.execute(null, lockConnection);
                cmdExtended.execute(null, lockConnection);
                firmversionCmd.execute(null, lockConnection);

                BtCommonLockConfiguration commonLockConfiguration = new BtCommonLockConfiguration(
                        cmd.getConfiguration(),
                        cmdExtended.getConfiguration(),
                        firmversionCmd.getConfiguration());

                // Each update is posted separately to the DataManager thread and the worker does
                // not wait for them, so the callbacks below may run before the values are written.
                mDataManager.runOnDataManagerThread(() ->
                    mDataManager.setInstalledFirmwareVersion(
                            mLockInfo, firmversionCmd.getConfiguration().getFirmwareVersion()));
                mDataManager.runOnDataManagerThread(() -> mDataManager.setBattLevel(mLockInfo, cmd.lastBatteryStatus()));
                mDataManager.runOnDataManagerThread(() -> mDataManager.setBattStatus(mLockInfo, getBatteryStatus(cmd)));
                mDataManager.runOnDataManagerThread(() -> mDataManager.setSerialNumber(
                        mLockInfo,
                        cmd.getConfiguration().serialNumber()));
                // The stored name comes from the lock type through the name lookup at the end of
                // this class.
                mDataManager.runOnDataManagerThread(() -> mDataManager.setDeviceName(
                        mLockInfo,
                        getCareLockName(cmd.getConfiguration().getLockType())));

                // Lock information is reported before the configuration, and then pending
                // base-class messages are cleared.
                lockInformationReceived(mLockInfo);
                lockConfigReceived(commonLockConfiguration);
                removeCallBacksAndMessages();

            } catch (LockException e) {
                Timber.w(e, "BT got LockException when requesting operation.");
                handleErrorFromLock(e);
            } catch (IOException e) {
                Timber.w(e, "BT got IOException when requesting configuration.");
                lockOperationCompleted((short) 1,  LockActionFailCode.CONNECTION_FAILED);
            } catch (Exception e) {
                Timber.w(e, "BT got Exception when requesting configuration.");
                lockOperationCompleted((short) 1,  LockActionFailCode.UNKNOWN);
            } finally {
                if (lockConnection != null) {
                    lockConnection.close();
                }
            }
        });
        t.start();
    }

    private void saveConfiguration(LockConfiguration configuration) {
        final Thread t = new Thread(() -> {
            LockConnection lockConnection = null;
            try {
                final String address = mLockDevice.getBluetoothDevice().getAddress();
                Timber.i("%s save configuration to %s", this, address);

                lockConnection = getAdminConnection(mLockDevice);

                // The configuration must wrap a BtCommonLockConfiguration. Any other type throws
                // ClassCastException, which lands in the generic branch and is reported as
                // UNKNOWN.
                BtCommonLockConfiguration commonLockConfiguration = (BtCommonLockConfiguration) configuration.getConfig();
                SetConfigurationCommand setCmd = new SetConfigurationCommand(commonLockConfiguration.getLockConfiguration());
                SetExtendedConfigurationCommand cmdsetExtended = new SetExtendedConfigurationCommand(commonLockConfiguration.getExtendedLockConfiguration());

                // The basic configuration is written before the extended one. If the first write
                // fails, the second is not attempted and lockConfigSet is not called.
                setCmd.execute(null, lockConnection);
                cmdsetExtended.execute(null, lockConnection);
                lockConfigSet(true);
            } catch (LockException e) {
                Timber.w(e, "BT got LockException when saving configuration.");
                handleErrorFromLock(e);
            } catch (IOException e) {
                Timber.w(e, "BT got IOException when when saving configuration.");
                lockOperationCompleted((short) 1,  LockActionFailCode.CONNECTION_FAILED);
            } catch (Exception e) {
                Timber.w(e, "BT got Exception when saving configuration.");
                lockOperationCompleted((short) 1,  LockActionFailCode.UNKNOWN);
            }finally {
                if (lockConnection != null) {
                    lockConnection.close();
                }
            }
        });
        t.start();
    }

    /**
     * Opens a connection and checks that it works with one configuration read. On an IOException
     * from that read, the connection is closed before the exception is rethrown.
     */
    private LockConnection getAdminConnection(LockDevice lockDevice) throws IOException
    {
        final LockConnection connection = SttLockConnector.getInstance()
                .open(lockDevice.getBluetoothDevice().getAddress(), false);
        try
        {
            new GetConfigurationCommand().execute(null, connection);
        }
        catch (IOException ex)
        {
            connection.close();
            throw ex;
        }

        return connection;
    }

    private LockDto.BatteryStatus getBatteryStatus(BaseCommand cmd)
    {
        // Defaults to OK. Critical wins over Low when both flags are set, in the same order as
        // BtLockCommunicator.getBatteryCode.
        LockDto.BatteryStatus batteryStatus = LockDto.BatteryStatus.OK;
        if (cmd.isBadBattery()) {
            batteryStatus = LockDto.BatteryStatus.Critical;
        } else if (cmd.islowBattery())  {
            batteryStatus = LockDto.BatteryStatus.Low;
        }

        return batteryStatus;
    }

    private String getCareLockName(int lockType)
    {
        // Unknown lock types, e.g. 0 or 5, fall back to the same name as type 1.
        String name = "CareLock Standard";
        switch (lockType) {
            case 1:
                name = "CareLock Standard";
                break;
            case 2:
                name = "CareLock Gate";
                break;
            case 3:
                name = "CareLock ASSA 2000";
                break;
            case 4:
                name = "CareLock 4k";
                break;
        }
        return name;
    }


}
