/*
 * View contract that receives alarm history as two lists, ongoing alarms first and finished alarms
 * second.
 */
package se.dravavia.tesapp.mvp.views;

import java.util.List;

import se.dravavia.tesapp.data.models.Alarm;

public interface AlarmHistoryView extends View {

   void showHistory(List<Alarm> ongoingAlarms, List<Alarm> finishedAlarms);
}
