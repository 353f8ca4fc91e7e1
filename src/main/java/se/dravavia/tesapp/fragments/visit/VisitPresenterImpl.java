/*
 * Presenter for a single visit screen: init loads the visit by id into mVisit, and every other
 * handler reads that field, so init must run first. Start and stop requests can first offer to
 * unlock or lock the person's Bluetooth lock, then record the visit with a verification method
 * (None, Lock or RFID). They can also end it through a missed or cancelled exception. After each
 * change, updateViewState redraws the buttons from the visit's status and the department's
 * ActionReg permission. subscribe, unsubscribe and the relay and notes helpers hold the Rx
 * subscriptions that feed indicators back into the view.
 */
package se.dravavia.tesapp.fragments.visit;

import android.bluetooth.BluetoothAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.text.TextUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import se.dravavia.android.network.incoming.responses.login.Module;
import se.dravavia.tesapp.R;
import se.dravavia.tesapp.activities.delegates.LockActionDelegate;
import se.dravavia.tesapp.data.DataManager;
import se.dravavia.tesapp.data.models.Action;
import se.dravavia.tesapp.data.models.Department;
import se.dravavia.tesapp.data.models.LockInfo;
import se.dravavia.tesapp.data.models.NextPlannedVisitInfo;
import se.dravavia.tesapp.data.models.Parameter;
import se.dravavia.tesapp.data.models.Person;
import se.dravavia.tesapp.data.models.ScheduleVisit;
import se.dravavia.tesapp.data.models.Visit;
import se.dravavia.tesapp.domain.CheckFeature;
import se.dravavia.tesapp.domain.CheckPermission;
import se.dravavia.tesapp.domain.Dm80Feature;
import se.dravavia.tesapp.domain.NotesInteractor;
import se.dravavia.tesapp.domain.RelayInteractor;
import se.dravavia.tesapp.domain.TesFeature;
import se.dravavia.tesapp.domain.VerificationMethod;
import se.dravavia.tesapp.domain.VisitInteractor;
import se.dravavia.tesapp.fragments.base.PersonPresenterImpl;
import se.dravavia.tesapp.fragments.lock.scan.KeychainDialog;
import se.dravavia.tesapp.fragments.visit.personselection.EditActionDialog;
import se.dravavia.tesapp.fragments.visit.personselection.EditActionEditTimeDialog;
import se.dravavia.tesapp.managers.lock.LockDevice;
import se.dravavia.tesapp.managers.lock.LockScanner;
import se.dravavia.tesapp.managers.login.Session;
import se.dravavia.tesapp.managers.navigator.Navigator;
import se.dravavia.tesapp.mvp.presenters.VisitPresenter;
import se.dravavia.tesapp.mvp.views.VisitView;
import se.dravavia.tesapp.utils.CalendarUtil;
import se.dravavia.tesapp.utils.DialogHelper;
import se.dravavia.tesapp.utils.NFCUtil;
import se.dravavia.tesapp.views.helpers.TESDialog;

import timber.log.Timber;

public class VisitPresenterImpl extends PersonPresenterImpl<VisitView> implements VisitPresenter {
  /**
   * Threshold in milliseconds (30 000, that is 30 seconds) below which stopping a visit asks for
   * confirmation.
   */
  private static final int END_VISIT_TIMEOUT = 30 * 1000;

  private Visit mVisit;
  /**
   * True when the screen was opened for a lock action with auto start/stop; it makes endVisit
   * finish with Lock verification without asking, and is cleared afterwards, in init when not
   * auto-starting, and by the secondary dialog button.
   */
  private boolean mLockAction;
  /**
   * Cleared only by the secondary start/stop dialog button; once false, endVisit finishes directly
   * instead of offering to lock the door.
   */
  private boolean mCanAskToLockAtEndVisit = true;

  // Injected
  private LockActionDelegate mLockActionDelegate;
  private LockScanner mLockScanner;
  private CheckPermission mPerm;
  private RelayInteractor mRelayInteractor;
  private NotesInteractor mNotesInteractor;
  private VisitInteractor mVisitInteractor;
  private CheckFeature mFeature;
  private final Session mSession;

  /**
   * Kept so queryIfHasLock can tell whether its yes/no dialog is still showing and avoid opening a
   * second one.
   */
  private TESDialog mLockUnlockDialog;

