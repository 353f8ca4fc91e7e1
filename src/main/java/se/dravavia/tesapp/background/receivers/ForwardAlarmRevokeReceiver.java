/*
 * Ends the forwarding of one alarm when its broadcast arrives. It reads the "AlarmNumber" extra,
 * pulls the toast helper and data manager straight from the application component instead of using
 * field injection, and, when data is usable and a colleague is mapped to that alarm, removes the
 * forwarding and shows an info toast naming that colleague.
 */
package se.dravavia.tesapp.background.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import se.dravavia.tesapp.R;
import se.dravavia.tesapp.TESApp;
import se.dravavia.tesapp.data.DataManager;
import se.dravavia.tesapp.data.models.ColleagueInfo;
import se.dravavia.tesapp.views.helpers.TESToast;

/**
 * Removes the forwarding of an alarm
 * and revokes the colleague mapped to the alarm.
 */

public class ForwardAlarmRevokeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String alarmId = intent.getStringExtra("AlarmNumber");


        // Both lookups go through the component on each receive, so this receiver keeps no fields
        // and needs no injector.
        TESToast toast = ((TESApp) context.getApplicationContext()).component().toast();
        DataManager dataManager = ((TESApp) context.getApplicationContext()).component().dataManager();

        if (dataManager.isUsable()) {
            ColleagueInfo colleague = dataManager.getForwardedAlarmColleague(alarmId);
            // A null colleague means no forwarding is recorded for this alarm, so nothing is
            // removed and no toast is shown.
            if (colleague != null) {
                // The colleague was fetched before this removal, so its name is still available
                // for the toast once the mapping is gone.
                dataManager.removeForwardedAlarm(alarmId);
                toast.info(R.string.alarm_forward_timeout, colleague.getName());
            }
        }
    }
}
