package se.dravavia.tesapp.activities.delegates;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import se.dravavia.tesapp.R;
import se.dravavia.tesapp.TESApp;
import se.dravavia.tesapp.activities.LoginActivity;
import se.dravavia.tesapp.managers.login.LoginManager;
import se.dravavia.tesapp.tesrest.MultipleUsersLoggedInException;
import se.dravavia.tesapp.tesrest.NoConnectionsException;
import se.dravavia.tesapp.tesrest.actionhandler.SessionExpired;

/**
 * Job 10: a thrown-out user lands on the login screen and is told why.
 */
@RunWith(RobolectricTestRunner.class)
public class LogoutAssistantTest {

    @Test
    public void throwOutTellsWhyAndShowsLogin() {
        TESApp app = (TESApp) RuntimeEnvironment.getApplication();
        LoginManager loginManager = app.component().loginManager();

        loginManager.throwOut(new SessionExpired());
        assertEquals(app.getString(R.string.ALERT_ERROR_INVALID_SESSION), latestToast());
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());

        loginManager.throwOut(new NoConnectionsException());
        assertEquals(app.getString(R.string.no_connections), latestToast());

        loginManager.throwOutMultiUser(new MultipleUsersLoggedInException("0701234567"));
        assertEquals(app.getString(R.string.another_user_logged_in, "0701234567"), latestToast());
    }

    private static String latestToast() {
        ShadowLooper.idleMainLooper();
        TextView text = ShadowToast.getLatestToast().getView().findViewById(R.id.text);
        return text.getText().toString();
    }
}
