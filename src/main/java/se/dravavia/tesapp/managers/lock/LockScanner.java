/*
 * Finds nearby locks by driving two scanners from a shared Timer: AceScanner for BLE locks and
 * BtScanner for classic Bluetooth. Both scanners feed their results through onDeviceFound onto the
 * main thread. Three modes share mScanTimerTask and the callback fields. A normal scan alternates
 * the scanners every SCAN_PERIOD and keeps mLocksInRange for a LockScannerCallback. An admin scan
 * runs BLE and then classic Bluetooth once and reports to a LockScannerAdminCallback, while
 * scanLock waits up to SEARCH_PERIOD for one ACE address. A second task prunes timed-out devices
 * once a second, and stopScan clears the callbacks and admin flags so the next start begins fresh.
 */
package se.dravavia.tesapp.managers.lock;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Handler;
import android.support.annotation.Nullable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import se.dravavia.android.acelock.AceScanner;
import se.dravavia.android.acelock.AceScannerCallback;
import se.dravavia.android.acelock.types.AceState;
import se.dravavia.tesapp.data.DataManager;
import se.dravavia.tesapp.data.models.LockInfo;
import se.dravavia.tesapp.di.activity.ActivityScope;
import se.dravavia.tesapp.managers.bt.BtScanner;
import se.dravavia.tesapp.managers.bt.BtScannerCallback;
import se.dravavia.tesapp.utils.BluetoothChecker;
import se.dravavia.tesapp.utils.Utility;

@ActivityScope
public final class LockScanner {

    /**
     * In an admin scan, classic Bluetooth runs this long after the first SCAN_PERIOD of BLE, so
     * the whole admin scan ends about 4000 + 8000 = 12000 ms after it starts.
     */
    private static final int SCAN_PERIOD_BT_ADMIN = 8000;
    /**
     * How long scanLock waits for its address before reporting lockFound(false, null, null).
     */
    private static final int SEARCH_PERIOD = 8000;
    /**
     * Slot length in the normal scan (BLE 0–4000 ms, classic 4000–8000 ms, BLE again, and so on);
     * it is also the length of the BLE phase of an admin scan.
     */
    private static final int SCAN_PERIOD = 4000;

    /**
     * Set when any admin device is accepted during an admin scan; stopScan reports notInAdminMode
     * only while it is false.
     */
    private boolean mAdminLockFound;
    /**
     * Chooses which scanner the next scan-task run switches to: false starts the ACE scanner, true
     * starts the classic one.
     */
    private boolean mScanAlternate;
    /**
     * Locks seen in range during a normal scan; edited on the main thread under its own monitor
     * and pruned by the out-of-range task.
     */
    private final List<LockInfo> mLocksInRange;
    private DataManager mDataManager;
    private Timer mTimer;
    private LockScannerCallback mLockScannerCallback;
    /**
     * When non-null, only locks contained in it are reported; startScan(callback) leaves the
     * current value in place.
     */
    private List<LockInfo> mFilter;
    private BluetoothAdapter mBluetoothAdapter;
    private Handler mUiThreadHandler;
    /**
     * Keyed by device address with colons removed, as produced in onDeviceFound; locked on its own
     * monitor from both the Timer and main threads.
     */
    private final Map<String, LockDevice> mScannedDevices;
    private TimerTask mLockTimerTask;
    private AceScanner mAceScanner;
    private BtScanner mBtScanner;
    /**
     * Set once an admin scan switches to classic Bluetooth, so late BLE results are dropped until
     * stopScan.
     */
    private boolean mIgnoreBleLock;
    /**
     * Shared by the normal alternation task, the admin phase tasks and the scanLock timeout;
     * starting any of them cancels whichever one is held here.
     */
    private TimerTask mScanTimerTask;
    /**
     * Non-null only while an admin scan runs; its presence selects the admin branches in
     * onDeviceFound.
     */
    private LockScannerAdminCallback mScanningForAdmin;
    /**
     * Admin devices collected when a hit should not end the scan; stopScan delivers them through
     * multipleLockDevicesFound.
     */
    private List<LockDevice> mFoundLockDevices;
    private LockSearchCallback mLockSearchCallback;
    private String mSearchAddress;
    private BluetoothChecker mBluetoothChecker;

