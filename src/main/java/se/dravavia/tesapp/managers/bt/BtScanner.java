/*
 * Runs classic Bluetooth discovery and reports lock-like devices found. startScan registers a
 * receiver for ACTION_FOUND broadcasts and starts discovery. The receiver filters each device by
 * address prefix, name and device class, then passes it to the callback with a lock type. stopScan
 * ends discovery and removes the receiver.
 */
package se.dravavia.tesapp.managers.bt;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import se.dravavia.tesapp.managers.lock.LockDevice;

public class BtScanner {
    private Context mContext;
    private BluetoothAdapter mBtAdapter;
    private BtScannerCallback mCallback;

    public BtScanner(Context context, BtScannerCallback callback, BluetoothAdapter bluetoothAdapter) {
        mBtAdapter = bluetoothAdapter;
        mContext = context;
        mCallback = callback;
    }

    public void startScan() {
        // Cancelling any discovery in progress first lets startDiscovery begin a new one.
        mBtAdapter.cancelDiscovery();
        IntentFilter filter = new IntentFilter(BluetoothDevice.ACTION_FOUND);
        mContext.registerReceiver(mReceiver, filter);
        mBtAdapter.startDiscovery();
    }

    public void stopScan() {
        mBtAdapter.cancelDiscovery();
        try {
            // Unregistering a receiver that is not registered throws IllegalArgumentException.
            // This can happen, for example, when stopScan is called without a prior startScan, and
            // here the exception is ignored.
            mContext.unregisterReceiver(mReceiver);
        } catch (Exception e) {
        }
    }

    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        private static final String LOCK_ID = "18:E2:88";
        private static final String ACE_NAME = "Houdini";
        private static final int GEARLOCK_CLASS = 0x1e00;

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                // Short.MAX_VALUE is used when the broadcast carries no RSSI.
                int rssi = intent.getShortExtra(BluetoothDevice.EXTRA_RSSI, Short.MAX_VALUE);
                // Check if it is a BT lock (but not a possible ACE) or a Gearlock
                if (device.getAddress().startsWith(LOCK_ID) && !ACE_NAME.equals(device.getName())
                        || device.getBluetoothClass().getDeviceClass() == GEARLOCK_CLASS) {
                    LockDevice.DeviceType deviceType = LockDevice.DeviceType.BT;
                    // The class check takes priority, so a device matching both tests is reported
                    // as GEARLOCK.
                    if (device.getBluetoothClass().getDeviceClass() == GEARLOCK_CLASS)
                        deviceType = LockDevice.DeviceType.GEARLOCK;
                    mCallback.onDeviceFound(device, rssi, deviceType);
                }
            }
        }
    };
}
