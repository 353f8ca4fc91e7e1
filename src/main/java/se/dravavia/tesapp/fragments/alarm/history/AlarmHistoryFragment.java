/*
 * Shows two alarm-history lists, each with its own AlarmHistoryAdapter and empty view. bindView
 * sets up both lists and their adapters. The presenter later pushes data through showHistory,
 * which replaces the contents of both. Only the first list reacts to taps, opening an
 * AlarmHistoryDialog for the tapped alarm.
 */
package se.dravavia.tesapp.fragments.alarm.history;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import java.util.List;

import se.dravavia.tesapp.R;
import se.dravavia.tesapp.activities.base.BaseActivity;
import se.dravavia.tesapp.data.models.Alarm;
import se.dravavia.tesapp.di.fragment.FragmentComponent;
import se.dravavia.tesapp.fragments.base.SessionFragment;
import se.dravavia.tesapp.mvp.presenters.AlarmHistoryPresenter;
import se.dravavia.tesapp.mvp.views.AlarmHistoryView;

public class AlarmHistoryFragment extends SessionFragment<AlarmHistoryPresenter, AlarmHistoryView> implements AlarmHistoryView {

    private ListView mListView;
    private ListView mListViewBusy;
    private AlarmHistoryAdapter mAdapter;
    private AlarmHistoryAdapter mBusyAlarmAdapter;

    public AlarmHistoryFragment() {}

    @Override
    protected void inject(FragmentComponent component) {
        component.inject(this);
    }

    @Override
    protected int layoutToInflate() {
        return R.layout.fragment_alarm_history;
    }

    @Override
    protected void bindView(View view, Bundle savedInstanceState) {
        mListView = (ListView) view.findViewById(R.id.list);
        // Each list has its own empty view, so either one can show its placeholder while the other
        // has rows.
        mListView.setEmptyView(view.findViewById(R.id.emptyview));

        mListViewBusy = (ListView) view.findViewById(R.id.busy_list);
        mListViewBusy.setEmptyView(view.findViewById(R.id.empty));

        mAdapter = new AlarmHistoryAdapter(getActivity());
        mListView.setAdapter(mAdapter);
        // The click position is passed straight to getItem, which matches as long as the list has
        // no header rows. showAlarmHistoryDialog casts the activity to BaseActivity, so the host
        // activity must be one.
        mListView.setOnItemClickListener((adapterView, view1, i, l) -> showAlarmHistoryDialog(getActivity(), mAdapter.getItem(i)));
        // The busy list gets no click listener, so its rows do not open the dialog.
        mBusyAlarmAdapter = new AlarmHistoryAdapter(getActivity());
        mListViewBusy.setAdapter(mBusyAlarmAdapter);
    }

    private void showAlarmHistoryDialog(final Activity activity, Alarm item) {
        AlarmHistoryDialog dialog = new AlarmHistoryDialog((BaseActivity) activity, item);
        dialog.show();
    }

    @Override
    public void showHistory(List<Alarm> alarms, List<Alarm> busyAlarms) {
        // Clearing before adding makes each call a full replacement, so repeated calls never
        // duplicate rows.
        mAdapter.clear();
        mAdapter.addAll(alarms);
        mBusyAlarmAdapter.clear();
        mBusyAlarmAdapter.addAll(busyAlarms);
    }

    @Override
    public String viewName() {
        return "Alarm History";
    }
}
