/*
 * Runs a BLE scan and keeps a list of beacons seen, merging repeat sightings by address and lost
 * flag. Three runnables repost themselves every second on Handlers tied to the constructing
 * thread's looper. One reports newly found beacons, one marks beacons lost after 5 s and drops
 * them after 60 s, and one reports beacons seen within 3 s. startScan stops any running scan and
 * callbacks before starting both again. stopScan stops both.
 */
package se.dravavia.tesapp.managers.btle;

import android.annotation.TargetApi;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import timber.log.Timber;

public class BeaconScanManager {

    /**
     * While true, both startScan and stopScan pick the old LeScanCallback path on every Android
     * version.
     */
    public static final boolean FORCE_OLD_BT_API = true;

    /**
     * The interval in milliseconds of how often the callback methods are invoked.
     */
    public static final long CALLBACK_INTERVAL_MILLIS = 1000;
    
    /**
     * How long a beacon can be gone before we should remove it from the scanned list.
     */
    public static final long REMOVE_OLD_MILLIS = 60000;

    /**
     * Properties related to in range and lost.
     */
    public static final long IN_RANGE_MILLIS = 3000;
    /**
     * Lost must exceed in-range, so a beacon leaves the in-range list for 2 s before it is
     * reported lost.
     */
    public static final long LOST_MILLIS = 5000;

    /**
     * List of beacons found during the scan, removed when not seen for longer than REMOVE_OLD_MILLIS.
     */
    private List<Beacon> mScannedBeacons = new ArrayList<>();

    /**
     * List collecting new beacons found during the scan, cleared on every appear callback.
     */
    private List<Beacon> mNewBeacons = new ArrayList<>();


    public interface BeaconManagerDynamicListener {
        void onFoundBeacons(List<Beacon> newBeacons);
        void onLostBeacons(List<Beacon> lostBeacons);
    }

    public interface BeaconManagerListener {
        void onInRangeBeacons(List<Beacon> inRangeBeacons);
    }

    /**
     * A no-argument Handler binds to the looper of the thread that creates this object, so that
     * thread needs a looper.
     */
    Handler mAppearHandler = new Handler();
    Runnable mAppearRunnable = new Runnable() {
        @Override
        public void run() {
            // The live list is passed and then cleared right after, so a listener that keeps it
            // must copy it.
            if (mBeaconManagerDynamicListener != null) {
                if (mNewBeacons.size() > 0) {
                    mBeaconManagerDynamicListener.onFoundBeacons(mNewBeacons);
                }
            }
            mNewBeacons.clear();
            mAppearHandler.postDelayed(mAppearRunnable, CALLBACK_INTERVAL_MILLIS);
        }
    };

    Handler mDisappearHandler = new Handler();
    Runnable mDisappearRunnable = new Runnable() {
        @Override
        public void run() {
            // With no dynamic listener, nothing is marked lost or removed, and the scanned list
            // keeps growing.
            if (mBeaconManagerDynamicListener != null) {
                long now = System.currentTimeMillis();
                List<Beacon> lostBeacons = new ArrayList<>();
                Iterator<Beacon> iterator = mScannedBeacons.iterator();
                while (iterator.hasNext()) {
                    Beacon beacon = iterator.next();
                    // Each beacon is reported lost once, because the flag is checked first.
                    // Removal is checked separately and can happen in the same pass.
                    if (!beacon.isLost() && now - beacon.scanTimeMillis() > LOST_MILLIS) {
                        beacon.lost();
                        lostBeacons.add(beacon);
                    }
                    if (now - beacon.scanTimeMillis() > REMOVE_OLD_MILLIS) {
                        Timber.d("Removing old beacon from scanned list: " + beacon);
                        Timber.d("beacon.isLost()=" + beacon.isLost());
                        Timber.d("Scanned list size: " + mScannedBeacons.size());
                        iterator.remove();
                    }
                }
                if (lostBeacons.size() > 0) {
                    mBeaconManagerDynamicListener.onLostBeacons(lostBeacons);
                }
            }
            mDisappearHandler.postDelayed(mDisappearRunnable, CALLBACK_INTERVAL_MILLIS);
        }
    };

    Handler mInRangeHandler = new Handler();
    Runnable mInRangeRunnable = new Runnable() {
        @Override
        public void run() {
            if (mBeaconManagerListener != null) {
                List<Beacon> inRangeBeacons = new ArrayList<>();
                Iterator<Beacon> iterator = mScannedBeacons.iterator();
                while (iterator.hasNext()) {
                    Beacon beacon = iterator.next();
                    // Called every second, even with an empty list, so the listener also learns
                    // that nothing is in range.
                    if (System.currentTimeMillis() - beacon.scanTimeMillis() < IN_RANGE_MILLIS) {
                        inRangeBeacons.add(beacon);
                    }
                }
                mBeaconManagerListener.onInRangeBeacons(inRangeBeacons);
            }
            mInRangeHandler.postDelayed(mInRangeRunnable, CALLBACK_INTERVAL_MILLIS);
        }
    };