  private Disposable mRelaySub;
  private Disposable mRelayAckSub;
  private Disposable mNotesSub;
  /**
   * Set just before a lock dialog is offered on start (mIsStartingVisit) or stop
   * (mIsStoppingVisit); the dialog's No branch reads them to decide whether to start or finish,
   * and clears the flag it acted on.
   */
  private boolean mIsStartingVisit;
  private boolean mIsStoppingVisit;
  /**
   * Injected text shown in place of a person name when the visit is grouped.
   */
  private String mGroupedVisit;

  @Inject
  public VisitPresenterImpl(DataManager dataManager,
                            Navigator navigator,
                            LockScanner lockScanner,
                            LockActionDelegate lockActionDelegate,
                            CheckPermission checkPermission,
                            RelayInteractor relayInteractor,
                            NotesInteractor notesInteractor,
                            VisitInteractor visitInteractor,
                            CheckFeature feature,
                            @Named("GroupedVisit") String groupedVisit,
                            Session session) {
    super(navigator, dataManager);
    mLockScanner = lockScanner;
    mLockActionDelegate = lockActionDelegate;
    mPerm = checkPermission;
    mRelayInteractor = relayInteractor;
    mNotesInteractor = notesInteractor;
    mVisitInteractor = visitInteractor;
    mFeature = feature;
    mGroupedVisit = groupedVisit;
    mSession = session;
  }

  @Override
  public void onVisitNameClick() {
    // The && short-circuits: on a done visit nothing is shown, and only a not-done visit with a
    // schedule gets the not-editable message from blockIfPlanned.
    if (blockIfDone() && blockIfPlanned()) {
      mNavigator.showVisitNameDialog(mVisit.getName(), mVisitInteractor.getVisitNames(), new VisitNameDialog.VisitNameDialogCallback() {
        @Override
        public void onVisitNameSelected(String visitName) {
          mVisitInteractor.saveVisitName(mVisit, visitName);
          VisitPresenterImpl.this.updateViewState();
        }

        @Override
        public void onCancel() {
          // No-op
        }
      });
    }
  }

  @Override
  public void onAddServiceClick() {
    if (blockIfDone()) {
      mNavigator.navigateToServiceSelection(mVisit.getID());
    }
  }

  @Override
  public void onAddPersonClick() {
    if (blockIfDone()) {
      mNavigator.navigateToPersonSelection(mVisit.getID());
    }
  }

  @Override
  public void onCallCoopClick() {
    // TextUtils.isEmpty treats both null and "" as empty; the number is trimmed before it is
    // handed to the dialer.
    if (!TextUtils.isEmpty(mVisit.getScheduleVisit().getCoWorker().getPhone())) {
      String phoneNbr = mVisit.getScheduleVisit().getCoWorker().getPhone().trim();
      mNavigator.startCallActivity(phoneNbr);
    } else {
      mView.showMissingPhoneNumber();
    }
  }

  @Override
  public void onPersonClick(Person item) {
    mNavigator.navigateToPersonInfo(item.getID());
  }

  @Override
  public void onVisitExceptClick() {
    if (blockIfDone()) {
      // A grouped visit needs at least one selected person before an exception can be chosen.
      if (mVisit.isGroupedVisit() && mVisit.getPersons().size() < 1) {
        mView.showNoPersonSelectedError();
      } else {
        mView.showVisitExceptionSelection();
      }
    }
  }

  @Override
  public void onStopButtonClicked() {
    // The visit must have a person and an action, then a too-short visit must be confirmed;
    // endVisit runs only on yes, and no leaves the visit running.
    if (verifyCanStopVisit()) {
      this.validateShortVisit(new DialogHelper.YesNoDialogCallback() {
        @Override
        public void onYes() {
          VisitPresenterImpl.this.endVisit();
        }

        @Override
        public void onNo() {
          // No-op
        }
      });
    }
  }

  private void validateShortVisit(DialogHelper.YesNoDialogCallback callback) {
    // Example: a visit started 12 s ago gives 12 000 < 30 000, so the confirmation dialog appears;
    // one started 45 s ago calls onYes at once.
    if (CalendarUtil.getTime().getTime() - mVisit.getStartDate().getTime() < END_VISIT_TIMEOUT) {
      mNavigator.showYesNoDialog(R.string.short_visit,
          R.string.confirm_stop_visit, true, callback);
    } else {
      callback.onYes();
    }
  }

