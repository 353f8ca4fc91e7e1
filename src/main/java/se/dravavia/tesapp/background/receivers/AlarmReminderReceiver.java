/*
 * Plays a reminder sound while the logged-in user still has alarms without presence. Each
 * broadcast first injects the three fields from the application component, then checks session,
 * data availability and the alarm count in that order, and sounds the alert only when all three
 * pass.
 */
package se.dravavia.tesapp.background.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import javax.inject.Inject;

import se.dravavia.tesapp.TESApp;
import se.dravavia.tesapp.data.DataManager;
import se.dravavia.tesapp.di.app.TESComponent;
import se.dravavia.tesapp.managers.AlarmSoundManager;
import se.dravavia.tesapp.managers.login.Session;

/**
 * Triggers an alarm reminder for the current session.
 */
public class AlarmReminderReceiver extends BroadcastReceiver {
    @Inject
    DataManager mDataManager;
    @Inject
    AlarmSoundManager mAlarmSoundManager;

    @Inject
    Session mSession;

    @Override
    public void onReceive(Context context, Intent intent) {
        TESApp app = ((TESApp) context.getApplicationContext());
        TESComponent applicationComponent = app.component();
        // Must run before any field below is read; the three fields stay null until this call
        // fills them.
        applicationComponent.inject(this);

        // Both guards short-circuit, so the count query never runs without a session or while the
        // data layer reports itself unusable.
        if (mSession.hasSession() && mDataManager.isUsable()) {
            // The count decides only whether to play, not how often: 0 gives silence, while 1 or 5
            // each give exactly one alert.
            if (mDataManager.getAlarmsWithoutPresenceCount() > 0) {
                mAlarmSoundManager.playReminderAlert();
            }
        }
    }
}
