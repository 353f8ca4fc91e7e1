/*
 * Binds Presenter to AlarmHistoryView and adds no methods of its own.
 */
package se.dravavia.tesapp.mvp.presenters;

import se.dravavia.tesapp.mvp.views.AlarmHistoryView;

public interface AlarmHistoryPresenter extends Presenter<AlarmHistoryView> {
}
