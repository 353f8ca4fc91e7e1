/*
 * Carries out each Navigator request against the one BaseActivity injected with it, which lives in
 * the activity scope. Most requests log through Timber and then either replace the visible
 * fragment with mActivity.showFragment or open a dialog with mActivity.showDialog. The alarm and
 * lock-list requests stay inside the current activity when it is already the right kind, and start
 * that activity otherwise. Calls, maps and alerts check their input or the activity state first
 * and fall back to a message or do nothing. Starting the main activity is handed to
 * ModuleNavigationDelegate. navigateToLogin and navigateToLoginSettings also show or hide the
 * action bar.
 */
package se.dravavia.tesapp.managers.navigator;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.widget.ArrayAdapter;

import java.util.List;

import javax.inject.Inject;

import se.dravavia.tesapp.R;
import se.dravavia.tesapp.activities.AlarmActivity;
import se.dravavia.tesapp.activities.ChangePasswordActivity;
import se.dravavia.tesapp.activities.LockActivity;
import se.dravavia.tesapp.activities.LssActivity;
import se.dravavia.tesapp.activities.base.BaseActivity;
import se.dravavia.tesapp.activities.delegates.ModuleNavigationDelegate;
import se.dravavia.tesapp.data.models.LockInfo;
import se.dravavia.tesapp.data.models.Parameter;
import se.dravavia.tesapp.di.activity.ActivityScope;
import se.dravavia.tesapp.fragments.activity.ActivityFragment;
import se.dravavia.tesapp.fragments.alarm.AlarmFragment;
import se.dravavia.tesapp.fragments.chat.ChatListFragment;
import se.dravavia.tesapp.fragments.lock.install.LockInstallerFragment;
import se.dravavia.tesapp.fragments.lock.scan.KeychainDialog;
import se.dravavia.tesapp.fragments.lock.settings.LockSettingsFragment;
import se.dravavia.tesapp.fragments.login.DownloadAppDialog;
import se.dravavia.tesapp.fragments.login.LoginFragment;
import se.dravavia.tesapp.fragments.login.LoginSettingsFragment;
import se.dravavia.tesapp.fragments.lss.activity.LssWorkShiftFragment;
import se.dravavia.tesapp.fragments.main.timeline.ColleagueTimeLineFragment;
import se.dravavia.tesapp.fragments.main.timeline.CompletedVisitTimeLineFragment;
import se.dravavia.tesapp.fragments.main.timeline.GeneralTimeLineFragment;
import se.dravavia.tesapp.fragments.main.timeline.PatientTimeLineFragment;
import se.dravavia.tesapp.fragments.message.MessageDialog;
import se.dravavia.tesapp.fragments.message.MessageListFragment;
import se.dravavia.tesapp.fragments.person.PersonInfoFragment;
import se.dravavia.tesapp.fragments.person.RFIDRegistrationDialog;
import se.dravavia.tesapp.fragments.servicelist.ServiceListFragment;
import se.dravavia.tesapp.fragments.settings.TagReaderDialog;
import se.dravavia.tesapp.fragments.visit.EditVisitFragment;
import se.dravavia.tesapp.fragments.visit.RelayPlaybackDialog;
import se.dravavia.tesapp.fragments.visit.RelayRecordDialog;
import se.dravavia.tesapp.fragments.visit.VisitNameDialog;
import se.dravavia.tesapp.fragments.visit.personselection.PersonSelectionFragment;
import se.dravavia.tesapp.utils.DialogHelper;
import se.dravavia.tesapp.utils.Utility;
import se.dravavia.tesapp.views.dialogs.AlarmReasonDialog;
import se.dravavia.tesapp.views.helpers.TESDialog;
import se.dravavia.tesapp.views.models.ReasonListItem;

import timber.log.Timber;

@ActivityScope
public class NavigatorImpl implements Navigator {

    /**
     * Every request is routed through this activity, so a navigator is valid only for as long as
     * its activity is alive.
     */
    private BaseActivity mActivity;
    /**
     * Used only by navigateToMainActivity.
     */
    private ModuleNavigationDelegate mModuleNavigationDelegate;

    @Inject
    public NavigatorImpl(BaseActivity activity, ModuleNavigationDelegate moduleNavigationDelegate) {
        mActivity = activity;
        mModuleNavigationDelegate = moduleNavigationDelegate;
    }

    @Override
    public void navigateToMessages() {
        Timber.i("Navigating to Messages");
        mActivity.showFragment(new MessageListFragment());
    }

