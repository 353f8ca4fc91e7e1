/*
 * Drives the lock settings screen: it scans for a lock in admin mode, connects to a device, reads
 * its settings and lock info, applies the user's changes and registers the lock with the server.
 * takeView and then init start the scan. ScannerCallback or onLockItemClick picks the device and
 * calls connectAndGetSettings with one of three callback classes. Each callback posts its result
 * to the main thread before it touches the view. The shared state is mLock (a stored record or a
 * new unsaved one), mPerson, mLockDevice and several flags. detachView nulls mView, which is why
 * most posted work checks it first. handleLocks blocks its thread, trying devices one at a time
 * and coordinating through waitToBeNotified and notifyToRun.
 */
package se.dravavia.tesapp.fragments.lock.settings;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import io.realm.RealmList;

import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import se.dravavia.tesapp.R;
import se.dravavia.tesapp.data.DataManager;
import se.dravavia.tesapp.data.models.LockInfo;
import se.dravavia.tesapp.data.models.Person;
import se.dravavia.tesapp.managers.gearlock.GearConfiguration;
import se.dravavia.tesapp.managers.lock.LockActionCallback;
import se.dravavia.tesapp.managers.lock.LockActionFailCode;
import se.dravavia.tesapp.managers.lock.LockDevice;
import se.dravavia.tesapp.managers.lock.LockManager;
import se.dravavia.tesapp.managers.lock.LockScanner;
import se.dravavia.tesapp.managers.lock.configuration.LockConfiguration;
import se.dravavia.tesapp.mvp.presenters.LockSettingsPresenter;
import se.dravavia.tesapp.mvp.views.LockSettingsView;
import se.dravavia.tesapp.network.RestDataDownloader;
import se.dravavia.tesapp.network.RestDataPoster;
import se.dravavia.tesapp.network.callbacks.LockSecretCallback;

import timber.log.Timber;

public class LockSettingsPresenterImpl implements LockSettingsPresenter {

    /**
     * Set by takeView and cleared by detachView. Posted callbacks that run after detaching see
     * null here.
     */
    private LockSettingsView mView;

    private DataManager mDataManager;
    private RestDataPoster mRestDataPoster;
    private LockScanner mLockScanner;
    private LockManager mLockManager;
    private RestDataDownloader mRestDataDownloader;
    /**
     * Bound to the main looper, so work posted through it runs on the UI thread whatever thread
     * the lock or server callback arrives on.
     */
    private final Handler mMainThread;

    /**
     * Set by detachView just before it asks for a disconnect, so
     * ConnectAndGetSettingsCallback.onDisconnected treats that disconnect as requested and skips
     * the disconnect message.
     */
    private boolean mDisconnecting;
    /**
     * Becomes true when BtLockActionCallback receives lock info. handleLocks then skips the
     * remaining devices and does not report a timeout.
     */
    private boolean mBtLockConfigFound;

    /**
     * Either the stored record found by Bluetooth address in init, or a new in-memory LockInfo.
     * Device-address, name, installation-type and registration calls all act on it.
     */
    private LockInfo mLock;
    private Person mPerson;
    private LockDevice mLockDevice;

    /**
     * Filled by fetchLockSecret. It is copied into a GEARLOCK configuration only when non-empty,
     * together with mGearLockNeedsSecretChange.
     */
    private String mGearLockSecret;
    private boolean mGearLockNeedsSecretChange;

    /**
     * Monitor that guards mNotified for the handshake between handleLocks and
     * BtLockActionCallback.
     */
    private Object lock = new Object();
    /**
     * Set by notifyToRun under the monitor and consumed by waitToBeNotified, so a result that comes
     * before the wait starts is not lost.
     */
    private boolean mNotified;

    /**
     * Recorded by onSettingsUpdated for ACE locks. After a config is written it decides whether a
     * calibration follows, and on an operation failure it triggers the calibration error dialog.
     */
    private boolean mSecureDoor;
    /**
     * Makes runCalibration start at most one calibration. It is cleared again by init and by a
     * failed operation on a secure door.
     */
    private boolean mCalibrationDone = false;

