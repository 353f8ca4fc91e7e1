/*
 * Drives the lock list. init loads the person, shows their locks, starts a scan whose callback
 * pushes in-range locks to the view, and reveals settings only for the LockInstall role. Lock and
 * unlock taps look up the scanned device and hand it to LockActionDelegate, or report the lock as
 * out of range. Scanning stops on detach and before leaving for settings.
 */
package se.dravavia.tesapp.fragments.lock.list;

import javax.inject.Inject;

import se.dravavia.android.network.incoming.responses.login.Role;
import se.dravavia.tesapp.activities.delegates.LockActionDelegate;
import se.dravavia.tesapp.data.DataManager;
import se.dravavia.tesapp.data.models.LockInfo;
import se.dravavia.tesapp.domain.CheckPermission;
import se.dravavia.tesapp.fragments.base.PersonPresenterImpl;
import se.dravavia.tesapp.managers.lock.LockDevice;
import se.dravavia.tesapp.managers.lock.LockScanner;
import se.dravavia.tesapp.managers.navigator.Navigator;
import se.dravavia.tesapp.mvp.presenters.LockListPresenter;
import se.dravavia.tesapp.mvp.views.LockListView;

public class LockListPresenterImpl extends PersonPresenterImpl<LockListView> implements LockListPresenter {
    private final LockActionDelegate mLockActionDelegate;
    private LockScanner mLockScanner;
    private CheckPermission mCheckPermission;

    @Inject
    public LockListPresenterImpl(DataManager dataManager,
                                 Navigator navigator,
                                 LockScanner lockScanner,
                                 LockActionDelegate lockActionDelegate,
                                 CheckPermission checkPermission
    ) {
        super(navigator, dataManager);
        mLockScanner = lockScanner;
        mLockActionDelegate = lockActionDelegate;
        mCheckPermission = checkPermission;
    }

    @Override
    public void detachView() {
        super.detachView();
        // Stops scanning once no view is attached to show the results.
        mLockScanner.stopScan();
    }

    @Override
    public void unsubscribe() {

    }

    @Override
    public void subscribe() {

    }

    @Override
    public void onUnlockClick(LockInfo lockInfo) {
        // The device is fetched from the scanner at tap time, so a lock that left range after the
        // last callback yields null and the not-in-range message.
        final LockDevice lockDevice = mLockScanner.getLockDevice(lockInfo);
        if (lockDevice != null) {
            // The callback passed here opens the lock upgrade dialog for this lock;
            // LockActionDelegate decides when to invoke it.
            mLockActionDelegate.unlock(mPerson, lockDevice, lockInfo, () -> mNavigator.showLockUpgradeDialog(lockInfo));
        } else {
            mView.showLockNotInRange();
        }
    }

    @Override
    public void init(String personId) {
        mPerson = mDataManager.getPerson(personId);
        mView.showLocks(mDataManager.getLocksWithTBDN(mPerson));
        // The callback may fire when no view is attached, so it checks mView before pushing the
        // in-range list.
        mLockScanner.startScan(() -> {
            if (mView != null) {
                mView.updateLocksInRange(mLockScanner.getLocksInRange());
            }
        }, mPerson.getLocks());

        // Settings appear only when the person holds the LockInstall role; otherwise the button
        // keeps its layout default.
        if (mCheckPermission.checkPermission(Role.LockInstall, mPerson)) {
            mView.showSettingsButton();
        }
        personInit(mPerson);
    }

    @Override
    public void onLockClick(LockInfo lockInfo) {
        final LockDevice lockDevice = mLockScanner.getLockDevice(lockInfo);
        if (lockDevice != null) {
            // Locking passes a no-op callback, unlike unlock, which can open the upgrade dialog.
            mLockActionDelegate.lock(mPerson, lockDevice, lockInfo, () -> {});
        } else {
            mView.showLockNotInRange();
        }
    }

    @Override
    public void onSettingsClick() {
        // Scanning is stopped here rather than left to detachView, so it ends as soon as the user
        // heads to settings.
        mLockScanner.stopScan();
        mNavigator.navigateToLockSettingsList(mPerson.getID());
    }

    @Override
    public void onCheckLockExists() {
        // Re-queries the same list that init displayed; a size of zero makes the view leave.
        if (mDataManager.getLocksWithTBDN(mPerson).size() == 0) {
            mView.leaveView();
        }
    }

}
