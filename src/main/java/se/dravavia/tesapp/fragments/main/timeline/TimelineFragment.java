/*
 * Builds the timeline screen and implements every view callback the timeline presenter drives.
 * bindView wires the list adapter, the two pull-to-refresh layouts and the approve/cancel buttons
 * to the presenter. The presenter then pushes entries, loading and refresh state, titles and the
 * approve mode back through the TimelineView methods. showTimelineEntries switches between the
 * list and an empty-state container. The approve mode decides which floating buttons are shown and
 * when the sign dialog opens. Subclasses can turn on auto-scrolling by overriding
 * shouldAutoScroll, and setTimeline must be called before the view is bound for it to hide the
 * title bar.
 */
package se.dravavia.tesapp.fragments.main.timeline;

import android.os.Bundle;
import android.support.annotation.StringRes;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.List;

import se.dravavia.tesapp.R;
import se.dravavia.tesapp.fragments.base.SessionFragment;
import se.dravavia.tesapp.fragments.lss.activity.SignDialog;
import se.dravavia.tesapp.mvp.presenters.TimelinePresenter;
import se.dravavia.tesapp.mvp.views.TimelineView;
import se.dravavia.tesapp.views.TitleBar;
import se.dravavia.tesapp.views.models.TimelineEntry;

/**
 * The base class for other Timeline fragments, it also implements the TimelineView interface.
 * This class contains almost all of the UI logic to display the different timeline entries.
 *
 */
