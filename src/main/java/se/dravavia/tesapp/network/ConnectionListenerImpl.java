/*
 * Tracks the alarm connection state reported by the monitor and counts disconnected reports in a
 * row while alarm permission holds, playing a no-connection alert on the third and then starting
 * over. After each report it posts a UI update to the main thread. That update turns the attached
 * activity's action bar red with a disconnected title, or restores its color and hides the title.
 * The activity is optional and is set through setActivity, and UI work is skipped while it is
 * null.
 */
package se.dravavia.tesapp.network;

import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;

import se.dravavia.tesapp.R;
import se.dravavia.tesapp.activities.base.ToolbarActivity;
import se.dravavia.tesapp.domain.CheckPermission;
import se.dravavia.tesapp.managers.AlarmSoundManager;
import se.dravavia.tesapp.tesrest.AlarmConnectionMonitor;
import se.dravavia.tesapp.utils.MainThread;

/**
 * Implementation of ConnectionListener interface.
 *
 */
public class ConnectionListenerImpl implements AlarmConnectionMonitor.ConnectionListener {
    /**
     * Starts true, so calling updateUI before any report shows the connected state.
     */
    private boolean mConnected = true;
    /**
     * Three false reports with no true between them trigger the alert and reset this to 0, so a
     * fourth starts a new count.
     */
    private int mConnectFailedCount = 0;
    private ToolbarActivity mToolbarActivity;
    private final CheckPermission mCheckPermission;
    private final AlarmSoundManager mAlarmSoundManager;
    private final MainThread mMainThread;

    public ConnectionListenerImpl(CheckPermission checkPermission, AlarmSoundManager alarmSoundManager, MainThread mainThread) {
        mCheckPermission = checkPermission;
        mAlarmSoundManager = alarmSoundManager;
        mMainThread = mainThread;
    }

    @Override
    public void onConnectedStatusChanged(boolean connected) {
        mConnected = connected;

        // A connected report or missing alarm permission clears the count, so only uninterrupted
        // disconnected reports with permission can reach the alert.
        if(mConnected || !mCheckPermission.checkPermissionAlarm()) {
            mConnectFailedCount = 0;
        } else {
            mConnectFailedCount++;
            if (mConnectFailedCount == 3) {
                mConnectFailedCount = 0;
                // Sound playback goes through the main-thread helper, like the UI updates.
                mMainThread.post(mAlarmSoundManager::playNoConnectionAlert);
            }
        }
        updateUI();
    }

    public void updateUI() {
        if (mConnected) {
            mMainThread.post(this::connectionEstablished);
        } else {
            mMainThread.post(this::connectionLost);
        }
    }

    private void connectionLost() {
        // Without alarm permission a lost connection leaves the action bar unchanged.
        if (mCheckPermission.checkPermissionAlarm()) {
            if (mToolbarActivity != null) {
                ActionBar actionBar = mToolbarActivity.getSupportActionBar();
                if (actionBar != null) {
                    actionBar.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(mToolbarActivity, R.color.button_red_color_active)));
                    actionBar.setDisplayShowTitleEnabled(true);
                    actionBar.setTitle(R.string.toolbar_title_disconnected);
                }
            }
        }
    }

    private void connectionEstablished() {
        if (mToolbarActivity != null) {
            ActionBar actionBar = mToolbarActivity.getSupportActionBar();
            if (actionBar != null) {
                mToolbarActivity.resetActionBarColor();
                actionBar.setDisplayShowTitleEnabled(false);
            }
        }
    }

    /**
     * Returns this so the call can be chained after construction, and passing null makes later UI
     * updates do nothing.
     */
    public ConnectionListenerImpl setActivity(ToolbarActivity toolbarActivity) {
        this.mToolbarActivity = toolbarActivity;
        return this;
    }
}
