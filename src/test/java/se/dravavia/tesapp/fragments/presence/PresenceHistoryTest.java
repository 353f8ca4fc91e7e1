/*
 * Stores one presence directly through the data manager and marks it stopped. It then opens the
 * alarm screen's presence history menu and expects exactly that presence to be listed. The data is
 * written before the activity is built, so the list finds it on its first load.
 */
package se.dravavia.tesapp.fragments.presence;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;
import android.widget.TextView;

import java.util.Date;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import se.dravavia.tesapp.R;
import se.dravavia.tesapp.SignedIn;
import se.dravavia.tesapp.activities.AlarmActivity;
import se.dravavia.tesapp.data.DataManager;
import se.dravavia.tesapp.data.models.Presence;

/**
 * Job 39: the alarm screen's menu opens the presence history, which lists the finished presences.
 */
@RunWith(RobolectricTestRunner.class)
public class PresenceHistoryTest {
    @Rule
    public SignedIn signedIn = new SignedIn("bertil", "bertil123");

    @Test
    public void menuShowsFinishedPresences() {
        // A presence at a customer, started and finished as PresenceInteractor stores them.
        DataManager dataManager = SignedIn.component().dataManager();
        Presence presence = new Presence();
        presence.setGuid("pr1");
        presence.setPresence("Olof Berg");
        presence.setStartTime(new Date());
        // Saved with a start time only; at this point the presence is still running.
        dataManager.savePresence(presence);
        // The stop call is given the stored copy found by guid, not the unsaved object built
        // above. Only after it does the presence count as finished.
        dataManager.setPresenceStopState(dataManager.getPresenceById("pr1"), new Date(), "RFID", null);

        AlarmActivity activity = Robolectric.buildActivity(AlarmActivity.class).setup().get();
        shadowOf(activity).clickMenuItem(R.id.menu_presence_history);
        // Lets the menu's fragment attach and fill its list before the list is read.
        SignedIn.idleUntil(() -> true);

        ListView list = activity.findViewById(R.id.list);
        // Counting through the adapter does not depend on how many rows happen to be laid out.
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("Olof Berg", ((TextView) list.getChildAt(0).findViewById(R.id.presence)).getText().toString());
    }
}
