/*
 * Base for the app's activities. onCreate sets orientation, installs a single fragment container,
 * injects dependencies from the application component, prepares NFC foreground dispatch and, when
 * a session exists, registers a connectivity receiver. Fragments are shown with a back-stack entry
 * or set as the root without one, and back presses pop that stack before finishing. Intents
 * delivered to onNewIntent go either to the current NFCListener, which is the activity itself by
 * default, or to resolveIntent for subclasses. From onStart to onStop on API 21+, managed app
 * restrictions are copied into ApplicationSettings and re-read whenever they change.
 */
package se.dravavia.tesapp.activities.base;

import android.app.DialogFragment;
import android.app.Fragment;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.RestrictionsManager;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.annotation.StringRes;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import javax.inject.Inject;

import se.dravavia.tesapp.AnalyticsDelegate;
import se.dravavia.tesapp.R;
import se.dravavia.tesapp.TESApp;
import se.dravavia.tesapp.activities.LoginActivity;
import se.dravavia.tesapp.activities.delegates.PermissionDelegate;
import se.dravavia.tesapp.background.receivers.ConnectivityChange;
import se.dravavia.tesapp.data.ApplicationSettings;
import se.dravavia.tesapp.data.DataManager;
import se.dravavia.tesapp.di.activity.ActivityComponent;
import se.dravavia.tesapp.di.activity.ActivityModule;
import se.dravavia.tesapp.di.app.TESComponent;
import se.dravavia.tesapp.domain.CheckFeature;
import se.dravavia.tesapp.domain.CheckPermission;
import se.dravavia.tesapp.fragments.base.BaseContract;
import se.dravavia.tesapp.fragments.base.NFCListener;
import se.dravavia.tesapp.fragments.lock.upgrade.UpgradeLockDialog;
import se.dravavia.tesapp.managers.AlarmSoundManager;
import se.dravavia.tesapp.managers.login.Session;
import se.dravavia.tesapp.managers.navigator.Navigator;
import se.dravavia.tesapp.tesrest.tes.connection.Connection;
import se.dravavia.tesapp.utils.DialogHelper;
import se.dravavia.tesapp.utils.NFCUtil;
import se.dravavia.tesapp.views.helpers.TESDialog;
import se.dravavia.tesapp.views.helpers.TESToast;

import timber.log.Timber;

/**
 * Base activity used to do the most basic setups of an activity
 */
@SuppressWarnings("WeakerAccess,UnusedParameters")
public abstract class BaseActivity extends AppCompatActivity implements BaseContract, NFCListener {
    /**
     * Extra set to true by intentAfterCrash; onResume shows an error dialog when it is true and
     * then removes the extra.
     */
    public static final String INTENT_RESTART = "intent_restarted";

    /**
     * Extra key written by launchForPerson, holding the id of the person to show.
     */
    public static final String PERSON_ID = "person_id";
    /**
     * Keys read from the managed configuration bundle in updateRestrictions; a missing key keeps
     * the current ApplicationSettings value.
     */
    private static final String PRIMARY_ADDRESS = "PRIMARY_ADDRESS";
    private static final String PRIMARY_PORT = "PRIMARY_PORT";
    private static final String PRIMARY_TRANSPORT = "PRIMARY_TRANSPORT";
    private static final String SECONDARY_ADDRESS = "SECONDARY_ADDRESS";
    private static final String SECONDARY_PORT = "SECONDARY_PORT";
    private static final String SECONDARY_TRANSPORT = "SECONDARY_TRANSPORT";
    private static final String PHONE_NUMBER = "PHONE_NUMBER";
    private static final String PHONE_NAME = "PHONE_NAME";

    /**
     * The injected fields are null until mActivityComponent.inject(this) runs in onCreate.
     */
    @Inject
    protected Navigator mNavigator;
    @Inject
    public Session mSession;
    @Inject
    protected CheckFeature mFeature;
    @Inject
    protected CheckPermission mPerm;
    @Inject
    protected AnalyticsDelegate mAnalytics;
    @Inject
    protected DataManager mDataManager;
    @Inject
    protected AlarmSoundManager mAlarmSoundManager;
    @Inject
    protected TESToast mToast;

    protected TESComponent mComponent;
    protected ActivityComponent mActivityComponent;

