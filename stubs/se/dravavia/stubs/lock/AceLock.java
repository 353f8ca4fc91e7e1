/*
 * Stand-in for an ACE door lock, the BLE device at the far end of the app's GATT connection. It
 * answers the app's own ACE protocol as se/dravavia/android/acelock writes and reads it: it
 * advertises the manufacturer block AceScanner parses, offers the ACE service with its
 * authentication and command characteristics, answers a login with a 16-byte challenge whose
 * reply must be the first 16 bytes of SHA-256 of the key and the challenge (the key being the
 * first 16 bytes of SHA-256 of "secret:validFrom", as the back end makes its keys), and then
 * answers action, configuration, information and blacklist commands as notifications. In admin
 * mode it is connected without a key, as during installation. It keeps its bolt, parameters and
 * clock. Whoever plays the host puts its service on the app's connection and routes the app's
 * callback through answering(), which sees every write, acknowledges it and notifies the replies
 * on the main thread, as a device would, some time after the write; a link the app drops goes
 * down after them. Asked to reboot into DFU it drops the link; on the next connection its boot
 * loader takes a firmware image (setup with size and CRC-16, the image streamed on the
 * authentication characteristic, commit) and keeps it.
 */
package se.dravavia.stubs.lock;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.os.Handler;
import android.os.Looper;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class AceLock {
    private static final UUID SERVICE = UUID.fromString("00003000-1212-efde-1523-785feabcd124");
    private static final UUID AUTH = UUID.fromString("00003001-1212-efde-1523-785feabcd124");
    private static final UUID DATA = UUID.fromString("00003002-1212-efde-1523-785feabcd124");
    private static final UUID CLIENT_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    private static final int AUTH_OK = 0, AUTH_INVALID_KEY = 1, AUTH_INVALID_SECRET = 2;

    private final String mAddress;
    private final String mSecret;
    private final String mSerial;
    private final String mFirmware;
    private volatile boolean mAdmin;
    private volatile boolean mLocked = true;
    private final Map<Integer, Integer> mParameters = new HashMap<>();
    private final List<String> mBlacklist = new ArrayList<>();
    private long mClockOffsetSeconds;
    private byte[] mKey;
    private byte[] mChallenge;
    private boolean mAuthenticated;
    private volatile boolean mDfu;
    private boolean mRebooting;
    private int mUploadSize;
    private int mUploadCrc;
    private java.io.ByteArrayOutputStream mUpload;
    private volatile byte[] mImage;

    /** A lock with the given address (with colons), serial number, firmware version and the secret it shares with the back end. */
    public AceLock(String address, String serialNumber, String firmwareVersion, String secret) {
        mAddress = address;
        mSerial = serialNumber;
        mFirmware = firmwareVersion;
        mSecret = secret;
        mParameters.put(12, 5);
        mParameters.put(0x4c, 0xF8);
    }

    public String address() {
        return mAddress;
    }

    /** Admin mode: the installer's button on the lock, which lets it be configured without a key. */
    public void setAdmin(boolean admin) {
        mAdmin = admin;
    }

    public boolean isLocked() {
        return mLocked;
    }

    public int parameter(int address) {
        return mParameters.getOrDefault(address, 0);
    }

    public List<String> blacklist() {
        return mBlacklist;
    }

    /** The firmware image last committed over the air, or null. */
    public byte[] installedFirmware() {
        return mImage;
    }

    /** The advertisement: flags, then the maker's block (ACE only) with the mode (normal or admin) and product. */
    public byte[] scanRecord() {
        return new byte[]{2, 0x01, 0x06, 8, (byte) 0xFF, 0x51, 0x04, 0x04, (byte) (mAdmin ? 0x40 : 0x00), 0, 0, 0};
    }

    /** The ACE service as the lock offers it on a connection. */
    public BluetoothGattService service() {
        BluetoothGattService service = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        for (UUID uuid : new UUID[]{AUTH, DATA}) {
            BluetoothGattCharacteristic characteristic = new BluetoothGattCharacteristic(uuid,
                    BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_NOTIFY,
                    BluetoothGattCharacteristic.PERMISSION_WRITE);
            characteristic.addDescriptor(new BluetoothGattDescriptor(CLIENT_CONFIG, BluetoothGattDescriptor.PERMISSION_WRITE));
            service.addCharacteristic(characteristic);
        }
        return service;
    }

    /** The app's callback with the lock in between: it sees each write first and notifies its replies. */
    public BluetoothGattCallback answering(BluetoothGatt gatt, BluetoothGattCallback app) {
        Handler main = new Handler(Looper.getMainLooper());
        return new BluetoothGattCallback() {
            @Override
            public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
                mAuthenticated = false;
                if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                    // A link the app drops goes down after what is already on its way to the app.
                    main.post(() -> app.onConnectionStateChange(g, status, newState));
                } else {
                    app.onConnectionStateChange(g, status, newState);
                }
            }

            @Override
            public void onServicesDiscovered(BluetoothGatt g, int status) {
                app.onServicesDiscovered(g, status);
            }

            @Override
            public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
                app.onDescriptorWrite(g, descriptor, status);
            }

            @Override
            public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic characteristic, int status) {
                boolean auth = characteristic.getUuid().equals(AUTH);
                List<byte[]> replies = mDfu ? bootLoader(auth, characteristic.getValue())
                        : auth ? authenticate(characteristic.getValue()) : command(characteristic.getValue());
                BluetoothGattCharacteristic to = characteristic.getService().getCharacteristic(auth && !mDfu ? AUTH : DATA);
                // The write is acknowledged later, as over the air, then the replies follow.
                main.post(() -> app.onCharacteristicWrite(g, characteristic, status));
                for (byte[] reply : replies) {
                    main.post(() -> {
                        to.setValue(reply);
                        app.onCharacteristicChanged(gatt, to);
                    });
                }
                if (mRebooting) {
                    mRebooting = false;
                    main.post(gatt::disconnect);
                }
            }
        };
    }

    /** The boot loader: setup (size, CRC-16), the image on the stream, then commit. */
    private List<byte[]> bootLoader(boolean stream, byte[] value) {
        if (stream && mUpload != null) {
            mUpload.write(value, 0, value.length);
            if (mUpload.size() < mUploadSize) {
                return reply();
            }
            return reply(new byte[]{(byte) (crc16(mUpload.toByteArray()) == mUploadCrc ? 2 : 7)});
        } else if (!stream && value[0] == 0 && value.length == 7) {
            mUploadSize = int32(value, 1);
            mUploadCrc = int16(value, 5);
            mUpload = new java.io.ByteArrayOutputStream();
            return reply(new byte[]{1});
        } else if (!stream && value[0] == 1 && mUpload != null && mUpload.size() == mUploadSize) {
            mImage = mUpload.toByteArray();
            mUpload = null;
            mDfu = false;
            return reply(new byte[]{3});
        }
        return reply(new byte[]{4});
    }

    /** CRC-16/CCITT (polynomial 0x1021, start 0), bit by bit. */
    private static int crc16(byte[] bytes) {
        int crc = 0;
        for (byte b : bytes) {
            crc ^= (b & 0xFF) << 8;
            for (int i = 0; i < 8; i++) {
                crc = (crc & 0x8000) != 0 ? (crc << 1) ^ 0x1021 : crc << 1;
            }
            crc &= 0xFFFF;
        }
        return crc;
    }

    private List<byte[]> authenticate(byte[] value) {
        if (value.length == 20) { // Login: valid from, valid to, current time (little endian), id, flags.
            int validFrom = int32(value, 0);
            int validTo = int32(value, 4);
            int now = int32(value, 8);
            mClockOffsetSeconds = now - System.currentTimeMillis() / 1000;
            mKey = Arrays.copyOf(sha256((mSecret + ":" + validFrom).getBytes(StandardCharsets.UTF_8)), 16);
            if (now < validFrom || now > validTo) {
                return reply(new byte[]{AUTH_INVALID_KEY});
            }
            mChallenge = new byte[16];
            new SecureRandom().nextBytes(mChallenge);
            return reply(mChallenge.clone());
        } else if (value.length == 16 && mChallenge != null) {
            byte[] expected = Arrays.copyOf(sha256(concat(mKey, mChallenge)), 16);
            mAuthenticated = Arrays.equals(expected, value);
            mChallenge = null;
            return reply(new byte[]{(byte) (mAuthenticated ? AUTH_OK : AUTH_INVALID_SECRET)});
        }
        return reply();
    }

    private List<byte[]> command(byte[] value) {
        if (!mAuthenticated && !mAdmin || value.length < 2) {
            return reply();
        }
        switch (value[0]) {
            case 0: // Action: lock, unlock, calibrate; answered with result, battery, temperature, warnings, mV, uAh.
                if (value[1] != 2) {
                    mLocked = value[1] == 0;
                }
                return reply(new byte[]{0, 3, 0, 0, 21, 0, (byte) 0x10, 0x0E, 12, 0});
            case 1: // Configuration.
                if (value[1] == 0) {
                    int address = int16(value, 2);
                    int parameter = parameter(address);
                    return reply(new byte[]{1, 0, value[2], value[3], (byte) parameter, (byte) (parameter >> 8)});
                } else if (value[1] == 1) {
                    mParameters.put(int16(value, 2), int16(value, 4));
                    return reply(new byte[]{1, 1});
                } else if (value[1] == 2) {
                    int now = (int) (System.currentTimeMillis() / 1000 + mClockOffsetSeconds);
                    return reply(new byte[]{1, 2, (byte) now, (byte) (now >> 8), (byte) (now >> 16), (byte) (now >> 24)});
                } else {
                    mClockOffsetSeconds = int32(value, 2) - System.currentTimeMillis() / 1000;
                    return reply(value.clone());
                }
            case 2: // Information.
                switch (value[1]) {
                    case 0:
                        return reply(new byte[]{2, 0, 0, 21, (byte) 0x10, 0x0E});
                    case 1:
                        return reply(concat(new byte[]{2, 1}, "3:11".getBytes(StandardCharsets.US_ASCII)));
                    case 2:
                        return reply(concat(new byte[]{2, 2}, mSerial.getBytes(StandardCharsets.US_ASCII)));
                    case 4:
                        return reply(concat(new byte[]{2, 4}, mFirmware.getBytes(StandardCharsets.US_ASCII)));
                    case 6:
                        return reply(new byte[]{2, 6, 0x05});
                    default:
                        return reply(new byte[]{2, value[1]});
                }
            case 5: // Blacklist: clear, add (address low byte first).
                if (value[1] == 0) {
                    mBlacklist.clear();
                } else {
                    StringBuilder address = new StringBuilder();
                    for (int i = value.length - 1; i >= 2; i--) {
                        address.append(String.format("%02X", value[i])).append(i > 2 ? ":" : "");
                    }
                    mBlacklist.add(address.toString());
                }
                return reply(new byte[]{5, value[1], 0});
            case 4: // Upgrade: reboot (normal or into the boot loader); the link drops.
                mRebooting = value[1] == 0;
                mDfu = mRebooting && value.length > 2 && value[2] == 1;
                return reply();
            default:
                return reply();
        }
    }

    private static List<byte[]> reply(byte[]... values) {
        return Arrays.asList(values);
    }

    private static int int16(byte[] b, int at) {
        return (b[at] & 0xFF) | (b[at + 1] & 0xFF) << 8;
    }

    private static int int32(byte[] b, int at) {
        return int16(b, at) | int16(b, at + 2) << 16;
    }

    private static byte[] sha256(byte[] bytes) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(bytes);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] concat(byte[] a, byte[] b) {
        byte[] all = Arrays.copyOf(a, a.length + b.length);
        System.arraycopy(b, 0, all, a.length, b.length);
        return all;
    }
}