  /**
   * Picks one of three ways to stop: grouped visits finish unverified, lock-triggered visits
   * finish as Lock-verified, and the rest may first offer to lock the door.
   */
  private void endVisit() {
    if (mVisit.isGroupedVisit()) {
      finishVisit(VerificationMethod.None, true);
    } else if (mLockAction) {
      finishVisit(VerificationMethod.Lock, true);
      mLockAction = false;
    } else {
      mIsStoppingVisit = true;
      boolean endVisit  = true;
      // When queryIfHasLock reports locks, finishing is left to the lock callback or the dialog's
      // No branch, so the visit is finished here only when no lock was offered.
      if(mCanAskToLockAtEndVisit) {
        boolean hasLocks = queryIfHasLock(R.string.button_lock, R.string.try_to_lock, new VisitPresenterImpl.LockSelectedCallback() {
          @Override
          public void onLockSelected(LockInfo lockInfo) {
            checkLockTypeAndLock(lockInfo);
          }

          @Override
          public void onScannedLockSelected(LockInfo lockInfo) {
            checkLockTypeAndLock(lockInfo);
          }

          private void checkLockTypeAndLock(LockInfo lockInfo) {
            // Device types above 4 must be found by a Bluetooth scan first (closeAceLock); lower
            // types get a LockDevice built straight from the stored address. Example: type 5
            // scans, type 4 does not.
            if (lockInfo.getDeviceType() > 4) {
              closeAceLock(lockInfo);
            } else {
              LockDevice lockDevice = mLockScanner.createLockDevice(lockInfo, lockInfo.getDeviceAddress());
              closeLock(lockInfo, lockDevice);
            }
          }
        }, KeychainDialog.DialogType.ONLY_LOCK);
        endVisit = !hasLocks;
      }

      if(endVisit) {
        finishVisit(VerificationMethod.None, true);
      }
    }
  }

  private void closeLock(final LockInfo lockInfo, final LockDevice lockDevice) {
    // Locks on behalf of the first person; the visit is finished with Lock verification and the
    // screen closed only when the delegate invokes the completion callback.
    mLockActionDelegate.lock(mVisit.getPersons().get(0), lockDevice,
        lockInfo, () -> finishVisit(VerificationMethod.Lock, true));
  }

  private void closeAceLock(final LockInfo lockInfo) {
    // The scan result is handed to the data manager thread; mView is null-checked because the view
    // may detach while scanning. If the lock is not found, the visit stays running and only a
    // message is shown.
    mView.showFindingLockDialog();
    mLockScanner.scanLock((found, btAddress, lockDevice) -> mDataManager.runOnDataManagerThread(() -> {
      if (found) {
        if (mView != null) {
          mView.dismissFindingLockDialog();
        }
        closeLock(lockInfo, lockDevice);
      } else if (mView != null) {
        mView.dismissFindingLockDialog();
        mView.showLockNotFound();
      }
    }), lockInfo.getDeviceAddress());
  }

  private boolean verifyCanStopVisit() {
    // Persons are checked before actions, so a visit with neither shows only the missing-person
    // error.
    if (mVisit.getPersons().isEmpty()) {
      mView.showNoPersonSelectedError();
      return false;
    } else if (mVisit.getActions().isEmpty()) {
      mView.showNoActionsSelectedError();
      return false;
    }
    return true;
  }

  /**
   * With leaveView true the screen closes after stopping; with false, used by the NFC stop path,
   * the screen stays and every section is redrawn for the stopped state.
   */
  private void finishVisit(VerificationMethod verificationMethod, boolean leaveView) {
    if (mView != null) {
      mView.showVisitFinished();
    }

    mVisitInteractor.stopVisit(mVisit, verificationMethod);
    if (leaveView) {
      if (mView != null) {
        mView.leaveView();
      }
    } else {
      updateViewState();
      showPlannedVisitInfo();
      showRelayThings();
      showCustomerNotes();
    }
  }

  @Override
  public void onStartButtonClicked() {
    // Lets the lock dialog's No branch know it must start the visit.
    mIsStartingVisit = true;
    boolean hasLocks = queryIfHasLock(R.string.button_unlock, R.string.try_to_unlock, new VisitPresenterImpl.LockSelectedCallback() {
      @Override
      public void onLockSelected(LockInfo lockInfo) {
        checkLockTypeAndOpen(lockInfo);
      }

      @Override
      public void onScannedLockSelected(LockInfo lockInfo) {
        checkLockTypeAndOpen(lockInfo);
      }

      private void checkLockTypeAndOpen(LockInfo lockInfo) {
        if (lockInfo.getDeviceType() > 4) {
          openAceLock(lockInfo);
        } else {
          LockDevice lockDevice = mLockScanner.createLockDevice(lockInfo, lockInfo.getDeviceAddress());
          openLock(lockInfo, lockDevice);
        }
      }
    }, KeychainDialog.DialogType.ONLY_UNLOCK);
    // No lock offer (no Bluetooth adapter, grouped visit, or no locks) means the visit starts
    // immediately without verification.
    if (!hasLocks) {
      startVisit(VerificationMethod.None);
    }
  }

