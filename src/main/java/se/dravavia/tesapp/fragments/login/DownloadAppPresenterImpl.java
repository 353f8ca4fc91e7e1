/*
 * Presenter for the app download dialog. init stores the APK URL and version, download starts an
 * AppDownloader with them, and the inner callback turns the downloader's results into view updates
 * and logout. Every callback posts its work to the main looper. The attached view, which takeView
 * sets and detachView clears, is null-checked inside each posted task.
 */
package se.dravavia.tesapp.fragments.login;

import android.os.Handler;
import android.os.Looper;

import javax.inject.Inject;

import se.dravavia.tesapp.R;
import se.dravavia.tesapp.background.asynctasks.AppDownloader;
import se.dravavia.tesapp.managers.login.LoginManager;
import se.dravavia.tesapp.managers.navigator.Navigator;
import se.dravavia.tesapp.mvp.presenters.DownloadAppPresenter;
import se.dravavia.tesapp.mvp.views.DownloadAppView;

public class DownloadAppPresenterImpl implements DownloadAppPresenter {

    private Navigator mNavigator;
    private LoginManager mLoginManager;
    private DownloadAppView mView;
    private String mApkUrl;
    private String mApkVersion;
    private final Handler mMainThread;

    @Inject
    public DownloadAppPresenterImpl(Navigator navigator, LoginManager loginManager) {
        mNavigator = navigator;
        mLoginManager = loginManager;
        // Bound to the main looper so that posted callback work runs on the UI thread, whatever
        // thread the downloader reports from.
        mMainThread = new Handler(Looper.getMainLooper());
    }

    @Override
    public void init(String apkUrl, String apkVersion) {
        mApkUrl = apkUrl;
        mApkVersion = apkVersion;
    }

    @Override
    public void download() {
        // A new downloader is built on each call, and the URL and version are passed as its two
        // execute arguments, so init must have been called first.
        AppDownloader appDownloader = new AppDownloader(new AppDownloadCallback());
        appDownloader.execute(mApkUrl, mApkVersion);
    }

    @Override
    public void takeView(DownloadAppView view) {
        mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
    }

    /*
     * ------------------
     * Unused
     * ------------------
     */
    @Override
    public void unsubscribe() {

    }

    @Override
    public void subscribe() {

    }

    private class AppDownloadCallback implements AppDownloader.DownloadAppCallback {
        @Override
        public void onFailure() {
            mMainThread.post(() -> {
                if (mView != null) {
                    mView.dismissDialog();
                }
                // The alert is shown even when the view has detached, and logout happens only
                // through the alert's callback.
                mNavigator.showAlertDialog(R.string.app_download_title, R.string.app_download_aborted, dialogInterface -> mLoginManager.logout());
            });
        }

        @Override
        public void onSuccess(String apkName) {
            mMainThread.post(() -> {
                // On success nothing happens if the view has detached: there is no logout and no
                // installer launch.
                if (mView != null) {
                    mView.dismissDialog();
                    mLoginManager.logout();
                    mView.startApplicationDownloadActivity(apkName);
                }
            });
        }

        @Override
        public void onProgressUpdate(int progress) {
            mMainThread.post(() -> {
                if (mView != null) mView.updateProgressbar(progress);
            });
        }

        @Override
        public void onFileNotFound() {
            mMainThread.post(() -> {
                if (mView != null) {
                    mView.dismissDialog();
                }
                mNavigator.showAlertDialog(R.string.app_download_title, R.string.app_download_not_found, dialogInterface -> mLoginManager.logout());
            });
        }
    }
}
