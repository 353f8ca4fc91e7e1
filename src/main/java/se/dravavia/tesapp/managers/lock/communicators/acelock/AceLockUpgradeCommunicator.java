/*
 * Upgrades an Ace lock's firmware in two Bluetooth phases. First, the recommended firmware is
 * loaded and Base64-decoded, and AceManager connects with a key built from the lock's key data.
 * Once connected, it reboots the lock into DFU mode. Next, AceUpgrade connects to the rebooted
 * lock: on TM2 devices this happens straight away, and on others a Timer schedules it 1000 ms
 * after the reboot disconnect. AceUpgrade then transfers the file and reports progress, completion
 * or failure. Each connection step is guarded by an 8000 ms TimeoutRunnable on the shared timeout
 * handler, cancelled when that step connects.
 */
package se.dravavia.tesapp.managers.lock.communicators.acelock;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import net.iharder.Base64;

import se.dravavia.android.acelock.AceKey;
import se.dravavia.android.acelock.AceManager;
import se.dravavia.android.acelock.AceManagerCallback;
import se.dravavia.android.acelock.AceUpgrade;
import se.dravavia.android.acelock.AceUpgradeCallback;
import se.dravavia.android.acelock.types.AceError;
import se.dravavia.android.acelock.types.AceUpgradeError;
import se.dravavia.android.network.utils.CryptoUtil;
import se.dravavia.tesapp.data.DataManager;
import se.dravavia.tesapp.data.models.FirmwareVersion;
import se.dravavia.tesapp.data.models.LockInfo;
import se.dravavia.tesapp.data.models.TBDN;
import se.dravavia.tesapp.managers.lock.LockActionFailCode;
import se.dravavia.tesapp.managers.lock.LockDevice;
import se.dravavia.tesapp.managers.lock.LockUpgradeCallback;
import se.dravavia.tesapp.managers.lock.communicators.LockUpgradeCommunicator;
import se.dravavia.tesapp.managers.login.Session;
import se.dravavia.tesapp.network.RestDataPoster;
import se.dravavia.tesapp.utils.MainThread;
import se.dravavia.tesapp.utils.Utility;

import timber.log.Timber;

public class AceLockUpgradeCommunicator extends LockUpgradeCommunicator {

    private final MainThread mMainThread;
    private BluetoothAdapter mBluetoothAdapter;
    /**
     * Time allowed for the first lock connection, and again for the upgrader's connection, before
     * TimeoutRunnable fires.
     */
    private static final int LOCK_CONNECTION_TIMEOUT_MS = 8000;
    /**
     * Delay in ms between the DFU-reboot disconnect and the upgrader connection on devices that
     * are not TM2.
     */
    private static final int CONNECT_AFTER_TIME_OUT = 1000;

    private Session mSession;
    private AceKey mKey;

    // Manager to connect to the lock.
    private AceManager mAceManager;
    // Upgrader for Ace locks
    private AceUpgrade mAceUpgrade;

    private LockDevice mLockDevice;
    private byte[] mFirmwareFile;
    /**
     * Set just before rebootDFU, so the disconnect the reboot causes counts as expected rather
     * than as a failure.
     */
    private boolean mDfuMode;
    /**
     * java.util.Timer runs its tasks on its own background thread, which is why the scheduled task
     * posts its connect to the main thread.
     */
    private Timer mTimer;

    /**
     * Marks the upgrade as finished or already failed. It stops a later upgrader disconnect from
     * reporting a second failure, and stops the timer task from reconnecting.
     */
    private boolean mUpgradeDone;

    @Inject
    public AceLockUpgradeCommunicator(Context context,
                                      DataManager dataManager,
                                      RestDataPoster restDataPoster,
                                      AceManager aceManager,
                                      MainThread mainThread,
                                      Session session,
                                      @Nullable BluetoothAdapter bluetoothAdapter) {
        super(dataManager, restDataPoster);

        mMainThread = mainThread;
        mSession = session;

        // One AceUpgrade and its callback are created per communicator and reused for every
        // upgrade.
        mAceUpgrade = new AceUpgrade(context, new AceUpgradeManagerCallback());
        mAceManager = aceManager;
        mTimer = new Timer();

        mBluetoothAdapter = bluetoothAdapter;
    }

    @Override
    public void performLockUpgradeAction(@NonNull LockInfo lock, LockUpgradeCallback lockUpgradeCallback, @NonNull LockDevice device) {
        super.performLockUpgradeAction(lock, lockUpgradeCallback, device);

        mLockDevice = device;
        // Reset for each run so that the previous run's result does not suppress this run's
        // callbacks.
        mUpgradeDone = false;
        try {
            // The firmware is loaded before any Bluetooth connection, so a missing or undecodable
            // file fails the upgrade with no traffic to the lock.
            mFirmwareFile = getFirmwareFile();
        } catch (Exception e) {
            Timber.e(e, " AceLockUpgradeCommunicator got Exception when getting firmware ");
            upgradeFailed(mLock.getDeviceAddress());
            return;
        }
        connectToLock(mLock.getTBDN(), device);

    }

    @Override
    public void closeConnection() {
        mAceManager.disconnect();
        mDfuMode = false;
    }

    /**
     * connect to the lock using BluetoothDevice and lock key.
     *
     * @param tbdn   the key data the lock key is created from
     * @param device the BluetoothDevice
     */
    private void connectToLock(TBDN tbdn, LockDevice device) {
        mKey = createAceKey(tbdn);
        if (mKey != null) {
            // The timeout is armed before connect and removed in BleCallbackManager.onConnected.
            mTimeoutHandler.postDelayed(new TimeoutRunnable(this), LOCK_CONNECTION_TIMEOUT_MS);
            mAceManager.setCallback(new BleCallbackManager());
            mAceManager.connect(device.getBluetoothDevice(), mKey);
        } else {
            upgradeFailed(mLock.getDeviceAddress());
        }
    }

