/*
 * Starts and stops work shifts. Each change is first written through DataManager and then sent
 * with RestDataPoster. Whether a shift is ongoing is read back from DataManager on every check
 * rather than kept here. Activity code calls onAutoStartWorkShift so that a shift opens
 * automatically when the AutoPunchClock feature is on.
 */
package se.dravavia.tesapp.domain;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.realm.RealmResults;

import java.util.Date;

import javax.inject.Inject;

import se.dravavia.tesapp.data.DataManager;
import se.dravavia.tesapp.data.models.WorkShift;
import se.dravavia.tesapp.network.RestDataPoster;
import se.dravavia.tesapp.utils.Precondition;

public class WorkShiftInteractor {

    private DataManager mDataManager;
    private CheckFeature mFeature;
    private final RestDataPoster mRestDataPoster;

    @Inject
    public WorkShiftInteractor(DataManager dataManager, CheckFeature feature,
                               RestDataPoster restDataPoster) {
        mDataManager = dataManager;
        mFeature = feature;
        mRestDataPoster = restDataPoster;
    }

    /**
     * Checks for feature AutoPunchClock and ongoing workshift and
     * starts new one.
     */
    public void onAutoStartWorkShift() {
        // The ongoing check stops startNewWorkShift from running while getOngoingWorkshift still
        // returns a shift.
        if (mFeature.hasFeature(TesFeature.AutoPunchClock) && !hasOngoingWorkShift()) {
            startNewWorkShift();
        }
    }

    public void stopWorkShift(WorkShift workShift) {
        // The stop time is the current moment. It is saved locally before the stop is posted.
        mDataManager.saveWorkShiftStopDate(workShift, new Date());
        mRestDataPoster.postWorkStop(workShift);
    }

    public WorkShift startWorkShift() {
        // Returns the new shift only when Precondition.isFalse accepts that no shift is ongoing.
        // Otherwise it returns null, which callers must handle.
        return Precondition.isFalse(hasOngoingWorkShift(), "ongoing work shift") ?
                startNewWorkShift() : null;
    }

    private WorkShift startNewWorkShift() {
        // The shift returned by DataManager is the one posted and returned, so callers and the
        // post see the same object.
        WorkShift shift = mDataManager.startNewWorkShift();
        mRestDataPoster.postWorkStart(shift);
        return shift;
    }

    private boolean hasOngoingWorkShift() {
        return mDataManager.getOngoingWorkshift() != null;
    }

    public Flowable<RealmResults<WorkShift>> getWorkShifts() {
        // Results arrive on the Android main thread, so subscribers can update views directly.
        return mDataManager.getWorkshifts().observeOn(AndroidSchedulers.mainThread());
    }

    public WorkShift getOngoingWorkShift() {
        return mDataManager.getOngoingWorkshift();
    }
}
