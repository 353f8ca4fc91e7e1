/*
 * Signs in, builds the main activity and checks that the timeline lists the day's entries in the
 * expected order, then that tapping one visit starts the visit screen for it. The sign-in rule
 * prepares the session and back end before the activity exists. The schedule arrives
 * asynchronously, so the test waits for every expected text before it reads the screen, and it
 * clicks only after the order check has passed.
 */
package se.dravavia.tesapp.fragments.main.timeline;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import se.dravavia.tesapp.Screen;
import se.dravavia.tesapp.SignedIn;
import se.dravavia.tesapp.activities.MainActivity;
import se.dravavia.tesapp.activities.VisitActivity;

/**
 * Job 14: the performer's timeline tab shows the day's schedule from the back end in time order,
 * visits and personnel activities, and a visit opens on the visit screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h1600dp")
public class GeneralTimeLineFragmentTest {
    /**
     * Expected entries from the start of the day to its end, with a non-visit entry placed between
     * visits. Checking them as one list therefore also checks that visits and personnel activities
     * are merged by time.
     */
    private static final List<String> DAY = Arrays.asList("Schedule starts Today 07:00", "Morgonbesök",
            "Lunchbesök", "Rast", "Kvällsbesök", "Schedule ends Today 16:00");

    @Rule
    public SignedIn signedIn = new SignedIn("anna", "anna123");

    @Test
    public void daysScheduleInTimeOrderAndAVisitOpens() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View screen = activity.getWindow().getDecorView();
        // Setup returns before the download lands, so reading the screen at once would find no
        // entries.
        SignedIn.idleUntil(() -> Screen.texts(screen).containsAll(DAY));
        // Filtering to the expected texts keeps their on-screen order and drops any other labels,
        // so the equality check tests order and nothing else.
        List<String> shown = Screen.texts(screen).stream().filter(DAY::contains).collect(Collectors.toList());
        assertEquals(DAY, shown);

        Screen.click(screen, "Lunchbesök");
        // Robolectric records the started intent rather than launching the activity, so the test
        // reads it from the shadow.
        Intent visit = shadowOf(activity).getNextStartedActivity();
        assertEquals(VisitActivity.class.getName(), visit.getComponent().getClassName());
        // The tapped entry must carry its own id, here v2, not merely open some visit screen.
        assertEquals("v2", visit.getStringExtra("visit_id"));
    }
}
