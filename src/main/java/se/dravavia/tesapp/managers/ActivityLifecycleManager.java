package se.dravavia.tesapp.managers;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import javax.inject.Inject;

import se.dravavia.tesapp.TESApp;
import se.dravavia.tesapp.di.app.ApplicationScope;

/**
 * This class keep track of the last running activity of the application and provides
 * functionality to navigate between activities.
 */
@ApplicationScope
public class ActivityLifecycleManager implements Application.ActivityLifecycleCallbacks {
    /**
     * Application-scoped, so one instance receives the lifecycle callbacks of every activity in
     * the process.
     */
    private TESApp mApp;
    private Activity mLastActivity;

    @Inject
    public ActivityLifecycleManager(TESApp application) {
        mApp = application;
        // Registering in the constructor means tracking starts only once this object is first
        // injected; activities created earlier are not seen until their next callback.
        application.registerActivityLifecycleCallbacks(this);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Every callback except stop and save-state moves the reference, so it follows whichever
        // activity most recently changed state, even one that is pausing.
        mLastActivity = activity;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        mLastActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        mLastActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        mLastActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {}

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

    /**
     * Clears the reference only when the destroyed activity is the one held, so destroying an
     * older activity does not drop a newer one.
     */
    @Override
    public void onActivityDestroyed(Activity activity) {
        if(mLastActivity == activity) {
            mLastActivity = null;
        }
    }

    @Nullable
    public Activity getLastActivity() {
        return mLastActivity;
    }

    /**
     * Starts the activity from the intent
     * @param intent The intent with the activity data
     * @param destroyLastActivity Call true if the current ("old") activity should finish
     */
    public void startActivity(Intent intent, boolean destroyLastActivity) {
        // Starting from the held activity keeps the new screen in that activity's task.
        if(mLastActivity != null) {
            mLastActivity.startActivity(intent);
            if(destroyLastActivity) {
                // Finish runs after the start so the task never drops to no activity in between.
                mLastActivity.finish();
            }
        } else {
            // Must be called from Application context if last activity is null to be able to
            // navigate across different "tasks"
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mApp.startActivity(intent);
        }
    }
}
