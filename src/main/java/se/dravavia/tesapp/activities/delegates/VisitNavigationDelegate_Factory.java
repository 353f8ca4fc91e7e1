/*
 * Builds VisitNavigationDelegate instances for Dagger's Factory interface. It takes one value from
 * each of four Providers and passes them to the delegate's constructor in this order: activity,
 * data manager, navigator, permission check.
 */
package se.dravavia.tesapp.activities.delegates;

import dagger.internal.Factory;

import javax.inject.Provider;

import se.dravavia.tesapp.activities.base.BaseActivity;
import se.dravavia.tesapp.data.DataManager;
import se.dravavia.tesapp.domain.CheckPermission;
import se.dravavia.tesapp.managers.navigator.Navigator;

public final class VisitNavigationDelegate_Factory implements Factory<VisitNavigationDelegate> {
    /**
     * Each provider is held unresolved and is only asked for a value when get() builds a delegate.
     */
    private final Provider<BaseActivity> activityProvider;

    private final Provider<DataManager> dataManagerProvider;

    private final Provider<Navigator> navigatorProvider;

    private final Provider<CheckPermission> checkPermissionProvider;

    public VisitNavigationDelegate_Factory(Provider<BaseActivity> activityProvider, Provider<DataManager> dataManagerProvider, Provider<Navigator> navigatorProvider, Provider<CheckPermission> checkPermissionProvider) {
        this.activityProvider = activityProvider;
        this.dataManagerProvider = dataManagerProvider;
        this.navigatorProvider = navigatorProvider;
        this.checkPermissionProvider = checkPermissionProvider;
    }

    @Override
    public VisitNavigationDelegate get() {
        // Every call builds a new delegate and asks each provider once, so this class keeps no
        // instance between calls.
        return new VisitNavigationDelegate(activityProvider.get(), dataManagerProvider.get(), navigatorProvider.get(), checkPermissionProvider.get());
    }

    /**
     * Static entry point that matches the constructor but returns the Factory interface type.
     */
    public static Factory<VisitNavigationDelegate> create(Provider<BaseActivity> activityProvider, Provider<DataManager> dataManagerProvider, Provider<Navigator> navigatorProvider, Provider<CheckPermission> checkPermissionProvider) {
        return new VisitNavigationDelegate_Factory(activityProvider, dataManagerProvider, navigatorProvider, checkPermissionProvider);
    }
}
