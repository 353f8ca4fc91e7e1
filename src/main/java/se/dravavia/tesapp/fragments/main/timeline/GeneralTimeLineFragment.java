/*
 * Fragment for the general timeline. It plugs GeneralTimelinePresenter into the shared
 * TimelineFragment base, asks the fragment component to inject it, and always turns auto-scroll
 * on.
 */
package se.dravavia.tesapp.fragments.main.timeline;

import android.os.Bundle;

import se.dravavia.tesapp.di.fragment.FragmentComponent;
import se.dravavia.tesapp.mvp.presenters.GeneralTimelinePresenter;
import se.dravavia.tesapp.mvp.views.GeneralTimelineView;

public class GeneralTimeLineFragment extends TimelineFragment<GeneralTimelinePresenter, GeneralTimelineView> implements GeneralTimelineView {
    public static TimelineFragment newInstance(boolean approveMode) {
        TimelineFragment timelineFragment = new GeneralTimeLineFragment();
        Bundle args = new Bundle();
        // The flag is stored in the argument bundle under "approve_mode", so it survives when
        // Android recreates the fragment.
        args.putBoolean("approve_mode", approveMode);
        timelineFragment.setArguments(args);
        return timelineFragment;
    }

    @Override
    protected void inject(FragmentComponent component) {
        component.inject(this);
    }

    @Override
    public boolean shouldAutoScroll() {
        return true;
    }
}
