/*
 * Drives the installation screen for one lock by passing the installer's input to a
 * LockSettingsPresenter. The presenter calls back through LockSettingsView to show progress, lock
 * info, the configuration and results. The address, description and person id come in as arguments
 * and go to the presenter's init. The configuration handed to showConfig is kept in mConfig and
 * edited in place by the lock type spinner and setLockType; registering does nothing until it has
 * arrived. For a gear lock, mSecretFetched, set by showActivateLock, decides whether registering
 * fetches the secret or goes ahead.
 */
package se.dravavia.tesapp.fragments.lock.settings;

import android.os.Bundle;
import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.List;

import se.dravavia.tesapp.R;
import se.dravavia.tesapp.data.models.LockInfo;
import se.dravavia.tesapp.di.fragment.FragmentComponent;
import se.dravavia.tesapp.fragments.base.SessionFragment;
import se.dravavia.tesapp.managers.lock.LockDevice;
import se.dravavia.tesapp.managers.lock.configuration.LockConfiguration;
import se.dravavia.tesapp.mvp.presenters.LockSettingsPresenter;
import se.dravavia.tesapp.mvp.views.LockSettingsView;
import se.dravavia.tesapp.views.TitleBar;
import se.dravavia.tesapp.views.helpers.TESDialog;

/**
 * Installs one lock for a person: the presenter finds the lock in admin mode and reads its
 * configuration, then the installer names it, picks lock type and whether it is the person's own
 * door, tests lock/unlock/calibration and registers it. A gear lock first gets its secret from
 * the server.
 */
