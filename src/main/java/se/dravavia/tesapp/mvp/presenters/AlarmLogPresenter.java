/*
 * Presenter for AlarmLogView whose single extra call takes a firstPage flag.
 */
package se.dravavia.tesapp.mvp.presenters;

import se.dravavia.tesapp.mvp.views.AlarmLogView;

public interface AlarmLogPresenter extends Presenter<AlarmLogView> {
    void onUpdateAlarmLog(boolean firstPage);
}
