/*
 * Pairs the login screen's presenter and view interfaces. The presenter receives user events such
 * as credentials, scanned tags or OTPs, department choices, SMS codes and upgrade decisions. The
 * view exposes the screen states it can show, from progress and failures to department selection
 * and upgrade prompts.
 */
package se.dravavia.tesapp.fragments.login;

import java.util.List;

import se.dravavia.tesapp.data.models.Department;

public interface LoginContract {
    interface Presenter extends se.dravavia.tesapp.mvp.presenters.Presenter<View> {
        void onResetLoginType();

        void onTagScanned(String tag);

        void onYubicoScanned(String otp);

        /**
         * These two methods match the signatures of
         * DepartmentSelectionDialog.DepartmentSelectionListener.
         */
        void onDepartmentSelected(Department department);

        void onDepartmentSelectionCanceled();

        void onLoginClick(String username, String password);

        void onDownloadClicked();

        void onUpgradeCanceled();

        void onSettingsClick();

        void onSmsCodeProvided(String username, String password, String code);
    }

    interface View extends se.dravavia.tesapp.mvp.views.View {
        void showClientNotConfigured();

        void loginFailed(String errorMessage);

        void loginTimeout();

        void showNoConnection();

        void showChangePassword();

        void showMobileInAlarm();

        void showNoAppUpgradeUrlAvailable();

        void showAppTooNew();

        void showUpgradeDialog();

        void hideAppUpgrade();

        void showLoggingIn();

        void hideProgress();

        void showRfidScanned();

        void showYubicoScanned();

        void showDepartmentSelection(List<Department> departments);

        void showNoDepartments();

        void showYubicoLogin();

        void showRfidLogin();

        void showSmsLogin();

        void setUserNames(List<String> usernames);

        void showNoPassword();

        void showNoUsername();

        void showConnectionFailed();
    }
}
