/*
 * Stores an alarm in the session realm, opens MainActivity in a large window and waits until
 * customers from the back end are listed. It then checks the tab labels and the ongoing-alarm
 * banner. Tapping the banner opens a dialog that lists the alarm by name and code. Tapping that
 * entry must start AlarmActivity with the alarm's ID as the first element of the alarm_ids extra.
 */
package se.dravavia.tesapp.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import java.util.Date;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import se.dravavia.android.network.dtos.AlarmStatus;
import se.dravavia.tesapp.Screen;
import se.dravavia.tesapp.SignedIn;
import se.dravavia.tesapp.data.models.Alarm;
import se.dravavia.tesapp.data.models.AlarmState;

/**
 * Job 12: the performer's main screen lists the department's customers beside the timeline tab,
 * and a banner for the alarm the user holds leads to the alarm screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h1600dp")
public class MainActivityTest {
    @Rule
    public SignedIn signedIn = new SignedIn("anna", "anna123");

    @Test
    public void customersTimelineTabAndOngoingAlarmBanner() {
        // The alarm is stored before the activity is built, so it is already in the realm when
        // MainActivity starts; the banner text asserted below counts exactly this one alarm.
        Alarm alarm = new Alarm();
        alarm.setID("a1");
        alarm.setPersonName("Karin Lund");
        alarm.setCode("1001");
        alarm.setStatus(AlarmStatus.Assigned);
        alarm.setState(AlarmState.AWAITING);
        alarm.setTimeReceived(new Date());
        // copyToRealmOrUpdate inserts or replaces by primary key, so the ID "a1" names one stored
        // alarm.
        SignedIn.component().realmFactory().getSessionRealm().executeTransaction(r -> r.copyToRealmOrUpdate(alarm));

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View screen = activity.getWindow().getDecorView();
        // Customer names arrive from the back end asynchronously, so the test waits for both
        // instead of asserting right after setup.
        SignedIn.idleUntil(() -> Screen.shows(screen, "Olof Berg") && Screen.shows(screen, "Greta Nyström"));
        assertTrue(Screen.texts(screen).containsAll(java.util.Arrays.asList("Persons", "Timeline", "1 ongoing alarm")));

        Screen.click(screen, "1 ongoing alarm");
        SignedIn.idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        // The dialog entry's label is the alarm's person name followed by its code in parentheses,
        // as set above.
        Screen.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Karin Lund (1001)");
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AlarmActivity.class.getName(), next.getComponent().getClassName());
        // alarm_ids is a string array; the clicked alarm's ID must be at index 0.
        assertEquals("a1", next.getStringArrayExtra("alarm_ids")[0]);
    }
}
