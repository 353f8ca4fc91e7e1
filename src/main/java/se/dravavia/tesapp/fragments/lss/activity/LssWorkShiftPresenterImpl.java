/*
 * Drives the screen for one LSS work shift. init loads the shift by id through the interactor,
 * hands its person to the base presenter, and renders the view for one of three states: not
 * started, running, or stopped. The shift can be started or stopped by a button click, by a
 * matching NFC scan, or automatically during init. Each successful start or stop re-renders the
 * view. Once the shift is stopped, sub-shifts can be added, edited and removed until the shift is
 * finished, and finishing is refused while any two sub-shifts overlap.
 */
package se.dravavia.tesapp.fragments.lss.activity;

import java.util.Date;

import javax.inject.Inject;

import se.dravavia.tesapp.R;
import se.dravavia.tesapp.data.DataManager;
import se.dravavia.tesapp.data.models.Department;
import se.dravavia.tesapp.data.models.LssShift;
import se.dravavia.tesapp.data.realm.LssWorkShift;
import se.dravavia.tesapp.domain.LssWorkShiftInteractor;
import se.dravavia.tesapp.domain.VerificationMethod;
import se.dravavia.tesapp.fragments.base.PersonPresenterImpl;
import se.dravavia.tesapp.managers.login.Session;
import se.dravavia.tesapp.managers.navigator.Navigator;
import se.dravavia.tesapp.mvp.presenters.LssWorkShiftPresenter;
import se.dravavia.tesapp.mvp.views.LssWorkShiftView;
import se.dravavia.tesapp.utils.CalendarUtil;
import se.dravavia.tesapp.utils.NFCUtil;

