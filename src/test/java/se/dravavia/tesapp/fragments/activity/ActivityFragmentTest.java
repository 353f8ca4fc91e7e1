/*
 * Opens the main screen, waits for the break Rast on the timeline and clicks it until
 * ActivityFragment fills the container. The start button is clicked twice: the first click starts
 * the activity, with a toast, and posts start; the second stops it and posts done. Both flags must
 * then be set on the stored Activity ai1, and the done body must name the activity at1.
 */
package se.dravavia.tesapp.fragments.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import se.dravavia.tesapp.R;
import se.dravavia.tesapp.Screen;
import se.dravavia.tesapp.SignedIn;
import se.dravavia.tesapp.activities.MainActivity;
import se.dravavia.tesapp.data.models.Activity;

/**
 * Job 27: the planned break on the timeline opens as a personnel activity; starting and then
 * stopping it reaches the back end as the activity instance's start and done, and the app keeps
 * both times.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h1600dp")
public class ActivityFragmentTest {
    @Rule
    public SignedIn signedIn = new SignedIn("anna", "anna123");

    @Test
    public void breakFromTheTimelineStartsAndStops() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View screen = main.getWindow().getDecorView();
        // The timeline is filled asynchronously, so the test waits until Rast is shown.
        SignedIn.idleUntil(() -> Screen.shows(screen, "Rast"));

        Screen.click(screen, "Rast");
        SignedIn.idleUntil(() -> main.getFragmentManager().findFragmentById(R.id.fragment_container) instanceof ActivityFragment);
        View activity = main.getFragmentManager().findFragmentById(R.id.fragment_container).getView();
        // The screen's texts are the assertion message, so a failure shows what the fragment did
        // show.
        assertTrue(Screen.texts(activity).toString(), Screen.shows(activity, "Rast"));

        activity.findViewById(R.id.start_activity).performClick();
        assertEquals(main.getString(R.string.time_started), Screen.toast().get(0));
        // accepted means the back end took the request, not just that it was received.
        SignedIn.idleUntil(() -> signedIn.backEnd().accepted().contains("POST activities/ai1/start"));
        // The same button stops what it started.
        activity.findViewById(R.id.start_activity).performClick();
        SignedIn.idleUntil(() -> signedIn.backEnd().accepted().contains("POST activities/ai1/done"));

        // The stored Activity has the instance id ai1, as in the request paths.
        Activity stored = SignedIn.component().realmFactory().getSessionRealm().where(Activity.class).equalTo("Id", "ai1").findFirst();
        assertTrue(stored.isActivityStarted() && stored.isActivityStopped());
        // The done body names the activity at1, not the instance ai1.
        assertTrue(signedIn.backEnd().received("POST activities/ai1/done").get(0).contains("\"activityId\":\"at1\""));
    }
}
