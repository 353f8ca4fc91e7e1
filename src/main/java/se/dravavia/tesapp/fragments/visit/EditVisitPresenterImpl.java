/*
 * Drives the screen for editing one visit. init loads the visit by id into mVisit, and every other
 * handler reads and changes that visit through the data manager, then pushes the result back to
 * the view. Dialog callbacks (visit name, exception parameters, action edit and edit-time
 * listeners) write changes locally and refresh the view. Saving queues an update action for a
 * changed visit and navigates back. Approval checks the password, sends any pending update and
 * waits for it, then queues an approve action and marks locally the visits the server reports
 * approved.
 */
package se.dravavia.tesapp.fragments.visit;

import android.text.TextUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import se.dravavia.android.network.incoming.responses.login.Module;
import se.dravavia.tesapp.R;
import se.dravavia.tesapp.data.DataManager;
import se.dravavia.tesapp.data.models.Action;
import se.dravavia.tesapp.data.models.Department;
import se.dravavia.tesapp.data.models.Parameter;
import se.dravavia.tesapp.data.models.Person;
import se.dravavia.tesapp.data.models.Visit;
import se.dravavia.tesapp.domain.CheckFeature;
import se.dravavia.tesapp.domain.CheckPermission;
import se.dravavia.tesapp.domain.Dm80Feature;
import se.dravavia.tesapp.domain.NotesInteractor;
import se.dravavia.tesapp.domain.TesFeature;
import se.dravavia.tesapp.domain.VisitInteractor;
import se.dravavia.tesapp.fragments.base.PersonPresenterImpl;
import se.dravavia.tesapp.fragments.visit.personselection.EditActionDialog;
import se.dravavia.tesapp.fragments.visit.personselection.EditActionEditTimeDialog;
import se.dravavia.tesapp.managers.login.Session;
import se.dravavia.tesapp.managers.navigator.Navigator;
import se.dravavia.tesapp.mvp.presenters.EditVisitPresenter;
import se.dravavia.tesapp.mvp.views.EditVisitView;
import se.dravavia.tesapp.network.RestMapper;
import se.dravavia.tesapp.tesrest.ServerHandler;
import se.dravavia.tesapp.tesrest.actionhandler.actions.ApproveVisitsAction;
import se.dravavia.tesapp.tesrest.actionhandler.actions.UpdateVisitAction;
import se.dravavia.tesapp.tesrest.model.actiondata.approve.ApproveVisitSentData;
import se.dravavia.tesapp.tesrest.model.actiondata.updatevisit.UpdateVisitSentData;

public class EditVisitPresenterImpl extends PersonPresenterImpl<EditVisitView> implements EditVisitPresenter {

    /**
     * Set only by init and null before it, so init must run before any other handler on this
     * presenter.
     */
    private Visit mVisit;

    private final VisitInteractor mVisitInteractor;
    private final CheckPermission mPerm;
    private final NotesInteractor mNotesInteractor;
    /**
     * Queues server actions under the session's department GUID; addAction returns an observable
     * of the server reply, which sign and performApproveVisit chain on.
     */
    private final ServerHandler mActionHandler;
    private final Session mSession;
    private final CheckFeature mCheckFeature;

    /**
     * The navigator and data manager go to the base class, which exposes them as mNavigator and
     * mDataManager for the handlers below.
     */
    @Inject
    public EditVisitPresenterImpl(
            DataManager dataManager,
            Navigator navigator,
            VisitInteractor visitInteractor,
            CheckPermission perm,
            NotesInteractor notesInteractor,
            ServerHandler actionHandler,
            Session session,
            CheckFeature checkFeature
    ) {
        super(navigator, dataManager);
        mVisitInteractor = visitInteractor;
        mPerm = perm;
        mNotesInteractor = notesInteractor;
        mActionHandler = actionHandler;
        mSession = session;
        mCheckFeature = checkFeature;
    }

    @Override
    public void onVisitNameClick() {
        // The dialog gets the current name plus the interactor's known names; a selection is saved
        // and name and times are redrawn, while cancelling leaves the visit untouched.
        mNavigator.showVisitNameDialog(mVisit.getName(), mVisitInteractor.getVisitNames(), new VisitNameDialog.VisitNameDialogCallback() {
            @Override
            public void onVisitNameSelected(String visitName) {
                mVisitInteractor.saveVisitName(mVisit, visitName);
                updateViewState();
            }

            @Override
            public void onCancel() {
            }
        });
    }

    @Override
    public void init(String visitId) {
        // Every later step reads from this visit, so the id must resolve to an existing visit.
        mVisit = mVisitInteractor.getVisit(visitId);

        updateViewState();

        // The planned flag lets the view present actions of planned and unplanned visits
        // differently.
        mView.showActions(mVisit.getActions(), mVisit.isPlanned());

        // The first person drives the base-class person setup, so a visit with no persons makes
        // get(0) throw IndexOutOfBoundsException.
        personInit(mVisit.getPersons().get(0));

        // The approve button is only switched on here, never off, so without the feature it keeps
        // the view's default state.
        if (mCheckFeature.hasFeature(TesFeature.VisitApproval)) {
            mView.showApproveButton(true);
        }

        // TextUtils.isEmpty treats null and "" alike, so exception editing appears only when the
        // visit already carries an exception id.
        if (!TextUtils.isEmpty(mVisit.getExceptionId())) {
            mView.showExceptionEdit(true);
            mView.setExceptionText(mVisit.getExceptionReason());
        }
    }

