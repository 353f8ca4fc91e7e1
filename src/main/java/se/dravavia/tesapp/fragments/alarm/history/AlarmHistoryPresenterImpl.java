/*
 * Supplies the alarm-history view with data. When a view is taken, it reads Completed and Rejected
 * alarms from DataManager and pushes both lists at once through showHistory. Nothing is re-read
 * afterwards, and subscribe and unsubscribe do nothing.
 */
package se.dravavia.tesapp.fragments.alarm.history;

import javax.inject.Inject;

import se.dravavia.android.network.dtos.AlarmStatus;
import se.dravavia.tesapp.data.DataManager;
import se.dravavia.tesapp.mvp.presenters.AlarmHistoryPresenter;
import se.dravavia.tesapp.mvp.views.AlarmHistoryView;

public class AlarmHistoryPresenterImpl implements AlarmHistoryPresenter {

    private AlarmHistoryView mView;
    private DataManager mDataManager;

    @Inject
    public AlarmHistoryPresenterImpl(DataManager dataManager) {
        mDataManager = dataManager;
    }

    @Override
    public void takeView(AlarmHistoryView view) {
        mView = view;
        // Completed alarms fill the first list and Rejected ones the second, which the fragment
        // shows as its busy list.
        mView.showHistory(mDataManager.getAlarmHistory(AlarmStatus.Completed), mDataManager.getAlarmHistory(AlarmStatus.Rejected));
    }

    @Override
    public void detachView() {
        // Dropping the reference lets the view be released; nothing here uses mView after this.
        mView = null;
    }

    @Override
    public void unsubscribe() {

    }

    @Override
    public void subscribe() {

    }
}
