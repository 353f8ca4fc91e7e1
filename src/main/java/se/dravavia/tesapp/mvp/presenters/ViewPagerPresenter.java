/*
 * Presenter for ViewPagerView that updates ongoing items and handles clicks on ongoing Lss and
 * alarm entries.
 */
package se.dravavia.tesapp.mvp.presenters;

import se.dravavia.tesapp.data.models.Alarm;
import se.dravavia.tesapp.mvp.views.ViewPagerView;

public interface ViewPagerPresenter extends Presenter<ViewPagerView> {
    void updateOngoing();
    void onOngoingLssClick();
    void onOngoingAlarmClick();
    void onOngoingAlarmItemClick(Alarm alarm);
}
