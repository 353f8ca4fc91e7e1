/*
 * Login screen view. It binds the username and password fields and the buttons, and passes clicks,
 * keyboard submit and scanned NFC or Yubico tags to the injected presenter. It then shows whatever
 * the presenter calls back with: validation errors, progress, two-factor prompts, the SMS code and
 * password-change dialogs, the upgrade dialog and department selection. The view references
 * assigned in bindView are the state that the later callbacks read. The NFC listener is registered
 * in onResume and removed in onDestroyView.
 */
package se.dravavia.tesapp.fragments.login;

import android.os.Bundle;
import android.support.annotation.StringRes;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import se.dravavia.tesapp.BuildConfig;
import se.dravavia.tesapp.R;
import se.dravavia.tesapp.activities.ChangePasswordActivity;
import se.dravavia.tesapp.data.models.Department;
import se.dravavia.tesapp.di.fragment.FragmentComponent;
import se.dravavia.tesapp.fragments.base.NFCListener;
import se.dravavia.tesapp.fragments.base.PresenterFragment;
import se.dravavia.tesapp.utils.DialogHelper;
import se.dravavia.tesapp.utils.Utility;
import se.dravavia.tesapp.views.helpers.TESDialog;
import se.dravavia.tesapp.views.layouts.KeyboardLayout;

public class LoginFragment extends PresenterFragment<LoginContract.Presenter, LoginContract.View> implements LoginContract.View, NFCListener {
    private AutoCompleteTextView mUsername;
    private EditText mPassword;
    private TextView mPasswordLabel;
    private TextView mUsernameLabel;
    private TextView mTwoFacDesc;
    private View mSmallLogo;
    private ImageView mResetButton;
    private View mCompanyName;
    private TextView mVersion;
    /**
     * Kept so hideAppUpgrade can dismiss the dialog that showUpgradeDialog opened. It is null when
     * no upgrade dialog is open.
     */
    private TESDialog mAppUpgradeDialog;
    private ImageView mLogo;
    /**
     * Replaced with a new adapter on every setUserNames call.
     */
    ArrayAdapter<String> mUserNameAdapter;

    @Override
    public String viewName() {
        return "Login";
    }

    @Override
    protected void inject(FragmentComponent component) {
        component.inject(this);
    }

    @Override
    protected int layoutToInflate() {
        return R.layout.fragment_login;
    }

    @Override
    protected void bindView(View view, Bundle savedInstanceState) {
        KeyboardLayout layout = (KeyboardLayout) view;

        mSmallLogo = view.findViewById(R.id.small_logo);
        mPasswordLabel = (TextView) view.findViewById(R.id.password_label);
        mUsernameLabel = (TextView) view.findViewById(R.id.username_label);
        mTwoFacDesc = (TextView) view.findViewById(R.id.twofac_label);
        mUsername = (AutoCompleteTextView) view.findViewById(R.id.username);
        mPassword = (EditText) view.findViewById(R.id.password);

        mLogo = (ImageView) view.findViewById(R.id.logo);

        ImageView settings = (ImageView) view.findViewById(R.id.settings);
        settings.setOnClickListener(v -> mPresenter.onSettingsClick());

        Button login = (Button) view.findViewById(R.id.login);
        // Reads both fields at click time and sends the raw strings to the presenter, which checks
        // them for emptiness. The keyboard submit handler below goes through this same listener.
        login.setOnClickListener(v -> mPresenter.onLoginClick(mUsername.getText().toString(), mPassword.getText().toString()));

        mResetButton = (ImageView) view.findViewById(R.id.reset_login);
        mResetButton.setOnClickListener(v -> resetLogin());

        mCompanyName = view.findViewById(R.id.company_name);
        mVersion = (TextView) view.findViewById(R.id.version);
        // Prefixes the version with "v. ", so version 1.2 is shown as "v. 1.2".
        mVersion.setText(String.format("v. %s", Utility.getApplicationVersion()));

        if (BuildConfig.DEBUG) {
            // Debug builds: picking a suggested username also fills it in as the password
            mUsername.setOnItemClickListener((adapterView, view1, i, l) ->
                    mPassword.setText(mUsername.getText().toString()));
        }

        // Enter or the IME Done action triggers the login button's click. Returning false leaves
        // the event unconsumed, so the default editor action still runs.
        mPassword.setOnEditorActionListener((v, actionId, event) -> {

            if ((event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) || actionId == EditorInfo.IME_ACTION_DONE) {
                login.performClick();
            }

            return false;
        });

        // A single watcher serves both fields. It checks both fields rather than only the changed
        // text s, so the reset button stays visible while either field has text.
        TextWatcher tw = new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (mUsername.getText().length() > 0 || mPassword.getText().length() > 0) {
                    mResetButton.setVisibility(View.VISIBLE);
                } else {
                    mResetButton.setVisibility(View.GONE);
                }
            }

