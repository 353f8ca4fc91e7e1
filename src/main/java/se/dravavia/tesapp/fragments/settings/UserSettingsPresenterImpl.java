/*
 * Drives the user settings screen: toggles stored preferences, sends action rows to alarm
 * settings, the tag reader or password change, and writes the alarm choice both locally and to the
 * server. takeView must run before any click handler, since the handlers write to mView, and
 * detachView clears it again. subscribe and unsubscribe do nothing here.
 */
package se.dravavia.tesapp.fragments.settings;

import javax.inject.Inject;

import se.dravavia.tesapp.R;
import se.dravavia.tesapp.data.ApplicationSettings;
import se.dravavia.tesapp.data.DataManager;
import se.dravavia.tesapp.domain.CheckFeature;
import se.dravavia.tesapp.domain.CheckPermission;
import se.dravavia.tesapp.domain.Dm80Feature;
import se.dravavia.tesapp.managers.login.Session;
import se.dravavia.tesapp.managers.navigator.Navigator;
import se.dravavia.tesapp.mvp.presenters.UserSettingsPresenter;
import se.dravavia.tesapp.mvp.views.UserSettingsView;
import se.dravavia.tesapp.network.RestDataPoster;
import se.dravavia.tesapp.utils.Utility;

public class UserSettingsPresenterImpl implements UserSettingsPresenter {
    private final Navigator mNavigator;

    private ApplicationSettings mApplicationSettings;

    private final CheckPermission mPerm;
    private DataManager mDataManger;
    private final RestDataPoster mRestDataPoster;
    private final CheckFeature mFeature;

    private final Session mSession;
    private UserSettingsView mView;

    @Inject
    public UserSettingsPresenterImpl(ApplicationSettings applicationSettings, Navigator navigator,
                                     Session session, CheckPermission perm, DataManager dataManger,
                                     RestDataPoster restDataPoster, CheckFeature feature) {
        mApplicationSettings = applicationSettings;
        mNavigator = navigator;
        mSession = session;
        mPerm = perm;
        mDataManger = dataManger;
        mRestDataPoster = restDataPoster;
        mFeature = feature;
    }

    @Override
    public void onCheckSettingClicked(int text) {
        boolean newValue = false;
        switch(text) {
            case R.string.sort_list_on_category:
                newValue = !mApplicationSettings.getSortBySubCategory();
                mApplicationSettings.setSortBySubCategory(newValue);
                break;
        }
        mView.updateCheckSetting(text, newValue);
    }

    @Override
    public void onActionClicked(int text) {
        switch(text) {
            case R.string.alarm_settings:
                // Passes the available alarm sounds and the mute state of the current user, looked
                // up by session identifier.
                mView.showAlarmSelection(mDataManger.getAlarmSounds(), mDataManger.getIsAlarmMuted(mSession.getIdentifier()));
                break;
            case R.string.read_tag:
                mNavigator.navigateToTagReader();
                break;
            case R.string.change_password:
                mView.showPasswordChangeActivity();
                break;
            default:
                break;
        }
    }

    @Override
    public void setAlarmEnabled(boolean enabled) {
        mDataManger.setAlarmEnabled(mSession.getIdentifier(), enabled);
        mRestDataPoster.saveAlarmSignalRemotely(enabled);
    }

    @Override
    public void takeView(UserSettingsView view) {
        mView = view;
        showLoginSettings();

        // The alarm settings row is added only when the SoundByAdmin feature is absent and the
        // user holds the alarm permission.
        if (!mFeature.hasFeature(Dm80Feature.SoundByAdmin) && mPerm.checkPermissionAlarm())
        mView.addAction(R.string.alarm_settings);

        mView.showVersion("v. " + Utility.getApplicationVersion());
    }

    /**
     * Reads the phone name, phone number and both full server addresses from the application
     * settings and hands all four to the view in one call.
     */
    private void showLoginSettings() {
        String primary = mApplicationSettings.getFullPrimaryAddress();
        String secondary = mApplicationSettings.getFullSecondaryAddress();

        mView.showLoginSettings(mApplicationSettings.getPhoneName(),
                mApplicationSettings.getPhoneNumber(),
                primary,
                secondary);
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
}