    @Inject
    public LockSettingsPresenterImpl(DataManager dataManager,
                                     RestDataPoster restDataPoster,
                                     LockScanner lockScanner,
                                     LockManager lockManager,
                                     RestDataDownloader restDataDownloader) {
        this.mDataManager = dataManager;
        this.mRestDataPoster = restDataPoster;
        this.mLockScanner = lockScanner;
        this.mLockManager = lockManager;
        this.mRestDataDownloader = restDataDownloader;
        this.mMainThread = new Handler(Looper.getMainLooper());
    }

    /**
     * Needs takeView first, because it uses mView. A missing person skips the header, and a null
     * btAddress is handled as a new lock.
     */
    @Override
    public void init(String btAddress, String lockName, String personId) {
        mPerson = mDataManager.getPerson(personId);
        if (mPerson != null) {
            mView.showHeader(mPerson.getName());
        }
        if (btAddress != null) {
            mLock = mDataManager.getLock(btAddress);
        }

        // A known lock is shown and passed to the admin scan. Otherwise the scan runs with a null
        // lock and an unsaved LockInfo is built from lockName.
        if (mLock != null) {
            // Lock was known and found, show info
            mView.showLockInfo(mLock);
            mView.updateRegButtonText(R.string.update_lock);
            mLockScanner.startScanForAdmin(new ScannerCallback(), mLock);
        } else {
            //New lock
            mView.updateRegButtonText(R.string.register_lock);
            mLock = createNewLock(lockName);
            mLockScanner.startScanForAdmin(new ScannerCallback(), null);
        }
        mCalibrationDone = false;
    }

    /**
     * Builds the record in memory with only a description and a one-person list. It reaches the
     * database only through onSaveLockConfig.
     */
    private LockInfo createNewLock(final String lockName) {
        LockInfo lockInfo = new LockInfo();
        lockInfo.setDescription(lockName);
        RealmList<Person> persons = new RealmList<>();
        persons.add(mPerson);
        lockInfo.setPersons(persons);
        return lockInfo;
    }

    @Override
    public void onScanCancel() {
        mLockScanner.stopScan();
        mView.leaveView();
    }

    @Override
    public void onSettingsUnlockClick() {
        mView.showUnlockingProgress();
        // Works on mLockDevice, so a device must have been chosen first. The result arrives in
        // lockOperationCallback, and onSettingsLockClick follows the same path.
        mLockManager.settingsLockOperation(mLockDevice, LockManager.Action.UNLOCK, lockOperationCallback);
    }

    @Override
    public void onSettingsLockClick() {
        mView.showLockingProgress();
        mLockManager.settingsLockOperation(mLockDevice, LockManager.Action.LOCK, lockOperationCallback);
    }

    @Override
    public void onSettingsUpdated(LockConfiguration lockConfiguration) {
        // Only ACE configurations are applied here; other device types are ignored. The secure
        // flag is set before registering. For example, an ACE config of type SECURE makes the next
        // onConfigSet start a calibration.
        if (lockConfiguration.getLockDeviceType() == LockDevice.DeviceType.ACE) {
            mLockManager.setSettings(mLockDevice, lockConfiguration);
            if (lockConfiguration.getLockType() == LockConfiguration.LockType.SECURE) {
                Timber.d("Secure door");
                mSecureDoor = true;
            } else {
                mSecureDoor = false;
            }
            sendRegistration(lockConfiguration);
        }
    }

    private void sendRegistration(LockConfiguration configuration) {

        // A null config is sent as an empty string; otherwise the config object's toString() is
        // sent.
        String hexConfig = configuration.getConfig() != null ? configuration.getConfig().toString() : "";

        mRestDataPoster.postRegisterLock(mLock.getSerialNumber(), mLock.getDeviceAddress(),
                mPerson.getID(), hexConfig, mLock.getDescription(), mLock.getBattLevel(),
                mLock.getInstallationType(), () -> {
                    // In the completion lambda the lock is looked up again by address on the
                    // data-manager thread, and its on-going-installation flag is cleared. This
                    // undoes onSettingsUpdateClick. If no stored record has that address, nothing
                    // changes.
                    mDataManager.runOnDataManagerThread(() -> {
                        LockInfo lock = mDataManager.getLock(mLock.getDeviceAddress());
                        if (lock != null) {
                            mDataManager.setOnGoingInstallation(lock, false);
                        }
                    });
                });
    }

