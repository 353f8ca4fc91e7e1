/*
 * Holds one discovered lock: its Bluetooth handle, address, protocol type and optional product
 * details, plus when it was last seen. Each sighting goes through isInRange, which stamps the time
 * that hasTimedOut later compares against a 15-second window.
 */
package se.dravavia.tesapp.managers.lock;

import android.bluetooth.BluetoothDevice;

public final class LockDevice {
    private static final long OUT_OF_RANGE_TIMEOUT = 15000; //ms
    private static final int RSSI_THRESHOLD = -127;

    private BluetoothDevice mBluetoothDevice;
    private DeviceType mDeviceType;
    private String mDeviceAddress;
    private String mDeviceName;
    private boolean mIsTm2;
    private int mProductId = -1;
    private int mRssi;
    private long mLastSeen;

    public LockDevice(BluetoothDevice device, int deviceType, String deviceAddress) {
        mBluetoothDevice = device;
        mDeviceAddress = deviceAddress;

        // Raw type codes split into three bands: below 5 is BT, 5 to 10 is ACE, and above 10 is
        // GEARLOCK. So 7 gives ACE and a negative code gives BT. This constructor leaves the name
        // unset, the product id at -1 and isTm2 false.
        if (deviceType < 5){
            mDeviceType = DeviceType.BT;
        } else if (deviceType <= 10){
            mDeviceType = DeviceType.ACE;
        } else {
            mDeviceType = DeviceType.GEARLOCK;
        }
    }

    public LockDevice(BluetoothDevice device, DeviceType deviceType, String deviceAddress,
                      int productId, boolean isTm2) {
        mBluetoothDevice = device;
        mDeviceType = deviceType;
        mDeviceAddress = deviceAddress;
        // Reads the name straight from device, so this constructor needs a non-null
        // BluetoothDevice.
        mDeviceName = device.getName();
        mProductId = productId;
        mIsTm2 = isTm2;
    }

    public boolean isInRange(int rssi) {
        mRssi -= (mRssi / 2);
        mRssi += (rssi / 2);
        mLastSeen = System.currentTimeMillis();

        // The verdict uses only the new reading, not mRssi. Any value above -127, such as -90,
        // counts as in range.
        if (rssi > RSSI_THRESHOLD) {
            return true;
        } else {
            return false;
        }
    }

    public boolean hasTimedOut() {
        // Before the first isInRange call mLastSeen is 0, so this returns true.
        return System.currentTimeMillis() - mLastSeen > OUT_OF_RANGE_TIMEOUT;
    }

    public BluetoothDevice getBluetoothDevice() {
        return mBluetoothDevice;
    }

    public DeviceType getDeviceType() {
        return mDeviceType;
    }

    public String getDeviceAddress() {
        return mDeviceAddress;
    }

    public String getDeviceName() {
        return mDeviceName;
    }

    public boolean isTm2() {
        return mIsTm2;
    }

    public int getProductId() {
        return mProductId;
    }

    public void setProductId(int productId) {
        mProductId = productId;
    }

    public enum DeviceType{
        BT,
        ACE,
        GEARLOCK
    }
}
