/*
 * Drives the person list screen. takeView attaches a PersonListView and uses permissions to decide
 * whether to offer lock filters and joint visits. subscribe starts the Realm and department data
 * streams that push persons, lock changes and the battery warning into the view, and unsubscribe
 * disposes of them. Taps are routed by permission to a visit, the lock screen or person info, and
 * a filter choice restarts the person stream with mFilter. mInitialLoad decides which success and
 * failure messages the view gets.
 */
package se.dravavia.tesapp.fragments.main.personlist;

import android.util.Pair;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.realm.RealmResults;

import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

import se.dravavia.android.network.incoming.responses.login.Module;
import se.dravavia.android.network.incoming.responses.login.Role;
import se.dravavia.tesapp.R;
import se.dravavia.tesapp.activities.delegates.VisitNavigationDelegate;
import se.dravavia.tesapp.data.DataManager;
import se.dravavia.tesapp.data.models.LockInfo;
import se.dravavia.tesapp.data.models.Person;
import se.dravavia.tesapp.domain.CheckPermission;
import se.dravavia.tesapp.domain.DepartmentData;
import se.dravavia.tesapp.managers.login.Session;
import se.dravavia.tesapp.managers.navigator.Navigator;
import se.dravavia.tesapp.mvp.presenters.PersonListPresenter;
import se.dravavia.tesapp.mvp.views.PersonListView;
import se.dravavia.tesapp.utils.MainThread;
import se.dravavia.tesapp.views.models.LockFilterListItem;

import timber.log.Timber;

import static se.dravavia.android.network.incoming.responses.login.Module.ActionReg;
import static se.dravavia.android.network.incoming.responses.login.Module.Lock;
import static se.dravavia.android.network.incoming.responses.login.Role.LockInstall;
import static se.dravavia.android.network.incoming.responses.login.Role.Performer;
import static se.dravavia.android.network.incoming.responses.login.Role.RegisterRfid;

public class PersonListPresenterImpl implements PersonListPresenter {

    private Session mSession;
    private CheckPermission mPerm;
    private PersonListView mView;
    private DisposableObserver mDeptDataSub;
    private DisposableObserver mRefreshRequestSub;
    private final MainThread mMainThread;
    private DataManager mDataManager;
    private VisitNavigationDelegate mVisitNavigationDelegate;
    private Navigator mNavigator;
    /**
     * True from takeView until the first department update ends; while true, onNext shows no
     * success message and onError reports a fetch failure rather than a refresh failure.
     */
    private boolean mInitialLoad;
    private Disposable mSubscription;
    private Disposable mLockSubscription;
    private Disposable mCriticalLocksSubscription;
    private DepartmentData mDeptData;
    /**
     * Chosen list filter; it is ALL until the user picks another and is kept across
     * resubscriptions.
     */
    private LockFilterListItem.LockFilter mFilter = LockFilterListItem.LockFilter.ALL;

    @Inject
    public PersonListPresenterImpl(MainThread mainThread,
                                   Navigator navigator,
                                   DataManager dataManager,
                                   Session session,
                                   CheckPermission perm,
                                   VisitNavigationDelegate visitNavigationDelegate,
                                   DepartmentData departmentData) {
        mMainThread = mainThread;
        mNavigator = navigator;
        mDataManager = dataManager;
        mSession = session;
        mPerm = perm;
        mVisitNavigationDelegate = visitNavigationDelegate;
        mDeptData = departmentData;
    }

    @Override
    public void onGroupedVisitClick() {
        // Creates a new grouped visit and opens it by its ID.
        mVisitNavigationDelegate.showVisit(mDataManager.createGroupedVisit().getID(), false, null);
    }

    @Override
    public void onPersonClick(Person person) {
        final String personId = person.getID();
        // With action registration or planning, a performer gets the person's visit, an RFID
        // registrar gets person info, and anyone else gets no navigation. Without either module,
        // lock permission opens the lock activity and everything else opens person info.
        if (mPerm.checkPermission(Module.ActionReg) || mPerm.checkPermission(Module.Planning)) {
            if (mPerm.checkPermission(Role.Performer)) {
                mVisitNavigationDelegate.showVisitForPerson(personId, false, false, null);

            } else if (mPerm.checkPermission(RegisterRfid)) {
                mNavigator.navigateToPersonInfo(personId);

            }
        } else {
            if (mPerm.checkPermission(Lock)) {
                mNavigator.startLockActivityForPerson(personId);

            } else {
                mNavigator.navigateToPersonInfo(personId);
            }

        }
    }

    @Override
    public void onFilterSelection(LockFilterListItem.LockFilter filter) {
        // Stored before resubscribing because getPersonInfos reads it to pick the query.
        mFilter = filter;
        subscribeToPersons();
    }

    @Override
    public void onRefreshRequested() {
        // Each refresh replaces mRefreshRequestSub; an earlier one that is still running is
        // disposed of here first.
        if (mRefreshRequestSub != null) {
            mRefreshRequestSub.dispose();
        }
        mRefreshRequestSub = new RefreshCallback();
        // The result reaches RefreshCallback on the main thread.
        mDeptData.updateDepartmentData(mSession.getDepartmentGuid())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(mRefreshRequestSub);
    }

    @Override
    public void takeView(PersonListView view) {
        mView = view;
        mView.showLoading();
        // Makes RefreshCallback report this first load as a fetch rather than a refresh.
        mInitialLoad = true;

        if (mPerm.checkPermission(Lock)) {
            mView.showLockFilter(getLockFilters());
        }

        // Joint visits need both action registration and the performer role.
        if (mPerm.checkPermission(ActionReg) && mPerm.checkPermission(Performer)) {
            mView.showJointVisit();

        }

    }

