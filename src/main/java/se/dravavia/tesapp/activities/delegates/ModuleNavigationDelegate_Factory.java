/*
 * Builds a ModuleNavigationDelegate from a CheckPermission provider and a LoginManager provider.
 * Each get call fetches both values again and returns a new delegate, with nothing cached here.
 */
package se.dravavia.tesapp.activities.delegates;

import dagger.internal.Factory;

import javax.inject.Provider;

import se.dravavia.tesapp.domain.CheckPermission;
import se.dravavia.tesapp.managers.login.LoginManager;

public final class ModuleNavigationDelegate_Factory implements Factory<ModuleNavigationDelegate> {
    private final Provider<CheckPermission> checkPermissionProvider;

    private final Provider<LoginManager> loginManagerProvider;

    public ModuleNavigationDelegate_Factory(Provider<CheckPermission> checkPermissionProvider, Provider<LoginManager> loginManagerProvider) {
        this.checkPermissionProvider = checkPermissionProvider;
        this.loginManagerProvider = loginManagerProvider;
    }

    @Override
    public ModuleNavigationDelegate get() {
        // The arguments follow the delegate constructor's order: permission checker first, then
        // login manager.
        return new ModuleNavigationDelegate(checkPermissionProvider.get(), loginManagerProvider.get());
    }

    /**
     * A static route to the same constructor, typed as Factory.
     */
    public static Factory<ModuleNavigationDelegate> create(Provider<CheckPermission> checkPermissionProvider, Provider<LoginManager> loginManagerProvider) {
        return new ModuleNavigationDelegate_Factory(checkPermissionProvider, loginManagerProvider);
    }
}
