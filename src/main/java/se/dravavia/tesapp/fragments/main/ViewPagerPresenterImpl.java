/*
 * Loads ongoing alarms (status Monitored or Assigned) and the ongoing LSS work shift from
 * DataManager, tells the attached view whether to show their banners, and turns banner and list
 * clicks into Navigator calls. The view is attached with takeView and cleared with detachView.
 * updateOngoing is the only method that loads data, and it does nothing while DataManager reports
 * it is not usable. mOngoingAlarms holds the last loaded list, which onOngoingAlarmClick passes to
 * the selection dialog.
 */
package se.dravavia.tesapp.fragments.main;

import java.util.List;

import javax.inject.Inject;

import se.dravavia.android.network.dtos.AlarmStatus;
import se.dravavia.tesapp.data.DataManager;
import se.dravavia.tesapp.data.models.Alarm;
import se.dravavia.tesapp.data.realm.LssWorkShift;
import se.dravavia.tesapp.managers.navigator.Navigator;
import se.dravavia.tesapp.mvp.presenters.ViewPagerPresenter;
import se.dravavia.tesapp.mvp.views.ViewPagerView;

/**
 * Mvp presenter implementation
 */
public class ViewPagerPresenterImpl implements ViewPagerPresenter {

    private DataManager mDataManager;

    private Navigator mNavigator;

    private ViewPagerView mView;
    /**
     * Last list loaded by updateOngoing, reused by onOngoingAlarmClick without reloading.
     */
    private List<Alarm> mOngoingAlarms;

    @Inject
    public ViewPagerPresenterImpl(DataManager dataManager, Navigator navigator) {
        mDataManager = dataManager;
        mNavigator = navigator;
    }

    @Override
    public void takeView(ViewPagerView view) {
        mView = view;
    }

    private void refreshOngoingLss() {

        if (mDataManager.isUsable()) {
            LssWorkShift lssWorkShift = mDataManager.getOngoingLssWorkShift();
            // The banner shows only while DataManager returns a shift; null hides it.
            mView.showOngoingLss(lssWorkShift != null);
        }
    }

    @Override
    public void detachView() {
        mView = null;
    }

    @Override
    public void unsubscribe() {

    }

    @Override
    public void subscribe() {

    }

    @Override
    public void onOngoingAlarmClick() {
        mView.showOngoingSelection(mOngoingAlarms);
    }

    @Override
    public void onOngoingAlarmItemClick(Alarm alarm) {
        mNavigator.navigateToAlarm(alarm.getID(), true);
    }

    @Override
    public void updateOngoing() {
        if (mDataManager.isUsable()){
            mOngoingAlarms =
                    mDataManager.getAlarms(AlarmStatus.Monitored, AlarmStatus.Assigned);
            // Alarms are refreshed before the LSS banner, both from the state just loaded.
            refreshOngoingAlarms();
            refreshOngoingLss();
        }
    }

    @Override
    public void onOngoingLssClick() {
        mNavigator.navigateToLssActivity();
    }

    private void refreshOngoingAlarms() {
        if (mView != null) {
            // An empty list hides the banner, so the view is never asked to show a count of zero.
            if (mOngoingAlarms.size() > 0) {
                mView.showOngoingAlarms(mOngoingAlarms);
            } else {
                mView.hideOngoingAlarms();
            }
        }
    }
}
