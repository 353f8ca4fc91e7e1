/*
 * Sends one registration message over a plain TCP socket. The post's XML text is UTF-8 encoded,
 * encrypted with SttCipher, Base64 encoded, framed between start and end control characters, and
 * then written with writeUTF. The task returns null in every case, and errors are only logged.
 */
package se.dravavia.tesapp.background.asynctasks;

import android.os.AsyncTask;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.Socket;

import net.iharder.Base64;

import se.dravavia.android.network.cipher.SttCipher;
import se.dravavia.tesapp.utils.mmp.MmpRegistrationPost;

import timber.log.Timber;

public class MmpMessageSender extends AsyncTask<MmpRegistrationPost, Void, String> {

    /**
     * The ASCII STX and ETX control characters mark where the encrypted payload begins and ends.
     */
    private static final char PKG_START = 0x02;
    private static final char PKG_END = 0x03;

    private static String ADDRESS = "mmp.example";
    private static int PORT = 5228;

    @Override
    protected String doInBackground(MmpRegistrationPost... data) {

        Socket socket = null;
        DataOutputStream dataOutputStream = null;

        try {
            Timber.d("Try to connect to MMP");
            socket = new Socket(ADDRESS, PORT);
            Timber.d("Connected to MMP");
            // writeUTF sends a two-byte length followed by modified UTF-8, so the framed string
            // must encode to at most 65535 bytes.
            dataOutputStream = new DataOutputStream(socket.getOutputStream());

            // transmit data
            dataOutputStream.writeUTF(encryptMessage(data[0]));
            dataOutputStream.flush();
            // The thread waits five seconds after flushing before the finally block closes the
            // socket.
            Thread.sleep(5000);
        } catch (Exception e) {
            Timber.wtf(e, "Exception when connecting to MMP");
        }
        finally {
            if (socket != null) {
                try {
                    Timber.d("Close Socket");
                    socket.close();
                }
                catch (IOException ex) {
                    Timber.e(ex, "Close socket failed");
                }
            }
            if (dataOutputStream != null) {
                try {
                    dataOutputStream.close();
                }
                catch (IOException ex) {
                    Timber.e(ex, "Close dataOutputStream");
                }
            }
        }
        return null;
    }

    private String encryptMessage(MmpRegistrationPost input) {

        String result = null;
        try {
            byte[] xmlByte = input.getXmlMessage().getBytes("UTF-8");
            byte[] xmlEncrypted = SttCipher.EncryptMessage(xmlByte);
            // Adding a char to a String joins them as text, so the frame reads STX, then the
            // Base64 text, then ETX.
            String sXmlEnc = PKG_START + Base64.encodeBytes(xmlEncrypted) + PKG_END;
            result = sXmlEnc;
        } catch (UnsupportedEncodingException e) {
            // On this path the method returns null, and writeUTF then throws, which the catch in
            // doInBackground logs.
            Timber.e(e, "Error encoding the message");
        }
        return result;
    }
}
