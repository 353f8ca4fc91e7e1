/*
 * Presenter for LockInstallerView and a PersonPresenter, set up from a person id. Its lock
 * operations take a LockInfo, except creation, which takes only a MAC address string.
 */
package se.dravavia.tesapp.mvp.presenters;

import se.dravavia.tesapp.data.models.LockInfo;
import se.dravavia.tesapp.mvp.views.LockInstallerView;

public interface LockInstallerPresenter extends PersonPresenter<LockInstallerView> {
    void init(String personId);

    void onAddClick();
    void onUpdateClick(LockInfo lockInfo);
    void onUnregisterClick(LockInfo lockInfo);
    void onCreateLock(String macAddress);
    void onScanCancel();

    void unregisterLock(LockInfo lockInfo);

    void showLockSettings(LockInfo lockInfo);
}
