/*
 * Revokes a stored alarm once its revoke timeout has nearly passed: it saves the Revoked status,
 * drops the pending revoke request and stops the alarm sound. Fields are injected on each intent.
 * The check runs on the data manager's thread only with a session and a usable data manager, and
 * the wakeful intent is completed right after that work is handed off.
 */
package se.dravavia.tesapp.background.services;

import android.app.IntentService;
import android.content.Intent;

import javax.inject.Inject;

import se.dravavia.android.network.dtos.AlarmStatus;
import se.dravavia.tesapp.TESApp;
import se.dravavia.tesapp.background.receivers.AlarmRevokeReceiver;
import se.dravavia.tesapp.data.DataManager;
import se.dravavia.tesapp.data.models.Alarm;
import se.dravavia.tesapp.managers.AlarmSoundManager;
import se.dravavia.tesapp.managers.login.Session;
import se.dravavia.tesapp.managers.push.AlarmReceiverManager;

import timber.log.Timber;

public class AlarmRevokeService extends IntentService {

    /**
     * Seconds taken off the revoke timeout, so revocation is allowed slightly early.
     */
    private static final long BUFFER_TIME = 5;
    @Inject
    DataManager mDataManager;

    @Inject
    AlarmReceiverManager mAlarmReceiverManager;

    @Inject
    AlarmSoundManager mAlarmSoundManager;

    @Inject
    Session mSession;

    public AlarmRevokeService() {
        super("AlarmRevokeService");
    }

    @Override
    protected void onHandleIntent(final Intent intent) {
        TESApp.injector().inject(this);

        final String alarmNr = intent.getExtras().getString("AlarmNumber");

        Timber.d("Handle alarm revoke intent for alarm = %s", alarmNr);

        mDataManager.runOnDataManagerThread(() -> {
            if (mSession.hasSession() && mDataManager.isUsable()) {
                Alarm alarm = mDataManager.getAlarm(alarmNr);

                if (alarm != null && alarmIsRevokable(alarm)) {
                    mDataManager.saveAlarmStatus(alarm, AlarmStatus.Revoked);
                    mAlarmReceiverManager.removeRevokeRequest(alarmNr);
                    mAlarmSoundManager.stopPlaying(alarm.getID());
                }
            }
        });

        AlarmRevokeReceiver.completeWakefulIntent(intent);
    }

    /**
     * Compares elapsed milliseconds since receipt with the timeout less the buffer, scaled by
     * 1000; with a timeout of 30, an alarm received 24 s ago gives 24000 < 25000 and is kept,
     * while one received 25 s ago is revoked.
     */
    private boolean alarmIsRevokable(Alarm alarm) {
        //Five second buffer
        return (System.currentTimeMillis() - alarm.getTimeReceived().getTime()) >= (alarm.getRevokeTimeout() - BUFFER_TIME) * 1000;
    }
}
