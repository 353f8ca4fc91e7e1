/*
 * Screen for a single visit, found by the "visit_id" intent extra through mDataManager. It
 * finishes when no such visit exists, checked both at creation and on each onResumeWithSession. A
 * new intent updates the showing VisitFragment in place, or pops whatever is on top of it and
 * installs a fresh VisitFragment. On destroy, a visit that was never started is soft-removed.
 */
package se.dravavia.tesapp.activities;

import android.content.Intent;
import android.os.Bundle;

import se.dravavia.tesapp.activities.base.ToolbarActivity;
import se.dravavia.tesapp.data.models.Visit;
import se.dravavia.tesapp.fragments.visit.VisitFragment;

import timber.log.Timber;

public class VisitActivity extends ToolbarActivity {
    private VisitFragment mVisitFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //Check that the users intent has a valid visit
        if (getVisit() == null) {
            finish();
        } else {
            mVisitFragment = VisitFragment.newInstance(getIntent());
            setDefaultFragment(mVisitFragment);
        }
    }

    @Override
    public void resolveIntent(Intent intent) {
        // A non-visible VisitFragment means another fragment is on top; one pop is attempted, and
        // only when something was actually popped is a fresh fragment built from the new intent.
        if (!mVisitFragment.isVisible()) {

            if (getFragmentManager().popBackStackImmediate()) {
                mVisitFragment = VisitFragment.newInstance(intent);
                setDefaultFragment(mVisitFragment);
            }

        } else {
            mVisitFragment.updateFragment(intent);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //When closing the activity we want to clean up
        //So we remove the visit if it wasn't started
        if (mDataManager.isUsable()) {
            Visit visit = getVisit();
            Timber.w("ON DESTROY");
            if (visit != null && !visit.isVisitStarted()) {
                Timber.w("Removed visit");
                mDataManager.softRemoveVisit(visit);
            }
        }

    }

    @Override
    public String toString() {
        return "Visit Activity";
    }

    @Override
    protected void onResumeWithSession() {
        super.onResumeWithSession();
        //Check that the users intent has a valid visit
        if (getVisit() == null) {
            finish();
        }
    }

    private Visit getVisit() {
        // Uses getIntent(), the launch intent, not the intents passed to resolveIntent, because
        // onNewIntent here never calls setIntent.
        String visitId = getIntent().getStringExtra("visit_id");
        return mDataManager.getVisit(visitId);
    }
}
