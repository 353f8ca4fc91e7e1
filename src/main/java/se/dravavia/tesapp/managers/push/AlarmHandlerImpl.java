package se.dravavia.tesapp.managers.push;

import android.content.Context;
import android.content.Intent;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import io.reactivex.Observable;
import io.realm.RealmQuery;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import se.dravavia.android.network.dtos.AlarmStatus;
import se.dravavia.tesapp.activities.AlarmActivity;
import se.dravavia.tesapp.data.DataManager;
import se.dravavia.tesapp.data.models.Alarm;
import se.dravavia.tesapp.di.app.ApplicationScope;
import se.dravavia.tesapp.domain.CheckPermission;
import se.dravavia.tesapp.managers.AlarmActivityLifecycleManager;
import se.dravavia.tesapp.managers.AlarmSoundManager;
import se.dravavia.tesapp.managers.login.Session;
import se.dravavia.tesapp.network.RestDataSaver;
import se.dravavia.tesapp.tesrest.model.generaldata.AlarmDto;

@ApplicationScope
public class AlarmHandlerImpl implements AlarmHandler {
    /**
     * Seconds; used when an incoming alarm carries no revokeTimeout.
     */
    private static final int DEFAULT_REVOKE_TIMEOUT = 60; // 60 sec
    private final DataManager mDataManager;
    private final RestDataSaver mDataSaver;
    private final AlarmReceiverManager mAlarmReceiverManager;
    private final AlarmSoundManager mAlarmSoundManager;
    private final Context mContext;
    private final CheckPermission mCheckPermission;
    private final AlarmActivityLifecycleManager mAlarmActivityLifecycleManager;
    private final Session mSession;
    /**
     * Written only by PhoneCallListener on call state changes and read in showAlarms to hold back
     * the non-emergency alarm screen.
     */
    private boolean mPhoneCallInProgress;

