/*
 * Schedules a repeating wake-up alarm that starts VisitCheckService and passes it the grace delay
 * to use. startVisitReminder first cancels any alarm held in visitReminderPendingIntent, then
 * registers a new one. Both methods are synchronized on the instance, so start and stop calls do
 * not interleave.
 */
package se.dravavia.tesapp.managers.login

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.SystemClock

/**
 * Used for checking if the user has missed to start visits
 **/
class VisitReminder(val context: Context) {

    private val mAlarmManager: AlarmManager = context.getSystemService(
            Context.ALARM_SERVICE) as AlarmManager
    private var visitReminderPendingIntent: PendingIntent? = null

    private fun getPendingIntent(visitReminderDelay: Int): PendingIntent {
        val intent = Intent(context, VisitCheckService::class.java)
        intent.putExtra(VISIT_REMINDER_DELAY, visitReminderDelay)
        // The fixed request code combined with FLAG_UPDATE_CURRENT reuses the same PendingIntent
        // and replaces its delay extra, rather than adding a second one.
        return PendingIntent.getService(context, VISIT_REMINDER, intent,
                PendingIntent.FLAG_UPDATE_CURRENT)
    }

    @Synchronized
    fun startVisitReminder(visitReminderCheckIntervalMinutes: Int, visitReminderDelay: Int) {
        stopVisitReminder()

        visitReminderPendingIntent = getPendingIntent(visitReminderDelay)

        val checkIntervalMillis = minutesToMillis(visitReminderCheckIntervalMinutes)
        // Elapsed-realtime timing is not affected by wall-clock changes. With a 15-minute
        // interval, the first check fires 900000 ms from now and then repeats every 900000 ms.
        mAlarmManager.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP,
                SystemClock.elapsedRealtime() + checkIntervalMillis, checkIntervalMillis,
                visitReminderPendingIntent!!)
    }

    @Synchronized
    fun stopVisitReminder() {
        if (visitReminderPendingIntent != null) {
            mAlarmManager.cancel(visitReminderPendingIntent!!)
        }
    }

    companion object {
        private const val VISIT_REMINDER = 346

        const val VISIT_REMINDER_DELAY = "VISIT_REMINDER_DELAY"

        private fun minutesToMillis(minutes: Int): Long {
            // The 60L literal makes the multiplication use Long, so large minute values do not
            // overflow Int.
            return minutes*60L*1000
        }
    }
}
