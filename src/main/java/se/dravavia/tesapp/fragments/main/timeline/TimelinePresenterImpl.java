/*
 * Holds the timeline logic shared by the concrete presenters. takeView stores the view, shows
 * loading, marks the first load and calls the subclass's downloadViewData, while subscribe
 * installs the subclass's data subscriber. PersonalDataSubscriper ends each download. On the first
 * response it only enables refresh and sets the empty text; on later ones it reports success or
 * failure. Approve, cancel and sign go through the ApproveHandler, and each then pushes the new
 * mode back to the view. After detachView clears the view, download callbacks and scroll requests
 * are ignored.
 */
package se.dravavia.tesapp.fragments.main.timeline;

import android.text.TextUtils;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;

import java.util.Date;
import java.util.List;

import se.dravavia.android.network.incoming.responses.login.Module;
import se.dravavia.tesapp.R;
import se.dravavia.tesapp.activities.delegates.VisitNavigationDelegate;
import se.dravavia.tesapp.domain.CheckFeature;
import se.dravavia.tesapp.domain.CheckPermission;
import se.dravavia.tesapp.domain.TimeLineDataInteractor;
import se.dravavia.tesapp.managers.navigator.Navigator;
import se.dravavia.tesapp.mvp.presenters.TimelinePresenter;
import se.dravavia.tesapp.mvp.views.TimelineView;
import se.dravavia.tesapp.views.models.TimelineEntry;

import timber.log.Timber;

/**
 * Abstract base class for other timeline presenter. It implements most of the common behaviour
 * between them and some UI behaviour comes from the base view.
 *
 * See TimelineView
 */
public abstract class TimelinePresenterImpl<T extends TimelineView> implements TimelinePresenter<T> {

    protected TimelineEntriesFactory mTimelineFactory;
    private VisitNavigationDelegate mVisitNavigation;
    private Navigator mNavigator;
    protected TimelineView mView;
    protected Disposable mTimelineSubscriber;
    protected TimeLineDataInteractor mTimeLineDataInteractor;
    protected ApproveHandler mApproveHandler;
    private CheckPermission mPerm;
    private Disposable mPersonalDataFetch;
    /**
     * True from takeView until the first download response, which makes that response set up the
     * empty views instead of showing a toast.
     */
    private boolean mInitialLoad;
    protected CheckFeature mCheckFeature;

    public TimelinePresenterImpl(TimelineEntriesFactory timelineFactory, VisitNavigationDelegate visitNavigation, Navigator navigator,
                                 CheckPermission perm, TimeLineDataInteractor timeLineDataInteractor, ApproveHandler approveHandler,
                                 CheckFeature checkFeature) {
        mTimelineFactory = timelineFactory;
        mVisitNavigation = visitNavigation;
        mNavigator = navigator;
        mPerm = perm;
        mTimeLineDataInteractor = timeLineDataInteractor;
        mApproveHandler = approveHandler;
        mCheckFeature = checkFeature;
    }

    @Override
    public boolean onTimelineEntryClick(TimelineEntry entry) {
        boolean wasChecked = false;

        // Clickable visits open through the visit navigation, other clickable types open through
        // the activity navigator, and entries that cannot be clicked only show a message.
        if (entry.isClickable) {

            if (entry.type == TimelineEntry.Type.Visit) {
                mVisitNavigation.showVisit(entry.ID, false, null);

            } else {
                mNavigator.navigateToActivity(entry.ID);
            }
        } else {
            mView.showCannotOpenEntry();
        }

        // wasChecked is never changed, so every path returns false.
        return wasChecked;

    }

    @Override
    public void onRefreshRequested() {
        downloadViewData();
    }

    @Override
    public boolean entrySelected(String id) {
        return mApproveHandler.entrySelected(id);
    }

    @Override
    public void cancel() {
        mApproveHandler.cancel();
        // The handler changes mode first, then the view is told so its buttons match the new
        // state.
        mView.setApproveUI(mApproveHandler.getApproveMode());
    }

    @Override
    public void approve() {
        mApproveHandler.approve();
        mView.setApproveUI(mApproveHandler.getApproveMode());
    }

    @Override
    public void sign(final String password) {
        // An empty password never reaches the handler. On a correct password the dialog closes and
        // the approving toast is shown; otherwise the dialog stays open with an error.
        if (TextUtils.isEmpty(password))
            mView.showTextEmptyError();
        else if (mApproveHandler.sign(password)) {
            mView.setApproveUI(mApproveHandler.getApproveMode());
            mView.dismissSignDialog();
            mView.showApprovingToast();
        } else {
            mView.showPasswordError();
        }
    }

