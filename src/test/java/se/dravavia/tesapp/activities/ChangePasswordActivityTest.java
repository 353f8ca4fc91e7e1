package se.dravavia.tesapp.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.RestrictionsManager;
import android.os.Bundle;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import se.dravavia.tesapp.R;

/**
 * Job 5: a new password whose repetition differs is refused before anything is sent.
 */
@RunWith(RobolectricTestRunner.class)
public class ChangePasswordActivityTest {

    @Test
    public void mismatchedConfirmationIsRefused() {
        // A device without managed configuration has empty restrictions (Robolectric's are null).
        shadowOf((RestrictionsManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.RESTRICTIONS_SERVICE)).setApplicationRestrictions(new Bundle());
        ChangePasswordActivity activity = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();

        ((EditText) activity.findViewById(R.id.old_password)).setText("secret1");
        ((EditText) activity.findViewById(R.id.new_password)).setText("secret2");
        ((EditText) activity.findViewById(R.id.confirm_password)).setText("secret3");
        activity.findViewById(R.id.change_password_save).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        TextView toastText = ShadowToast.getLatestToast().getView().findViewById(R.id.text);
        assertEquals(activity.getString(R.string.password_mismatch), toastText.getText().toString());
        // No request went out: no progress dialog, and the screen stays open.
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(activity.isFinishing());
    }
}
