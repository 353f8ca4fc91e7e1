package se.dravavia.tesapp.managers.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;

import se.dravavia.tesapp.R;
import se.dravavia.tesapp.Screens;
import se.dravavia.tesapp.SignedIn;
import se.dravavia.tesapp.activities.MainActivity;
import se.dravavia.tesapp.fragments.main.timeline.GeneralTimeLineFragment;

/**
 * Job 29: with the planned-visit reminder on, the login sets a repeating check at the login's
 * interval; when it fires while the app is in the background and a planned visit is overdue, a
 * notification warns the user, and it opens the timeline on the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class VisitCheckServiceTest {
    /**
     * The PlannedVisitReminder module turns the repeating check on at login.
     */
    @Rule
    public SignedIn signedIn = new SignedIn("anna", "anna123", "PlannedVisitReminder").seed(seed -> {
        // The morning visit is planned for midnight and is overdue as soon as its time has passed.
        seed.getAsJsonObject("login").addProperty("plannedVisitReminderDelayMinutes", 0);
        Screens.seedEntry(seed, "users", "username", "anna").getAsJsonArray("visits").get(0)
                .getAsJsonObject().addProperty("at", "00:00");
    });

    /**
     * The check is found among all alarms by the service class its pending intent targets, fired
     * by hand, and its notification must open the timeline.
     */
    @Test
    public void overdueVisitIsNotifiedWhenTheCheckFires() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        SignedIn.idleUntil(() -> Screens.scheduled("v1") != null);
        // The check notifies only while the app is in the background, hence pause and stop.
        main.pause().stop();

        ShadowAlarmManager alarms = shadowOf((AlarmManager) SignedIn.app().getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm check = null;
        // With several matching alarms, the last one found is used.
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            if (VisitCheckService.class.getName().equals(shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName())) {
                check = alarm;
            }
        }
        assertNotNull(check);
        // Five minutes, 300000 ms.
        assertEquals(5 * 60_000L, check.getIntervalMs());

        // As the alarm does: the pending intent starts the service.
        Intent fired = shadowOf(check.operation).getSavedIntent();
        // Start flags 0 and start id 1, as a first delivery.
        Robolectric.buildService(VisitCheckService.class, fired).create().startCommand(0, 1);
        NotificationManager notifications = (NotificationManager) SignedIn.app().getSystemService(Context.NOTIFICATION_SERVICE);
        // NotificationManager's id of the missed-visit notification.
        SignedIn.idleUntil(() -> shadowOf(notifications).getNotification(93) != null);
        Notification notification = shadowOf(notifications).getNotification(93);
        assertEquals(SignedIn.app().getString(R.string.visit_check_body), shadowOf(notification).getContentTitle().toString());

        // Tapping the notification must open the main screen, which then shows the timeline.
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
        MainActivity opened = Robolectric.buildActivity(MainActivity.class, open).setup().get();
        SignedIn.idleUntil(() -> opened.getFragmentManager().findFragmentById(R.id.fragment_container) instanceof GeneralTimeLineFragment);
    }
}
