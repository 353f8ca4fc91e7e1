/*
 * Presents the colleagues list. subscribe streams colleague records for the session's personnel id
 * from the data manager onto the Android main thread, and each emission becomes adapter items
 * pushed to the attached view. onUpdateColleagues asks the REST downloader to refresh those
 * records and reports the outcome through callbacks posted to the main-thread handler. Call, chat
 * and click actions go straight to the navigator. The LoadAllColleagues flag decides both whether
 * the view separates colleagues and whether items are grouped with the session's department guid.
 * The Chatting flag adds an unseen count to the view and triggers a chat history fetch after a
 * successful download.
 */
package se.dravavia.tesapp.fragments.colleauges;

import android.os.Handler;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.subscribers.DisposableSubscriber;
import io.realm.RealmResults;

import java.util.ArrayList;

import javax.inject.Inject;

import se.dravavia.tesapp.data.DataManager;
import se.dravavia.tesapp.data.models.ColleagueInfo;
import se.dravavia.tesapp.domain.CheckFeature;
import se.dravavia.tesapp.domain.Dm80Feature;
import se.dravavia.tesapp.managers.login.Session;
import se.dravavia.tesapp.managers.navigator.Navigator;
import se.dravavia.tesapp.mvp.presenters.ColleaguesListPresenter;
import se.dravavia.tesapp.mvp.views.ColleaguesListView;
import se.dravavia.tesapp.network.RestDataDownloader;
import se.dravavia.tesapp.network.callbacks.ColleaguesInfoCallback;
import se.dravavia.tesapp.utils.MainThread;

import timber.log.Timber;

public class ColleaguesListPresenterImpl implements ColleaguesListPresenter {

    /**
     * Subscription to the colleague query, created in subscribe and disposed in unsubscribe.
     */
    private DisposableSubscriber mColleagueInfoSubscription;
    /**
     * Disposable for the latest REST refresh; each onUpdateColleagues call replaces it, so
     * unsubscribe disposes only the most recent one.
     */
    private Disposable mUpdateColleagueSub;

    private ColleaguesListView mView;
    private RestDataDownloader mRestDataDownloader;
    private CheckFeature mCheckFeature;
    private Session mSession;
    private Navigator mNavigator;
    private final DataManager mDataManager;
    /**
     * The injected MainThread is kept as a Handler; the download callbacks post their view work
     * through it.
     */
    private final Handler mMainThread;

    @Inject
    public ColleaguesListPresenterImpl(RestDataDownloader restDataDownloader, Session session,
                                       Navigator navigator, DataManager dataManager, MainThread mainThread,
                                       CheckFeature checkFeature) {
        mRestDataDownloader = restDataDownloader;
        mSession = session;
        mNavigator = navigator;
        mDataManager = dataManager;
        mMainThread = mainThread;
        mCheckFeature = checkFeature;
    }

    @Override
    public void onUpdateColleagues() {
        // Every call starts a new download and overwrites the stored disposable.
        mUpdateColleagueSub = mRestDataDownloader.getAdminColleaguesInfo(new ColleaguesCallback());
    }

    @Override
    public void onCallColleague(String phoneNumber) {
        mNavigator.startCallActivity(phoneNumber);
    }

    @Override
    public void startChatWith(String personnelCode) {
        mNavigator.navigateToChatList(personnelCode);
    }

    @Override
    public void onColleagueClicked(String colleagueId) {
      mNavigator.navigateToColleagueSchedule(colleagueId);
    }

    @Override
    public void takeView(ColleaguesListView view) {
        mView = view;
        // The view learns the LoadAllColleagues setting once, on attach, which matches the
        // grouping chosen in each onNext.
        mView.separateColleagues(mCheckFeature.hasFeature(Dm80Feature.LoadAllColleagues));
    }

    @Override
    public void detachView() {
        mView = null;
    }

    @Override
    public void unsubscribe() {
        // Disposes both the query subscription and the last refresh, which subscribe and
        // onUpdateColleagues assign.
        mColleagueInfoSubscription.dispose();
        mUpdateColleagueSub.dispose();
    }

    @Override
    public void subscribe() {
        // Emissions are observed on the main thread, so onNext calls the view directly, unlike the
        // REST callbacks, which post through the handler.
        mColleagueInfoSubscription = mDataManager.getColleaguesInfo(mSession.getPersonnelId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ColleagueSubscriber());
    }

    /**
     * Receives each result of the colleague query; completion and errors are only logged.
     */
    private class ColleagueSubscriber extends DisposableSubscriber<RealmResults<ColleagueInfo>> {

        @Override
        public void onComplete() {
            Timber.d("Message list subscriber completed");
        }

        @Override
        public void onError(Throwable t) {
            Timber.e(t);
        }

        @Override
        public void onNext(RealmResults<ColleagueInfo> colleagueInfos) {
            // The department guid is read on every emission, so the current session value is used.
            String departmentGuid = mSession.getDepartmentGuid();
            ArrayList<ColleagueListAdapterItem> colleagueListAdapter;

            // With LoadAllColleagues the aggregator also receives the department guid; without it,
            // only the records are passed.
            if (mCheckFeature.hasFeature(Dm80Feature.LoadAllColleagues)) {
                colleagueListAdapter = ColleagueListAdapterAggregator.Companion
                        .getColleagueListAdapter(colleagueInfos, departmentGuid);
            } else {
                colleagueListAdapter = ColleagueListAdapterAggregator.Companion
                        .getColleagueListAdapter(colleagueInfos);
            }

            // With Chatting, the view also receives the unseen count, read from the data manager
            // at the moment of this emission.
            if (mCheckFeature.hasFeature(Dm80Feature.Chatting)) {
                mView.showColleaguesInfo(colleagueListAdapter, mDataManager.getUnSeenCount());
            } else {
                mView.showColleaguesInfo(colleagueListAdapter);
            }
        }
    }

    /**
     * Outcomes of the REST refresh. Each one posts its work to the handler and checks mView inside
     * the runnable, because the view may be detached before the runnable runs.
     */
    private class ColleaguesCallback implements ColleaguesInfoCallback {

        @Override
        public void onColleaguesInfoDownloaded() {
            mMainThread.post( () -> {
                if (mView != null) {
                    mView.hideRefresh();
                    mView.showRefreshSuccess();
                }
                // The chat history fetch depends only on the feature flag, so it still runs when
                // no view is attached.
                if (mCheckFeature.hasFeature(Dm80Feature.Chatting)) {
                    mRestDataDownloader.getChatsHistory(mSession.getPersonnelId(), null, 0, true);
                }
            });
        }

        @Override
        public void onColleaguesInfoFailed() {
            mMainThread.post( () -> {
                if (mView != null) {
                    mView.hideRefresh();
                    mView.showRefreshFailed();
                }
            });
        }

        @Override
        public void onColleaguesInfoEmpty() {
            // An empty download is shown to the user the same way as a successful one.
            mMainThread.post( () -> {
                if (mView != null) {
                    mView.hideRefresh();
                    mView.showRefreshSuccess();
                }
            });
        }
    }

}
