/*
 * Drives the keychain dialog: init picks which locks to scan for, searchForLocks runs the scanner
 * and pushes each result to the view, and onLockLock and onLockUnlock act on the chosen lock
 * through LockActionDelegate and then navigate. takeView must run before init, because init and
 * searchForLocks call mView directly. detachView clears mView and stops the scan, and the
 * asynchronous callbacks check mView for null, so results that arrive after detach are dropped.
 */
package se.dravavia.tesapp.fragments.lock.scan;

import android.support.annotation.Nullable;

import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

import se.dravavia.tesapp.activities.delegates.LockActionDelegate;
import se.dravavia.tesapp.activities.delegates.VisitNavigationDelegate;
import se.dravavia.tesapp.data.DataManager;
import se.dravavia.tesapp.data.models.LockInfo;
import se.dravavia.tesapp.data.models.Person;
import se.dravavia.tesapp.managers.lock.LockDevice;
import se.dravavia.tesapp.managers.lock.LockScanner;
import se.dravavia.tesapp.mvp.presenters.KeychainPresenter;
import se.dravavia.tesapp.mvp.views.KeychainView;
import se.dravavia.tesapp.views.models.KeyChainLock;

public class KeychainPresenterImpl implements KeychainPresenter {

    private final LockScanner mLockScanner;
    private KeychainView mView;
    private LockActionDelegate mLockActionDelegate;
    private VisitNavigationDelegate mVisitNavigation;
    private DataManager mDataManager;
    /**
     * Locks the scanner is limited to: the person's locks, or the department's locks when no
     * person id was given.
     */
    private List<LockInfo> mFilter;
    /**
     * Set only in person mode. convertLockInfo then keeps only this person's rows.
     */
    private Person mFilterPerson;

    @Inject
    public KeychainPresenterImpl(LockScanner lockScanner, LockActionDelegate lockActionDelegate, VisitNavigationDelegate visitNavigation, DataManager dataManager) {

        mLockScanner = lockScanner;
        mLockActionDelegate = lockActionDelegate;
        mVisitNavigation = visitNavigation;
        mDataManager = dataManager;
    }

    @Override
    public void takeView(KeychainView view) {
        mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
        mLockScanner.stopScan();
    }

    @Override
    public void unsubscribe() {
    }

    @Override
    public void subscribe() {
    }

    @Override
    public void onLockUnlock(final KeyChainLock lockInfo) {
        // Scanning stops before the action so scan callbacks no longer refresh the list. A null
        // device is reported to the user as out of range.
        mView.hideLoadingSpinner();
        mLockScanner.stopScan();
        LockDevice lockDevice = mLockScanner.getLockDevice(lockInfo.mLockInfo);
        if (lockDevice == null) {
            mView.showLockOutOfRange();
        } else {
            // mPerson is null for rows of installation types other than 1, as built by
            // convertLockInfo, so only installation type 1 uses the person id. After an unlock,
            // installation type 1 without device type 8 opens that person's visit, and every other
            // lock opens the lock upgrade dialog. Device type 8 keeps the dialog open.
            mLockActionDelegate.unlock(lockInfo.mPerson, lockDevice, lockInfo.mLockInfo, () -> {
                if (mView != null) {
                    if (lockInfo.mLockInfo.getInstallationType() == 1 && lockInfo.mLockInfo.getDeviceType() != 8) {
                        mVisitNavigation.showVisitForPerson(lockInfo.mPerson.getID(), true, false, lockInfo.mLockInfo.getDeviceAddress());
                    } else {
                        mVisitNavigation.getNavigator().showLockUpgradeDialog(lockInfo.mLockInfo);
                    }
                    if (lockInfo.mLockInfo.getDeviceType() != 8) {
                        mView.leaveView();
                    }
                }
            });
        }
    }

    @Override
    public void onLockLock(final KeyChainLock lockInfo) {
        mView.hideLoadingSpinner();
        mLockScanner.stopScan();
        LockDevice lockDevice = mLockScanner.getLockDevice(lockInfo.mLockInfo);
        if (lockDevice == null) {
            mView.showLockOutOfRange();
        } else {
            // Same flow as onLockUnlock. After locking, installation type 1 without device type 8
            // asks whether to stop the ongoing visit, and only device type 8 leaves the dialog
            // open.
            mLockActionDelegate.lock(lockInfo.mPerson, lockDevice, lockInfo.mLockInfo, () -> {
                if (mView != null) {
                    if (lockInfo.mLockInfo.getInstallationType() == 1 && lockInfo.mLockInfo.getDeviceType() != 8) {
                        mVisitNavigation.askToStopOngoingVisit(lockInfo.mPerson.getID(), lockInfo.mLockInfo.getDeviceAddress());
                    }
                    if (lockInfo.mLockInfo.getDeviceType() != 8) {
                        mView.leaveView();
                    }
                }
            });
        }
    }

    @Override
    public void onSearchAgainClick() {
        searchForLocks();
    }

    @Override
    public void onCancelledClick() {
        mView.leaveView();
    }

    @Override
    public void init(@Nullable String personId) {

        // In person mode, both the scan filter and the view's filter-mode list come from this
        // person. setLockFilter runs before the first scan result, so rows are dimmed from the
        // start.
        if (personId != null) {
            Person p = mDataManager.getPerson(personId);
            mFilter = p.getLocks();
            mFilterPerson = p;
            mView.setLockFilter(convertLockInfo(mDataManager.getLocksWithTBDN(p)));
        }else {
            mFilter = mDataManager.getLocksForDepartment();
        }
        searchForLocks();
    }

    private void searchForLocks() {
        mView.showLoadingSpinner();
        // Stops any earlier scan before starting a new one, and the empty list clears rows left
        // from the previous search.
        mLockScanner.stopScan();
        // Reset the view to clear it.
        mView.showLocksInRange(new LinkedList<>());
        mLockScanner.startScan(() -> {
            if (mView != null) {
                // Each callback converts the scanner's whole in-range list, and the adapter merges
                // it with the rows already shown.
                mView.showLocksInRange(convertLockInfo(mLockScanner.getLocksInRange()));
            }
        }, mFilter);
    }

    /**
     * For example, an installation type 1 lock with persons P1 and P2 gives two rows, or only the
     * P2 row when mFilterPerson is P2. Such a lock with no persons gives no rows. Any other lock
     * gives one row with a null person.
     */
    private List<KeyChainLock> convertLockInfo(List<LockInfo> lockInfos) {
        List<KeyChainLock> locks = new LinkedList<>();
        for (LockInfo lockInfo : lockInfos) {
            if (lockInfo.getInstallationType() == 1) {
                for (Person p : lockInfo.getPersons()) {
                    if (mFilterPerson != null && !p.equals(mFilterPerson)) continue;
                    locks.add(new KeyChainLock(p, lockInfo));
                }
            } else {
                locks.add(new KeyChainLock(null, lockInfo));
            }
        }

        return locks;
    }
}
