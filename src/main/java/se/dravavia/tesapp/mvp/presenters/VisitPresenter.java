/*
 * Presenter for VisitView and a PersonPresenter, made up almost entirely of click and dialog
 * handlers. Action clicks carry the Action and its position. Exceptions can be picked or typed as
 * a description, and scanned tags arrive as strings alongside a stopScan call.
 */
package se.dravavia.tesapp.mvp.presenters;

import android.support.annotation.NonNull;

import se.dravavia.tesapp.data.models.Action;
import se.dravavia.tesapp.data.models.Person;
import se.dravavia.tesapp.mvp.views.VisitView;

public interface VisitPresenter extends PersonPresenter<VisitView> {
    void init(@NonNull String visitId, boolean showStartVisitDialog, String tag, boolean checkStopVisit);

    void onPersonClick(Person person);

    void onVisitUndo();

    void onStartButtonClicked();

    void onStopButtonClicked();

    void onPrimaryStartOrStopDialogClick();

    void onSecondaryStartOrStopDialogClick();

    void onRelayClick();

    void onAddNoteClick();

    void onCallCoopClick();

    void onAddServiceClick();

    void onNotesClick();

    void onVisitExceptClick();

    void onAddPersonClick();

    void showActionException(Action action);

    void onManualException(String description);

    void onSelectMissedExceptionClicked();

    void onSelectCanceledExceptionClicked();

    void onRelayRecordClick();

    void onEditVisitClick();

    void onActionClick(Action action, int position);

    void onVisitNameClick();

    void onNfcTagScanned(String tag);

    void stopScan();
}