    @Override
    public void onSelectMissedExceptionClicked() {
        showExceptionSelection(R.string.choose_exception_missed, mVisitInteractor.getVisitExceptMissed());
    }

    @Override
    public void onSelectCanceledExceptionClicked() {
        showExceptionSelection(R.string.choose_exception_canceled, mVisitInteractor.getVisitExceptCancel());
    }

    /**
     * Shared by the missed and canceled paths, which differ only in title and choice list; a
     * choice becomes the visit's exception and only the exception text is redrawn.
     */
    private void showExceptionSelection(int title, List<Parameter> choices) {
        mNavigator.showParameterDialog(title, choices, parameter -> {
            mDataManager.updateVisitException(mVisit, parameter);
            mView.setExceptionText(parameter.getText());
        });
    }

    @Override
    public void onActionClick(Action action, int numberOfActions) {
        // Without action-registration permission for the visit's department the click does
        // nothing; the third argument is true only for several actions, e.g. 2 gives true and 1
        // gives false.
        if (mPerm.checkPermissionDept(Module.ActionReg, mVisit.getDepartment())) {
            mView.showEditActionDialog(action, new ActionEditListener(), numberOfActions > 1,
                    mCheckFeature.hasFeature(Dm80Feature.EditActionTime));
        }
    }

    /**
     * Redraws name, start and stop straight from mVisit, so it reflects whatever the data manager
     * last stored.
     */
    private void updateViewState() {
        mView.showVisitName(mVisit.getName());
        mView.showTimeStarted(mVisit.getStartDate());
        mView.showTimeStopped(mVisit.getEndDate());
    }

    @Override
    protected boolean isInactive() {
        boolean inactive = false;

        if (mVisit.isPlanned()) {
            inactive = mVisit.getScheduleVisit().isInactive();
        } else {
            Department dept = mDataManager.getDepartment(mVisit.getDepartment());
            inactive = isInactiveInDepartment(dept);
        }

        return inactive;
    }

    /**
     * Lifecycle hooks of the presenter contract; this presenter does nothing in either.
     */
    @Override
    public void unsubscribe() {

    }

    @Override
    public void subscribe() {

    }

    @Override
    public void showActionException(Action action) {
        // Missed exceptions come first, then canceled ones, in one list without removing
        // duplicates.
        List<Parameter> parameters = new ArrayList<>();
        parameters.addAll(mVisitInteractor.getVisitExceptMissed());
        parameters.addAll(mVisitInteractor.getVisitExceptCancel());

        // The chosen parameter is applied to the given action, not to the visit.
        mNavigator.showParameterDialog(R.string.action_exception, parameters, parameter ->
                actionExceptionSelected(action, parameter));
    }

    @Override
    public void onAddServiceClick() {
        mNavigator.navigateToServiceSelection(mVisit.getID());
    }

    @Override
    public void onEditTimeClick() {
        mView.showEditTimeDialog(mVisit);
    }

    @Override
    public void onSaveVisitTime(Date start, Date stop) {
        // The view is updated from the arguments, not by reading the visit back.
        mDataManager.saveVisitTime(mVisit, start, stop);
        mView.showTimeStarted(start);
        mView.showTimeStopped(stop);
    }

    @Override
    public void rollbackVisit(boolean performRollback) {
        // true restores the backup copy and undoes local edits; false discards the backup and
        // keeps the edits.
        if (performRollback) {
            mDataManager.restoreVisitFromBackup(mVisit);
        } else {
            mDataManager.removeBackupVisit(mVisit.getID());
        }
    }

    @Override
    public void onSavePressed() {
        // An update is queued only when the data manager reports changes; either way the screen
        // closes at once without waiting for the server.
        if (!mDataManager.isVisitUnchanged(mVisit)) {
            UpdateVisitAction updateVisitAction = createUpdateVisitAction();
            //noinspection unchecked
            mActionHandler.addAction(
                    updateVisitAction,
                    mSession.getDepartmentGuid()
            );
        }

        mNavigator.goBack();
    }

    @Override
    public void onApprovePressed() {
        // The dialog hands the typed password to sign.
        mView.showSignVisitDialog(this::sign);
    }

    /**
     * Builds the payload from mVisit as it is now, so later local edits are not included.
     */
    private UpdateVisitAction createUpdateVisitAction() {
        UpdateVisitSentData updateVisitSentData = new UpdateVisitSentData();
        copyAllDataFromVisitToUpdateVisitSentData(mVisit, updateVisitSentData);
        UpdateVisitAction updateVisitAction = new UpdateVisitAction();
        updateVisitAction.setUpdateVisitData(updateVisitSentData);
        return updateVisitAction;
    }

