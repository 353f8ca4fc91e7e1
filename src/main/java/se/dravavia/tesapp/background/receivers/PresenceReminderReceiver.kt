/*
 * Plays a presence reminder for an alarm that is not revoked and has no presence time yet. It then
 * asks the reminder manager for another run with a repeat count lowered by one, and stops once the
 * count reaches zero.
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

open class PresenceReminderReceiver : BroadcastReceiver() {
    @Inject lateinit var mDataManager: DataManager
    @Inject lateinit var mAlarmSoundManager: AlarmSoundManager
    @Inject lateinit var mReminderManager: ReminderManager
    @Inject lateinit var mSession: Session

    override fun onReceive(context: Context, intent: Intent) {
        val application = context.applicationContext as TESApp
        application.component().inject(this)

        // An early return here requests no further reminder, so the repeat chain ends.
        if (!mSession.hasSession()) {
            return
        }

        if (!mDataManager.isUsable) {
            return
        }

        val alarmId = intent.getStringExtra("ALARM_ID")
        val alarmModel = mDataManager.getAlarm(alarmId)

        if (alarmModel != null && alarmModel.status != AlarmStatus.Revoked &&
                alarmModel.timePresence == null) {
            mAlarmSoundManager.playReminderForPresence(alarmModel.getPersonName())

            // A missing extra defaults to 0. After the decrement, a count of 3 becomes 2 and
            // another run is requested, while 1 or 0 becomes 0 or -1 and the chain stops.
            var repeatCount = intent.getIntExtra("REPEAT_COUNT", 0)
            repeatCount--

            if (repeatCount > 0) {
                mReminderManager.runPresenceReminder(alarmId, repeatCount)
            }
        }
    }
}
