/*
 * Shows two tabs in a ViewPager with a sliding tab strip: the user's alarms and the alarm log. The
 * fragment is also the view for an AlarmLogInfoPresenter. The pager adapter is built once in
 * onCreate on the child fragment manager and handed to the pager when the view is bound. Selecting
 * the log tab asks the log fragment to fetch its data, which it reaches through the fragmentToShow
 * field that the adapter keeps current. Tab positions 0 and 1 drive page creation, titles and the
 * selection check alike.
 */
package se.dravavia.tesapp.fragments.alarm.history;

import android.app.Fragment;
import android.app.FragmentManager;
import android.os.Bundle;
import android.support.v13.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import se.dravavia.tesapp.R;
import se.dravavia.tesapp.di.fragment.FragmentComponent;
import se.dravavia.tesapp.fragments.alarm.log.AlarmLogFragment;
import se.dravavia.tesapp.fragments.base.SessionFragment;
import se.dravavia.tesapp.mvp.presenters.AlarmLogInfoPresenter;
import se.dravavia.tesapp.mvp.views.AlarmLogInfoView;
import se.dravavia.tesapp.views.widgets.SlidingTabLayout;

public class AlarmHistoryViewPagerFragment
     extends SessionFragment<AlarmLogInfoPresenter, AlarmLogInfoView>
     implements AlarmLogInfoView{

    /**
     * Page indices shared by getItem, getPageTitle and onPageSelected; they must stay below
     * getCount, which is 2.
     */
    private static final int TAB_ALARM_HISTORY = 0;
    private static final int TAB_ALARM_LOG = 1;

    private SectionsPagerAdapter mSectionsPagerAdapter;
    private ViewPager mViewPager;
    private SlidingTabLayout mSlidingTabLayout;
    /**
     * Holds whichever page getItem created last, or the alarm log page once the adapter has
     * instantiated it, not the page on screen.
     */
    Fragment fragmentToShow;

    public AlarmHistoryViewPagerFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The child fragment manager ties the page fragments to this fragment's lifecycle; the
        // adapter is created once per instance here and reused by bindView.
        mSectionsPagerAdapter = new SectionsPagerAdapter(getChildFragmentManager());
    }

    @Override
    protected void inject(FragmentComponent component) {
        component.inject(this);
    }

    @Override
    protected int layoutToInflate() {
        return R.layout.fragment_alarm_view_pager;
    }

    @Override
    protected void bindView(View view, Bundle savedInstanceState) {
        mViewPager = (ViewPager) view.findViewById(R.id.view_pager);
        mViewPager.setAdapter(mSectionsPagerAdapter);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                hideKeyboard();
                // The log is fetched only when fragmentToShow is an AlarmLogFragment. The adapter
                // records the log page whenever it is instantiated, so this holds once it exists.
                if (position == TAB_ALARM_LOG && fragmentToShow != null &&
                        fragmentToShow instanceof AlarmLogFragment){
                    ((AlarmLogFragment)fragmentToShow).fetchAlarmLog();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Opens on the alarm history page.
        mViewPager.setCurrentItem(TAB_ALARM_HISTORY);

        mSlidingTabLayout = (SlidingTabLayout) view.findViewById(R.id.sliding_tab);
        mSlidingTabLayout.setSelectedIndicatorColors(ContextCompat.getColor(getActivity(),
                R.color.action_bar_blue));
        mSlidingTabLayout.setFittingChildren(true);
        // Bound after the pager already has its adapter and starting page.
        mSlidingTabLayout.setViewPager(mViewPager);
    }

    @Override
    public String viewName() {
        return "AlarmLogInfoFragment";
    }


    /**
     * FragmentPagerAdapter calls getItem only for a page not yet held by the child fragment
     * manager; otherwise instantiateItem returns the existing fragment, which is why that method
     * also updates fragmentToShow.
     */
    public class SectionsPagerAdapter extends FragmentPagerAdapter {

        public SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public Fragment getItem(int position) {
            // Reset first, so a position outside the two tabs yields null rather than the
            // previously created page.
            fragmentToShow = null;

            switch (position){
                case TAB_ALARM_HISTORY:
                    fragmentToShow = new AlarmHistoryFragment();
                    break;
                case TAB_ALARM_LOG:
                    fragmentToShow = new AlarmLogFragment();
                    break;
            }
            return fragmentToShow;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The superclass either reuses a fragment already in the manager or calls getItem.
            // Recording the log fragment here keeps onPageSelected pointed at it even when getItem
            // was skipped.
            Object item = super.instantiateItem(container, position);
            if (item instanceof AlarmLogFragment) {
                fragmentToShow = (Fragment) item;
            }
            return item;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Positions other than the two tabs get an empty title.
            String title = "";
            switch (position){
                case TAB_ALARM_HISTORY:
                    title =  getString(R.string.my_alarm);
                    break;
                case TAB_ALARM_LOG:
                    title = getString(R.string.alarm_log);
                    break;
            }
            return title;
        }
    }

}
