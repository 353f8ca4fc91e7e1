/*
 * Binds Presenter to AlarmLogInfoView and adds no methods of its own.
 */
package se.dravavia.tesapp.mvp.presenters;

import se.dravavia.tesapp.mvp.views.AlarmLogInfoView;

public interface AlarmLogInfoPresenter extends Presenter<AlarmLogInfoView> {
}
