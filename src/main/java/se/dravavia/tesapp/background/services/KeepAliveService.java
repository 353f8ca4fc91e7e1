/*
 * Checks on request whether the device has internet and wakes the phone when it does not. Intents
 * with ACTION_KEEP_ALIVE or ACTION_RECONNECT, built by the static helpers, are handled one at a
 * time on the IntentService worker thread. They are acted on only while a session exists and no
 * permissions remain to be asked for. Dependencies are injected in onCreate, before any intent
 * arrives.
 */
package se.dravavia.tesapp.background.services;

import android.app.IntentService;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import javax.inject.Inject;

import se.dravavia.tesapp.TESApp;
import se.dravavia.tesapp.activities.delegates.PermissionDelegate;
import se.dravavia.tesapp.managers.device.DeviceManager;
import se.dravavia.tesapp.managers.login.LoginManager;
import se.dravavia.tesapp.managers.login.Session;

import timber.log.Timber;

public class KeepAliveService extends IntentService {
    public static final String ACTION_KEEP_ALIVE = "send_keep_alive";
    public static final String ACTION_RECONNECT = "send_reconnect";
    public static final String EXTRA_CLIENT_ID = "client_id";

    @Inject DeviceManager mDeviceManager;
    @Inject LoginManager mLoginManager;
    @Inject Session mSession;

    public KeepAliveService() {
        super("KeepAliveService");
    }

    @Override
    public void onCreate() {
        super.onCreate();

        TESApp.injector().inject(this);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // The session is checked first, then permissions. Failing either only logs, so the intent
        // is dropped.
        if (mSession.hasSession()) {
            Timber.d("Got an intent to handle! Action: %s", intent.getAction());
            if (!PermissionDelegate.shouldAskForPermissions(getApplicationContext())) {
                // Both known actions run the same check. The switch compares the action string, so
                // it must equal one of the two constants to do anything.
                switch (intent.getAction()) {
                    case ACTION_KEEP_ALIVE:
                        handleKeepAlive();
                        break;
                    case ACTION_RECONNECT:
                        handleKeepAlive();
                        break;
                    default:
                        Timber.wtf("Unknown intent %s", intent.getAction());
                        break;
                }
            } else {
                Timber.v("Permission not granted do nothing.");
            }
        } else {
            Timber.v("We have no active session not handling intent.");
        }
    }

    private void handleKeepAlive() {
        // Only the lack of a connection triggers wakePhone; with internet, nothing else is done.
        boolean connection = mDeviceManager.hasInternetConnection();
        Timber.i("Is Mobile Internet connected: %b", connection);
        if (!connection) {
            mDeviceManager.wakePhone();
        }
    }

    public static PendingIntent getKeepAlivePendingIntent(Context context) {
        return getPendingIntent(context, ACTION_KEEP_ALIVE);
    }

    /**
     * Returns a plain Intent, not a PendingIntent, for a caller to start directly.
     */
    public static Intent getSendReconnect(Context context) {
        Intent intent = new Intent(context, KeepAliveService.class);
        intent.setAction(ACTION_RECONNECT);
        return intent;
    }

    private static PendingIntent getPendingIntent(Context context, String action) {
        Intent intent = new Intent(context, KeepAliveService.class);
        intent.setAction(action);
        // Request code 0 with FLAG_CANCEL_CURRENT cancels any earlier matching PendingIntent for
        // this service and action, so only the newest one returned stays valid.
        return PendingIntent.getService(context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
    }
}
