/*
 * Signs in through the SignedIn rule and writes a finished LSS work shift straight through
 * DataManager. It then opens LssActivity and picks the history menu item. The test checks that the
 * first history row names the shift's person, and that clicking the row reopens the shift with the
 * title bar showing that person.
 */
package se.dravavia.tesapp.fragments.lss.history;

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
import se.dravavia.tesapp.activities.LssActivity;
import se.dravavia.tesapp.data.DataManager;
import se.dravavia.tesapp.data.realm.LssWorkShift;
import se.dravavia.tesapp.domain.VerificationMethod;

/**
 * Job 48: the LSS screen's menu lists the finished shifts, and a row reopens its shift.
 */
@RunWith(RobolectricTestRunner.class)
public class LssShiftHistoryTest {
    @Rule
    public SignedIn signedIn = new SignedIn("david", "david123");

    @Test
    public void menuListsFinishedShiftAndReopensIt() {
        // A shift with Greta Nyström, started, stopped and finished as LssWorkShiftInteractor stores it.
        DataManager dataManager = SignedIn.component().dataManager();
        LssWorkShift shift = dataManager.createNewLssWorkShift("c3", "d1");
        // The start is 3,600,000 ms (one hour) before the stop at the current time, so the stored
        // work period runs forward and lasts an hour.
        dataManager.saveLssWorkShiftStart(shift, new Date(System.currentTimeMillis() - 3600000), VerificationMethod.None);
        dataManager.saveLssWorkShiftStop(shift, new Date(), VerificationMethod.None);
        // Only once the shift is marked done does it count as finished, which is what the history
        // lists.
        dataManager.saveLssWorkShiftDone(shift, true);

        LssActivity activity = Robolectric.buildActivity(LssActivity.class).setup().get();
        shadowOf(activity).clickMenuItem(R.id.menu_lss_history);
        // Clicking the menu item only queues the history screen; the always-true wait lets that
        // work run before the list is read.
        SignedIn.idleUntil(() -> true);
        ListView list = activity.findViewById(R.id.list);
        // getChildAt(0) is the first laid-out row, so this checks the topmost entry of the
        // history.
        assertEquals("Greta Nyström", ((TextView) list.getChildAt(0).findViewById(R.id.lss_person_name)).getText().toString());

        // The row view is passed along with position 0, as a real tap would pass it to the item
        // click listener.
        list.performItemClick(list.getChildAt(0), 0, 0);
        SignedIn.idleUntil(() -> true);
        TextView title = activity.findViewById(R.id.titlebar_title);
        assertEquals("Greta Nyström", title.getText().toString());
    }
}
