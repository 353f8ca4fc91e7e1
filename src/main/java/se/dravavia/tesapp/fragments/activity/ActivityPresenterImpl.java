/*
 * Presenter behind the personnel activity screen. init loads one activity by id and the session's
 * department and picks the stopped, ongoing or planned display. It also hides the buttons when
 * ActionReg permission is missing. Start and stop save through DataManager first and then post
 * through RestDataPoster, and starting may also open a work shift. A view must be attached with
 * takeView before init or any user action, since those call mView without a null check. detachView
 * drops the view and deletes an activity that was never started.
 */
package se.dravavia.tesapp.fragments.activity;

import android.text.TextUtils;

import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import se.dravavia.tesapp.R;
import se.dravavia.tesapp.data.DataManager;
import se.dravavia.tesapp.data.models.Activity;
import se.dravavia.tesapp.data.models.Parameter;
import se.dravavia.tesapp.data.models.PersonnelActivity;
import se.dravavia.tesapp.domain.CheckPermission;
import se.dravavia.tesapp.domain.WorkShiftInteractor;
import se.dravavia.tesapp.managers.login.Session;
import se.dravavia.tesapp.managers.navigator.Navigator;
import se.dravavia.tesapp.mvp.presenters.ActivityPresenter;
import se.dravavia.tesapp.mvp.views.ActivityView;
import se.dravavia.tesapp.network.RestDataPoster;
import se.dravavia.tesapp.utils.CalendarUtil;
import se.dravavia.tesapp.utils.Precondition;

public class ActivityPresenterImpl implements ActivityPresenter {

    private WorkShiftInteractor mWorkShiftInteractor;
    private DataManager mDataManager;
    private Navigator mNavigator;
    private ActivityView mView;
    /**
     * Null until init finds an activity or the type picker creates one. startActivity treats null
     * as no activity chosen.
     */
    private Activity mActivity;
    private CheckPermission mPerm;
    private RestDataPoster mRestDataPoster;
    private Session mSession;

    @Inject
    public ActivityPresenterImpl(DataManager dataManager, Navigator navigator,
                                 WorkShiftInteractor workShiftInteractor, CheckPermission perm,
                                 Session session, RestDataPoster restDataPoster) {
        mDataManager = dataManager;
        mNavigator = navigator;
        mWorkShiftInteractor = workShiftInteractor;
        mPerm = perm;
        mSession = session;
        mRestDataPoster = restDataPoster;
    }

    @Override
    public void takeView(ActivityView view) {
        mView = view;
    }

    @Override
    public void detachView() {
        // Removes an activity that never started, such as one the type picker created before the
        // user left, so it is not kept after the screen goes.
        mView = null;
        if (mActivity != null && !mActivity.isActivityStarted()) {
            mDataManager.removeActivity(mActivity);
        }
    }

    @Override
    public void unsubscribe() {

    }

    @Override
    public void subscribe() {

    }

    @Override
    public void init(String actId) {
        // If no activity matches, mActivity stays null and nothing is shown, which leaves the
        // screen open for a new choice.
        mActivity = mDataManager.getPersonnelActivity(actId, mSession.getDepartmentGuid());
        if (mActivity != null) {
            PersonnelActivity act = mActivity.getPersonnelActivity();
            if (mActivity.isActivityStopped()) {
                showStopped();
            } else if (mActivity.isActivityStarted()) {
                showOngoing();
            } else if (act != null) {
                // The planned end is the start plus the duration in minutes. For example, a start
                // of 09:00 with duration 45 shows 09:00 and 09:45.
                mView.showPlannedTime(act.getStartDateTime(),
                        CalendarUtil.addMinutes(act.getStartDateTime(), act.getDuration()));
            }
            mView.showActivityType(mActivity.getName());
            if (act != null && !TextUtils.isEmpty(act.getDescription())) {
                mView.showDescription(act.getDescription());
            }


            // Permission is checked against the activity's own department, not the session's
            // department.
            if (!mPerm.checkPermissionDept(se.dravavia.android.network.incoming.responses.login.Module.ActionReg,
                    mActivity.getDepartment())) {
                mView.hideStartStopButton();
            }
        }

    }

    private void showStopped() {
        mView.hideStopButton();
        mView.hideOngoing();
        mView.showTimeStarted(mActivity.getStartDate());
        mView.showTimeStopped(mActivity.getStopDate());
    }

    private void showOngoing() {
        mView.showStopButton();
        mView.showOngoing();
        mView.showTimeStarted(mActivity.getStartDate());
    }

    @Override
    public void stopActivity(Date stopDate) {
        // Requires mActivity to be set. The stop is saved before it is posted, and then the screen
        // closes.
        mDataManager.saveActivityStop(mActivity, stopDate);
        mRestDataPoster.postActivityStop(mActivity);
        mView.showActivityStopped();
        mView.leaveView();
    }

    @Override
    public void startActivity(Date startDate) {
        if (mActivity == null) {
            mView.showNoActivityChoosen();
        } else {
            // A start goes ahead only when permission holds; init has already hidden the button
            // otherwise.
            Precondition.isTrue(mPerm.checkPermissionDept(se.dravavia.android.network.incoming.responses.login.Module.ActionReg,
                    mActivity.getDepartment()), "permission");
            // Runs before the activity is saved, so with AutoPunchClock on and no ongoing shift, a
            // shift is started and posted first.
            mWorkShiftInteractor.onAutoStartWorkShift();
            mDataManager.saveActivityStart(mActivity, startDate);
            mRestDataPoster.postActivityStart(mActivity);
            showOngoing();
            mView.showActivityStarted();
        }
    }

    @Override
    public void onChooseActivityClick() {
        // && binds tighter than ||. The picker opens when no activity exists, or when the activity
        // has no personnel activity and has not started.
        if (mActivity == null || mActivity.getPersonnelActivity() == null && !mActivity.isActivityStarted()) {
            List<Parameter> activityTypes = mDataManager.getChoosableActivities();
            mNavigator.showParameterDialog(R.string.activitylist, activityTypes, parameter -> {
                // The activity is created lazily on the first pick. Later picks only overwrite its
                // type and id.
                if (mActivity == null) {
                    mActivity = mDataManager.createPersonnelActivity(mSession.getDepartmentGuid());
                }
                mDataManager.saveActivityType(mActivity, parameter.getText(), parameter.getId());
                mView.showActivityType(mActivity.getName());
            });
        }
    }
}
