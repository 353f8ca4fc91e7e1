/*
 * Stand-in for a Bluetooth classic door lock (CareLock), the device at the far end of the app's
 * RFCOMM socket. It answers the app's own lock protocol as managers/bt/lock/commands and
 * managers/bt/commonlock write and read it: frames (start 0xC0, end 0xC1, escape 0x7D, byte-sum
 * checksum), requests (command id, length, data, more-commands byte) and responses (command id,
 * status, battery word, lock time, length, data). A login is answered with a challenge; the reply
 * must be MD2 of the key and the challenge, the key being the first 16 bytes of SHA-256 of
 * "secret:validFromSeconds", as the back end makes its keys. In admin mode it takes commands
 * without a login, as during installation. It keeps its bolt, configuration and firmware.
 * Whoever plays the host hands serve() the socket's two streams.
 */
package se.dravavia.stubs.lock;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;

public class BtLock {
    private static final int START = 0xC0, END = 0xC1, ESCAPE = 0x7D;
    private static final int OK = 1, NOT_LOGGED_IN = 5, FAILED = 7, CHALLENGE_NOT_ACCEPTED = 133;

    private final String mAddress;
    private final String mSecret;
    private volatile boolean mAdmin;
    private volatile boolean mLocked = true;
    private final byte[] mSerial;
    // Mounted right, motor option, battery good/bad thresholds, session time, wake time, sound, type.
    private byte[] mConfiguration = {1, 0, 0x1d, 0x4c, 0x19, 0x00, 0, 60, 0, 5, 1, 1};
    private byte[] mExtended = new byte[26];
    private final byte[] mVersion = {2, 0, 0, 0, 0, 0, 1, 0, 1};
    private final int mBatteryMillivolts = 7400;
    private int mUploadSize;
    private int mUploadChecksum;
    private ByteArrayOutputStream mUpload;
    private volatile byte[] mFirmware;

    /** A lock with the given address (with colons), serial number and the secret it shares with the back end. */
    public BtLock(String address, String serialNumber, String secret) {
        mAddress = address;
        mSecret = secret;
        mSerial = Arrays.copyOf(serialNumber.getBytes(StandardCharsets.US_ASCII), 10);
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

    /** The firmware image last installed over the air, or null. */
    public byte[] installedFirmware() {
        return mFirmware;
    }

    /** Answers one connection until the app closes its end. */
    public void serve(InputStream fromApp, OutputStream toApp) throws IOException {
        boolean loggedIn = false;
        byte[] key = null;
        byte[] challenge = null;
        DataInputStream pending = null;
        byte[] frame;
        while ((frame = readFrame(fromApp)) != null) {
            DataInputStream request = new DataInputStream(new ByteArrayInputStream(frame));
            int command = request.readShort();
            byte[] data = new byte[request.readInt()];
            request.readFully(data);
            boolean more = request.read() == 1;
            if (command == 10) {
                key = key(data);
                challenge = new byte[16];
                new SecureRandom().nextBytes(challenge);
                pending = more ? request : null;
                answer(toApp, 10, OK, challenge);
            } else if (command == 11) {
                loggedIn = key != null && Arrays.equals(data, digest("MD2", key, challenge));
                if (pending == null) {
                    answer(toApp, 11, loggedIn ? OK : CHALLENGE_NOT_ACCEPTED, null);
                } else if (!loggedIn) {
                    answer(toApp, pending.readShort(), CHALLENGE_NOT_ACCEPTED, null);
                } else {
                    int next = pending.readShort();
                    byte[] nextData = new byte[pending.readInt()];
                    pending.readFully(nextData);
                    perform(toApp, next, nextData);
                }
                pending = null;
            } else if (!loggedIn && !mAdmin && command != 12) {
                answer(toApp, command, NOT_LOGGED_IN, null);
            } else {
                perform(toApp, command, data);
            }
        }
    }

    private void perform(OutputStream toApp, int command, byte[] data) throws IOException {
        byte[] reply = null;
        int status = OK;
        switch (command) {
            case 12: // Status: no operation running, the last one succeeded.
                reply = new byte[]{0, 1};
                break;
            case 40:
                mLocked = false;
                break;
            case 41:
                mLocked = true;
                break;
            case 50:
                reply = concat(mConfiguration, mSerial, new byte[]{0x1b, 0x58});
                break;
            case 51:
                mConfiguration = Arrays.copyOf(data, 12);
                break;
            case 54:
                reply = mExtended;
                break;
            case 55:
                mExtended = data;
                break;
            case 60:
                reply = mVersion;
                break;
            case 0x3D: // Firmware descriptor: target, size, checksum, last chunk, signature.
                DataInputStream descriptor = new DataInputStream(new ByteArrayInputStream(data));
                descriptor.read();
                mUploadSize = descriptor.readInt();
                mUploadChecksum = descriptor.readInt();
                mUpload = new ByteArrayOutputStream();
                break;
            case 0x3E: // Chunk: index, length, bytes, padding.
                DataInputStream chunk = new DataInputStream(new ByteArrayInputStream(data, 4, data.length - 4));
                chunk.readInt();
                byte[] bytes = new byte[chunk.readShort()];
                chunk.readFully(bytes);
                mUpload.write(bytes);
                break;
            case 0x3F: // Finalize: the image is taken only when its byte sum matches.
                byte[] image = Arrays.copyOf(mUpload.toByteArray(), mUploadSize);
                int sum = 0;
                for (byte b : image) {
                    sum += b & 0xFF;
                }
                if (sum == mUploadChecksum) {
                    mFirmware = image;
                } else {
                    status = FAILED;
                }
                break;
            default:
                status = FAILED;
        }
        answer(toApp, command, status, reply);
    }

    private byte[] key(byte[] login) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(2000 + login[0], login[1] - 1, login[2], login[3], login[4], login[5]);
        byte[] text = (mSecret + ":" + c.getTimeInMillis() / 1000).getBytes(StandardCharsets.UTF_8);
        return Arrays.copyOf(digest("SHA-256", text, new byte[0]), 16);
    }