    @Inject
    public LockScanner(Context context, @Nullable BluetoothAdapter bluetoothAdapter,
                       DataManager dataManager, BluetoothChecker bluetoothChecker) {
        this.mDataManager = dataManager;
        this.mBluetoothAdapter = bluetoothAdapter;
        this.mBluetoothChecker = bluetoothChecker;
        mTimer = new Timer();
        // Scanner results and timer work are posted here, so list updates and LockScannerCallback
        // run on the main thread.
        mUiThreadHandler = new Handler(context.getMainLooper());
        mScannedDevices = new HashMap<>();
        mLocksInRange = new ArrayList<>();
        // Both scanners report through the inner callback managers, which forward into
        // onDeviceFound.
        mAceScanner = new AceScanner(new AceScannerCallbackManager(), bluetoothAdapter);
        mBtScanner = new BtScanner(context, new BtScannerCallbackManager(), bluetoothAdapter);
    }

    /**
     * A non-null lock becomes a one-element filter, so a BT or GEARLOCK admin hit on that lock
     * ends the scan at once instead of being collected.
     */
    public void startScanForAdmin(LockScannerAdminCallback lockCallback, @Nullable LockInfo lock) {
        if(lock != null) {
            mFilter = new LinkedList<>();
            mFilter.add(lock);
        } else {
            mFilter = null;
        }
        mFoundLockDevices = null;
        mScanningForAdmin = lockCallback;
        // Must follow the assignment above: startScan branches to startAdminScan only when
        // mScanningForAdmin is set, and the null callback leaves results to the admin path.
        startScan(null);
    }

    /**
     * Replaces the filter, so passing null reports every stored lock that has a TBDN.
     */
    public void startScan(LockScannerCallback lockCallback, @Nullable List<LockInfo> filter) {
        this.mFilter = filter;
        startScan(lockCallback);
    }

    /**
     * Does nothing when Bluetooth cannot be used, so the callback then never fires. Only the ACE
     * scanner runs, and a match in AceScannerCallbackManager reports success and clears
     * mLockSearchCallback.
     */
    public void scanLock(final LockSearchCallback lockSearchCallback, final String btAddress) {
        if(mBluetoothChecker.canUseBluetooth()) {
            mLockSearchCallback = lockSearchCallback;
            this.mSearchAddress = btAddress;
            mAceScanner.startScan();

            // The timeout shares mScanTimerTask, so this cancels any running normal or admin scan
            // task.
            stopScanTimer();
            mScanTimerTask = new TimerTask() {
                @Override
                public void run() {
                    // Null here means the address was already found or the search was replaced, so
                    // no timeout is reported.
                    if(mLockSearchCallback != null) {
                        mLockSearchCallback.lockFound(false, null, null);
                        mAceScanner.stopScan();
                        mLockSearchCallback = null;
                    }
                }
            };
            mTimer.schedule(mScanTimerTask, SEARCH_PERIOD);
        }
    }

    /**
     * Clearing mLockSearchCallback first abandons a pending scanLock, and the scan-task start
     * below cancels its timeout. Like scanLock, nothing starts when Bluetooth is unavailable.
     */
    public void startScan(LockScannerCallback lockCallback) {
        mLockSearchCallback = null;
        if(mBluetoothChecker.canUseBluetooth()) {
            mScanAlternate = false;
            this.mLockScannerCallback = lockCallback;
            // Devices and in-range locks from an earlier scan are forgotten.
            mScannedDevices.clear();
            mLocksInRange.clear();
            if(mScanningForAdmin != null) {
                startAdminScan();
            } else {
                startScanTimer();
            }
            startLockOutOfRangeTimer();
        }
    }

    /**
     * Besides external callers, this also runs from BtScanTimerTask on the Timer thread, after a
     * stopping admin hit, and when onDeviceFound finds no listener, so admin callbacks may fire
     * off the main thread.
     */
    public void stopScan() {
        mAceScanner.stopScan();
        mBtScanner.stopScan();
        stopLockOutOfRangeTimer();
        stopScanTimer();
        mLockScannerCallback = null;
        mLockSearchCallback = null;
        if(mScanningForAdmin != null) {
            // Collected devices are delivered even when a lockDeviceFound was sent just before
            // this call.
            if(mFoundLockDevices != null) {
                mScanningForAdmin.multipleLockDevicesFound(mFoundLockDevices);
            }
            // mAdminLockFound is reset below, so each admin scan reports notInAdminMode on its
            // own result.
            if(!mAdminLockFound) {
                mScanningForAdmin.notInAdminMode();
            }
        }
        mScanningForAdmin = null;
        mScanAlternate = false;
        mIgnoreBleLock = false;
        mFoundLockDevices = null;
        mAdminLockFound = false;
    }