    @Override
    public void showMessageDialog(String messageId) {
        Timber.i("Navigating to Message with ID %s", messageId);
        mActivity.showDialog(MessageDialog.newInstance(messageId));
    }

    @Override
    public void showCallInfo(List<String> numbers, String title) {
        Timber.i("Navigating to CallInfo title=%s numbers=%s", title, numbers);
        // Three cases by list size. For example, ["123"] calls at once, ["123", "456"] opens a
        // picker, and [] shows missing_phone_number. A null list is not handled.
        if (numbers.size() == 1) {
            startCallActivity(numbers.get(0));
        } else if (numbers.size() > 1) {
            ArrayAdapter<String> itemsAdapter =
                    new ArrayAdapter<>(mActivity, R.layout.list_item_number, R.id.number, numbers);
            TESDialog dialog = new TESDialog(mActivity);
            dialog.setTitle(title)
                    .setList(itemsAdapter, (parent, view, position, id) -> {
                        startCallActivity(numbers.get(position));
                        dialog.dismiss();
                    })
                    .showCancelButton()
                    .show();
        } else {
            mActivity.info(R.string.missing_phone_number);
        }
    }

    @Override
    public void showAlert(@StringRes int title, String body, @StringRes int noBody) {
        Timber.i("Navigate to Alert");
        mActivity.showAlert(title, body, noBody);
    }

    @Override
    public void showParameterDialog(@StringRes int title, List<Parameter> parameters,
                                     DialogHelper.ParameterDialogClickListener callback) {
        DialogHelper.showParameterDialog(mActivity, title, parameters, callback);
    }

    @Override
    public void navigateToLockSettings(String btAddr, String description, String personId){
        Timber.i("Navigate to LockSettings for personid %s", personId);
        mActivity.showFragment(LockSettingsFragment.newInstance(btAddr, description, personId));
    }

    @Override
    public void navigateToAlarm(String alarmId, boolean finishOnExit) {
        Timber.i("Navigate to Alarm %s", alarmId);
        // Inside AlarmActivity the alarm opens as a fragment, so no second alarm activity is
        // stacked on top.
        if (mActivity instanceof AlarmActivity) {
            mActivity.showFragment(AlarmFragment.newInstance(alarmId, finishOnExit));
        } else {
            Intent intent = new Intent(mActivity, AlarmActivity.class);
            // The new activity gets its drawer disabled. The single ID is wrapped in the array
            // that the alarm_ids extra holds.
            intent.putExtra("disable_drawer", true);
            intent.putExtra("alarm_ids", new String[]{alarmId});
            intent.putExtra("finish_activity", finishOnExit);
            mActivity.startActivity(intent);
        }
    }

    @Override
    public void navigateToPersonInfo(String personId) {
        Timber.i("Navigate to Person %s", personId);
        mActivity.showFragment(PersonInfoFragment.newInstance(personId));
    }

    @Override
    public void showAlarmReasonDialog(List<ReasonListItem> parameterList, AlarmReasonDialog.AlarmReasonDialogCallback callback){
        Timber.i("Navigate to Alarm Reason");
        new AlarmReasonDialog(mActivity, parameterList, callback).show();
    }

    @Override
    public void navigateToTagReader() {
        Timber.i("Navigate to Tag Reader");
        mActivity.showDialog(new TagReaderDialog());
    }
    @Override
    public void navigateToLockSettingsList(String personId) {
        // The same choice as for alarms: show the installer fragment in place when already inside
        // LockActivity, or launch LockActivity for the person otherwise.
        if (mActivity instanceof LockActivity) {
            Timber.i("Navigate to Lock Settings by Fragment %s", personId);
            mActivity.showFragment(LockInstallerFragment.newInstance(personId));
        } else {
            Timber.i("Navigate to Lock Settings by Activity %s", personId);
            BaseActivity.launchForPerson(mActivity, LockActivity.class, personId);
        }
    }

    @Override
    public void navigateToChatList(String personId) {
        Timber.i("Navigate to Chat List for %s", personId);
        mActivity.showFragment(ChatListFragment.newInstance(personId));
    }

    @Override
    public TESDialog showYesNoDialog(int title, int body, boolean nuke,
                                  DialogHelper.YesNoDialogCallback yesNoDialogCallback) {
        return DialogHelper.showYesNoDialog(mActivity, title, body, nuke, yesNoDialogCallback);
    }

    @Override
    public void showKeychainDialog(String personId) {
        Timber.i("Navigate to KeyChain Dialog %s", personId);
        mActivity.showDialog(KeychainDialog.newInstance(personId));
    }

