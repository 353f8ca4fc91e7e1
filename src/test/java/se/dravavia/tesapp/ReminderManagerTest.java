/*
 * Builds a ReminderManager on the Robolectric application's AlarmManager and login session, then
 * reads back through the shadow AlarmManager the alarm each start call scheduled: its trigger time
 * or repeat interval, the receiver its PendingIntent targets, and the extras it carries.
 */
package se.dravavia.tesapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import se.dravavia.tesapp.background.receivers.AlarmReminderReceiver;
import se.dravavia.tesapp.background.receivers.PresenceReminderReceiver;

/**
 * Job 37: reminders are scheduled with the intervals of the login.
 */
@RunWith(RobolectricTestRunner.class)
public class ReminderManagerTest {
    /**
     * One minute in milliseconds, the unit AlarmManager trigger times and intervals use.
     */
    private static final long MINUTE = 60_000L;

    private ShadowAlarmManager mAlarms;
    private ReminderManager mReminderManager;

    @Before
    public void setUp() {
        TESApp app = (TESApp) RuntimeEnvironment.getApplication();
        AlarmManager alarmManager = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        mAlarms = shadowOf(alarmManager);
        mReminderManager = new ReminderManager(app, alarmManager, app.component().session());
    }

    @Test
    public void presenceReminderRepeatsForItsDuration() {
        mReminderManager.startDoPresenceReminder("alarm-1");

        ShadowAlarmManager.ScheduledAlarm alarm = mAlarms.getNextScheduledAlarm();
        // Default frequency 5 and duration 15 minutes: three reminders, the first in 5 minutes.
        assertEquals(SystemClock.elapsedRealtime() + 5 * MINUTE, alarm.getTriggerAtMs());
        // The shadow of the alarm's PendingIntent gives back the Intent it was created with, so
        // the receiver and extras can be checked without firing the alarm.
        Intent intent = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(PresenceReminderReceiver.class.getName(), intent.getComponent().getClassName());
        assertEquals("alarm-1", intent.getStringExtra("ALARM_ID"));
        assertEquals(3, intent.getIntExtra("REPEAT_COUNT", 0));
    }

    @Test
    public void alarmReminderRepeatsUntilCancelled() {
        mReminderManager.startAlarmReminder();

        ShadowAlarmManager.ScheduledAlarm alarm = mAlarms.getNextScheduledAlarm();
        // A repeating alarm: 30 minutes is 1,800,000 ms between firings, with no repeat count of
        // its own.
        assertEquals(30 * MINUTE, alarm.getIntervalMs());
        assertEquals(AlarmReminderReceiver.class.getName(),
                shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());

        // After cancelling, the shadow holds no scheduled alarm at all, so the cancel matched the
        // PendingIntent that startAlarmReminder registered.
        mReminderManager.cancelAlarmReminder();
        assertNull(mAlarms.getNextScheduledAlarm());
    }
}
