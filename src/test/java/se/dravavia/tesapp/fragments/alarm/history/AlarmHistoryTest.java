/*
 * Puts history on the server, then walks the alarm activity through three screens: the drawer's
 * alarm log, the history menu's own-alarms list with its detail dialog, and the tab switch back to
 * the log. First, a colleague device closes a second alarm, so the log holds one handled by
 * someone else. The signed-in user's alarm is set to priority 0 before the push. The push starts
 * the alarm activity itself, so the test builds it from the recorded start intent instead of
 * launching its own.
 */
package se.dravavia.tesapp.fragments.alarm.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import se.dravavia.tesapp.OtherDevice;
import se.dravavia.tesapp.R;
import se.dravavia.tesapp.Screen;
import se.dravavia.tesapp.Screens;
import se.dravavia.tesapp.SignedIn;
import se.dravavia.tesapp.activities.AlarmActivity;

/**
 * Job 36: the drawer's alarm log lists the department's closed alarms from the server; "My alarms"
 * shows the alarms this user completed, with their details, beside the alarm log in tabs.
 */
@RunWith(RobolectricTestRunner.class)
public class AlarmHistoryTest {
    @Rule
    public SignedIn signedIn = new SignedIn("bertil", "bertil123");

    @Test
    public void alarmLogFromTheDrawerAndMyAlarmsBesideIt() {
        OtherDevice eva = new OtherDevice(signedIn.backEnd(), "eva", "eva123");
        // Accept is posted before done, so the server closes the alarm as handled by that
        // colleague.
        eva.post("alarms/a2/accepted", new JsonObject());
        eva.post("alarms/a2/done", new JsonObject());
        // Bertil completes a1 himself, as an emergency alarm.
        signedIn.backEnd().alarm("a1").priority = 0;
        SignedIn.push("message", "Alarms", "dm80uuid", signedIn.backEnd().getDm80Uuid());
        // Robolectric records the activity the push starts rather than running it; the test waits
        // for that intent to appear.
        SignedIn.idleUntil(() -> shadowOf(SignedIn.app()).peekNextStartedActivity() != null);
        AlarmActivity activity = Robolectric.buildActivity(AlarmActivity.class,
                shadowOf(SignedIn.app()).getNextStartedActivity()).setup().get();
        // A dialog is already showing when the activity starts; OK dismisses it so the screen
        // underneath can be clicked.
        Screen.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "OK");
        View screen = activity.findViewById(R.id.fragment_container);

        ((DrawerLayout) activity.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START, false);
        // The condition is already true, so the call only runs its idle step, letting the opened
        // drawer settle before its list is clicked.
        SignedIn.idleUntil(() -> true);
        Screen.click(activity.findViewById(R.id.left_drawer_list), "Alarm log");
        SignedIn.idleUntil(() -> Screen.shows(screen, "Greta Nyström") && Screen.shows(screen, "Handled by Eva Ek"));
        assertTrue(Screen.texts(screen).contains("1003"));

        shadowOf(activity).clickMenuItem(R.id.menu_alarm_history);
        SignedIn.idleUntil(() -> Screen.shows(screen, "My alarms") && Screen.shows(screen, "Karin Lund (1001)"));
        Screen.click(screen, "Karin Lund (1001)");
        // The detail dialog's code field must match the number in the row label the test clicked.
        assertEquals("1001", Screens.text(Screens.dialog().getWindow().getDecorView(), R.id.code));
        Screens.click(R.id.cancel);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // The number of log downloads is counted before the switch, so the wait below needs at
        // least one new request.
        int logDownloads = signedIn.backEnd().received("GET alarmlog").size();
        ViewPager pager = activity.findViewById(R.id.view_pager);
        Screen.click(screen, "Alarm log");
        // The alarm log sits at index 1, the second tab, beside the own-alarms tab.
        assertEquals(1, pager.getCurrentItem());
        SignedIn.idleUntil(() -> signedIn.backEnd().received("GET alarmlog").size() > logDownloads);
    }
}
