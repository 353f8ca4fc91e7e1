/*
 * Receives each lock device found by BtScanner's discovery broadcast, with its signal strength and
 * the type chosen from the device class.
 */
package se.dravavia.tesapp.managers.bt;

import android.bluetooth.BluetoothDevice;

import se.dravavia.tesapp.managers.lock.LockDevice;

public interface BtScannerCallback {
    void onDeviceFound(BluetoothDevice device, int rssi, LockDevice.DeviceType type);
}
