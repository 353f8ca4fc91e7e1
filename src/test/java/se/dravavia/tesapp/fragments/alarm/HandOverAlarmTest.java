/*
 * Drives the alarm screen against the test back end. A shared helper pushes an alarms message,
 * opens the pushed customer alarm and waits until it is taken. Each test then acts on that alarm
 * and checks what other signed-in devices see in their alarm lists. The helper must run first in
 * every test, because it sets the controller and container view that later steps read and click.
 * Steps wait by polling screen text, view visibility or the locally stored alarm status, not by
 * fixed delays.
 */
package se.dravavia.tesapp.fragments.alarm;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.google.gson.JsonElement;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import se.dravavia.android.network.dtos.AlarmStatus;
import se.dravavia.tesapp.OtherDevice;
import se.dravavia.tesapp.NfcHost;
import se.dravavia.tesapp.R;
import se.dravavia.tesapp.Screen;
import se.dravavia.tesapp.SignedIn;
import se.dravavia.tesapp.activities.AlarmActivity;

/**
 * Job 33: a taken alarm is forwarded to a named colleague, who alone is offered it, or sent back
 * to all; once at the customer's, the responder asks colleagues for assistance.
 */
@RunWith(RobolectricTestRunner.class)
public class HandOverAlarmTest {
    @Rule
    public SignedIn signedIn = new SignedIn("bertil", "bertil123");

    /**
     * Both fields are set by the helper and stay null until it runs. JUnit builds a new instance
     * for each test, so nothing carries over between tests.
     */
    private ActivityController<AlarmActivity> mController;
    private View mScreen;

    @Test
    public void forwardedAlarmGoesToTheColleagueAndSentBackToAll() {
        takeKarinLundsAlarm();
        // Two colleagues share the signed-in user's back end, so the test can tell whom the
        // forward reaches and whom it skips.
        OtherDevice eva = new OtherDevice(signedIn.backEnd(), "eva", "eva123");
        OtherDevice anna = new OtherDevice(signedIn.backEnd(), "anna", "anna123");

        Screen.click(mScreen, "Forward");
        // The colleague picker opens as a dialog, and the next click reads the latest dialog, so
        // that dialog must already be showing.
        SignedIn.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Screen.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Eva Ek");
        // The forwarded marker appearing shows the forward round trip is done; only then are the
        // colleagues' lists worth comparing.
        SignedIn.idleUntil(() -> mController.get().findViewById(R.id.alarm_forwarded).getVisibility() == View.VISIBLE);
        // The id is matched with its JSON quotes, so a longer id such as "a10" does not count as a
        // match.
        assertTrue(eva.get("alarms/list", JsonElement.class).toString().contains("\"a1\""));
        assertFalse(anna.get("alarms/list", JsonElement.class).toString().contains("\"a1\""));

        Screen.click(mScreen, "Send back");
        // The Revoked status in the local store confirms the send-back. After it, the alarm
        // appears for the other colleague and its type text leaves this screen.
        SignedIn.idleUntil(() -> SignedIn.component().dataManager().getAlarm("a1").getStatus() == AlarmStatus.Revoked);
        assertTrue(anna.get("alarms/list", JsonElement.class).toString().contains("\"a1\""));
        assertFalse(Screen.shows(mScreen, "Personlarm"));
    }

    @Test
    public void assistanceIsAskedAtTheCustomers() {
        // NFC is enabled before the helper builds the activity that the scan below is delivered
        // to.
        NfcHost.enable();
        takeKarinLundsAlarm();
        // Scanning the customer's tag marks arrival, which brings up the Assistance button.
        NfcHost.scan(mController, "04C1C1C1C1");
        SignedIn.idleUntil(() -> Screen.shows(mScreen, "Assistance"));

        Screen.click(mScreen, "Assistance");
        SignedIn.idleUntil(() -> Screen.toast().contains("Assistance request sent"));
        // A fresh colleague device reads the back end's alarm list to find the assistance alarm
        // type.
        assertTrue(new OtherDevice(signedIn.backEnd(), "eva", "eva123").get("alarms/list", JsonElement.class).toString().contains("\"alarmType\":\"34\""));
    }

    /**
     * The three waits run in order: the customer appears in the list, the alarm's detail shows its
     * type, then the store reports Monitored.
     */
    private void takeKarinLundsAlarm() {
        SignedIn.push("message", "Alarms", "dm80uuid", signedIn.backEnd().getDm80Uuid());
        mController = Robolectric.buildActivity(AlarmActivity.class).setup();
        mScreen = mController.get().findViewById(R.id.fragment_container);
        SignedIn.idleUntil(() -> Screen.shows(mScreen, "Karin Lund"));
        Screen.click(mScreen, "Karin Lund");
        SignedIn.idleUntil(() -> Screen.shows(mScreen.findViewById(R.id.alarm_type_text), "Personlarm"));
        SignedIn.idleUntil(() -> SignedIn.component().dataManager().getAlarm("a1").getStatus() == AlarmStatus.Monitored);
    }
}
