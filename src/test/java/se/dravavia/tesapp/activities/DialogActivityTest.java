/*
 * Opens DialogActivity with the intent a "show message" push produces. It checks that the dialog
 * shows the intent's title and message while the activity stays open, and that the cancel button
 * finishes the activity.
 */
package se.dravavia.tesapp.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import se.dravavia.tesapp.R;

/**
 * Job 55, "ShowDialog" push: the message the server sent is shown to the user until dismissed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DialogActivityTest {

    @Test
    public void pushedMessageIsShownUntilTheUserClosesIt() {
        // The intent as AppGcmListenerService.showDialogActivity builds it.
        Intent intent = new Intent("com.dravavia.show.message_to_user");
        intent.putExtra("tilte", "From the office");
        intent.putExtra("message", "Please call the office");
        ActivityController<DialogActivity> controller =
                Robolectric.buildActivity(DialogActivity.class, intent).setup();

        // setup() takes the activity through create and resume, so the dialog is already showing
        // and is the latest one ShadowDialog recorded.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("From the office", ((TextView) dialog.findViewById(R.id.title)).getText().toString());
        assertEquals("Please call the office", ((TextView) dialog.findViewById(R.id.message)).getText().toString());
        // The activity must stay alive while the dialog is up; only the cancel click below ends
        // it.
        assertFalse(controller.get().isFinishing());

        dialog.findViewById(R.id.cancel).performClick();
        // The looper is idled so any work the cancel click queued has run before isFinishing is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(controller.get().isFinishing());
    }
}
