package se.dravavia.android.acelock;

import android.bluetooth.BluetoothDevice;

import se.dravavia.android.acelock.types.AceState;

/**
 * Receives Ace devices found by AceScanner.
 */
public interface AceScannerCallback {

    /**
     * Called when a device supporting the Ace Bluetooth service has been
     * discovered.
     */
    void onDeviceFound(BluetoothDevice device, AceState state, int rssi, String address, boolean hasTm2, int product);
}
