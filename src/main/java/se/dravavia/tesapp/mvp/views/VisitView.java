/*
 * Contract for the main visit screen, building on PersonView. It drives start, stop, undo and
 * exception buttons and shows visit, co-worker and timing details. It manages the action list
 * through caller-supplied dialog listeners, along with notes, relay recording and playback, and
 * person selection. It reports validation errors, tag mismatches and lock search progress.
 */
package se.dravavia.tesapp.mvp.views;

import io.realm.RealmResults;

import java.util.Date;
import java.util.List;

import se.dravavia.tesapp.data.models.Action;
import se.dravavia.tesapp.data.models.Note;
import se.dravavia.tesapp.data.models.Person;
import se.dravavia.tesapp.fragments.visit.AddNoteDialog;
import se.dravavia.tesapp.fragments.visit.personselection.EditActionDialog;
import se.dravavia.tesapp.fragments.visit.personselection.EditActionEditTimeDialog;

public interface VisitView extends PersonView {
   void hideVisitName();

   void hideStartStopButton();

   void hideAddNote();

   /**
    * hideNote says whether the note control is hidden along with the ongoing state.
    */
   void hideVisitOngoing(boolean hideNote);

   /**
    * Same signature as PersonView.showPersonName. The flag controls the arrangement-date check for
    * the visit name.
    */
   void showVisitName(final String data, boolean checkArrangementDate);

   void showCoWorker(final String data, boolean checkArrangementDate);

   void showStartButton();

   void showStopButton();

   void showUndoButton();

   void showVisitStarted();

   void showTimeStarted(Date timeStarted);

   void showTimeStopped(Date timeStopped);

   void showExceptionButton();

   void setVisitIsStopped();

   void showVisitFinished();

   /**
    * Receives a resource id for the prompt text, so the caller chooses which question to ask.
    */
   void showAskToStartOrStop(int resourceId);

   void showVisitExceptionSelection();

   void showVisitOngoing();

   void hideEditVisitButton();

   void hideExceptionButton();

   void showVisitAlreadyFinished();

   void showNoActionsSelectedError();

   void showNoPersonSelectedError();

   void showAddAction();

   void hideAddAction();

   void showEditVisitButton();

   /**
    * showEdit tells the implementation whether actions appear editable. showActionsNoEditMode
    * switches that mode without new data.
    */
   void showActions(List<Action> visitActions, boolean showEdit);

   void refreshActionList();

   void showDescription(String description);

   /**
    * The same dialog contract as EditVisitView. The listener receives results, and the flags show
    * the delete and edit-time options.
    */
   void showEditActionDialog(Action action, EditActionDialog.EditActionDialogListener listener,
                             boolean deleteShown, boolean editTimeShown);

   void showEditActionEditTimeDialog(Action action,
                                     EditActionEditTimeDialog.EditActionEditTimeDialogListener listener);

   void hideEditAction();

   void hidePerformedIcon();

   void removeActionList(Action action);

   void showPlannedTime(Date start, Date end);

   void hideUndoButton();

   void leaveView();

   void showMissingPhoneNumber();

   /**
    * Next visit details arrive as date, name and description.
    */
   void showNextVisit(Date date, String name, String description);

   void showNotes();

   void showAddNote();

   void hideAddRelay();

   /**
    * Shows one note string, unlike showNotesDialog, which takes the full Note list.
    */
   void showTemporaryNote(String note);

   void showExceptionReason(String reason);

   void showNotesDialog(List<Note> notes);

   /**
    * The listener receives the note entered in the dialog.
    */
   void showAddNoteDialog(AddNoteDialog.AddNoteListener listener);

   void showActionsNoEditMode();

   void showRecordRelay();

   void showRelay();

   void hideRelay();

   /**
    * Realm results hold the candidates. hideSelected and the selected list tell the picker how to
    * treat people already chosen.
    */
   void showPersonSelection(RealmResults<Person> realmPersons, boolean hideSelected,
                            List<Person> selected);

   void showNotEditableOnPlannedVisit();

   void showNotMatchingTagError();

   /**
    * Paired with dismissFindingLockDialog. showLockNotFound reports a failed search.
    */
   void showFindingLockDialog();

   void dismissFindingLockDialog();

   void showLockNotFound();
}
