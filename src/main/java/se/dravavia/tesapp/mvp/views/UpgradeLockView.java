/*
 * Contract for a lock upgrade dialog: progress, dismissal and hiding cancel.
 */
package se.dravavia.tesapp.mvp.views;

public interface UpgradeLockView extends View {
   /**
    * Progress is an int, as in DownloadAppView.
    */
   void updateProgressbar(int progress);

   void dismissDialog();

   void hideCancelButton();
}
