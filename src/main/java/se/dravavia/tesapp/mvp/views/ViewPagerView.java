/*
 * Contract for a tabbed host that shows ongoing alarms, an ongoing LSS indicator and an alarm
 * selection.
 */
package se.dravavia.tesapp.mvp.views;

import java.util.List;

import se.dravavia.tesapp.data.models.Alarm;

public interface ViewPagerView extends View {

   void showOngoingAlarms(List<Alarm> alarms);

   /**
    * A single boolean shows or hides the ongoing LSS marker.
    */
   void showOngoingLss(boolean show);

   void showOngoingSelection(List<Alarm> ongoingAlarms);

   void hideOngoingAlarms();
}
