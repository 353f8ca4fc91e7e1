/*
 * Contract that receives the recorded LSS work shifts for display.
 */
package se.dravavia.tesapp.mvp.views;

import java.util.List;

import se.dravavia.tesapp.data.realm.LssWorkShift;

public interface LssShiftHistoryView extends View {
   void showItems(List<LssWorkShift> items);
}