  private void openLock(final LockInfo lockInfo, final LockDevice lockDevice) {
    // On successful unlock the visit starts as Lock-verified, and then the lock upgrade dialog is
    // offered for the same lock.
    mLockActionDelegate.unlock(
        mVisit.getPersons().get(0),
        lockDevice,
        lockInfo,
        () -> {
          startVisit(VerificationMethod.Lock);
          mNavigator.showLockUpgradeDialog(lockInfo);
        }
    );
  }

  private void openAceLock(final LockInfo lockInfo) {
    // Mirrors closeAceLock: scan for the lock by address, then unlock if found, otherwise report
    // that it was not found and leave the visit unstarted.
    mView.showFindingLockDialog();
    mLockScanner.scanLock((found, btAddress, lockDevice) -> mDataManager.runOnDataManagerThread(() -> {
      if (found) {
        if (mView != null) {
          mView.dismissFindingLockDialog();
        }
        openLock(lockInfo, lockDevice);
      } else if (mView != null) {
        mView.dismissFindingLockDialog();
        mView.showLockNotFound();
      }
    }), lockInfo.getDeviceAddress());
  }

  @Override
  public void onSelectMissedExceptionClicked() {
    showExceptionSelection(R.string.choose_exception_missed, mVisitInteractor.getVisitExceptMissed(), true);
  }

  @Override
  public void onSelectCanceledExceptionClicked() {
    showExceptionSelection(R.string.choose_exception_canceled, mVisitInteractor.getVisitExceptCancel(), false);
  }

  /**
   * reject is passed to cancelVisit: true for the missed list, false for the cancelled list; after
   * a choice the screen reports the visit finished and closes.
   */
  private void showExceptionSelection(@StringRes int title, List<Parameter> choices, boolean reject) {
    mNavigator.showParameterDialog(title, choices, parameter -> {
      mVisitInteractor.cancelVisit(mVisit, parameter, reject);
      if (mView != null) {
        mView.showVisitFinished();
        mView.leaveView();
      }
    });
  }

  @Override
  public void onManualException(String reason) {
    // No-op
  }

  @Override
  public void onEditVisitClick() {
    mNavigator.navigateToEditVisit(mVisit.getID());
    // The current visit is backed up through the data manager whenever the edit screen is opened.
    mDataManager.backupVisit(mVisit);
  }

  @Override
  public void onVisitUndo() {
    // Scheduled visits get undo wording and unscheduled ones get delete wording, but both confirm
    // into the same undoVisit call.
    int title, content;
    if (mVisit.getScheduleVisit() != null) {
      title = R.string.undo;
      content = R.string.undo_confirmation;
    } else {
      title = R.string.delete;
      content = R.string.delete_confirmation;
    }
    mNavigator.showYesNoDialog(title, content, false, new DialogHelper.YesNoDialogCallback() {
      @Override
      public void onYes() {
        mVisitInteractor.undoVisit(mVisit);
        if (mView != null) {
          mView.leaveView();
        }
      }

      @Override
      public void onNo() {
        // No-op
      }
    });
  }