public class LockSettingsFragment extends SessionFragment<LockSettingsPresenter, LockSettingsView>
        implements LockSettingsView {
    /**
     * Argument keys written by newInstance and read in bindView and initPresenter.
     */
    private static final String ARG_BT_ADDRESS = "bt_address";
    private static final String ARG_DESCRIPTION = "description";
    private static final String ARG_PERSON_ID = "person_id";

    /**
     * LockInfo installation types: the person's own door, or a door shared by several persons.
     */
    private static final int INSTALLATION_PERSONAL = 1;
    /**
     * A checked personal box sends 1 and an unchecked one sends 2.
     */
    private static final int INSTALLATION_SHARED = 2;

    private TitleBar mTitleBar;
    private TextView mLockInfo;
    private TextView mAlreadyRegistered;
    private EditText mLockName;
    private CheckBox mPersonalLock;
    private View mConfigView;
    private Spinner mLockType;
    private Button mRegisterButton;
    private EditText mBlackList;

    /**
     * Null until showConfig. Every handler that edits or sends it checks for null first.
     */
    private LockConfiguration mConfig;
    /**
     * False until showActivateLock and never set back, so only the first register press on a gear
     * lock fetches the secret.
     */
    private boolean mSecretFetched;

    public static LockSettingsFragment newInstance(String btAddr, String description, String personId) {
        LockSettingsFragment fragment = new LockSettingsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_BT_ADDRESS, btAddr);
        args.putString(ARG_DESCRIPTION, description);
        args.putString(ARG_PERSON_ID, personId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void inject(FragmentComponent component) {
        component.inject(this);
    }

    @Override
    protected int layoutToInflate() {
        return R.layout.fragment_lock_settings;
    }

    @Override
    protected void bindView(View view, Bundle savedInstanceState) {
        mTitleBar = view.findViewById(R.id.titlebar);
        mLockInfo = view.findViewById(R.id.lock_settings_info);
        mAlreadyRegistered = view.findViewById(R.id.lock_settings_registered);
        mLockName = view.findViewById(R.id.lock_settings_name);
        // Prefills the name from the description argument; showLockInfo may later replace it with
        // the lock's stored description.
        mLockName.setText(getArguments().getString(ARG_DESCRIPTION));
        mPersonalLock = view.findViewById(R.id.lock_settings_personal);
        mConfigView = view.findViewById(R.id.lock_settings_config);

        mLockType = view.findViewById(R.id.lock_settings_type);
        // The spinner lists LockType.values() in declaration order, so a position equals an
        // ordinal. setLockType relies on this when it selects by ordinal().
        mLockType.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item,
                LockConfiguration.LockType.values()));
        mLockType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
                // Maps the position back to the enum. For example, position 1 is the second
                // declared LockType.
                LockConfiguration.LockType lockType = LockConfiguration.LockType.values()[position];
                // Only a change made here is written; showing the lock's own type is not.
                if (mConfig != null && mConfig.getLockType() != lockType) {
                    mConfig.setLockType(lockType);
                    mPresenter.onSettingsUpdated(mConfig);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        mRegisterButton = view.findViewById(R.id.lock_settings_register);
        mRegisterButton.setOnClickListener(v -> onRegisterClick());
        view.findViewById(R.id.lock_settings_lock).setOnClickListener(v -> mPresenter.onSettingsLockClick());
        view.findViewById(R.id.lock_settings_unlock).setOnClickListener(v -> mPresenter.onSettingsUnlockClick());
        view.findViewById(R.id.lock_settings_calibrate).setOnClickListener(v -> mPresenter.onRunCalibration());

        mBlackList = view.findViewById(R.id.lock_settings_blacklist);
        view.findViewById(R.id.lock_settings_blacklist_add).setOnClickListener(v -> {
            // Empty input is ignored, and the field is cleared only after its text has been passed
            // on.
            if (!TextUtils.isEmpty(mBlackList.getText())) {
                mPresenter.onAddToBlackList(mBlackList.getText().toString());
                mBlackList.setText("");
            }
        });
        view.findViewById(R.id.lock_settings_blacklist_clear).setOnClickListener(v -> mPresenter.onClearBlackList());
    }

    @Override
    protected void initPresenter() {
        // Relies on the arguments bundle set by newInstance.
        mPresenter.init(getArguments().getString(ARG_BT_ADDRESS),
                getArguments().getString(ARG_DESCRIPTION),
                getArguments().getString(ARG_PERSON_ID));
    }

    /**
     * Name and installation type are stored first, so the registration sends them. A gear lock
     * needs its secret from the server before its configuration can be written.
     */
    private void onRegisterClick() {
        // Before showConfig nothing is registered and nothing is fetched.
        if (mConfig == null) {
            return;
        }

        // On a gear lock, the first press only asks for the secret. showActivateLock then sets
        // mSecretFetched and offers a button that calls this method again, which goes on to
        // register.
        if (mConfig.getLockDeviceType() == LockDevice.DeviceType.GEARLOCK && !mSecretFetched) {
            mPresenter.fetchLockSecret();
            return;
        }

        hideKeyboard();
        String lockName = mLockName.getText().toString();
        // An empty name is not sent, so the presenter keeps whatever name it already holds.
        if (!TextUtils.isEmpty(lockName)) {
            mPresenter.onSaveLockName(lockName);
        }
        mPresenter.onSetInstallationType(mPersonalLock.isChecked() ? INSTALLATION_PERSONAL : INSTALLATION_SHARED);
        mPresenter.onSaveLockConfig();
        mPresenter.onSettingsUpdateClick(mConfig);
    }

    @Override
    public String viewName() {
        return "Lock Settings";
    }

    @Override
    protected boolean shouldHideKeyChain() {
        return true;
    }

    @Override
    public void showHeader(String header) {
        mTitleBar.setTitle(header);
    }

    @Override
    public void updateRegButtonText(@StringRes int stringId) {
        mRegisterButton.setText(stringId);
    }

    @Override
    public void showConfigUpdated() {
        success(R.string.lock_config_updated);
    }

    @Override
    public void showScanProgress() {
        // A cancellable progress dialog; cancelling it tells the presenter to stop scanning.
        mContract.progressDialog(R.string.lock_admin_searching, true, d -> mPresenter.onScanCancel());
    }

    @Override
    public void showLockInfo(LockInfo lockInfo) {
        // The lock_info_text format takes four arguments in this order: serial, address, battery
        // level and firmware version.
        mLockInfo.setText(getString(R.string.lock_info_text, lockInfo.getSerialNumber(),
                lockInfo.getDeviceAddress(), lockInfo.getBattLevel(), lockInfo.getInstalledFirmwareVersion()));
        if (!TextUtils.isEmpty(lockInfo.getDescription())) {
            mLockName.setText(lockInfo.getDescription());
        }
        // Any installation type other than 1 leaves the box unchecked, so registering would send
        // it as shared.
        mPersonalLock.setChecked(lockInfo.getInstallationType() == INSTALLATION_PERSONAL);
    }

    @Override
    public void showConfig(LockConfiguration lockConfiguration) {
        // Kept by reference, so later spinner changes edit this same object before it is sent.
        mConfig = lockConfiguration;
        mConfigView.setVisibility(View.VISIBLE);
        // A null lock type leaves the spinner on its current item.
        if (lockConfiguration.getLockType() != null) {
            // The selection this triggers reaches the spinner listener with mConfig already
            // holding that type, so nothing is sent back to the presenter.
            setLockType(lockConfiguration.getLockType());
        }
    }

    @Override
    public void showLockingProgress() {
        mContract.progressDialog(R.string.locking);
    }

    @Override
    public void showFetchingSettingsProgress() {
        mContract.progressDialog(R.string.fetching_lock_settings);
    }

    @Override
    public void showUpdatingSettingsProgress() {
        mContract.progressDialog(R.string.updating_lock_settings);
    }

    @Override
    public void showUnlockingProgress() {
        mContract.progressDialog(R.string.unlocking);
    }

    @Override
    public void showLockOperationError() {
        mContract.dismissProgress();
        error(R.string.lock_op_failed);
    }

    @Override
    public void showLockOperationSuccess() {
        mContract.dismissProgress();
        success(R.string.done);
    }

    @Override
    public void showAlertDialog(@StringRes int title, @StringRes int message) {
        mContract.showAlertDialog(title, message);
    }

    @Override
    public void showError(@StringRes int message) {
        error(message);
    }

    @Override
    public void leaveView() {
        // Pops only while attached; a call after the fragment is removed does nothing.
        if (isAdded()) {
            getFragmentManager().popBackStack();
        }
    }

    @Override
    public void showGetDataFromServer() {
        mContract.progressDialog(R.string.getting_lock_data);
    }

    @Override
    public void showCalibrationProgress() {
        mContract.progressDialog(R.string.calibrating);
    }

    @Override
    public void showSetLockInAdminMode() {
        mContract.showAlertDialog(R.string.reminder_title, R.string.enable_admin_reminder);
    }

    @Override
    public void hideProgress() {
        mContract.dismissProgress();
    }

    @Override
    public void showLockOpen() {
        mContract.dismissProgress();
        warning(R.string.lock_message_app_locking_status_info_lock_open);
    }

    @Override
    public void setLockType(LockConfiguration.LockType lockType) {
        // The spinner still moves when there is no config. Its listener then finds mConfig null,
        // or already equal, and writes nothing.
        if (mConfig != null) {
            mConfig.setLockType(lockType);
        }
        mLockType.setSelection(lockType.ordinal());
    }

    /**
     * Several locks in admin mode were found; the installer picks the one to set up.
     */
    @Override
    public void showFoundLockList(List<LockDevice> devices) {
        TESDialog dialog = new TESDialog(getActivity());
        // The title is formatted with the number of locks found.
        dialog.setTitle(R.string.x_found_locks, devices.size())
                .setList(new FoundLockListAdapter(getActivity(), devices), (parent, view, position, id) -> {
                    // The dialog is closed before the presenter handles the chosen lock.
                    dialog.dismiss();
                    mPresenter.onLockItemClick(devices.get(position));
                })
                .showCancelButton(() -> mPresenter.onScanCancel())
                .show();
    }

    /**
     * The secret has arrived; registering now writes it to the gear lock.
     */
    @Override
    public void showActivateLock() {
        // Set before the dialog appears, so both the dialog's register button and a later press of
        // the screen's register button take the register path.
        mSecretFetched = true;
        new TESDialog(getActivity())
                .setContent(R.string.lock_activate)
                .showCancelButton()
                .setPrimaryButton(R.string.register_lock, v -> onRegisterClick())
                .show();
    }

    @Override
    public void showLockAlreadyRegistered(String lockSerial) {
        mAlreadyRegistered.setText(getString(R.string.lock_already_registered, lockSerial));
        mAlreadyRegistered.setVisibility(View.VISIBLE);
    }

    @Override
    public void showScanProgressNotInAdmin() {
        // The same cancel hook as showScanProgress, with the admin reminder text as the message.
        mContract.progressDialog(R.string.enable_admin_reminder, true, d -> mPresenter.onScanCancel());
    }

    @Override
    public void showDisconnectedFromLock() {
        error(R.string.lock_disconnected);
    }
}
