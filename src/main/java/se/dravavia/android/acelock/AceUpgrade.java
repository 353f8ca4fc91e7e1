/*
 * Drives a firmware upgrade over a GATT connection. connect opens the link, and mGattCallback
 * discovers the service, finds the stream and command characteristics and enables notifications on
 * both; onConnected fires once both descriptor writes succeed. performUpgrade then sends the image
 * size and CRC-16 on the command characteristic, and the device's notifications on that
 * characteristic drive the rest. The image is streamed in 20-byte chunks, each written when the
 * previous stream write completes, and then the commit command is sent. All writes go through one
 * GattQueue so only one is in flight, and a disconnect clears the connection state and the queue.
 */
package se.dravavia.android.acelock;

import android.annotation.TargetApi;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.Build;

import java.util.List;
import java.util.UUID;

import se.dravavia.android.acelock.types.AceUpgradeError;

import timber.log.Timber;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
public class AceUpgrade {
    private static final String TAG = AceUpgrade.class.getSimpleName();

    /**
     * Client characteristic configuration descriptor, written to switch notifications on for each
     * characteristic.
     */
    private static final UUID CLIENT_CHARACTERISTIC_CONFIG_UUID =
            UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    private static final UUID ACE_SERVICE_UUID =
            UUID.fromString("00003000-1212-efde-1523-785feabcd124");
    private static final UUID AUTH_AND_STREAM_CHAR_UUID =
            UUID.fromString("00003001-1212-efde-1523-785feabcd124");
    private static final UUID DATA_AND_COMMAND_CHAR_UUID =
            UUID.fromString("00003002-1212-efde-1523-785feabcd124");

    private static final int CMD_SETUP_FW    = 0;   // Set the app image size and CRC
    private static final int CMD_COMMIT_FW   = 1;   // Commit the app if the CRC checks out
    private static final int CMD_REBOOT      = 2;   // Reboot the device to boot the new image
    private static final int CMD_VERSION     = 3;   // Request the version
    private static final int CMD_SVN_REV     = 4;   // Request the svn revision
    private static final int CMD_SERIAL      = 5;   // Request the serial

    /**
     * Result codes arrive as the first byte of a notification on the data and command
     * characteristic.
     */
    private static final int RESULT_UNKNOWN_COMMAND = 0;
    // Received a request to write the firmware. "CRC size" bytes will contain the CRC.
    private static final int RESULT_READY_TO_STREAM = 1;
    // Got the app image. New firmware running, waiting for commit command.
    private static final int RESULT_READY_TO_COMMIT = 2;
    /**
     * Handled as the upgrade-complete signal in onCharacteristicChanged.
     */
    private static final int RESULT_WRITING_FW      = 3;
    // The received message was too long or too short.
    private static final int RESULT_WRONG_MSG_SIZE  = 4;
    // The file size is too large.
    private static final int RESULT_INVALID_FW_SIZE = 5;
    // The firmware is overwriting the bootloader memory area.
    private static final int RESULT_INVALID_FW_WRITE = 6;
    // Transfer CRC mismatch.
    private static final int RESULT_BAD_TRANSFER_CRC = 7;
    // Flash CRC mismatch.
    private static final int RESULT_BAD_FLASH_CRC    = 8;
    // There's no firmware to boot.
    private static final int RESULT_NO_VALID_FW      = 9;
    // Rebooting the image. Connection will be lost permanently.
    private static final int RESULT_REBOOTING        = 10;
    // Version
    private static final int RESULT_VERSION          = 11;
    // Svn Rev
    private static final int RESULT_SVN_REV          = 12;
    // Serial
    private static final int RESULT_SERIAL           = 13;

    private final Context           	mContext;
    private final AceUpgradeCallback    mCallback;
    private final GattQueue             mGattQueue;
    /**
     * Set only when the link comes up and cleared on disconnect; performUpgrade and disconnect
     * write through it, so they need an established connection.
     */
    private BluetoothGatt               mBluetoothGatt;
    private BluetoothGattCharacteristic mAuthAndStreamChar;
    private BluetoothGattCharacteristic mDataAndCommandChar;
    /**
     * The image is held by reference for the chunked transfer; mOffset is the index of the next
     * byte to send and is reset to 0 when the device reports that it is ready to stream.
     */
    private byte[]                      mFirmware;
    private int                         mOffset;

    /**
     * Each flag is set as its notification descriptor write succeeds; both must be true before
     * onConnected is called, and both are reset before the writes start.
     */
    private boolean mAuthNotificationActive;
    private boolean mDataNotificationActive;

    /**
     * A null callback is only logged; it is stored anyway.
     */
    public AceUpgrade(Context context, AceUpgradeCallback callback) {
        if (callback == null) {
            Timber.tag(TAG).e("initialize: null callback");
        }

        mCallback = callback;
        mContext = context;
        mGattQueue = new GattQueue();
    }

