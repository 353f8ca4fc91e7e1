/*
 * Presenter for WorkShiftView with only start and stop clicks beyond the base contract.
 */
package se.dravavia.tesapp.mvp.presenters;

import se.dravavia.tesapp.mvp.views.WorkShiftView;

public interface WorkShiftPresenter extends Presenter<WorkShiftView> {
    void onStartClick();

    void onStopClick();
}
