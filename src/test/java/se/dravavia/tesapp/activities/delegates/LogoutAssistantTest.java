/*
 * Checks the three ways a user is thrown out to the login screen with a reason. The first test
 * calls LoginManager.throwOut for an expired session and for no connections, and throwOutMultiUser
 * with a phone number. Each time it compares the toast with the matching string resource. The
 * second test ends the session on the server with the stored token, and the third sends a
 * MultipleUsersLoggedIn push; both wait until the app's session is gone before reading the toast.
 * latestToast idles the main looper first, so a queued toast has been shown.
 */
package se.dravavia.tesapp.activities.delegates;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import se.dravavia.tesapp.NfcHost;
import se.dravavia.tesapp.R;
import se.dravavia.tesapp.SignedIn;
import se.dravavia.tesapp.TESApp;
import se.dravavia.tesapp.activities.LoginActivity;
import se.dravavia.tesapp.activities.MainTabletActivity;
import se.dravavia.tesapp.managers.login.LoginManager;
import se.dravavia.tesapp.tesrest.MultipleUsersLoggedInException;
import se.dravavia.tesapp.tesrest.NoConnectionsException;
import se.dravavia.tesapp.tesrest.actionhandler.SessionExpired;

/**
 * Job 10: a thrown-out user lands on the login screen and is told why.
 */
@RunWith(RobolectricTestRunner.class)
public class LogoutAssistantTest {
    @Rule
    public SignedIn signedIn = new SignedIn("anna", "anna123");

    @Test
    public void throwOutTellsWhyAndShowsLogin() {
        TESApp app = (TESApp) RuntimeEnvironment.getApplication();
        LoginManager loginManager = app.component().loginManager();

        loginManager.throwOut(new SessionExpired());
        // Read through latestToast, which idles the looper first; reading too early could return
        // the previous toast.
        assertEquals(app.getString(R.string.ALERT_ERROR_INVALID_SESSION), latestToast());
        Intent next = shadowOf(app).getNextStartedActivity();
        // The login screen was started from the application, so it is found on the application's
        // shadow, not on an activity.
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());

        loginManager.throwOut(new NoConnectionsException());
        // Only the toast text tells this reason apart; the started screen is not checked again.
        assertEquals(app.getString(R.string.no_connections), latestToast());

        loginManager.throwOutMultiUser(new MultipleUsersLoggedInException("0701234567"));
        // The number carried by the exception is formatted into the message, so the expected text
        // is built with the same argument.
        assertEquals(app.getString(R.string.another_user_logged_in, "0701234567"), latestToast());
    }

    /**
     * The server ends the session behind the user's back: the overview's next poll gets HTTP 401,
     * which ends the action queue and throws the user out to the login screen. Another login on
     * the account, told by push, does the same.
     */
    @Test
    public void serverEndingTheSessionThrowsOut() {
        TESApp app = (TESApp) RuntimeEnvironment.getApplication();
        String token = app.component().session().getRestAuthenticationToken();
        MainTabletActivity activity = Robolectric.buildActivity(MainTabletActivity.class).setup().get();

        // Calling logout on the server directly with the user's token ends the session there while
        // the app still holds it; an empty body is the expected answer.
        assertEquals("", signedIn.get("logout", token));
        // The app only finds out on a later request, so the test waits until the session is gone
        // instead of checking at once.
        SignedIn.idleUntil(() -> !app.component().session().hasSession());
        assertEquals(app.getString(R.string.ALERT_ERROR_INVALID_SESSION), latestToast());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // Besides starting LoginActivity, the overview itself must be finishing.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anotherLoginOnTheAccountThrowsOut() {
        TESApp app = (TESApp) RuntimeEnvironment.getApplication();
        // The push carries the other login's number in extraData, and that number must reach the
        // toast text unchanged.
        SignedIn.push("message", "MultipleUsersLoggedIn", "extraData", "0709999999");
        SignedIn.idleUntil(() -> !app.component().session().hasSession());
        assertEquals(app.getString(R.string.another_user_logged_in, "0709999999"), latestToast());
    }

    private static String latestToast() {
        // idleMainLooper runs queued main-thread work, including a toast posted by the throw-out,
        // before the last toast text is read.
        ShadowLooper.idleMainLooper();
        return NfcHost.lastToast();
    }
}
