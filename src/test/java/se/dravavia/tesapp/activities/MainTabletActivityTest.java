package se.dravavia.tesapp.activities;

import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import se.dravavia.tesapp.R;
import se.dravavia.tesapp.Screen;
import se.dravavia.tesapp.SignedIn;

/**
 * Job 11: the tablet overview lists the admin colleagues on the left and, from its 5 s poll of
 * alarms/all, the department's open alarms on the right.
 */
@RunWith(RobolectricTestRunner.class)
public class MainTabletActivityTest {
    @Rule
    public SignedIn signedIn = new SignedIn("bertil", "bertil123");

    @Test
    public void overviewShowsColleaguesAndPolledAlarms() {
        // Each side loads on its own, and the alarms only appear after a poll, so both are waited
        // for rather than read at once.
        MainTabletActivity activity = Robolectric.buildActivity(MainTabletActivity.class).setup().get();
        View left = activity.findViewById(R.id.tablet_left_container);
        View right = activity.findViewById(R.id.tablet_right_container);

        SignedIn.idleUntil(() -> Screen.shows(left, "Eva Ek"));
        // Both alarm types must show, not just the first to arrive.
        SignedIn.idleUntil(() -> Screen.shows(right, "Personlarm") && Screen.shows(right, "Dörrlarm"));
    }
}
