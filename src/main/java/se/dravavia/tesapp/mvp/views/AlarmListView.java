/*
 * Contract for the alarm list screen. A caller pushes alarm lists, counts, per-alarm presence
 * changes, assignment outcomes and dialog requests through void methods. Progress shown by
 * showRequestingAlarm is paired with dismissProgressDialog.
 */
package se.dravavia.tesapp.mvp.views;

import java.util.List;

import se.dravavia.tesapp.data.models.Alarm;

public interface AlarmListView extends View {
   void showMissingServerConnectionDialog();

   void showIncomingAlarms(List<Alarm> alarms);

   /**
    * Receives plain counts, not lists: ongoing alarms first, then ongoing presences.
    */
   void showOngoingAlarmsAndPresences(int ongoingAlarms, int ongoingPresences);

   void refreshList();

   /**
    * Identifies the alarm by its string id rather than by an Alarm object.
    */
   void showPresenceStarted(final String alarmId);

   void showPresenceFinished(final String alarmId);

   void showNoAlarmCodeAssociatedWithThisUser();

   void showRequestedAlarmAssigned();

   void showAssignedToSomeoneElse(String name);

   /**
    * Typed as List<Object>, so the signature does not fix the element type. ViewPagerView's
    * matching method takes List<Alarm>.
    */
   void showOngoingSelection(List<Object> alarms);

   void showPresenceAlreadyStarted(String alarmType, String alarmTime);

   void showAlarmErrorDialog();

   void hideOngoingAlarms();

   void showEndPresenceInAlarm();

   void showStartAlarmPresenceInfo();

   void showNoExtraPresenceCanStart();

   void showRequestingAlarm();

   void dismissProgressDialog();
}
