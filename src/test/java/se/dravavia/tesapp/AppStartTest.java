package se.dravavia.tesapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.RestrictionsManager;
import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import se.dravavia.tesapp.activities.LoginActivity;
import se.dravavia.tesapp.activities.MainTabletActivity;
import se.dravavia.tesapp.background.services.TESAppService;
import se.dravavia.tesapp.di.app.TESComponent;
import se.dravavia.tesapp.tesrest.tes.connection.Connection;

/**
 * Jobs 1 and 3: the manifest's application builds the REST and app graphs at start, its launcher
 * shows the login form, and a login lands on the tablet overview.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void appBuildsBothComponents() {
        TESApp app = (TESApp) RuntimeEnvironment.getApplication();
        TESComponent component = app.component();

        assertNotNull(TESApp.getRestComponent().getServerHandler());
        assertSame(component, TESApp.staticComponent());
        assertSame(component.session(), TESApp.staticComponent().session());
        assertNotNull(component.loginManager());
        assertFalse(component.session().hasSession());

        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(TESAppService.class.getName(), service.getComponent().getClassName());
    }

    @Test
    public void launcherShowsLoginFormAndLoginLandsOnOverview() {
        TESApp app = (TESApp) RuntimeEnvironment.getApplication();
        app.component().applicationSettings().setConnectionSettings("Tablet 1", "0701234567",
                "127.0.0.1", 10000, Connection.Transport.DEFAULT, "", 10000, Connection.Transport.DEFAULT);
        // A device without managed configuration has an empty one; the host gives none.
        shadowOf((RestrictionsManager) app.getSystemService(Context.RESTRICTIONS_SERVICE))
                .setApplicationRestrictions(new Bundle());

        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertTrue(activity.findViewById(R.id.username).isShown());
        assertTrue(activity.findViewById(R.id.password).isShown());
        assertTrue(activity.findViewById(R.id.login).isShown());

        app.component().moduleNavigation().startMainActivity(activity);
        Intent main = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainTabletActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
