package com.google.firebase.iid;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.security.SecureRandom;

/**
 * Stand-in for Firebase's FirebaseInstanceId (com.google.firebase:firebase-iid). The instance token is
 * made once, from random bytes, and kept in the app's SharedPreferences, so it stays the same for the
 * install.
 */
public class FirebaseInstanceId {

    private static final String PREFS = "com.google.firebase.iid.FirebaseInstanceId";
    private static final String KEY_TOKEN = "token";
    private static final FirebaseInstanceId sInstance = new FirebaseInstanceId();

    private FirebaseInstanceId() {
    }

    public static FirebaseInstanceId getInstance() {
        return sInstance;
    }

    /**
     * Here a token is always returned and never null, unlike Firebase, where getToken can give
     * null until a token is fetched.
     */
    public synchronized String getToken() {
        SharedPreferences prefs = application().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String token = prefs.getString(KEY_TOKEN, null);
        if (token == null) {
            byte[] bytes = new byte[24];
            new SecureRandom().nextBytes(bytes);
            token = Base64.encodeToString(bytes, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
            prefs.edit().putString(KEY_TOKEN, token).commit();
        }
        return token;
    }

    /**
     * The library learns the application from a content provider that the manifest merger adds; a build
     * without manifest merging asks the process's ActivityThread instead.
     */
    private static Context application() {
        try {
            Object app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            if (app == null) {
                throw new IllegalStateException("No application in this process");
            }
            return (Context) app;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No application in this process", e);
        }
    }
}