    @Override
    public void onSaveLockConfig() {
        mDataManager.saveNewLock(mLock, mPerson);
    }

    @Override
    public void onSettingsUpdateClick(LockConfiguration configuration) {
        mView.showUpdatingSettingsProgress();
        //Make sure the lock info state in db is not shown as installed from anywhere else
        mDataManager.setOnGoingInstallation(mLock, true);

        // Set secret for gear lock
        if (configuration.getLockDeviceType() == LockDevice.DeviceType.GEARLOCK && !TextUtils.isEmpty(mGearLockSecret)) {
            GearConfiguration gearConfiguration = (GearConfiguration) configuration.getConfig();
            gearConfiguration.setNeedsChange(mGearLockNeedsSecretChange);
            gearConfiguration.setSecret(mGearLockSecret);

        }

        // The lock is written first, then the same configuration is registered with the server,
        // and the button switches to the update label.
        mLockManager.setSettings(mLockDevice, configuration);
        sendRegistration(configuration);
        mView.updateRegButtonText(R.string.update_lock);
    }

    @Override
    public void onRunCalibration() {
        // Posted to the main thread because runCalibration calls this from inside lock callbacks.
        // Calibration results go to lockOperationCallback.
        mMainThread.post(() -> {
            mView.showCalibrationProgress();
            mLockManager.settingsLockOperation(mLockDevice, LockManager.Action.CALIBRATE, lockOperationCallback);
        });
    }

    @Override
    public void onClearBlackList() {
        mLockManager.clearBlackList(mLockDevice);
    }

    @Override
    public void onAddToBlackList(String addressListString) {
        mLockManager.addToBlackList(mLockDevice, addressListString);
    }

    @Override
    public void onSetInstallationType(int installationType) {
        mDataManager.setLockInstallationType(mLock, installationType);
    }

    @Override
    public void onSaveLockName(final String lockName) {
        mDataManager.saveLockDescription(mLock, lockName);
    }

    @Override
    public void onLockItemClick(LockDevice lockDevice) {
        // User clicked a lock
        mLockDevice = lockDevice;
        mView.showFetchingSettingsProgress();

        mDataManager.runOnDataManagerThread(() -> {
            String deviceAddress = lockDevice.getDeviceAddress().replaceAll(":", "");
            mDataManager.setDeviceAddress(mLock, deviceAddress);
        });

        if (lockDevice.getDeviceType() == LockDevice.DeviceType.GEARLOCK) {
            mLockManager.connectAndGetSettings(lockDevice, mLock, new GearLockActionCallback());
        } else {
            mLockManager.connectAndGetSettings(lockDevice, mLock, new ConnectAndGetSettingsCallback());
        }
    }


    @Override
    public void fetchLockSecret() {
        mView.showGetDataFromServer();
        // The secret and its change flag are stored on the main thread. They are used later by
        // onSettingsUpdateClick, not sent anywhere here.
        mRestDataDownloader.getSecret(mLock.getDeviceAddress(), new LockSecretCallback() {
            @Override
            public void onSecretReceived(boolean needsSecretChange, String secretMsg) {
                LockSettingsPresenterImpl.this.mMainThread.post(() -> {
                    mGearLockNeedsSecretChange = needsSecretChange;
                    mGearLockSecret = secretMsg;

                    mView.hideProgress();
                    mView.showActivateLock();
                });

            }

            @Override
            public void onFail() {
                mMainThread.post(() -> {
                    mView.hideProgress();
                    mView.showError(R.string.failed_to_get_lock_secret);
                });
            }

        });
    }

    @Override
    public void takeView(LockSettingsView lockSettingsView) {
        // Shows scan progress at once. init must come after this because it uses mView.
        mView = lockSettingsView;
        mView.showScanProgress();
    }