  /**
   * Returns true only when a Bluetooth adapter exists, the visit is not grouped and the first
   * person has at least one lock from getPersonalLocksWithoutMed. It still returns true when the
   * dialog is already showing, so the caller waits on that dialog instead of proceeding.
   */
  private boolean queryIfHasLock(@StringRes int title, @StringRes int content, LockSelectedCallback callback, KeychainDialog.DialogType type) {
    boolean hasLocks = false;
    if (BluetoothAdapter.getDefaultAdapter() != null && !mVisit.isGroupedVisit()) {
      final List<LockInfo> lockInfos = mDataManager.getPersonalLocksWithoutMed(mVisit.getFirstPerson());
      if (lockInfos.size() > 0) {
        hasLocks = true;
        // Opens the dialog only if no previous lock dialog is currently visible, preventing
        // stacked dialogs on repeated clicks.
        if (!(mLockUnlockDialog != null && mLockUnlockDialog.getDialog() != null && mLockUnlockDialog.getDialog().isShowing())) {
          mLockUnlockDialog = mNavigator.showYesNoDialog(title, content, true, new DialogHelper.YesNoDialogCallback() {
            @Override
            public void onYes() {
              // A single lock is used directly via onLockSelected; with several, the keychain
              // dialog filtered by type lets the user pick, and either pick reaches
              // onScannedLockSelected.
              if (lockInfos.size() == 1) {
                callback.onLockSelected(lockInfos.get(0));
              } else {
                KeychainDialog.LockActionCallback dialogCallback = new KeychainDialog.LockActionCallback() {
                  @Override
                  public void onUnlock(LockInfo lockInfo) {
                    callback.onScannedLockSelected(lockInfo);
                  }

                  @Override
                  public void onLock(LockInfo lockInfo) {
                    callback.onScannedLockSelected(lockInfo);
                  }
                };

                mNavigator.showSelectLockDialog(mVisit.getFirstPerson().getID(), dialogCallback, type);
              }
            }

            @Override
            public void onNo() {
              // Declining the lock still completes the pending action without verification; if
              // both flags are set, stopping wins.
              if (mIsStoppingVisit) {
                finishVisit(VerificationMethod.None, true);
                mIsStoppingVisit  = false;
              } else if(mIsStartingVisit) {
                startVisit(VerificationMethod.None);
                mIsStartingVisit = false;
              }
            }
          });
        }
      }
    }
    return hasLocks;
  }

  @Override
  public void init(@NonNull String visitId, boolean autoStartStop, @Nullable String lockAddress, boolean lockAction) {
    mVisit = mVisitInteractor.getVisit(visitId);

    mLockAction = lockAction;
    if (autoStartStop) {
      if (mLockAction) {
        int content;
        if (mVisit.isVisitStarted()) {
          content = R.string.confirm_stop_visit;
        } else {
          content = R.string.confirm_start_visit;
        }
        mView.showAskToStartOrStop(content);
      } else {
        autoStartStopVisit(true);
      }
    } else {
      mLockAction = false;
    }

    // Grouped visits list all their persons under the injected group name; other visits set up the
    // person header from the first person via the base class.
    if (mVisit.isGroupedVisit()) {
      ((VisitView) mView).showPersonSelection(mVisit.getPersons().where().findAll(), mVisit.isVisitStopped(), new ArrayList<>());
      mView.showPersonName(mGroupedVisit, false);
    } else {
      personInit(mVisit.getFirstPerson());
    }
    ((VisitView) mView).showActions(mVisit.getActions(), mVisit.isPlanned());

    updateViewState();
    showPlannedVisitInfo();

    // A lock address supplied by the caller triggers the upgrade offer for that stored lock.
    if (lockAddress != null) {
      mNavigator.showLockUpgradeDialog(mDataManager.getLock(lockAddress));
    }

    showRelayThings();
    showCustomerNotes();
  }

  @Override
  public void onPrimaryStartOrStopDialogClick() {
    // Confirming runs the non-NFC path: a new visit starts as Lock-verified, and a running one
    // goes through endVisit, which finishes as Lock-verified while mLockAction is still set.
    autoStartStopVisit(false);
  }

  @Override
  public void onSecondaryStartOrStopDialogClick() {
   // Declining neither starts nor stops; it also stops a later manual stop from using Lock
   // verification or offering to lock.
   mLockAction = false;
   mCanAskToLockAtEndVisit = false;
  }

  private void startVisit(VerificationMethod verificationMethod) {
    // The visit is recorded as started before the view is told, and the buttons are then redrawn
    // for the started state.
    mVisitInteractor.startVisit(mVisit, verificationMethod);
    if(mView != null) {
      mView.showVisitStarted();
    }
    updateViewState();
  }

  @Override
  public void stopScan() {
    mLockScanner.stopScan();
  }

  @Override
  public void onRelayClick() {
    // Hides the relay indicator once the interactor reports zero relays or fails; the playback
    // dialog is shown right after subscribing, and the subscription is disposed in unsubscribe.
    mRelayAckSub = mRelayInteractor.waitForZeroRelays(mVisit.getFirstPerson().getID())
        .subscribe(o -> {
          if (mView != null) {
            mView.hideRelay();
          }
        }, error -> {
          Timber.e(error, "Error when waiting for zero relays");
          if (mView != null) {
            mView.hideRelay();
          }
        });


    mNavigator.showRelayPlaybackDialog(mVisit.getFirstPerson().getID());
  }

  @Override
  public void onRelayRecordClick() {
    // Recording is offered only for single-person visits, since it is keyed to the first person's
    // id.
    if (!mVisit.isGroupedVisit()) {
      mNavigator.showRelayRecordDialog(mVisit.getFirstPerson().getID());
    }
  }