    /**
     * Null on devices without NFC, which is why enable and disable of foreground dispatch are both
     * guarded.
     */
    private NfcAdapter mNfcAdapter;
    private PendingIntent mNfcActivityIntent;
    /**
     * Receives scanned tags; starts as this activity, is replaced by setNFCListener and restored
     * to this by removeNFCListener.
     */
    private NFCListener mNFCListener;

    private ProgressDialog mProgressDialog;
    /**
     * True only between onResume and onPause; progressDialog creates a new dialog only while it is
     * true.
     */
    private boolean mIsResumed;

    /**
     * Set in onCreate and cleared on the first onResume, so permissions are requested once per
     * created instance.
     */
    private boolean mShouldCheckPermissions;
    private ConnectivityChange mNetworkStateReceiver = new ConnectivityChange();
    /**
     * Records whether onCreate registered the connectivity receiver, so onDestroy unregisters it
     * only in that case.
     */
    private boolean mIsNetworkStateReceiverRegistered;
    /**
     * Non-null only between onStart and onStop on API 21+.
     */
    private BroadcastReceiver mBroadcastReceiver;

    /**
     * Launches a subclass of BaseActivity for a person
     */
    public static void launchForPerson(Context context, Class classToLaunch, @NonNull String personId) {
        Intent intent = new Intent(context, classToLaunch);
        // setFlags replaces any existing flags, so only NO_ANIMATION is set on this intent.
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.putExtra(PERSON_ID, personId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called before setContentView so subclasses overriding setOrientation take effect before
        // the layout is inflated.
        setOrientation();

        setContentView(R.layout.fragment_container);

        // Injection must come before the mSession check below, which would fail on a null field
        // otherwise.
        mComponent = ((TESApp) getApplication()).component();
        mActivityComponent = mComponent.activityComponent(new ActivityModule(this));
        mActivityComponent.inject(this);

        // Scans go to the activity's own logging handlers until a fragment registers itself.
        mNFCListener = this;

        configActionBar();
        setupNFCReader();

        mShouldCheckPermissions = true;

        // The connectivity receiver is tied to having a session at creation; an activity created
        // without one never registers it.
        if (mSession.hasSession()) {
            mIsNetworkStateReceiverRegistered = true;
            registerReceiver(mNetworkStateReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
    }

    public void setOrientation() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    protected void configActionBar() {
        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }
    }

    /**
     * Starts a fragment with straight replace and saves it on the backstack with it's class name.
     */
    public void showFragment(Fragment frag) {
        // The tag is the class's toString, for example "class com.example.SomeFragment", so
        // popping by name needs that exact form.
        showFragment(frag, frag.getClass().toString());
    }

    /**
     * Starts a fragment with straight replace and saves it on the backstack with a custom name.
     */
    public void showFragment(Fragment frag, String tag) {
        getFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, frag)
                .addToBackStack(tag)
                .commit();
    }

    /**
     * Adds the fragment without backstack
     */
    public void setDefaultFragment(Fragment frag) {
        // No back-stack entry, so a later back press with nothing else stacked finishes the
        // activity instead of revealing an empty container.
        getFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, frag)
                .commit();
    }

    /**
     * Shows a dialog
     */
    public void showDialog(DialogFragment frag) {
        // Removing the same fragment object and running that removal at once lets show() add it
        // again even if it is still attached from an earlier call.
        getFragmentManager().beginTransaction().remove(frag).commit();
        getFragmentManager().executePendingTransactions();
        frag.show(getFragmentManager(), frag.getClass().toString());
    }

    public void success(@StringRes int resId) {
        mToast.success(resId);
    }

    public void info(@StringRes int resId) {
        mToast.info(resId);
    }

    public void error(@StringRes int resId) {
        mToast.error(resId);
    }

    public void error(String text) {
        mToast.error(text);
    }

    public void warning(@StringRes int resId) {
        mToast.warning(resId);
    }


    /**
     * An empty or null message shows the emptyText toast instead of an empty dialog.
     */
    public void showAlert(@StringRes int title, String message, @StringRes int emptyText) {
        if (!TextUtils.isEmpty(message)) {
            new TESDialog(BaseActivity.this)
                    .setTitle(title)
                    .setContent(message)
                    .setCancelButton(R.string.ok)
                    .show();
        } else {
            info(emptyText);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean bool = false;
        // The home arrow enabled in configActionBar behaves exactly like the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            bool = true;
        } else {
            bool = super.onOptionsItemSelected(item);
        }

        return bool;
    }