            public void afterTextChanged(Editable s) {
            }
        };

        mUsername.addTextChangedListener(tw);
        mPassword.addTextChangedListener(tw);
    }

    @Override
    public void setUserNames(List<String> userNames) {
        // Threshold 1 makes suggestions appear after the first typed character.
        mUserNameAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_dropdown_item_1line, userNames);
        mUsername.setAdapter(mUserNameAdapter);
        mUsername.setThreshold(1);
    }

    @Override
    public void hideAppUpgrade() {
        // Nulling the field makes a second call a no-op.
        if (mAppUpgradeDialog != null) {
            mAppUpgradeDialog.dismiss();
            mAppUpgradeDialog = null;
        }
    }

    @Override
    public void showNoAppUpgradeUrlAvailable() {
        error(R.string.app_download_not_found);
    }

    @Override
    public void showAppTooNew() {
        DialogHelper.showAlertDialog(getActivity(), R.string.warning, R.string.app_to_new);
    }

    @Override
    public void showSmsLogin() {
        // The primary button sends the username and password currently in the fields together with
        // the code typed into the dialog.
        TESDialog dialog = new TESDialog(getActivity())
                .setTitle(R.string.login_twofac_sms)
                .showEditTextWithHint(R.string.login_sms_code)
                .showCancelButton();

        dialog.setPrimaryButton(R.string.login, v ->
                mPresenter.onSmsCodeProvided(mUsername.getText().toString(), mPassword.getText().toString(), dialog.getTextValue())).show();
    }

    @Override
    public void showChangePassword() {

        TESDialog dialog = new TESDialog(getActivity())
        .setTitle(R.string.password_expire_title)
        .setContent(R.string.change_password_contain)

        .showCancelButton();

        // Clears the password field after starting the change-password screen, so the expired
        // password is not left in the field.
        dialog.setPrimaryButton(R.string.change_password, v -> {
            ChangePasswordActivity.starter(getActivity());
            mPassword.setText("");
        }).show();
    }

    @Override
    public void showRfidScanned() {
        loggingInWith(R.string.login_rfid);
    }

    @Override
    public void showYubicoScanned() {
        loggingInWith(R.string.login_yubico);
    }


    @Override
    public void showNoDepartments() {
        DialogHelper.showAlertDialog(getActivity(), R.string.warning, R.string.no_departments);
    }

    private void toggleKeyboardVisibility(int visible) {
        mCompanyName.setVisibility(visible);
        mVersion.setVisibility(visible);
        mLogo.setVisibility(visible);

    }

    /**
     * Prompts that a second factor is needed by putting the method name into the
     * two_factor_required text. It shows the reset button so the user can back out.
     */
    private void loginWith(@StringRes int res) {
        mTwoFacDesc.setText(getString(R.string.two_factor_required, getString(res)));
        mTwoFacDesc.setVisibility(View.VISIBLE);
        mResetButton.setVisibility(View.VISIBLE);
    }

    /**
     * Shown after a tag has been scanned and stored by the presenter. It uses the method text
     * directly, unlike loginWith.
     */
    private void loggingInWith(@StringRes int res) {
        mTwoFacDesc.setText(res);
        mTwoFacDesc.setVisibility(View.VISIBLE);
        mResetButton.setVisibility(View.VISIBLE);
    }

    /**
     * Clearing the fields fires the text watcher, which leaves the reset button hidden once both
     * are empty. The presenter is then told to drop any scanned two-factor type and value.
     */
    private void resetLogin() {
        mTwoFacDesc.setVisibility(View.GONE);
        mResetButton.setVisibility(View.GONE);
        mUsername.setText("");
        mPassword.setText("");
        mPresenter.onResetLoginType();
    }

    @Override
    public void showNoUsername() {
        error(R.string.no_username);
    }

    @Override
    public void showNoPassword() {
        error(R.string.no_password);
    }

    @Override
    public void showLoggingIn() {
        mContract.progressDialog(R.string.login_logging_in);
    }

    @Override
    public void hideProgress() {
        mContract.dismissProgress();
    }

    /**
     * Cancel hands control back to the presenter's onUpgradeCanceled and OK calls
     * onDownloadClicked. The dialog is stored so hideAppUpgrade can close it.
     */
    @Override
    public void showUpgradeDialog() {
        mAppUpgradeDialog = new TESDialog(getActivity())
                .setContent(R.string.new_application)
                .setCancelButton(R.string.cancel, () -> mPresenter.onUpgradeCanceled())
                .setPrimaryButton(R.string.ok, view -> mPresenter.onDownloadClicked());
        mAppUpgradeDialog.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered on every resume and removed only in onDestroyView, so tags are handled while
        // this view exists.
        mContract.setNFCListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mContract.removeNFCListener(this);
    }

    /**
     * Forwards either the chosen department or the cancellation to the presenter. The dialog keeps
     * no state in this fragment.
     */
    @Override
    public void showDepartmentSelection(List<Department> departments) {
        new DepartmentSelectionDialog(getActivity(), departments, new DepartmentSelectionDialog.DepartmentSelectionListener() {
            @Override
            public void onDepartmentSelected(Department dept) {
                mPresenter.onDepartmentSelected(dept);
            }
            @Override
            public void onDepartmentSelectionCanceled() {
                mPresenter.onDepartmentSelectionCanceled();
            }
        }).show();
    }

    @Override
    public void showRfidLogin() {
        loginWith(R.string.rfid_tag);
    }

    @Override
    public void showYubicoLogin() {
        loginWith(R.string.yubico);
    }

    /**
     * Maps server reason names to messages. Any unmatched name, including the "Unknown Error" the
     * presenter sends, gets the generic message. A null reason throws NullPointerException in a
     * String switch.
     */
    @Override
    public void loginFailed(String reason) {
        switch (reason) {
            case "BadCredentials":
                error(R.string.login_bad_credentials);
                break;
            case "PhoneBlocked":
                error(R.string.login_bad_phone_number);
                break;
            case "NoPermissions":
                error(R.string.login_no_permissions);
                break;
            case "AccountDisabled":
                error(R.string.login_account_disabled);
                break;
            default:
                error(R.string.login_unknown_error);
                break;
        }
    }

    @Override
    public void loginTimeout() {
        // These error handlers dismiss the progress dialog themselves. loginFailed relies on the
        // presenter having already called hideProgress.
        mContract.dismissProgress();
        error(R.string.login_login_timeout);
    }

    @Override
    public void showConnectionFailed() {
        mContract.dismissProgress();
        error(R.string.login_connection_failed);
    }

    @Override
    public void showMobileInAlarm() {
        mContract.dismissProgress();
        error(R.string.login_mobile_in_alarm);
    }

    @Override
    public void showClientNotConfigured() {
        mContract.dismissProgress();
        error(R.string.login_client_no_config);
    }

    @Override
    public void showNoConnection() {
        mContract.dismissProgress();
        error(R.string.login_no_connection);
    }

    @Override
    public void onNfcTagScanned(String tagId) {
        // Passes the raw tag ID on. The presenter stores it for the next login attempt rather than
        // logging in at once.
        mPresenter.onTagScanned(tagId);
    }

    @Override
    public void onYubicoTagScanned(String yubico) {
        mPresenter.onYubicoScanned(yubico);
    }
}
