/*
 * Lists what an activity screen must be able to show or do: set type, times, description, button
 * states and leaving. Each method takes ready-made values and returns nothing.
 */
package se.dravavia.tesapp.mvp.views;

import java.util.Date;

public interface ActivityView extends View {
   void showActivityType(String activityType);

   void showTimeStarted(Date timeStarted);

   void showTimeStopped(Date timeStopped);

   /**
    * The planned interval arrives as two separate Date values, start first and end second.
    */
   void showPlannedTime(Date start, Date end);

   void showDescription(String description);

   void showStopButton();

   void hideStopButton();

   void hideStartStopButton();

   void showActivityStarted();

   void showActivityStopped();

   void leaveView();

   void showOngoing();

   void hideOngoing();

   void showNoActivityChoosen();
}