    @Inject
    public AlarmHandlerImpl(DataManager dataManager, RestDataSaver dataSaver, AlarmReceiverManager alarmReceiverManager,
                            AlarmSoundManager alarmSoundManager, Context context, CheckPermission checkPermission,
                            AlarmActivityLifecycleManager alarmActivityLifecycleManager, Session session) {
        mDataManager = dataManager;
        mDataSaver = dataSaver;
        mAlarmReceiverManager = alarmReceiverManager;
        mAlarmSoundManager = alarmSoundManager;
        mContext = context;
        mCheckPermission = checkPermission;
        mAlarmActivityLifecycleManager = alarmActivityLifecycleManager;
        mSession = session;

        final TelephonyManager telephonyManager =
                (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

        // Registers for call state only; the listener updates mPhoneCallInProgress for the
        // lifetime of this application-scoped handler.
        telephonyManager.listen(new PhoneCallListener(),
                PhoneStateListener.LISTEN_CALL_STATE);
    }

    /**
     * Marks the unhandled alarms that are missing from the list as revoked first. Then acts on the
     * alarms in the list.
     *
     * @param alarms Alarm list from generaldata
     */
    @Override
    public void newAlarmsReceived(List<? extends AlarmDto> alarms, String dm80uuid) {
        // Revoking must run first: it compares stored unhandled alarms against this list before
        // the list is saved. An empty list revokes every unhandled alarm.
        revokeRemovedAlarms(alarms);
        actOnNewAlarms(alarms, dm80uuid);
    }

    /**
     * Starts the timer that revokes a forwarded alarm.
     *
     * @param alarm Alarm entity that is about to be handled.
     */
    @Override
    public void revokeForwardAlarmTimer(Alarm alarm) {
        mAlarmReceiverManager.activateRevokeAlarmForwardTimer(mContext, alarm);
    }

    private void actOnNewAlarms(List<? extends AlarmDto> alarms, String dm80uuid) {
        // Runs before saving so the stored step can still be compared with the incoming one.
        checkStepChange(alarms);
        mDataSaver.saveAlarm(alarms, dm80uuid);
        // An empty list is still saved, but no sound or timer is started.
        if (alarms.size() > 0) {
            notifyAboutNewAlarms(alarms);
        }
    }

    /**
     * Checks if alarm step changes and if it is stop playing sound and cancel revoke timer if alarm
     * step changed.
     */
    private void checkStepChange(List<? extends AlarmDto> alarms) {
        for (AlarmDto alarm : alarms) {
            // A step of 0 is never compared, so it cannot stop sound or cancel a timer.
            if (alarm.currentStep != 0) {
                String alarmId = alarm.alarmId;
                Alarm existing = mDataManager.getAlarm(alarmId);
                // The alarm is only stopped when it already exists locally and its step differs.
                // Cancelling the timer also removes its id from the tracking map, so the next
                // notify treats it as new and sounds again.
                if (existing != null && existing.getCurrentStep() != alarm.currentStep) {
                    mAlarmSoundManager.stopPlaying(existing.getID());
                    mAlarmReceiverManager.cancelRevokeTimer(mContext, existing.getID());
                }
            }

        }
    }

    private void revokeRemovedAlarms(List<? extends AlarmDto> alarms) {
        List<Alarm> revokedAlarms = findRevokedAlarms(alarms);
        for (Alarm alarm : revokedAlarms) {
            mDataManager.saveAlarmStatus(alarm, AlarmStatus.Revoked);
            mAlarmSoundManager.stopPlaying(alarm.getID());
            mAlarmReceiverManager.cancelRevokeTimer(mContext, alarm.getID());
        }
    }

    /**
     * Returns stored Unhandled alarms whose ID is not in the given list.
     */
    private List<Alarm> findRevokedAlarms(List<? extends AlarmDto> currentActiveAlarms) {
        List<String> currentActiveAlarmIds = Observable.fromIterable(currentActiveAlarms)
                .map(alarmDto -> alarmDto.alarmId)
                .toList()
                .blockingGet();

        RealmQuery<Alarm> query = mDataManager.getAlarms(AlarmStatus.Unhandled).where();

        // Add filter for all the ids from the current active alarms.
        for (String id : currentActiveAlarmIds) {
            // Each id adds one notEqualTo condition; Realm joins them with AND, so only alarms
            // matching none of the ids remain.
            query.notEqualTo("ID", id);
        }

        //Now we will get the ones not included in active alarms sent to us.
        return query.findAll();
    }

    private void notifyAboutNewAlarms(List<? extends AlarmDto> newAlarms) {
        List<AlarmDto> activatedAlarms = new ArrayList<>();
        for (AlarmDto a : newAlarms) {
            // Priority 4 is filled in when absent so notifyAlarm always gets a value.
            if (a.priority == null) { //Make sure we have a value from the start
                a.priority = 4;
            }

            if (a.revokeTimeout == null) {
                a.revokeTimeout = DEFAULT_REVOKE_TIMEOUT;
            }

            // Returns false when a timer is already tracked for this alarmId, so repeats of the
            // same alarm do not notify again.
            boolean didActivate = mAlarmReceiverManager.activateRevokeTimer(mContext, a.alarmId, a.revokeTimeout);
            //Did the timer activate. This gives answers if it is a new alarm, because a repeated alarmId will not activate a timer
            // since it will already be included in the collection.
            if (didActivate) {
                //We have a new alarm.. We will call alarm manager to activate what is needed.
                mAlarmSoundManager.notifyAlarm(a.priority, a.alarmId, a.voiceAlarm);
                activatedAlarms.add(a);
            }
        }

        // New alarms are also shown on the alarm screen.
        if (activatedAlarms.size() > 0) {
            showAlarms(activatedAlarms);
        }
    }

    /**
     * Emergency means priority 0. Emergency alarms open the alarm screen with their ids. Otherwise
     * the screen opens only when the session has a department and no call is ringing or active.
     */
    private void showAlarms(List<? extends AlarmDto> alarms) {
        List<String> emergencyIdList = Observable.fromIterable(alarms)
                .filter(alarmDto -> alarmDto.priority == 0) //Emergency
                .map(alarmDto -> alarmDto.alarmId)
                .toList()
                .blockingGet();

        if (emergencyIdList.size() > 0) {
            showAlarmActivity(emergencyIdList, true);
        } else {
            if (!mSession.getDepartmentGuid().isEmpty()) {
                if (!mPhoneCallInProgress) {
                    showAlarmActivity(null, false);
                }
            }
        }
    }

    private void showAlarmActivity(List<String> emergencyIdList, boolean emergency) {
        Intent intent = new Intent(mContext, AlarmActivity.class);
        intent.putExtra("emergency", emergency);

        if (emergencyIdList != null) {
            String[] array = new String[emergencyIdList.size()];
            emergencyIdList.toArray(array);
            intent.putExtra("alarm_ids", array);
        }

        // Without the only-alarm permission the alarm screen is opened with its drawer disabled.
        if (!mCheckPermission.checkPermissionOnlyAlarm()) {
            intent.putExtra("disable_drawer", true);
        }

        mAlarmActivityLifecycleManager.startActivity(intent);
    }

    /**
     * Class used to listen to telephone state changes.
     */
    private class PhoneCallListener extends PhoneStateListener {
        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            // Ringing and off-hook both count as a call in progress; only idle clears it.
            if (TelephonyManager.CALL_STATE_RINGING == state) {
                mPhoneCallInProgress = true;
            }
            if (TelephonyManager.CALL_STATE_OFFHOOK == state) {
                mPhoneCallInProgress = true;
            }
            if (state == TelephonyManager.CALL_STATE_IDLE) {
                mPhoneCallInProgress = false;
            }
        }
    }
}
