package se.dravavia.tesapp.activities.delegates;

import android.content.Intent;

import javax.inject.Inject;

import se.dravavia.tesapp.Config;
import se.dravavia.tesapp.R;
import se.dravavia.tesapp.activities.AlarmActivity;
import se.dravavia.tesapp.activities.MainTabletActivity;
import se.dravavia.tesapp.activities.base.BaseActivity;
import se.dravavia.tesapp.domain.CheckPermission;
import se.dravavia.tesapp.managers.login.LoginManager;
import se.dravavia.tesapp.utils.NavigationUtil;

import timber.log.Timber;

/**
 * Starts the main screen of the user's modules and roles in place of the given activity.
 */
public class ModuleNavigationDelegate {

    private final CheckPermission mCheckPermission;
    private final LoginManager mLoginManager;

    @Inject
    public ModuleNavigationDelegate(CheckPermission checkPermission, LoginManager loginManager) {
        mCheckPermission = checkPermission;
        mLoginManager = loginManager;
    }

    /**
     * The alarm check runs before the null check, so a null class never matches AlarmActivity.
     */
    public void startMainActivity(BaseActivity activity) {
        // The user lands where NavigationUtil's module and role rules point; a product without
        // the alarm screen shows the tablet overview in its place.
        Class<?> mainActivity = NavigationUtil.getStartActivityClass(mCheckPermission);
        if (mainActivity == AlarmActivity.class && !Config.SHOW_ALARM_ACTIVITY) {
            mainActivity = MainTabletActivity.class;
        }

        if (mainActivity == null) {
            // No screen fits the user's modules and roles, so there is nothing to work with.
            Timber.w("No main activity for the user's permissions, logging out");
            // The user sees the reason before logout; the calling screen is not finished here.
            activity.error(R.string.login_no_permissions);
            mLoginManager.logout();
            return;
        }

        Intent intent = new Intent(activity, mainActivity);
        // Brings an open main screen to the top, so a department change restarts it.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        // Finishing removes the calling screen, for example login, from the back stack.
        activity.finish();
    }
}
