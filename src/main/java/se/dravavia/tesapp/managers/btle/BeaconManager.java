/*
 * Schedules and cancels a repeating wake-up alarm that broadcasts to BeaconBatteryReceiver, and
 * can start BeaconService directly with the battery action. Each public action does nothing unless
 * the Staff Security or Assistance feature is enabled. The alarm's PendingIntent is kept in a
 * static field, so a manager that did not start the alarm can still cancel it. Two static helpers
 * format scan records as indexed hex.
 */
package se.dravavia.tesapp.managers.btle;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import javax.inject.Inject;

import se.dravavia.tesapp.background.receivers.BeaconBatteryReceiver;
import se.dravavia.tesapp.background.services.BeaconService;
import se.dravavia.tesapp.domain.CheckFeature;
import se.dravavia.tesapp.domain.Dm80Feature;

import timber.log.Timber;

/**
 * This BeaconManager's job is to schedule the MiniBeacon_ battery status checks.
 */
public class BeaconManager {

    /**
     * Shared by all instances; null until one of them starts or cancels the alarm.
     */
    private static PendingIntent sPendingIntent;

    protected CheckFeature mCheckFeature;
    private final Context mContext;

    @Inject
    public BeaconManager(Context context, CheckFeature checkFeature) {
        mContext = context;
        mCheckFeature = checkFeature;
    }

    public void startBatteryStatusAlarm(int beaconBatteryScanInterval) {
        if (!hasFeatureNeedBeacon()) {
            Timber.i("Feature Staff Security is not activated. (start)");
            return;
        }

        Timber.i("Start MiniBeacon_ battery status scan alarm.");

        Intent alarmIntent = new Intent(mContext, BeaconBatteryReceiver.class);
        sPendingIntent = PendingIntent.getBroadcast(mContext, 0, alarmIntent, 0);
        AlarmManager manager = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);
        // The argument is in minutes: 15 gives 900000 ms. The first alarm fires one interval from
        // now and then repeats at that interval.
        int interval = beaconBatteryScanInterval * 60 * 1000;
        manager.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP,
                SystemClock.elapsedRealtime() + interval,
                interval,
                sPendingIntent);
    }

    public void cancelBatteryStatusAlarm() {
        if (!hasFeatureNeedBeacon()) {
            Timber.i("Feature Staff Security is not activated. (cancel)");
            return;
        }
        Timber.i("Cancel MiniBeacon_ battery status scan alarm.");
        AlarmManager manager = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);
        // A PendingIntent built from the same request code and receiver intent matches the one
        // used when scheduling, so cancel works even without the stored instance.
        if (sPendingIntent == null) {
            sPendingIntent = PendingIntent.getBroadcast(mContext, 0,
                    new Intent(mContext, BeaconBatteryReceiver.class), 0);
        }
        manager.cancel(sPendingIntent);
    }

    public void triggerBatteryScan() {
        if (!hasFeatureNeedBeacon()) {
            Timber.i("Feature Staff Security is not activated. (trigger)");
            return;
        }
        Timber.i("Trigger MiniBeacon_ battery status scan.");
        Intent batteryIntent = new Intent(mContext, BeaconService.class);
        batteryIntent.setAction("tesapp.beacon.intent.action.BATTERY");
        mContext.startService(batteryIntent);
    }

    /**
     * True if either feature is enabled; the log messages above name only Staff Security.
     */
    private boolean hasFeatureNeedBeacon() {
        return mCheckFeature.hasFeature(Dm80Feature.StaffSecurity) ||
                mCheckFeature.hasFeature(Dm80Feature.Assistance);
    }

    /**
     * Produces "index:hex" pairs. byte2hex already appends a space and another is added, so {0x4C,
     * 0x00} gives "0:4C  1:00 ", and the delete removes only one of the two trailing spaces. An
     * empty array makes the delete start at -1 and throw.
     */
    public static String byteArray2hexString(byte[] byteArray) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < byteArray.length; i++) {
            sb.append(String.valueOf(i) + ":");
            sb.append(byte2hex(byteArray[i]));
            sb.append(" ");
        }
        // Remove last " ".
        sb.delete(sb.length() - 1, sb.length());
        return sb.toString();
    }

    /**
     * Formatter prints a byte as unsigned two-digit hex, so -1 becomes "FF ", with the trailing
     * space.
     */
    public static String byte2hex(byte b) {
        return String.format("%02X ", b);
    }
}
