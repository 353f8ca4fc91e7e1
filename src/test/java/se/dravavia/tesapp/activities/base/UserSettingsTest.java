/*
 * Opens the drawer settings on the tablet overview and reads the phone name, server address and
 * version from their text views. The settings list must hold four rows, the last being the alarm
 * settings entry for this user. Clicking row 0 must flip the sort-by-subcategory setting, and
 * clicking row 2 must start ChangePasswordActivity.
 */
package se.dravavia.tesapp.activities.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import se.dravavia.tesapp.BuildConfig;
import se.dravavia.tesapp.R;
import se.dravavia.tesapp.SignedIn;
import se.dravavia.tesapp.activities.ChangePasswordActivity;
import se.dravavia.tesapp.activities.MainTabletActivity;
import se.dravavia.tesapp.data.ApplicationSettings;

/**
 * Job 53: the drawer's settings show the connection and version, toggle the list sorting and offer
 * the tag reader, password change and (with alarm rights) alarm sounds.
 */
@RunWith(RobolectricTestRunner.class)
public class UserSettingsTest {
    @Rule
    public SignedIn signedIn = new SignedIn("bertil", "bertil123");

    @Test
    public void drawerSettingsShowConnectionAndOfferTheSettings() {
        MainTabletActivity activity = Robolectric.buildActivity(MainTabletActivity.class).setup().get();
        activity.findViewById(R.id.drawer_footer_settings).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Phone name: Tablet 1", text(activity, R.id.settings_phone_name));
        // The server line is built from the back end's port, so it matches whatever port the test
        // server was given.
        assertEquals("Server: 127.0.0.1:" + signedIn.backEnd().getPort() + "/", text(activity, R.id.settings_primary_server));
        // The version line uses BuildConfig.VERSION_NAME, so the expected text follows the build's
        // version.
        assertEquals("v. " + BuildConfig.VERSION_NAME, text(activity, R.id.settings_version));
        ListView list = activity.findViewById(R.id.settings_list);
        assertEquals(4, list.getCount());
        // getChildAt(3) is the fourth laid-out row; it equals position 3 only while the list shows
        // all rows from the top.
        assertEquals(activity.getString(R.string.alarm_settings), ((TextView) list.getChildAt(3)).getText().toString());

        ApplicationSettings settings = SignedIn.component().applicationSettings();
        // The current value is read first, so the check holds whichever way the setting starts;
        // one click must invert it.
        boolean sorted = settings.getSortBySubCategory();
        shadowOf(list).performItemClick(0);
        assertNotEquals(sorted, settings.getSortBySubCategory());

        shadowOf(list).performItemClick(2);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChangePasswordActivity.class.getName(), next.getComponent().getClassName());
    }

    /**
     * Reads a TextView's current text by ID from the activity.
     */
    private static String text(MainTabletActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
