/*
 * Presenter for the lock-installer screen: init loads a person by id, shows that person's locks
 * and runs a Bluetooth check. The click handlers only ask the view to open a dialog, and the
 * confirmed dialog actions come back here to unregister a lock or to navigate to lock settings.
 * mPerson, set in init, is read by unregisterLock, onCreateLock and showLockSettings, so init must
 * run before any of them.
 */
package se.dravavia.tesapp.fragments.lock.install;

import javax.inject.Inject;

import se.dravavia.tesapp.data.DataManager;
import se.dravavia.tesapp.data.models.LockInfo;
import se.dravavia.tesapp.fragments.base.PersonPresenterImpl;
import se.dravavia.tesapp.managers.lock.LockScanner;
import se.dravavia.tesapp.managers.navigator.Navigator;
import se.dravavia.tesapp.mvp.presenters.LockInstallerPresenter;
import se.dravavia.tesapp.mvp.views.LockInstallerView;
import se.dravavia.tesapp.network.RestDataPoster;
import se.dravavia.tesapp.utils.BluetoothChecker;

public class LockInstallerPresenterImpl extends PersonPresenterImpl<LockInstallerView> implements LockInstallerPresenter {

    private RestDataPoster mRestDataPoster;
    private LockScanner mLockScanner;
    private final BluetoothChecker mBluetoothChecker;

    @Inject
    public LockInstallerPresenterImpl(DataManager dataManager, RestDataPoster restDataPoster,
                                      Navigator navigator, LockScanner lockScanner, BluetoothChecker bluetoothChecker) {
        super(navigator, dataManager);

        mLockScanner = lockScanner;
        mRestDataPoster = restDataPoster;
        mBluetoothChecker = bluetoothChecker;
    }

    @Override
    public void onUpdateClick(LockInfo item) {
        // An update first shows an admin-mode reminder; navigation happens only if the user
        // proceeds, through showLockSettings.
        mView.showAdminModeDialog(item);
    }

    @Override
    public void onUnregisterClick(LockInfo item) {
        mView.showConfirmUnregisterDialog(item);
    }

    @Override
    public void onAddClick() {
        mView.showAddLockDialog();
    }

    @Override
    public void init(String personId) {
        // mPerson is inherited from the base presenter and is the person whose locks every later
        // handler works on.
        mPerson = mDataManager.getPerson(personId);
        mView.showLocks(mPerson.getLocks());

        personInit(mPerson);

        mBluetoothChecker.canUseBluetooth();
    }

    @Override
    public void onScanCancel() {
        mLockScanner.stopScan();
    }

    @Override
    public void unregisterLock(LockInfo item) {
        // The steps run in order: the server post keyed by device address and person id, then
        // local removal, confirmation and redraw. The redraw reads mPerson.getLocks(), so the row
        // disappears only if removeLock changes that list.
        mRestDataPoster.postUnregisterLock(item.getDeviceAddress(), mPerson.getID());
        mDataManager.removeLock(item);
        mView.showLockUnregistered();
        mView.showLocks(mPerson.getLocks());
    }

    @Override
    public void onCreateLock(String lockName) {
        // The scanning progress dialog is shown before navigating. A new lock has no device
        // address yet, so null is passed along with the name from the add dialog.
        mView.showScanningForAdminLock();
        mNavigator.navigateToLockSettings(null, lockName, mPerson.getID());
    }

    @Override
    public void showLockSettings(LockInfo item) {
        // For an existing lock, its address and description go to the settings screen.
        mNavigator.navigateToLockSettings(item.getDeviceAddress(), item.getDescription(), mPerson.getID());
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {

    }
}
