/*
 * Contract that receives lock history items for display.
 */
package se.dravavia.tesapp.mvp.views;

import java.util.List;

import se.dravavia.tesapp.data.models.LockHistory;

public interface LockHistoryView extends View {
   void showItems(List<LockHistory> items);
}
