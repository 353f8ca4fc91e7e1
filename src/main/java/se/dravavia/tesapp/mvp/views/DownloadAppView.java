/*
 * Contract for an app download dialog: progress updates, dismissal, and a hand-off of the
 * downloaded file's path.
 */
package se.dravavia.tesapp.mvp.views;

public interface DownloadAppView extends View {

   void updateProgressbar(int progress);

   void dismissDialog();

   void startApplicationDownloadActivity(String path);
}