public abstract class TimelineFragment<T extends TimelinePresenter<V>, V extends TimelineView> extends SessionFragment<T, V> implements
        TimelineView {

    /**
     * Argument key read by initPresenter; when true, the presenter starts in approval-ongoing
     * mode.
     */
    public static final String ARG_APPROVE_MODE = "approve_mode";

    private SwipeRefreshLayout mEmptySwipe;

    private TextView mEmptyView;
    private ProgressBar mLoading;
    private FloatingActionButton mApproveButton;
    private FloatingActionButton mCancelApproveButton;
    private TimelineAdapter mAdapter;
    private RecyclerView mRecyclerView;
    private TitleBar mBlackToolbar;
    private SwipeRefreshLayout mSwipeContainer;
    private SignDialog mSignDialog;
    /**
     * Read only in bindView, so setTimeline has an effect only if it is called before the view is
     * bound.
     */
    private boolean mTimeline;
    /**
     * Last list shown, kept so doAutoScroll can ask the presenter for a position again later; null
     * until the first showTimelineEntries call.
     */
    private List<TimelineEntry> mTimelineEntries;

    @Override
    protected int layoutToInflate() {
        return R.layout.fragment_timeline;
    }

    @Override
    protected void bindView(View rootView, Bundle savedInstanceState) {
        mRecyclerView = rootView.findViewById(R.id.list);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        mEmptySwipe = rootView.findViewById(R.id.empty_swipe);
        // Both swipe layouts trigger the same presenter refresh, because only one of them is
        // visible at a time: the list or the empty state.
        mEmptySwipe.setOnRefreshListener(mPresenter::onRefreshRequested);
        mLoading = rootView.findViewById(R.id.loading);


        mAdapter = new TimelineAdapter(getActivity());
        mRecyclerView.setAdapter(mAdapter);
        // The adapter holds this fragment, and the public getApproveMode, isSelectedId and
        // onCheckBoxClicked methods below forward to the presenter.
        mAdapter.setFragment(this);
        mAdapter.setOnEntryClickListener((e) -> mPresenter.onTimelineEntryClick(e));

        mEmptyView = rootView.findViewById(R.id.empty);

        mSwipeContainer = rootView.findViewById(R.id.swipe_container);
        // Pull-to-refresh stays disabled until the presenter calls enableRefresh, which the shown
        // presenter does after the first load finishes.
        mSwipeContainer.setEnabled(false);
        mEmptySwipe.setEnabled(false);
        mSwipeContainer.setOnRefreshListener(mPresenter::onRefreshRequested);
        mBlackToolbar = rootView.findViewById(R.id.titlebar);

        if (mTimeline) {
            hideBlackToolbar();
        }

            mApproveButton = rootView.findViewById(R.id.approveButton);
        mApproveButton.setOnClickListener((e) -> mPresenter.approve());
        // The tag records whether the button is shown; it starts false, and setVisibilityOfFab
        // keeps it in step with the visibility.
        mApproveButton.setTag(R.id.show_timeline_fab, false);

        mCancelApproveButton = rootView.findViewById(R.id.cancelApproveButton);
        mCancelApproveButton.setOnClickListener((e) -> mPresenter.cancel());
        mCancelApproveButton.setTag(R.id.show_timeline_fab, false);

    }

    private void hideBlackToolbar() {
        mBlackToolbar.setVisibility(View.GONE);
        // The list container sits below the title bar through its top margin, so hiding the bar
        // sets that margin to zero and showing it restores the bar height.
        ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) mSwipeContainer.getLayoutParams();
        p.topMargin = 0;
    }

    private void showBlackToolbar() {
        mBlackToolbar.setVisibility(View.VISIBLE);
        ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) mSwipeContainer.getLayoutParams();
        p.topMargin = (int) getResources().getDimension(R.dimen.bar_height);
    }

    @Override
    public void dismissSignDialog() {
        // The null check makes repeat calls, or calls made before any dialog was shown, do
        // nothing; clearing the field lets a later SIGNING_ONGOING open a fresh dialog.
        if (mSignDialog != null) {
            mSignDialog.dismiss();
            mSignDialog = null;
        }
    }

    @Override
    public void showTitle(@StringRes int title) {
        mBlackToolbar.setTitle(title);
        showBlackToolbar();
    }

    @Override
    public void showTitle(String title) {
        mBlackToolbar.setTitle(title);
        showBlackToolbar();
    }

    @Override
    public void showPasswordError() {
        error(R.string.inactivity_invalid_password);
    }

    @Override
    public void showTextEmptyError() {
        error(R.string.missing_password);
    }

    @Override
    public void setEmptyView(int emptyViewStr) {
        mEmptyView.setText(emptyViewStr);
    }

    @Override
    public void showTimelineEntries(List<TimelineEntry> timelineEntries) {

        // The whole adapter content is replaced and fully redrawn on each call, not merged with
        // the old entries.
        mAdapter.clear();
        mAdapter.addAll(timelineEntries);
        mAdapter.notifyDataSetChanged();

        // An empty list shows the empty-state container instead, which still offers
        // pull-to-refresh once refresh is enabled.
        if (timelineEntries.size() == 0) {
            showEmptyView();
        } else {
            showList();
            // Auto-scrolling happens only for non-empty lists, and only in subclasses whose
            // shouldAutoScroll returns true.
            if(shouldAutoScroll()) {
                mPresenter.findScrollPosition(timelineEntries);
            }
        }

        mTimelineEntries = timelineEntries;
    }

    private void showList() {
        mEmptySwipe.setVisibility(View.GONE);
        mSwipeContainer.setVisibility(View.VISIBLE);
    }

    private void showEmptyView() {
        mSwipeContainer.setVisibility(View.GONE);
        mEmptySwipe.setVisibility(View.VISIBLE);
    }

    @Override
    public void showCannotOpenEntry() {
        info(R.string.cant_open_this);
    }


    @Override
    public void hideRefresh() {
        mEmptySwipe.setRefreshing(false);
        mSwipeContainer.setRefreshing(false);
    }

    @Override
    public void showRefreshFailed() {
        error(R.string.schedule_refresh_failed);
    }

    @Override
    public void showRefreshSuccess() {
        success(R.string.schedule_refresh_success);
    }

    @Override
    public void enableRefresh() {
        mEmptySwipe.setEnabled(true);
        mSwipeContainer.setEnabled(true);
    }

    @Override
    public void showLoading() {
        mLoading.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        mLoading.setVisibility(View.GONE);
    }

    private void setVisibilityOfFab(FloatingActionButton fab, int visibility) {
        fab.setVisibility(visibility);
        fab.setTag(R.id.show_timeline_fab, visibility == View.VISIBLE);
    }

    @Override
    public void setApproveUI(ApproveHandler.ApproveMode approveMode) {

        // APPROVE_POSSIBLE shows only the approve button with the calendar icon. The two ongoing
        // modes show both buttons, with the approve button switched to a check icon. Any other
        // mode hides both buttons.
        switch (approveMode) {
            case APPROVE_POSSIBLE:
                setVisibilityOfFab(mCancelApproveButton, View.GONE);
                mApproveButton.setImageResource(R.drawable.ic_calendar_check_white_24dp);
                setVisibilityOfFab(mApproveButton, View.VISIBLE);
                break;
            case APPROVAL_ONGOING:
                setVisibilityOfFab(mCancelApproveButton, View.VISIBLE);
                mApproveButton.setImageResource(R.drawable.ic_check_white_24dp);
                setVisibilityOfFab(mApproveButton, View.VISIBLE);
                break;
            case SIGNING_ONGOING:
                // Every time this mode is applied, a new sign dialog is opened, and the entered
                // password is passed to the presenter's sign method.
                showSignVisitsDialog(mPresenter::sign);
                setVisibilityOfFab(mCancelApproveButton, View.VISIBLE);
                mApproveButton.setImageResource(R.drawable.ic_check_white_24dp);
                setVisibilityOfFab(mApproveButton, View.VISIBLE);
                break;
            default:
                setVisibilityOfFab(mCancelApproveButton, View.GONE);
                mApproveButton.setImageResource(R.drawable.ic_calendar_check_white_24dp);
                setVisibilityOfFab(mApproveButton, View.GONE);
                break;
        }

        // All rows are rebound so they redraw for the new approve mode.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public String viewName() {
        return "Timeline";
    }

    @Override
    public void onPause() {
        super.onPause();

    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected boolean shouldTrackAsScreen() {
        return false;
    }

    public void setTimeline(boolean timeline) {
        mTimeline = timeline;
    }

    @Override
    protected void initPresenter() {

        Bundle arguments = getArguments();

        // Without arguments the fragment starts outside approval mode. With the shown presenter,
        // passing false leaves the mode unchanged.
        if(arguments != null) {
            mPresenter.setApprovalOngoing(arguments.getBoolean(ARG_APPROVE_MODE, false));
        } else {
            mPresenter.setApprovalOngoing(false);
        }
    }

    private void showSignVisitsDialog(SignDialog.SignListener listener) {
        mSignDialog = new SignDialog(getActivity(), listener, R.string.sign_visits);
        mSignDialog.show();
    }

    /**
     * Default is no auto-scroll; subclasses return true to scroll to the presenter's chosen entry
     * after each load.
     */
    public boolean shouldAutoScroll() {
        return false;
    }

    @Override
    public void showApprovingToast() {
        info(R.string.approving_visits);
    }

    @Override
    public void scrollTo(int position) {
        mRecyclerView.scrollToPosition(position);
    }

    public ApproveHandler.ApproveMode getApproveMode() {
        return mPresenter.getApproveMode();
    }

    public void onCheckBoxClicked (String id) {
        mPresenter.entrySelected(id);
    }

    public boolean isSelectedId(String id) {
        return mPresenter.isSelectedId(id);
    }

    public void doAutoScroll() {
        // Uses the stored list, so it does nothing useful before the first load, and it is skipped
        // when there is no presenter.
        if (shouldAutoScroll() && mPresenter != null)
            mPresenter.findScrollPosition(mTimelineEntries);
    }
}