    /**
     * Every second, on the Timer thread, drops timed-out devices from mScannedDevices. It then
     * removes, on the main thread, in-range locks that are invalid or whose address is gone, and
     * notifies the listener on every tick.
     */
    private void startLockOutOfRangeTimer() {
        stopLockOutOfRangeTimer();
        mLockTimerTask = new TimerTask() {
            @Override
            public void run() {
                // Survivors are copied out and written back, so the map is not modified while it
                // is being iterated.
                Map<String, LockDevice> devicesNotTimedOut = new HashMap<>();
                synchronized (mScannedDevices){
                    for (Map.Entry<String, LockDevice> entry : mScannedDevices.entrySet())
                    {
                        if(!entry.getValue().hasTimedOut()) {
                            devicesNotTimedOut.put(entry.getKey(), entry.getValue());
                        }
                    }
                    mScannedDevices.clear();
                    mScannedDevices.putAll(devicesNotTimedOut);
                }
                // The in-range list is edited only on the main thread, like the additions in
                // onDeviceFound.
                mUiThreadHandler.post(() ->{
                    synchronized (mLocksInRange) {
                        Iterator<LockInfo> iterator = mLocksInRange.iterator();
                        while (iterator.hasNext()) {
                            LockInfo lockInfo = iterator.next();
                            if(!lockInfo.isValid() || !mScannedDevices.containsKey(lockInfo.getDeviceAddress())) {
                                iterator.remove();
                            }
                        }
                    }
                    if(mLockScannerCallback != null) {
                        mLockScannerCallback.onDeviceListChanged();
                    }
                });
            }
        };
        mTimer.scheduleAtFixedRate(mLockTimerTask, 1000, 1000);
    }

    private void stopLockOutOfRangeTimer() {
        if(mLockTimerTask != null) {
            mLockTimerTask.cancel();
            mLockTimerTask = null;
        }
    }

    /**
     * The first run is immediate with mScanAlternate false, so the ACE scanner runs first; each
     * later run, every 4000 ms, flips to the other scanner.
     */
    private void startScanTimer() {
        stopScanTimer();

        mScanTimerTask = new TimerTask() {
            @Override
            public void run() {

                if (mScanAlternate) {
                    mAceScanner.stopScan();
                    mBtScanner.startScan();
                } else {
                    mBtScanner.stopScan();
                    mAceScanner.startScan();
                }

                mScanAlternate = !mScanAlternate;
            }
        };
        mTimer.scheduleAtFixedRate(mScanTimerTask, 0, SCAN_PERIOD);
    }


    /**
     * Runs once, not periodically. ACE starts now and mScanAlternate flips to true, so the task
     * fired after SCAN_PERIOD switches to classic Bluetooth and arms BtScanTimerTask, which ends
     * the scan.
     */
    private void startAdminScan() {
        stopScanTimer();

        mScanTimerTask = new TimerTask() {
            @Override
            public void run() {
                if (mScanAlternate) {
                    mIgnoreBleLock = true;
                    mAceScanner.stopScan();
                    mBtScanner.startScan();

                    // This one-shot task is held in mScanTimerTask, so stopScanTimer can
                    // cancel it.
                    mScanTimerTask = new BtScanTimerTask();
                    mTimer.schedule(mScanTimerTask, SCAN_PERIOD_BT_ADMIN);
                }
            }
        };
        mTimer.schedule(mScanTimerTask, SCAN_PERIOD);
        mBtScanner.stopScan();
        mAceScanner.startScan();
        mScanAlternate = !mScanAlternate;
    }

    /**
     * Ends an admin scan after its classic-Bluetooth phase; stopScan then reports the collected
     * devices or notInAdminMode.
     */
    private class BtScanTimerTask extends TimerTask {

        @Override
        public void run() {
            stopScan();
        }
    }

    private void stopScanTimer() {
        if(mScanTimerTask != null) {
            mScanTimerTask.cancel();
            mScanTimerTask = null;
        }
    }

    /**
     * Returns the live list, not a copy; it changes on the main thread under its own monitor.
     */
    public List<LockInfo> getLocksInRange() {
        return mLocksInRange;
    }

    @Nullable
    public LockDevice getLockDevice(LockInfo lockInfo) {
        synchronized (mScannedDevices) {
            return mScannedDevices.get(lockInfo.getDeviceAddress());
        }
    }

    @Nullable
    public LockDevice getLockDevice(String btAddress) {
        synchronized (mScannedDevices) {
            return mScannedDevices.get(btAddress);
        }
    }

