package se.dravavia.tesapp.managers.push;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.SystemClock;

import java.util.HashMap;

import javax.inject.Inject;

import se.dravavia.tesapp.background.receivers.AlarmRevokeReceiver;
import se.dravavia.tesapp.background.receivers.ForwardAlarmRevokeReceiver;
import se.dravavia.tesapp.data.models.Alarm;
import se.dravavia.tesapp.di.app.ApplicationScope;

import timber.log.Timber;

/**
 * Keeps a map from external alarm id to PendingIntent request code so that a revoke timer can be
 * cancelled later.
 */
@ApplicationScope
public class AlarmReceiverManager {
    public static final String INTENT_ALARM_NUMBER = "AlarmNumber";
    private int mCurrentRequestCode;
    private AlarmManager mAlarmManager;
    /**
     * Maps an alarm id to the request code of its active revoke timer. An entry exists only
     * between activation and cancelRevokeTimer.
     */
    private HashMap<String, Integer> mRevokeRequestCodes;

    @Inject
    public AlarmReceiverManager(AlarmManager alarmManager) {
        mAlarmManager = alarmManager;
        mRevokeRequestCodes = new HashMap<>();
    }

    /**
     * Schedules a broadcast to the AlarmRevokeReceiver when the revoke timeout is reached, unless
     * a revoke timer is already active for the alarm.
     *
     * @param context     The application context.
     * @param alarmNumber An identifier for this external alarm.
     * @param timeInSec   The revoke time will be broadcast these seconds from now.
     * @return A boolean true if it is a new timer. If false it is not a new alarm and it already had an revoke timer activated for it.
     */
    public boolean activateRevokeTimer(Context context, String alarmNumber, int timeInSec) {
        if (!mRevokeRequestCodes.containsKey(alarmNumber)) {
            Timber.d("%d , Activate revoke timer for %s, revoke time out is %d sec", System.currentTimeMillis(), alarmNumber, timeInSec);
            PendingIntent pendingIntent = getRevokeIntent(context, alarmNumber);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // timeInSec * 1000 is int arithmetic; 60 s gives 60000 ms.
                mAlarmManager.setExact(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + (timeInSec * 1000), pendingIntent);
            } else {
                mAlarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + (timeInSec * 1000), pendingIntent);
            }
            return true;
        } else {
            return false;
        }
    }

    public void activateRevokeAlarmForwardTimer(Context context, Alarm alarm) {
        Intent intent = new Intent(context, ForwardAlarmRevokeReceiver.class);
        intent.putExtra(INTENT_ALARM_NUMBER, alarm.getID());
        // Forward timers use a new request code on each call and are not stored in the map, so
        // they cannot be cancelled through cancelRevokeTimer.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, getRequestCode(), intent, 0);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mAlarmManager.setExact(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + (alarm.getRevokeTimeout() * 1000L), pendingIntent);
        } else {
            mAlarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + (alarm.getRevokeTimeout() * 1000L), pendingIntent);
        }
    }

    /**
     * Cancels the revoke timer, if any is active.
     *
     * @param context     The application context.
     * @param alarmNumber The external alarm id.
     */
    public void cancelRevokeTimer(Context context, String alarmNumber) {
        Timber.d("Cancel revoke timer for %s", alarmNumber);
        Integer requestCode = removeRevokeRequest(alarmNumber);
        if (requestCode != null) {
            // The same receiver class, request code and extra are rebuilt here so that cancel
            // matches the PendingIntent that was scheduled.
            PendingIntent pendingIntent = createRevokeIntent(context, requestCode, alarmNumber);
            mAlarmManager.cancel(pendingIntent);
        }
    }

    private PendingIntent getRevokeIntent(Context context, String alarmNr) {
        int requestCode = getRequestCode();
        mRevokeRequestCodes.put(alarmNr, requestCode);

        return createRevokeIntent(context, requestCode, alarmNr);
    }

    /**
     * Returns the next request code. Starts at 0 and starts over after 29999.
     *
     * @return The request code to use.
     */
    private int getRequestCode() {
        // Codes run from 0 to 29999, then wrap to 0; revoke and forward timers share this counter.
        if (mCurrentRequestCode >= 30000) {
            mCurrentRequestCode = 0;
        }
        return mCurrentRequestCode++;
    }

    private PendingIntent createRevokeIntent(Context context, int requestCode, String alarmNr) {
        Intent intent = new Intent(context, AlarmRevokeReceiver.class);
        intent.putExtra(INTENT_ALARM_NUMBER, alarmNr);
        return PendingIntent.getBroadcast(context, requestCode, intent, 0);
    }

    public Integer removeRevokeRequest(String alarmNr) {
        Integer pendingIntent = null;
        if (mRevokeRequestCodes.containsKey(alarmNr)) {
            pendingIntent = mRevokeRequestCodes.remove(alarmNr);
        }

        return pendingIntent;
    }
}
