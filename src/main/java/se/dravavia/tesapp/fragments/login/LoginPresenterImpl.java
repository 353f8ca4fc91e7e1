/*
 * Drives the login flow. onLoginClick validates the input and calls LoginManager.login with the
 * current two-factor type and scanned value. A MyLoginManagerCallback then routes the result. On
 * success it runs the server version check, the department check, the app upgrade check,
 * department selection and the password-expiry check, then navigates. Failure names become view
 * calls for two-factor prompts, password change, upgrade or error messages. Shared state is the
 * two-factor type and value set by scans and cleared by reset, the required app URL and version
 * remembered for the download click, and mView, set in takeView and cleared in detachView.
 */
package se.dravavia.tesapp.fragments.login;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import se.dravavia.tesapp.data.DataManager;
import se.dravavia.tesapp.data.models.Department;
import se.dravavia.tesapp.data.models.SessionUser;
import se.dravavia.tesapp.domain.CheckFeature;
import se.dravavia.tesapp.domain.CheckPermission;
import se.dravavia.tesapp.managers.btle.BeaconManager;
import se.dravavia.tesapp.managers.login.LoginManager;
import se.dravavia.tesapp.managers.login.Session;
import se.dravavia.tesapp.managers.login.VisitReminder;
import se.dravavia.tesapp.managers.navigator.Navigator;
import se.dravavia.tesapp.managers.upgrade.VersionLoader;
import se.dravavia.tesapp.network.RestDataPoster;
import se.dravavia.tesapp.tesrest.error.ApiError;
import se.dravavia.tesapp.tesrest.model.actiondata.login.LoginError;
import se.dravavia.tesapp.utils.MainThread;
import se.dravavia.tesapp.utils.Utility;

import timber.log.Timber;

public class LoginPresenterImpl implements LoginContract.Presenter {
    private LoginContract.View mView;
    private LoginManager mLoginManager;
    private DataManager mDataManager;
    private Session mSession;
    private Navigator mNavigator;
    private final RestDataPoster mRestDataPoster;
    private final MainThread mMainThread;
    /**
     * "None" until a scan sets "Rfid" or "Yubico". Sent with every login click and put back by
     * onResetLoginType. SMS login passes "Sms" directly and never stores it here.
     */
    private String mTwoFactorType = "None";
    private BeaconManager mBeaconManager;
    /**
     * The scanned tag ID or Yubico value. It is null when nothing has been scanned or after a
     * reset.
     */
    private String mScannedTwoFactor;
    /**
     * Saved by the last upgrade check so onDownloadClicked can offer this URL and version.
     */
    private String mRequiredAppUrl;
    private String mRequiredAppVersion;
    private CheckFeature mCheckFeature;
    private final CheckPermission mPerm;
    private final VisitReminder mVisitReminder;

    @Inject
    public LoginPresenterImpl(LoginManager loginManager, Session session, Navigator navigator,
                              DataManager dataManager, MainThread mainThread,
                              RestDataPoster restDataPoster, BeaconManager beaconManager,
                              CheckFeature checkFeature, CheckPermission perm,
                              VisitReminder visitReminder) {
        mLoginManager = loginManager;
        mSession = session;
        mNavigator = navigator;
        mDataManager = dataManager;
        mMainThread = mainThread;
        mRestDataPoster = restDataPoster;
        mBeaconManager = beaconManager;
        mCheckFeature = checkFeature;
        mPerm = perm;
        mVisitReminder = visitReminder;
    }

    @Override
    public void onSettingsClick() {
        mNavigator.navigateToLoginSettings();
    }

    @Override
    public void onLoginClick(String username, String password) {
        mLoginManager.getDm80ApiVersion();
        // Username is checked first, so with both fields empty only the missing-username error is
        // shown.
        if (TextUtils.isEmpty(username)) {
            mView.showNoUsername();
        } else if (TextUtils.isEmpty(password)) {
            mView.showNoPassword();
        } else {
            mView.showLoggingIn();
            Timber.d("View is going for null %s", this);

            mLoginManager.login(username, password, mTwoFactorType, mScannedTwoFactor, new MyLoginManagerCallback());
        }
    }