    @Override
    public void detachView() {
        // The view is cleared and mDisconnecting is raised before settingsDisconnect, so the
        // disconnect event that follows does no UI work.
        mView = null;
        mDisconnecting = true;
        mLockScanner.stopScan();
        if (mLockDevice != null) {
            mLockManager.settingsDisconnect(mLockDevice);
        }
    }

    @Override
    public void unsubscribe() {

    }

    @Override
    public void subscribe() {

    }

    /**
     * On the main thread this shows the info, then searches the department's locks for one with
     * the same serial number. For the first match it joins that lock's person names with ", " only
     * between names, so A, B, C gives "A, B, C", and it reports the lock as already registered.
     */
    private void showLockInfo(LockInfo lockInfo) {
        mMainThread.post(() -> {
            mView.showLockInfo(lockInfo);
            for (LockInfo lock : mDataManager.getLocksForDepartment()) {
                if (TextUtils.equals(lock.getSerialNumber(), lockInfo.getSerialNumber())) {
                    StringBuilder names = new StringBuilder();
                    String prepend = ", ";
                    for (Iterator<Person> it = lock.getPersons().iterator(); it.hasNext(); ) {
                        Person person = it.next();
                        names.append(person.getName());
                        if (it.hasNext()) {
                            names.append(prepend);
                        }
                    }
                    mView.showLockAlreadyRegistered(names.toString());
                    break;
                }
            }
        });
    }

    /**
     * Hides progress and shows the configuration on the main thread. All three device callbacks
     * use it.
     */
    private void showConfig(LockConfiguration config) {
        mMainThread.post(() -> {
            mView.hideProgress();
            mView.showConfig(config);
        });
    }

    /**
     * Shared by the lock, unlock and calibrate operations.
     */
    LockActionCallback lockOperationCallback = new LockActionCallback() {
        @Override
        public void onFail(LockActionFailCode statusCode) {
            mMainThread.post(() -> {
                if (mView != null) {
                    mView.showLockOperationError();
                    // A failed operation on a secure door shows the calibration error, switches
                    // the lock type back to NORMAL and clears mCalibrationDone, so a later config
                    // write can calibrate again.
                    if (mSecureDoor) {
                        mView.showAlertDialog(R.string.calibrating, R.string.calibrating_error);
                        mView.setLockType(LockConfiguration.LockType.NORMAL);
                        mCalibrationDone = false;
                    }
                }
            });
        }

        @Override
        public void onSuccess(short batteryCode) {
            mMainThread.post(() -> {
                if (mView != null) {
                    mView.showLockOperationSuccess();
                }
            });
        }

        @Override
        public void onConfigReceived(LockConfiguration config) {
            // Not implemented
        }

        @Override
        public void onConfigSet(boolean success) {
            showConfigSetResult(success);
            runCalibration();
        }

        @Override
        public void onDisconnected() {
            //Not implemented
        }

        @Override
        public void onLockInfoReceived(LockInfo lockInfo) {
            // Not implemented
        }

        @Override
        public void onConnected() {
            // Not implemented
        }

        @Override
        public void onLockOpen() {
            mMainThread.post(() -> {
                if (mView != null) {
                    mView.showLockOpen();
                }
            });
        }

        @Override
        public void onLockOpenSwUpdate() {
            // Not implemented
        }
    };

    /**
     * For example, with a secure door and no calibration yet, this sets the flag and calibrates. A
     * second onConfigSet then does nothing until the flag is cleared.
     */
    private void runCalibration() {
        if (mSecureDoor && !mCalibrationDone) {
            mCalibrationDone = true;
            onRunCalibration();
        }
    }

    /**
     * Picks the success or failure message. Nothing is shown if the view has been detached by the
     * time the post runs.
     */
    private void showConfigSetResult(boolean success) {
        mMainThread.post(() -> {
            if (mView != null) {
                mView.hideProgress();
                if (success) {
                    mView.showConfigUpdated();
                } else {
                    mView.showError(R.string.lock_settings_operation_config_update_failed);
                }
            }
        });
    }

    /**
     * Receives admin-mode scan events and decides how to connect.
     */
    private class ScannerCallback implements LockScanner.LockScannerAdminCallback {

