package se.dravavia.tesapp;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.RestrictionsManager;
import android.os.Bundle;
import android.os.Looper;

import java.util.function.BooleanSupplier;

import com.google.firebase.messaging.FirebaseMessagingService;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import se.dravavia.stubs.server.TesStandIn;
import se.dravavia.tesapp.background.services.AppGcmListenerService;
import se.dravavia.tesapp.data.DataManager;
import se.dravavia.tesapp.data.models.Department;
import se.dravavia.tesapp.di.app.TESComponent;
import se.dravavia.tesapp.managers.login.LoginManager;
import se.dravavia.tesapp.tesrest.error.ApiError;
import se.dravavia.tesapp.tesrest.tes.connection.Connection;

/**
 * Test helper: the app signed in as a seed user of the back-end stand-in. The connection settings
 * are saved as the login-settings screen saves them, the login goes through LoginManager as the
 * login form drives it, and the user's first department is chosen as the department dialog does;
 * the rule waits until that department's customers are downloaded. The host's parts are set as a
 * device would have them: an empty managed configuration and media files that play.
 */
public class SignedIn extends ExternalResource {
    private final String mUser;
    private final String mPassword;
    private TesStandIn mBackEnd;
    private volatile boolean mLoggedIn;
    private volatile ApiError mError;

    public SignedIn(String user, String password) {
        mUser = user;
        mPassword = password;
    }

    @Override
    protected void before() throws Throwable {
        TESApp app = app();
        shadowOf((RestrictionsManager) app.getSystemService(Context.RESTRICTIONS_SERVICE))
                .setApplicationRestrictions(new Bundle());
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        mBackEnd = TesStandIn.start();
        component().applicationSettings().setConnectionSettings("Tablet 1", "0701234567", "127.0.0.1",
                mBackEnd.getPort(), Connection.Transport.DEFAULT, "", 0, Connection.Transport.DEFAULT);

        component().loginManager().login(mUser, mPassword, null, null, new Callback());
        idleUntil(() -> mLoggedIn || mError != null);
        assertTrue("login failed: " + (mError == null ? "" : mError.name), mLoggedIn);

        DataManager dataManager = component().dataManager();
        Department department = dataManager.getDepartments().get(0);
        component().loginManager().selectDepartment(department);
        idleUntil(() -> !dataManager.getDepartment(department.getId()).getPersons().isEmpty());
    }

    @Override
    protected void after() {
        TESApp.getRestComponent().getServerHandler().finalCleanUp();
        try {
            mBackEnd.shutdown();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    public static TESApp app() {
        return (TESApp) RuntimeEnvironment.getApplication();
    }

    public static TESComponent component() {
        return app().component();
    }

    public TesStandIn backEnd() {
        return mBackEnd;
    }

    /**
     * A push message as the Firebase host delivers it: the messaging event with the data pairs
     * (key, value, key, value …) as extras, started on the app's push service, which handles it on
     * its own thread.
     */
    public static void push(String... data) {
        Intent intent = new Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT);
        for (int i = 0; i < data.length; i += 2) {
            intent.putExtra(data[i], data[i + 1]);
        }
        Robolectric.buildService(AppGcmListenerService.class, intent).create().startCommand(0, 1);
    }

    /** Runs the main looper, where the app posts its results, until the condition holds. */
    public static void idleUntil(BooleanSupplier condition) {
        idleUntil(condition, 30);
    }

    /** As {@link #idleUntil(BooleanSupplier)}, for work that takes longer (retries with back-off). */
    public static void idleUntil(BooleanSupplier condition, int seconds) {
        long end = System.currentTimeMillis() + seconds * 1000L;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private class Callback implements LoginManager.LoginManagerCallback {
        @Override
        public void onLoggedIn() {
            mLoggedIn = true;
        }

        @Override
        public void onLoginFailed(ApiError error) {
            mError = error;
        }

        @Override
        public void onNoConnection() {
            throw new AssertionError("no connection");
        }

        @Override
        public void onConnectionFailed() {
            throw new AssertionError("connection failed");
        }

        @Override
        public void onLoginTimeout() {
            throw new AssertionError("login timeout");
        }

        @Override
        public void onClientNotConfigured() {
            throw new AssertionError("client not configured");
        }
    }
}
