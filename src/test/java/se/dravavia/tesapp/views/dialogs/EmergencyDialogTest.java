/*
 * Drives a signed-in app through a priority-0 alarm, from a simulated push to acknowledgement. The
 * push makes the app start AlarmActivity with the EMERGENCY extra and begin vibrating. The
 * activity's dialog lists the alarm, ignores Back and, on OK, closes, stops the vibration and
 * marks the alarm Completed. Finally the test checks the back end's recorded ack and a second
 * device's alarm list.
 */
package se.dravavia.tesapp.views.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;
import android.view.View;

import com.google.gson.JsonElement;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import se.dravavia.android.network.dtos.AlarmStatus;
import se.dravavia.tesapp.OtherDevice;
import se.dravavia.tesapp.Screen;
import se.dravavia.tesapp.SignedIn;
import se.dravavia.tesapp.activities.AlarmActivity;

/**
 * Job 34: a priority-0 alarm opens the alarm screen with the alarm full screen; confirming it
 * stops its siren, completes the alarm here and acknowledges it at the server.
 */
@RunWith(RobolectricTestRunner.class)
public class EmergencyDialogTest {
    /**
     * Signs in as bertil against a test back end that serves alarm a1 and records each request it
     * receives.
     */
    @Rule
    public SignedIn signedIn = new SignedIn("bertil", "bertil123");

    @Test
    public void emergencyAlarmIsShownFullScreenAndAcknowledged() {
        // Priority 0 is set before the push so that the alarm the app handles carries it.
        signedIn.backEnd().alarm("a1").priority = 0;
        SignedIn.push("message", "Alarms", "dm80uuid", signedIn.backEnd().getDm80Uuid());
        // peekNextStartedActivity leaves the intent queued, so getNextStartedActivity can take it
        // afterwards.
        SignedIn.idleUntil(() -> shadowOf(SignedIn.app()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(SignedIn.app()).getNextStartedActivity();
        assertTrue(intent.getBooleanExtra(AlarmActivity.EMERGENCY, false));
        Vibrator vibrator = (Vibrator) SignedIn.app().getSystemService(Context.VIBRATOR_SERVICE);
        assertTrue(shadowOf(vibrator).isVibrating());

        // setup() runs the activity to resumed, which shows the dialog that getLatestDialog then
        // reads.
        Robolectric.buildActivity(AlarmActivity.class, intent).setup();
        Dialog dialog = ShadowDialog.getLatestDialog();
        View screen = dialog.getWindow().getDecorView();
        assertTrue(Screen.texts(screen).containsAll(java.util.Arrays.asList("Personlarm", "Karin Lund", "1001")));
        // An emergency dialog must survive Back; only OK closes it.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());

        Screen.click(screen, "OK");
        // The acknowledgement is sent asynchronously, so the test idles until the back end has
        // recorded exactly one.
        SignedIn.idleUntil(() -> signedIn.backEnd().received("POST alarms/a1/ack").size() == 1);
        assertFalse(dialog.isShowing());
        assertFalse(shadowOf(vibrator).isVibrating());
        assertEquals(AlarmStatus.Completed, SignedIn.component().dataManager().getAlarm("a1").getStatus());
        assertTrue(signedIn.backEnd().received("POST alarms/a1/ack").get(0).contains("\"personnelId\""));
        // A separate sign-in as the same user reads the server's open alarms; a1 must be absent,
        // and the list serves as the failure message.
        String open = new OtherDevice(signedIn.backEnd(), "bertil", "bertil123").get("alarms/list", JsonElement.class).toString();
        assertFalse(open, open.contains("\"a1\""));
    }
}
