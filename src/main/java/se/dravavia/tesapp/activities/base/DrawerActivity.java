/*
 * Base screen for activities that host a navigation drawer and one fragment container, adding
 * notification routing, logout and department switching on top of the toolbar base.
 * configActionBar inflates the drawer layout and builds the DrawerMenu from the injected
 * permission, session and feature checks. It also copies bundled alarm sounds into shared ringtone
 * storage on background threads and registers a receiver that refreshes the drawer items. onStart
 * and resolveIntent both pass intents through navigateToFromNotification, which consumes the
 * notification extras after acting on them. A back stack listener installed in onCreate adds extra
 * pops around the chat and colleague list fragments.
 */
package se.dravavia.tesapp.activities.base;

import android.app.Fragment;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.RawRes;
import android.support.v7.widget.Toolbar;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import se.dravavia.tesapp.R;
import se.dravavia.tesapp.activities.delegates.LogoutAssistant;
import se.dravavia.tesapp.activities.delegates.ModuleNavigationDelegate;
import se.dravavia.tesapp.data.models.Department;
import se.dravavia.tesapp.domain.CheckFeature;
import se.dravavia.tesapp.domain.CheckPermission;
import se.dravavia.tesapp.domain.Dm80Feature;
import se.dravavia.tesapp.domain.TesFeature;
import se.dravavia.tesapp.fragments.UnsentActivitiesDialog;
import se.dravavia.tesapp.fragments.chat.ChatListFragment;
import se.dravavia.tesapp.fragments.colleauges.ColleaguesListFragment;
import se.dravavia.tesapp.fragments.login.DepartmentSelectionDialog;
import se.dravavia.tesapp.fragments.main.timeline.GeneralTimeLineFragment;
import se.dravavia.tesapp.fragments.settings.SettingsFragment;
import se.dravavia.tesapp.managers.login.Session;
import se.dravavia.tesapp.utils.DialogHelper;
import se.dravavia.tesapp.views.drawer.DrawerMenu;

public abstract class DrawerActivity extends ToolbarActivity implements DrawerMenu.DrawerMenuOnClickListener {
    /**
     * Intent extra read once in configActionBar; when true, the drawer is built but switched off
     * for this screen.
     */
    public static final String DISABLE_DRAWER = "disable_drawer";
    public static final String NOTIFICATION_TO_COLLEAGUE = "NOTIFICATION_TO_COLLEAGUE";
    public static final String NOTIFICATION_FROM_A_COLLEAGUE = "NOTIFICATION_FROM_A_COLLEAGUE";
    public static final String NOTIFICATION_MISSED_VISIT = "NOTIFICATION_MISSED_VISIT";
    protected DrawerMenu mDrawerMenu;
    protected boolean mDrawerDisabled;
    /**
     * Back stack size at the last listener call. Comparing it with the current size tells a pop
     * from a push.
     */
    private int mFragmentInBackStackCount;
    /**
     * Colleague list fragment that was on top when it was last pushed. Any other colleague list
     * that surfaces after a pop is skipped.
     */
    private Fragment mLastColleagueFragment;
    private UpdateFeaturesReceiver mUpdateFeaturesReceiver = new UpdateFeaturesReceiver();

    @Override
    protected void onCreate(final Bundle savedInstance) {
        super.onCreate(savedInstance);
        // popBackStack inside the listener is queued, so the listener runs again once that extra
        // pop completes and compares the count afresh.
        getFragmentManager().addOnBackStackChangedListener(() -> {
            Fragment topFragment = getFragmentManager().findFragmentById(R.id.fragment_container);

            if (mFragmentInBackStackCount > getFragmentManager().getBackStackEntryCount()) {
                //Removing fragments from back stack
                if (topFragment instanceof ChatListFragment) {
                    // Back never stops on a chat list: when a pop reveals one, it is popped as
                    // well.
                    getFragmentManager().popBackStack();
                }

                // Example: colleague list A is pushed, then a chat, then colleague list B, which
                // is remembered. Popping B reveals the chat, which is popped, and then A surfaces.
                // A is not B, so the reference is cleared and A is popped too.
                if (topFragment instanceof ColleaguesListFragment && mLastColleagueFragment != topFragment) {
                    mLastColleagueFragment = null;
                    getFragmentManager().popBackStack();
                }
            } else {
                //Adding fragments to back stack
                if (topFragment instanceof ColleaguesListFragment) {
                    mLastColleagueFragment = topFragment;
                }
            }

            // Stored after the checks, so the next callback, including the one after an extra pop
            // above, compares against the size seen here.
            mFragmentInBackStackCount = getFragmentManager().getBackStackEntryCount();
        });
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Reads the launching intent on each start. Because the extras are removed after use,
        // coming back to the activity does not repeat the navigation.
        navigateToFromNotification(getIntent());
    }

    @Override
    public void resolveIntent(Intent intent) {
        navigateToFromNotification(intent);
    }

  /*
   * This method will show a chat view window with colleagues if the chat push has occurred
   * and show the timeline if a missed visit push has occurred
   */

