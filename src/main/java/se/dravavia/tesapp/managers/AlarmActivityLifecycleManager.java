/*
 * Tracks which activity of the app is on screen and starts new activities from it. The constructor
 * registers for lifecycle callbacks, so the created, started, resumed and paused hooks overwrite
 * the tracked activity. The stopped and destroyed hooks clear it only when it is the tracked one.
 * startActivity uses that activity when present and otherwise falls back to the application
 * context.
 */
package se.dravavia.tesapp.managers;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import javax.inject.Inject;

import se.dravavia.tesapp.TESApp;
import se.dravavia.tesapp.di.app.ApplicationScope;

@ApplicationScope
public class AlarmActivityLifecycleManager implements Application.ActivityLifecycleCallbacks {
    private TESApp mApp;
    private Activity mShownActivity;

    @Inject
    public AlarmActivityLifecycleManager(TESApp application) {
        mApp = application;
        application.registerActivityLifecycleCallbacks(this);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        mShownActivity = activity;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        mShownActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        mShownActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        mShownActivity = activity;
    }

    /**
     * Clearing on stop means a backgrounded app reports no shown activity. During a switch from A
     * to B, A stops after B resumes, so the identity check keeps B.
     */
    @Override
    public void onActivityStopped(Activity activity) {
        if (mShownActivity == activity) {
            mShownActivity = null;
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (mShownActivity == activity) {
            mShownActivity = null;
        }
    }

    @Nullable
    public Activity getShownActivity() {
        return mShownActivity;
    }

    public void startActivity(Intent intent) {
        // Starting from the application context requires FLAG_ACTIVITY_NEW_TASK. CLEAR_TOP also
        // finishes activities above an existing instance of the target in its task.
        if (mShownActivity == null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                    Intent.FLAG_ACTIVITY_CLEAR_TOP);
            mApp.startActivity(intent);
        } else {
            mShownActivity.startActivity(intent);
        }
    }
}
