/*
 * Presenter for UserSettingsView; clicks arrive as int positions, and alarms are switched with a
 * boolean.
 */
package se.dravavia.tesapp.mvp.presenters;

import se.dravavia.tesapp.mvp.views.UserSettingsView;

public interface UserSettingsPresenter extends Presenter<UserSettingsView> {
    void onCheckSettingClicked(int pos);

    void onActionClicked(int pos);

    void setAlarmEnabled(boolean enabled);
}
