/*
 * Colleague list screen that builds the adapter from feature checks and shows whatever the
 * presenter sends through the ColleaguesListView methods. The first load starts in initPresenter
 * with a progress dialog; later loads come from pulling either of two SwipeRefreshLayouts, one
 * over the list and one over the empty message. Both call the presenter's onUpdateColleagues.
 * While resumed, the fragment registers with NotificationManager so that an incoming notification
 * makes the presenter subscribe again on the UI thread, and onPause undoes this. Taps on row icons
 * are forwarded to the presenter.
 */
package se.dravavia.tesapp.fragments.colleauges;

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
import se.dravavia.tesapp.data.models.ChatMessageUnseen;
import se.dravavia.tesapp.data.models.ColleagueInfo;
import se.dravavia.tesapp.di.fragment.FragmentComponent;
import se.dravavia.tesapp.domain.CheckFeature;
import se.dravavia.tesapp.domain.Dm80Feature;
import se.dravavia.tesapp.fragments.base.SessionFragment;
import se.dravavia.tesapp.managers.NotificationManager;
import se.dravavia.tesapp.mvp.presenters.ColleaguesListPresenter;
import se.dravavia.tesapp.mvp.views.ColleaguesListView;

public class ColleaguesListFragment extends SessionFragment<ColleaguesListPresenter, ColleaguesListView>
        implements ColleaguesListView, ColleaguesListAdapter.OnItemClickListener {
    /**
     * Milliseconds: the progress dialog is dismissed after 20 seconds even if no result arrives.
     */
    private static final long PROGRESS_TIMEOUT = 20000;

    private SwipeRefreshLayout mSwipeContainer;
    private ColleaguesListAdapter mSelectAdapter;
    private ProgressDialog mProgressDialog;

    /*Displays a message when the list is empty*/
    private SwipeRefreshLayout mEmptySwipe;
    /**
     * Bound to the main looper so the delayed dismiss runs on the UI thread.
     */
    private Handler mUIHandler = new Handler(Looper.getMainLooper());

    @Inject
    public CheckFeature mFeature;
    @Inject
    NotificationManager mNotificationManager;

    @Override
    public void onResume() {
        super.onResume();
        mNotificationManager.setIsInColleagueListFragment(true);
        // The notification callback hops onto the UI thread before telling the presenter to
        // subscribe again.
        mNotificationManager.setShowNotificationCallBack(() -> getActivity().runOnUiThread(() -> mPresenter.subscribe()));
    }

    @Override
    public void onPause() {
        super.onPause();
        mNotificationManager.setIsInColleagueListFragment(false);
        // Clearing the callback stops a paused fragment from reacting to notifications.
        mNotificationManager.setShowNotificationCallBack(null);
    }

    @Override
    public void showColleaguesInfo(List<ColleagueListAdapterItem> colleagueInfos) {
        // Passing null unseen counts makes the adapter hide every chat badge.
        showColleaguesInfo(colleagueInfos, null);
    }

    @Override
    public void showColleaguesInfo(List<ColleagueListAdapterItem> colleagueListAdapterItems, List<ChatMessageUnseen> unSeenList) {
        mSelectAdapter.clear();
        mSelectAdapter.setList(colleagueListAdapterItems, unSeenList);
        // Runs after setList so the count reflects the new list; a null or empty list shows the
        // empty-state swipe layout.
        checkAdapterIsEmpty();
    }

    @Override
    public void hideRefresh() {
        // Both layouts are stopped because a refresh may have been started from either one.
        mEmptySwipe.setRefreshing(false);
        mSwipeContainer.setRefreshing(false);
        hideProgress();
    }

    @Override
    public void separateColleagues(boolean val) {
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
    protected void inject(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    @Override
    protected int layoutToInflate() {
        return R.layout.fragment_colleagues;
    }

    @Override
    protected void bindView(View view, Bundle savedInstanceState) {

        mEmptySwipe = (SwipeRefreshLayout) view.findViewById(R.id.empty_swipe);
        mEmptySwipe.setOnRefreshListener(mPresenter::onUpdateColleagues);
        // The dialog can't be dismissed by touching outside it, but cancelling it, for example
        // with back, leaves the screen through onCancelProgress.
        mProgressDialog = new ProgressDialog(getActivity());
        mProgressDialog.setCanceledOnTouchOutside(false);
        mProgressDialog.setOnCancelListener(this::onCancelProgress);
        mProgressDialog.setMessage(getString(R.string.updating_colleague_status));
        RecyclerView listView = (RecyclerView) view.findViewById(R.id.list_colleagues);
        listView.setLayoutManager(new LinearLayoutManager(getActivity()));

        mSelectAdapter = new ColleaguesListAdapter(
                getActivity(),
                mFeature.hasFeature(Dm80Feature.Chatting),
                true,
                mFeature.hasFeature(Dm80Feature.ColleaguesSchedule));

        listView.setAdapter(mSelectAdapter);
        mSelectAdapter.setOnItemClickListener(this);
        mSwipeContainer = (SwipeRefreshLayout) view.findViewById(R.id.swipe_container);
        mSwipeContainer.setOnRefreshListener(mPresenter::onUpdateColleagues);
        mSwipeContainer.setClickable(false);
    }

    @Override
    protected void initPresenter() {
        // Depends on bindView having created mProgressDialog.
        showProgress();
        mPresenter.onUpdateColleagues();
    }

    private void checkAdapterIsEmpty() {
        if (mSelectAdapter.getItemCount() == 0) {
            mEmptySwipe.setVisibility(View.VISIBLE);
        } else {
            mEmptySwipe.setVisibility(View.GONE);
        }
    }

    private void showProgress() {
        mProgressDialog.show();
        // The timeout dismiss is queued on every call and is not removed when hideRefresh closes
        // the dialog first.
        mUIHandler.postDelayed(this::hideProgress, PROGRESS_TIMEOUT);
    }

    private void hideProgress() {
        // Dismissing is skipped once the activity is gone or destroyed.
        if (getActivity() != null && !getActivity().isDestroyed())
            mProgressDialog.dismiss();
    }

    private void onCancelProgress(DialogInterface dialogInterface) {
        if (getFragmentManager() != null)
            getFragmentManager().popBackStack();
    }

    @Override
    public String viewName() {
        return "Colleagues List";
    }

    @Override
    public void onPhoneCallClicked(String phoneNumber) {
        mPresenter.onCallColleague(phoneNumber);
    }

    @Override
    public void onColleagueScheduleClicked(String colleaguePersonnelCode) {
        mPresenter.onColleagueClicked(colleaguePersonnelCode);
    }

    @Override
    public void onChatClicked(ColleagueInfo colleague) {
        // The chat feature is checked again here, not only when the icon's visibility was set.
        if (mFeature.hasFeature(Dm80Feature.Chatting))
            mPresenter.startChatWith(colleague.getPersonnelCode());
    }
}
