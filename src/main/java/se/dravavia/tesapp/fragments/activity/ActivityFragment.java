/*
 * Screen for one personnel activity. It shows the activity's type, description, start and stop
 * times and a single main button, and forwards taps to the ActivityPresenter. The activity id
 * travels in the fragment arguments and is handed to the presenter once the view exists. The
 * presenter then calls back the ActivityView methods here to decide what is shown. The main button
 * starts an activity until showStopButton rebinds it to stop, so its action depends on which
 * callbacks have already run.
 */
package se.dravavia.tesapp.fragments.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.util.Date;

import se.dravavia.tesapp.R;
import se.dravavia.tesapp.di.fragment.FragmentComponent;
import se.dravavia.tesapp.fragments.base.SessionFragment;
import se.dravavia.tesapp.mvp.presenters.ActivityPresenter;
import se.dravavia.tesapp.mvp.views.ActivityView;
import se.dravavia.tesapp.utils.CalendarUtil;
import se.dravavia.tesapp.utils.Vibration;
import se.dravavia.tesapp.views.TitleBar;

public class ActivityFragment extends SessionFragment<ActivityPresenter, ActivityView> implements ActivityView {

    /**
     * Argument key written by newInstance and read back in onViewCreated.
     */
    private static final String ACT_ID = "ACT_ID";
    private TitleBar mTitleBar;
    private TextView mChooseActivity;
    private TextView mTimeStarted, mTimeStopped, mColonTextView, mDescription;
    private Button mMainButton;
    private View mDescriptionBox, mButtonBar;

    public static ActivityFragment newInstance(String activityId) {
        ActivityFragment frag = new ActivityFragment();
        Bundle args = new Bundle();
        args.putString(ACT_ID, activityId);
        frag.setArguments(args);
        return frag;
    }

    @Override
    protected int layoutToInflate() {
        return R.layout.fragment_personnel_activity;
    }

    @Override
    protected void bindView(View rootView, Bundle savedInstanceState) {
        mTitleBar = (TitleBar) rootView.findViewById(R.id.titlebar);
        mChooseActivity = (TextView) rootView.findViewById(R.id.select_activity);
        // The presenter decides whether a tap here opens the type picker.
        mChooseActivity.setOnClickListener(v -> mPresenter.onChooseActivityClick());
        mDescriptionBox = rootView.findViewById(R.id.description_box);
        mDescription = (TextView) rootView.findViewById(R.id.description);
        mTimeStarted = (TextView) rootView.findViewById(R.id.time_started);
        mTimeStopped = (TextView) rootView.findViewById(R.id.time_stopped);
        mColonTextView = (TextView) rootView.findViewById(R.id.time_colon);
        mButtonBar = rootView.findViewById(R.id.button_bar);
        mMainButton = (Button) rootView.findViewById(R.id.start_activity);
        // Initial action: start with the time of the tap. showStopButton replaces it with the stop
        // action.
        mMainButton.setOnClickListener(v -> mPresenter.startActivity(new Date()));
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Passes null when the fragment has no arguments.
        mPresenter.init(getArguments() == null ? null : getArguments().getString(ACT_ID));
    }

    @Override
    protected void inject(FragmentComponent component) {
        // Fills the injected fields through the fragment component, including mPresenter, which
        // the click handlers use.
        component.inject(this);
    }

    @Override
    public String viewName() {
        return "Personnel Activity";
    }

    @Override
    public void showOngoing() {
        mTitleBar.setOngoing(true);
    }

    @Override
    public void hideOngoing() {
        mTitleBar.setOngoing(false);
    }

    @Override
    public void hideStopButton() {
        // Hides the whole button bar. It is used for a stopped activity, where neither start nor
        // stop applies.
        mButtonBar.setVisibility(View.GONE);
        mMainButton.setVisibility(View.GONE);
    }

    @Override
    public void showStopButton() {
        mMainButton.setBackgroundResource(R.drawable.selector_stop_visit);
        // Replaces the start listener, so later taps stop the activity with the time of the tap.
        mMainButton.setOnClickListener(v -> mPresenter.stopActivity(new Date()));
    }

    @Override
    public void showActivityType(String name) {
        mChooseActivity.setText(name);
    }

    @Override
    public void showActivityStopped() {
        Vibration.vibrate(getActivity(), Vibration.ACTIVITY_STOP);
        success(R.string.time_stopped);
    }

    @Override
    public void showActivityStarted() {
        Vibration.vibrate(getActivity(), 100L);
        success(R.string.time_started);
    }

    @Override
    public void showNoActivityChoosen() {
        warning(R.string.must_choose_activity);
    }

    @Override
    public void showDescription(String description) {
        mDescriptionBox.setVisibility(View.VISIBLE);
        mDescription.setText(description);
    }

    @Override
    public void showTimeStopped(Date endDate) {
        String timeEnded = CalendarUtil.getFormatTime(endDate);
        mTimeStopped.setText(timeEnded);
        mTimeStopped.setVisibility(View.VISIBLE);
    }

    @Override
    public void showPlannedTime(Date start, Date end) {
        // Order matters: showTimeStarted hides the stop time, so calling it after showTimeStopped
        // would hide the planned end.
        showTimeStarted(start);
        showTimeStopped(end);
    }

    @Override
    public void leaveView() {
        // Pops the back stack rather than finishing the host activity.
        getFragmentManager().popBackStack();
    }

    @Override
    public void hideStartStopButton() {
        mMainButton.setVisibility(View.GONE);
        mButtonBar.setVisibility(View.GONE);
    }

    @Override
    public void showTimeStarted(Date startDate) {
        // Hides any earlier stop time, so an ongoing activity shows only its start.
        mTimeStopped.setVisibility(View.GONE);
        String timeStarted = CalendarUtil.getFormatTime(startDate);
        mTimeStarted.setText(timeStarted);
        mTimeStarted.setVisibility(View.VISIBLE);
        mColonTextView.setVisibility(View.VISIBLE);
    }
}
