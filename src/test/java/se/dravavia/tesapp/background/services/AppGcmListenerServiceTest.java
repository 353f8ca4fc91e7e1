/*
 * Robolectric tests that send push commands through SignedIn.push and then idle until their effect
 * shows: the feature set and colleague list, the file log and its FTP upload, the activities and
 * services that get started, a ping request at the back end, and replies sent upstream. Upstream
 * replies are read by sentUpstream, which searches the messages FirebaseMessaging records as sent.
 * Each test runs signed in as the one user of the SignedIn rule.
 */
package se.dravavia.tesapp.background.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.RemoteMessage;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockftpserver.fake.FakeFtpServer;
import org.mockftpserver.fake.UserAccount;
import org.mockftpserver.fake.filesystem.DirectoryEntry;
import org.mockftpserver.fake.filesystem.FileEntry;
import org.mockftpserver.fake.filesystem.UnixFakeFileSystem;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import se.dravavia.tesapp.R;
import se.dravavia.tesapp.SignedIn;
import se.dravavia.tesapp.TESApp;
import se.dravavia.tesapp.activities.DialogActivity;
import se.dravavia.tesapp.activities.MainTabletActivity;
import se.dravavia.tesapp.domain.Dm80Feature;
import se.dravavia.tesapp.tesrest.tes.connection.connectionstate.LoggedIn;

import timber.log.Timber;

/**
 * Job 55: what the server commands by push. A feature turned off by push is gone from the
 * colleague list and from the feature list the app reports; the file log is turned on, uploaded by
 * FTP and turned off; a message to the user, a keep-alive and a ping start what they ask for.
 */
@RunWith(RobolectricTestRunner.class)
public class AppGcmListenerServiceTest {
    @Rule
    public SignedIn signedIn = new SignedIn("anna", "anna123");

    @Test
    public void featurePushChangesWhatTheAppOffersAndReports() {
        SignedIn.push("message", "Feature", "features", "{\"Chatting\": \"false\"}");
        // The feature must be off before the activity is built, so the colleague list is created
        // without chat.
        SignedIn.idleUntil(() -> !SignedIn.component().feature().hasFeature(Dm80Feature.Chatting));

        MainTabletActivity activity = Robolectric.buildActivity(MainTabletActivity.class).setup().get();
        // A one-element array lets the lambda store the view it finds, since a lambda can only
        // capture effectively final locals.
        RecyclerView[] list = new RecyclerView[1];
        SignedIn.idleUntil(() -> (list[0] = activity.findViewById(R.id.list_colleagues)) != null
                && list[0].getAdapter().getItemCount() > 0);
        // Measuring and laying out makes the RecyclerView create its row views; without it
        // getChildAt returns null. Row 1 is the second row.
        list[0].measure(0, 0);
        list[0].layout(0, 0, 800, 1200);
        assertEquals(View.GONE, list[0].getChildAt(1).findViewById(R.id.chat_icon).getVisibility());
        assertEquals(View.VISIBLE, list[0].getChildAt(1).findViewById(R.id.schedule_icon).getVisibility());

        // A FeatureRequest push is answered upstream under EnabledFeatures, and Chatting must no
        // longer be in that list.
        SignedIn.push("message", "FeatureRequest");
        assertEquals("[LoadAllColleagues, ColleaguesSchedule]", sentUpstream("EnabledFeatures"));
    }

    @Test
    public void logIsWrittenThenUploadedByFtpAndStopped() {
        // A fake FTP server with the account and the /logs folder that the Disable_Log push names,
        // so the upload has somewhere to land.
        FakeFtpServer ftp = new FakeFtpServer();
        ftp.setServerControlPort(21);
        ftp.addUserAccount(new UserAccount("tes", "secret", "/"));
        UnixFakeFileSystem files = new UnixFakeFileSystem();
        files.add(new DirectoryEntry("/logs"));
        ftp.setFileSystem(files);
        ftp.start();
        try {
            File log = new File(Environment.getExternalStorageDirectory(), "LogFile.txt");
            SignedIn.push("message", "Enable_Log");
            // Each idle pass writes a Timber line so the file logger has something to write; the
            // loop ends once the file exists.
            SignedIn.idleUntil(() -> {
                Timber.d("a line for the log");
                return log.exists();
            });

            SignedIn.push("message", "Disable_Log",
                    "log", "{\"host\": \"127.0.0.1\", \"username\": \"tes\", \"password\": \"secret\", \"folder\": \"logs\"}");
            SignedIn.idleUntil(() -> files.listFiles("/logs").size() == 1);
            FileEntry uploaded = (FileEntry) files.listFiles("/logs").get(0);
            // The file name is passed as the assertion message, so a failure shows the name that
            // was actually uploaded.
            assertTrue(uploaded.getName(), uploaded.getName().startsWith("LogFile_0701234567_"));
            assertTrue(uploaded.getSize() > 0);

            // Logging after the log is turned off must not create the file again; the upload
            // removed it.
            Timber.d("after the log was turned off");
            assertFalse(log.exists());
        } finally {
            // Stopping in finally frees port 21 for later tests even when an assertion fails.
            ftp.stop();
        }
    }

    @Test
    public void commandsStartWhatTheyAskFor() {
        SignedIn.push("message", "ShowDialog", "title", "Kontoret", "text", "Ring kontoret");
        Intent[] started = new Intent[1];
        // getNextStartedActivity takes the intent off the queue, so the loop stores it as it
        // checks it.
        SignedIn.idleUntil(() -> (started[0] = shadowOf(SignedIn.app()).getNextStartedActivity()) != null);
        assertEquals(DialogActivity.class.getName(), started[0].getComponent().getClassName());
        assertEquals("Ring kontoret", started[0].getStringExtra("message"));

        SignedIn.push("message", "KeepAliveRequest");
        // Other services may be started first; each call takes one intent off the queue until the
        // one with action send_keep_alive comes up.
        SignedIn.idleUntil(() -> (started[0] = shadowOf(SignedIn.app()).getNextStartedService()) != null
                && "send_keep_alive".equals(started[0].getAction()));
        assertEquals(KeepAliveService.class.getName(), started[0].getComponent().getClassName());

        // The ping push carries the DM80 uuid of the first connection, which is in the logged-in
        // state.
        LoggedIn connection = (LoggedIn) TESApp.getRestComponent().getServerHandler().getDataForAllConnections().get(0);
        SignedIn.push("message", "Send_Ping", "dm80uuid", connection.getDM80Uuid());
        SignedIn.idleUntil(() -> signedIn.backEnd().requests().contains("GET v3/dm80pingPushed"));

        SignedIn.push("message", "GcmValid", "actionId", "42");
        // A GcmValid push is answered upstream with the same actionId.
        assertEquals("42", sentUpstream("ActionId"));
    }

    /** The value under the key of the first upstream message that carries it. */
    private static String sentUpstream(String key) {
        // Messages are searched in the order they were sent, and the first one that has the key
        // wins. The value is read before the key check, but the loop only returns once the key is
        // present, so the returned value comes from a message that carries the key.
        String[] value = new String[1];
        SignedIn.idleUntil(() -> {
            for (RemoteMessage message : FirebaseMessaging.getInstance().getSentMessages()) {
                value[0] = message.getData().get(key);
                if (message.getData().containsKey(key)) {
                    return true;
                }
            }
            return false;
        });
        return value[0];
    }
}
