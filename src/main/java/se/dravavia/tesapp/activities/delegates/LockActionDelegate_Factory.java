/*
 * Builds LockActionDelegate instances: each get call asks both providers for their current value
 * and passes them to the constructor, and no instance is kept here.
 */
package se.dravavia.tesapp.activities.delegates;

import dagger.internal.Factory;

import javax.inject.Provider;

import se.dravavia.tesapp.activities.base.BaseActivity;
import se.dravavia.tesapp.managers.lock.LockManager;

public final class LockActionDelegate_Factory implements Factory<LockActionDelegate> {
    private final Provider<BaseActivity> activityProvider;

    private final Provider<LockManager> lockManagerProvider;

    public LockActionDelegate_Factory(Provider<BaseActivity> activityProvider, Provider<LockManager> lockManagerProvider) {
        this.activityProvider = activityProvider;
        this.lockManagerProvider = lockManagerProvider;
    }

    @Override
    public LockActionDelegate get() {
        return new LockActionDelegate(activityProvider.get(), lockManagerProvider.get());
    }

    /**
     * Wraps the two providers in a new factory; the activity provider comes first, matching the
     * constructor's order.
     */
    public static Factory<LockActionDelegate> create(Provider<BaseActivity> activityProvider, Provider<LockManager> lockManagerProvider) {
        return new LockActionDelegate_Factory(activityProvider, lockManagerProvider);
    }
}
