/*
 * Presenter for the alarm log info view that only keeps a reference to its attached view;
 * subscribe and unsubscribe do nothing.
 */
package se.dravavia.tesapp.fragments.alarm.history;

import javax.inject.Inject;

import se.dravavia.tesapp.mvp.presenters.AlarmLogInfoPresenter;
import se.dravavia.tesapp.mvp.views.AlarmLogInfoView;

public class AlarmLogInfoImpl implements AlarmLogInfoPresenter {
    private AlarmLogInfoView mView;

    @Inject
    public AlarmLogInfoImpl(){
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {

    }

    @Override
    public void takeView(AlarmLogInfoView view) {
        mView = view;
    }

    @Override
    public void detachView() {
        // Dropped on detach so the presenter no longer refers to the view.
        mView = null;
    }
}