    /**
     * The body is empty and super is not called, so nothing is written into outState.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
    }

    @Override
    public void onBackPressed() {
        // Pops the top fragment transaction; when the stack is empty, for example only the default
        // fragment is showing, the activity finishes.
        boolean fragmentPopped = getFragmentManager().popBackStackImmediate();

        if (!fragmentPopped) {
            finish();
        }
    }

    @Override
    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = getCurrentFocus();
        // With no focused view a null token is passed, and the call then has no window to hide the
        // keyboard from.
        imm.hideSoftInputFromWindow(view != null ? view.getWindowToken() : null,
                InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @Override
    public ActivityComponent activityComponent() {
        return mActivityComponent;
    }

    private void setupNFCReader() {
        mNfcAdapter = NfcAdapter.getDefaultAdapter(this);

        // Relaunches this same class with SINGLE_TOP, so a scanned tag reaches onNewIntent of the
        // running instance rather than a new one.
        mNfcActivityIntent = PendingIntent.getActivity(this,
                0,
                new Intent(this, getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP),
                0);
    }

    @Override
    public void onResume() {
        super.onResume();

        // The extra is removed after the first resume, so the crash dialog appears only once even
        // across later pauses and resumes.
        if (getIntent().hasExtra(INTENT_RESTART)) {
            if (getIntent().getBooleanExtra(INTENT_RESTART, false)) {
                showAlertDialog(R.string.whoops, R.string.error_occured);
            }

            getIntent().removeExtra(INTENT_RESTART);
        }

        if (mShouldCheckPermissions) {
            PermissionDelegate.askForPermissions(this);
            mShouldCheckPermissions = false;
        }

        mIsResumed = true;

        if (mNfcAdapter != null) {
            // Null filters and tech lists make this foreground activity receive every tag scanned
            // while it is resumed.
            mNfcAdapter.enableForegroundDispatch(this, mNfcActivityIntent, null, null);
        }

        // The alarm sound manager learns the app is visible on every resume and not visible on
        // every pause.
        mAlarmSoundManager.setIsAppVisible(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        mIsResumed = false;
        if (mNfcAdapter != null) {
            // Foreground dispatch has to be disabled before the activity leaves the foreground,
            // hence in onPause.
            mNfcAdapter.disableForegroundDispatch(this);
        }
        mAlarmSoundManager.setIsAppVisible(false);
    }

    @Override
    protected void onStart() {
        super.onStart();

        // RestrictionsManager exists only from API 21, so on older devices managed configuration
        // is never read.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Update settings
            updateRestrictions();

            // Register any changes to settings made in "Managed configurations"
            mBroadcastReceiver = new BroadcastReceiver () {
                @Override
                @RequiresApi(api = 21)
                public void onReceive(Context context, Intent intent) {
                    // Reads any changed configuration values and updates them in app
                    updateRestrictions();
                }
            };
            // A new receiver is created on each onStart and unregistered in onStop, so at most one
            // is registered at a time.
            registerReceiver(mBroadcastReceiver, new IntentFilter("android.intent.action.APPLICATION_RESTRICTIONS_CHANGED"));
        }
    }

    @RequiresApi(api = 21)
    private void updateRestrictions() {
        RestrictionsManager myRestrictionsMgr = (RestrictionsManager)this.getSystemService(Context.RESTRICTIONS_SERVICE);
        Bundle appRestrictions = myRestrictionsMgr.getApplicationRestrictions();

        // An empty bundle, as on a device with no managed configuration, leaves the current
        // settings untouched.
        if (appRestrictions.isEmpty()) {
            return;
        }

        ApplicationSettings applicationSettings = mComponent.applicationSettings();

        // Each value defaults to the current setting, so a configuration giving only
        // PRIMARY_ADDRESS changes that value and rewrites the others unchanged.
        String primaryAddress = appRestrictions.getString(PRIMARY_ADDRESS, applicationSettings.getPrimaryAddress());
        int primaryPort = appRestrictions.getInt(PRIMARY_PORT, applicationSettings.getPrimaryPort());
        String primaryTransport = appRestrictions.getString(PRIMARY_TRANSPORT, applicationSettings.getPrimaryTransport().toString());

        String secondaryAddress = appRestrictions.getString(SECONDARY_ADDRESS, applicationSettings.getSecondaryAddress());
        int secondaryPort = appRestrictions.getInt(SECONDARY_PORT, applicationSettings.getSecondaryPort());
        String secondaryTransport = appRestrictions.getString(SECONDARY_TRANSPORT, applicationSettings.getSecondaryTransport().toString());

        String phoneNumber = appRestrictions.getString(PHONE_NUMBER, applicationSettings.getPhoneNumber());
        String phoneName = appRestrictions.getString(PHONE_NAME, applicationSettings.getPhoneName());

        // Transports start as DEFAULT; if a string is null or names no enum constant, valueOf or
        // toUpperCase throws and DEFAULT is kept.
        Connection.Transport primaryTransportEnum = Connection.Transport.DEFAULT;
        Connection.Transport secondaryTransportEnum = Connection.Transport.DEFAULT;
        try {
            // Upper-casing lets lower-case configuration values match the upper-case enum constant
            // names.
            primaryTransportEnum = Connection.Transport.valueOf(primaryTransport.toUpperCase());
        } catch (Exception e) {
            Timber.e("Error in parsing/empty primary transport");
        }

        try {
            secondaryTransportEnum = Connection.Transport.valueOf(secondaryTransport.toUpperCase());
        } catch (Exception e) {
            Timber.e("Error in parsing/empty secondary transport");
        }

        // All eight values are written in one call, including those that were only carried over
        // from the old settings.
        applicationSettings.setConnectionSettings(phoneName, phoneNumber,
                primaryAddress, primaryPort, primaryTransportEnum,
                secondaryAddress, secondaryPort, secondaryTransportEnum);
    }

    @Override
    protected void onStop() {
        super.onStop();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (mBroadcastReceiver != null) {
                // Nulled after unregistering so a second onStop cannot unregister the same
                // receiver twice.
                unregisterReceiver(mBroadcastReceiver);
                mBroadcastReceiver = null;
            }
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Timber.d("Discovered intent: %s", intent);

        // A null action and any non-NFC action both go to resolveIntent; only the three NFC
        // discovery actions reach resolveNFCIntent.
        if (intent.getAction() != null) {
            switch (intent.getAction()) {
                case NfcAdapter.ACTION_NDEF_DISCOVERED:
                case NfcAdapter.ACTION_TAG_DISCOVERED:
                case NfcAdapter.ACTION_TECH_DISCOVERED:
                    resolveNFCIntent(intent);
                    break;
                default:
                    resolveIntent(intent);
            }
        } else {
            resolveIntent(intent);
        }
    }

    /**
     * When we receive a non NFC intent
     */
    protected void resolveIntent(Intent intent) {
        // Default only logs; subclasses such as VisitActivity override it to act on the intent.
        Timber.w("Unresolved intent: %s", intent);
    }

