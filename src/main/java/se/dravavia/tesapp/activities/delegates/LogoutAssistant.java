package se.dravavia.tesapp.activities.delegates;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.StringRes;

import se.dravavia.tesapp.TESApp;
import se.dravavia.tesapp.activities.LoginActivity;
import se.dravavia.tesapp.activities.base.BaseActivity;
import se.dravavia.tesapp.activities.base.LockScreenActivity;
import se.dravavia.tesapp.di.app.TESComponent;
import se.dravavia.tesapp.managers.ActivityLifecycleManager;
import se.dravavia.tesapp.managers.AlarmSoundManager;
import se.dravavia.tesapp.tesrest.MultipleUsersLoggedInException;

import timber.log.Timber;

/**
 * Ends the session and takes the user back to the login screen, either on the user's own request
 * or when the user is thrown out.
 */
public final class LogoutAssistant {

    private LogoutAssistant() {
    }

    /**
     * Ends the session before closing session screens and opening login, so no session screen is
     * left under the login screen.
     */
    public static void logout(BaseActivity activity) {
        component(activity).loginManager().logout();
        finishSessionScreens(activity);
        activity.startActivity(loginIntent(activity));
        activity.finish();
    }

    /**
     * Logs out and tells the user why.
     */
    public static void logout(BaseActivity activity, @StringRes int message) {
        logout(activity);
        // The message is raised after the login screen has been started.
        activity.error(message);
    }

    public static void throwOut(ActivityLifecycleManager lifecycleManager, Context context, Throwable e) {
        // Pushes and restored logins throw out from their own threads; the session and screens
        // are the main thread's.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // Re-enters on the main thread with the same arguments.
            new Handler(Looper.getMainLooper()).post(() -> throwOut(lifecycleManager, context, e));
            return;
        }
        TESComponent component = component(context);
        // The message depends only on the error and is resolved before the session is cleared.
        String message = LogoutErrorHandler.INSTANCE.getErrorStringResource(context, e);
        Timber.w("Thrown out: %s", message);

        // The server no longer knows this session, so only the local one is ended. The alert
        // settings belong to the user, so they are read before the session is cleared.
        boolean hadUserData = component.dataManager().isUsable();
        AlarmSoundManager soundManager = component.soundManager();
        // Left false without user data, so the muted setting is read only while the data is
        // usable.
        boolean isMuted = hadUserData && soundManager.getIsMuted();

        component.loginManager().logout(true);
        if (hadUserData) {
            soundManager.playLoggedOutAlert(isMuted);
        }

        finishSessionScreens(context);
        lifecycleManager.startActivity(loginIntent(context), true);
        // Shown through the app component's toast, since the context need not be a screen.
        component.toast().error(message);
    }

    /**
     * Handled like any other throw-out; the multi-user case gets its own message only if the error
     * handler gives one.
     */
    public static void throwOutMultiUser(ActivityLifecycleManager lifecycleManager, Context context, MultipleUsersLoggedInException e) {
        throwOut(lifecycleManager, context, e);
    }

    private static TESComponent component(Context context) {
        return ((TESApp) context.getApplicationContext()).component();
    }

    /**
     * Closes every screen that needs a session.
     */
    private static void finishSessionScreens(Context context) {
        context.sendBroadcast(new Intent(LockScreenActivity.FinishActivityReceiver.FINISH_ACTIVITY));
    }

    private static Intent loginIntent(Context context) {
        return new Intent(context, LoginActivity.class);
    }
}
