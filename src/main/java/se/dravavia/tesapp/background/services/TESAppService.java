package se.dravavia.tesapp.background.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import se.dravavia.tesapp.TESApp;
import se.dravavia.tesapp.managers.NotificationManager;

/**
 * Keeps the app running in the foreground, so alarms reach the user, and shows the sticky
 * notification that tells whether someone is signed in.
 */
public class TESAppService extends Service {

    @Override
    public void onCreate() {
        super.onCreate();
        TESApp.injector().inject(this);

        // Same id as NotificationManager's sticky notification, so later updates to that
        // notification replace this one.
        startForeground(NotificationManager.STICKY_NOTIFICATION_ID,
                TESApp.staticComponent().notification().createNotification());
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The system restarts the service after killing it, possibly with a null intent, which
        // this ignores.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
