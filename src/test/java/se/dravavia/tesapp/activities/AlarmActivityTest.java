package se.dravavia.tesapp.activities;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.google.gson.JsonElement;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import se.dravavia.tesapp.OtherDevice;
import se.dravavia.tesapp.ProcessEndRunner;
import se.dravavia.tesapp.NfcHost;
import se.dravavia.tesapp.R;
import se.dravavia.tesapp.Screen;
import se.dravavia.tesapp.SignedIn;
import se.dravavia.tesapp.activities.base.BaseActivity;

/**
 * Job 32: an alarm taken on the alarm screen is worked to its end: presence by the customer's
 * RFID tag, a reason, and acknowledge, which closes it at the server and leaves the alarm. An alarm
 * closed before the customer's schedule arrives leaves the app working (the crash handler's end
 * of the process throws instead).
 */
@RunWith(ProcessEndRunner.class)
@Config(instrumentedPackages = "se.dravavia.tesapp.ExceptionHandler")
public class AlarmActivityTest {
    @Rule
    public SignedIn signedIn = new SignedIn("bertil", "bertil123");

    @Test
    public void takenAlarmIsHandledWithPresenceAndReasonAndAcknowledged() {
        // NFC is on before the alarm screen is built.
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
        // The single presence start names customer c1.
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
        // The done request carries the reason chosen from the list.
        assertTrue(signedIn.backEnd().received("POST alarms/a1/done").get(0).contains("\"reasonID\":\"ar1\""));
        // The alarm log read as another user, through a separate client of the server.
        String log = new OtherDevice(signedIn.backEnd(), "eva", "eva123").get("alarmlog", JsonElement.class).toString();
        assertTrue(log, log.contains("\"a1\"") && log.contains("Bertil Bengtsson"));
        // Back on the alarm list.
        SignedIn.idleUntil(() -> Screen.shows(screen, "Greta Nyström"));
    }

    @Test
    public void scheduleArrivingAfterTheAlarmClosedLetsTheAppGoOn() {
        SignedIn.push("message", "Alarms", "dm80uuid", signedIn.backEnd().getDm80Uuid());
        ActivityController<AlarmActivity> controller = Robolectric.buildActivity(AlarmActivity.class).setup();
        View screen = controller.get().findViewById(R.id.fragment_container);
        SignedIn.idleUntil(() -> Screen.shows(screen, "Karin Lund"));
        Screen.click(screen, "Karin Lund");
        // The alarm opens, and asks for the customer's schedule, once the accept's answer has
        // reached the main thread, which waits for this test. Meanwhile the back end is held: it
        // answers one request at a time (TesStandIn.answer).
        long end = System.currentTimeMillis() + 30_000;
        // Only yields, without running the main looper, so the accept's answer is not delivered
        // meanwhile.
        while (!signedIn.backEnd().accepted().contains("POST alarms/a1/accepted")) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.yield();
        }
        synchronized (signedIn.backEnd()) {
            SignedIn.idleUntil(() -> Screen.shows(screen.findViewById(R.id.alarm_type_text), "Personlarm"));
            controller.pause().stop().destroy();
        }
        // With the lock released, the schedule is answered after the alarm closed.
        SignedIn.idleUntil(() -> signedIn.backEnd().accepted().contains("GET visits/person/c1"));

        // The app goes on: the other alarm opens on a new alarm screen.
        View next = Robolectric.buildActivity(AlarmActivity.class).setup().get().findViewById(R.id.fragment_container);
        SignedIn.idleUntil(() -> Screen.shows(next, "Greta Nyström"));
        Screen.click(next, "Greta Nyström");
        SignedIn.idleUntil(() -> Screen.shows(next.findViewById(R.id.alarm_type_text), "Dörrlarm"));
        // The crash handler would have restarted the app on its login screen.
        for (Intent started; (started = shadowOf(SignedIn.app()).getNextStartedActivity()) != null; ) {
            assertFalse(started.hasExtra(BaseActivity.INTENT_RESTART));
        }
    }
}
