/*
 * Clears the login session around device power cycles. A shutdown broadcast destroys the session
 * and records that a shutdown was seen; a boot-completed broadcast destroys the session only when
 * isShutdown returns false, then resets the recorded flag. Dependencies come from the static
 * application component, injected at the top of every receive.
 */
package se.dravavia.tesapp.background.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import javax.inject.Inject;

import se.dravavia.tesapp.TESApp;
import se.dravavia.tesapp.data.ApplicationSettings;
import se.dravavia.tesapp.managers.login.LoginManager;

import timber.log.Timber;

public class BootReceiver extends BroadcastReceiver {
    @Inject
    LoginManager mLoginManager;
    @Inject
    ApplicationSettings mApplicationSettings;

    public BootReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Timber.wtf("BootReceiver onReceive");

        // Uses the static component rather than the passed Context, so injection does not depend
        // on which Context the broadcast delivers.
        TESApp.staticComponent().inject(this);

        // Action strings are matched exactly and case-sensitively; any other action falls through
        // both branches with no effect.
        if (intent.getAction().equals("android.intent.action.ACTION_SHUTDOWN")) {
            // Device is shutting down
            clearSession();
            // Written only after the session has been cleared, so the flag is set once logout has
            // been requested.
            mApplicationSettings.setShutdownIntentReceived(true);
        } else if (intent.getAction().equals("android.intent.action.BOOT_COMPLETED")) {
            // Logs out on boot if no shutdown broadcast was received before
            boolean forceLogout = !mApplicationSettings.isShutdown();
            if (forceLogout) {
                clearSession();
            }

            // Reset on every boot, whether or not the session was destroyed above, so a value set
            // by one shutdown broadcast is not left standing for later boots.
            mApplicationSettings.setShutdownIntentReceived(false);
        }
    }

    private void clearSession() {
        mLoginManager.destroySession();
    }
}