        @Override
        public void notInAdminMode() {
            mMainThread.post(() -> {
                if (mView != null) {
                    mView.showScanProgressNotInAdmin();
                }
            });
        }

        @Override
        public void lockDeviceFound(LockDevice lockDevice) {
            // A single found device is connected at once with ConnectAndGetSettingsCallback. The
            // event is ignored if the view has already been detached.
            if (mView != null) {
                mMainThread.post(() -> mView.showFetchingSettingsProgress());
                mLockDevice = lockDevice;

                mDataManager.runOnDataManagerThread(() -> {
                    String deviceAddress = lockDevice.getDeviceAddress().replaceAll(":", "");
                    mDataManager.setDeviceAddress(mLock, deviceAddress);
                });

                mLockManager.connectAndGetSettings(lockDevice, mLock, new ConnectAndGetSettingsCallback());
            }
        }

        @Override
        public void multipleLockDevicesFound(List<LockDevice> lockDevices) {
            LockDevice lockDevice = null;
            for (LockDevice ld : lockDevices) {
                if (ld.getDeviceType().equals(LockDevice.DeviceType.GEARLOCK)) {
                    lockDevice = ld;
                    break;
                }
            }

            if (lockDevice != null) {
                mMainThread.post(() -> {
                    if (mView != null) {
                        mView.hideProgress();
                        mView.showFoundLockList(lockDevices);
                    }
                });

            } else {
                handleLocks(lockDevices);
            }
        }
    }

    /**
     * Tries the devices in list order, blocking the calling thread after each connect until
     * BtLockActionCallback reports a failure or lock info. For example, with d1 and d2, a failure
     * on d1 releases the wait and d2 is tried. Lock info from d2 sets mBtLockConfigFound, so no
     * timeout error is shown. If no device gives lock info, a timeout error is shown and the view
     * is left.
     */
    private void handleLocks(List<LockDevice> lockDevices) {
        for (LockDevice device : lockDevices) {
            if (!mBtLockConfigFound) {
                mLockDevice = device;
                mDataManager.runOnDataManagerThread(() -> {
                    String deviceAddress = device.getDeviceAddress().replaceAll(":", "");
                    mDataManager.setDeviceAddress(mLock, deviceAddress);
                });
                mLockManager.connectAndGetSettings(device, mLock, new BtLockActionCallback());
                //Wait for onFail or onLockInfoReceived
                waitToBeNotified();
            }
        }

        if (!mBtLockConfigFound) {
            mMainThread.post(() -> {
                if (mView != null) {
                    mView.hideProgress();
                    mView.showError(R.string.lock_settings_operation_failed_timed_out);
                    mView.leaveView();
                }
            });
        }
    }

