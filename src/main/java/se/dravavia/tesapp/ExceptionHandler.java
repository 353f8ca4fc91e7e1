package se.dravavia.tesapp;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.crashlytics.android.Crashlytics;

import se.dravavia.tesapp.activities.base.BaseActivity;

/**
 * Class that keeps track of when the app crashes, and then restarts it.
 */
public class ExceptionHandler implements Thread.UncaughtExceptionHandler {

    /**
     * Captured before this handler is installed, so it is the previous platform handler to fall
     * back on.
     */
    private final Thread.UncaughtExceptionHandler defaultHandler;

    // We have to keep a reference to either last activity or home activity since any Activity we
    // send the intent to will get killed (finished) as soon as the application terminates.
    private volatile boolean mCrashing;
    /**
     * Set only between resume and pause; null means no activity is in the foreground.
     */
    private Activity mLastActivityOrNull;
    private TESApp mApp;

    public ExceptionHandler(TESApp app){

        mApp = app;
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

            @Override
            public void onActivityStarted(Activity activity) {}

            @Override
            public void onActivityResumed(Activity activity) { mLastActivityOrNull = activity; }

            @Override
            public void onActivityPaused(Activity activity) { mLastActivityOrNull = null; }

            @Override
            public void onActivityStopped(Activity activity) {}

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {}

            @Override
            public void onActivityDestroyed(Activity activity) {}
        });
    }

    @SuppressLint("LogNotTimber")
    @Override
    public synchronized void uncaughtException(Thread t, Throwable e) {
        try {
            Log.e("ExceptionHandler", "Uncaught exception", e);

            // If we ever throw an exception when inside this method, we can not do anything about
            // it. If mCrashing is already true, stop recursive attempt to recover.
            if (mCrashing) return;
            mCrashing = true;

            // Restart app if we can do so.
                if (mLastActivityOrNull != null) {
                    if (!mLastActivityOrNull.getIntent().hasExtra("intent_restarted")) {
                        Intent intent = BaseActivity.intentAfterCrash(mLastActivityOrNull);
                        // NEW_TASK is needed when starting from the application context and keeps
                        // the new activity apart from the dying task.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        mLastActivityOrNull.startActivity(intent);
                        mLastActivityOrNull.finish();
                    }
                } else {
                    if (mApp != null) {
                        Intent intent = BaseActivity.intentAfterCrash(mApp);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        mApp.startActivity(intent);
                    } else {
                        // Let android do it if we have no home
                        defaultHandler.uncaughtException(t, e);
                        return;
                    }
                }

        } catch (Throwable er) {
            try {
                Log.wtf("ExceptionHandler", "Recovery error", er);
                Crashlytics.getInstance().core.log("Error when trying to restart after catching crash:");
                Crashlytics.getInstance().core.logException(er);
            } catch (Throwable tt) {
                Log.wtf("ExceptionHandler", "Log error", tt);
            }

            defaultHandler.uncaughtException(t, e);
            return;
        }

        // Kills the process after scheduling the restart so the crashed state does not carry over;
        // exit code 10 follows only if kill returns.
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(10);
    }
}