    private void navigateToFromNotification(Intent intent) {
        // A colleague notification wins over a missed visit notification when both flags are set.
        if (intent.getBooleanExtra(NOTIFICATION_TO_COLLEAGUE, false)) {
            // Reads the colleague id from the intent passed in, so a new intent from resolveIntent
            // supplies its own id.
            navigateToChatView(intent);
            intent.removeExtra(NOTIFICATION_TO_COLLEAGUE);
        } else if (intent.getBooleanExtra(NOTIFICATION_MISSED_VISIT, false)) {
            showFragment(new GeneralTimeLineFragment());
            intent.removeExtra(NOTIFICATION_MISSED_VISIT);
        }
    }

    private void navigateToChatView(Intent intent) {
        String personnelId = intent.getStringExtra(NOTIFICATION_FROM_A_COLLEAGUE);

        // With a colleague id, the chat list for that colleague opens. Without one, the colleague
        // list opens, and a second copy is not stacked when one is already on top.
        if (personnelId != null) {
            showFragment(ChatListFragment.newInstance(personnelId));
        } else {
            Fragment topFragment = getFragmentManager().findFragmentById(R.id.fragment_container);
            if (!(topFragment instanceof ColleaguesListFragment)) {
                showFragment(new ColleaguesListFragment());
            }
        }
    }

    @Override
    protected void configActionBar() {
        // The drawer layout has to be set before the toolbar lookup, which finds the toolbar
        // inside it. An action bar that already exists is kept rather than replaced.
        setContentView(R.layout.drawer_layout);

        Toolbar mToolbar = (Toolbar) findViewById(R.id.toolbar);
        if (getSupportActionBar() == null) {
            setSupportActionBar(mToolbar);
        }

        //Init actionBar
        super.configActionBar();

        boolean hasMultipleDepartments;
        // Departments are only read when the data manager is usable. Otherwise the menu is built
        // as if there were a single department.
        if (mDataManager.isUsable()) {
            hasMultipleDepartments = mDataManager.getDepartments().size() > 1;
        } else {
            hasMultipleDepartments = false;
        }
        //Init slider menu
        CheckPermission permission = mPerm;
        Session session = mSession;
        CheckFeature feature = mFeature;

        ModuleNavigationDelegate navigationDelegate = mComponent.moduleNavigation();

        mDrawerMenu = new DrawerMenu(this, permission, session, feature, navigationDelegate);
        mDrawerMenu.init(hasMultipleDepartments);

        // Read from the launching intent only, so an intent delivered later through resolveIntent
        // does not change it.
        mDrawerDisabled = getIntent().getBooleanExtra(DISABLE_DRAWER, false);
        mDrawerMenu.setDrawerDisabled(mDrawerDisabled);

        // Each call starts its own thread, so the six copies run in parallel and may finish after
        // this method returns.
        moveAlarmSignalToExternalStorage("Quantum_bell", R.raw.quantum_bell, "mp3");
        moveAlarmSignalToExternalStorage("DravaviaAlarmSignal", R.raw.alarm, "wav");
        moveAlarmSignalToExternalStorage("alarm1", R.raw.alarm1, "mp3");
        moveAlarmSignalToExternalStorage("alarm2", R.raw.alarm2, "mp3");
        moveAlarmSignalToExternalStorage("alarm3", R.raw.alarm3, "mp3");
        moveAlarmSignalToExternalStorage("alarm4", R.raw.alarm4, "mp3");

        // Registration follows the creation of DrawerMenu. onDestroy unregisters the receiver,
        // which expects this method to have run.
        registerReceiver(mUpdateFeaturesReceiver, new IntentFilter(UpdateFeaturesReceiver.UPDATE_FEATURES));
    }

    @Override
    public void onBackPressed() {
        // Back is handled entirely by the drawer menu; the activity's own back handling is not
        // called here.
        mDrawerMenu.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(mUpdateFeaturesReceiver);
    }

    @Override
    public void onSettingsClick() {
        showFragment(new SettingsFragment());
    }

    @Override
    public void onLogoutClick() {
        // When visit approval is enabled and visits are pending, the user is asked first. Yes
        // opens a visit screen instead of logging out, and No continues to the logout path.
        if (shouldShowApprove()) {
            mNavigator.showYesNoDialog(R.string.approve_visits, R.string.approve_visits_message, false, new DialogHelper.YesNoDialogCallback() {
                @Override
                public void onYes() {
                    // With SeparateDoneVisit the completion screen is shown, otherwise the
                    // approval screen.
                    if (mFeature.hasFeature(Dm80Feature.SeparateDoneVisit)) {
                        mNavigator.navigateToCompleteVisits();
                    } else {
                        mNavigator.navigateToApproveVisits();

                    }
                }

                @Override
                public void onNo() {
                    showUnsentAndLogoutDialog();
                }
            });
        } else {
            showUnsentAndLogoutDialog();
        }
    }

