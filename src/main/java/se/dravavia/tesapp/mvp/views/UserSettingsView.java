/*
 * Contract for the user settings list. It adds action and checkbox rows by string resource,
 * updates a checkbox by position and shows version and login fields. It can also open password
 * change and the alarm sound picker.
 */
package se.dravavia.tesapp.mvp.views;

import android.support.annotation.StringRes;

import java.util.List;

import se.dravavia.tesapp.data.models.AlarmSound;

public interface UserSettingsView extends View {
   void addAction(@StringRes int resId);

   void addCheckSetting(boolean checked, @StringRes int resId);

   void showPasswordChangeActivity();

   void showVersion(String version);

   /**
    * Rows are addressed by list position, so positions follow the order rows were added.
    */
   void updateCheckSetting(int position, boolean setting);

   void onAlarmSettingsChanged();

   /**
    * defaultSound tells the picker whether the default sound is in use.
    */
   void showAlarmSelection(List<AlarmSound> alarmSounds, boolean defaultSound);

   void showLoginSettings(String username, String password, String server, String company);
}
