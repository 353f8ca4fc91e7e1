package com.google.firebase.messaging;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Firebase Cloud Messaging's FirebaseMessaging (com.google.firebase:firebase-messaging).
 * Upstream messages go to the host: they are logged and kept, oldest first, for whoever plays the
 * messaging server (the tests).
 */
public class FirebaseMessaging {

    private static final String TAG = "FirebaseMessaging";
    private static FirebaseMessaging sInstance;

    private final List<RemoteMessage> mSent = new ArrayList<>();

    private FirebaseMessaging() {
    }

    public static synchronized FirebaseMessaging getInstance() {
        if (sInstance == null) {
            sInstance = new FirebaseMessaging();
        }
        return sInstance;
    }

    public void send(RemoteMessage message) {
        Log.d(TAG, "send to " + message.getTo() + " id " + message.getMessageId() + ": " + message.getData());
        synchronized (mSent) {
            mSent.add(message);
        }
    }

    /** The messages sent upstream so far, oldest first. */
    public List<RemoteMessage> getSentMessages() {
        synchronized (mSent) {
            return new ArrayList<>(mSent);
        }
    }
}
