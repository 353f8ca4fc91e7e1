/*
 * Drives the expired-password flow end to end with Robolectric. A back end seeded with a user
 * flagged passwordExpired is connected, the login screen is filled and submitted, and the app's
 * expiry dialog is confirmed. The change screen is built from the intent that login started. After
 * the change screen finishes, the same login activity is reused with the new password and must
 * start MainActivity. The second test checks the change screen alone: a mismatched confirmation
 * gives the password_mismatch toast, no progress dialog and no finish.
 */
package se.dravavia.tesapp.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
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

import se.dravavia.stubs.server.TesStandIn;
import se.dravavia.tesapp.R;
import se.dravavia.tesapp.SignedIn;

/**
 * Job 5: an expired password found at login is changed on the server, and the new one logs in; a
 * new password whose repetition differs is refused before anything is sent.
 */
@RunWith(RobolectricTestRunner.class)
public class ChangePasswordActivityTest {

    @Test
    public void expiredPasswordIsChangedAndTheNewOneLogsIn() throws Exception {
        // The seed lambda adds the passwordExpired property to the user record, so the login
        // answer leads to the expiry dialog instead of straight to the main screen.
        TesStandIn backEnd = SignedIn.backEnd(seed -> SignedIn.user(seed, "anna").addProperty("passwordExpired", true));
        try {
            SignedIn.connectTo(backEnd);
            LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
            logIn(login, "anna123");
            // The login's progress dialog gives way to the app's own dialog.
            SignedIn.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                    && ShadowDialog.getLatestDialog().findViewById(R.id.title) != null);
            Dialog expired = ShadowDialog.getLatestDialog();
            assertEquals(login.getString(R.string.password_expire_title), ((TextView) expired.findViewById(R.id.title)).getText().toString());
            // Clicking the dialog's primary button is what starts the change screen; the started
            // intent is then read from the login activity, not from the dialog.
            expired.findViewById(R.id.primary).performClick();

            Intent started = SignedIn.startedScreen(login);
            assertEquals(ChangePasswordActivity.class.getName(), started.getComponent().getClassName());
            // Building ChangePasswordActivity from the intent the login actually started keeps
            // whatever extras the login put on it.
            ChangePasswordActivity change = Robolectric.buildActivity(ChangePasswordActivity.class, started).setup().get();
            ((EditText) change.findViewById(R.id.old_password)).setText("anna123");
            ((EditText) change.findViewById(R.id.new_password)).setText("anna456");
            ((EditText) change.findViewById(R.id.confirm_password)).setText("anna456");
            change.findViewById(R.id.change_password_save).performClick();
            // Waiting for isFinishing keeps the second login from being sent before the change
            // screen has completed its work.
            SignedIn.idleUntil(change::isFinishing);

            // The login activity is still alive, so its fields are refilled and submitted again;
            // this time the started screen must be MainActivity.
            logIn(login, "anna456");
            // A one-element array lets the lambda keep the intent it found, since a captured local
            // must be effectively final.
            Intent[] main = new Intent[1];
            SignedIn.idleUntil(() -> (main[0] = SignedIn.startedScreen(login)) != null);
            assertEquals(MainActivity.class.getName(), main[0].getComponent().getClassName());
        } finally {
            // The finally block runs both teardown calls even when an assertion fails, ending the
            // app side before the back end is shut down.
            SignedIn.endProcess();
            backEnd.shutdown();
        }
    }

    /**
     * Always fills in the same user name; the password is the only thing that differs between the
     * first and second login.
     */
    private static void logIn(LoginActivity login, String password) {
        ((EditText) login.findViewById(R.id.username)).setText("anna");
        ((EditText) login.findViewById(R.id.password)).setText(password);
        login.findViewById(R.id.login).performClick();
    }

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
        // Idling the main looper runs the work the click queued, including the toast, before the
        // assertions read it.
        shadowOf(Looper.getMainLooper()).idle();

        // The toast's text is read from the R.id.text view inside it, so the shown string is
        // compared with the resource string.
        TextView toastText = ShadowToast.getLatestToast().getView().findViewById(R.id.text);
        assertEquals(activity.getString(R.string.password_mismatch), toastText.getText().toString());
        // No request went out: no progress dialog, and the screen stays open.
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(activity.isFinishing());
    }
}
