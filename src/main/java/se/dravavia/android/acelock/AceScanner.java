/*
 * Turns raw BLE advertisement records into lock sightings. startScan registers mLeScanCallback
 * with the adapter, and each scan result is searched for its first manufacturer-specific data
 * structure, whose little-endian 16-bit id picks one of two layouts. With DRAVAVIA_ID, a block
 * header at byte 7 leads to a mode/product byte and, for a TM2 block, to three address bytes. With
 * one of the ADV_STATE ids, the id itself gives the state and three fixed bytes must follow it. A
 * result reaches mCallback only when a state was derived and the layout checks passed, and
 * stopScan unregisters the same callback instance.
 */
package se.dravavia.android.acelock;

import android.annotation.TargetApi;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.os.Build;
import android.support.annotation.NonNull;

import se.dravavia.android.acelock.types.AceState;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
public class AceScanner {
    /**
     * Manufacturer id that selects the block layout; any other id is checked against the three
     * ADV_STATE ids below, which carry the state in the id itself.
     */
    private static final int DRAVAVIA_ID        = 0x0451;
    private static final int ADV_STATE_NORMAL   = 0x2509;
    private static final int ADV_STATE_ADMIN    = 0x1209;
    private static final int ADV_STATE_UPGRADE  = 0x0709;

    /**
     * AD type byte that marks a manufacturer-specific data structure in the advertisement record.
     */
    private static final int DATA_TYPE_MANUFACTURER_SPECIFIC_DATA   = 0xff;

    private static final int PRODUCT_ACE         = 0;
    private static final int PRODUCT_ACE_S       = 1;
    private static final int PRODUCT_ACE_GATE_S  = 2;
    private static final int PRODUCT_ACE_MED     = 3;
    private static final int PRODUCT_ACE_GATE    = 4;
    public static final int PRODUCT_ACE_SPLIT    = 5;

    private static final int ACE_MODE_NORMAL    = 0;
    private static final int ACE_MODE_ADMIN     = 1;
    private static final int ACE_MODE_DFU       = 2;

    private static final int BLOCK_TYPE_ACE     = 0;
    private static final int BLOCK_TYPE_TM2     = 1;

    private final AceScannerCallback    mCallback;
    private       BluetoothAdapter      mBluetoothAdapter;

    public AceScanner(@NonNull AceScannerCallback callback, @NonNull BluetoothAdapter bluetoothAdapter) {
        mCallback = callback;
        mBluetoothAdapter = bluetoothAdapter;
    }

    /**
     * Maps the two-bit mode from the mode/product byte to a state; 3, or any other value, gives
     * UNKNOWN, which later keeps the result from being reported.
     */
    private AceState getState(int mode) {
        AceState state = AceState.UNKNOWN;
        if (mode == ACE_MODE_NORMAL) {
            state = AceState.NORMAL;
        } else if (mode == ACE_MODE_ADMIN) {
            state = AceState.ADMIN;
        } else if (mode == ACE_MODE_DFU) {
            state = AceState.UPGRADE;
        }
        return state;
    }

