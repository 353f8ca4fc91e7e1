/*
 * Presenter for ActivityView, set up from a visit id and given start and stop times as Date
 * values.
 */
package se.dravavia.tesapp.mvp.presenters;

import java.util.Date;

import se.dravavia.tesapp.mvp.views.ActivityView;

public interface ActivityPresenter extends Presenter<ActivityView> {
    void init(String visitId);

    void startActivity(Date startTime);

    void stopActivity(Date endTime);

    void onChooseActivityClick();
}
