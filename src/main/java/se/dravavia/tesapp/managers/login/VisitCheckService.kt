/*
 * Plays a missed-visit reminder when any visit from the data manager's
 * scheduledVisitsFilterStarted list is past its start time plus a grace delay. Each intent the
 * alarm delivers triggers one check. Dependencies come from the application component in onCreate,
 * which the service lifecycle runs before onHandleIntent, and the check itself runs on the data
 * manager's thread.
 */
package se.dravavia.tesapp.managers.login

import android.app.IntentService
import android.content.Intent
import java.util.Calendar
import se.dravavia.tesapp.R
import se.dravavia.tesapp.TESApp
import se.dravavia.tesapp.data.DataManager
import se.dravavia.tesapp.data.models.ScheduleVisit
import se.dravavia.tesapp.managers.AlarmSoundManager

class VisitCheckService : IntentService("VisitCheckService") {

    private lateinit var dataManager: DataManager
    private lateinit var soundManager: AlarmSoundManager

    override fun onCreate() {
        super.onCreate()
        dataManager = (applicationContext as TESApp).component().dataManager()
        soundManager = (applicationContext as TESApp).component().soundManager()
    }

    override fun onHandleIntent(intent: Intent?) {
        // The grace delay in minutes comes from the alarm's extra and falls back to 5 when the
        // extra is absent.
        val visitReminderDelayMinutes = intent!!.getIntExtra(VisitReminder.VISIT_REMINDER_DELAY, 5)

        dataManager.runOnDataManagerThread(Runnable {
            if (hasOverdueVisits(visitReminderDelayMinutes)) {
                soundManager.handleMissedVisitReminder(R.string.visit_check_body)
            }
        })
    }

    private fun hasOverdueVisits(visitReminderDelayMinutes: Int): Boolean {
        val overdueVisits = dataManager.scheduledVisitsFilterStarted.filter {
            visitIsOverdue(it, visitReminderDelayMinutes)
        }
        return !overdueVisits.isEmpty()
    }

    /**
     * A visit starting at 09:00 with a 5-minute delay counts as overdue only once the current time
     * is strictly after 09:05.
     */
    private fun visitIsOverdue(scheduleVisit: ScheduleVisit, visitReminderDelayMinutes: Int): Boolean {
        val startTimeCal = Calendar.getInstance()
        startTimeCal.time = scheduleVisit.startDateTime
        startTimeCal.add(Calendar.MINUTE, visitReminderDelayMinutes)
        val timeWhenVisitShouldBeStarted = startTimeCal.time
        return timeWhenVisitShouldBeStarted < Calendar.getInstance().time
    }
}