    @Override
    public void showSelectLockDialog(String personId, KeychainDialog.LockActionCallback callback,
                                     KeychainDialog.DialogType type){
        // Uses the same KeychainDialog as showKeychainDialog, but with a callback and a dialog
        // type, which makes it a lock picker rather than a plain keychain view.
        Timber.i("Navigate to KeyChain Dialog %s", personId);
        mActivity.showDialog(KeychainDialog.newInstance(personId, callback, type));
    }

    @Override
    public void showVisitNameDialog(String currentVisitName, List<Parameter> visitNames, VisitNameDialog.VisitNameDialogCallback callback) {
        Timber.i("Navigate to visit name dialog");
        new VisitNameDialog(mActivity, visitNames, currentVisitName, callback).show();
    }

    @Override
    public void navigateToServiceSelection(String visitId) {
        Timber.i("Navigate to service selection %s", visitId);
        mActivity.showFragment(ServiceListFragment.newInstance(visitId));
    }

    @Override
    public void goBack() {
        Timber.i("Navigate up, goBack()");
        // Goes through the activity's own back handling, so it pops a fragment or closes the
        // activity exactly like the back key.
        mActivity.onBackPressed();
    }

    @Override
    public void navigateToPersonSelection(String visitId) {
        Timber.i("Navigate to Person Selection %s", visitId);
        mActivity.showFragment(PersonSelectionFragment.newInstance(visitId));
    }

    @Override
    public void showRelayPlaybackDialog(String personId) {
        Timber.i("Navigate to Relay playback %s", personId);
        mActivity.showDialog(RelayPlaybackDialog.newInstance(personId));
    }

    @Override
    public void showMap(String address, String zipCode, String city) {
        Timber.i("Navigate to show map in google maps");
        // An empty or null address stops here. Zip and city are not checked and can come out as
        // the text "null" in the query.
        if (TextUtils.isEmpty(address)) {
            mActivity.info(R.string.no_address);
        } else {
            // For example, ("Storgatan 1", "11122", "Stockholm") becomes the query "Storgatan 1,
            // 11122 Stockholm". The 0,0 coordinates leave the place to the q search, and z=17 asks
            // for a street-level zoom.
            String mapAddr = String.format("%s, %s %s", address, zipCode, city);
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q="+mapAddr+"&z=17"));
            // Checked before starting, because an implicit intent with no matching app would fail.
            // In that case the user sees no_app_for_maps.
            if (isAvailable(intent)) {
                mActivity.startActivity(intent);
            } else {
                Timber.e("No activity to handle map intent");
                mActivity.error(R.string.no_app_for_maps);
            }

        }
    }

    @Override
    public void showRelayRecordDialog(String personId) {
        Timber.i("Navigate to Relay record %s", personId);
        mActivity.showDialog(RelayRecordDialog.newInstance(personId));
    }

    @Override
    public void showRFIDDialog(String personId) {
        Timber.i("Navigate to Register RFID dialog %s", personId);
        mActivity.showDialog(RFIDRegistrationDialog.newInstance(personId));
    }

    @Override
    public void showLockUpgradeDialog(LockInfo lock) {
        Timber.i("Navigate to Lock Upgrade %s", lock.getSerialNumber());

        // A null upgrade address means there is no upgrade to offer, and the call does nothing.
        String deviceAddr = lock.upgradeLockAddress();
        if (deviceAddr != null) {
            mActivity.showLockUpgradeDialog(deviceAddr);
        }
    }

    @Override
    public void showAlertDialog(@StringRes int title, @StringRes int body,
                                @Nullable DialogInterface.OnDismissListener dismissListener) {
        Timber.i("Navigate to Alert Dialog");
        // Showing a dialog on an activity that is finishing or destroyed fails, so the request is
        // dropped without a message in that case.
        if (!mActivity.isFinishing() && !mActivity.isDestroyed()) {
            DialogHelper.showAlertDialog(mActivity, title, body, dismissListener);
        }
    }

    @Override
    public void startLockActivityForPerson(String personId) {
        Timber.i("Navigate to Lock Activity %s", personId);
        BaseActivity.launchForPerson(mActivity, LockActivity.class, personId);
    }

    @Override
    public void navigateToActivity(String activityId) {
        Timber.i("Navigate to Personnel Activity %s",activityId);
        mActivity.showFragment(ActivityFragment.newInstance(activityId));
    }

