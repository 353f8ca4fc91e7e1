/*
 * Opens a customer's info card from a visit's title bar, then checks its contents, the call and
 * map actions, and the customer's schedule. The rule seeds another performer with two visits to
 * the same customer. The schedule test can then show that these come from the server and not from
 * the signed-in user's own visits. card() is the shared path for both tests: main screen, then
 * visit v1, then a click on the title bar, waiting until a known identifier text appears on the
 * card.
 */
package se.dravavia.tesapp.fragments.person;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.ListView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import se.dravavia.tesapp.R;
import se.dravavia.tesapp.Screen;
import se.dravavia.tesapp.Screens;
import se.dravavia.tesapp.SignedIn;
import se.dravavia.tesapp.activities.VisitActivity;

/**
 * Jobs 16 and 17: the performer anna opens Karin Lund's info card from the title bar of a visit
 * (VisitPresenterImpl.onPersonInfoClick), calls her and opens her address in a map app, and opens
 * her schedule, which the stand-in serves from every performer's planned visits of her.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h1600dp")
public class PersonInfoFragmentTest {
    @Rule
    public SignedIn signedIn = new SignedIn("anna", "anna123").seed(seed -> {
        // Eva's visits to Karin Lund, not in anna's own schedule: one now, one 13 hours from now
        // (as a time of today, 13 hours ahead or 11 hours ago: outside the schedule's window).
        JsonArray visits = new JsonArray();
        // An offset of 0 stores the current clock time, which lies inside the schedule's window,
        // so this visit must be listed.
        visits.add(visit("v9", "Tillsyn", 0));
        // Worked example: at 10:00 this is stored as 23:00, and at 15:00 as 04:00.
        visits.add(visit("v10", "Nattbesök", 13));
        // The visits are added to the seeded user whose username matches, so they belong to that
        // performer rather than to the signed-in one.
        Screens.seedEntry(seed, "users", "username", "eva").add("visits", visits);
    });

    /**
     * Builds one visit in the seed's JSON shape for customer c1 and department d1. Only HH:mm of
     * now plus the offset is kept, so the date is dropped. The long literal keeps the
     * hours-to-milliseconds product in long arithmetic.
     */
    private static JsonObject visit(String id, String name, int hoursFromNow) {
        JsonObject visit = new JsonObject();
        visit.addProperty("visitID", id);
        visit.addProperty("visitName", name);
        visit.addProperty("personId", "c1");
        visit.addProperty("departmentGuid", "d1");
        // SimpleDateFormat formats in the default time zone, the same zone as the rest of the test
        // run.
        visit.addProperty("at", new SimpleDateFormat("HH:mm").format(new Date(System.currentTimeMillis() + hoursFromNow * 3600000L)));
        visit.addProperty("duration", 15);
        return visit;
    }

    /**
     * Visit v1's screen is opened from a started main screen, which is how the card is reached in
     * the app.
     */
    private static VisitActivity card() {
        Screens.main();
        VisitActivity screen = Screens.visit("v1");
        screen.findViewById(R.id.titlebar).performClick();
        // The title bar click loads the card asynchronously, so the card counts as ready only once
        // this text is displayed.
        SignedIn.idleUntil(() -> Screen.shows(screen.getWindow().getDecorView(), "193405121234"));
        return screen;
    }

    @Test
    public void cardShowsTheCustomerAndCallsAndMapsHer() {
        VisitActivity screen = card();
        View root = screen.getWindow().getDecorView();
        assertTrue(Screen.texts(root).containsAll(Arrays.asList("Karin Lund", "Alarm code: 1001",
                "Storgatan 12", "90325 Umeå", "Key: Nyckel i låsbox", "Son", "Per Lund")));

        screen.findViewById(R.id.call_layout).performClick();
        ListView numbers = Screens.dialog().findViewById(R.id.list);
        // The customer has two numbers, and the second row (position 1) is the one expected to
        // dial 0701234567.
        assertEquals(2, numbers.getCount());
        numbers.performItemClick(numbers.getChildAt(1), 1, 1);
        Intent call = shadowOf(screen).getNextStartedActivity();
        // The action is a direct call, not a dialer that waits for the user.
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:0701234567", call.getDataString());

        // The intent that the map button is expected to send, with the card's street and postal
        // address in the query.
        Intent map = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=Storgatan 12, 90325 Umeå&z=17"));
        ResolveInfo mapApp = new ResolveInfo();
        mapApp.activityInfo = new ActivityInfo();
        mapApp.activityInfo.packageName = "com.example.maps";
        mapApp.activityInfo.name = "Maps";
        // Robolectric's package manager knows no apps by default, so a handler is registered for
        // exactly this intent before the click.
        shadowOf(screen.getPackageManager()).addResolveInfoForIntent(map, mapApp);
        screen.findViewById(R.id.maps).performClick();
        // filterEquals compares action, data, type, class and categories but not extras, so extras
        // added by the screen do not affect the check.
        assertTrue(map.filterEquals(shadowOf(screen).getNextStartedActivity()));
    }

    @Test
    public void scheduleShowsTheCustomersVisitsFromTheServer() {
        VisitActivity screen = card();
        View root = screen.getWindow().getDecorView();
        ArrayList<View> button = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches views whose text contains the label, ignoring case. The
        // first match is taken as the schedule button.
        root.findViewsWithText(button, screen.getString(R.string.visit_schedule), View.FIND_VIEWS_WITH_TEXT);
        button.get(0).performClick();
        // The schedule is fetched from the server, so the test waits for the current visit's name.
        SignedIn.idleUntil(() -> Screen.shows(root, "Tillsyn"));
        assertTrue(Screen.shows(root, "Eva Ek"));
        // The 13-hour visit falls outside the window, so only the current visit and its performer
        // are shown.
        assertFalse(Screen.shows(root, "Nattbesök"));
    }
}
