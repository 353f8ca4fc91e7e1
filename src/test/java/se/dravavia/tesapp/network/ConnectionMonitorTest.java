package se.dravavia.tesapp.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.Toolbar;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import se.dravavia.tesapp.NfcHost;
import se.dravavia.tesapp.R;
import se.dravavia.tesapp.SignedIn;
import se.dravavia.tesapp.activities.MainTabletActivity;
import se.dravavia.tesapp.di.app.ApplicationModule;

/**
 * Job 58: with a primary and a secondary server and no push for twice the keep-alive interval,
 * the app pings the alarm servers on schedule; when they stop answering, the alarm user's toolbar
 * turns red with "Disconnected" and the no-connection alert sounds, and the next answered call
 * turns it back.
 */
@RunWith(RobolectricTestRunner.class)
public class ConnectionMonitorTest {
    /**
     * A new process: the app keeps one connection listener for the whole process (a static of
     * ApplicationModule), which an earlier test's application would otherwise have built with its
     * own session.
     */
    @Rule(order = 0)
    public ExternalResource newProcess = new ExternalResource() {
        @Override
        protected void before() {
            // The field is a private static, so reflection clears it; this application then builds
            // its own listener with its own session.
            ReflectionHelpers.setStaticField(ApplicationModule.class, "mConnectionListener", null);
        }
    };

    /**
     * Order 1 runs sign-in after the listener is cleared; an interval of 1 keeps the silence
     * before the alarm short.
     */
    @Rule(order = 1)
    public SignedIn signedIn = new SignedIn("bertil", "bertil123").secondaryServer()
            .seed(seed -> seed.getAsJsonObject("login").addProperty("keepAliveInterval", 1));

    @Test
    public void lostServersTurnTheToolbarRedAndSoundTheAlertUntilAPingIsAnswered() {
        MainTabletActivity screen = Robolectric.buildActivity(MainTabletActivity.class).setup().get();
        Toolbar toolbar = screen.findViewById(R.id.toolbar);
        int red = screen.getColor(R.color.button_red_color_active);

        // The server's last keep-alive push; then the servers fall silent.
        SignedIn.push("message", "KeepAliveRequest", "networkType", "DEFAULT");
        signedIn.backEnd().setReachable(false);
        SignedIn.idleUntil(() -> color(toolbar.getBackground()) == red);
        assertEquals("Disconnected", toolbar.getTitle().toString());
        // The no-connection alert is observed through the last toast shown.
        SignedIn.idleUntil(() -> "Lost connection to the server".equals(NfcHost.lastToast()));

        signedIn.backEnd().setReachable(true);
        // One answered call turns the toolbar blue again and clears the title.
        SignedIn.idleUntil(() -> color(toolbar.getBackground()) == screen.getColor(R.color.action_bar_blue));
        assertNull(toolbar.getTitle());
    }

    /**
     * Any background that is not a plain colour reads as 0, which matches neither expected colour,
     * so the waits keep going.
     */
    private static int color(Drawable background) {
        return background instanceof ColorDrawable ? ((ColorDrawable) background).getColor() : 0;
    }
}
