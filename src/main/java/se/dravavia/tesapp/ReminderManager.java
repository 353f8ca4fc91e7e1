package se.dravavia.tesapp;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.support.annotation.Nullable;

import javax.inject.Inject;

import se.dravavia.tesapp.background.receivers.AlarmReminderReceiver;
import se.dravavia.tesapp.background.receivers.FinishPresenceReminderReceiver;
import se.dravavia.tesapp.background.receivers.PresenceReminderReceiver;
import se.dravavia.tesapp.managers.login.Session;

/**
 * Schedules the reminders of alarms that wait for presence and of presences that wait to be
 * registered or finished. A new instance is made for every user, so the reminders live only in
 * the system's PendingIntents: fixed request codes make each call replace its earlier one.
 * Intervals are the minutes the server sent at login.
 */
public class ReminderManager {
    /**
     * Fixed codes make each call find and update the same PendingIntent, so there is at most one
     * reminder of each kind.
     */
    private static final int ALARM_REMINDER = 347;
    private static final int PRESENCE_REMINDER = 348;
    private static final int FINISH_PRESENCE_REMINDER = 349;

    private final Context mContext;
    private final AlarmManager mAlarmManager;
    private final Session mSession;

    @Inject
    public ReminderManager(Context context, AlarmManager alarmManager, Session session) {
        mContext = context;
        mAlarmManager = alarmManager;
        mSession = session;
    }

    /**
     * Reminds every monitor-reminder interval while accepted alarms have no presence;
     * AlarmReminderReceiver checks that on each run.
     */
    public void startAlarmReminder() {
        // Example: a timeout of 5 minutes gives 300000 ms, which is both the first delay and the
        // repeat interval.
        long interval = minutesToMillis(mSession.getMonitorReminderTimeout());
        // A timeout of zero or less sets no reminder.
        if (interval > 0) {
            // Elapsed realtime keeps counting during sleep and ignores clock changes; WAKEUP wakes
            // the device to deliver the broadcast.
            mAlarmManager.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP,
                    SystemClock.elapsedRealtime() + interval, interval, getAlarmReminderIntent());
        }
    }

    public void cancelAlarmReminder() {
        // An equal PendingIntent is built, and it matches and cancels the scheduled one.
        mAlarmManager.cancel(getAlarmReminderIntent());
    }

    /**
     * Reminds the user to register presence at the alarm, every presence-reminder frequency for
     * the presence-reminder duration.
     */
    public void startDoPresenceReminder(String alarmId) {
        int frequency = mSession.getPresenceReminderFrequency();
        // A frequency of 0 means the server sent none: no reminders.
        if (frequency > 0) {
            // Example: a 30-minute duration at frequency 10 gives 3 reminders. Integer division
            // drops the remainder, so 25 / 10 also gives 2.
            runPresenceReminder(alarmId, mSession.getPresenceReminderDuration() / frequency);
        }
    }

    /**
     * The receiver counts the reminders down and calls this again while any are left.
     */
    public void runPresenceReminder(String alarmId, int repeatCount) {
        Intent intent = new Intent(mContext, PresenceReminderReceiver.class);
        intent.putExtra("ALARM_ID", alarmId);
        intent.putExtra("REPEAT_COUNT", repeatCount);
        // Extras do not tell PendingIntents apart, so a reminder for a second alarm replaces the
        // first alarm's reminder. The frequency is read on every run.
        setReminder(mSession.getPresenceReminderFrequency(), PRESENCE_REMINDER, intent);
    }

    /**
     * Reminds the user to finish the presence of an alarm (alarmId) or one outside alarms
     * (presenceId); the receiver calls this again until it is finished.
     */
    public void runFinishPresenceReminder(@Nullable String presenceId, @Nullable String alarmId) {
        Intent intent = new Intent(mContext, FinishPresenceReminderReceiver.class);
        intent.putExtra("ALARM_ID", alarmId);
        intent.putExtra("PRESENCE_ID", presenceId);
        setReminder(mSession.getAckPresenceReminderFrequency(), FINISH_PRESENCE_REMINDER, intent);
    }

    private void setReminder(int minutes, int requestCode, Intent intent) {
        // Zero or negative minutes schedule nothing, which also ends a chain of calls from a
        // receiver.
        if (minutes > 0) {
            PendingIntent pendingIntent = PendingIntent.getBroadcast(mContext, requestCode, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT);
            // One shot: set cancels an earlier alarm with an equal PendingIntent.
            mAlarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP,
                    SystemClock.elapsedRealtime() + minutesToMillis(minutes), pendingIntent);
        }
    }

    private PendingIntent getAlarmReminderIntent() {
        return PendingIntent.getBroadcast(mContext, ALARM_REMINDER,
                new Intent(mContext, AlarmReminderReceiver.class), PendingIntent.FLAG_UPDATE_CURRENT);
    }

    private static long minutesToMillis(int minutes) {
        // The long literal makes the product long, so large minute counts cannot overflow int; 60
        // minutes gives 3600000.
        return minutes * 60L * 1000;
    }
}