    /**
     * Hides progress, then maps the error name. The Yubico and RFID prompts leave the user to
     * scan, and the scan stores the factor used on the next login click. The SMS prompt collects a
     * code and logs in again through onSmsCodeProvided.
     */
    private void handleLoginError(ApiError loginError) {
        mView.hideProgress();
        switch (loginError.name) {
            case "PasswordExpired":
                mView.showChangePassword();
                break;
            case "TwoFactor_Yubico":
                mView.showYubicoLogin();
                break;
            case "TwoFactor_Rfid":
                mView.showRfidLogin();
                break;
            case "TwoFactor_Sms":
                mView.showSmsLogin();
                break;
            default:
                mView.loginFailed(loginError.name);
                break;
        }
    }

    private class MyLoginManagerCallback implements LoginManager.LoginManagerCallback {
        @Override
        public void onLoggedIn() {

            // The check runs only when the session has a server version. When
            // compareVersions("15.4", serverVersion) returns VERSION_OLDER, the login is undone on
            // the main thread: progress hidden, the app-too-new warning shown and the user logged
            // out.
            if (!TextUtils.isEmpty(mSession.getDm80Version())){
                VersionLoader loader = new VersionLoader();
                if (loader.compareVersions("15.4",mSession.getDm80Version())== VersionLoader.VERSION_OLDER) {
                    mMainThread.post(() -> {
                        mView.hideProgress();
                        mView.showAppTooNew();
                        mLoginManager.logout();
                    });
                    return;
                }

            }

            final List<Department> departments = mLoginManager.getAvailableDepartments();

            // A null or empty department list also ends in logout. This guarantees that
            // showDepartmentSelection, reached from here, has at least one department.
            if (departments == null || departments.isEmpty()) {
                mMainThread.post(() -> {
                    Timber.e("Cannot login user without departments");
                    mView.hideProgress();
                    mView.showNoDepartments();
                    mLoginManager.logout();
                });
            } else {

                showAppUpgrade();
            }
        }

        @Override
        public void onLoginFailed(ApiError loginError) {
            // "Unknown" is shown as a connection failure and "OutdatedVersion" goes to the upgrade
            // check. Every other name goes through handleLoginError.
            switch (loginError.name) {
                case "Unknown":
                    mView.showConnectionFailed();
                    break;

                case "OutdatedVersion":
                    handleOutdatedVersion(loginError);
                    break;
                default:
                    handleLoginError(loginError);
                    break;
            }
        }

        @Override
        public void onLoginTimeout() {
            mView.loginTimeout();
        }

        @Override
        public void onConnectionFailed() {
            mView.showConnectionFailed();
        }

        @Override
        public void onClientNotConfigured() {
            mView.showClientNotConfigured();
        }

        @Override
        public void onNoConnection() {
            mView.showNoConnection();
        }
    }

    /**
     * When no upgrade dialog is shown, login continues to department selection and starts the
     * beacon battery alarm with the session's scan interval. When the dialog is shown,
     * onUpgradeCanceled resumes department selection, but it does not start the alarm.
     */
    private void showAppUpgrade() {
        if (!showAppUpgrade(mSession.getRequiredAppVersion(), mSession.getRequiredAppUrl())) {
            showDepartmentSelection();
            mBeaconManager.startBatteryStatusAlarm(mSession.getBeaconBatteryScanInterval());
        }
    }

    private boolean showAppUpgrade(String requiredAppVersion, String requiredAppUrlAndroid) {
        // Stored before the comparison so a later download click has them even if the dialog was
        // opened from the outdated-version path.
        this.mRequiredAppUrl = requiredAppUrlAndroid;
        this.mRequiredAppVersion = requiredAppVersion;
        VersionLoader loader = new VersionLoader();
        Timber.d("Current Appversion = %s", Utility.getApplicationVersion());
        mView.hideProgress();
        // The upgrade dialog shows only when compareVersions returns 1 for the installed version
        // against the required version.
        if (loader.compareVersions(Utility.getApplicationVersion(), requiredAppVersion)== VersionLoader.VERSION_NEWER) {
            mView.showUpgradeDialog();
            return true;
        }
        return false;
    }

