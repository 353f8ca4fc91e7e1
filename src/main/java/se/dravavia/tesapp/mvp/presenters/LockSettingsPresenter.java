/*
 * Presenter for LockSettingsView, set up from a MAC address, a livingAssistanceSystemId and a
 * security number. It exchanges LockConfiguration objects with the view and reacts to a chosen
 * LockDevice. It also covers the installation type, calibration, blacklist tags, the lock name and
 * fetching the lock secret.
 */
package se.dravavia.tesapp.mvp.presenters;

import se.dravavia.tesapp.managers.lock.LockDevice;
import se.dravavia.tesapp.managers.lock.configuration.LockConfiguration;
import se.dravavia.tesapp.mvp.views.LockSettingsView;

public interface LockSettingsPresenter extends Presenter<LockSettingsView> {
    void init(String macAddress, String livingAssistanceSystemId, String securityNumber);

    void onSetInstallationType(int installationType);

    void onSaveLockConfig();

    void onSettingsUpdated(LockConfiguration lockConfiguration);

    void onScanCancel();

    void onLockItemClick(LockDevice device);

    void onSettingsUpdateClick(LockConfiguration configuration);

    void onSettingsLockClick();

    void onSettingsUnlockClick();

    void onRunCalibration();

    void onAddToBlackList(String tag);

    void onClearBlackList();

    void onSaveLockName(String lockName);

    void fetchLockSecret();
}
