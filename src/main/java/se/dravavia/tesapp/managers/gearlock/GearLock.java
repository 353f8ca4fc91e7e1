/*
 * Drives one Bluetooth lock connection from a dedicated thread: public calls post a request into
 * box_in and block on box_out for the single reply, while run() performs the matching write and
 * read on the BTConnect link. The thread idles until connect() moves the shared state to CONNECTED
 * or CONNECT_FAIL. Calls are strictly request/reply, so only one request should be outstanding at
 * a time. Disconnect() ends the thread, as does the first request after a failed connect.
 */
package se.dravavia.tesapp.managers.gearlock;

import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Starts its own worker thread from the constructor, so a new instance is already running when
 * returned.
 */
public class GearLock extends Thread {

    private final static String TAG = "GearLock";
    public static final int RET_OK = 0;

    private final static int MAIL_FAIL = -1;
    private final static int MAIL_OK = 1;

    private final static int MAIL_CMD = 3;
    private final static int MAIL_CONNECT = 2;
    private final static int MAIL_DATA = 4;
    private final static int MAIL_DISCONNECT = 5;
    private final static int MAIL_SIGN = 6;

    public final static int RET_ERROR = -1;
    public final static int RET_NO_RIGHTS = -2;
    public final static int RET_NO_CONNECTION = -4;
    public final static int RET_UNKNOWN = -5;

    private final static int IDLE = 0;
    private final static int CONNECTED = 2;
    private final static int DISCONNECT = 3;

    private final static int CONNECT_FAIL = 4;

    // Set by connect() on the caller's thread while run() waits for it in its loop.
    private volatile int state;
    /**
     * Colon-separated address, embedded in the signed OPEN message.
     */
    private String bdaddr = null;

    /**
     * Last text reply captured by ShortRead, exposed through ReadReturn().
     */
    private String retString = null;

    BTConnect conn = null;

    /**
     * Requests from caller threads to run(); box_out carries the replies back.
     */
    private MailBox box_in = new MailBox();
    private MailBox box_out = new MailBox();

    public GearLock(String btaddr) {
        // Add colon in bluetooth address
        String s = btaddr.replaceAll("(..)", "$1:");
        String s1 = s.substring(0,s.length() - 1);

        bdaddr = s1;
        conn = new BTConnect(s1);
        start();
    }

    public boolean connect() {
        // Blocks the caller until BTConnect reports the outcome; run() picks up the new state on
        // its next loop pass.
        boolean connected = conn.connect(20);

        if (connected) {
            state = CONNECTED;
        } else {
            state = CONNECT_FAIL;
        }

        return connected;
    }

    public void run() {
        boolean running = true;
        int ret;
        MailData dm;
        MailCmd cm;
        Mail in;
        MailData ot;
        byte[] data = new byte[128];

        // While IDLE no case matches, so the loop keeps cycling until connect() changes the state.
        state = IDLE;

        while (running) {
            switch (state) {

                case CONNECTED:
                    in = box_in.receive();
                    switch (in.type) {
                        case MAIL_CMD:
                            cm = (MailCmd) in;
                            conn.write(cm.cmd);
                            ret = conn.read(data, 128);
                            // Reply type 4 is MAIL_DATA; ret carries the read result that
                            // ShortRead compares with the expected response code.
                            ot = new MailData(4, ret, data);
                            box_out.send(ot);
                            Log.e(TAG, "rec MailCmd: " + ret);
                            break;
                        case MAIL_DATA:
                            dm = (MailData) in;
                            // For MAIL_DATA requests the ret field holds the message id, not a
                            // result.
                            ret = conn.write((short) dm.ret, dm.data);
                            if (ret > 0) {
                                ret = conn.read(data, 128);
                                if (ret == BTConnect.RET_OK) {
                                    box_out.send(new Mail(MAIL_OK));
                                    // This break leaves the inner switch; every other outcome
                                    // falls through to the failure reply below.
                                    break;
                                }
                            }
                                box_out.send(new MailRet(MAIL_FAIL, -1));

                                Log.e(TAG, "rec MailData: " + ret);

                            break;
                        case MAIL_DISCONNECT:
                            state = DISCONNECT;
                            break;
                        case MAIL_SIGN:
                            dm = (MailData) in;
                            ret = conn.write(BTConnect.MSG_SIGN, dm.data);
                            if (ret > 0) {
                               // A sign request expects two frames: an acknowledgement, then an
                               // open report whose byte 5 is zero when access is granted.
                               if (conn.read(data, 32) == BTConnect.RET_OK) {
                                  if (conn.read(data, 32) == BTConnect.MSG_OPEN) {
                                     if (data[5] == 0) {
                                        box_out.send(new Mail(MAIL_OK));
                                     } else {
                                        box_out.send(new MailRet(MAIL_FAIL, RET_NO_RIGHTS));
                                     }
                                     break;
                                  }
                               }
                            }
                            box_out.send(new MailRet(MAIL_FAIL, -1));
                            break;
                    }
                    break;
                case DISCONNECT:
                    // Replies MAIL_OK before stopping the loop, which releases the blocked
                    // Disconnect() call.
                    conn.close();
                    conn = null;
                    box_out.send(new Mail(MAIL_OK));
                    state = IDLE;
                    running = false;
                    break;
                case CONNECT_FAIL:
                    in = box_in.receive();
                    box_out.send(new MailRet(MAIL_FAIL, RET_NO_CONNECTION));
                    state = IDLE;
                    running = false;
                    break;
            }
        }
    }