    /**
     * Disposes the previous stream, then combines the filtered persons with the inactive persons.
     * combineLatest waits until both queries have emitted once, then emits again whenever either
     * changes. Each emission also rebuilds the lock filters so their counts follow the data.
     */
    private void subscribeToPersons() {
        if (mSubscription != null) {
            mSubscription.dispose();
        }
        mSubscription = Flowable.combineLatest(
                getPersonInfos().asFlowable(),
                mDataManager.getInactives().where().findAll().asFlowable(),
                Pair::new)
                .observeOn(AndroidSchedulers.mainThread())

                .subscribe(pair -> {
                    mView.showPersons(pair.first, pair.second);
                    if (mPerm.checkPermission(Lock)) {
                        mView.showLockFilter(getLockFilters());
                    }

                });
    }

    private RealmResults<LockInfo> getLockInfos() {
        return mDataManager.getAllLocks();
    }

    private void subscribeToLocks() {
        if (mLockSubscription != null) {
            mLockSubscription.dispose();
        }
        // Any change to the locks redraws the list rows through the view's update().
        mLockSubscription = getLockInfos()
                .asFlowable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    mView.update();
                });
    }

    @Override
    public void detachView() {
        mView = null;
    }

    @Override
    public void unsubscribe() {
        mCriticalLocksSubscription.dispose();
        mSubscription.dispose();
        mLockSubscription.dispose();

        if (mDeptDataSub != null) {
            mDeptDataSub.dispose();
        }

        if (mRefreshRequestSub != null) {
            mRefreshRequestSub.dispose();
        }
    }

    @Override
    public void subscribe() {
        if (mDeptDataSub != null) {
            mDeptDataSub.dispose();
        }
        mDeptDataSub = new RefreshCallback();
        // Attaches to a department update that may already be running; its outcome goes through
        // RefreshCallback, like a manual refresh.
        mDeptData.attachToOngoingUpdate(mSession.getDepartmentGuid())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(mDeptDataSub);

        mCriticalLocksSubscription = mDataManager.getPersonsWithBatteryWarningLocks()
                .asFlowable()
                .filter(RealmResults::isLoaded)
                .subscribe(persons -> {
                    if (persons.size() > 0) {
                        mView.showCriticalWarning();
                    } else {
                        mView.hideCriticalWarning();
                    }
                });

        subscribeToPersons();
        subscribeToLocks();
    }

    /**
     * Maps mFilter to a query. With ALL, a user for whom checkOnlyPermission(Lock) holds and who
     * lacks LockInstall gets only persons with locks, and everyone else gets the full person list.
     */
    private RealmResults<Person> getPersonInfos() {
        RealmResults<Person> personInfos;
        switch (mFilter) {
            case CRITICAL:
                personInfos = mDataManager.getPersonsWithBatteryWarningLocks();
                break;
            case NO_LOCK:
                personInfos = mDataManager.getPersonsWithoutLocks();
                break;
            case GATE:
                personInfos = mDataManager.getPersonsWithGate();
                break;
            default:
                personInfos =
                        mPerm.checkOnlyPermission(Lock) && !mPerm.checkPermission(LockInstall) ?
                                mDataManager.getPersonsWithLocks() :
                                mDataManager.getPersonList();
                break;
        }

        return personInfos;
    }

    /**
     * Builds the filter menu: ALL, then NO_LOCK, CRITICAL and GATE with their counts. ALL passes
     * -1 where the others pass a drawable, and the adapter shows that as no icon.
     */
    private List<LockFilterListItem> getLockFilters() {
        List<LockFilterListItem> filters = new LinkedList<>();
        filters.add(new LockFilterListItem(LockFilterListItem.LockFilter.ALL, -1,
                R.string.item_all));

        long numberWithoutLock;
        // The exact negation of the ALL condition in getPersonInfos, so NO_LOCK is offered just
        // when ALL shows the full person list.
        if (mPerm.checkPermission(LockInstall) || !mPerm.checkOnlyPermission(Lock)) {
            numberWithoutLock = mDataManager.getPersonsWithoutLocksCount();
            filters.add(new LockFilterListItem(LockFilterListItem.LockFilter.NO_LOCK,
                    R.drawable.ic_dropmenu_block,
                    R.string.item_no_lock, numberWithoutLock));
        }

        long countBatteryWarning = mDataManager.getPersonsWithBatteryWarningLocksCount();
        filters.add(new LockFilterListItem(LockFilterListItem.LockFilter.CRITICAL,
                R.drawable.ic_dropdown_warning,
                R.string.item_battery_warning, countBatteryWarning));

        long gateCount = mDataManager.getPersonsWithGateCount();
        filters.add(new LockFilterListItem(LockFilterListItem.LockFilter.GATE, R.drawable.ic_dropdown_gate,
                R.string.item_gate_lock, gateCount));

        return filters;
    }

    /**
     * Shared handler for the initial department update and manual refreshes; either way, finishing
     * hides both spinners and clears mInitialLoad.
     */
    private class RefreshCallback extends DisposableObserver {

        @Override public void onComplete() {
            mView.hideRefresh();
            mView.hideLoading();
            mInitialLoad = false;
        }

        @Override public void onError(Throwable e) {
            Timber.d(e);
            if (mView != null) {
                mView.hideRefresh();
                mView.hideLoading();
                // A failure in the first load after takeView shows the department data error, and
                // a failure after a pull-to-refresh shows the refresh error.
                if (!mInitialLoad) {
                    mView.showRefreshFailed();
                } else {
                    mView.showFailedFetchingDepartmentData();
                }
            }
            mInitialLoad = false;
        }

        @Override public void onNext(Object o) {
            // A success message is shown only for updates after the initial load.
            if (!mInitialLoad) {
                mView.showRefreshSuccess();
            }
        }
    }
}