    /**
     * This wait has no timeout. It returns at once if the result came before it started.
     */
    private void waitToBeNotified() {
        // The while loop re-checks mNotified after each wakeup. If the thread is interrupted, the
        // stack trace is printed and the method still clears the flag and returns, so the loop
        // moves on to the next device.
        synchronized (lock) {
            try {
                while (!mNotified) {
                    lock.wait();
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            // Consumes the signal so the next device waits for its own result.
            mNotified = false;
        }
    }

    private void notifyToRun() {
        synchronized (lock) {
            // Setting the flag before notify means a signal sent before the waiter reaches wait()
            // is still seen.
            mNotified = true;
            lock.notify();
        }
    }

    /**
     * Used only by handleLocks. onFail and onLockInfoReceived are the two events that release its
     * wait.
     */
    private class BtLockActionCallback implements LockActionCallback {

        @Override
        public void onFail(LockActionFailCode statusCode) {
            notifyToRun();
        }

        @Override
        public void onSuccess(short batteryLevel) {
            // Not implemented
        }

        @Override
        public void onConfigReceived(LockConfiguration config) {
            showConfig(config);
        }

        @Override
        public void onConfigSet(boolean success) {
            showConfigSetResult(success);
        }

        @Override
        public void onDisconnected() {
            // Not implemented
        }

        @Override
        public void onLockInfoReceived(LockInfo lockInfo) {
            // The flag is set before notifying, so handleLocks sees it as soon as it wakes and
            // skips the remaining devices.
            mBtLockConfigFound = true;
            notifyToRun();
            showLockInfo(lockInfo);
        }

        @Override
        public void onConnected() {
            // Not implemented
        }

        @Override
        public void onLockOpen() {
            // Not implemented
        }

        @Override
        public void onLockOpenSwUpdate() {
            // Not implemented
        }
    }

    /**
     * Used for GEARLOCK devices picked from the list. Unlike ConnectAndGetSettingsCallback, a
     * failure only shows an error and keeps the view open.
     */
    private class GearLockActionCallback implements LockActionCallback {

        @Override
        public void onFail(LockActionFailCode statusCode) {
            mMainThread.post(() -> {
                if (mView != null) {
                    mView.showLockOperationError();
                }
            });
        }

        @Override
        public void onSuccess(short batteryLevel) {
            // Not implemented
        }

        @Override
        public void onConfigReceived(LockConfiguration config) {
            showConfig(config);
        }

        @Override
        public void onConfigSet(boolean success) {
            showConfigSetResult(success);
        }

        @Override
        public void onDisconnected() {
            // Not implemented
        }

        @Override
        public void onLockInfoReceived(LockInfo lockInfo) {
            // Progress is hidden on the main thread, and showLockInfo then posts again to show the
            // info.
            mMainThread.post(() -> {
                if (mView != null) {
                    Timber.d("onLockInfoReceived onLockInfoReceived onLockInfoReceived");
                    mView.hideProgress();
                    showLockInfo(lockInfo);
                }
            });

        }

        @Override
        public void onConnected() {
            // Not implemented
        }

        @Override
        public void onLockOpen() {
            // Not implemented
        }

        @Override
        public void onLockOpenSwUpdate() {
            // Not implemented
        }
    }

    /**
     * Used for a single found device and for non-GEARLOCK devices picked from the list.
     */
    private class ConnectAndGetSettingsCallback implements LockActionCallback {

        @Override
        public void onFail(LockActionFailCode statusCode) {
            mMainThread.post(() -> {
                if (mView != null) {
                    // Blacklist failures only show an error and keep the view open. Any other
                    // failure hides progress, shows the timeout or admin message and leaves the
                    // view.
                    if (statusCode == LockActionFailCode.ADD_BLACKLIST_FAILED || statusCode == LockActionFailCode.CLEAR_BLACKLIST_FAILED) {
                        mView.showError(R.string.lock_op_failed);
                    } else {
                        mView.hideProgress();
                        if (statusCode == LockActionFailCode.TIMED_OUT) {
                            mView.showError(R.string.lock_settings_operation_failed_timed_out);
                        } else {
                            mView.showError(R.string.lock_settings_failed_admin);
                        }
                        mView.leaveView();
                    }
                }
            });
        }

        @Override
        public void onSuccess(short batteryCode) {
            mMainThread.post(() -> {
                if (mView != null) {
                    mView.showLockOperationSuccess();
                }
            });
        }

        @Override
        public void onConfigReceived(LockConfiguration lockConfiguration) {
            showConfig(lockConfiguration);
        }

        @Override
        public void onConfigSet(boolean success) {
            showConfigSetResult(success);
            // As in lockOperationCallback, a successful or failed write may be followed by the
            // one-time secure-door calibration.
            runCalibration();
        }

        @Override
        public void onDisconnected() {
            // Dont show anything here if we call disconnect ourselves
            if (!mDisconnecting) {
                mLockScanner.stopScan();
                mMainThread.post(() -> {
                    mView.showDisconnectedFromLock();
                    mView.hideProgress();
                    mView.leaveView();
                });
            }
            // Cleared after every disconnect event, so a requested disconnect suppresses only the
            // next disconnect event.
            mDisconnecting = false;
        }

        @Override
        public void onLockInfoReceived(LockInfo lockInfo) {
            showLockInfo(lockInfo);
        }

        @Override
        public void onConnected() {
            // Not implemented
        }

        @Override
        public void onLockOpen() {
            // Not implemented
        }

        @Override
        public void onLockOpenSwUpdate() {
            // Not implemented
        }
    }

}