    private AceKey createAceKey(TBDN tbdn) {
        AceKey aceKey;
        // A positive seconds-based validity start selects the seconds constructor. Otherwise the
        // plain validity values are used together with the session's time zone.
        if (tbdn.getValidFromSeconds() > 0) {
            aceKey = new AceKey(tbdn.getValidFromSeconds(),
                    tbdn.getValidUntilSeconds(),
                    CryptoUtil.decodeTbdnKeyAs16ByteArray(tbdn.getKey()),
                    (tbdn.getAddress()));
        } else {
            aceKey = new AceKey(tbdn.getValidFrom(),
                    tbdn.getValidUntil(),
                    CryptoUtil.decodeTbdnKeyAs16ByteArray(tbdn.getKey()),
                    (tbdn.getAddress()),
                    mSession.getTimeZone());
        }
        return aceKey;
    }

    private byte[] getFirmwareFile() throws IOException {
        FirmwareVersion version = mDataManager.getFirmwareVersion(mLock.getRecommendedFirmwareVersion());
        // The Base64 decode can throw IOException, which reaches performLockUpgradeAction and
        // fails the upgrade there.
        return Base64.decode(version.getData());
    }

    private class BleCallbackManager extends AceManagerCallback {

        @Override
        public void onConnected() {
            mLockUpgradeCallback.onConnected();
            mTimeoutHandler.removeCallbacksAndMessages(null);
            // The flag is set before rebooting so that onDisconnected takes the DFU path.
            mDfuMode = true;
            mAceManager.rebootDFU();

            // On TM2 the upgrader connects right after the DFU reboot
            // instead of waiting for the disconnect.
            if (mLockDevice.isTm2()) {
                mTimeoutHandler.removeCallbacksAndMessages(null);
                mTimeoutHandler.postDelayed(new TimeoutRunnable(AceLockUpgradeCommunicator.this), LOCK_CONNECTION_TIMEOUT_MS);
                mMainThread.post(() -> {
                    // Need to insert colons into the device address
                    mAceUpgrade.connect(mBluetoothAdapter.getRemoteDevice(Utility.insertColons(mLock.getDeviceAddress())));
                });
            }
        }

        @Override
        public void onConnectionFailed(AceError error) {
            LockActionFailCode failCode = LockActionFailCode.UNKNOWN;
            // Only the two authentication errors get specific codes. The code is only logged,
            // because upgradeFailed receives just the key's address.
            switch (error) {
                case AUTH_EXPIRED_KEY:
                    failCode = LockActionFailCode.EXPIRED_KEYS;
                    break;

                case AUTH_INVALID_KEY:
                    failCode = LockActionFailCode.INVALID_KEYS;
                    break;
            }
            upgradeFailed(mKey.getAddress());
            Timber.w("AceFirmwareUpgrade authentication error %s", failCode);
        }

        @Override
        public void onDisconnected(int status) {
            // In DFU mode, devices that are not TM2 schedule the upgrader connection after the
            // reboot disconnect, while TM2 devices are already connecting. A disconnect outside
            // DFU mode fails the upgrade.
            if (mDfuMode) {
                if (!mLockDevice.isTm2())
                    mTimer.schedule(new AceUpgradeConnectTimerTask(), CONNECT_AFTER_TIME_OUT);
            } else {
                mAceManager.disconnect();
                upgradeFailed(mKey.getAddress());
            }
        }
    }

    private class AceUpgradeManagerCallback implements AceUpgradeCallback {
        @Override
        public void onConnected() {
            // The connection timeout is cancelled before the transfer starts, so a long transfer
            // does not trip it.
            mTimeoutHandler.removeCallbacksAndMessages(null);
            mAceUpgrade.performUpgrade(mFirmwareFile);
        }

        @Override
        public void onDisconnected() {
            // Only the first disconnect before completion reports failure. Setting the flag keeps
            // later disconnects quiet.
            if (!mUpgradeDone) {
                mAceManager.disconnect();
                upgradeFailed(mKey.getAddress());
                mUpgradeDone = true;
            }
        }

        @Override
        public void onTransferProgress(double progress) {
            // The fraction is scaled to a whole percent, truncating: 0.456 becomes 45.
            sendProgress((int) (progress * 100));
        }

        @Override
        public void onUpgradeComplete() {
            lockUpgradeCompleted(mKey.getAddress(), true);
            // Set after reporting success, so the disconnect that follows completion is not
            // treated as a failure.
            mUpgradeDone = true;
        }

        @Override
        public void onUpgradeFailed(AceUpgradeError error) {
            upgradeFailed(mKey.getAddress());
            Timber.w("AceLockUpgradeCommunicator onUpgradeFailed %s", error);
        }
    }

    /**
     * Runs on the Timer thread after the DFU reboot. It re-arms the connection timeout and posts
     * the upgrader connection to the main thread.
     */
    private class AceUpgradeConnectTimerTask extends TimerTask {
        @Override
        public void run() {
            // Skipped if the upgrade already finished or failed during the delay.
            if (!mUpgradeDone) {
                mTimeoutHandler.removeCallbacksAndMessages(null);
                mTimeoutHandler.postDelayed(new TimeoutRunnable(AceLockUpgradeCommunicator.this), LOCK_CONNECTION_TIMEOUT_MS);
                mMainThread.post(() -> mAceUpgrade.connect(mLockDevice.getBluetoothDevice()));
            }
        }
    }
}