    @Override
    public boolean isSelectedId(String id) {
        return mApproveHandler.isSelectedId(id);
    }

    @Override
    public void setApprovalOngoing(boolean approvalOngoing) {

        // false leaves the handler's current mode untouched.
        if(approvalOngoing) {
            mApproveHandler.setApproveOngoing();
            mView.setApproveUI(mApproveHandler.getApproveMode());

        }
    }

    @Override
    public ApproveHandler.ApproveMode getApproveMode() {
        return mApproveHandler.getApproveMode();
    }

    @Override
    public void findScrollPosition(List<TimelineEntry> timelineEntries) {
        if(mView != null) {
            Date mostRelevantDate = null;

            int index = 0;

            for (int i = 0; i < timelineEntries.size(); i++) {

                TimelineEntry timelineEntry = timelineEntries.get(i);

                // Candidates are planned entries, or started entries that are neither done nor
                // skipped. compareTo(...) < 1 means earlier or equal, so ties move to the later
                // index. Example: 10:00 planned, 09:00 planned, then 09:00 started, gives index 0,
                // then 1, then 2.
                if (timelineEntry.planned || (timelineEntry.isStarted && !timelineEntry.isDone && !timelineEntry.skipped)) {
                    if (mostRelevantDate == null || timelineEntry.sortingDate.compareTo(mostRelevantDate) < 1) {
                        mostRelevantDate = timelineEntry.sortingDate;
                        index = i;
                    }
                }
            }


            // For a non-empty list, index is at most size - 1, so the view scrolls one past the
            // chosen entry (index 2 scrolls to 3). If no entry qualifies, index stays 0 and it
            // scrolls to 1; for an empty list it scrolls to 0.
            if(index + 1 <= timelineEntries.size()) {
                mView.scrollTo(index + 1);
            } else {
                mView.scrollTo(index);
            }
        }
    }

    @Override
    public void takeView(TimelineView view) {
        mView = view;
        mView.showLoading();

        mInitialLoad = true;
        downloadViewData();
    }

    @Override
    public void detachView() {
        mView = null;
    }

    @Override
    public void unsubscribe() {
        // Both disposables are set by the subscriber and subclass, so this expects subscribe and a
        // download to have run first.
        mView.hideRefresh();
        mPersonalDataFetch.dispose();
        mTimelineSubscriber.dispose();

        // A signing in progress falls back to approval-ongoing mode, so the sign dialog is not
        // left pending; this happens only when the handler reports its database usable.
        if (mApproveHandler.dataBaseUsable()) {
            if (mApproveHandler.getApproveMode() == ApproveHandler.ApproveMode.SIGNING_ONGOING)
                mApproveHandler.setApproveOngoing();
        }
    }

    /**
     * Downloads the latest data
     */
    protected abstract void downloadViewData();

    @Override
    public void subscribe() {
        setTimeLineSubscriber();
    }

    /**
     * Sets the subscriber that will handle the data
     */
    protected abstract void setTimeLineSubscriber();

    /**
     * Observer for a completable download; completion and failure both go through handleResponse,
     * which decides whether a toast is shown.
     */
    protected class PersonalDataSubscriper implements CompletableObserver {

        @Override
        public void onComplete() {
            if (handleResponse()){
                mView.showRefreshSuccess();
            }
        }

        @Override
        public void onSubscribe(Disposable d) {

            // Any earlier fetch still running is cancelled, so only the newest download is tracked
            // and later disposed.
            if (mPersonalDataFetch != null) {
                mPersonalDataFetch.dispose();
            }

            mPersonalDataFetch = d;
        }

        @Override
        public void onError(Throwable e) {
            Timber.w(e);

            if (handleResponse()){
                mView.showRefreshFailed();
            }
        }

        /**
         * Returns true only for responses after the first while a view is attached. The first
         * response instead enables refresh, sets the empty text and shows no toast.
         */
        private boolean handleResponse(){
            if (mView == null){
                return false;
            }

            mView.hideRefresh();
            mView.hideLoading();

            if (mInitialLoad) {
                setEmptyViews();
                mInitialLoad = false;
            }else{
                return true;
            }

            return false;
        }
    }

    /**
     * Sets the empty view text depending on permission modules
     */
    private void setEmptyViews() {
        mView.enableRefresh();

        // The Planning permission takes priority over ActionReg, and the generic empty text is
        // used when neither applies.
        if (mPerm.checkPermissionAny(Module.Planning)) {
            mView.setEmptyView(R.string.empty_timeline_planning);
        } else if (mPerm.checkPermission(Module.ActionReg)) {
            mView.setEmptyView(R.string.empty_timeline_actionreg);
        } else {
            mView.setEmptyView(R.string.empty_timeline);
        }
    }
}
