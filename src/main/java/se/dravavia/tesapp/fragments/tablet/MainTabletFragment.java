/*
 * Tablet main screen split into two panes, colleagues on the left and alarms on the right, each
 * shown as a child fragment. Its presenter comes from the fragment component in inject, and the
 * inflated layout must contain both container ids.
 */
package se.dravavia.tesapp.fragments.tablet;

import android.app.Fragment;
import android.os.Bundle;
import android.view.View;

import se.dravavia.tesapp.R;
import se.dravavia.tesapp.di.fragment.FragmentComponent;
import se.dravavia.tesapp.fragments.alarm.list.AlarmListFragment;
import se.dravavia.tesapp.fragments.base.SessionFragment;
import se.dravavia.tesapp.fragments.colleauges.ColleaguesListFragment;

public class MainTabletFragment extends SessionFragment<MainTabletPresenter,MainTabletView> implements MainTabletView {

    @Override
    protected void inject(FragmentComponent component) {
        component.inject(this);
    }

    @Override
    protected int layoutToInflate() {
        return R.layout.fragment_main_tablet;
    }

    @Override
    protected void bindView(View view, Bundle savedInstanceState) {
        // New child fragments are created on every bind and replace whatever each container
        // already holds.
        ColleaguesListFragment colleaguesListFragment = new ColleaguesListFragment();
        AlarmListFragment alarmListFragment = new AlarmListFragment();

        setFragment(R.id.tablet_left_container, colleaguesListFragment);
        setFragment(R.id.tablet_right_container, alarmListFragment);
    }

    @Override
    public String viewName() {
        return null;
    }

    /**
     * Uses the child fragment manager, so the panes follow this fragment's lifecycle. commit is
     * asynchronous, so the replacement is applied on a later pass of the main thread.
     */
    public void setFragment(int fragment_container, Fragment frag) {
        getChildFragmentManager()
                .beginTransaction()
                .replace(fragment_container, frag)
                .commit();
    }
}
