/*
 * Dagger subcomponent scoped to one activity and built from ActivityModule. It exposes the
 * activity's Navigator, a VisitNavigationDelegate and a child FragmentComponent, and it fills
 * injected fields in BaseActivity and ToolbarActivity.
 */
package se.dravavia.tesapp.di.activity;

import dagger.Subcomponent;

import se.dravavia.tesapp.activities.base.BaseActivity;
import se.dravavia.tesapp.activities.base.ToolbarActivity;
import se.dravavia.tesapp.activities.delegates.VisitNavigationDelegate;
import se.dravavia.tesapp.di.fragment.FragmentComponent;
import se.dravavia.tesapp.managers.navigator.Navigator;

@ActivityScope
@Subcomponent(
        modules = {
                ActivityModule.class
        }
)
public interface ActivityComponent {

    // The child component inherits this activity's bindings.
    FragmentComponent fragmentComponent();
    Navigator navigator();
    VisitNavigationDelegate visitNavigation();

    // Both overloads fill the activity's @Inject fields.
    void inject(BaseActivity baseActivity);
    void inject(ToolbarActivity baseActivity);
}
