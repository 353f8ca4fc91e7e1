/*
 * Runs the manifest's application under Robolectric to check start-up and crash recovery. The
 * first test checks that the REST and app components exist and that the static accessors hand back
 * the same objects. It also checks that there is no session yet and that the app service was
 * started. The second test opens the login screen with the after-crash intent and expects an error
 * dialog above a screen that stays open.
 */
package se.dravavia.tesapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.RestrictionsManager;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import se.dravavia.tesapp.activities.LoginActivity;
import se.dravavia.tesapp.activities.base.BaseActivity;
import se.dravavia.tesapp.background.services.TESAppService;
import se.dravavia.tesapp.di.app.TESComponent;

/**
 * Job 1: the manifest's application builds the REST and app graphs at start and starts its
 * service; job 6: after a crash the login screen it restarts on shows the error.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void appBuildsBothComponents() {
        // Robolectric has already created this application and run its start-up, so the checks
        // below see the state after start.
        TESApp app = (TESApp) RuntimeEnvironment.getApplication();
        TESComponent component = app.component();

        assertNotNull(TESApp.getRestComponent().getServerHandler());
        // Code that reaches the component or session through the static accessor must get the same
        // instances as injected code, so both share one session state.
        assertSame(component, TESApp.staticComponent());
        assertSame(component.session(), TESApp.staticComponent().session());
        assertNotNull(component.loginManager());
        assertFalse(component.session().hasSession());

        // Robolectric records started services instead of running them, so the next recorded
        // intent must name the app service.
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(TESAppService.class.getName(), service.getComponent().getClassName());
    }

    @Test
    public void afterACrashTheLoginScreenShowsTheError() {
        TESApp app = (TESApp) RuntimeEnvironment.getApplication();
        // A device without managed configuration has an empty one; the host gives none.
        shadowOf((RestrictionsManager) app.getSystemService(Context.RESTRICTIONS_SERVICE))
                .setApplicationRestrictions(new Bundle());

        // What ExceptionHandler starts before the crashed process ends.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, BaseActivity.intentAfterCrash(app)).setup().get();
        // Runs any work posted to the main looper during setup before the dialog is looked up.
        shadowOf(Looper.getMainLooper()).idle();

        // The dialog's title and message must match the string resources.
        Dialog error = ShadowDialog.getLatestDialog();
        assertTrue(error.isShowing());
        assertEquals(app.getString(R.string.whoops), ((TextView) error.findViewById(R.id.title)).getText().toString());
        assertEquals(app.getString(R.string.error_occured), ((TextView) error.findViewById(R.id.message)).getText().toString());
        // The login screen must stay open beneath the error dialog.
        assertFalse(login.isFinishing());
    }
}
