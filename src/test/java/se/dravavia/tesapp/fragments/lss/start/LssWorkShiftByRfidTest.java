/*
 * Signs in through the SignedIn rule and enables the NFC test host. The test then drives
 * LssActivity with two scans of the same tag and a click on finish. After the first scan it checks
 * for one assistance/start request naming c2 and the started toast. The second scan must show the
 * stopped toast. Finishing must send one assistance/done request naming lw1 and bring back the
 * scan hint of the start screen.
 */
package se.dravavia.tesapp.fragments.lss.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import se.dravavia.tesapp.NfcHost;
import se.dravavia.tesapp.R;
import se.dravavia.tesapp.SignedIn;
import se.dravavia.tesapp.activities.LssActivity;

/**
 * Job 47: the assisted person's tag starts the assistance shift, a second scan stops it, and
 * finishing sends the shift with its work period to the server and returns to the start screen.
 */
@RunWith(RobolectricTestRunner.class)
public class LssWorkShiftByRfidTest {
    @Rule
    public SignedIn signedIn = new SignedIn("david", "david123");

    @Test
    public void tagStartsAndStopsShiftAndFinishSendsIt() {
        NfcHost.enable();
        // The controller is kept because NfcHost.scan delivers the tag through it and not through
        // the activity alone.
        ActivityController<LssActivity> controller = Robolectric.buildActivity(LssActivity.class).setup();
        LssActivity activity = controller.get();
        // Waiting for the visible list ensures the start screen is ready before the first scan
        // arrives.
        SignedIn.idleUntil(() -> activity.findViewById(R.id.list).isShown());

        NfcHost.scan(controller, "04A1B2C3D4");
        // The wait ends only at exactly one recorded start request, so the assertion below reads
        // that single request.
        SignedIn.idleUntil(() -> signedIn.backEnd().received("POST assistance/start").size() == 1);
        assertTrue(signedIn.backEnd().received("POST assistance/start").get(0).contains("\"c2\""));
        assertEquals(activity.getString(R.string.time_started), NfcHost.lastToast());

        // The same tag scanned while the shift runs stops it instead of starting a second one.
        NfcHost.scan(controller, "04A1B2C3D4");
        // No server request is awaited for the stop; the stop is only checked through its toast.
        SignedIn.idleUntil(() -> true);
        assertEquals(activity.getString(R.string.time_stopped), NfcHost.lastToast());
        activity.findViewById(R.id.finish_shift).performClick();

        SignedIn.idleUntil(() -> signedIn.backEnd().received("POST assistance/done").size() == 1);
        assertTrue(signedIn.backEnd().received("POST assistance/done").get(0).contains("lw1"));
        // A visible scan hint shows that the activity has returned to the start screen after the
        // done request.
        assertTrue(activity.findViewById(R.id.scan_hint).isShown());
    }
}
