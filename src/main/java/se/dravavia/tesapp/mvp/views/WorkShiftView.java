/*
 * Contract for a work shift screen: history, start and stop enabling, and the ongoing-time
 * display.
 */
package se.dravavia.tesapp.mvp.views;

import java.util.Date;
import java.util.List;

import se.dravavia.tesapp.data.models.WorkShift;

public interface WorkShiftView extends View {
   void showWorkShiftHistory(List<WorkShift> workShifts);

   void disableStop();

   void enableStop();

   void disableStart();

   void enableStart();

   /**
    * Elapsed time comes already split into hours and minutes alongside the start Date, so the view
    * does no arithmetic.
    */
   void showOngoingTime(Date startTime, int hours, int minutes);

   void hideOngoingTime();
}
