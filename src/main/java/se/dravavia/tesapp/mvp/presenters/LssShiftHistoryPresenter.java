/*
 * Presenter for LssShiftHistoryView whose one extra call receives an LssWorkShift to show.
 */
package se.dravavia.tesapp.mvp.presenters;

import se.dravavia.tesapp.data.realm.LssWorkShift;
import se.dravavia.tesapp.mvp.views.LssShiftHistoryView;

public interface LssShiftHistoryPresenter extends Presenter<LssShiftHistoryView> {
    void showLssShift(LssWorkShift lssWorkShift);
}