    /**
     * Byte-wise CRC-16 that starts from zero: swap the bytes, xor in the data byte, then fold it
     * with the shifts. The final mask drops bits above 16, and no later step shifts them back
     * down. A single byte 0x01 goes 0x0001, 0x1001, 0x1021, and an empty array gives 0.
     */
    private int calculateCRC16(byte[] firmwareFile) {
        int crc = 0;
        for (byte b : firmwareFile) {
            crc  = (crc >> 8) | (crc << 8);
            crc ^= (b & 0xFF);
            crc ^= (crc & 0xff) >> 4;
            crc ^= (crc << 8) << 4;
            crc ^= (((crc & 0xff) << 4) << 1);
            crc &= 0xffff;
        }

        return crc;
    }

    /**
     * Sends the next chunk of at most 20 bytes from mOffset on the stream characteristic.
     * onCharacteristicWrite calls it again after every successful stream write, so the chain ends
     * when no bytes are left and the length-0 case returns without writing.
     */
    private void writeNextFirmwareBlock() {
        int length = mFirmware.length - mOffset;
        if (length > 20) {
            length = 20;
        } else if (length == 0) {
            return;
        }

        byte[] data = new byte[length];
        System.arraycopy(mFirmware, mOffset, data, 0, length);
        mGattQueue.writeCharacteristic(mBluetoothGatt, mAuthAndStreamChar, data);

        mOffset += length;
        // Offsets grow in steps of 20 until the last chunk, so progress is reported every fifth
        // chunk and at the end: a 250-byte image reports 0.4, 0.8 and then 1.0 at 250.
        if ((mOffset % 100 == 0) || (mOffset == mFirmware.length)) {
            mCallback.onTransferProgress(mOffset * 1.0 / (mFirmware.length * 1.0));
        }
    }

    private final BluetoothGattCallback mGattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                // Storing gatt here is what lets performUpgrade and disconnect reach the link.
                mBluetoothGatt = gatt;
                gatt.discoverServices();
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                // Drops every cached handle and pending write so a later connect starts fresh,
                // closes the client, then tells the caller.
                mAuthAndStreamChar = null;
                mDataAndCommandChar = null;
                mBluetoothGatt = null;
                mGattQueue.clear();
                gatt.close();
                mCallback.onDisconnected();
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            if (status == BluetoothGatt.GATT_SUCCESS) {
                List<BluetoothGattService> gattServices = gatt.getServices();

                // Only the first service with ACE_SERVICE_UUID is used.
                for (BluetoothGattService service : gattServices) {
                    if (service.getUuid().equals(ACE_SERVICE_UUID)) {
                        mAuthAndStreamChar = service.getCharacteristic(AUTH_AND_STREAM_CHAR_UUID);
                        // The default write type asks for a write response, so each stream chunk
                        // gets its own onCharacteristicWrite, which triggers the next chunk.
                        mAuthAndStreamChar.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT);
                        mDataAndCommandChar = service.getCharacteristic(DATA_AND_COMMAND_CHAR_UUID);
                        break;
                    }
                }

                // Make sure characteristics were found.
                if (mAuthAndStreamChar == null || mDataAndCommandChar == null) {
                    Timber.tag(TAG).e("Characteristics not found");
                    gatt.disconnect();
                    return;
                }

                // This switches on local delivery of notifications; the device sends them only
                // once each configuration descriptor is written below.
                gatt.setCharacteristicNotification(mAuthAndStreamChar, true);
                gatt.setCharacteristicNotification(mDataAndCommandChar, true);

                mAuthNotificationActive = false;
                mDataNotificationActive = false;

                BluetoothGattDescriptor descriptor = mAuthAndStreamChar.
                        getDescriptor(CLIENT_CHARACTERISTIC_CONFIG_UUID);
                // Both descriptor writes go through the queue, so the second starts only after
                // onDescriptorWrite reports the first.
                mGattQueue.writeDescriptor(gatt, descriptor,
                        BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);

