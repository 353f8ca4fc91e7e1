/*
 * Base activity that requires a valid session and locks the screen after inactivity. onResume
 * checks that a session exists and the data manager is usable. It then shows a password lock
 * fragment when the session asks for one, or forces a logout when the checks fail. onPause records
 * activity time unless the screen is locked. Both are final, so subclasses hook in through
 * onResumeWithSession and onPauseIfOnResumeWithSessionWasExecuted, which only run when the last
 * resume found a valid session. A broadcast with the finish action closes the activity.
 */
package se.dravavia.tesapp.activities.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.CallSuper;

import se.dravavia.tesapp.R;
import se.dravavia.tesapp.activities.delegates.LogoutAssistant;
import se.dravavia.tesapp.fragments.shared.LockScreenFragment;

import timber.log.Timber;

public abstract class LockScreenActivity extends BaseActivity implements
    LockScreenFragment.OnInactivityLoginClickListener {
    /**
     * True while the lock fragment is up. It blocks new intents and keeps onPause from updating
     * the inactivity time.
     */
    private boolean mIsLocked = false;
    private boolean mHasSessionInOnResume;
    private LockScreenFragment mLockScreenFragment;
    private FinishActivityReceiver mFinishActivityReceiver = new FinishActivityReceiver();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        registerReceiver(mFinishActivityReceiver, new IntentFilter(FinishActivityReceiver.FINISH_ACTIVITY));
    }

    @Override
    @CallSuper
    public final void onPause() {
        super.onPause();
        //Update the session so Inactivity Time is right
        if (!mIsLocked) {
            mSession.updateInactivity();
        }

        // The pause hook is paired with the resume hook: it runs only if the last onResume found a
        // valid session.
        if (mHasSessionInOnResume) {
            onPauseIfOnResumeWithSessionWasExecuted();
        }
    }

    protected void onPauseIfOnResumeWithSessionWasExecuted() {
    }

    @Override
    @CallSuper
    public final void onResume() {
        super.onResume();

        mHasSessionInOnResume = mSession.hasSession() && mDataManager.isUsable();

        if (mHasSessionInOnResume) {
            if (lockScreenEnabled()) {
                // The mIsLocked check keeps a second lock fragment from being shown when the
                // activity resumes while already locked.
                if (mSession.shouldLock() && !mIsLocked) {
                    showLockScreen();
                }
            }
            onResumeWithSession();
        } else {
            Timber.e(new InvalidSessionException(), "Somethings wrong, forcing logout. Session: %b "
                    + "DataManager: %b ", mSession.hasSession(), mDataManager.isUsable());

            // With no session or unusable data, the error is logged and the user is logged out
            // with the session issue message, and the resume hook is skipped.
            LogoutAssistant.logout(this, R.string.session_issue);
        }
    }

    protected void onResumeWithSession() {
    }

    /**
     * Unlocks the screen if a silent login with the given password succeeds
     *
     * @param pwd This is the password in plain text
     */
    @Override
    public void onInactivityLoginClick(String pwd) {
        // A failed silent login keeps the lock up and shows an error. The keyboard is hidden in
        // both cases.
        if (mComponent.loginManager().silentLogin(pwd)) {
            hideLockScreen();
            mIsLocked = false;
        } else {
            error(R.string.inactivity_invalid_password);
        }
        hideKeyboard();
    }

    @Override
    public void onInactivitySwitchUserClick() {
        LogoutAssistant.logout(this);
    }

    protected boolean lockScreenEnabled() {
        return true;
    }

    private void showLockScreen() {
        mIsLocked = true;
        mLockScreenFragment = LockScreenFragment.newInstance(mSession.getName());
        showDialog(mLockScreenFragment);
    }

    private void hideLockScreen() {
        mLockScreenFragment.dismiss();
    }

    @Override
    public final void onNewIntent(Intent intent) {
        if (mSession.hasSession() && mDataManager.isUsable()) {
            if (!mIsLocked) {
                // Without a session the intent is dropped silently. While the screen is locked,
                // the user is only told that it cannot be handled now.
                super.onNewIntent(intent);
            } else {
                info(R.string.rfid_not_now);
            }
        }
    }

    public boolean hasSessionInOnResume() {
        return mHasSessionInOnResume;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(mFinishActivityReceiver);
    }

    public class FinishActivityReceiver extends BroadcastReceiver {
        public static final String FINISH_ACTIVITY = "finish_activity";

        @Override
        public void onReceive(Context context, Intent intent) {
            // Only an intent whose action equals FINISH_ACTIVITY closes the activity.
            if (intent.getAction().equals(FINISH_ACTIVITY)) {
                finish();
            }
        }
    }
}
