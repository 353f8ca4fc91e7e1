/*
 * Stand-in for a GearLock, a Bluetooth classic door lock, the device at the far end of the app's
 * RFCOMM socket. It answers the app's own protocol as managers/gearlock writes and reads it: frames
 * 0xAA, 0, length (the frame's size less one), 0, message type, data. Battery level (0x57) and
 * version (0x63) are answered with two bytes (0x27, 0x30), an open time (0x53) with OK (0x21), a
 * signed message (0x62) with OK and then the result (0x23, 0 when taken). The signed message
 * "(OPEN;address;time;validFrom;signature)" opens the door when the address is this lock's and the
 * signature is the SHA-1 of the rest and the check, the check being the first 16 bytes of SHA-256 of
 * "secret:validFrom", as the back end makes its keys (it hands out ";validFrom", a line feed and the
 * check in hex). Any other signed message is a new secret, which only a lock without one takes, as
 * it comes to be installed. The door locks again by itself when its open time has passed. Whoever
 * plays the host hands serve() the socket's two streams.
 */
package se.dravavia.stubs.lock;

import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;

public class GearLock {
    private static final int OK = 0x21, ERROR = 0x22, OPEN = 0x23;

    private final String mAddress;
    private volatile String mSecret;
    private volatile int mOpenSeconds = 5;
    private volatile long mOpenUntil;
    private final int mBatteryMillivolts = 3000;
    private final int mVersion = 12;

    /** A lock with the given address (with colons) and the secret it shares with the back end, null for a new one. */
    public GearLock(String address, String secret) {
        mAddress = address;
        mSecret = secret;
    }

    public String address() {
        return mAddress;
    }

    public boolean isLocked() {
        return System.currentTimeMillis() >= mOpenUntil;
    }

    /** Answers one connection until the app closes its end. */
    public void serve(InputStream fromApp, OutputStream toApp) throws IOException {
        DataInputStream in = new DataInputStream(fromApp);
        byte[] header = new byte[5];
        while (true) {
            try {
                in.readFully(header);
            } catch (EOFException e) {
                return;
            }
            byte[] data = new byte[(header[2] & 0xFF) - 4];
            in.readFully(data);
            switch (header[4]) {
                case 0x57:
                    answer(toApp, 0x27, mBatteryMillivolts >> 8, mBatteryMillivolts);
                    break;
                case 0x63:
                    answer(toApp, 0x30, mVersion >> 8, mVersion);
                    break;
                case 0x53: // Open time in seconds: its length, then its digits.
                    mOpenSeconds = Integer.parseInt(new String(data, 1, data[0], StandardCharsets.US_ASCII));
                    answer(toApp, OK);
                    break;
                case 0x62:
                    answer(toApp, OK);
                    answer(toApp, OPEN, signed(data) ? 0 : 1);
                    break;
                default:
                    answer(toApp, ERROR);
            }
        }
    }

    private boolean signed(byte[] data) {
        String message = new String(data, StandardCharsets.ISO_8859_1);
        if (!message.startsWith("(OPEN;")) {
            if (mSecret != null) {
                return false;
            }
            mSecret = Base64.getEncoder().encodeToString(data);
            return true;
        }
        int end = message.lastIndexOf(';');
        String text = message.substring(1, end);
        String validFrom = text.substring(text.lastIndexOf(';') + 1);
        byte[] check = Arrays.copyOf(BtLock.digest("SHA-256", (mSecret + ":" + validFrom).getBytes(StandardCharsets.UTF_8), new byte[0]), 16);
        byte[] signature = BtLock.digest("SHA-1", text.getBytes(StandardCharsets.ISO_8859_1), check);
        String signatureHex = String.format("%040x", new BigInteger(1, signature));
        if (mSecret == null || !text.startsWith("OPEN;" + mAddress + ";")
                || !message.equals("(" + text + ";" + signatureHex + ")")) {
            return false;
        }
        mOpenUntil = System.currentTimeMillis() + mOpenSeconds * 1000L;
        return true;
    }

    private static void answer(OutputStream toApp, int type, int... data) throws IOException {
        byte[] frame = new byte[5 + data.length];
        frame[0] = (byte) 0xAA;
        frame[2] = (byte) (frame.length - 1);
        frame[4] = (byte) type;
        for (int i = 0; i < data.length; i++) {
            frame[5 + i] = (byte) data[i];
        }
        toApp.write(frame);
        toApp.flush();
    }
}
