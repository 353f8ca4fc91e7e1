package com.crashlytics.android.core;

import android.util.Log;

/**
 * Stand-in for Fabric's CrashlyticsCore (com.crashlytics.sdk.android:crashlytics-core), which no registry
 * serves. Each call is written to the device log under the tag "Crashlytics"; nothing is sent anywhere.
 */
public class CrashlyticsCore {

    private static final String TAG = "Crashlytics";

    public void setUserIdentifier(String identifier) {
        Log.i(TAG, "user identifier: " + identifier);
    }

    public void setUserName(String name) {
        Log.i(TAG, "user name: " + name);
    }

    public void setString(String key, String value) {
        Log.i(TAG, key + ": " + value);
    }

    public void setInt(String key, int value) {
        Log.i(TAG, key + ": " + value);
    }

    public void setBool(String key, boolean value) {
        Log.i(TAG, key + ": " + value);
    }

    public void log(String message) {
        Log.i(TAG, String.valueOf(message));
    }

    public void log(int priority, String tag, String message) {
        Log.println(priority, tag != null ? tag : TAG, String.valueOf(message));
    }

    public void logException(Throwable throwable) {
        Log.e(TAG, "non-fatal", throwable);
    }
}
