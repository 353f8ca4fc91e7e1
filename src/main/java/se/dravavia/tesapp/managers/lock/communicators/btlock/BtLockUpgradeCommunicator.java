/*
 * Runs a firmware upgrade on a Bluetooth lock on a background thread. performLockUpgradeAction
 * builds a BtKey from the lock's TBDN and the device address, then loads the recommended firmware
 * and its signature through the DataManager. If both are present, it starts UpgradeThread, which
 * opens a connection, runs a login command and then the upgrade command, and converts permille
 * progress to percent. Success or failure is reported through the base class. closeConnection can
 * be called from another thread to drop pending timeouts, interrupt the worker and close the
 * shared connection.
 */
package se.dravavia.tesapp.managers.lock.communicators.btlock;

import android.support.annotation.NonNull;

import java.io.IOException;

import javax.inject.Inject;

import se.dravavia.tesapp.data.DataManager;
import se.dravavia.tesapp.data.models.FirmwareSignature;
import se.dravavia.tesapp.data.models.FirmwareVersion;
import se.dravavia.tesapp.data.models.LockInfo;
import se.dravavia.tesapp.data.models.TBDN;
import se.dravavia.tesapp.managers.bt.BtKey;
import se.dravavia.tesapp.managers.bt.BtLockFirmwareReader;
import se.dravavia.tesapp.managers.bt.SttLockConnector;
import se.dravavia.tesapp.managers.bt.commonlock.BtFirmwareVersion;
import se.dravavia.tesapp.managers.bt.commonlock.Firmware;
import se.dravavia.tesapp.managers.bt.commonlock.LockConnection;
import se.dravavia.tesapp.managers.bt.commonlock.LockException;
import se.dravavia.tesapp.managers.bt.lock.ProgressObserver;
import se.dravavia.tesapp.managers.bt.lock.commands.LoginCommand;
import se.dravavia.tesapp.managers.bt.lock.commands.UpgradeFirmwareCommand;
import se.dravavia.tesapp.managers.lock.LockActionFailCode;
import se.dravavia.tesapp.managers.lock.LockDevice;
import se.dravavia.tesapp.managers.lock.LockUpgradeCallback;
import se.dravavia.tesapp.managers.lock.communicators.LockUpgradeCommunicator;
import se.dravavia.tesapp.managers.lock.configuration.BtLoginCommandCallback;
import se.dravavia.tesapp.managers.login.Session;
import se.dravavia.tesapp.network.RestDataDownloader;
import se.dravavia.tesapp.network.RestDataPoster;

import timber.log.Timber;

/**
 * LockUpgradeCommunicator that handles the bluetooth lock
 */
public class BtLockUpgradeCommunicator extends LockUpgradeCommunicator {

    /**
     * Set by the worker thread and closed both by that thread and by closeConnection, so it is
     * shared across threads.
     */
    private LockConnection mLockConnection;
    private Firmware mFirmware;
    private BtKey mKey;
    private Thread mThread;
    private RestDataDownloader mRestDataDownloader;
    private Session mSession;
    private static final int RESET_AFTER_TIME = 3000;

    @Inject
    public BtLockUpgradeCommunicator(DataManager dataManager, RestDataPoster restDataPoster, RestDataDownloader restDataDownloader, Session session) {
        super(dataManager, restDataPoster);
        mRestDataDownloader = restDataDownloader;
        mSession = session;
    }

    @Override
    public void performLockUpgradeAction(@NonNull LockInfo lock, LockUpgradeCallback lockUpgradeCallback, @NonNull LockDevice device) {
        // Runs first because the steps below read inherited fields: createFirmware uses mLock and
        // the worker uses mLockUpgradeCallback.
        super.performLockUpgradeAction(lock, lockUpgradeCallback, device);

        TBDN tbdn = lock.getTBDN();
        mKey = createBtKey(device.getBluetoothDevice().getAddress(), tbdn);

        // An IOException while reading firmware data ends the action here with upgradeFailed, so
        // no thread is started.
        try {
            mFirmware = createFirmware();
        } catch (IOException e) {
            timber.log.Timber.e(e, " BtLockUpgradeCommunicator got IOException when creating firmware ");
            upgradeFailed(lock.getDeviceAddress());
            return;
        }

        // The worker starts only when both the key and the firmware are present; otherwise failure
        // is reported at once on the calling thread.
        if (mKey == null || mFirmware == null)
            upgradeFailed(lock.getDeviceAddress());
        else
            performLockUpgrade();
    }