    private void answer(OutputStream toApp, int command, int status, byte[] data) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream response = new DataOutputStream(bytes);
        response.writeShort(command);
        response.writeShort(status);
        response.writeShort(mBatteryMillivolts & 0x3FFF);
        Calendar now = Calendar.getInstance();
        now.setTime(new Date());
        response.write(new byte[]{(byte) (now.get(Calendar.YEAR) - 2000), (byte) (now.get(Calendar.MONTH) + 1),
                (byte) now.get(Calendar.DAY_OF_MONTH), (byte) now.get(Calendar.HOUR_OF_DAY),
                (byte) now.get(Calendar.MINUTE), (byte) now.get(Calendar.SECOND)});
        response.writeInt(data == null ? 0 : data.length);
        if (data != null) {
            response.write(data);
        }
        ByteArrayOutputStream frame = new ByteArrayOutputStream();
        frame.write(START);
        int sum = 0;
        for (byte b : bytes.toByteArray()) {
            sum += b & 0xFF;
            escaped(frame, b & 0xFF);
        }
        escaped(frame, sum % 256);
        frame.write(END);
        toApp.write(frame.toByteArray());
        toApp.flush();
    }

    private static void escaped(ByteArrayOutputStream frame, int b) {
        if (b == START || b == END || b == ESCAPE) {
            frame.write(ESCAPE);
            b ^= 1 << 5;
        }
        frame.write(b);
    }

    /** The payload of the next frame, or null when the app has closed its end. */
    private static byte[] readFrame(InputStream in) throws IOException {
        int b;
        do {
            b = in.read();
            if (b == -1) {
                return null;
            }
        } while (b != START);
        ByteArrayOutputStream payload = new ByteArrayOutputStream();
        boolean escape = false;
        while ((b = in.read()) != END) {
            if (b == -1) {
                return null;
            } else if (b == ESCAPE) {
                escape = true;
            } else {
                payload.write(escape ? b ^ (1 << 5) : b);
                escape = false;
            }
        }
        byte[] bytes = payload.toByteArray();
        int sum = 0;
        for (int i = 0; i < bytes.length - 1; i++) {
            sum += bytes[i] & 0xFF;
        }
        if (bytes.length == 0 || (sum & 0xFF) != (bytes[bytes.length - 1] & 0xFF)) {
            throw new IOException("Bad checksum");
        }
        return Arrays.copyOf(bytes, bytes.length - 1);
    }

    static byte[] digest(String algorithm, byte[] first, byte[] second) {
        try {
            MessageDigest digest = MessageDigest.getInstance(algorithm);
            digest.update(first);
            digest.update(second);
            return digest.digest();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] concat(byte[]... parts) {
        ByteArrayOutputStream all = new ByteArrayOutputStream();
        for (byte[] part : parts) {
            all.write(part, 0, part.length);
        }
        return all.toByteArray();
    }
}
