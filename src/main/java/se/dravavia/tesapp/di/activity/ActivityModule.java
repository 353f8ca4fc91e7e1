/*
 * Dagger module holding one BaseActivity and providing objects built from it. These are two
 * localized strings that @Named keeps apart, a Navigator that wraps the activity and a
 * ModuleNavigationDelegate, and the activity itself. The Navigator and the activity are
 * @ActivityScope, so each component instance hands out one of each.
 */
package se.dravavia.tesapp.di.activity;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

import se.dravavia.tesapp.R;
import se.dravavia.tesapp.activities.base.BaseActivity;
import se.dravavia.tesapp.activities.delegates.ModuleNavigationDelegate;
import se.dravavia.tesapp.managers.navigator.Navigator;
import se.dravavia.tesapp.managers.navigator.NavigatorImpl;

@Module
public class ActivityModule {

    private BaseActivity mActivity;

    /**
     * The module is created by hand for each activity, which is how the activity enters the graph.
     */
    public ActivityModule(BaseActivity activity) {
        mActivity = activity;
    }

    @Provides
    @Named("GrantedServices")
    String provideGrantedServicesString() {
        // Read from resources, so it follows the activity's current locale.
        return mActivity.getString(R.string.granted_services);
    }

    @Provides
    @Named("GroupedVisit")
    String provideGroupedVisitString(){
        return mActivity.getString(R.string.grouped_visit);
    }

    @Provides
    @ActivityScope
    Navigator provideNavigator(ModuleNavigationDelegate moduleNavigationHelper) {
        // The delegate comes from the graph, while the activity comes from this module.
        return new NavigatorImpl(mActivity, moduleNavigationHelper);
    }

    @Provides
    @ActivityScope
    BaseActivity provideBaseActivity(){
        return mActivity;
    }

}