    private void sign(String password) {
        // Three outcomes: empty input shows an empty-field error, a valid password closes the
        // dialog and continues, any other input shows a password error and keeps the dialog open.
        if (TextUtils.isEmpty(password)) {
            mView.showTextEmptyError();
        } else if (mSession.validate(password)) {
            mView.dismissSignDialog();
            if (!mDataManager.isVisitUnchanged(mVisit)) {
                // Send pending changes first, then approve once the update is done
                UpdateVisitAction updateVisitAction = createUpdateVisitAction();
                // observeOn moves the follow-up to the main thread, since performApproveVisit
                // touches the view and navigator.
                mActionHandler.addAction(
                        updateVisitAction,
                        mSession.getDepartmentGuid()
                )
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(dto -> performApproveVisit());
            } else {
                // With nothing to send, approval is queued straight away.
                performApproveVisit();
            }
        } else {
            mView.showPasswordError();
        }
    }

    private void performApproveVisit() {
        // Only this visit is approved, so the list holds exactly one id.
        List<String> visitIdsToApprove = new ArrayList<>();
        visitIdsToApprove.add(mVisit.getID());

        // Approval is stamped with the signed-in person's id and the current device time.
        ApproveVisitSentData approveVisitSentData = new ApproveVisitSentData(mSession.getPersonnelId(), new Date(), visitIdsToApprove);

        ApproveVisitsAction approveVisitsAction = new ApproveVisitsAction();
        approveVisitsAction.setApproveVisitSentData(approveVisitSentData);

        // Only the visits the server reports as approved are marked locally
        mActionHandler.addAction(approveVisitsAction, mSession.getDepartmentGuid())
                .flatMap(response -> Observable.fromIterable(response.visits))
                .filter(visit -> visit.approved)
                .map(visit -> visit.visitGuid)
                .toList()
                .toObservable()
                .subscribe(guidList -> mDataManager.approveVisits(guidList));

        // The toast and navigation run right after queuing, before the server answers.
        mView.showApprovingToast();
        mNavigator.goBack();
    }


    /**
     * Copies id, name, status, person ids, times, exception and actions into the payload; actions
     * go through RestMapper to the wire form.
     */
    private static void copyAllDataFromVisitToUpdateVisitSentData(Visit visit, UpdateVisitSentData updateVisitSentData) {
        updateVisitSentData.id = visit.getID();
        updateVisitSentData.name = visit.getName();
        updateVisitSentData.status = visit.getStatus();
        List<String> personIds = new ArrayList<>();
        // Person ids keep the visit's person order.
        for(Person person : visit.getPersons()) {
            personIds.add(person.getID());
        }
        updateVisitSentData.personIds = personIds;
        updateVisitSentData.startTime = visit.getStartDate();
        updateVisitSentData.stopTime = visit.getEndDate();
        updateVisitSentData.exceptionId = visit.getExceptionId();
        updateVisitSentData.exceptionText = visit.getExceptionReason();
        updateVisitSentData.actions = RestMapper.actionsToDto(visit.getActions());
    }

    /**
     * Handles the choices of the edit-action dialog opened by onActionClick; each one applies to
     * the action passed in.
     */
    private class ActionEditListener implements EditActionDialog.EditActionDialogListener {
        @Override
        public void onDelete(Action action) {
            // The row leaves the view list before the action is removed from the visit in storage.
            mView.removeActionList(action);

            mDataManager.removeOneActionFromVisit(mVisit, action);
        }

        @Override
        public void onException(Action action) {
            // Reuses the combined missed and canceled exception picker.
            showActionException(action);
        }

        @Override
        public void onRestore(Action action) {
            // Clears the action's exception, then redraws the list to show it.
            mDataManager.restoreActionFromException(action);
            mView.refreshActionList();
        }

        @Override
        public void onEdit(Action action) {
            // Opens the second dialog where the action's time or count is edited.
            mView.showEditActionEditTimeDialog(action, new ActionEditTimeListener());
        }
    }

    private class ActionEditTimeListener implements EditActionEditTimeDialog.EditActionEditTimeDialogListener {
        @Override
        public void onSave(Action action, int value, boolean manualSelection) {
            // The same value means minutes or a count depending on the action; e.g. 30 becomes the
            // time for a time-selection action and the count otherwise.
            if (action.isTimeSelection()) {
                mDataManager.setActionTime(action, value);
            } else {
                mDataManager.setActionCount(action, value);
            }

            // The manual-selection flag is stored on every save, whichever branch ran.
            mDataManager.setActionManualSelection(action, manualSelection);

            mView.refreshActionList();
        }
    }

    /**
     * Stores the chosen exception on the action and redraws the list so it shows.
     */
    private void actionExceptionSelected(Action action, Parameter parameter) {
        mDataManager.setActionException(action, parameter);
        mView.refreshActionList();
    }
}
