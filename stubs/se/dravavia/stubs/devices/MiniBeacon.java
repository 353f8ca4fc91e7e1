/*
 * Stand-in for a MiniBeacon, the BLE staff-security beacon the app scans for (BeaconScanManager,
 * BeaconService), which cannot be had here. It advertises an iBeacon frame (Apple company id
 * 0x004C, type 0x02, UUID, major, minor and the calibrated tx power at 1 m) followed by its
 * battery level. advertise() hands one advertisement, received at a given signal strength, to a
 * scanner's LeScanCallback the way the host's Bluetooth stack delivers it. Its BluetoothDevice is
 * the host's (Robolectric's), named "MiniBeacon_<serial>" as such a beacon names itself.
 */
package se.dravavia.stubs.devices;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

import java.nio.ByteBuffer;
import java.util.UUID;

public class MiniBeacon {
    private final BluetoothDevice mDevice;
    private final UUID mUuid;
    private final int mMajor;
    private final int mMinor;
    private final byte mTxPower;
    private final byte mBattery;

    /** A beacon whose device is the host's device at that address. */
    public MiniBeacon(BluetoothDevice device, UUID uuid, int major, int minor, int txPower, int battery) {
        mDevice = device;
        mUuid = uuid;
        mMajor = major;
        mMinor = minor;
        mTxPower = (byte) txPower;
        mBattery = (byte) battery;
    }

    /** One advertisement as a scanner receives it at the given signal strength (dBm). */
    public void advertise(BluetoothAdapter.LeScanCallback scanner, int rssi) {
        scanner.onLeScan(mDevice, rssi, scanRecord());
    }

    /**
     * The advertising data: flags, the iBeacon manufacturer data (bytes 5 to 29 of the record)
     * and a service data element carrying the battery level at byte 37.
     */
    byte[] scanRecord() {
        ByteBuffer record = ByteBuffer.allocate(62);
        record.put(new byte[] {0x02, 0x01, 0x06});
        record.put(new byte[] {0x1A, (byte) 0xFF, 0x4C, 0x00, 0x02, 0x15});
        record.putLong(mUuid.getMostSignificantBits()).putLong(mUuid.getLeastSignificantBits());
        record.putShort((short) mMajor).putShort((short) mMinor).put(mTxPower);
        record.put(new byte[] {0x09, 0x16, (byte) 0xE1, (byte) 0xFF, 0x00, 0x00, 0x00, mBattery, 0x00, 0x00});
        return record.array();
    }
}
