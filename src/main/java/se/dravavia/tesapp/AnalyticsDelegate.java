package se.dravavia.tesapp;

import android.content.Context;

import javax.inject.Inject;

import se.dravavia.tesapp.di.app.ApplicationScope;
import se.dravavia.tesapp.managers.login.Session;

import timber.log.Timber;

/**
 * Records the screens and events of the tracker Analytics.TRACKER_ID. The app carries no
 * analytics library, so each hit goes to the log with the user and department it belongs to.
 */
@ApplicationScope
public class AnalyticsDelegate {
    private final Context mContext;
    /**
     * Null until the first setScreen, so earlier events log "null" as their screen.
     */
    private String mScreenName;
    /**
     * Empty until updateFromSession, so hits before any login carry no user or department.
     */
    private String mUserId = "";
    private String mDepartment = "";

    @Inject
    public AnalyticsDelegate(Context context) {
        mContext = context;
    }

    public void setScreen(String screenName) {
        mScreenName = screenName;
        // Logged at verbose level; the planted tree decides whether it is kept.
        Timber.v("[%s] %s/%s screen: %s", Analytics.TRACKER_ID, mUserId, mDepartment, screenName);
    }

    public void sendAnalyticsEvent(String category, String action, String label) {
        Timber.v("[%s] %s/%s event on %s: %s, %s, %s", Analytics.TRACKER_ID, mUserId, mDepartment,
                mScreenName, category, action, label);
    }

    public void sendAnalyticsEvent(String category, String action, String label, long value) {
        Timber.v("[%s] %s/%s event on %s: %s, %s, %s = %d", Analytics.TRACKER_ID, mUserId, mDepartment,
                mScreenName, category, action, label, value);
    }

    /**
     * Hits after this call belong to the session's user and department; a cleared session makes
     * them anonymous.
     */
    public void updateFromSession(Session session) {
        mUserId = session.getPersonnelId();
        mDepartment = session.getDepartmentGuid();
    }
}
