/*
 * Fragment shown as a progress dialog that downloads an APK and then launches the system installer
 * on it. The URL and version travel in the argument bundle that newInstance sets. bindView hands
 * them to the presenter, wires up the progress bar, percentage and message views, and then starts
 * the download. The presenter drives the view back through updateProgressbar, dismissDialog and
 * startApplicationDownloadActivity.
 */
package se.dravavia.tesapp.fragments.login;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.io.File;

import se.dravavia.tesapp.R;
import se.dravavia.tesapp.background.asynctasks.AppDownloader;
import se.dravavia.tesapp.di.fragment.FragmentComponent;
import se.dravavia.tesapp.fragments.base.PresenterFragment;
import se.dravavia.tesapp.mvp.presenters.DownloadAppPresenter;
import se.dravavia.tesapp.mvp.views.DownloadAppView;

public class DownloadAppDialog extends PresenterFragment<DownloadAppPresenter, DownloadAppView> implements DownloadAppView {

    /**
     * These are the argument bundle keys shared by newInstance and bindView.
     */
    private static final String APK_URL = "apk_url";
    private static final String APK_VERSION = "apk_version";
    private ProgressBar mProgressBar;
    private TextView mPercentage;
    private TextView mMessageView;

    @Override
    public void updateProgressbar(int progress) {
        mProgressBar.setProgress(progress);
        mPercentage.setText(getString(R.string.progress_percentage, progress));
    }

    @Override
    public void dismissDialog() {
        dismiss();
    }

    @Override
    public void startApplicationDownloadActivity(String apkName) {
        // The installer target is the downloader's fixed directory joined with the file name that
        // the presenter passes on success.
        String fileName = AppDownloader.DOWNLOAD_PATH + apkName;

        Intent installIntent = new Intent(Intent.ACTION_VIEW);
        installIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        Uri uriFile = Uri.fromFile(new File(fileName));

        // Newer Android versions require a content URI from the FileProvider instead of a file URI
        if(Build.VERSION.SDK_INT > 23){
            uriFile = FileProvider.getUriForFile(getActivity(), "se.dravavia.insight.debug.provider", new File(fileName));
            // Without this grant, the installer activity could not read the content URI handed to
            // it.
            installIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        installIntent.setDataAndType(uriFile, "application/vnd.android.package-archive");
        startActivity(installIntent);
    }

    @Override
    protected void inject(FragmentComponent component) {
        component.inject(this);
    }

    @Override
    protected int layoutToInflate() {
        return R.layout.dialog_progress;
    }

    @Override
    protected void bindView(View view, Bundle savedInstanceState) {
        // init must run before the download call at the end of this method, because download reads
        // the URL and version stored here. The arguments are read unchecked, so the fragment must
        // be created through newInstance.
        mPresenter.init(getArguments().getString(APK_URL), getArguments().getString(APK_VERSION));

        mProgressBar = view.findViewById(R.id.upgrade_progress);
        mProgressBar.setIndeterminate(false);
        dialog().setTitle(R.string.app_download_title);

        mMessageView = view.findViewById(R.id.download_message);
        mMessageView.setText(R.string.download_ongoing);

        mPercentage = view.findViewById(R.id.percentage);
        // The label starts at 0 percent, and updateProgressbar later sets the bar and this label
        // to the same value.
        mPercentage.setText(getString(R.string.progress_percentage, 0));

        mPresenter.download();
    }

    public static DownloadAppDialog newInstance(String requiredAppUrl, String requiredAppVersion) {
        DownloadAppDialog fragment = new DownloadAppDialog();
        Bundle args = new Bundle();
        args.putString(APK_URL, requiredAppUrl);
        args.putString(APK_VERSION, requiredAppVersion);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public String viewName() {
        return "Download App";
    }
}
