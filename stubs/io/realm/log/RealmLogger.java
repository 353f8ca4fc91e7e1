package io.realm.log;

/**
 * Stand-in for Realm's API (in memory): receives Realm's log messages; levels are Android's
 * android.util.Log priorities.
 */
public interface RealmLogger {
    void log(int level, String tag, Throwable throwable, String message);
}
