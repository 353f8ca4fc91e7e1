/*
 * Contract for editing an already-recorded visit, adding to PersonView. It shows times and
 * actions, opens action and time dialogs with listeners supplied by the caller, and runs signing.
 * Signing has its own dialog with error signals and dismissal. It also covers an exception text
 * field and an approve button.
 */
package se.dravavia.tesapp.mvp.views;

import java.util.Date;
import java.util.List;

import se.dravavia.tesapp.data.models.Action;
import se.dravavia.tesapp.data.models.Visit;
import se.dravavia.tesapp.fragments.lss.activity.SignDialog;
import se.dravavia.tesapp.fragments.visit.personselection.EditActionDialog;
import se.dravavia.tesapp.fragments.visit.personselection.EditActionEditTimeDialog;

public interface EditVisitView extends PersonView {

   void showVisitName(String name);

   void showTimeStarted(Date timeStarted);

   void showTimeStopped(Date timeStopped);

   void showEditTimeDialog(Visit visit);

   /**
    * The caller supplies the listener that receives dialog results. The two flags choose whether
    * the delete and edit-time options appear.
    */
   void showEditActionDialog(Action action, EditActionDialog.EditActionDialogListener listener,
                             boolean deleteShown, boolean editTimeShown);

   /**
    * Opens the time-only editor for one action. Results go back through the supplied listener.
    */
   void showEditActionEditTimeDialog(Action action,
                                     EditActionEditTimeDialog.EditActionEditTimeDialogListener
                                             listener);

   void refreshActionList();

   /**
    * Removes a single action from the shown list, while refreshActionList redraws it as a whole.
    */
   void removeActionList(Action action);

   /**
    * dialogList tells the implementation which list presentation to use for the same actions.
    */
   void showActions(List<Action> actions, boolean dialogList);

   void showApproveButton(boolean visible);

   /**
    * The SignListener from the LSS activity package receives the signing result. showPasswordError
    * and showTextEmptyError report failures, and dismissSignDialog closes it.
    */
   void showSignVisitDialog(SignDialog.SignListener listener);

   void showPasswordError();

   void showTextEmptyError();

   void dismissSignDialog();

   /**
    * showOthers toggles the extra exception controls. setExceptionText fills the text.
    */
   void showExceptionEdit(boolean showOthers);

   void setExceptionText(String string);

   void showApprovingToast();
}
