/*
 * Runs two kinds of background work on AsyncTasks. The first sends a Bundle's entries as an
 * upstream Firebase Cloud Messaging message with a counter-based ID. The second renames the
 * external-storage log file and uploads it by FTP, using connection details parsed from a JSON
 * string. Both tasks are kept in the shared sendTask field, which each onPostExecute resets to
 * null. A second call before the first task finishes replaces that reference while both tasks keep
 * running.
 */
package se.dravavia.tesapp.background.asynctasks;

import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.RemoteMessage;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;
import org.json.JSONObject;

import se.dravavia.tesapp.data.ApplicationSettings;
import se.dravavia.tesapp.utils.CalendarUtil;

import timber.log.Timber;

/**
 * Sends messages using GCM asynchronously and uploads the log file over FTP.
 */
public class MessageSender {

    private static final String TAG = "MessageSender";
    /**
     * This counter is shared by all sends from this instance. incrementAndGet gives 1 for the
     * first message and 2 for the next, so IDs are unique only within one MessageSender.
     */
    AtomicInteger ccsMsgId = new AtomicInteger();
    AsyncTask<Void, Void, String> sendTask;

    public void sendMessage(final Bundle data) {

        sendTask = new AsyncTask<Void, Void, String>() {
            @Override
            protected String doInBackground(Void... params) {

                String id = Integer.toString(ccsMsgId.incrementAndGet());
                Timber.d("messageid: %s", id );
                FirebaseMessaging fm = FirebaseMessaging.getInstance();

                RemoteMessage.Builder messageBuilder = new RemoteMessage.Builder("YOUR_SENDER_ID@gcm.googleapis.com")
                        .setMessageId(id);

                for (String s: data.keySet()) {
                    // Every Bundle value is turned into text with String.valueOf, so a null value
                    // is sent as the string "null".
                    messageBuilder.addData(s, String.valueOf(data.get(s)));
                }

                fm.send(messageBuilder.build());
                Timber.d("After gcm.send successful, data is %s", data );

                return "Sent message ID: " + id;
            }

            @Override
            protected void onPostExecute(String result) {
                sendTask = null;

                Timber.d("onPostExecute: result: %s", result );
            }
        };
        // The null arguments fit the Void parameter type, since the task takes no input.
        sendTask.execute(null, null, null);
    }

    public void sendLogFile(final Map<String,String> data, final ApplicationSettings applicationSettings) {

        sendTask = new AsyncTask<Void, Void, String>() {
            @Override
            protected String doInBackground(Void... params) {

                sendLogToServer(data, applicationSettings);
                return "Sent";
            }

            @Override
            protected void onPostExecute(String result) {
                sendTask = null;

            }
        };
        sendTask.execute(null, null, null);
    }

    private void sendLogToServer(Map<String, String> data, ApplicationSettings applicationSettings) {
        BufferedInputStream buffIn = null;
        FTPClient mFtp = new FTPClient();
        try
        {
            // data must hold a "log" key whose value is a JSON object with host, username,
            // password and folder. A missing key or bad JSON throws a JSONException, which the
            // outer catch logs, so nothing is renamed or uploaded.
            JSONObject dataObject = new JSONObject(data.get("log"));
            String host = dataObject.getString("host");
            String userName = dataObject.getString("username");
            String pass = dataObject.getString("password");
            String folder = dataObject.getString("folder");

            File sdCard = Environment.getExternalStorageDirectory();
            File fileToChange = new File(sdCard, "LogFile.txt");
            // The target name adds the phone number and a date-time string to the base name, so
            // uploads from different devices and times get different file names.
            File toFile = new File(sdCard, "LogFile_" + applicationSettings.getPhoneNumber() + "_" + CalendarUtil.getDateAndTimeString() +".txt");

            // Move file
            fileToChange.renameTo(toFile);

            try
            {
                // Connects on FTP control port 21 and uses binary transfer type so the file is
                // stored byte for byte.
                mFtp.connect(host, 21);
                mFtp.login(userName, pass);
                mFtp.type(FTP.BINARY_FILE_TYPE);
                mFtp.changeWorkingDirectory(folder);

                buffIn = new BufferedInputStream(new FileInputStream(toFile));
                // Passive mode makes the client open the data connection itself.
                mFtp.enterLocalPassiveMode();

                // Store file to server
                mFtp.storeFile(toFile.getName(), buffIn);
            }
            catch(Exception e) {
                Timber.d(e, "Exception");
            }
            finally
            {
                // Cleanup runs whether or not the upload failed. Each close sits in its own try,
                // so a failure in one does not skip the other.
                try {
                    if (buffIn != null) buffIn.close();
                }
                catch (IOException ex) {
                    Timber.e(ex, "Failed closing buffIn" );
                }
                try {
                    mFtp.logout();
                    mFtp.disconnect();
                }
                catch(Exception ex) {
                    Timber.e(ex, "Failed disconnecting from ftp" );
                }

            }

            // Delete old Log File
            try {
                // The renamed file is deleted even when the upload failed, so the log is not kept
                // locally after an attempt.
                toFile.delete();
            }
            catch (Exception ex) {
                Timber.e(ex, "Failed deleting toLogFile" );
            }

        }
        catch (Exception ex) {
            Timber.e(ex, "exception" );
        }
    }

}
