/*
 * Opens the tablet overview for a user in two departments, taps the change_department control
 * through its parent header, and picks the second entry in the dialog's list. The test then waits
 * until department d3 has persons in the DataManager. It checks that the session's department
 * name, a downloaded person's address and a restart of MainTabletActivity all follow the switch.
 * The tap helper sends touch events to the header at the control's centre, then idles the main
 * looper so the click has run before the dialog is read.
 */
package se.dravavia.tesapp.activities.base;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import se.dravavia.tesapp.R;
import se.dravavia.tesapp.SignedIn;
import se.dravavia.tesapp.activities.MainTabletActivity;
import se.dravavia.tesapp.data.DataManager;

/**
 * Job 7: a user of two departments picks the other one from the drawer header; its customers are
 * downloaded, the session follows and the overview starts again.
 */
@RunWith(RobolectricTestRunner.class)
public class DepartmentSwitchTest {
    @Rule
    public SignedIn signedIn = new SignedIn("frida", "frida123");

    @Test
    public void drawerHeaderSwitchesTheDepartment() {
        MainTabletActivity activity = Robolectric.buildActivity(MainTabletActivity.class).setup().get();
        TextView team = activity.findViewById(R.id.drawer_header_team);
        // Before any switch, the header shows the user's current department.
        assertEquals("Hemtjänst Söder", team.getText().toString());

        tap(activity.findViewById(R.id.change_department));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Index 1 is the second department in the list; performItemClick fires the list's item
        // click listener as a tap would.
        shadowOf((ListView) dialog.findViewById(R.id.list)).performItemClick(1);

        DataManager dataManager = SignedIn.component().dataManager();
        // The customers are downloaded asynchronously; waiting for a non-empty person list in d3
        // keeps the later assertions from reading data that is not there yet.
        SignedIn.idleUntil(() -> !dataManager.getDepartment("d3").getPersons().isEmpty());
        assertEquals("Hemtjänst Väster", SignedIn.component().session().getDepartmentName());
        assertEquals("Västra vägen 3", dataManager.getPerson("c5").getAddress());
        // The next started activity must be MainTabletActivity again, so the overview starts over
        // for the new department.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainTabletActivity.class.getName(), next.getComponent().getClassName());
    }

    /** A finger on the view, as the header it sits in gets it. */
    private static void tap(View view) {
        View header = (View) view.getParent();
        // The centre is in the header's coordinates, because getLeft and getTop are relative to
        // the parent; for example, a view at left 100 with width 40 is hit at x = 120.
        float x = view.getLeft() + view.getWidth() / 2f;
        float y = view.getTop() + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // Both events use the same time and point, so ACTION_DOWN then ACTION_UP on one spot is
        // read as a tap, not a drag.
        header.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        header.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        // A view queues its click on ACTION_UP, so the main looper is idled to run it before the
        // caller looks for the dialog.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