    /**
     * More than one department opens the selection dialog. Exactly one is selected directly.
     * get(0) needs a non-empty list.
     */
    private void showDepartmentSelection() {
        List<Department> departments = mLoginManager.getAvailableDepartments();
        if (departments.size() > 1) {
            mView.showDepartmentSelection(departments);
        } else {
            onDepartmentSelected(departments.get(0));
        }
    }

    @Override
    public void onResetLoginType() {
        mTwoFactorType = "None";
        mScannedTwoFactor = null;
    }

    @Override
    public void onDownloadClicked() {
        // An empty or null URL closes the upgrade dialog and shows an error instead of starting a
        // download.
        if (!TextUtils.isEmpty(mRequiredAppUrl)) {
            mNavigator.showDownloadDialog(mRequiredAppUrl, mRequiredAppVersion);
        } else {
            mView.hideAppUpgrade();
            mView.showNoAppUpgradeUrlAvailable();
        }
    }

    @Override
    public void onTagScanned(String tagId) {
        // Scanning only records the factor and updates the label. The login happens on the next
        // login click.
        mScannedTwoFactor = tagId;
        mTwoFactorType = "Rfid";
        mView.showRfidScanned();
    }

    @Override
    public void onYubicoScanned(String yubico) {
        mScannedTwoFactor = yubico;
        mTwoFactorType = "Yubico";
        mView.showYubicoScanned();
    }

    @Override
    public void onDepartmentSelected(Department dept) {

        mLoginManager.selectDepartment(dept);
        mLoginManager.loadChatMessage();

        // A value of 0 or more opens the change-password dialog with that day count, so 0 still
        // shows it. A negative value goes straight to the main activity.
        int passwortExpire = mSession.getRemainingPasswordDays();
        if (passwortExpire>=0){
            mNavigator.showChangePasswordDialog(passwortExpire);
        } else {
            mNavigator.navigateToMainActivity();
        }
    }

    @Override
    public void onDepartmentSelectionCanceled() {
        mLoginManager.logout();
    }

    @Override
    public void onUpgradeCanceled() {
        // Department selection continues only when a session exists. Otherwise the user stays on
        // the login screen.
        if (mSession.hasSession()) {
            showDepartmentSelection();
        }
    }

    @Override
    public void onSmsCodeProvided(String username, String password, String smsCode) {
        mView.showLoggingIn();
        // Uses "Sms" with the typed code without changing mTwoFactorType, so a later plain login
        // still sends the stored type.
        mLoginManager.login(username, password, "Sms", smsCode, new MyLoginManagerCallback());
    }

    @Override
    public void takeView(LoginContract.View view) {
        mView = view;
        // Fills the username suggestions as soon as the view is attached.
        mView.setUserNames(getUsernames());
    }

    @Override
    public void detachView() {
        mView = null;
    }

    /**
     * One identifier per stored session user, in the order the data manager returns them.
     */
    private ArrayList<String> getUsernames() {
        ArrayList<String> userNames = new ArrayList<>();
        for (SessionUser user : mDataManager.getSessionUsers()) {
            userNames.add(user.getIdentifier());
        }

        return userNames;
    }

    @Override
    public void unsubscribe() {
        mLoginManager.disposeBackgroundProcess();
    }

    @Override
    public void subscribe() {

    }

    /**
     * The details are cast to LoginError. When present, they drive the upgrade check with the
     * server's required version and URL. The boolean result is not used, so when no dialog is
     * shown only the progress is hidden.
     */
    private void handleOutdatedVersion(ApiError apiError) {
        LoginError details = (LoginError) apiError.getDetails();
        if (details != null) {
            showAppUpgrade(details.requiredAppVersionAndroid, details.requiredAppUrlAndroid);
        } else {
            mView.hideProgress();
            // This reason string matches no case in the fragment's loginFailed, so the generic
            // error message is shown.
            mView.loginFailed("Unknown Error");
        }
    }
}
