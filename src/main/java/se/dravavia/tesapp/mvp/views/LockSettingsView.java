/*
 * Contract for a lock settings screen. It shows the header, lock info and configuration, and each
 * step of scanning, locking, unlocking, fetching and updating settings, and calibration.
 * hideProgress clears whichever progress state is shown. Errors and alerts are passed as string
 * resource ids, and found devices arrive as LockDevice objects.
 */
package se.dravavia.tesapp.mvp.views;

import android.support.annotation.StringRes;

import java.util.List;

import se.dravavia.tesapp.data.models.LockInfo;
import se.dravavia.tesapp.managers.lock.LockDevice;
import se.dravavia.tesapp.managers.lock.configuration.LockConfiguration;

public interface LockSettingsView extends View {
   void showHeader(String header);

   /**
    * Only the label's resource id is passed, so the implementation looks up the text.
    */
   void updateRegButtonText(@StringRes int stringId);

   void showConfigUpdated();

   void showScanProgress();

   void showLockInfo(LockInfo lockInfo);

   void showConfig(LockConfiguration lockConfiguration);

   void showLockingProgress();

   void showFetchingSettingsProgress();

   void showUpdatingSettingsProgress();

   void showUnlockingProgress();

   void showLockOperationError();

   void showLockOperationSuccess();

   /**
    * Both title and message are string resource ids. showError takes a message only.
    */
   void showAlertDialog(@StringRes int title, @StringRes int message);

   void showError(@StringRes int message);

   void leaveView();

   void showGetDataFromServer();

   void showCalibrationProgress();

   void showSetLockInAdminMode();

   void hideProgress();

   void showLockOpen();

   /**
    * Takes the LockType enum nested in LockConfiguration, the class showConfig receives whole.
    */
   void setLockType(LockConfiguration.LockType lockType);

   /**
    * Found devices come as LockDevice from the lock manager, not LockInfo.
    */
   void showFoundLockList(List<LockDevice> devices);

   void showActivateLock();

   /**
    * Passes the serial of the already registered lock so it can be shown.
    */
   void showLockAlreadyRegistered(String lockSerial);

   void showScanProgressNotInAdmin();

   void showDisconnectedFromLock();
}
