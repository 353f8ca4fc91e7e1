/*
 * Opens settings on the tablet activity and clicks the row labelled with the read-tag string. It
 * then delivers a scanned tag and checks the message in the resulting dialog. NFC is enabled
 * before the activity is built, and each step is followed by a wait so that the next view or
 * dialog exists.
 */
package se.dravavia.tesapp.fragments.settings;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import se.dravavia.tesapp.NfcHost;
import se.dravavia.tesapp.R;
import se.dravavia.tesapp.SignedIn;
import se.dravavia.tesapp.activities.MainTabletActivity;

/**
 * Job 46: the settings' "read tag" action shows the id of the tag held to the device.
 */
@RunWith(RobolectricTestRunner.class)
public class TagReaderTest {
    @Rule
    public SignedIn signedIn = new SignedIn("anna", "anna123");

    @Test
    public void readTagShowsTheScannedId() {
        NfcHost.enable();
        ActivityController<MainTabletActivity> controller = Robolectric.buildActivity(MainTabletActivity.class).setup();
        MainTabletActivity activity = controller.get();
        activity.findViewById(R.id.drawer_footer_settings).performClick();
        SignedIn.idleUntil(() -> true);

        ListView settings = activity.findViewById(R.id.settings_list);
        // Rows are searched by label rather than by a fixed position, so a change in the order of
        // settings does not break the test. Only rows that are laid out as children are found.
        for (int i = 0; i < settings.getChildCount(); i++) {
            if (activity.getString(R.string.read_tag).equals(((TextView) settings.getChildAt(i)).getText().toString())) {
                // Position i equals the child index only while the list is unscrolled, because
                // child 0 is the first visible row.
                settings.performItemClick(settings.getChildAt(i), i, i);
            }
        }
        SignedIn.idleUntil(() -> true);
        // The id the dialog is expected to echo back.
        NfcHost.scan(controller, "04C0FFEE11");
        SignedIn.idleUntil(() -> true);

        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.message);
        // The expected text is built from the same format resource and the id, so a change of
        // wording does not affect the check.
        assertEquals(activity.getString(R.string.tag_scanned, "04C0FFEE11"), message.getText().toString());
    }
}