    /**
     * When a NFC tag was scanned and we receive the intent.
     * If a class is interested in the NFC scan it needs to register itself via
     * {@link #setNFCListener(NFCListener)}
     */
    protected void resolveNFCIntent(Intent intent) {
        Tag myTag = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
        // Yubico data takes priority; only when NFCUtil finds none is the raw tag id hex-encoded
        // and passed on instead.
        String yubico = NFCUtil.getYubicoData(intent);

        if (yubico != null) {
            mNFCListener.onYubicoTagScanned(yubico);
        } else {
            String tagId = NFCUtil.bytesToHex(myTag.getId());
            mNFCListener.onNfcTagScanned(tagId);
        }
    }

    @Override
    public void onNfcTagScanned(String tagId) {
        // Fallback handler used while no other listener is registered; it only logs.
        Timber.i("NFC tag scanned %s ", tagId);
    }

    @Override
    public void onYubicoTagScanned(String yubico) {
        Timber.i("Yubico tag scanned");
    }

    @Override
    public void progressDialog(@StringRes int stringRes) {
        progressDialog(stringRes, false, null);
    }

    @Override
    public void progressDialog(@StringRes int stringRes, boolean cancelable, @Nullable DialogInterface.OnCancelListener listener) {
        // Two dots are appended to the string, so a resource reading "Loading" is shown as
        // "Loading..".
        String msg = getString(stringRes) + "..";
        // While resumed and no dialog is showing, a new one is created; otherwise an existing
        // dialog is updated in place; with neither, the call returns and the listener is dropped.
        if (mIsResumed && (mProgressDialog == null || !mProgressDialog.isShowing())) {
            mProgressDialog = ProgressDialog.show(this, "", msg, false, cancelable);
            // The screen stays on while the dialog is up, since the flag is set on the dialog's
            // own window.
            mProgressDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else if (mProgressDialog != null) {
            mProgressDialog.setMessage(msg);
            mProgressDialog.setCancelable(cancelable);
        } else {
            return;
        }

        if (listener != null) {
            mProgressDialog.setOnCancelListener(listener);
        }
    }

    @Override
    public void setNFCListener(NFCListener nfcListener) {
        mNFCListener = nfcListener;
    }

    @Override
    public void removeNFCListener(NFCListener nfcListener) {
        // Resets only when the caller is the current listener, so a listener leaving late cannot
        // remove one registered after it.
        if (mNFCListener == nfcListener) {
            mNFCListener = this;
        }
    }

    @Override
    public void showAlertDialog(@StringRes int titleRes, @StringRes int messageRes) {
        DialogHelper.showAlertDialog(this, titleRes, messageRes);
    }

    @Override
    public void showAlertDialog(@StringRes int titleRes, @StringRes int messageRes, @Nullable DialogInterface.OnDismissListener dismissListener) {
        DialogHelper.showAlertDialog(this, titleRes, messageRes, dismissListener);
    }

    @Override
    public void dismissProgress() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
            // Cleared so the next progressDialog call while resumed creates a new dialog rather
            // than updating a dismissed one.
            mProgressDialog = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mIsNetworkStateReceiverRegistered) {
            mIsNetworkStateReceiverRegistered = false;
            unregisterReceiver(mNetworkStateReceiver);
        }

