package se.dravavia.tesapp;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.RestrictionsManager;
import android.os.Bundle;
import android.os.Looper;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import se.dravavia.stubs.server.TesStandIn;
import se.dravavia.tesapp.background.services.AppGcmListenerService;
import se.dravavia.tesapp.data.DataManager;
import se.dravavia.tesapp.data.models.Department;
import se.dravavia.tesapp.di.app.ApplicationModule;
import se.dravavia.tesapp.di.app.TESComponent;
import se.dravavia.tesapp.managers.login.LoginManager;
import se.dravavia.tesapp.tesrest.NoConnectionsException;
import se.dravavia.tesapp.tesrest.ServerHandler;
import se.dravavia.tesapp.tesrest.error.ApiError;
import se.dravavia.tesapp.tesrest.tes.TesService;
import se.dravavia.tesapp.tesrest.tes.connection.Connection;

import timber.log.Timber;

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
        mBackEnd = mSeedChanges.isEmpty() ? TesStandIn.start()
                : backEnd(seed -> mSeedChanges.forEach(change -> change.accept(seed)));
        connectTo(mBackEnd);
        mDeviceChanges.forEach(change -> change.accept(mBackEnd));

        // As the login form does, the server's DM80 API version is asked for along with the login.
        component().loginManager().getDm80ApiVersion();
        Callback login = new Callback();
        component().loginManager().login(mUser, mPassword, null, null, login);
        idleUntil(() -> login.mLoggedIn || login.mError != null);
        assertTrue("login failed: " + (login.mError == null ? "" : login.mError.name), login.mLoggedIn);

        DataManager dataManager = component().dataManager();
        Department department = dataManager.getDepartments().get(0);
        component().loginManager().selectDepartment(department);
        idleUntil(() -> !dataManager.getDepartment(department.getId()).getPersons().isEmpty()
                && component().session().getDm80ApiVersion() > 0);
    }

    @Override
    protected void after() {
        endProcess();
        try {
            mBackEnd.shutdown();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Ends the app's work as the end of its process would: the connections close, and what the
     * process held in static fields goes, rather than reaching the next test's app.
     */
    public static void endProcess() {
        // What the ended process's threads still throw goes nowhere, as it would with the process
        // gone, rather than to the next test's app, whose crash handler ends the test JVM.
        Thread.UncaughtExceptionHandler appHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.UncaughtExceptionHandler ended = (thread, e) -> System.out.println("After the app's end: " + e);
        Thread.setDefaultUncaughtExceptionHandler(ended);
        RxJavaPlugins.setErrorHandler(e -> ended.uncaughtException(Thread.currentThread(), e));
        ServerHandler serverHandler = TESApp.getRestComponent().getServerHandler();
        serverHandler.finalCleanUp();
        // The connections are closed on a background thread; one closed late would meet the next
        // test's host half set up and end the test JVM.
        idleUntil(SignedIn::connectionsClosed);
        // The process-wide connection listener and log trees go with the process too.
        ReflectionHelpers.setStaticField(ApplicationModule.class, "mConnectionListener", null);
        Timber.uprootAll();

        // The process's background threads end with it: the schedulers' pools are shut, the work
        // their threads are doing is let finish, and the next app gets new pools. (Idle pools, in
        // getTask, may be those of another sandbox's copy of RxJava.)
        Schedulers.shutdown();
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end && Thread.getAllStackTraces().entrySet().stream()
                .anyMatch(thread -> thread.getKey().getName().startsWith("Rx") && Arrays.stream(thread.getValue())
                        .noneMatch(frame -> frame.getMethodName().equals("getTask")))) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
        // The threads still alive (the app's own, OkHttp's, AsyncTask's) keep that handler for
        // what they throw later.
        Thread.getAllStackTraces().keySet().stream().filter(thread -> thread != Thread.currentThread())
                .forEach(thread -> thread.setUncaughtExceptionHandler(ended));
        Schedulers.start();
        RxJavaPlugins.setErrorHandler(null);
        Thread.setDefaultUncaughtExceptionHandler(appHandler instanceof ExceptionHandler
                ? ReflectionHelpers.getField(appHandler, "defaultHandler") : appHandler);
    }

    /** Whether the app's server connections are all closed (as a logout or the process end leaves them). */
    public static boolean connectionsClosed() {
        try {
            TESApp.getRestComponent().getServerHandler().getDataForAllConnections();
            return false;
        } catch (NoConnectionsException e) {
            return true;
        }
    }

    /**
     * The device as a test starts it: the connection settings point at the back end, as the
     * login-settings screen saves them, with an empty managed configuration and media files that play.
     */
    public static void connectTo(TesStandIn backEnd) {
        shadowOf((RestrictionsManager) app().getSystemService(Context.RESTRICTIONS_SERVICE))
                .setApplicationRestrictions(new Bundle());
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        component().applicationSettings().setConnectionSettings("Tablet 1", "0701234567", "127.0.0.1",
                backEnd.getPort(), Connection.Transport.DEFAULT, "", 0, Connection.Transport.DEFAULT);
    }

    /** Starts the back-end stand-in on its seed (tes-seed.json) as changed by the edit. */
    public static TesStandIn backEnd(Consumer<JsonObject> edit) throws IOException {
        try (Reader reader = new InputStreamReader(TesStandIn.class.getResourceAsStream(TesStandIn.SEED), StandardCharsets.UTF_8)) {
            JsonObject seed = JsonParser.parseReader(reader).getAsJsonObject();
            edit.accept(seed);
            return TesStandIn.start(new StringReader(seed.toString()));
        }
    }

    /** The seed's user of that name, to change in an edit. */
    public static JsonObject user(JsonObject seed, String username) {
        for (JsonElement user : seed.getAsJsonArray("users")) {
            if (user.getAsJsonObject().get("username").getAsString().equals(username)) {
                return user.getAsJsonObject();
            }
        }
        throw new AssertionError("no seed user " + username);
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
     * The next screen of the app that the activity started, or null; the host's own screens (the
     * permission request) are passed over.
     */
    public static Intent startedScreen(Activity activity) {
        Intent intent;
        do {
            intent = shadowOf(activity).getNextStartedActivity();
        } while (intent != null && intent.getComponent() == null);
        return intent;
    }

    /**
     * Sends a GET with the given session token straight to the stand-in, as another client of the
     * server would: the body of a successful answer, else "HTTP" and the status code.
     */
    public String get(String path, String token) {
        try {
            java.net.HttpURLConnection connection = (java.net.HttpURLConnection) new java.net.URL(
                    "https://127.0.0.1:" + mBackEnd.getPort() + "/" + path).openConnection();
            connection.setRequestProperty("Authorization", TesService.AUTHORIZATION_PREFIX + token);
            if (connection.getResponseCode() / 100 != 2) {
                return "HTTP " + connection.getResponseCode();
            }
            try (java.util.Scanner body = new java.util.Scanner(connection.getInputStream(), "UTF-8")) {
                return body.useDelimiter("\\A").hasNext() ? body.next() : "";
            }
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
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

    /** A login's outcome as the login form hears it; connection trouble fails the test. */
    public static class Callback implements LoginManager.LoginManagerCallback {
        public volatile boolean mLoggedIn;
        public volatile ApiError mError;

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

    private final List<Consumer<TesStandIn>> mDeviceChanges = new ArrayList<>();

    /**
     * The device's connection settings name the back end a second time, as the secondary server
     * (default transport both), as the login-settings screen saves them: the login opens two
     * connections to it.
     */
    public SignedIn secondaryServer() {
        mDeviceChanges.add(backEnd -> component().applicationSettings().setConnectionSettings("Tablet 1",
                "0701234567", "127.0.0.1", backEnd.getPort(), Connection.Transport.DEFAULT,
                "127.0.0.1", backEnd.getPort(), Connection.Transport.DEFAULT));
        return this;
    }
}
