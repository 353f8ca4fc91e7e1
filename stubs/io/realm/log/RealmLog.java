package io.realm.log;

import android.util.Log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for Realm's API (in memory): hands the stand-in's messages (files opened and deleted)
 * to the registered loggers.
 */
public final class RealmLog {
    private static final String TAG = "REALM_JAVA";
    private static final List<RealmLogger> LOGGERS = new CopyOnWriteArrayList<>();

    private RealmLog() {
    }

    public static void add(RealmLogger logger) {
        LOGGERS.add(logger);
    }

    public static boolean remove(RealmLogger logger) {
        return LOGGERS.remove(logger);
    }

    /**
     * Every logger gets debug messages; Realm drops them below its log level.
     */
    public static void debug(String message, Object... args) {
        for (RealmLogger logger : LOGGERS) {
            logger.log(Log.DEBUG, TAG, null, String.format(message, args));
        }
    }
}