    public int GetChallenge() {
        return ShortRead(BTConnect.MSG_GET_RAND, BTConnect.RSP_RAND);
    }

    public int Open(byte[] msg) {
        int ret = DataWrite(MAIL_SIGN, (short) 0, msg);
        return ret;
    }

    public int LocalOpen(String secret) {
        return 0;
    }


    public int TicketOpen(byte[] ticket, byte[] signature) {
        byte[] sig = st_cat(signature);

        // The message is "OPEN;", the address, ";", the 14-digit timestamp and the ticket text;
        // the raw signature bytes are appended before hashing.
        String message = "OPEN;" + bdaddr + ";" + getTime() + new String(ticket);

        // Sizes use message.length(), which matches getBytes() only for single-byte characters.
        byte[] tmp = new byte[message.length() + sig.length];
        System.arraycopy(message.getBytes(), 0, tmp, 0, message.length());
        System.arraycopy(sig, 0, tmp, message.length(), sig.length);

        // The lock receives "(" + message + ";" + hash + ")" over the sign channel.
        int ret = DataWrite(MAIL_SIGN, (short) 0, ("(" + message + ";" + Signature.countSHA(tmp) +")").getBytes());
        return ret;
    }

    public void Disconnect() {
        box_in.send(new Mail(MAIL_DISCONNECT));
        box_out.receive();
    }

    public int GetVersion() {
        return ShortRead(BTConnect.MSG_VERSION, BTConnect.RSP_VERSION);
    }

    public String ReadReturn() {
        return retString;
    }

    public int GetBatCharge() {
        return ShortRead(BTConnect.MSG_BATT_LEVEL, BTConnect.RSP_BATT_LEVEL);
    }

    public int GetActivityCounter() {
        return ShortRead(BTConnect.MSG_ACTIVITY_COUNT, BTConnect.RSP_ACT_CNTR);
    }

    public int GetOpenCounter() {
        return ShortRead(BTConnect.MSG_OPEN_COUNT, BTConnect.RSP_OPN_CNTR);
    }

    public int SetSecret(byte[] msg) {
        int ret = DataWrite(MAIL_SIGN, (short) 0, msg);
        return ret;
    }

    public int SetOpenTime(int tim) {
        byte[] data;

        data = getBytes(String.valueOf(tim));
        int ret = DataWrite(MAIL_DATA, BTConnect.MSG_SET_TIME, data);
        return ret;
    }

