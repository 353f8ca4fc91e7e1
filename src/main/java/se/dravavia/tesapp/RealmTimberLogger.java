/*
 * Forwards Realm log calls to Timber, using Realm's tag and level as the Timber tag and priority.
 */
package se.dravavia.tesapp;

import io.realm.log.RealmLogger;

import timber.log.Timber;

public class RealmTimberLogger implements RealmLogger {
    private final static String TAG = "Realm2Timber";

    @Override public void log(int level, String tag, Throwable throwable, String message) {
        Timber.tag(tag).log(level, throwable, message);
    }
}
