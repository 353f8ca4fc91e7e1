/*
 * Pushes app and session state into Crashlytics as the user identity and custom keys, and sends
 * Timber logs to Crashlytics. initializeAppData runs the three update steps from the DI component;
 * updateFromSession also passes the session to analytics. The plain tree logs only the message,
 * while the debug tree adds priority and tag. Both report any attached throwable as a non-fatal.
 */
package se.dravavia.tesapp;

import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.core.CrashlyticsCore;

import se.dravavia.tesapp.data.ApplicationSettings;
import se.dravavia.tesapp.di.app.TESComponent;
import se.dravavia.tesapp.managers.login.Session;

import timber.log.Timber;

public class ErrorReporter {
    /**
     * The component's session and settings must be ready; each setter overwrites the earlier
     * Crashlytics value for the same key.
     */
    public static void initializeAppData(TESComponent aComponent) {
        setUserIdentifier(aComponent.session().getIdentifier());
        updateDeviceSettings(aComponent.applicationSettings());
        updateFromSession(aComponent.session());
    }

    public static void setUserIdentifier(String identifier) {
        CrashlyticsCore core = Crashlytics.getInstance().core;
        core.setUserIdentifier(identifier);
    }

    public static void updateDeviceSettings(ApplicationSettings aApplicationSettings) {

        CrashlyticsCore core = Crashlytics.getInstance().core;
        core.setString("Address", aApplicationSettings.getFullPrimaryAddress());
        core.setString("Secondary Address", aApplicationSettings.getFullSecondaryAddress());
        core.setString("Phone Name", aApplicationSettings.getPhoneName());
        core.setString("Phone Number", aApplicationSettings.getPhoneNumber());
    }

    public static void updateFromSession(Session aSession) {

        CrashlyticsCore core = Crashlytics.getInstance().core;
        core.setUserName(aSession.getName());
        core.setString("Department", aSession.getDepartmentName());
        core.setString("Department GUID", aSession.getDepartmentGuid());
        core.setString("Personnel Id", aSession.getPersonnelId());
        // Roles and modules must be non-null; the toString of each becomes the key's value.
        core.setString("Roles", aSession.getRoles().toString());
        core.setString("Modules", aSession.getModules().toString());
        Timber.d("Session has roles: %s", aSession.getRoles());
        Timber.d("Session has modules: %s", aSession.getModules());
        // Keeps analytics in step with the same session change.
        TESApp.analytics().updateFromSession(aSession);
    }

    public static void setBuildConfigInfo() {

        CrashlyticsCore core = Crashlytics.getInstance().core;
        core.setString("Version name", BuildConfig.VERSION_NAME);
        core.setInt("Version code", BuildConfig.VERSION_CODE);
        core.setString("Build type", BuildConfig.BUILD_TYPE);
        core.setBool("Debug", BuildConfig.DEBUG);
        core.setString("Flavor", BuildConfig.FLAVOR);

        // Release builds send the hash alone; debug builds send it with a suffix, for example
        // "abc1234 (Working Copy)".
        if (!BuildConfig.DEBUG) {
            core.setString("git hash", BuildConfig.GIT_HASH);
        } else {
            core.setString("git hash", String.format("%s (%s)", BuildConfig.GIT_HASH, "Working Copy"));
        }
    }

    /**
     * Records the throwable as a non-fatal and does not rethrow it.
     */
    public static void reportError(Throwable aThrowable) {
        Crashlytics.logException(aThrowable);
    }


    public static class CrashReportingTree extends Timber.Tree {

        /**
         * Priority and tag are dropped here; only the message text reaches the Crashlytics log.
         */
        @Override protected void log(int priority, String tag, String message, Throwable t) {
            CrashlyticsCore core = Crashlytics.getInstance().core;
            core.log(message);
            if (t != null) core.logException(t);

        }
    }

    public static class CrashReportingDebugTree extends Timber.DebugTree {

        @Override protected void log(int priority, String tag, String message, Throwable t) {
            CrashlyticsCore core = Crashlytics.getInstance().core;
            // Keeps priority and tag in the Crashlytics log. Because this override does not call
            // super, this tree writes nothing to Logcat.
            core.log(priority, tag, message);
            if (t != null) core.logException(t);

        }
    }
}
