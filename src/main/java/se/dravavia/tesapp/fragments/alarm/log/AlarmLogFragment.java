/*
 * Fragment screen that lists the alarm log and lets the user pull to refresh it through the
 * presenter. bindView wires two swipe-refresh layouts, one around the list and one shown when the
 * list is empty. It then builds the adapter and starts a quiet refresh with no toast. The
 * presenter calls showAlarmLog with entries, and calls hideRefresh plus a success or failure
 * message when a download ends. An adapter observer switches the empty view's visibility after
 * every full data change.
 */
package se.dravavia.tesapp.fragments.alarm.log;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.List;

import javax.inject.Inject;

import se.dravavia.tesapp.R;
import se.dravavia.tesapp.data.models.AlarmLogEntry;
import se.dravavia.tesapp.di.fragment.FragmentComponent;
import se.dravavia.tesapp.domain.CheckFeature;
import se.dravavia.tesapp.fragments.base.SessionFragment;
import se.dravavia.tesapp.mvp.presenters.AlarmLogPresenter;
import se.dravavia.tesapp.mvp.views.AlarmLogView;

/**
 * Displays alarmLog.
 */
public class AlarmLogFragment extends SessionFragment<AlarmLogPresenter, AlarmLogView> implements AlarmLogView {
    /**
     * Time in milliseconds (20 seconds) after which the progress dialog is dismissed even if no
     * result has arrived.
     */
    private final static long PROGRESS_TIMEOUT = 20 * 1000;
    private AlarmLogAdapter mAdapter;
    private SwipeRefreshLayout mSwipeContainer;
    private SwipeRefreshLayout mEmptySwipe;
    /**
     * Bound to the main looper, so the delayed dismissal runs on the UI thread.
     */
    private Handler mUIHandler = new Handler(Looper.getMainLooper());
    private ProgressDialog mProgressDialog;

    @Inject
    public CheckFeature mFeature;

    @Override
    public void showAlarmLog(List<AlarmLogEntry> alarmLogEntries) {
        // clear and setList each notify a full change, and the observer re-checks emptiness after
        // each one.
        mAdapter.clear();
        mAdapter.setList(alarmLogEntries);
    }

    @Override
    public void hideRefresh() {
        // Either swipe layout may be the one the user pulled, so both spinners are stopped.
        mEmptySwipe.setRefreshing(false);
        mSwipeContainer.setRefreshing(false);

        hideProgress();
    }

    @Override
    public void showRefreshSuccess() {
        success(R.string.list_updated);
    }

    @Override
    public void showRefreshFailed() {
        error(R.string.list_update_error);
    }

    @Override
    protected void initPresenter() {
    }

    @Override
    public String viewName() {
        return "AlarmLogFragment";
    }

    @Override
    protected int layoutToInflate() {
        return R.layout.fragment_alarm_log;
    }

    @Override
    protected void inject(FragmentComponent component) {
        component.inject(this);
    }

    @Override
    protected void bindView(View view, Bundle savedInstanceState) {
        mEmptySwipe = view.findViewById(R.id.empty_swipe);
        // Passing true asks the presenter to show a success toast after a user-started refresh.
        // fetchAlarmLog passes false instead.
        mEmptySwipe.setOnRefreshListener(() -> mPresenter.onUpdateAlarmLog(true));

        mProgressDialog = new ProgressDialog(getActivity());
        mProgressDialog.setCanceledOnTouchOutside(false);
        // Cancelling the dialog, for example with back, leaves the screen by popping the fragment
        // back stack.
        mProgressDialog.setOnCancelListener(this::onCancelProgress);
        mProgressDialog.setMessage(getString(R.string.updating_alarm_log));

        RecyclerView listView = view.findViewById(R.id.list_alarmLog);
        listView.setLayoutManager(new LinearLayoutManager(getActivity()));
        listView.setAdapter(mAdapter = new AlarmLogAdapter(getActivity()));
        mSwipeContainer = view.findViewById(R.id.swipe_container);
        mSwipeContainer.setOnRefreshListener(() -> mPresenter.onUpdateAlarmLog(true));
        mSwipeContainer.setClickable(false);

        // Only onChanged is overridden, which is enough because the adapter signals every update
        // with notifyDataSetChanged.
        mAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                checkAdapterIsEmpty();
            }
        });

        fetchAlarmLog();
    }

    public void fetchAlarmLog() {
        mPresenter.onUpdateAlarmLog(false);
    }

    private void checkAdapterIsEmpty() {
        // An empty list shows the empty-state swipe layout, so pull-to-refresh still works when
        // there is nothing to scroll.
        if (mAdapter.getItemCount() == 0) {
            mEmptySwipe.setVisibility(View.VISIBLE);
        } else {
            mEmptySwipe.setVisibility(View.GONE);
        }
    }

    private void showProgress() {
        mProgressDialog.show();

        // Dismisses the dialog after PROGRESS_TIMEOUT. hideProgress does nothing if the dialog has
        // already closed.
        mUIHandler.postDelayed(() -> {
            hideProgress();
        }, PROGRESS_TIMEOUT);
    }

    private void hideProgress() {
        // Checked so that a call before bindView creates the dialog, or after it has closed, does
        // nothing.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    private void onCancelProgress(DialogInterface dialogInterface) {
        getFragmentManager().popBackStack();
    }

}