                descriptor = mDataAndCommandChar.
                        getDescriptor(CLIENT_CHARACTERISTIC_CONFIG_UUID);
                mGattQueue.writeDescriptor(gatt, descriptor,
                        BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
            } else {
                Timber.tag(TAG).e("onServicesDiscovered FAILED, status: %s", status);
                gatt.disconnect();
            }
        }

        @Override
        // Result of a characteristic write operation
        public void onCharacteristicWrite(BluetoothGatt gatt,
                                          BluetoothGattCharacteristic characteristic,
                                          int status) {
            if (status == BluetoothGatt.GATT_SUCCESS) {
                // The finished write is popped first, so the queue can start any waiting operation
                // before the next chunk is queued.
                mGattQueue.onWriteComplete(gatt);

                // Command writes also complete here, but only stream writes continue the transfer;
                // any failed write drops the link.
                if (characteristic.getUuid().equals(AUTH_AND_STREAM_CHAR_UUID)) {
                    writeNextFirmwareBlock();
                }
            } else {
                Timber.tag(TAG).e("onCharacteristicWrite FAILED, status: %s", status);
                gatt.disconnect();
            }
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt,
                                            BluetoothGattCharacteristic characteristic) {
            byte[] response = characteristic.getValue();
            boolean disconnect = false;

            // Only notifications on the command characteristic are understood; a notification from
            // any other characteristic ends the connection, and an empty one is ignored.
            if (characteristic.getUuid().equals(DATA_AND_COMMAND_CHAR_UUID)) {
                if (response.length >= 1) {
                    switch (response[0]) {
                        case RESULT_READY_TO_STREAM:
                            // Ready to stream the file.
                            mOffset = 0;
                            writeNextFirmwareBlock();
                            break;
                        // The device has the whole image, so the commit command is sent on the
                        // command characteristic.
                        case RESULT_READY_TO_COMMIT:
                            mGattQueue.writeCharacteristic(mBluetoothGatt,
                                    mDataAndCommandChar, new byte[]{CMD_COMMIT_FW});
                            break;
                        // Reported without disconnecting, unlike the failures below.
                        case RESULT_INVALID_FW_SIZE:
                            mCallback.onUpgradeFailed(AceUpgradeError.INVALID_FW_SIZE);
                            break;
                        case RESULT_WRONG_MSG_SIZE:
                            disconnect = true;
                            mCallback.onUpgradeFailed(AceUpgradeError.INVALID_COMMAND);
                            break;
                        // Treated as the end of a successful upgrade.
                        case RESULT_WRITING_FW:
                            mCallback.onUpgradeComplete();
                            break;
                        case RESULT_BAD_TRANSFER_CRC:
                            disconnect = true;
                            mCallback.onUpgradeFailed(AceUpgradeError.BAD_TRANSFER_CRC);
                            break;
                        case RESULT_INVALID_FW_WRITE:
                            disconnect = true;
                            mCallback.onUpgradeFailed(AceUpgradeError.FW_WRITE_OVERFLOW);
                            break;
                        case RESULT_BAD_FLASH_CRC:
                            disconnect = true;
                            mCallback.onUpgradeFailed(AceUpgradeError.BAD_FLASH_CRC);
                            break;
                        case RESULT_NO_VALID_FW:
                            disconnect = true;
                            mCallback.onUpgradeFailed(AceUpgradeError.NO_VALID_FW);
                            break;
                        // Any other code, including the unknown-command, rebooting, version,
                        // revision and serial results, counts as an invalid response and drops the
                        // link.
                        default:
                            disconnect = true;
                            mCallback.onUpgradeFailed(AceUpgradeError.INVALID_RESPONSE);
                    }
                }
            } else {
                disconnect = true;
            }

            // The disconnect runs after the callback, and the resulting state change then clears
            // the connection state.
            if (disconnect) gatt.disconnect();
        }

        @Override
        // Result of descriptor write operation (i.e. set result of setCharacteristicNotification())
        public void onDescriptorWrite(BluetoothGatt gatt,
                                      BluetoothGattDescriptor descriptor,
                                      int status) {
            if (status == BluetoothGatt.GATT_SUCCESS) {
                mGattQueue.onWriteComplete(gatt);

                if (descriptor.getCharacteristic().getUuid().equals(
                        AUTH_AND_STREAM_CHAR_UUID)) {
                    mAuthNotificationActive = true;
                } else if (descriptor.getCharacteristic().getUuid().equals(
                        DATA_AND_COMMAND_CHAR_UUID)) {
                    mDataNotificationActive = true;
                }

                // Fires when the second of the two descriptor writes completes, in whichever order
                // they finish.
                if (mAuthNotificationActive && mDataNotificationActive) {
                    mCallback.onConnected();
                }
            } else {
                Timber.tag(TAG).e("onDescriptorWrite FAILED, status: %s", status);
                gatt.disconnect();
            }
        }
    };

    public void connect(BluetoothDevice device) {
        // autoConnect is false, so this is a direct connection attempt; all further events arrive
        // on mGattCallback.
        device.connectGatt(mContext, false, mGattCallback);
    }

    public void disconnect() {
        mBluetoothGatt.disconnect();
    }

    /**
     * Needs onConnected to have fired, since it writes through mBluetoothGatt and the command
     * characteristic. Only the setup command is sent here; the device's reply starts the stream.
     */
    public void performUpgrade(byte[] firmware) {
        int crc = calculateCRC16(firmware);
        mFirmware = firmware;

        // Seven bytes: the command, the image length in four little-endian bytes, and the CRC in
        // two little-endian bytes. A 74565-byte (0x012345) image with CRC 0x1021 gives 00 45 23 01
        // 00 21 10.
        byte cmd[] = new byte[]{
                CMD_SETUP_FW,
                (byte) (firmware.length & 0x0000ff),
                (byte) ((firmware.length >> 8) & 0x0000ff),
                (byte) ((firmware.length >> 16) & 0x0000ff),
                (byte) ((firmware.length >> 24) & 0x0000ff),
                (byte) (crc & 0x0000ff),
                (byte) ((crc >> 8) & 0x0000ff)
        };

        mGattQueue.writeCharacteristic(mBluetoothGatt, mDataAndCommandChar, cmd);
    }
}