  @Override
  public void onActionClick(Action action, int numberOfActions) {
    // Editing needs ActionReg permission in the visit's department and a visit not done; the
    // dialog gets whether more than one action exists and whether the action-time feature is on.
    if (mPerm.checkPermissionDept(Module.ActionReg, mVisit.getDepartment())) {
      if (!mVisit.isDone()) {
        mView.showEditActionDialog(action, new ActionEditListener(), numberOfActions > 1, mFeature.hasFeature(Dm80Feature.EditActionTime));
      }
    }
  }

  /**
   * Each choice writes through the data manager and then refreshes the list; delete removes the
   * row from the view before removing the action from the visit.
   */
  private class ActionEditListener implements EditActionDialog.EditActionDialogListener {

    @Override
    public void onDelete(Action action) {
      mView.removeActionList(action);
      mDataManager.removeOneActionFromVisit(mVisit, action);
    }

    @Override
    public void onException(Action action) {
      showActionException(action);
    }

    @Override
    public void onRestore(Action action) {
      mDataManager.restoreActionFromException(action);
      mView.refreshActionList();
    }

    @Override
    public void onEdit(Action action) {
      mView.showEditActionEditTimeDialog(action, new ActionEditTimeListener());
    }
  }

  @Override
  public void showActionException(Action action) {
    // Offers missed choices followed by cancelled choices in one list; the chosen one is stored on
    // the action.
    final List<Parameter> parameters = new ArrayList<>();
    parameters.addAll(mVisitInteractor.getVisitExceptMissed());
    parameters.addAll(mVisitInteractor.getVisitExceptCancel());
    //Choose which exception to do
    mNavigator.showParameterDialog(R.string.action_exception, parameters, parameter -> actionExceptionSelected(action, parameter));
  }

  @Override
  public void onNotesClick() {
    if (blockIfDone()) {
      mView.showNotesDialog(mDataManager.getNotes(mVisit.getFirstPerson().getID()));
    }
  }

  @Override
  public void onAddNoteClick() {
    if (blockIfDone()) {
      mView.showAddNoteDialog(new AddNoteListener());
    }
  }

  private void actionExceptionSelected(Action action, Parameter parameter) {
    mDataManager.setActionException(action, parameter);
    mView.refreshActionList();
  }

  private class ActionEditTimeListener implements EditActionEditTimeDialog.EditActionEditTimeDialogListener {

    @Override
    public void onSave(Action action, int value, boolean manualSelection) {
      // The same value is stored as a time for time-selection actions and as a count otherwise;
      // the manual-selection flag is saved in both cases.
      if (action.isTimeSelection()) {
        mDataManager.setActionTime(action, value);
      } else {
        mDataManager.setActionCount(action, value);
      }
      mDataManager.setActionManualSelection(action, manualSelection);
      mView.refreshActionList();
    }
  }

  /**
   * Does nothing without a view. The status branches are exclusive and checked in order: stopped
   * or done, then started, then not started. The permission check at the end overrides whatever
   * the branch showed.
   */
  private void updateViewState() {
    if (mView != null) {
      mView.showVisitName(mVisit.getName(), !mVisit.isPlanned() && !mVisit.isDone());

      // Action related buttons
      if (mPerm.checkPermissionDept(Module.ActionReg, mVisit.getDepartment()) && !mVisit.isDone()) {
        mView.showAddAction();
      } else {
        mView.hideAddAction();
      }

      if (mVisit.isVisitStopped() || mVisit.isDone()) {
        mView.hideStartStopButton();
        mView.hideExceptionButton();
        mView.hideVisitOngoing(mVisit.isPlanned());
        mView.showTimeStarted(mVisit.getStartDate());
        mView.showTimeStopped(mVisit.getEndDate());
        mView.hideAddNote();
        mView.hideAddRelay();
        hideVisitName();
        showVisitException();
        mView.showActionsNoEditMode();
        mView.setVisitIsStopped();

        // Approved or attested visits can never be edited; otherwise the edit button needs either
        // the EditVisit or the AppVisitEditing feature.
        if (mVisit.isApproved() || mVisit.isAttested()) {
          mView.hideEditVisitButton();
        } else  {
          if (mFeature.hasFeature(Dm80Feature.EditVisit) || mFeature.hasFeature(TesFeature.AppVisitEditing)) {
            mView.showEditVisitButton();
          } else {
            mView.hideEditVisitButton();
          }
        }
      } else if (mVisit.isVisitStarted()) {
        mView.showStopButton();

        // The undo button is shown only when the session reports that the undo endpoint is
        // available.
        if(mSession.isUndoVisitEndPointImplemented()) {
          mView.showUndoButton();
        }

        showExceptionButton();
        mView.showVisitOngoing();
        mView.showTimeStarted(mVisit.getStartDate());
        mView.hideEditVisitButton();
      } else {
        mView.hideEditVisitButton();
        mView.showStartButton();
        showExceptionButton();
        // The planned end is the start with the schedule's duration added through
        // CalendarUtil.addMinutes; example: a 09:00 start with duration 30 shows 09:00 to 09:30.
        if (mVisit.isPlanned()) {
          mView.showPlannedTime(
              mVisit.getScheduleVisit().getStartDateTime(),
              CalendarUtil.addMinutes(mVisit.getScheduleVisit().getStartDateTime(),
                  mVisit.getScheduleVisit().getDuration())
          );
        }
        mView.hideVisitOngoing(mVisit.isPlanned());
      }

      // If user doesn't have permission for actions in this department, hide edit options.
      if (!mPerm.checkPermissionDept(Module.ActionReg, mVisit.getDepartment())) {
        mView.hideStartStopButton();
        mView.hideExceptionButton();
        mView.hideEditAction();
        mView.hidePerformedIcon();
      }
    }
  }