    /**
     * The adapter lookup uses the address with colons inserted by Utility.insertColons, while the
     * LockDevice keeps btAddress as given; the device is not added to mScannedDevices.
     */
    public LockDevice createLockDevice(LockInfo lockInfo, String btAddress) {
        return new LockDevice(mBluetoothAdapter.getRemoteDevice(Utility.insertColons(btAddress)), lockInfo.getDeviceType(), btAddress);
    }

    /**
     * Common entry for both scanners. On the main thread, the address is stripped of colons and
     * matched to a stored LockInfo, and a stored type that differs from the reported one clears
     * admin. Known locks with a TBDN go to the in-range list or, in an admin scan, to
     * onDeviceFoundAdminScan; other devices count only as admin hits.
     */
    private void onDeviceFound(BluetoothDevice bluetoothDevice, int rssi, boolean admin, LockDevice.DeviceType deviceType, String btAddress, int uniqueId, boolean insideLockNotPaired) {
        mUiThreadHandler.post(() -> {
            boolean isAdmin = admin;
            LockDevice.DeviceType detectedDeviceType = deviceType;

            // With no listener left, the result is discarded and scanning stops.
            if (mLockScannerCallback != null || mScanningForAdmin != null) {
                String deviceAddress = btAddress.replace(":", "");
                LockInfo lockInfo = null;

                if(mDataManager.isUsable()) {
                    lockInfo = mDataManager.getLock(deviceAddress);
                }

                if(lockInfo != null) {
                    detectedDeviceType = getDeviceType(lockInfo.getDeviceType());
                    // Example: a classic scan reports a BT admin hit for an address stored with
                    // type 7, which maps to ACE, so the hit is not treated as admin.
                    if(deviceType != detectedDeviceType) {
                        isAdmin = false;
                    }
                }

                if (lockInfo != null && lockInfo.getTBDN() != null) {
                    if (mFilter != null && !mFilter.contains(lockInfo)) {
                        return;
                    } else if(mScanningForAdmin != null && (detectedDeviceType == LockDevice.DeviceType.BT || detectedDeviceType == LockDevice.DeviceType.GEARLOCK)) {
                        onDeviceFoundAdminScan(deviceAddress, bluetoothDevice, rssi, isAdmin, detectedDeviceType, mFilter != null && mFilter.contains(lockInfo), uniqueId, insideLockNotPaired);
                    } else if(mScanningForAdmin != null) {
                        onDeviceFoundAdminScan(deviceAddress, bluetoothDevice, rssi, isAdmin, detectedDeviceType, true, uniqueId, insideLockNotPaired);
                    } else {
                        // mLockScannerCallback is non-null here because the outer check passed
                        // while no admin scan was running.
                        onDeviceFound(lockInfo, deviceAddress, bluetoothDevice, rssi, isAdmin, detectedDeviceType, uniqueId, insideLockNotPaired);
                    }
                } else if (mScanningForAdmin != null && isAdmin) {
                    // lockInfo may be null here, so with a filter set an unknown device passes
                    // only if the filter holds null, which a filter from startScanForAdmin does
                    // not.
                    if (mFilter != null && !mFilter.contains(lockInfo)) {
                        return;
                    }

                    // ACE admin hits stop the scan; other types are collected.
                    if (detectedDeviceType == LockDevice.DeviceType.ACE) {
                        onDeviceFoundAdminScan(deviceAddress, bluetoothDevice, rssi, true, detectedDeviceType, true, uniqueId, insideLockNotPaired);
                    } else {
                        onDeviceFoundAdminScan(deviceAddress, bluetoothDevice, rssi, true, detectedDeviceType, false, uniqueId, insideLockNotPaired);
                    }
                }
            } else {
                stopScan();
            }
        });
    }

    // Maps the stored numeric lock type to a device type: below 5 is BT, up to 10 is ACE, above is GEARLOCK.
    private LockDevice.DeviceType getDeviceType(int deviceType) {
        return deviceType < 5 ? LockDevice.DeviceType.BT
                : deviceType <= 10 ? LockDevice.DeviceType.ACE : LockDevice.DeviceType.GEARLOCK;
    }

    /**
     * Ignores non-admin hits. A stopping hit is reported alone and ends the scan, which also
     * delivers any devices collected before it.
     */
    private void onDeviceFoundAdminScan(String deviceAddress, BluetoothDevice bluetoothDevice, int rssi, boolean admin, LockDevice.DeviceType deviceType, boolean stopScan, int uniqueId, boolean insideLockNotPaired) {
        if (admin) {
            mAdminLockFound = true;
            if(stopScan) {
                mScanningForAdmin.lockDeviceFound(new LockDevice(bluetoothDevice, deviceType, deviceAddress, uniqueId, insideLockNotPaired));
                stopScan();
            } else {
                addLockDevices(new LockDevice(bluetoothDevice, deviceType, deviceAddress, uniqueId, insideLockNotPaired));
            }
        }
    }

