/*
 * Contract for lock installation on a person screen: lock list, add dialog, admin-lock scanning,
 * unregister confirmation and result, admin-mode dialog.
 */
package se.dravavia.tesapp.mvp.views;

import java.util.List;

import se.dravavia.tesapp.data.models.LockInfo;

public interface LockInstallerView extends PersonView {

    void showLocks(List<LockInfo> results);

    void showAddLockDialog();

    void showScanningForAdminLock();

    /**
     * Receives the specific lock to confirm, so the answer can be tied back to it.
     */
    void showConfirmUnregisterDialog(LockInfo lock);

    void showLockUnregistered();

    void showAdminModeDialog(LockInfo adminCard);
}
