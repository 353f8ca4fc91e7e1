package se.dravavia.tesapp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import io.reactivex.observers.TestObserver;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import se.dravavia.tesapp.activities.LoginActivity;
import se.dravavia.tesapp.activities.MainActivity;
import se.dravavia.tesapp.background.services.AppRegistrationIntentService;
import se.dravavia.tesapp.tesrest.NoConnectionsException;
import se.dravavia.tesapp.tesrest.ServerHandler;
import se.dravavia.tesapp.background.services.TESAppService;
import se.dravavia.tesapp.tesrest.actionhandler.actions.GetAllAlarmsAction;
import se.dravavia.tesapp.tesrest.model.generaldata.AdminAlarmDto;

/**
 * Job 6: when the process of a signed-in user ends, the application the system starts in the
 * next process takes up the login again: its server calls go through and its sticky notification
 * says signed in; a login whose push token was never stored lands on its main screen too.
 */
@RunWith(RobolectricTestRunner.class)
public class ProcessRestartTest {
    @Rule
    public SignedIn signedIn = new SignedIn("anna", "anna123");

    @Test
    public void theNextProcessContinuesTheLogin() {
        TESApp ended = SignedIn.app();
        // The registration the login started has run, as Android runs a started service.
        Intent registration;
        // Drains every started service. Only the registration is run; the others are dropped.
        while ((registration = shadowOf(ended).getNextStartedService()) != null) {
            if (registration.getComponent().getClassName().equals(AppRegistrationIntentService.class.getName())) {
                // Runs the registration synchronously to completion before the process ends.
                Robolectric.buildIntentService(AppRegistrationIntentService.class, registration).create().handleIntent();
            }
        }
        // Taken from the ended application and read after the restart. The test relies on it
        // showing what the next process posts.
        NotificationManager notifications = (NotificationManager) ended.getSystemService(Context.NOTIFICATION_SERVICE);
        TESApp app = nextProcess(ended);
        ServerHandler serverHandler = TESApp.getRestComponent().getServerHandler();
        TestObserver<List<AdminAlarmDto>> alarms = serverHandler
                .addAction(new GetAllAlarmsAction(), app.component().session().getDepartmentGuid()).test();
        // Waits until the call completes or errors, so assertNoErrors sees the outcome.
        SignedIn.idleUntil(alarms::isTerminated);
        alarms.assertNoErrors();
        // The session's department must have exactly two alarms.
        assertEquals(2, alarms.values().get(0).size());

        // The sticky notification's title must become the nothing-new text.
        SignedIn.idleUntil(() -> app.getString(R.string.notification_nothing_new).equals(sticky(notifications)));
    }

    @Test
    public void aLoginWhosePushTokenWasNeverStoredIsTakenUpToo() {
        // The process ends before the registration the login started has stored the push token.
        nextProcess(SignedIn.app());

        // The launcher must route straight to the main screen with no fresh login.
        LoginActivity launcher = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), SignedIn.startedScreen(launcher).getComponent().getClassName());
    }

    /**
     * The process ends (its connections close and its notification goes), and the system starts
     * the manifest's application on the same storage, then its service; returns once the restored
     * connections, built on a background thread after the restore returns, are there.
     */
    private static TESApp nextProcess(TESApp ended) {
        // The process ends before the new application is made. The ended one's notifications are
        // cleared as a real process end removes them.
        SignedIn.endProcess();
        ((NotificationManager) ended.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();

        TESApp app = new TESApp();
        // The new application gets the ended one's base context, so it restores from the same
        // storage.
        ReflectionHelpers.callInstanceMethod(Application.class, app, "attach",
                ClassParameter.from(Context.class, ended.getBaseContext()));
        // onCreate comes after attach, in the order the system uses.
        app.onCreate();
        Robolectric.buildService(TESAppService.class).create();

        ServerHandler serverHandler = TESApp.getRestComponent().getServerHandler();
        // NoConnectionsException means not restored yet; the wait keeps going until connections
        // exist.
        SignedIn.idleUntil(() -> {
            try {
                return !serverHandler.getDataForAllConnections().isEmpty();
            } catch (NoConnectionsException e) {
                return false;
            }
        });
        return app;
    }

    private static String sticky(NotificationManager notifications) {
        Notification sticky = shadowOf(notifications).getNotification(
                se.dravavia.tesapp.managers.NotificationManager.STICKY_NOTIFICATION_ID);
        // Null when no sticky notification is posted.
        return sticky == null ? null : sticky.extras.getString(Notification.EXTRA_TITLE);
    }
}