  @Override
  public void unsubscribe() {
    // Each subscription exists only when its feature and visit conditions held, so each is
    // null-checked before disposal.
    if(mRelaySub != null) {
      mRelaySub.dispose();
    }
    if(mRelayAckSub != null) {
      mRelayAckSub.dispose();
    }
    if(mNotesSub != null) {
      mNotesSub.dispose();
    }
  }

  @Override
  public void subscribe() {
    // The notes indicator is subscribed only with the notes feature, for a visit not done and not
    // grouped; a false value from hasNotes leaves the view unchanged.
    if (mFeature.hasFeature(TesFeature.NotesModule)) {
      if (!mVisit.isDone()) {
        if (!mVisit.isGroupedVisit()) {
          mNotesSub = mNotesInteractor.hasNotes(mVisit.getFirstPerson().getID()).subscribe(hasNotes -> {
            if (hasNotes) {
              ((VisitView) mView).showNotes();
            }
          });
        }
      }
    }
  }

  private void showExceptionButton() {
    // Grouped visits show the exception button only once at least one person is selected.
    if (!mVisit.isGroupedVisit() || mVisit.getPersons().size() > 0) {
      mView.showExceptionButton();
    }
  }

  private void showVisitException() {
    // The reason is shown only when an exception id is recorded on the visit.
    if (!TextUtils.isEmpty(mVisit.getExceptionId())) {
      mView.showExceptionReason(mVisit.getExceptionReason());
    }
  }

  private void hideVisitName() {
    // On a stopped or done visit the name row is hidden only when no name was given.
    if(TextUtils.isEmpty(mVisit.getName())) {
      mView.hideVisitName();
    }
  }

  private void showPlannedVisitInfo() {
    // Each planned-visit section appears only when its data exists; the next visit needs a
    // non-empty personnel value to be shown.
    if (mView != null && mVisit.isPlanned()) {
      final ScheduleVisit plannedVisit = mVisit.getScheduleVisit();
      if (plannedVisit.getCoWorker() != null) {
        mView.showCoWorker(
            plannedVisit.getCoWorker().getPersonnel(),
            plannedVisit.getCoWorker().isMainVisit()
        );
      }
      if (plannedVisit.getNextPlannedVisit() != null) {
        final NextPlannedVisitInfo nextVisit = plannedVisit.getNextPlannedVisit();
        if (!TextUtils.isEmpty(nextVisit.getPersonnel())) {
          mView.showNextVisit(
              nextVisit.getDateTime(),
              nextVisit.getPersonnel(),
              nextVisit.getVisitName()
          );
        }
      }
      if (!TextUtils.isEmpty(plannedVisit.getDescription())) {
        mView.showDescription(plannedVisit.getDescription());
      }
      if (!TextUtils.isEmpty(plannedVisit.getNote())) {
        mView.showTemporaryNote(plannedVisit.getNote());
      }
    }
  }

  private boolean blockIfDone() {
    // Returns true when the action may proceed, meaning the visit is not done.
    return !mVisit.isDone();
  }

  private boolean blockIfPlanned() {
    // Any schedule makes the visit count as planned here: the message is shown and false is
    // returned.
    if (mVisit.getScheduleVisit() != null) {
      mView.showNotEditableOnPlannedVisit();
      return false;
    }
    return true;
  }

