package com.crashlytics.android;

import com.crashlytics.android.core.CrashlyticsCore;

/**
 * Stand-in for Fabric's Crashlytics kit (com.crashlytics.sdk.android:crashlytics), which no registry
 * serves. Reports go to the device log through {@link CrashlyticsCore}; nothing is sent anywhere.
 */
public class Crashlytics {

    private static final Crashlytics sInstance = new Crashlytics();

    public final CrashlyticsCore core = new CrashlyticsCore();

    public static Crashlytics getInstance() {
        return sInstance;
    }

    public static void logException(Throwable throwable) {
        sInstance.core.logException(throwable);
    }
}
