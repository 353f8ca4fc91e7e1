/*
 * Hosts the main screen as a two-page ViewPager: page 0 is a person list, and page 1 is either a
 * timeline or a lock history, picked from the user's module and role permissions whenever the
 * adapter asks for it. onCreate builds the adapter and both page-1 candidates before bindView
 * wires the pager, tab strip and ongoing banners to them. The presenter drives the ongoing-alarm
 * and ongoing-LSS banners through the view methods, and onResume asks it to refresh them while
 * also reporting the current page to analytics. Selecting a page reports analytics, auto-scrolls
 * the timeline when it is shown and hides the keyboard.
 */
package se.dravavia.tesapp.fragments.main;

import android.app.Fragment;
import android.app.FragmentManager;
import android.os.Bundle;
import android.support.v13.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import se.dravavia.android.network.incoming.responses.login.Module;
import se.dravavia.android.network.incoming.responses.login.Role;
import se.dravavia.tesapp.R;
import se.dravavia.tesapp.data.models.Alarm;
import se.dravavia.tesapp.di.fragment.FragmentComponent;
import se.dravavia.tesapp.fragments.alarm.list.AlarmOngoingAdapter;
import se.dravavia.tesapp.fragments.base.BaseFragment;
import se.dravavia.tesapp.fragments.base.SessionFragment;
import se.dravavia.tesapp.fragments.lock.history.LockHistoryFragment;
import se.dravavia.tesapp.fragments.main.personlist.PersonListFragment;
import se.dravavia.tesapp.fragments.main.timeline.GeneralTimeLineFragment;
import se.dravavia.tesapp.fragments.main.timeline.TimelineFragment;
import se.dravavia.tesapp.mvp.presenters.ViewPagerPresenter;
import se.dravavia.tesapp.mvp.views.ViewPagerView;
import se.dravavia.tesapp.views.helpers.TESDialog;
import se.dravavia.tesapp.views.widgets.SlidingTabLayout;

/**
 * Fragment used for the main view. Contains the PersonListFragment and either the timeline
 * or the lock history in a ViewPager.
 */
public class ViewPagerFragment extends SessionFragment<ViewPagerPresenter, ViewPagerView> implements ViewPagerView {

    /**
     * Created once in onCreate and handed to the pager in bindView.
     */
    private SectionsPagerAdapter mSectionsPagerAdapter;

    /**
     * Page indices; getCount fixes the page count at two, and getPageTitle uses the literals 0 and
     * 1 for these same positions.
     */
    private static final int TAB_PERSON_LIST = 0;
    private static final int TAB_TIMELINE = 1;

    private ViewPager mViewPager;
    private SlidingTabLayout mSlidingTabLayout;
    private TextView mOngoingAlarms;
    private TextView mOngoingPresence;
    private View mOngoingView;
    private View mOngoingLss;

    /**
     * Both page-1 candidates are kept here, and whichever one getFragmentToShow picks is the one
     * the adapter places at page 1.
     */
    private TimelineFragment mTimelineFragment;
    private LockHistoryFragment mLockHistoryFragment;

