/*
 * Presenter for DownloadAppView, given a download URL and version string, plus a download call.
 */
package se.dravavia.tesapp.mvp.presenters;

import se.dravavia.tesapp.mvp.views.DownloadAppView;

public interface DownloadAppPresenter extends Presenter<DownloadAppView> {
    void init(String downloadUrl, String version);
    void download();
}