  /**
   * Requires ActionReg permission. A running visit is stopped: in NFC mode after the short-visit
   * check with RFID verification, keeping the screen open; otherwise through endVisit. A new visit
   * starts as RFID or Lock and clears mLockAction. A visit already stopped is left unchanged.
   */
  private void autoStartStopVisit(boolean nfcMode) {
    if (mPerm.checkPermissionDept(Module.ActionReg, mVisit.getDepartment())) {
      if (mVisit.isVisitStarted() && !mVisit.isVisitStopped()) {
        if (verifyCanStopVisit()) {
          if (nfcMode) {
            validateShortVisit(new DialogHelper.YesNoDialogCallback() {
              @Override
              public void onYes() {
                finishVisit(VerificationMethod.RFID, false);
              }

              @Override
              public void onNo() {
                // No-op
              }
            });
          } else {
            endVisit();
          }
        }
      } else if (!mVisit.isVisitStarted()) {
        if (nfcMode) {
          startVisit(VerificationMethod.RFID);
        } else {
          startVisit(VerificationMethod.Lock);
        }
        mLockAction = false;
      }
    }
  }

  private void showRelayThings() {
    // With the baton feature, a visit not done and not grouped shows the record button, and each
    // emission of the performer relay shows the relay indicator while the visit is still not done.
    if (mFeature.hasFeature(TesFeature.BatonModule)) {
      if (!mVisit.isDone() && !mVisit.isGroupedVisit()) {
        mView.showRecordRelay();

        final Person person = mVisit.getFirstPerson();
        mRelaySub = mRelayInteractor.getPerformerRelay(person.getID()).subscribe(value -> {
          if (!mVisit.isDone()) {
            if(mView != null) {
              mView.showRelay();
            }
          }
        });
      }
    }
  }

  @Override
  public void onNfcTagScanned(String tagId) {
    // Tags are ignored for grouped visits; a tag matching the first person toggles start/stop, and
    // any other tag shows an error.
    if (!mVisit.isGroupedVisit()) {
      if (NFCUtil.isMatchingTag(mVisit.getFirstPerson(), tagId)) {
        autoStartStopVisit(true);
      } else {
        mView.showNotMatchingTagError();
      }
    }
  }

  /**
   * Saves a new note for the visited person and refreshes the notes afterwards
   */
  private class AddNoteListener implements AddNoteDialog.AddNoteListener {
    @Override
    public void onNoteAdded(String note) {
      // The person id is read when the note is submitted and used for both the add and the
      // refresh.
      final String personId = mVisit.getFirstPerson().getID();
      // Notes are refreshed only after the add completes, and the view update is moved to the main
      // thread. Errors from adding the note are logged.
      mNotesInteractor.addNote(personId, note).doOnComplete(() -> mNotesInteractor.updateNotes(personId).observeOn(AndroidSchedulers.mainThread()).doOnComplete(() -> {
        if (mView != null) {
          ((VisitView) mView).showNotes();
        }
      }).subscribe()).subscribe(
          aVoid -> {
            // No.op
          }, throwable -> Timber.e(throwable, "Error when adding note")
      );
    }
  }

  private void showCustomerNotes() {
    // With the notes feature, visits not done and not grouped trigger a notes refresh and show the
    // add-note button; done or grouped visits hide it, and without the feature nothing changes.
    if (mFeature.hasFeature(TesFeature.NotesModule)) {
      if (!mVisit.isDone() && !mVisit.isGroupedVisit()) {
        final Person person = mVisit.getFirstPerson();
        mNotesInteractor.updateNotes(person.getID()).subscribe();
        if (mView != null) {
          mView.showAddNote();
        }
      } else {
        if (mView != null) {
          mView.hideAddNote();
        }
      }
    }
  }

  @Override
  protected boolean isInactive() {
    // Planned visits take their inactive flag from the schedule; others are judged by their
    // department through the base class check.
    if (mVisit.isPlanned()) {
      return mVisit.getScheduleVisit().isInactive();
    } else {
      final Department dept = mDataManager.getDepartment(mVisit.getDepartment());
      return isInactiveInDepartment(dept);
    }
  }

  /**
   * onLockSelected handles the single-lock case chosen in the yes/no dialog; onScannedLockSelected
   * handles a lock picked in the keychain dialog.
   */
  public interface LockSelectedCallback {
    void onLockSelected(LockInfo lockInfo);

    void onScannedLockSelected(LockInfo lockInfo);
  }
}
