/*
 * Presenter for EditVisitView and a PersonPresenter, set up from a visit id. It takes clicks on
 * actions and exceptions, new start and end times as Dates, save and approve presses, and a
 * rollback with a silent flag.
 */
package se.dravavia.tesapp.mvp.presenters;

import java.util.Date;

import se.dravavia.tesapp.data.models.Action;
import se.dravavia.tesapp.mvp.views.EditVisitView;

public interface EditVisitPresenter extends PersonPresenter<EditVisitView> {
    void init(String visitId);

    void showActionException(Action action);

    void onSelectCanceledExceptionClicked();

    void onSelectMissedExceptionClicked();

    void onAddServiceClick();

    void onVisitNameClick();

    void onEditTimeClick();

    void onActionClick(Action action, int position);

    void onSaveVisitTime(Date startTime, Date endTime);

    void onApprovePressed();

    void onSavePressed();

    void rollbackVisit(boolean silent);
}
