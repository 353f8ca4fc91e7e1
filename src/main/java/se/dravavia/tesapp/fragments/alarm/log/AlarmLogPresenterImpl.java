/*
 * Connects the alarm log screen to stored data and to network refreshes. subscribe opens a
 * Realm-backed stream of the stored log and pushes each loaded result to the attached view, and
 * unsubscribe disposes that stream. onUpdateAlarmLog starts a download whose callback carries no
 * entries and only reports the outcome: it posts to the main thread, stops the refresh indicators
 * and shows a message. takeView and detachView set the view that both paths use.
 */
package se.dravavia.tesapp.fragments.alarm.log;

import android.os.Handler;

import io.reactivex.disposables.Disposable;
import io.realm.RealmResults;

import javax.inject.Inject;

import se.dravavia.tesapp.data.DataManager;
import se.dravavia.tesapp.mvp.presenters.AlarmLogPresenter;
import se.dravavia.tesapp.mvp.views.AlarmLogView;
import se.dravavia.tesapp.network.RestDataDownloader;
import se.dravavia.tesapp.network.callbacks.AlarmLogCallback;
import se.dravavia.tesapp.utils.MainThread;

/**
 * Presenter for the alarm log.
 */
public class AlarmLogPresenterImpl implements AlarmLogPresenter {
    private RestDataDownloader mRestDataDownloader;

    private final DataManager mDataManager;
    private AlarmLogView mView;
    /**
     * Assigned by subscribe and disposed by unsubscribe, so subscribe has to run before
     * unsubscribe.
     */
    private Disposable mSubscription;

    private final Handler mMainThread;

    /**
     * Constructor.
     *
     * @param restDataDownloader The data downloader used for updating the alarm log.
     * @param dataManager        DataManager for fetching data from Realm.
     * @param mainThread         Proxy for posting runnables to main thread.
     */
    @Inject
    public AlarmLogPresenterImpl(RestDataDownloader restDataDownloader, DataManager dataManager,
                                 MainThread mainThread) {
        mRestDataDownloader = restDataDownloader;
        mDataManager = dataManager;
        mMainThread = mainThread;
    }

    @Override
    public void takeView(AlarmLogView alarmLogView) {
        mView = alarmLogView;
    }

    @Override
    public void detachView() {
        mView = null;
    }

    @Override
    public void unsubscribe() {
        mSubscription.dispose();
    }

    @Override
    public void subscribe() {
        // The filter drops results that Realm has not finished loading, so the view only receives
        // loaded lists.
        mSubscription = mDataManager.getAlarmLogList().asFlowable().filter(RealmResults::isLoaded)
                .subscribe((alarmLogEntries) -> mView.showAlarmLog(alarmLogEntries));
    }

    @Override
    public void onUpdateAlarmLog(boolean showToast) {
        mRestDataDownloader.getAlarmLog(new AlarmLogListCallback(showToast));
    }

    /**
     * Callback for updating alarm log list.
     */
    private class AlarmLogListCallback implements AlarmLogCallback {
        private final boolean mShowToast;

        public AlarmLogListCallback(boolean showToast) {
            mShowToast = showToast;
        }

        @Override
        public void onAlarmLogDownloaded() {
            success();
        }

        @Override
        public void onAlarmLogFailed() {
            // View work is posted to the main thread. The view is null-checked when the post runs
            // because detachView may have cleared it in the meantime.
            mMainThread.post(() -> {
                if (mView != null) {
                    mView.hideRefresh();
                    mView.showRefreshFailed();
                }
            });
        }

        @Override
        public void onAlarmLogEmpty() {
            // An empty log is treated as a successful refresh.
            success();
        }

        private void success() {
            mMainThread.post(() -> {
                if (mView != null) {
                    mView.hideRefresh();
                    // Only user-started refreshes (showToast true) show the success message, while
                    // a failure always shows its message.
                    if (mShowToast) {
                        mView.showRefreshSuccess();
                    }
                }
            });
        }
    }

}