    public int SetName(String name) {
        byte[] data;
        int len;

        // Same length-prefixed layout as getBytes(), with the length held in a single byte.
        len = name.length();
        data = new byte[len+1];
        data[0] = (byte)len;
        try {
            System.arraycopy(name.getBytes("UTF-8"), 0, data, 1, len);
        } catch (UnsupportedEncodingException e) {
        }
        int ret = DataWrite(MAIL_DATA, BTConnect.MSG_SET_NAME, data);
        return ret;
    }


    private int ShortRead(short mail, int resp) {
        MailData di;
        MailRet mr;
        int data = -1;

        // A reply of type MAIL_FAIL yields its code; an unexpected response code is returned as
        // is.
        box_in.send(new MailCmd(MAIL_CMD, mail));
        Mail ma = box_out.receive();

        if (ma.type == MAIL_DATA) {
            di = (MailData) ma;
            if (di.ret == resp) {
                // A length byte of 6 means a two-byte big-endian value at bytes 5 and 6, e.g.
                // 0x01, 0x2C gives 256 + 44 = 300.
                if(di.data[2] == 6) {
                    data = (int) ((di.data[5] & 0xff) * 256) + ((int) di.data[6] & 0xff);
                    Log.d(TAG, "data = " + data);
                } else {
                    // Otherwise the payload is text starting at byte 5 with length data[2] - 4,
                    // and the third space-separated token is parsed, yielding 0 if absent or not
                    // numeric.
                    retString = new String(di.data, 5, di.data[2]-4);
                    String[] values = retString.split(" ");
                    data = 0;
                    try {
                        data = Integer.parseInt(values[2]);
                    } catch (Exception e) {
                        Log.d(TAG, "error parsing version");
                    }
                }
            }else {
                data = di.ret;
            }
        } else if (ma.type == MAIL_FAIL){
            mr = (MailRet) ma;
            data = mr.ret;
        }
        return data;
    }

    private int DataWrite(int mail, short msg, byte[] data) {
        MailRet mr;

        int ret = -1;

        box_in.send(new MailData(mail, msg, data));
        Mail ma = box_out.receive();

        // Only MAIL_OK maps to RET_OK; a MAIL_FAIL reply returns -1, so a RET_NO_RIGHTS code from
        // the worker is logged but not returned.
        if (ma.type == MAIL_OK) {
            Log.i(TAG, "OP stat: " + ma.type);
            ret = RET_OK;
        } else if (ma.type == MAIL_FAIL) {
            mr = (MailRet) ma;
            Log.i(TAG, "OP stat: " + mr.ret);
        } else {
            ret = RET_UNKNOWN;
        }
        return ret;
    }

    private String getTime() {
        // Local time as 14 digits, e.g. 20xx0102030405 style year, month, day, hour, minute,
        // second.
        Format fmt = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
        Date time = new Date();
        return fmt.format(time);
    }

    /**
     * Converts hex text with digits 0-9 and uppercase A-F to bytes, e.g. "1F" gives 1 * 16 + 15 =
     * 0x1F; input length must be even, since each step reads two characters.
     */
    private byte[] st_cat(byte[] inp) {
        byte[] ret = new byte[inp.length/2];
        byte ch;
        byte tmp;
        for (int i = 0; i < inp.length; i+=2) {
            tmp = inp[i];
            if (0x30 <= tmp && tmp <= 0x39)
                ch = (byte)(tmp - 0x30);
                else  ch = (byte)(tmp - 0x41 + 10);
        ch *= 0x10;
        tmp = inp[i+1];
        if (0x30 <= tmp && tmp <= 0x39)
            ch += (byte)(tmp - 0x30);
        else  ch += (byte)(tmp - 0x41 + 10);
        ret[(i/2)] = ch;
    }
        return ret;
  }

    /**
     * Builds a length-prefixed payload, e.g. "30" becomes {2, '3', '0'}; the prefix counts
     * characters, so it matches the byte count only for ASCII text.
     */
    private byte[] getBytes(String st) {
        int len = st.length();
        byte data[] = new byte[len + 1];
        data[0] = (byte) len;
        try {
            System.arraycopy(st.getBytes("UTF-8"), 0, data, 1, len);
        } catch (UnsupportedEncodingException e) {
        }
        return data;

    }

}