    private Context mContext;

    public enum BTState {
        PowerOn, PowerOff, NotSupported
    }

    private BeaconManagerDynamicListener mBeaconManagerDynamicListener;
    private BeaconManagerListener mBeaconManagerListener;

    public void setDynamicListener(BeaconManagerDynamicListener dynamicListener) {
        mBeaconManagerDynamicListener = dynamicListener;
    }

    public void setListener(BeaconManagerListener listener) {
        mBeaconManagerListener = listener;
    }

    public BeaconScanManager(Context context) {
        this.mContext = context;
        // The new-API callback exists only on API 21 and later; on older devices it stays null,
        // which stopScanNewApi checks.
        if (Build.VERSION.SDK_INT >= 21) {
            mScanCallbackNewApi = createScanCallbackNewApi();
        }
    }

    private BluetoothAdapter.LeScanCallback mScanCallbackOldApi = new BluetoothAdapter.LeScanCallback() {

        @Override
        public void onLeScan(final BluetoothDevice btDevice, int rssi,
                byte[] scanRecord) {
            try {
                // The old API delivers every device, so the iBeacon prefix check happens here. The
                // new API filters in the scan itself.
                boolean beacon = isBeacon(scanRecord);
                if (beacon) {
                    addDevice(btDevice, rssi, scanRecord);
                }
            } catch (Exception e) {
                // Android sometimes return funny things.
                Timber.w("Problem adding beacon device (old API).");
            }
        }
    };

    private ScanCallback mScanCallbackNewApi;

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private ScanCallback createScanCallbackNewApi() {
        return new ScanCallback() {

            @Override
            public void onScanResult(int callbackType, ScanResult scanResult) {
                try {
                    // getScanRecord can return null, and the resulting exception is caught and
                    // logged like any other.
                    addDevice(scanResult.getDevice(), scanResult.getRssi(),
                            scanResult.getScanRecord().getBytes());
                } catch (Exception e) {
                    // Android sometimes return funny things.
                    Timber.w("Problem adding beacon device (new API).");
                }
            }
        };
    }

    /**
     * Each runnable reposts itself, so a single post per runnable starts one repeating chain.
     */
    private void startCallbacks() {
        mAppearHandler.post(mAppearRunnable);
        mDisappearHandler.post(mDisappearRunnable);
        mInRangeHandler.post(mInRangeRunnable);
    }

    /**
     * Maps to NotSupported without BLE hardware; otherwise maps to PowerOn or PowerOff from the
     * adapter's enabled state.
     */
    private BTState checkBluetoothState() {
        if (!mContext.getPackageManager().hasSystemFeature(
                PackageManager.FEATURE_BLUETOOTH_LE)) {
            return BTState.NotSupported;
        } else if (mContext != null) {
            BluetoothManager bluetoothManager = (BluetoothManager) mContext
                    .getSystemService(Context.BLUETOOTH_SERVICE);
            BluetoothAdapter bluetoothAdapter = bluetoothManager.getAdapter();
            if (bluetoothAdapter.isEnabled()) {
                return BTState.PowerOn;
            } else {
                return BTState.PowerOff;
            }
        } else {
            return BTState.PowerOff;
        }

    }

    public void startScan() throws Exception {
        Timber.d("startScan() for Build.VERSION.SDK_INT=" + Build.VERSION.SDK_INT +
                " FORCE_OLD_BT_API=" + FORCE_OLD_BT_API);
        if (!isBLESupported()) {
            throw new Exception("BluetoothIsNotSupport");
        }
        if (!isBluetoothEnabled()) {
            throw new Exception("BluetoothIsNotEnabled");
        }
        // Stopping first removes any queued runnables, so startCallbacks never leaves two chains
        // of the same runnable running at twice the rate.
        stopScan();
        // Must match the same test in stopScan, so the scan is stopped through the API that
        // started it.
        boolean useNewApi = Build.VERSION.SDK_INT >= 21 && !FORCE_OLD_BT_API;
        if (useNewApi) {
            startScanNewApi();
        } else {
            startScanOldApi();
        }
        startCallbacks();
    }

