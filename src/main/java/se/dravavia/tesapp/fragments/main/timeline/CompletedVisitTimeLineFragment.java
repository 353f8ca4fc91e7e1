/*
 * Shows the completed-visit timeline, with its presenter and view types fixed by the
 * TimelineFragment type arguments.
 */
package se.dravavia.tesapp.fragments.main.timeline;

import android.os.Bundle;

import se.dravavia.tesapp.di.fragment.FragmentComponent;
import se.dravavia.tesapp.mvp.presenters.CompletedVisitTimelinePresenter;
import se.dravavia.tesapp.mvp.views.CompletedVisitTimelineView;

public class CompletedVisitTimeLineFragment
        extends TimelineFragment<CompletedVisitTimelinePresenter, CompletedVisitTimelineView>
        implements CompletedVisitTimelineView
{
    /**
     * Stores the approve flag in the fragment arguments under "approve_mode", so it survives the
     * framework recreating the fragment.
     */
    public static CompletedVisitTimeLineFragment newInstance(boolean approveMode) {

        CompletedVisitTimeLineFragment timelineFragment = new CompletedVisitTimeLineFragment();
        Bundle args = new Bundle();
        args.putBoolean("approve_mode", approveMode);
        timelineFragment.setArguments(args);
        return timelineFragment;
    }

    /**
     * Routes field injection through the component's overload for this type.
     */
    @Override
    protected void inject(FragmentComponent component) {
        component.inject(this);
    }
}