        Timber.v("%s destroyed", this);
    }

    public void showLockUpgradeDialog(String deviceAddress) {
        // The primary button opens UpgradeLockDialog for the same device address through
        // showDialog.
        new TESDialog(this)
                .setTitle(R.string.upgrade_title)
                .setContent(R.string.upgrade_message)
                .setCancelButton(R.string.cancel)
                .setPrimaryButton(R.string.update_lock, v -> showUpgradeDialog(deviceAddress))
                .show();
    }

    private void showUpgradeDialog(String deviceAddress) {
        showDialog(UpgradeLockDialog.newInstance(deviceAddress));
    }

    public void error(@StringRes int strRes, Object... args) {
        mToast.error(strRes, args);
    }

    public void success(@StringRes int strRes, Object... args) {
        mToast.success(strRes, args);
    }

    public void warning(@StringRes int strRes, Object... args) {
        mToast.warning(strRes, args);
    }

    public void info(@StringRes int strRes, Object... args) {
        mToast.info(strRes, args);
    }

    /**
     * Callback for when a permission gets granted or denied.
     * We redirect it to our permissionHelper.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // Results are handed to PermissionDelegate, which also made the requests from onResume.
        PermissionDelegate.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    /**
     * Creates an intent that restarts the app at the login screen after a crash.
     * @return The intent that opens the login screen and flags the restart
     */
    public static Intent intentAfterCrash(Context context) {
        Intent restartIntent = new Intent(context, LoginActivity.class);
        // NEW_TASK lets the intent be started from a non-activity context such as the application
        // context.
        restartIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        restartIntent.putExtra(INTENT_RESTART, true);

        return restartIntent;
    }

    @Override
    public abstract String toString();

    /**
     * Undoes all four flags set by overrideKeyguardAndLightUpScreen.
     */
    public void clearAllFlags() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
    }

    protected void overrideKeyguardAndLightUpScreen() {
        // Lets the activity wake the screen, keep it on, and appear over and dismiss the keyguard
        // while these flags remain set.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
    }

    public void clearKeyguard() {
        // Clears only the keyguard flags and leaves the screen-on flags in place, unlike
        // clearAllFlags.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
    }
}