    private void startScanOldApi() {
        @SuppressWarnings("deprecation")
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        bluetoothAdapter.startLeScan(mScanCallbackOldApi);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void startScanNewApi() {
        BluetoothManager bluetoothManager = (BluetoothManager) mContext
                .getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter bluetoothAdapter = bluetoothManager.getAdapter();
        BluetoothLeScanner bluetoothLeScanner = bluetoothAdapter
                .getBluetoothLeScanner();
        // Manufacturer data in a ScanFilter excludes the company id (76 = 0x4C). The one-byte
        // prefix 2 therefore matches the same record byte 7 that isBeacon checks.
        List<ScanFilter> filters = new ArrayList<>();

        // Filter on ManufacturerData that uniquely identifies iBeacons.
        byte[] MB_prefix = new byte[] {
             2,              // Byte 2 in MiniBeacon hex data frame, 02 is type iBeacon.
        };
        byte[] MB_prefix_mask = new byte[] {
             (byte)0xFF
        };
        filters.add(new ScanFilter.Builder()
                .setManufacturerData(76, MB_prefix, MB_prefix_mask)
                .build());

        // Low-latency mode with no report delay delivers each result at once through onScanResult
        // instead of batching.
        ScanSettings scanSettings = new ScanSettings.Builder()
                .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
                .setReportDelay(0).build();

        bluetoothLeScanner.startScan(filters, scanSettings, mScanCallbackNewApi);
    }

    public void stopScan() {
        Timber.d("stopScan() for Build.VERSION.SDK_INT=" + Build.VERSION.SDK_INT +
                " FORCE_OLD_BT_API=" + FORCE_OLD_BT_API);
        boolean useNewApi = Build.VERSION.SDK_INT >= 21 && !FORCE_OLD_BT_API;
        if (useNewApi) {
            stopScanNewApi();
        } else {
            stopScanOldApi();
        }
        stopCallbacks();
    }

    /**
     * Only removes pending posts; a runnable already running finishes and its repost is not
     * removed.
     */
    private void stopCallbacks() {
        mAppearHandler.removeCallbacks(mAppearRunnable);
        mDisappearHandler.removeCallbacks(mDisappearRunnable);
        mInRangeHandler.removeCallbacks(mInRangeRunnable);
    }

    private void stopScanOldApi() {
        BluetoothManager bluetoothManager = (BluetoothManager) mContext
                .getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter bluetoothAdapter = bluetoothManager.getAdapter();
        if (mScanCallbackOldApi != null && bluetoothAdapter != null) {
            bluetoothAdapter.stopLeScan(mScanCallbackOldApi);
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void stopScanNewApi() {
        BluetoothManager bluetoothManager = (BluetoothManager) mContext
                .getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter bluetoothAdapter = bluetoothManager.getAdapter();
        BluetoothLeScanner bluetoothLeScanner = bluetoothAdapter
                .getBluetoothLeScanner();

        if (mScanCallbackNewApi != null) {
            bluetoothLeScanner.stopScan(mScanCallbackNewApi);
        }
    }

    private boolean isBLESupported() {
        return mContext.getPackageManager().hasSystemFeature(
                PackageManager.FEATURE_BLUETOOTH_LE);
    }

    private boolean isBluetoothEnabled() {
        if (mContext != null) {
            BluetoothManager bluetoothManager = (BluetoothManager) mContext
                    .getSystemService(Context.BLUETOOTH_SERVICE);
            BluetoothAdapter bluetoothAdapter = bluetoothManager.getAdapter();
            return bluetoothAdapter.isEnabled();
        } else {
            return false;
        }
    }

    private void addDevice(BluetoothDevice btDevice, int rssi, byte[] scanRecord) {
        Beacon beacon = new Beacon(btDevice, rssi, scanRecord);
        // Relies on Beacon.equals. A repeat sighting updates the stored entry in place and is not
        // reported as new, while a first sighting goes to both lists.
        if (mScannedBeacons.contains(beacon)) {
            int index = mScannedBeacons.indexOf(beacon);
            mScannedBeacons.get(index).update(beacon);
        } else {
            mScannedBeacons.add(beacon);
            mNewBeacons.add(beacon);
        }
    }

    /**
     * Requires bytes 5, 6 and 7 to be 76, 0 and 2. That is company id 0x004C in little-endian
     * order followed by the type byte. Records of 8 bytes or fewer are rejected before indexing.
     */
    public boolean isBeacon(byte[] scanRecord) {
        byte appleByte1 = (byte)76;
        byte appleByte2 = (byte)0;
        byte appleByte3 = (byte)2;
        if (7 < scanRecord.length &&
                scanRecord[5] == appleByte1 &&
                scanRecord[6] == appleByte2 &&
                scanRecord[7] == appleByte3) {
            return true;
        }
        return false;
    }
}
