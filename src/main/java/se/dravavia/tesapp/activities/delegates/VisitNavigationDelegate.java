package se.dravavia.tesapp.activities.delegates;

import android.content.Intent;
import android.text.TextUtils;

import java.util.List;

import javax.inject.Inject;

import se.dravavia.android.network.incoming.responses.login.Module;
import se.dravavia.android.network.incoming.responses.login.Role;
import se.dravavia.tesapp.R;
import se.dravavia.tesapp.activities.VisitActivity;
import se.dravavia.tesapp.activities.base.BaseActivity;
import se.dravavia.tesapp.data.DataManager;
import se.dravavia.tesapp.data.models.ScheduleVisit;
import se.dravavia.tesapp.data.models.Visit;
import se.dravavia.tesapp.di.activity.ActivityScope;
import se.dravavia.tesapp.domain.CheckPermission;
import se.dravavia.tesapp.managers.navigator.Navigator;
import se.dravavia.tesapp.views.adapters.VisitSelectionAdapter;
import se.dravavia.tesapp.views.helpers.TESDialog;

/**
 * Injected per activity scope; every Intent below is started from the injected BaseActivity.
 */
@ActivityScope
public class VisitNavigationDelegate {

    private BaseActivity mActivity;
    private DataManager mDataManager;
    private Navigator mNavigator;
    private CheckPermission mCheckPermission;

    @Inject
    public VisitNavigationDelegate(BaseActivity activity,
                                   DataManager dataManager,
                                   Navigator navigator,
                                   CheckPermission checkPermission) {
        mActivity = activity;
        mDataManager = dataManager;
        mNavigator = navigator;
        mCheckPermission = checkPermission;
    }

    /**
     * Precedence: an ongoing visit wins, then a choice among upcoming visits, then the ActionReg
     * module, then the Lock module, and person info last. For an ongoing visit, lockAction is
     * passed as showVisit's autoStartStop flag; autoStartStop itself is used only when no visit is
     * ongoing.
     */
    public void showVisitForPerson(String personId, boolean autoStartStop, boolean lockAction, String lockAddress) {
        Visit visit = mDataManager.getOngoingVisit(personId);

        if (visit != null) {
            showVisit(visit.getID(), lockAction, lockAddress);
        } else {
            List<ScheduleVisit> visits = mDataManager.getUpcomingVisits(personId);
            // An empty list of upcoming visits falls through to the permission checks.
            if (visits.size() > 0) {
                // If there are planned visits available we show a dialog where the user can
                // select one or create an unplanned visit.
                createAndShowVisitSelectionDialog(personId, visits, autoStartStop, lockAddress);
            }
            else if (mCheckPermission.checkPermission(Module.ActionReg))
            {
                //Module.ActionReg is enabled
                if (mCheckPermission.checkPermission(Role.Performer)) {
                    // If no planned visits are available and the user is a performer,
                    // a new unplanned visit is created and shown
                    showNewUnplannedVisit(personId, autoStartStop, lockAddress);
                } else {
                    // ActionReg without the Performer role creates no visit and only shows person
                    // info.
                    mNavigator.navigateToPersonInfo(personId);
                }
            }
            else if (mCheckPermission.checkPermission(Module.Lock))
            {
                //Module.Lock is enabled
                mNavigator.startLockActivityForPerson(personId);
            }
            else {
                mNavigator.navigateToPersonInfo(personId);
            }
        }
    }

    /**
     * Does nothing when the person has no ongoing visit; otherwise it opens that visit with
     * autoStartStop set to true.
     */
    public void askToStopOngoingVisit(String personID, String lockAddress)
    {
        Visit visit = mDataManager.getOngoingVisit(personID);
        if (visit != null) showVisit(visit.getID(), true, lockAddress);
    }

    /**
     * Since a VisitActivity depends on a visitID, this will
     * result in a new Visit with the corresponding personID being created and
     * then the new Visit's visitID will be sent along.
     *
     */
    private void showNewUnplannedVisit(String personId, boolean autoStartStop, String lockAddress) {
        // The visit is created before the activity starts, so VisitActivity always gets the ID of
        // an existing visit.
        Visit visit = mDataManager.createVisit(personId);
        showVisit(visit.getID(), autoStartStop, lockAddress);
    }

    /**
     * The visitID is sent along to the VisitActivity via the Intent.
     * If the VisitActivity is already on top it is reused instead of starting a new one.
     * @param visitID The ID of the visit to show
     */
    public void showVisit(String visitID, boolean autoStartStop, String lockAddress) {
        Intent intent = new Intent(mActivity, VisitActivity.class);
        intent.putExtra("visit_id", visitID);
        intent.putExtra("auto_start_stop", autoStartStop);
        intent.putExtra("lock_address", lockAddress);
        // True for any non-empty lockAddress; null and an empty string both give false.
        intent.putExtra("lock_action_perf", !TextUtils.isEmpty(lockAddress));
        // With SINGLE_TOP, a VisitActivity already on top gets these extras through onNewIntent,
        // not through a new instance.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        mActivity.startActivity(intent);
    }

    /**
     * Takes a list of available scheduleVisits and creates a {@link TESDialog} where the
     * user can either create a new unplanned visit or click on one of the existing visits
     * to show it.
     *
     */
    private void createAndShowVisitSelectionDialog(String personId, List<ScheduleVisit> visits, boolean autoStartStop, String lockAddress) {
        VisitSelectionAdapter adapter = new VisitSelectionAdapter(mActivity, visits);
        TESDialog selectVisitDialog = new TESDialog(mActivity);

        selectVisitDialog
                .setTitle((autoStartStop ? R.string.start_visit_title : R.string.open_visit_title))
                .showCancelButton()
                .setList(adapter, (parent, view, position, id) -> {
                    selectVisitDialog.dismiss();
                    // position indexes the same list that was handed to the adapter.
                    ScheduleVisit visit = adapter.getItem(position);
                    showVisit(visit.getVisitID(), autoStartStop, lockAddress);
                });

        // Without ActionReg, the dialog offers only the planned visits and cancel.
        if (mCheckPermission.checkPermission(Module.ActionReg)) {
            selectVisitDialog.setPrimaryButton((autoStartStop ? R.string.start_unplanned : R.string.new_unplanned), v -> {
                showNewUnplannedVisit(personId, autoStartStop, lockAddress);
            });
        }

        selectVisitDialog.show();
    }

    public Navigator getNavigator() {
        return mNavigator;
    }
}