    /**
     * Held in a final field so that stopScan can pass the very instance that startScan registered.
     */
    private final BluetoothAdapter.LeScanCallback mLeScanCallback = new BluetoothAdapter.LeScanCallback() {
        @Override
        public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
            int i = 0;
            int len = 0;
            boolean manufactureDataPosFound = false;

            // Loop through to find manufacturer specific data
            while (i < scanRecord.length) {
                // Each structure is a length byte followed by that many bytes, type first, so
                // after this read i points at the type byte. For 02 01 06 05 FF ..., the first
                // pass skips type 0x01 to i=3, and the second stops with i=4 and len=5.
                len = scanRecord[i++] & 0xFF;
                // A zero length ends the used part of the record, and a length byte in the last
                // slot has no type byte to read.
                if (len == 0 || i >= scanRecord.length) break;
                if ((scanRecord[i] & 0xFF) == DATA_TYPE_MANUFACTURER_SPECIFIC_DATA) {
                    manufactureDataPosFound = true;
                    break;
                }
                i += len;
            }

            // Requires the whole structure, and at least the two id bytes after the type, to lie
            // inside the record.
            if (manufactureDataPosFound && i + len <= scanRecord.length && i + 2 < scanRecord.length) {
                // The id is little-endian: byte i+1 is the low byte and i+2 the high byte.
                int manufactureId = (scanRecord[i + 2] & 0xFF) << 8;
                manufactureId += (scanRecord[i + 1]) & 0xFF;

                AceState state = AceState.UNKNOWN;
                boolean correctDevice = false;
                boolean hasTm2 = false;
                String address = null;
                int productId = 0;

                if (manufactureId == DRAVAVIA_ID) {
                    int j = 7; // Position of the first block header in the scan record.

                    // j is an absolute index into scanRecord; it is checked against the structure
                    // length and against the record end before the header and the byte after it
                    // are read.
                    if (j < len && j + 1 < scanRecord.length) {
                        // The header packs the block type in the high nibble and the block length
                        // in the low nibble, so 0x14 gives type 1 and length 4; the byte is
                        // signed, so a header with the top bit set gives a negative type that
                        // matches neither branch.
                        int blockType = scanRecord[j] >> 4;
                        int blockLen = scanRecord[j] & 0x0f;

                        // The bound makes sure the last address byte, at j + blockLen + 5 before
                        // the increment, exists.
                        if (blockType == BLOCK_TYPE_TM2 && j + blockLen + 5 < scanRecord.length) {
                            hasTm2 = true;
                            correctDevice = true;
                            // After the increment the mode/product byte sits at j + blockLen + 1
                            // and the address bytes follow it; with header 0x14 at index 7 these
                            // are index 13 and indices 14 to 16.
                            blockLen++;
                            int modeProduct = scanRecord[j + blockLen + 1] & 0xFF;
                            // The byte is masked to 0..255, so the shift yields the top two bits
                            // as a mode from 0 to 3.
                            int mode = modeProduct >> 6;
                            // Only the low nibble is the product; bits 4 and 5 are ignored.
                            productId = modeProduct & 0x0f;

                            state = getState(mode);

                            // The address is the fixed prefix plus the three advertised bytes;
                            // %02X on a Byte prints two hex digits even for negative values, so
                            // 0xE2 becomes E2.
                            address = "18:E2:88:"
                                    + String.format("%02X", scanRecord[j + blockLen + 2]) + ":"
                                    + String.format("%02X", scanRecord[j + blockLen + 3]) + ":"
                                    + String.format("%02X", scanRecord[j + blockLen + 4]);
                        } else if (blockType == BLOCK_TYPE_ACE && blockLen == 4) {
                            // We have an ace only block
                            correctDevice = true;
                            // With a four-byte ACE block, the mode/product byte is the one right
                            // after the header at index 7.
                            int modeProduct = scanRecord[8] & 0xFF;
                            int mode = modeProduct >> 6;
                            productId = modeProduct & 0x0f;

                            state = getState(mode);
                            // No address bytes are advertised in this layout, so the device's own
                            // address is used.
                            address = device.getAddress();
                        }
                    }
                } else {
                    if (manufactureId == ADV_STATE_NORMAL) {
                        state = AceState.NORMAL;
                    } else if (manufactureId == ADV_STATE_ADMIN) {
                        state = AceState.ADMIN;
                    } else if (manufactureId == ADV_STATE_UPGRADE) {
                        state = AceState.UPGRADE;
                    }

                    // The three bytes after the id must equal 0x18, 0xE2 and 0x88, the same bytes
                    // as the fixed address prefix above; the casts are needed because Java bytes
                    // are signed. In this layout hasTm2 stays false and productId stays 0.
                    correctDevice = (i + 5 < scanRecord.length);
                    correctDevice = correctDevice && (scanRecord[i + 3] == 0x18);
                    correctDevice = correctDevice && (scanRecord[i + 4] == (byte) 0xe2);
                    correctDevice = correctDevice && (scanRecord[i + 5] == (byte) 0x88);
                    address = device.getAddress();
                }

                // An id outside the known ones, or mode 3, leaves the state UNKNOWN and the result
                // is dropped; address is set on every path where correctDevice is true.
                if (state != AceState.UNKNOWN && correctDevice) {
                    mCallback.onDeviceFound(device, state, rssi, address.toUpperCase(), hasTm2, productId);
                }
            }
        }
    };

    public void startScan() {
        mBluetoothAdapter.startLeScan(mLeScanCallback);
    }

    public void stopScan() {
        try {
            mBluetoothAdapter.stopLeScan(mLeScanCallback);
        } catch (NullPointerException e) { }
    }
}
