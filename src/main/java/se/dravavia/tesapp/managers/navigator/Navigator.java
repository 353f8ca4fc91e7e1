/*
 * Declares every screen change and dialog that callers can ask for, so they never touch
 * activities, fragments or intents themselves. NavigatorImpl performs each call against the one
 * BaseActivity it was built with. Some methods replace the visible fragment, some launch another
 * activity, some open a dialog, and some only show a message when the input is unusable. Most
 * identify their target by an ID string and leave loading the data to the screen that opens.
 */
package se.dravavia.tesapp.managers.navigator;

import android.content.DialogInterface;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;

import java.util.List;

import se.dravavia.tesapp.data.models.LockInfo;
import se.dravavia.tesapp.data.models.Parameter;
import se.dravavia.tesapp.fragments.lock.scan.KeychainDialog;
import se.dravavia.tesapp.fragments.visit.VisitNameDialog;
import se.dravavia.tesapp.utils.DialogHelper;
import se.dravavia.tesapp.views.dialogs.AlarmReasonDialog;
import se.dravavia.tesapp.views.helpers.TESDialog;
import se.dravavia.tesapp.views.models.ReasonListItem;

public interface Navigator {
    void navigateToPersonInfo(String personGuid);
    void navigateToColleagueSchedule(String colleagueGuid);
    void showPatientSchedule(String patientGuid);
    void navigateToChatList(String personId);
    void navigateToMessages();

    /**
     * noBody is a string resource that the activity's showAlert receives together with body,
     * alongside the title.
     */
    void showAlert(@StringRes int title, String body, @StringRes int noBody);
    /**
     * finishOnExit is passed on to the alarm screen. When the alarm activity has to be started, it
     * travels as an intent extra.
     */
    void navigateToAlarm(String alarmId, boolean finishOnExit);
    void navigateToLockSettingsList(String personId);
    void navigateToLockSettings(String btAddr, String description, String personId);
    void navigateToTagReader();
    void showRFIDDialog(String personId);
    void showLockUpgradeDialog(LockInfo lock);

    void navigateToServiceSelection(String visitId);
    void navigateToPersonSelection(String visitId);
    void showKeychainDialog(String personId);
    void showSelectLockDialog(String personId, KeychainDialog.LockActionCallback callback,
            KeychainDialog.DialogType type);
    void startLockActivityForPerson(String personId);
    void showVisitNameDialog(String currentVisitName, List<Parameter> visitNames, VisitNameDialog.VisitNameDialogCallback callback);
    void showRelayPlaybackDialog(String personId);
    void showRelayRecordDialog(String personId);
    void showParameterDialog(@StringRes int title, List<Parameter> parameters,
            DialogHelper.ParameterDialogClickListener callback);
    void navigateToEditVisit(String id);

    void navigateToActivity(String workShiftId);

    void navigateToLssActivity();
    void navigateToOngoingLss(String ongoingLssId, boolean isWorkPlanner);

    void showMessageDialog(String messageId);
    /**
     * Depending on how many numbers are given, this calls directly, offers a picker, or reports
     * that no number exists.
     */
    void showCallInfo(List<String> numbers, String dialogTitle);

    void goBack();
    void showAlertDialog(@StringRes int title, @StringRes int body,
            @Nullable DialogInterface.OnDismissListener dismissListener);
    /**
     * Returns the shown dialog so the caller can keep a handle on it. The nuke flag is passed
     * through to DialogHelper unchanged.
     */
    TESDialog showYesNoDialog(@StringRes int title, @StringRes int body, boolean nuke,
            DialogHelper.YesNoDialogCallback yesNoDialogCallback);

    void showAlarmReasonDialog(List<ReasonListItem> parameterList,
            AlarmReasonDialog.AlarmReasonDialogCallback callback);

    void showDownloadDialog(String requiredAppUrl, String requiredAppVersion);
    void navigateToMainActivity();
    void navigateToApproveVisits();
    void navigateToCompleteVisits();
    /**
     * remainingPasswordDays selects the message. A value of zero or below shows the "expires
     * during the day" text.
     */
    void showChangePasswordDialog(int remainingPasswordDays);

    void navigateToLoginSettings();
    void navigateToLogin();
    void startCallActivity(String phoneNumber);
    /**
     * An empty address gives an info message instead of opening a map.
     */
    void showMap(String address, String zip, String city);
}
