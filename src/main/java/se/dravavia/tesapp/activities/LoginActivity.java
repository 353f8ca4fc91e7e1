package se.dravavia.tesapp.activities;

import android.os.Bundle;
import android.view.Menu;

import se.dravavia.tesapp.R;
import se.dravavia.tesapp.activities.base.BaseActivity;
import se.dravavia.tesapp.fragments.login.WelcomeSplashFragment;

/**
 * First screen of the app. An unconfigured device starts on the welcome splash, a configured one
 * on the login form; the navigator swaps in the login settings. It works without a session, and a
 * user who is already logged in goes straight on to the main screen.
 */
public class LoginActivity extends BaseActivity implements WelcomeSplashFragment.OnWelcomeClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This returns before any fragment is set, so nothing of the login screen is built when
        // leaving.
        if (leaveIfLoggedIn()) {
            return;
        }

        // The welcome splash is shown until the connection settings have been saved once.
        if (mComponent.applicationSettings().isConfigured()) {
            mNavigator.navigateToLogin();
        } else {
            getSupportActionBar().hide();
            setDefaultFragment(new WelcomeSplashFragment());
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();

        // Coming back from the password change after a login continues to the main screen.
        leaveIfLoggedIn();
    }

    private boolean leaveIfLoggedIn() {
        // A session alone is not enough; the stored data must also be usable, or the login screen
        // stays.
        if (mSession.hasSession() && mDataManager.isUsable()) {
            mNavigator.navigateToMainActivity();
            return true;
        }

        return false;
    }

    @Override
    public void onWelcomeStartClick() {
        mNavigator.navigateToLoginSettings();
    }

    /**
     * The scan item is handled by LoginSettingsFragment; it is only visible while the action bar
     * is, which is on the settings screen.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // SHOW_AS_ACTION_ALWAYS keeps the scan item as a button in the action bar rather than in
        // the overflow menu.
        menu.add(Menu.NONE, R.id.qrscan, Menu.NONE, R.string.scan_qr_code)
                .setShowAsAction(android.view.MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    @Override
    public String toString() {
        return "LoginActivity";
    }
}
