/*
 * Presenter for the work-shift screen that keeps the running shift in mOngoing and mirrors it onto
 * the attached view. takeView loads any ongoing shift from the interactor and sets the buttons and
 * elapsed time, start and stop clicks open or close a shift through the interactor, and subscribe
 * streams the history to the view until unsubscribe disposes it.
 */
package se.dravavia.tesapp.fragments.workshift;

import io.reactivex.disposables.Disposable;

import java.util.Date;

import javax.inject.Inject;

import se.dravavia.tesapp.data.models.WorkShift;
import se.dravavia.tesapp.domain.WorkShiftInteractor;
import se.dravavia.tesapp.mvp.presenters.WorkShiftPresenter;
import se.dravavia.tesapp.mvp.views.WorkShiftView;
import se.dravavia.tesapp.utils.CalendarUtil;

public class WorkShiftPresenterImpl implements WorkShiftPresenter {

    private WorkShiftInteractor mWorkShiftInteractor;
    private WorkShiftView mView;
    private WorkShift mOngoing;
    private Disposable mWorkShiftSubscriber;

    @Inject
    public WorkShiftPresenterImpl(WorkShiftInteractor workShiftInteractor) {
        this.mWorkShiftInteractor = workShiftInteractor;
    }

    @Override
    public void takeView(WorkShiftView view) {
        mView = view;
        mOngoing = mWorkShiftInteractor.getOngoingWorkShift();
        if (mOngoing != null) {
            updateViewWithOngoing(mOngoing);
        } else {
            updateViewStopped();
        }
    }

    private void updateViewStopped() {
        mView.hideOngoingTime();
        mView.disableStop();
        mView.enableStart();
    }

    @Override
    public void detachView() {
        mView = null;
    }

    @Override
    public void unsubscribe() {
        // subscribe has to run first, because mWorkShiftSubscriber is assigned only there.
        mWorkShiftSubscriber.dispose();
    }

    @Override
    public void subscribe() {
        mWorkShiftSubscriber = mWorkShiftInteractor.getWorkShifts().subscribe(
                workShifts -> mView.showWorkShiftHistory(workShifts)
        );
    }

    @Override
    public void onStartClick() {
        mOngoing = mWorkShiftInteractor.startWorkShift();
        updateViewWithOngoing(mOngoing);
    }

    @Override
    public void onStopClick() {
        // Passes the shift recorded by takeView or onStartClick; the view disables Stop whenever
        // no shift is ongoing.
        mWorkShiftInteractor.stopWorkShift(mOngoing);
        updateViewStopped();
    }

    private void updateViewWithOngoing(WorkShift ongoing) {
        // Elapsed hours and minutes are computed once per call, from the shift's start to the
        // current time; this class does not refresh them later.
        Date timenow = CalendarUtil.getTime();
        Date started = ongoing.getStartDate();

        int hours = CalendarUtil.hoursBetween(started, timenow);
        int minutes = CalendarUtil.minutesWithoutHours(started, timenow);

        mView.disableStart();
        mView.enableStop();
        mView.showOngoingTime(ongoing.getStartDate(), hours, minutes);
    }
}
