/*
 * Screen for clocking a work shift in and out, with Start and Stop buttons, two labels for the
 * running shift and a list of past shifts. bindView looks up the views, attaches a
 * WorkShiftAdapter to the list and forwards button clicks to the injected presenter. The presenter
 * then drives the screen through the WorkShiftView callbacks below, toggling the buttons, showing
 * or hiding the elapsed time and replacing the history list.
 */
package se.dravavia.tesapp.fragments.workshift;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Date;
import java.util.List;

import se.dravavia.tesapp.R;
import se.dravavia.tesapp.data.models.WorkShift;
import se.dravavia.tesapp.di.fragment.FragmentComponent;
import se.dravavia.tesapp.fragments.base.SessionFragment;
import se.dravavia.tesapp.mvp.presenters.WorkShiftPresenter;
import se.dravavia.tesapp.mvp.views.WorkShiftView;
import se.dravavia.tesapp.utils.CalendarUtil;

public class WorkShiftFragment extends SessionFragment<WorkShiftPresenter, WorkShiftView> implements WorkShiftView {

    private TextView mTimeElapsedText;
    private TextView mStart;
    private TextView mStop;

    private TextView mTimeStartedText;

    private WorkShiftAdapter mWorkShiftAdapter;

    @Override
    protected void inject(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    @Override
    protected int layoutToInflate() {
        return R.layout.fragment_workshift;
    }

    @Override
    protected void bindView(View view, Bundle savedInstanceState) {

        mStart = (TextView)view.findViewById(R.id.start);
        mStop = (TextView)view.findViewById(R.id.stop);

        mTimeStartedText = (TextView)view.findViewById(R.id.start_time_text);
        mTimeElapsedText = (TextView)view.findViewById(R.id.ongoing_time_text);

        ListView listView = (ListView) view.findViewById(R.id.timestamping_list);
        // mWorkShiftAdapter has to be set here before any history arrives, because
        // showWorkShiftHistory uses it without a null check.
        mWorkShiftAdapter = new WorkShiftAdapter(getActivity().getApplicationContext());
        listView.setAdapter(mWorkShiftAdapter);


        // The lambdas read mPresenter only at click time, so they rely on injection having filled
        // it before the user can click.
        mStart.setOnClickListener(v -> mPresenter.onStartClick());
        mStop.setOnClickListener(v -> mPresenter.onStopClick());
    }

    @Override
    public void showOngoingTime(Date started, int hours, int minutes) {

        mTimeStartedText.setVisibility(View.VISIBLE);
        mTimeElapsedText.setVisibility(View.VISIBLE);
        // The start is formatted as a time into R.string.started, while hours and minutes arrive
        // already computed by the presenter and fill R.string.h_min.
        mTimeStartedText.setText(getString(R.string.started, CalendarUtil.getFormattedTime(started)));
        mTimeElapsedText.setText(getString(R.string.h_min, hours, minutes));

    }

    @Override
    public void hideOngoingTime() {
        // INVISIBLE rather than GONE keeps the labels' space reserved in the layout.
        mTimeStartedText.setVisibility(View.INVISIBLE);
        mTimeElapsedText.setVisibility(View.INVISIBLE);
    }

    @Override
    public void disableStart() {
        // Clickability and the top drawable change together, and both buttons share the same
        // disabled timer icon.
        mStart.setClickable(false);
        mStart.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_timer_disabled, 0, 0);
    }

    @Override
    public void enableStart() {
        mStart.setClickable(true);
        mStart.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.selector_start_timer, 0, 0);
    }

    @Override
    public void disableStop() {
        mStop.setClickable(false);
        mStop.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_timer_disabled, 0, 0);
    }

    @Override
    public void enableStop() {
        mStop.setClickable(true);
        mStop.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.selector_stop_timer, 0, 0);
    }

    @Override
    public void showWorkShiftHistory(List<WorkShift> workShiftList) {
        // Clearing before adding makes each new list replace the shown history instead of piling
        // onto it.
        mWorkShiftAdapter.clear();
        mWorkShiftAdapter.addAll(workShiftList);
    }


    @Override
    public String viewName() {
        return "Work Shift";
    }

}
