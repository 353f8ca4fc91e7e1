/*
 * Locks the tablet overview by pausing it past the idle time and then resuming it. A wrong
 * password must keep the lock dialog up with the invalid-password toast, and the user's own
 * password must dismiss it. A second lock is answered with switch_user, which must end the session
 * and start LoginActivity. idleAndReturn compares the latest dialog before and after the pause, so
 * each lock must be a newly shown dialog. unlockWith idles the main looper after submitting.
 */
package se.dravavia.tesapp.activities.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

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
import se.dravavia.tesapp.activities.LoginActivity;
import se.dravavia.tesapp.activities.MainTabletActivity;

/**
 * Job 9: after the idle time the login gave, the screen locks on return; a wrong password keeps
 * it locked, the user's own opens it, and switching user logs out.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreenLockTest {
    @Rule
    public SignedIn signedIn = new SignedIn("frida", "frida123");

    @Test
    public void idleScreenLocksUnlocksAndSwitchesUser() throws Exception {
        ActivityController<MainTabletActivity> controller = Robolectric.buildActivity(MainTabletActivity.class).setup();
        MainTabletActivity activity = controller.get();

        // The first pause and resume must produce a lock dialog; the same controller is reused
        // later for the second lock.
        Dialog lock = idleAndReturn(controller);
        unlockWith(lock, "wrong");
        assertEquals(activity.getString(R.string.inactivity_invalid_password), NfcHost.lastToast());
        assertTrue(lock.isShowing());
        unlockWith(lock, "frida123");
        assertFalse(lock.isShowing());

        // After the earlier unlock, a new pause longer than the idle time must bring up a fresh
        // dialog.
        lock = idleAndReturn(controller);
        lock.findViewById(R.id.switch_user).performClick();
        assertFalse(SignedIn.component().session().hasSession());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // The activity is taken down at the end, as the system would, after the checks on the next
        // screen.
        controller.pause().stop().destroy();
    }

    private static Dialog idleAndReturn(ActivityController<MainTabletActivity> controller) throws InterruptedException {
        Dialog before = ShadowDialog.getLatestDialog();
        controller.pause();
        // The sleep is real wall time between pause and resume; 1100 ms must exceed the idle time
        // this user's login gives, or no new dialog appears and the assertion below fails.
        Thread.sleep(1100);
        controller.resume();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog lock = ShadowDialog.getLatestDialog();
        // Comparing identity with the dialog seen before makes sure the lock is newly shown and
        // not an older dialog still on record.
        assertTrue(lock != before && lock.isShowing());
        return lock;
    }

    private static void unlockWith(Dialog lock, String password) {
        ((EditText) lock.findViewById(R.id.password)).setText(password);
        lock.findViewById(R.id.login).performClick();
        // Idling the main looper runs the work the login click queued before the caller checks the
        // toast and the dialog.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
