/*
 * Flags in-progress records when the device clock or time zone is changed while automatic network
 * time is off. On a time or time-zone broadcast it reads the global auto-time setting and, if that
 * is not on, queues work on the data manager's thread. That work marks each ongoing visit and the
 * ongoing work shift, if any, as time-changed.
 */
package se.dravavia.tesapp.background.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import java.util.List;

import se.dravavia.tesapp.TESApp;
import se.dravavia.tesapp.data.DataManager;
import se.dravavia.tesapp.data.models.Visit;
import se.dravavia.tesapp.data.realm.LssWorkShift;

import timber.log.Timber;

public class TimeChangedReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(final Context context, final Intent intent) {

        String action = intent.getAction();

        if (Intent.ACTION_TIME_CHANGED.equals(action) || Intent.ACTION_TIMEZONE_CHANGED.equals(action)) {
            // A missing setting reads as 0, so it counts as automatic time being off.
            final int autoTime = Settings.Global.getInt(context.getContentResolver(), Settings.Global.AUTO_TIME, 0);

            if (autoTime != 1) {
                Timber.w("Time change detected with action %s and auto time is off", action);
                final DataManager dataManager = TESApp.staticComponent().dataManager();
                dataManager.runOnDataManagerThread(() -> {
                    // The marking is skipped entirely when the data manager is not usable by the
                    // time the queued work runs.
                    if(dataManager.isUsable()) {
                        List<Visit> ongoingVisits = dataManager.getOngoingVisits();
                        for (int i = 0; i < ongoingVisits.size(); i++) {
                            dataManager.setTimeChanged(ongoingVisits.get(i), true);
                        }

                        LssWorkShift ongoingShift = dataManager.getOngoingLssWorkShift();
                        if (ongoingShift != null) {
                            dataManager.setLssTimeChanged(ongoingShift, true);
                        }
                    }
                });
            }
        }
    }
}