    @Override
    public void navigateToOngoingLss(String lssWorkShiftId, boolean autoStartStop) {
        Timber.i("Navigate to ongoing lss %s", lssWorkShiftId);
        // The fragment is added under a fixed tag so it can be looked up by that name later.
        // autoStartStop is handed to the fragment as it is.
        mActivity.showFragment(LssWorkShiftFragment.newInstance(lssWorkShiftId, autoStartStop), "LssWorkShiftFragment");
    }

    @Override
    public void navigateToLssActivity() {
        Timber.i("Navigate to lss activity");
        Intent intent= new Intent(mActivity,LssActivity.class);
        // The LSS activity is opened with its drawer disabled, the same extra the alarm activity
        // receives.
        intent.putExtra("disable_drawer", true);
        mActivity.startActivity(intent);
    }

    @Override
    public void showDownloadDialog(String requiredAppUrl, String requiredAppVersion) {
        Timber.i("Navigate to download dialog %s", requiredAppVersion);
        mActivity.showDialog(DownloadAppDialog.newInstance(requiredAppUrl, requiredAppVersion));

    }

    @Override
    public void navigateToMainActivity() {
        Timber.i("Navigate to Main Activity");
        mModuleNavigationDelegate.startMainActivity(mActivity);
    }

    @Override
    public void showChangePasswordDialog(int remainingPasswordDays) {
        // For example, 3 remaining days fills the "expire soon" text with 3, while 0 or a negative
        // value shows the same-day message.
        TESDialog dialog = new TESDialog(mActivity).setTitle(R.string.password_will_expire_title);

        if (remainingPasswordDays > 0) {
            dialog.setContent(R.string.will_expire_soon_contain, remainingPasswordDays);
        } else {
            dialog.setContent(R.string.password_expires_during_day);
        }

        // Cancelling continues to the main activity. The primary button starts the password
        // change, and nothing here closes the dialog after it.
        dialog.showCancelButton(() -> navigateToMainActivity())
                .setPrimaryButton(R.string.change_password,
                        v -> ChangePasswordActivity.starter(mActivity))
                .show();
    }

    @Override
    public void navigateToLoginSettings() {
        Timber.i("Navigate to Login Settings");
        mActivity.showFragment(new LoginSettingsFragment());

        // The login settings screen needs the action bar, which navigateToLogin hides.
        mActivity.getSupportActionBar().show();
    }

    @Override
    public void navigateToLogin() {
        Timber.i("Navigate to Login");
        // Pops one back-stack entry from the platform fragment manager, hides the action bar, and
        // then sets the login screen as the activity's default fragment.
        mActivity.getFragmentManager().popBackStack();
        mActivity.getSupportActionBar().hide();
        mActivity.setDefaultFragment(new LoginFragment());
    }

    @Override
    public void navigateToEditVisit(String id) {
        EditVisitFragment editVisitFragment = new EditVisitFragment();
        // The visit ID goes into the fragment's arguments under the "visit_id" key, which
        // EditVisitFragment must read under that exact name.
        Bundle args = new Bundle();
        args.putString("visit_id", id);
        editVisitFragment.setArguments(args);
        mActivity.showFragment(editVisitFragment);
    }

    @Override
    public void navigateToApproveVisits() {
        // Both timeline screens are opened with true, which turns on their approve or complete
        // variant of the timeline.
        mActivity.showFragment(GeneralTimeLineFragment.newInstance(true));
    }

    @Override
    public void navigateToCompleteVisits() {
        mActivity.showFragment(CompletedVisitTimeLineFragment.newInstance(true));
    }

    @Override
    public void navigateToColleagueSchedule(String colleagueId) {
        // These two fragments are built through Kotlin companion-object factories.
        mActivity.showFragment(ColleagueTimeLineFragment.Companion.newInstance(colleagueId));
    }

    @Override
    public void showPatientSchedule(String id) {
        mActivity.showFragment(PatientTimeLineFragment.Companion.newInstance(id));
    }

    @Override
    public void startCallActivity(String number) {
        Timber.i("Navigate to call activity %s", number);
        Utility.startCallActivity(mActivity, number);
    }

    /**
     * MATCH_DEFAULT_ONLY limits the lookup to activities that accept the default category, which
     * is what startActivity needs for an implicit intent. An empty result means no app can handle
     * the intent.
     */
    private boolean isAvailable(Intent intent) {
        final PackageManager mgr = mActivity.getPackageManager();
        List<ResolveInfo> list =
                mgr.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        return list.size() > 0;
    }
}
