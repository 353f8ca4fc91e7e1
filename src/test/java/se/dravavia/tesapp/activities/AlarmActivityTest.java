package se.dravavia.tesapp.activities;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;

import com.google.gson.JsonElement;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import se.dravavia.tesapp.OtherDevice;
import se.dravavia.tesapp.NfcHost;
import se.dravavia.tesapp.R;
import se.dravavia.tesapp.Screen;
import se.dravavia.tesapp.SignedIn;

/**
 * Job 32: an alarm taken on the alarm screen is worked to its end: presence by the customer's
 * RFID tag, a reason, and acknowledge, which closes it at the server and leaves the alarm.
 */
@RunWith(RobolectricTestRunner.class)
public class AlarmActivityTest {
    @Rule
    public SignedIn signedIn = new SignedIn("bertil", "bertil123");

    @Test
    public void takenAlarmIsHandledWithPresenceAndReasonAndAcknowledged() {
        NfcHost.enable();
        SignedIn.push("message", "Alarms", "dm80uuid", signedIn.backEnd().getDm80Uuid());
        ActivityController<AlarmActivity> controller = Robolectric.buildActivity(AlarmActivity.class).setup();
        View screen = controller.get().findViewById(R.id.fragment_container);
        SignedIn.idleUntil(() -> Screen.shows(screen, "Karin Lund"));
        Screen.click(screen, "Karin Lund");
        SignedIn.idleUntil(() -> Screen.shows(screen.findViewById(R.id.alarm_type_text), "Personlarm"));
        assertTrue(controller.get().findViewById(R.id.alarm_presence).isEnabled());

        NfcHost.scan(controller, "04C1C1C1C1");
        SignedIn.idleUntil(() -> signedIn.backEnd().received("POST presence/start").size() == 1);
        assertTrue(signedIn.backEnd().received("POST presence/start").get(0).contains("\"c1\""));

        Screen.click(screen, "Reason");
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.list);
        SignedIn.idleUntil(() -> Screen.shows(list, "Fall"));
        Screen.click(list, "Fall");
        Screen.click(ShadowDialog.getLatestDialog().findViewById(R.id.button_wrapper), "Done");
        SignedIn.idleUntil(() -> controller.get().findViewById(R.id.alarm_acknowledge).isEnabled());

        Screen.click(screen, "Acknowledge");
        // The presence's stop and the alarm's done are separate requests; either may arrive first.
        SignedIn.idleUntil(() -> signedIn.backEnd().received("POST alarms/a1/done").size() == 1
                && signedIn.backEnd().received("POST presence/stop").size() == 1);
        assertTrue(signedIn.backEnd().received("POST alarms/a1/done").get(0).contains("\"reasonID\":\"ar1\""));
        String log = new OtherDevice(signedIn.backEnd(), "eva", "eva123").get("alarmlog", JsonElement.class).toString();
        assertTrue(log, log.contains("\"a1\"") && log.contains("Bertil Bengtsson"));
        // Back on the alarm list.
        SignedIn.idleUntil(() -> Screen.shows(screen, "Greta Nyström"));
    }
}
