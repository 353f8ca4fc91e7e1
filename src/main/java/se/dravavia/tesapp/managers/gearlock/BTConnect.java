/*
 * Opens an RFCOMM socket to one Bluetooth device and exchanges small framed messages with it.
 * connect must succeed first, because write and read use the streams it stores, and close drops
 * the socket and streams again. write builds a five-byte header holding a length and a type,
 * followed by an optional payload. read takes a header, keeps reading until the frame length from
 * the header is reached, and returns the frame's type byte. Failures are logged or silently
 * swallowed and surface only as false or 0 return values.
 */
package se.dravavia.tesapp.managers.gearlock;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.util.UUID;

public class BTConnect {
    private final static String TAG = "BTConnect";
    /**
     * Same value as MSG_OK; callers compare the type byte returned by read against it to recognise
     * an acknowledgement frame.
     */
    public static final int RET_OK = 0x21;

    public static final short MSG_OK = (short)(0x21);
    public static final short MSG_ERROR = (short)(0x22);
    public static final short MSG_OPEN = (short)(0x23);

    public static final short MSG_GET_RAND = (short)(0x54);
    public static final short MSG_SET_NAME = (short)(0x51);
    public static final short MSG_SET_TIME = (short)(0x53);
    public static final short MSG_SIGN = (short)(0x62);
    public static final short MSG_SET_POT = (short)(0x55);
    public static final short MSG_ACTIVITY_COUNT = (short)(0x55);
    public static final short MSG_OPEN_COUNT = (short)(0x56);
    public static final short MSG_VERSION = (short)(0x63);
    public static final short MSG_BATT_LEVEL = (short)(0x57);

    public static final short RSP_RAND = (short)(0x24);
    public static final short RSP_ACT_CNTR = (short)(0x25);
    public static final short RSP_OPN_CNTR = (short)(0x26);
    public static final short RSP_BATT_LEVEL = (short)(0x27);
    public static final short RSP_VERSION = (short)(0x30);

    private String address = null;
    private BluetoothAdapter btAdapter;
    private String dname = "";
    private volatile boolean connected;

    private final static UUID GEARLOCK_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    private BluetoothSocket sock = null;
    private InputStream bin;
    private OutputStream bout;
    private BluetoothDevice device;

    /**
     * The address must be in the colon-separated form getRemoteDevice accepts; an invalid one
     * makes connect throw inside its try and return false.
     */
    public BTConnect(String addr) {
        address = addr;
        btAdapter = BluetoothAdapter.getDefaultAdapter();
    }

    public boolean connect(int timeout) {
        // An existing socket that is still connected is reused, and only its streams and the
        // device name are fetched again.
        if(sock != null) {
            connected = sock.isConnected();
        } else {
            connected = false;
        }

        try {
            device = btAdapter.getRemoteDevice(address);
            if (!connected) {
                // Asks for RFCOMM channel 1 through reflection and falls back to the
                // service-record socket only when the call returns null; if the method is missing,
                // the generic catch leaves connected false.
                Method m = device.getClass().getMethod("createInsecureRfcommSocket",
                        new Class[]{int.class});
                sock = (BluetoothSocket) m.invoke(device, 1);
                if(sock == null) {
                    sock = device.createInsecureRfcommSocketToServiceRecord(GEARLOCK_UUID);
                }
                // Blocks until the link is up or throws IOException, which closes the socket
                // below.
                sock.connect();
                connected = true;
            }
            bin = sock.getInputStream();
            bout = sock.getOutputStream();
            dname = device.getName();
        } catch (IOException ioe) {
            Log.e(TAG, "BT Connection failed", ioe);
            try {
                if(sock != null) sock.close();
            } catch (IOException ie) {
                Log.e(TAG, "BT Close failed", ie);
            }
        } catch (Exception e) {
            Log.e(TAG, "BT Connect error", e);
        }

        return connected;
    }

    public String getDeviceName() {
        return dname;
    }

    /**
     * Nulling the streams makes any later write or read hit an exception that their generic catch
     * turns into a 0 result.
     */
    public void close() {
        try {
            if (sock != null) {
                sock.close();
                sock = null;
            }
            bin = null;
            bout = null;
        } catch (Exception e) {
        }
    }

    public int write(short type) {
        return write(type, null);
    }

    /**
     * Frame layout: byte 0 is a fixed marker, bytes 1 and 3 are zero, byte 2 is 4 plus the payload
     * length, byte 4 is the type, and the payload starts at byte 5. With a 3-byte payload, len is
     * 7 and the array holds 8 bytes. The (byte) cast keeps only the low 8 bits of len.
     */
    public int write(short type, byte[] data) {
        byte[] wd;
        int len = 0;

        if (data == null)
            len = 4;
        else
            len = 4 + data.length;
        wd = new byte[len + 1];
        wd[0] = (byte) 0xaa;
        wd[1] = 0;
        wd[2] = (byte) len;
        wd[3] = 0;
        wd[4] = (byte) type;
        if (len > 4)
            System.arraycopy(data, 0, wd, 5, data.length);
        try {
            // Every write waits half a second first; an interruption lands in the generic catch
            // and returns 0 without sending anything.
            Thread.sleep(500);
            bout.write(wd);
            return 1;
        } catch (IOException ioe) {
            Log.e(TAG, "write failed: " + ioe.toString());
        } catch (Exception e) {
        }
        return 0;
    }

    /**
     * The first read asks for the 5-byte header. Byte 2 gives the frame length, and the whole
     * frame is that value plus one, matching write, so a length of 6 means 7 bytes. The loop reads
     * the rest unless len passes size. The result is the sign-extended type byte at index 4, or 0
     * when nothing was read or an exception was caught.
     */
    public int read(byte[] data, int size) {
        int ret = 0;
        int len = 0;

        try {
            len = bin.read(data, 0, 5);
            if (len > 0) {
                int ds = (data[2]) + 1;
                for (; len < ds ; )
                {
                    if (len > size) break;
                    len += bin.read(data, len, ds-len);
                }
                ret = data[4];
            }
        } catch (IOException ioe) {
            Log.e(TAG, "read failed: " + ioe.toString());
        } catch (Exception e) {
        }
        return ret;
    }
}