    /**
     * The list is created on first use, and duplicates (found with contains, so by LockDevice
     * equality) are skipped.
     */
    private void addLockDevices(LockDevice lockDevice) {
        if(mFoundLockDevices == null) {
            mFoundLockDevices = new LinkedList<>();
        }

        if(!mFoundLockDevices.contains(lockDevice)) {
            mFoundLockDevices.add(lockDevice);
        }
    }

    /**
     * Runs on the main thread. The LockDevice is created once per address and then kept; its
     * isInRange(rssi) decides whether the lock joins or leaves mLocksInRange, and the listener
     * hears only about actual changes.
     */
    private void onDeviceFound(LockInfo lockInfo, String deviceAddress, BluetoothDevice bluetoothDevice, int rssi, boolean admin, LockDevice.DeviceType deviceType, int uniqueId, boolean insideLockNotPaired) {
        LockDevice lockDevice = mScannedDevices.get(deviceAddress);
        if (lockDevice == null) {
            lockDevice = new LockDevice(bluetoothDevice, deviceType, deviceAddress, uniqueId, insideLockNotPaired);
            synchronized (mScannedDevices) {
                mScannedDevices.put(deviceAddress, lockDevice);
            }
        }

        synchronized (mLocksInRange) {
            if (lockDevice.isInRange(rssi)) {
                if (!mLocksInRange.contains(lockInfo)) {
                    mLocksInRange.add(lockInfo);
                    mLockScannerCallback.onDeviceListChanged();
                }
            } else {
                if (mLocksInRange.remove(lockInfo)) {
                    mLockScannerCallback.onDeviceListChanged();
                }
            }
        }
    }

    /**
     * Classic results count as admin whenever an admin scan is active; they carry a unique id of
     * -1 and insideLockNotPaired false.
     */
    private class BtScannerCallbackManager implements BtScannerCallback {

        @Override
        public void onDeviceFound(final BluetoothDevice bluetoothDevice, final int rssi, LockDevice.DeviceType deviceType) {
            if (mScanningForAdmin != null) {
                LockScanner.this.onDeviceFound(bluetoothDevice, rssi, true, deviceType, bluetoothDevice.getAddress(), -1, false);
            } else {
                LockScanner.this.onDeviceFound(bluetoothDevice, rssi, false, deviceType, bluetoothDevice.getAddress(), -1, false);
            }
        }
    }

    /**
     * In scanLock mode, results are only compared with mSearchAddress and never forwarded.
     * Otherwise ACE results are forwarded with admin taken from AceState.ADMIN, unless
     * mIgnoreBleLock is set.
     */
    private class AceScannerCallbackManager implements AceScannerCallback {

        @Override
        public void onDeviceFound(BluetoothDevice device, AceState status, int rssi, String btAddr, boolean insideLockNotPaired, int deviceUniqueId) {
            if(mLockSearchCallback != null) {
                String deviceAddress = btAddr.replace(":", "");
                if(deviceAddress.equals(mSearchAddress)) {
                    LockDevice lockDevice = new LockDevice(device, LockDevice.DeviceType.ACE, deviceAddress, deviceUniqueId, insideLockNotPaired);
                    // The reported address is taken from the device and stripped of colons, rather
                    // than taken from btAddr.
                    mLockSearchCallback.lockFound(true, device.getAddress().replace(":", ""), lockDevice);
                    mAceScanner.stopScan();
                    mLockSearchCallback = null;
                }
            } else if(!mIgnoreBleLock) {
                LockScanner.this.onDeviceFound(device, rssi, status == AceState.ADMIN, LockDevice.DeviceType.ACE, btAddr, deviceUniqueId, insideLockNotPaired);
            }
        }
    }

    /**
     * Called on the main thread whenever getLocksInRange may have changed.
     */
    public interface LockScannerCallback {
        void onDeviceListChanged();
    }

    /**
     * Receives the result of an admin scan.
     */
    public interface LockScannerAdminCallback {
        void lockDeviceFound(LockDevice lockDevice);
        void notInAdminMode();
        void multipleLockDevicesFound(List<LockDevice> foundLockDevices);
    }

    /**
     * On success the address and device are set; on timeout both are null, and the report runs on
     * the Timer thread.
     */
    public interface LockSearchCallback {
        void lockFound(boolean success, String address, LockDevice lockDevice);
    }
}
