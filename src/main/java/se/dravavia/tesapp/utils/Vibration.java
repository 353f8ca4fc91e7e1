/*
 * Plays vibration feedback through the system Vibrator service, which each helper fetches from the
 * given Context. A single duration vibrates once for that many milliseconds. An array is an on/off
 * pattern whose first entry is the wait before starting: vibrate plays it once and vibrateRepeat
 * loops it. stopVibrating cancels a running loop, such as the emergency one.
 */
package se.dravavia.tesapp.utils;

import android.content.Context;
import android.os.Vibrator;

public class Vibration {

    public static final long ACTIVITY_START = 100;
    /**
     * Pattern reads as wait 0, vibrate 50, pause 100, vibrate 50, giving two short pulses.
     */
    public static final long[] VISIT_STOP = new long[] {0, 50, 100, 50};
    public static final long VISIT_START = ACTIVITY_START;
    public static final long PRESENCE_START = 600;
    public static final long[] ACTIVITY_STOP = new long[] {0, 50, 100, 50};
    public static final long PRESENCE_STOP = 300;
    public static final long[] LOCK_LOCK = new long[] {0, 300, 100, 300};
    public static final long LOCK_UNLOCK = 600;
    public static final long[] ALARM = new long[] {0, 150, 150, 150};
    public static final long ALARM_ACKNOWLEDGED = 100;
    public static final long[] NO_CONNECTION = new long[] {0, 300, 50, 300, 50, 300, 50, 300};
    public static final long[] ALARM_PRESENCE_START = new long[] {0, 100, 0, 100};

    private static int dot = 200;
    private static int dash = 500;

    private static int short_gap = 200;
    private static int medium_gap = 500;
    private static int long_gap = 1000;

    /**
     * The pulse and gap fields above must stay declared before this array, because static
     * initializers run in text order and moving them below would fill the pattern with zeros.
     */
    private static long[] EMERGENCY = {
            0,                          //start immediately

            dot, short_gap, dot, short_gap, dot,    //s
            medium_gap,
            dash, short_gap, dash, short_gap, dash, //o
            medium_gap,
            dot, short_gap, dot, short_gap, dot,    //s
            long_gap
    };

    public static void vibrate(Context context, long[] durations) {
        getVibrator(context).vibrate(durations, -1);
    }

    public static void vibrateRepeat(Context context, long[] durations) {
        // A repeat index of 0 loops the whole pattern from its start until cancel is called.
        getVibrator(context).vibrate(durations, 0);
    }

    public static void emergencyVibration(Context context) {
        vibrateRepeat(context, EMERGENCY);
    }

    public static void vibrate(Context context, long duration) {
        getVibrator(context).vibrate(duration);
    }

    private static Vibrator getVibrator(Context context) {
        return ((Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE));
    }

    public static void stopVibrating(Context context) {
        getVibrator(context).cancel();
    }
}
