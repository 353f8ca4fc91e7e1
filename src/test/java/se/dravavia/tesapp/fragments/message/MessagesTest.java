/*
 * Follows one message from the menu to its attachment. The main screen's first download stores the
 * message, and the messages menu then lists it. Tapping the row opens a dialog with the body and
 * marks it read at the server, which a second client signed in as the same user confirms. The
 * attachment button in that dialog loads audio into the dialog's player, which the test then
 * starts. Each step waits for the asynchronous result of the one before it.
 */
package se.dravavia.tesapp.fragments.message;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import se.dravavia.tesapp.OtherDevice;
import se.dravavia.tesapp.R;
import se.dravavia.tesapp.SignedIn;
import se.dravavia.tesapp.activities.MainActivity;
import se.dravavia.tesapp.tesrest.model.generaldata.MessageDto;

/**
 * Job 52: the office's message is listed, opening it shows it and tells the server it was read,
 * and its attachment is downloaded into the player and plays.
 */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {
    @Rule
    public SignedIn signedIn = new SignedIn("anna", "anna123");

    @Test
    public void messageIsReadAndItsAttachmentOpens() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The main screen's download brings the messages; leaving it sooner ends that download.
        SignedIn.idleUntil(() -> SignedIn.component().dataManager().getMessage("m1") != null);
        shadowOf(activity).clickMenuItem(R.id.menu_messages);
        ListView[] list = new ListView[1];
        // The one-element array lets the lambda keep the view it found for use after the wait. The
        // list exists only once the menu's fragment is shown, and it has rows only once its
        // adapter is filled.
        SignedIn.idleUntil(() -> (list[0] = activity.findViewById(R.id.list)) != null && list[0].getCount() > 0);
        // A list creates child views only after it is measured and laid out, so without these
        // calls getChildAt(0) returns null.
        list[0].measure(0, 0);
        list[0].layout(0, 0, 800, 1200);
        assertEquals("Nytt schema", ((TextView) list[0].getChildAt(0).findViewById(R.id.title)).getText().toString());

        list[0].performItemClick(list[0].getChildAt(0), 0, 0);
        SignedIn.idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("Veckans schema är publicerat, se bilagan.", ((TextView) dialog.findViewById(R.id.body)).getText().toString());
        // A separate client reads the server's message list, so a read flag that was set only
        // locally would not pass.
        OtherDevice office = new OtherDevice(signedIn.backEnd(), "anna", "anna123");
        // The read report reaches the server asynchronously after the dialog opens, so the test
        // polls instead of asserting once.
        SignedIn.idleUntil(() -> office.get("messages", MessageDto[].class)[0].read);

        dialog.findViewById(R.id.attachment_button).performClick();
        // The wrapper becomes visible once the attachment is downloaded and loaded into the
        // player.
        SignedIn.idleUntil(() -> dialog.findViewById(R.id.playback_wrapper).getVisibility() == View.VISIBLE);
        TextView state = dialog.findViewById(R.id.player_state);
        // Loaded but not started: the position is 00:00 of a one-second length.
        assertEquals("Stopped 00:00/00:01", state.getText().toString());
        dialog.findViewById(R.id.play_button).performClick();
        // The button's label changes on the click itself, before playback has begun.
        assertEquals("Pause", ((TextView) dialog.findViewById(R.id.play_word)).getText().toString());
        // The state text changes asynchronously, so the test waits for it rather than asserting
        // right after the click.
        SignedIn.idleUntil(() -> state.getText().toString().startsWith("Playing"));
    }
}
