package se.dravavia.tesapp;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.RestrictionsManager;
import android.os.Bundle;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import se.dravavia.stubs.server.TesStandIn;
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
    private final List<Consumer<JsonObject>> mSeedChanges = new ArrayList<>();
    private TesStandIn mBackEnd;
    private volatile boolean mLoggedIn;
    private volatile ApiError mError;

    /** The features named (TES or DM80) are added to those the stand-in's login answer enables. */
    public SignedIn(String user, String password, String... features) {
        mUser = user;
        mPassword = password;
        if (features.length > 0) {
            seed(seed -> {
                JsonObject login = seed.getAsJsonObject("login");
                for (String feature : features) {
                    login.getAsJsonArray("features").add(feature);
                    login.getAsJsonObject("dm80").getAsJsonArray("features").add(feature);
                }
            });
        }
    }

    /** Changes the stand-in's seed (tes-seed.json, as JSON) before the stand-in starts. */
    public SignedIn seed(Consumer<JsonObject> change) {
        mSeedChanges.add(change);
        return this;
    }

    @Override
    protected void before() throws Throwable {
        TESApp app = app();
        shadowOf((RestrictionsManager) app.getSystemService(Context.RESTRICTIONS_SERVICE))
                .setApplicationRestrictions(new Bundle());
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        mBackEnd = mSeedChanges.isEmpty() ? TesStandIn.start() : TesStandIn.start(changedSeed());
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

    private Reader changedSeed() throws java.io.IOException {
        try (Reader reader = new InputStreamReader(TesStandIn.class.getResourceAsStream(TesStandIn.SEED), StandardCharsets.UTF_8)) {
            JsonObject seed = JsonParser.parseReader(reader).getAsJsonObject();
            mSeedChanges.forEach(change -> change.accept(seed));
            return new StringReader(seed.toString());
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

    /** Runs the main looper, where the app posts its results, until the condition holds. */
    public static void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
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
