/*
 * Holds one sighting of a BLE device together with its latest RSSI and raw scan record. Every
 * sighting adds a distance estimate to a three-sample moving average. Identity is the device
 * address plus the lost flag. The scan manager uses that identity to merge repeat sightings with
 * update and to mark stale entries with lost. Battery level and TX power are read from fixed
 * offsets in the scan record.
 */
package se.dravavia.tesapp.managers.btle;

import android.bluetooth.BluetoothDevice;

import timber.log.Timber;

public class Beacon {

    private BluetoothDevice mDevice;
    private int mRssi;
    private byte[] mScanRecord;
    /**
     * Wall-clock time of the latest sighting; the scan manager compares it with now to decide
     * in-range, lost and removal.
     */
    private long mScanTimeMillis;
    private boolean mLost;
    private MovingAverageDouble mDistanceAverage = new MovingAverageDouble();

    public Beacon(BluetoothDevice device, int rssi, byte[] scanRecord) {
        mDevice = device;
        mRssi = rssi;
        mScanRecord = scanRecord;
        mScanTimeMillis = System.currentTimeMillis();
        // Seeds the average, so getDistance has at least one sample from construction on.
        mDistanceAverage.set(calculateDistance());
    }

    /**
     * Because the lost flag takes part in equality, a new sighting of a beacon already marked lost
     * does not match it. The scan manager then adds a second entry and reports that beacon as
     * found again.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (o instanceof Beacon) {
            Beacon that = (Beacon) o;
            return this.mLost == that.mLost &&
                    mDevice.getAddress().equals(that.mDevice.getAddress());
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        int result = mDevice.getAddress().hashCode();
        result = 31 * result + (mLost ? 1 : 0);
        return result;
    }

    public BluetoothDevice getDevice() {
        return mDevice;
    }

    public int getRssi() {
        return mRssi;
    }

    public byte[] getScanRecord() {
        return mScanRecord;
    }

    @Override
    public String toString() {
        return "[> " + deviceName() +
                ": rssi=" + getRssi() +
                ", battery=" + batteryLevel() +
                ", txPower=" + txPower() +
                ", avg dist=" + getDistance() +
                " <]";
    }

    public String deviceName() {
        // Falls back to the address when the device reports no name.
        return getDevice().getName() == null ? getDevice().getAddress() : getDevice().getName();
    }

    public String getScanRecordHex() {
        return BeaconManager.byteArray2hexString(getScanRecord());
    }

    /**
     * Byte 37 read as a signed Java byte, so values of 0x80 and above come out negative.
     */
    public int batteryLevel() {
        return getScanRecord()[37];
    }

    public double getDistance() {
        return mDistanceAverage.get();
    }

    /**
     * Byte 29 is offset 24 of the manufacturer data that starts at byte 5, the TX power at 1 m in
     * the layout below.
     */
    private int txPower() {
        return getScanRecord()[29];
    }

    private double calculateDistance() {
        double distance;
        // Manufacturer data layout, relative to byte 5 of the scan record:
        //
        // 0-1 bytes     - Apple manufacturer company identifier (always 0x004C for ibeacon)
        // 2 byte        - Beacon Type 02 - iBeacon
        // 3 byte        - Length remaining 21 bytes
        // 4 - 19 bytes  - UUID
        // 20 -21 byte   - Major
        // 22 - 23 byte  - Minor
        // 24 byte       - txPower - iBeacon, TX power at 1m. Used to calculate the distance

        if (getRssi() == 0) {
            // No RSSI, distance is unknown.
            distance = -1;
        } else {
            // Both values are normally negative, so the ratio is positive. With rssi -50 and
            // txPower -59 the ratio is 0.847 and the distance is 0.847^10 ≈ 0.19. With rssi -60
            // the ratio is 1.017 and the distance is 0.89976 * 1.017^7.7095 + 0.111 ≈ 1.13.
            double ratio = getRssi() * 1.0 / txPower();
            if (ratio < 1.0) {
                distance = Math.pow(ratio, 10);
            } else {
                distance = (0.89976) * Math.pow(ratio, 7.7095) + 0.111;
            }
        }
        return distance;
    }

    /**
     * Buckets the averaged distance. The average equals -1 only when every sample in the window
     * was -1, meaning an RSSI of 0; below 1 is Immediate, below 3 is Near, and anything else is
     * Far.
     */
    private String clue() {
        String msg;
        double accuracy = getDistance();
        if (accuracy == -1) {
            msg = "Unknown";
        } else if (accuracy < 1) {
            msg = "Immediate";
        } else if (accuracy < 3) {
            msg = "Near";
        } else {
            msg = "Far";
        }
        return msg;
    }

    public long scanTimeMillis() {
        return mScanTimeMillis;
    }

    public boolean isLost() {
        return mLost;
    }

    public void lost() {
        mLost = true;
    }

    /**
     * Merges a newer sighting into this entry: the reading is replaced, the clock is reset and one
     * more sample goes into the average. The lost flag is left as it is.
     */
    public void update(Beacon that) {
        mRssi = that.getRssi();
        mScanRecord = that.getScanRecord();
        mScanTimeMillis = System.currentTimeMillis();
        mDistanceAverage.set(calculateDistance());
    }

    /**
     * Takes the text after the first underscore in the device name. A null name, or a name without
     * an underscore, throws inside the try and yields "???".
     */
    public String getSerialId() {
        String serialId;
        try {
            serialId = this.mDevice.getName().split("_")[1];
        } catch (Exception e) {
            serialId = "???";
            Timber.e("Problem getting serial id for beacon=" + toString());
        }
        return serialId;
    }
}