    public ViewPagerFragment(){}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSectionsPagerAdapter = new SectionsPagerAdapter(getChildFragmentManager());
        // Both candidates are built and flagged with setTimeline(true) up front, because the
        // choice between them is only made later from permissions.
        mTimelineFragment = GeneralTimeLineFragment.newInstance(false);
        mTimelineFragment.setTimeline(true);
        mLockHistoryFragment = new LockHistoryFragment();
        mLockHistoryFragment.setTimeline(true);
    }

    @Override
    public String viewName() {
        return "View Pager";
    }

    @Override
    protected void inject(FragmentComponent component) {
        component.inject(this);
    }

    @Override
    protected int layoutToInflate() {
        return R.layout.fragment_view_pager;
    }

    @Override
    protected void bindView(View v, Bundle savedInstanceState) {
        mViewPager = (ViewPager) v.findViewById(R.id.view_pager);
        mViewPager.setAdapter(mSectionsPagerAdapter);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                setAnalyticsScreen(position);
                // doAutoScroll only runs when page 1 really holds the timeline; with lock history
                // there, mTimelineFragment is not in the pager.
                if (position == TAB_TIMELINE && shouldShowTimelineFragment()) {
                    mTimelineFragment.doAutoScroll();
                }
                // Hide soft keyboard
                hideKeyboard();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        mOngoingLss = v.findViewById(R.id.ongoing_lss_shift);
        // Clicks go to the presenter, which opens the LSS activity; whether this view is visible
        // is set later through showOngoingLss.
        mOngoingLss.setOnClickListener(o -> mPresenter.onOngoingLssClick());

        mOngoingView = v.findViewById(R.id.layout_ongoing);

        mOngoingAlarms = (TextView) v.findViewById(R.id.alarms);
        mOngoingPresence = (TextView) v.findViewById(R.id.presences);
        // The presence counter is hidden here and never shown again by this fragment; only the
        // alarm count is filled in.
        mOngoingPresence.setVisibility(View.GONE);

        // Only show ongoing alarms
        mOngoingView.setOnClickListener(o -> mPresenter.onOngoingAlarmClick());
        // Users with the Planning module open on page 1, otherwise the pager stays on page 0, the
        // person list.
        if (mPerm.checkPermission(Module.Planning)){
            mViewPager.setCurrentItem(TAB_TIMELINE);
        }
        mSlidingTabLayout = (SlidingTabLayout) v.findViewById(R.id.sliding_tab);
        mSlidingTabLayout.setSelectedIndicatorColors(
                ContextCompat.getColor(getActivity(), R.color.action_bar_blue));
        mSlidingTabLayout.setFittingChildren(true);
        mSlidingTabLayout.setViewPager(mViewPager);
    }

    private void setAnalyticsScreen(int position) {
        // For page 0 getItem builds a new PersonListFragment just to read its screen name, while
        // page 1 returns a stored fragment; the cast throws if a page fragment does not extend
        // BaseFragment.
        BaseFragment fragment = (BaseFragment) mSectionsPagerAdapter.getItem(position);
        mAnalytics.setScreen(fragment.viewName());
    }

    @Override
    public void showOngoingAlarms(List<Alarm> alarms) {
        mOngoingView.setVisibility(View.VISIBLE);
        // The presenter only calls this with a non-empty list. Example: three alarms give the
        // count 3 with the plural word, one alarm gives 1 with the singular word.
        mOngoingAlarms.setText(getString(R.string.ongoing_with_count,
                alarms.size(),
                alarms.size() == 1 ? getString(R.string.alarm)
                        : getString(R.string.alarms)));
    }

    @Override
    public void onResume() {
        super.onResume();
        // onPageSelected fires only when the page changes, so the page already visible on return
        // is reported here; then the presenter reloads the ongoing alarms and LSS shift.
        setAnalyticsScreen(mViewPager.getCurrentItem());
        mPresenter.updateOngoing();
    }

    @Override
    public void hideOngoingAlarms() {
        mOngoingView.setVisibility(View.GONE);
    }

    @Override
    public void showOngoingSelection(List<Alarm> ongoingAlarms) {
        // The list is whatever the presenter last loaded in updateOngoing; tapping a row hands
        // that alarm to the presenter, which opens it, and closes the dialog.
        AlarmOngoingAdapter adapter = new AlarmOngoingAdapter(getActivity(), ongoingAlarms);

        String title = getString(R.string.ongoing) + " " + getString(R.string.alarms);
        TESDialog dialog = new TESDialog(getActivity());
        dialog.setTitle(title).showCancelButton().setList(adapter,
                (parent, view, position, id) -> {
                    Alarm alarm = adapter.getItem(position);
                    mPresenter.onOngoingAlarmItemClick(alarm);
                    dialog.dismiss();
                }).show();
    }

    @Override
    public void showOngoingLss(boolean show) {
        mOngoingLss.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Returns either timeline or lock history fragment depending on roles
     */
    public Fragment getFragmentToShow() {
        // Lock history is the default, and the timeline is returned only when
        // shouldShowTimelineFragment holds; getPageTitle compares this result to mTimelineFragment
        // by identity.
        Fragment fragmentToShow = mLockHistoryFragment;
        if (shouldShowTimelineFragment()) {
            fragmentToShow = mTimelineFragment;
        }
        return fragmentToShow;
    }

    /**
     * Checks if a user should see the timeline or lock history
     * @return {@code true} if the timeline should be displayed
     */
    private boolean shouldShowTimelineFragment() {
        // Both groups must match: at least one module (Planning or ActionReg) and at least one
        // role (Performer or RegisterRfid). Example: Planning with only RegisterRfid gives the
        // timeline, while ActionReg with neither role gives lock history.
        return (mPerm.checkPermission(Module.Planning) || mPerm.checkPermission(Module.ActionReg))
                && (mPerm.checkPermission(Role.Performer) || mPerm.checkPermission(Role.RegisterRfid));

    }

    /**
     * A {@link FragmentPagerAdapter} that returns a fragment
     * corresponding to one of the sections/tabs/pages.
     */
    public class SectionsPagerAdapter extends FragmentPagerAdapter {

        public SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // Fixed at two pages, matching TAB_PERSON_LIST and TAB_TIMELINE.
            return 2;
        }

        @Override
        public Fragment getItem(int position) {

            // Positions other than the two tabs return null, and getCount keeps the pager from
            // asking for them.
            Fragment fragmentToShow = null;
            switch (position) {
                case TAB_PERSON_LIST:
                    fragmentToShow = new PersonListFragment();
                    break;
                case TAB_TIMELINE:
                    fragmentToShow = getFragmentToShow();
                    break;
            }
            return fragmentToShow;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            String title = "";
            switch (position) {
                case 0:
                    title = getString(R.string.tab_person);
                    break;
                case 1:
                    // Uses the same permission-based choice as getItem, so the tab label matches
                    // the page content.
                    if (getFragmentToShow() == mTimelineFragment) {
                        title = getString(R.string.tab_timeline);
                    } else {
                        title = getString(R.string.lock_history);
                    }
                    break;
            }
            return title;
        }
    }

    @Override
    protected boolean shouldTrackAsScreen() {
        // Analytics screens are set per page through setAnalyticsScreen, while this container
        // returns false here.
        return false;
    }
}