    public void changeToDarkHomeIndicator() {
        mDrawerMenu.updateToolbarStyle(R.drawable.ic_ab_back_alt, R.color.app_bg);
    }

    private boolean shouldShowApprove() {
        return mFeature.hasFeature(TesFeature.VisitApproval) && mDataManager.hasVisitsToApprove();
    }

    private void showUnsentAndLogoutDialog() {
        // Stored unsent messages for the current personnel id lead to the unsent dialog, which
        // gets logout as its completion callback. Otherwise a plain yes/no logout prompt is shown.
        if (mDataManager.hasStoredMessages(mSession.getPersonnelId())) {
            showUnsentDialog();
        } else {
            showLogoutDialog();
        }
    }

    private void showUnsentDialog() {
        new UnsentActivitiesDialog(this, mComponent.realmFactory(), mSession.getPersonnelId(), this::logout);
    }

    private void showLogoutDialog() {
        mNavigator.showYesNoDialog(R.string.logout, R.string.logout_message, false, new DialogHelper.YesNoDialogCallback() {
            @Override
            public void onYes() {
                logout();
            }

            // Declining leaves the user logged in with no further action.
            @Override
            public void onNo() {
            }
        });
    }

    private void logout() {
        LogoutAssistant.logout(this);
    }

    public void onSelectDepartmentClick() {
        // The three analytics events share one category and action and differ only in the label:
        // dialog opened, department selected, or cancelled.
        mAnalytics.sendAnalyticsEvent("General", "Change Department", "Open Dialog");

        DepartmentSelectionDialog dialog = new DepartmentSelectionDialog(
            this,
            mComponent.loginManager().getAvailableDepartments(),
            new DepartmentSelectionDialog.DepartmentSelectionListener() {
                @Override
                public void onDepartmentSelected(Department dept) {
                    mAnalytics.sendAnalyticsEvent("General", "Change Department", "Department Selected");

                    // Selects the department, reloads chat messages and then restarts the main
                    // activity, so the new screen is built for the chosen department.
                    mComponent.loginManager().selectDepartment(dept);
                    mComponent.loginManager().loadChatMessage();
                    mComponent.moduleNavigation().startMainActivity(DrawerActivity.this);
                }

                @Override
                public void onDepartmentSelectionCanceled() {
                    mAnalytics.sendAnalyticsEvent("General", "Change Department", "Cancel");
                }
            });

        dialog.show();
    }

    /**
     * Move an alarm Signal into the public storage. So it could be used in the settings menu for Android
     */

    private void moveAlarmSignalToExternalStorage(String alarm, @RawRes int id, String format) {
        new Thread(() -> {
            File path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_RINGTONES);
            // Example: alarm "alarm1" with format "mp3" becomes alarm1.mp3 in the public Ringtones
            // directory.
            File file = new File(path, alarm + "." + format);

            path.mkdirs();

            // An existing file is left untouched and is not registered with the media store again.
            // Any failure during copy or registration is ignored.
            if (!file.exists()) {
                try {
                    addFileToStorage(id, file);
                    AddFileToMedia(alarm, file, format);
                } catch (Exception e) {
                  /*Do nothing if something goes wrong*/
                }
            }

        }).start();
    }

    private void addFileToStorage(@RawRes int id, File file) throws IOException {
        InputStream is;
        OutputStream os;
        //Has first to open the file from the raw resources
        is = getResources().openRawResource(id);

        os = new FileOutputStream(file);

        // The buffer is sized from available() and filled by a single read call, then written out
        // with a single write.
        byte[] data = new byte[is.available()];

        is.read(data);

        os.write(data);

        is.close();
        os.close();
    }

    private void AddFileToMedia(String signal, File file, String audioFormat) {
        // Example: format "wav" gives the MIME type audio/wav.
        String mimeType = "audio/" + audioFormat;
        ContentValues values = new ContentValues();

        values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
        values.put(MediaStore.MediaColumns.TITLE, signal);
        values.put(MediaStore.MediaColumns.MIME_TYPE, mimeType);
        values.put(MediaStore.MediaColumns.SIZE, file.length());
        // Flagged as a ringtone so the sound is listed among ringtones in system settings.
        values.put(MediaStore.Audio.Media.IS_RINGTONE, true);

        ContentResolver mCr = this.getContentResolver();

        // The content URI is chosen from the file path, so the entry goes to the media table that
        // matches that storage location.
        Uri uri = MediaStore.Audio.Media.getContentUriForPath(file.getAbsolutePath());

        mCr.insert(uri, values);
    }

    /**
     * Non-static inner class, so it can reach the activity's drawer menu. A broadcast with the
     * UPDATE_FEATURES action refreshes the drawer items, but only once the menu has been built.
     */
    public class UpdateFeaturesReceiver extends BroadcastReceiver  {
        public static final String UPDATE_FEATURES = "com.dravavia.tesapp.update.features";

        @Override
        public void onReceive(Context context, Intent intent) {
            if (mDrawerMenu != null) {
                mDrawerMenu.updateDrawerItems();
            }
        }
    }
}
