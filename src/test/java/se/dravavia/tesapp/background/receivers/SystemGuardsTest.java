package se.dravavia.tesapp.background.receivers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static se.dravavia.tesapp.Screens.click;
import static se.dravavia.tesapp.Screens.dialog;
import static se.dravavia.tesapp.Screens.text;

import android.content.Intent;
import android.provider.Settings;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import se.dravavia.tesapp.R;
import se.dravavia.tesapp.Screens;
import se.dravavia.tesapp.SignedIn;
import se.dravavia.tesapp.activities.MainActivity;
import se.dravavia.tesapp.activities.VisitActivity;
import se.dravavia.tesapp.data.models.Visit;

/**
 * Job 60: the system's broadcasts reach the receivers the manifest declares. A clock set by hand
 * marks the ongoing visit, whose end tells the server so; a boot after a power-off without the
 * shutdown broadcast ends the login on the device.
 */
@RunWith(RobolectricTestRunner.class)
public class SystemGuardsTest {
    @Rule
    public SignedIn signedIn = new SignedIn("anna", "anna123");

    @Test
    public void manualClockChangeMarksTheOngoingVisitAndABootAfterPowerLossLogsOut() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        SignedIn.idleUntil(() -> Screens.scheduled("v1") != null);
        VisitActivity screen = Screens.visit("v1");
        screen.findViewById(R.id.start_visit).performClick();
        // The condition is always true, so this call is here only for its idling.
        SignedIn.idleUntil(() -> true);
        Visit visit = SignedIn.component().dataManager().getVisit("v1");
        assertTrue(visit.isVisitStarted());

        // Turning automatic time off first makes the time-changed broadcast below look like a
        // clock set by hand, which is the case this test covers.
        Settings.Global.putInt(SignedIn.app().getContentResolver(), Settings.Global.AUTO_TIME, 0);
        SignedIn.app().sendBroadcast(new Intent(Intent.ACTION_TIME_CHANGED));
        // Polls the visit read before the broadcast, so the flag has to show up on that same
        // object.
        SignedIn.idleUntil(visit::isTimeChanged);

        // The second click on the same button ends the started visit, and confirming the "Short
        // visit" dialog sends its done.
        screen.findViewById(R.id.start_visit).performClick();
        assertEquals("Short visit", text(dialog().getWindow().getDecorView(), R.id.title));
        click(R.id.primary);
        SignedIn.idleUntil(() -> signedIn.backEnd().received("POST visits/v1/done").size() == 1);
        assertTrue(signedIn.backEnd().received("POST visits/v1/done").get(0).contains("\"timeChanged\":true"));

        // The power goes: the screens are gone without the shutdown broadcast.
        main.pause().stop().destroy();
        // The boot comes with no shutdown broadcast before it, as after a power-off.
        SignedIn.app().sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        SignedIn.idleUntil(() -> true);
        assertFalse(SignedIn.component().session().hasSession());
    }
}