    @Override
    public void closeConnection() {
        // A null token removes every pending callback and message on the timeout handler, not just
        // one.
        mTimeoutHandler.removeCallbacksAndMessages(null);

        // The interrupt asks the worker to stop. The connection is then closed on the caller's
        // thread, separately from the worker's own finally block.
        if (mThread != null)
            mThread.interrupt();

        if (mLockConnection != null)
            mLockConnection.close();
    }

    private BtKey createBtKey(String address, TBDN tbdn) {
        // The key bundles the TBDN validity window and key value with the Bluetooth address the
        // worker later connects to.
        return new BtKey(tbdn.getValidFrom(), tbdn.getValidUntil(), tbdn.getKey(), address);
    }

    /**
     * Perform the actual firmware upgrade
     */
    private void performLockUpgrade() {
        mThread = new UpgradeThread();
        mThread.start();
    }

    /**
     * Create a {@link Firmware} object from the recommended firmware in the {@link LockInfo}
     */
    private Firmware createFirmware() throws IOException {
        // The version is the lock's recommended one, while the signature is looked up by device
        // address. parse turns the version string into the form BtLockFirmwareReader takes.
        FirmwareVersion version = mDataManager.getFirmwareVersion(mLock.getRecommendedFirmwareVersion());
        FirmwareSignature signature = mDataManager.getFirmwareSignature(mLock.getDeviceAddress());
        BtFirmwareVersion btFirmwareVerion = BtFirmwareVersion.parse(version.getVersion());
        BtLockFirmwareReader reader = new BtLockFirmwareReader(btFirmwareVerion, signature.getSignature(), version.getData(), version.getChecksum());

        return reader.firmware();
    }

    private class UpgradeThread extends Thread {
        @Override
        public void run() {
            try {
                mLockConnection = SttLockConnector.getInstance().open(mKey.getAddress(), false);
                mLockUpgradeCallback.onConnected();

                LoginCommand loginCmd = new LoginCommand(mKey, false, null, mRestDataDownloader, new LoginCommandCallback());

                // The upgrade command also holds the login command, and login is executed before
                // the upgrade on the same key and connection.
                UpgradeFirmwareCommand upgradeCmd = new UpgradeFirmwareCommand(mFirmware, loginCmd);
                upgradeCmd.setProgressObserver(new UpgradeProgressObserver());

                loginCmd.execute(mKey, mLockConnection);
                upgradeCmd.execute(mKey, mLockConnection);

                // Reached only when both commands return without throwing; the reported address is
                // the one stored in the key.
                lockUpgradeCompleted(mKey.getAddress(), true);
            } catch (LockException e) {
                Timber.w(e, "BT got LockException when performing lock upgrade operation.");
                LockActionFailCode failCode = LockActionFailCode.UNKNOWN;

                // Only codes 120, 71 and 135 are mapped, and any other code stays UNKNOWN. The
                // chosen code is only logged; upgradeFailed receives just the address.
                switch (e.getCode()) {
                    case 120:
                        failCode = LockActionFailCode.CONNECTION_FAILED;
                        break;
                    case 71:
                        failCode = LockActionFailCode.INVALID_KEYS;
                        break;
                    case 135:
                        failCode = LockActionFailCode.TIMED_OUT;
                }

                Timber.w("BT got authentication error with fail code %s", failCode);
                upgradeFailed(mKey.getAddress());
            } catch (IOException e) {
                Timber.w(e, "BT got IOException when performing lock upgrade operation.");
                upgradeFailed(mKey.getAddress());
            } catch (Exception e) {
                Timber.w(e, "BT got Exception when performing lock upgrade operation.");
                upgradeFailed(mKey.getAddress());
            } finally {
                // Runs on every path, including success, so the connection is closed whenever the
                // thread finishes.
                if(mLockConnection != null)
                    mLockConnection.close();
            }
        }
    }

    private class UpgradeProgressObserver implements ProgressObserver {
        @Override
        public void onProgressChanged(int progressInPermille) {
            // Integer division truncates, so 999 permille reports 99 and 1000 reports 100.
            sendProgress(progressInPermille / 10);
        }
    }

    private class LoginCommandCallback implements BtLoginCommandCallback {

        @Override
        public void onSuccess() {

        }

        @Override
        public void onFail(LockActionFailCode reason) {

        }

        @Override
        public void onTBDNReceived(TBDN tbdn) {

        }

        @Override
        public void onIgnoreResult() {

        }
    }
}
