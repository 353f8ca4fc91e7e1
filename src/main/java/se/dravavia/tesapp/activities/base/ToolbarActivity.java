package se.dravavia.tesapp.activities.base;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.view.Menu;
import android.view.MenuItem;

import javax.inject.Inject;

import se.dravavia.android.network.incoming.responses.login.Module;
import se.dravavia.tesapp.R;
import se.dravavia.tesapp.domain.CheckFeature;
import se.dravavia.tesapp.fragments.base.KeychainListener;
import se.dravavia.tesapp.managers.device.DeviceManager;
import se.dravavia.tesapp.network.ConnectionListenerImpl;

/**
 * Screen with an action bar that turns red while the server connection is lost, and a keychain
 * button for the doors the user can lock and unlock.
 */
public abstract class ToolbarActivity extends LockScreenActivity {
    /**
     * The single id that onPrepareOptionsMenu and onOptionsItemSelected look up; a subclass menu
     * item must not reuse it.
     */
    private static final int KEYCHAIN_ITEM = Menu.FIRST;

    @Inject
    ConnectionListenerImpl mConnectionListener;
    @Inject
    CheckFeature mCheckFeature;
    @Inject
    DeviceManager mDeviceManager;

    /**
     * Gets the keychain clicks while set; without one the keychain shows every lock of the
     * department.
     */
    private KeychainListener mKeychainListener;
    /**
     * Starts false, so the keychain stays hidden until showKeyChain is called.
     */
    private boolean mKeychainShown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // BaseActivity injects through inject(BaseActivity), which leaves this class's members out.
        mActivityComponent.inject(this);
    }

    @Override
    protected void onResumeWithSession() {
        super.onResumeWithSession();
        // Registers this screen with the connection listener and applies its state at once, so the
        // bar matches the connection on return.
        mConnectionListener.setActivity(this).updateUI();
    }

    @Override
    protected void onPauseIfOnResumeWithSessionWasExecuted() {
        super.onPauseIfOnResumeWithSessionWasExecuted();
        // Drops the reference so the listener does not touch this screen while it is paused.
        mConnectionListener.setActivity(null);
    }

    /**
     * Back to the normal blue bar; does nothing on screens without an action bar.
     */
    public void resetActionBarColor() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(this, R.color.action_bar_blue)));
        }
    }

    /**
     * Replaces any earlier listener without telling it.
     */
    public void setKeychainListener(KeychainListener keychainListener) {
        mKeychainListener = keychainListener;
    }

    public void removeKeyChainListener(KeychainListener keychainListener) {
        // Only the current listener can remove itself.
        if (mKeychainListener == keychainListener) {
            mKeychainListener = null;
        }
    }

    public void showKeyChain() {
        setKeychainShown(true);
    }

    public void hideKeyChain() {
        setKeychainShown(false);
    }

    /**
     * Rebuilds the menu only on a real change, so repeated show or hide calls cost nothing.
     */
    private void setKeychainShown(boolean shown) {
        if (mKeychainShown != shown) {
            mKeychainShown = shown;
            supportInvalidateOptionsMenu();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Always added; onPrepareOptionsMenu decides whether it is visible.
        menu.add(Menu.NONE, KEYCHAIN_ITEM, Menu.NONE, R.string.button_unlock)
                .setIcon(android.R.drawable.ic_lock_lock)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Doors are only for users with the lock module. A screen with its own menu may leave the
        // keychain out.
        MenuItem keychain = menu.findItem(KEYCHAIN_ITEM);
        if (keychain != null) {
            keychain.setVisible(mKeychainShown && mPerm.checkPermission(Module.Lock));
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == KEYCHAIN_ITEM) {
            if (mKeychainListener != null) {
                mKeychainListener.onKeychainClicked();
            } else {
                mNavigator.showKeychainDialog(null);
            }
            // The click is consumed in both branches and never reaches the superclass.
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