public class LssWorkShiftPresenterImpl extends PersonPresenterImpl<LssWorkShiftView> implements
        LssWorkShiftPresenter {
    private LssWorkShiftInteractor mLssInteractor;
    /**
     * The shift shown on screen, set by init; this class changes it only through interactor calls.
     */
    private LssWorkShift mLssWorkShift;
    private Session mSession;

    @Inject
    public LssWorkShiftPresenterImpl(LssWorkShiftInteractor lssInteractor, Navigator navigator,
                                     DataManager dataManager, Session session){
        super(navigator, dataManager);
        mLssInteractor = lssInteractor;
        mSession = session;
    }

    @Override
    public void init(String lssShiftId, boolean autoStartStop) {
        // Every other handler reads mLssWorkShift, so init must run before any click, scan or save
        // reaches this presenter.
        mLssWorkShift = mLssInteractor.getShift(lssShiftId);

        personInit(mLssWorkShift.getPerson());

        updateViewState();

        if (autoStartStop) {
            autoStartStop();
        }
    }

    /**
     * Toggles the shift from its stored times: with no start it starts now, with a start but no
     * stop it stops now, and with both it only reports that the shift is already stopped.
     */
    private void autoStartStop() {
        if (mLssWorkShift.getStart() == null) {
            // Automatic toggles, from init or a matching NFC scan, are recorded with RFID
            // verification, while button clicks record None.
            startWorkShift(VerificationMethod.RFID);
        } else if (mLssWorkShift.getStop() == null) {
            stopWorkShift(VerificationMethod.RFID);
        } else {
            mView.showAlreadyStopped();
        }
    }

    /**
     * In the not-started state only stop is disabled. In the running state stop is usable and the
     * start time is shown. In the stopped state the sub-shift list and both times are shown.
     */
    private void updateViewState() {
        if (mLssWorkShift.getStart() == null) {
            mView.disableStop();
        } else if (mLssWorkShift.getStop() == null) {
            mView.disableStart();
            mView.enableStop();
            mView.showOngoing();
            mView.showTimeStarted(mLssWorkShift.getStart());
        } else {
            // A stopped shift that isDone also loses the finish button and the edit icon, and gets
            // no add-shift button, so it is shown read-only.
            if (!mLssWorkShift.isDone()) {
                mView.hideOngoing();
                mView.hideStartStop();
                mView.showAddShift();
                showShifts();
                mView.showFinishButton();
                mView.showTimeStarted(mLssWorkShift.getStart());
                mView.showTimeStopped(mLssWorkShift.getStop());
            } else {
                mView.hideFinishButton();
                mView.hideStartStop();
                mView.hideOngoing();
                showShifts();
                mView.showTimeStarted(mLssWorkShift.getStart());
                mView.showTimeStopped(mLssWorkShift.getStop());
                mView.hideEditIcon();
            }
        }
    }

    private void showShifts() {
        mView.showShifts(mLssInteractor.getShifts(mLssWorkShift));
    }

    @Override
    public void onStartClick() {
        startWorkShift(VerificationMethod.None);
    }

    private void startWorkShift(VerificationMethod verificationMethod) {
        mLssInteractor.startShift(mLssWorkShift, new Date(), verificationMethod);
        mView.showTimeMeasuringStarted();
        updateViewState();
    }

    private void stopWorkShift(VerificationMethod verificationMethod) {
        Date stop = new Date();

        // A stop earlier than the recorded start is refused. For example, a start at 10:00 with
        // the clock reading 09:55 compares negative, so only an error is shown and nothing is
        // saved or re-rendered.
        if (stop.compareTo(mLssWorkShift.getStart()) < 0) {
            mView.showNegativeTimeError();
        } else {
            mLssInteractor.stopShift(mLssWorkShift, stop, verificationMethod);
            mView.showTimeMeasuringStopped();
            updateViewState();
        }
    }

    @Override
    public void onStopClick() {
        stopWorkShift(VerificationMethod.None);
    }

    @Override
    public void onFinishShift() {
        // On overlap the shift stays unfinished and can still be edited.
        if (validateShift()) {
            mLssInteractor.finishShift(mLssWorkShift);
            mView.showFinished();
        } else {
            mView.showShiftOverlapError();
        }
    }

    // Returns false if a shift starts or ends inside another shift's period, or has the same
    // period as another shift.
    private boolean validateShift() {
        // Tests each ordered pair (i, j), so every pair is checked in both directions. With n
        // sub-shifts this makes n*n comparisons, and the first failing pair ends the search.
        for (int i = 0; i < mLssWorkShift.getShifts().size(); i++) {
            for (int j = 0; j < mLssWorkShift.getShifts().size(); j++) {
                LssShift first = mLssWorkShift.getShifts().get(i);
                LssShift second = mLssWorkShift.getShifts().get(j);

                if (i != j && first.getFrom().equals(second.getFrom()) && first.getTo().equals(second.getTo()) ||
                        CalendarUtil.isDateWithinPeriodExclusive(first.getFrom(), second.getFrom(), second.getTo()) ||
                        CalendarUtil.isDateWithinPeriodExclusive(first.getTo(), second.getFrom(), second.getTo())) {
                    return false;
                }
            }
        }

        return true;
    }

    @Override
    public void onAddShift() {
        mNavigator.showParameterDialog(R.string.choose_work_type, mLssInteractor.getWorkTypes(),
                parameter -> {
                    // The new sub-shift opens in the editor flagged as new, so its later save
                    // reaches updateShift with newShift true.
                    LssShift lssShift = mLssInteractor.createNewShift(mLssWorkShift, parameter);

                    onLssShiftClick(lssShift, true);
        });
    }

    @Override
    public void onLssShiftClick(LssShift lssShift, boolean newShift) {
        // Sub-shifts of a done shift cannot be opened for editing; the click is ignored.
        if (!mLssWorkShift.isDone()) {
            mView.showEditLssShift(mLssWorkShift, lssShift,
                    mLssInteractor.getWorkTypes(), newShift);
        }
    }

    @Override
    public void onSaveShift(LssShift lssShift, String paramId, String paramDesc, Date from, Date to, boolean newShift) {

        mLssInteractor.updateShift(mLssWorkShift, lssShift, paramId, paramDesc, from, to, newShift);

        // Re-rendering refreshes the sub-shift list whenever the shift is in the stopped state.
        updateViewState();
    }

    @Override
    public void onRemoveShift(LssShift lssShift) {
        // At least one sub-shift must remain, so removing the last one is refused with a message.
        if (mLssWorkShift.getShifts().size() > 1) {
            mLssInteractor.removeShift(lssShift);

            updateViewState();
        } else {
            mView.showDeleteShiftNotPossible();
        }
    }

    @Override
    public void onNfcTagScanned(String tag) {
        // The tag is matched against mPerson, which personInit set from the shift's person during
        // init.
        if (NFCUtil.isMatchingTag(mPerson, tag)) {
            autoStartStop();
        } else {
            mView.showNfcTagNotMatching();
        }
    }

    @Override
    public void unsubscribe() {

    }

    @Override
    public void subscribe() {

    }

    @Override
    protected boolean isInactive() {
        // Inactivity is judged against the department recorded on this shift, looked up through
        // the data manager.
        Department department = mDataManager.getDepartment(mLssWorkShift.getDepartment());

        return isInactiveInDepartment(department);
    }
}
