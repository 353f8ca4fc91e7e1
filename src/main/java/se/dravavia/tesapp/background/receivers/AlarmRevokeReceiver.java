/*
 * Hands the alarm number from the broadcast to AlarmRevokeService, copying the "AlarmNumber"
 * string extra into a new intent under the same key and starting the service as a wakeful service.
 */
package se.dravavia.tesapp.background.receivers;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.WakefulBroadcastReceiver;

import se.dravavia.tesapp.background.services.AlarmRevokeService;

/**
 * Passes the alarm number on to the AlarmRevokeService.
 */
public class AlarmRevokeReceiver extends WakefulBroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String alarmId = intent.getExtras().getString("AlarmNumber");

        Intent i = new Intent(context, AlarmRevokeService.class);
        i.putExtra("AlarmNumber", alarmId);

        // The wake lock taken here is released only when the service calls completeWakefulIntent
        // with this intent.
        startWakefulService(context, i);
    }
}
