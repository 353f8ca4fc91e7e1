/*
 * Opens the work shift screen from the main menu and punches in and out. It checks that each
 * action reaches the back end and that the history row shows both times. Start and stop are each
 * followed by a wait for the server's acceptance. The stored shift is then read from the session
 * Realm so that its times, formatted by CalendarUtil.getTime, give the expected row texts.
 */
package se.dravavia.tesapp.fragments.workshift;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import se.dravavia.tesapp.R;
import se.dravavia.tesapp.Screens;
import se.dravavia.tesapp.SignedIn;
import se.dravavia.tesapp.activities.MainActivity;
import se.dravavia.tesapp.data.models.WorkShift;
import se.dravavia.tesapp.utils.CalendarUtil;

/**
 * Job 28: the work shift opens from the main screen's menu; punching in and out reaches the back
 * end as work start and end, and the shift history lists the shift with both times.
 */
@RunWith(RobolectricTestRunner.class)
public class WorkShiftFragmentTest {
    @Rule
    public SignedIn signedIn = new SignedIn("anna", "anna123");

    @Test
    public void punchInAndOutFromTheMenu() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(main).clickMenuItem(R.id.menu_work_shift);
        // The menu swaps in the fragment asynchronously, so the test waits until the container
        // holds it.
        SignedIn.idleUntil(() -> main.getFragmentManager().findFragmentById(R.id.fragment_container) instanceof WorkShiftFragment);
        View screen = main.getFragmentManager().findFragmentById(R.id.fragment_container).getView();

        screen.findViewById(R.id.start).performClick();
        SignedIn.idleUntil(() -> signedIn.backEnd().accepted().contains("POST work/start"));
        // Once the start is accepted, the start time is shown.
        assertTrue(screen.findViewById(R.id.start_time_text).getVisibility() == View.VISIBLE);
        screen.findViewById(R.id.stop).performClick();
        SignedIn.idleUntil(() -> signedIn.backEnd().accepted().contains("POST work/end"));

        // The shift stored by the start and stop, whose times must match the history row.
        WorkShift shift = SignedIn.component().realmFactory().getSessionRealm().where(WorkShift.class).findFirst();
        // After the stop the start time is hidden again.
        assertFalse(screen.findViewById(R.id.start_time_text).getVisibility() == View.VISIBLE);
        android.widget.ListView history = screen.findViewById(R.id.timestamping_list);
        // The history fills after the end call. The test waits for a single row whose stop text
        // equals the stored stop time.
        SignedIn.idleUntil(() -> history.getChildCount() == 1 && CalendarUtil.getTime(shift.getStopDate())
                .equals(Screens.text(history.getChildAt(0), R.id.timestamping_stop)));
        assertEquals(CalendarUtil.getTime(shift.getStartDate()), Screens.text(history.getChildAt(0), R.id.timestamping_start));
        // Exactly one end call; a repeated end would show as two.
        assertEquals(1, signedIn.backEnd().received("POST work/end").size());
    }
}
