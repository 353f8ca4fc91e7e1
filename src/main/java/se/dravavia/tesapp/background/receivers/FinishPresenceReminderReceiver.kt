/*
 * Handles a reminder broadcast that carries either an alarm id or a presence id. It first injects
 * its dependencies, then checks the session and the data store. It then looks up the matching
 * record and plays a sound if the alarm is neither revoked nor acknowledged, or if the presence
 * has not stopped. Finally it asks the reminder manager for another run.
 */
package se.dravavia.tesapp.background.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import javax.inject.Inject

import se.dravavia.android.network.dtos.AlarmStatus
import se.dravavia.tesapp.ReminderManager
import se.dravavia.tesapp.TESApp
import se.dravavia.tesapp.data.DataManager
import se.dravavia.tesapp.managers.AlarmSoundManager
import se.dravavia.tesapp.managers.login.Session

open class FinishPresenceReminderReceiver : BroadcastReceiver() {
    @Inject lateinit var mDataManager: DataManager
    @Inject lateinit var mAlarmSoundManager: AlarmSoundManager
    @Inject lateinit var mReminderManager: ReminderManager
    @Inject lateinit var mSession: Session

    override fun onReceive(context: Context, intent: Intent) {
        val application = context.applicationContext as TESApp
        // Injection must run before any field is read; until then the lateinit fields are unset
        // and reading them would throw.
        application.component().inject(this)

        // Without a session or a usable data store, the broadcast is dropped and no further
        // reminder is requested.
        if (!mSession.hasSession()) {
            return
        }

        if (!mDataManager.isUsable) {
            return
        }

        val alarmId = intent.getStringExtra("ALARM_ID")
        val persenceId = intent.getStringExtra("PRESENCE_ID")
        var shouldBeReminded = false

        // The alarm id wins when both extras are present; the presence id is only looked up when
        // no alarm id was sent.
        if (alarmId != null) {
            val alarmModel = mDataManager.getAlarm(alarmId)
            shouldBeReminded = alarmModel != null && alarmModel.status != AlarmStatus.Revoked
                    && alarmModel.timeAcknowledged == null

            if (shouldBeReminded) {
                mAlarmSoundManager.playFinishReminderForPresence(alarmModel?.getPersonName())
            }
        } else if (persenceId != null) {
            val presenceModel = mDataManager.getPresenceById(persenceId)
            shouldBeReminded = presenceModel != null && presenceModel.presenceStopTime == null

            if (shouldBeReminded) {
                mAlarmSoundManager.playReminderForOnGoingAlarmWithPresence(presenceModel?.presence)
            }
        }

        if (shouldBeReminded) {
            // Both ids are passed on as received, so one of them may be null, and the next run
            // takes the same branch as this one.
            mReminderManager.runFinishPresenceReminder(persenceId, alarmId)
        }
    }
}
