package se.dravavia.tesapp;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Build;
import android.support.v4.content.ContextCompat;

import io.realm.Realm;
import io.realm.log.RealmLog;

import se.dravavia.tesapp.background.services.TESAppService;
import se.dravavia.tesapp.data.DataManager;
import se.dravavia.tesapp.di.app.Injector;
import se.dravavia.tesapp.di.app.TESComponent;
import se.dravavia.tesapp.managers.login.Session;
import se.dravavia.tesapp.tesrest.RestComponent;
import se.dravavia.tesapp.tesrest.tes.connection.Dm80UuidPersister;

import timber.log.Timber;

/**
 * The application: sets up crash reporting and logging, storage and the REST and app component
 * graphs, and brings back the login of a user who was signed in when the process ended.
 */
public class TESApp extends Application {

    /**
     * Set in onCreate, before anything can ask for the components.
     */
    private static TESApp sInstance;

    private RestComponent mRestComponent;
    private TESComponent mComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;

        // The logging trees are planted first, so failures in the setup below get logged.
        Timber.plant(BuildConfig.DEBUG ? new ErrorReporter.CrashReportingDebugTree() : new ErrorReporter.CrashReportingTree());
        ErrorReporter.setBuildConfigInfo();
        // Restarts the app at the login screen after a crash.
        Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(this));

        // Realm must be initialised before any Realm is opened.
        Realm.init(this);
        RealmLog.add(new RealmTimberLogger());
        Dm80UuidPersister.init(getFilesDir().getAbsolutePath());

        // The REST component is built first, because the app component is created from it.
        mRestComponent = RestComponent.Initializer.init(
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE), getUserAgent(), this);
        mComponent = TESComponent.Initializer.init(this, mRestComponent);
        ErrorReporter.initializeAppData(mComponent);

        // From Android 8 on, the service must call startForeground soon after this, or the system
        // stops the app.
        ContextCompat.startForegroundService(this, new Intent(this, TESAppService.class));

        // This runs last, because it needs the app component and the stored data.
        restoreSession();
    }

    /**
     * A user still signed in gets the stored data and the server connections back without a new
     * login.
     */
    private void restoreSession() {
        Session session = mComponent.session();
        if (session.hasSession()) {
            DataManager dataManager = mComponent.dataManager();
            // The user's data is opened first, then the department within it is selected.
            dataManager.setSessionRealm(session.getIdentifier(), session.getPersonnelId());
            dataManager.setDepartment(session.getDepartmentGuid());
            mComponent.feature().updateFeatures(session);
            mComponent.loginManager().restoreSession();
            // The sticky notification tells that someone is signed in, as after a login.
            mComponent.notification().setAuthorized(mComponent.loginManager().isAuthorized());
        }
    }

    private static String getUserAgent() {
        // Gives app name/version name (Android release; manufacturer model).
        return String.format("%s/%s (Android %s; %s %s)", Config.APP_NAME, BuildConfig.VERSION_NAME,
                Build.VERSION.RELEASE, Build.MANUFACTURER, Build.MODEL);
    }

    public TESComponent component() {
        return mComponent;
    }

    public static TESComponent staticComponent() {
        // Called before onCreate, sInstance is null and these accessors throw
        // NullPointerException.
        return sInstance.mComponent;
    }

    public static Injector injector() {
        return sInstance.mComponent;
    }

    public static RestComponent getRestComponent() {
        return sInstance.mRestComponent;
    }

    public static AnalyticsDelegate analytics() {
        return sInstance.mComponent.analytics();
    }
}
