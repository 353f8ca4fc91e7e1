/*
 * Loads department data for the start screen and decides where choosing a person leads, enforcing
 * that only one person can have an ongoing LSS shift. takeView stores the view and starts the
 * initial load. onRefreshRequested starts an explicit update. Both subscribe a RefreshCallback,
 * which uses the shared mInitialLoad flag to pick which success or failure messages the view
 * shows. unsubscribe disposes both subscriptions, and detachView clears the view reference.
 */
package se.dravavia.tesapp.fragments.lss.start;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.realm.RealmResults;

import javax.inject.Inject;

import se.dravavia.android.network.incoming.responses.login.Role;
import se.dravavia.tesapp.data.DataManager;
import se.dravavia.tesapp.data.models.Person;
import se.dravavia.tesapp.data.realm.LssWorkShift;
import se.dravavia.tesapp.domain.CheckPermission;
import se.dravavia.tesapp.domain.DepartmentData;
import se.dravavia.tesapp.domain.LssWorkShiftInteractor;
import se.dravavia.tesapp.managers.login.Session;
import se.dravavia.tesapp.managers.navigator.Navigator;
import se.dravavia.tesapp.mvp.presenters.LssStartPresenter;
import se.dravavia.tesapp.mvp.views.LssStartView;

import timber.log.Timber;

/**
 * Presenter for managing LSS Work shifts. This will also start new LSS Work shift if
 * one is not present when going by person list or RFID.
 */
public class LssStartPresenterImpl implements LssStartPresenter {
    private final DataManager mDataManager;
    private final DepartmentData mDeptData;
    private final Navigator mNavigator;
    private final LssWorkShiftInteractor mLssInteractor;
    private final Session mSession;
    private final CheckPermission mPerm;
    /**
     * Subscription for the initial load; init disposes any previous one before replacing it.
     */
    private DisposableObserver mDeptDataSub;
    private DisposableObserver mRefreshReqSub;
    /**
     * True from init until the first completion or error of any RefreshCallback. It suppresses the
     * refresh-success message and selects the department-data error instead of the refresh error.
     */
    private boolean mInitialLoad;
    private LssStartView mView;

    @Inject
    public LssStartPresenterImpl(DataManager dataManager, DepartmentData deptData, Navigator navigator,
                                 LssWorkShiftInteractor lssInteractor, Session session, CheckPermission perm) {
        mDataManager = dataManager;
        mDeptData = deptData;
        mNavigator = navigator;
        mLssInteractor = lssInteractor;
        mSession = session;
        mPerm = perm;
    }

    @Override
    public void onPersonClick(Person person) {
        goToLssShift(person, false);
    }

    @Override
    public void onNfcTagScanned(String tagId) {
        Person p = mDataManager.getPersonByRfidInDepartment(tagId);
        // An unknown tag only produces a warning, with no navigation.
        if (p == null) {
            mView.nfcTagNotFound();
        } else {
            goToLssShift(p, true);
        }
    }

    @Override
    public void checkOngoingShift() {
        mView.showOngoingNotification(mDataManager.getOngoingLssWorkShift() != null);
    }

    @Override
    public void onOngoingShiftClicked() {
        LssWorkShift shift = mDataManager.getOngoingLssWorkShift();
        // Reached through the notification, which checkOngoingShift shows only when an ongoing
        // shift exists.
        goToLssShift(shift.getPerson(), false);
    }

    @Override
    public void removeUnstartedShift() {
        LssWorkShift lssWorkShift = mDataManager.getUnstartedLssWorkShift();
        // Removes the shift only when it has no start time.
        if (lssWorkShift != null && lssWorkShift.getStart() == null) {
            Timber.w("Removed unstarted lss work shift");
            mDataManager.removeLssWorkShift(lssWorkShift);
        }
    }

    @Override
    public void onRefreshRequested() {
        // Each refresh replaces the field; an earlier one that is still running is disposed of
        // here first.
        if (mRefreshReqSub != null) {
            mRefreshReqSub.dispose();
        }
        mRefreshReqSub = new RefreshCallback();
        // Results are observed on the main thread because the callback updates views.
        mDeptData.updateDepartmentData(mSession.getDepartmentGuid())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(mRefreshReqSub);
    }

    /**
     * Performers get a new or ongoing shift opened, passing autoStartStop as true for NFC scans.
     * For example, if person A has an ongoing shift and B is tapped, B gets warningNotSamePerson;
     * scanning B's tag gets the RFID warning. Users without the performer role but with
     * RegisterRfid open person info instead, and users with neither role get no response.
     */
    private void goToLssShift(Person p, boolean autoStartStop) {
        if (mPerm.checkPermission(Role.LSSPerformer)) {
            LssWorkShift shift = mDataManager.getOngoingLssWorkShift();
            // Opens a shift when there is no ongoing shift or when the ongoing one belongs to p.
            if (shift == null || shift.getPerson().equals(p)) {
                LssWorkShift workShift = mLssInteractor.getNewOrOngoingShift(p.getID());
                mNavigator.navigateToOngoingLss(workShift.getId(), autoStartStop);
            } else {
                if (autoStartStop) {
                    mView.warningNotSamePersonRFID();
                } else {
                    mView.warningNotSamePerson();
                }
            }
        } else if (mPerm.checkPermission(Role.RegisterRfid)) {
            mNavigator.navigateToPersonInfo(p.getID());
        }
    }

    @Override
    public void takeView(LssStartView view) {
        mView = view;
        init();
    }

    private void init() {
        mView.showLoading();
        mInitialLoad = true;
        if (mDeptDataSub != null) {
            mDeptDataSub.dispose();
        }
        mDeptDataSub = new RefreshCallback();
        // Attaches to the department update already in progress rather than starting one, unlike
        // onRefreshRequested.
        mDeptData.attachToOngoingUpdate(mSession.getDepartmentGuid())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(mDeptDataSub);
    }

    private RealmResults<Person> getPersons() {
        return mDataManager.getPersonList();
    }

    @Override
    public void detachView() {
        mView = null;
    }

    @Override
    public void unsubscribe() {
        if (mDeptDataSub != null) {
            mDeptDataSub.dispose();
        }
        if (mRefreshReqSub != null) {
            mRefreshReqSub.dispose();
        }
    }

    @Override
    public void subscribe() {

    }

    /**
     * Shared by the initial load and explicit refreshes; it reads the outer mView and
     * mInitialLoad.
     */
    private class RefreshCallback extends DisposableObserver {
        @Override
        public void onComplete() {
            mView.hideRefresh();
            mView.hideLoading();
            // Cleared before showPersons, so any later onNext emission counts as a refresh
            // success.
            mInitialLoad = false;
            mView.showPersons(getPersons(), mDataManager.getInactives());
        }

        @Override
        public void onError(Throwable e) {
            mView.hideRefresh();
            mView.hideLoading();
            // The initial load reports a department-data failure, and later refreshes report a
            // refresh failure.
            if (!mInitialLoad) {
                mView.showRefreshFailed();
            } else {
                mView.showFailedFetchingDepartmentData();
            }
            mInitialLoad = false;
        }

        @Override
        public void onNext(Object o) {
            // Emissions during the initial load show nothing; after it, each emission shows a
            // success message.
            if (!mInitialLoad) {
                mView.showRefreshSuccess();
            }
        }
    }
}
