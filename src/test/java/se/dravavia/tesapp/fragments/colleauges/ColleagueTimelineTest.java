/*
 * Opens the tablet overview and taps the schedule icon on a colleague row, using the colleague
 * list test's helpers. It waits for the timeline list to fill and lays it out at 800 by 1200 so
 * its rows exist. Then it compares the start texts of all rows with the expected schedule start
 * and end.
 */
package se.dravavia.tesapp.fragments.colleauges;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import se.dravavia.tesapp.R;
import se.dravavia.tesapp.SignedIn;
import se.dravavia.tesapp.activities.MainTabletActivity;

/**
 * Job 50: the schedule button of a colleague opens that colleague's timeline with the schedule
 * the server holds for them.
 */
@RunWith(RobolectricTestRunner.class)
public class ColleagueTimelineTest {
    @Rule
    public SignedIn signedIn = new SignedIn("anna", "anna123");

    @Test
    public void scheduleButtonShowsTheColleaguesSchedule() {
        MainTabletActivity activity = Robolectric.buildActivity(MainTabletActivity.class).setup().get();
        // Child 1 is the colleague row; child 0 is the department heading.
        ColleaguesListTest.rows(activity).getChildAt(1).findViewById(R.id.schedule_icon).performClick();

        RecyclerView[] list = new RecyclerView[1];
        SignedIn.idleUntil(() -> (list[0] = activity.findViewById(R.id.list)) != null
                && list[0].getAdapter().getItemCount() > 0);
        // Exact measure specs fix the list's size, so layout creates rows for that visible area.
        list[0].measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        list[0].layout(0, 0, 800, 1200);
        // Both entries come from each row's start_text view, read in row order.
        assertEquals("[Schedule starts Today 07:00, Schedule ends Today 22:00]", ColleaguesListTest.texts(list[0], R.id.start_text).toString());
    }
}
