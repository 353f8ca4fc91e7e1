package se.dravavia.tesapp.activities.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import se.dravavia.tesapp.R;
import se.dravavia.tesapp.SignedIn;
import se.dravavia.tesapp.activities.LoginActivity;
import se.dravavia.tesapp.activities.MainTabletActivity;
import se.dravavia.tesapp.managers.login.Session;

/**
 * Job 8: logout from the drawer footer, confirmed, ends the session here and on the server and
 * shows the login screen.
 */
@RunWith(RobolectricTestRunner.class)
public class LogoutTest {
    @Rule
    public SignedIn signedIn = new SignedIn("anna", "anna123");

    @Test
    public void drawerLogoutEndsTheSessionOnBothSides() {
        Session session = SignedIn.component().session();
        String token = session.getRestAuthenticationToken();
        ActivityController<MainTabletActivity> controller = Robolectric.buildActivity(MainTabletActivity.class).setup();
        MainTabletActivity activity = controller.get();
        shadowOf(Looper.getMainLooper()).idle();

        activity.findViewById(R.id.drawer_footer_logout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.primary).performClick();
        // As the system ends the screen that finished, which stops the overview's polling.
        controller.pause().stop().destroy();

        assertFalse(session.hasSession());
        assertTrue(activity.isFinishing());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        SignedIn.idleUntil(() -> signedIn.get("alarms/list", token) == 401);
    }
}
