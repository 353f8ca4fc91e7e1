/*
 * Turns periodic message polling on or off. Each intent carries a boolean extra: when it is true,
 * a repeating inexact alarm is scheduled that starts RequestMessageService. When it is false, the
 * alarm matching that same service PendingIntent is cancelled. The alarm manager and context are
 * looked up again on every intent before either helper uses them.
 */
package se.dravavia.tesapp.background.services;

import android.app.AlarmManager;
import android.app.IntentService;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

public class TimerService extends IntentService {

    public static final String EXTRA_START = "START";

    private AlarmManager mAlarmManager;
    private Context mContext;

    public TimerService() {
        super("TimerService");
    }

    @Override
    protected void onHandleIntent(Intent workIntent) {
        mContext = getApplicationContext();
        mAlarmManager = (AlarmManager) mContext
                .getSystemService(Context.ALARM_SERVICE);

        // The intent must carry an extras bundle, because getExtras() is dereferenced directly. A
        // bundle without the key yields false, which cancels polling.
        boolean start = workIntent.getExtras().getBoolean(EXTRA_START);

        if (start) {
            // 900000 ms is 15 minutes (900000 / 1000 / 60).
            createAlarm(RequestMessageService.class, 900000);
        } else {
            mAlarmManager.cancel(getPendingIntent(RequestMessageService.class));
        }
    }

    private void createAlarm(Class<?> service, long interval) {
        PendingIntent pendingIntent = getPendingIntent(service);
        // A trigger time of 0 in elapsed-realtime terms is already in the past, so the first run
        // fires right away and then repeats roughly every interval. The wakeup type wakes the
        // device for each run.
        mAlarmManager
                .setInexactRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP,
                        0,
                        interval,
                        pendingIntent
                );
    }

    /**
     * Start and cancel both build the same Intent with the same request code 0, so the system
     * resolves them to one PendingIntent; that is how cancel matches the alarm that createAlarm
     * set. FLAG_UPDATE_CURRENT keeps that single PendingIntent and refreshes its extras.
     */
    private PendingIntent getPendingIntent(Class<?> service) {
        Intent intent = new Intent(mContext, service);
        return PendingIntent.getService(mContext, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }
}
