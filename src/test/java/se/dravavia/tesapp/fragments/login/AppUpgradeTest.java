package se.dravavia.tesapp.fragments.login;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import se.dravavia.stubs.server.TesStandIn;
import se.dravavia.tesapp.R;
import se.dravavia.tesapp.SignedIn;
import se.dravavia.tesapp.activities.LoginActivity;
import se.dravavia.tesapp.background.asynctasks.AppDownloader;

/**
 * Job 4: when the server requires a newer app, the login offers it, downloads the package from the
 * address the server names and hands it to the system installer through the app's file provider.
 */
@RunWith(RobolectricTestRunner.class)
public class AppUpgradeTest {

    @Test
    public void requiredVersionIsDownloadedAndHandedToTheInstaller() throws Exception {
        // The payload is arbitrary text; the last assertion compares the saved file with it byte
        // for byte, so any content would do.
        byte[] apk = "a newer app".getBytes(StandardCharsets.UTF_8);
        // A web server that serves the package to every request (the app asks twice).
        MockWebServer downloads = new MockWebServer();
        // A dispatcher is used instead of enqueued responses because an enqueued response is used
        // up by one request, while the dispatcher answers every request alike.
        downloads.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setBody(new Buffer().write(apk));
            }
        });
        downloads.start();
        TesStandIn backEnd = SignedIn.backEnd(seed -> {
            seed.getAsJsonObject("login").addProperty("requiredDm80AppVersionAndroid", "1.1.0");
            seed.getAsJsonObject("login").addProperty("requiredAppUrlAndroid", downloads.url("/app/").toString());
        });
        try {
            SignedIn.connectTo(backEnd);
            LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
            ((TextView) login.findViewById(R.id.username)).setText("anna");
            ((TextView) login.findViewById(R.id.password)).setText("anna123");
            login.findViewById(R.id.login).performClick();

            // The login reply and the dialog arrive through background work and the looper, so the
            // test polls until the dialog shows instead of asserting at once.
            SignedIn.idleUntil(() -> offer() != null);
            // The message text identifies the dialog as the new-application offer and not some
            // other dialog.
            assertEquals(login.getString(R.string.new_application), ((TextView) offer().findViewById(R.id.message)).getText().toString());
            offer().findViewById(R.id.primary).performClick();

            // A one-element array lets the lambda keep the intent it found, since a lambda can
            // only capture effectively final locals.
            Intent[] install = new Intent[1];
            // Each poll takes the next started intent, so earlier starts that are not ACTION_VIEW
            // are consumed and skipped until the installer intent turns up.
            SignedIn.idleUntil(() -> (install[0] = shadowOf(login).getNextStartedActivity()) != null
                    && Intent.ACTION_VIEW.equals(install[0].getAction()));
            // takeRequest returns the earliest recorded request, so only the first download's path
            // is checked here.
            assertEquals("/app/INSIGHT_1.1.0.apk", downloads.takeRequest().getPath());
            assertEquals("application/vnd.android.package-archive", install[0].getType());
            // The data URI goes through the debug build's file provider rather than a file path,
            // and it maps the download directory to /appdownload.
            assertEquals("se.dravavia.insight.debug.provider", install[0].getData().getAuthority());
            assertEquals("/appdownload/INSIGHT_1.1.0.apk", install[0].getData().getPath());
            // The file is read from AppDownloader's download directory under the same name the URL
            // used.
            assertArrayEquals(apk, Files.readAllBytes(new File(AppDownloader.DOWNLOAD_PATH, "INSIGHT_1.1.0.apk").toPath()));
        } finally {
            // Ending the process comes first so the app stops using the servers before they are
            // shut down.
            SignedIn.endProcess();
            backEnd.shutdown();
            downloads.shutdown();
        }
    }

    /** The login's offer of the new version, while it shows. */
    private static Dialog offer() {
        // Dialogs stay in the shown list after they close, so each one is also checked for
        // isShowing and a visible message view. The first match is returned, and null while none
        // matches is what lets idleUntil keep waiting.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            TextView message = dialog.isShowing() ? dialog.findViewById(R.id.message) : null;
            if (message != null && message.isShown()) {
                return dialog;
            }
        }
        return null;
    }
}
