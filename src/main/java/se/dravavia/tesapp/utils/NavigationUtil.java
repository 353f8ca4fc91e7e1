/*
 * Chooses the first screen after login from the user's modules and roles, checked in a fixed order
 * so that the main screen wins over the LSS screen, which wins over the alarm screen.
 */
package se.dravavia.tesapp.utils;

import se.dravavia.android.network.incoming.responses.login.Module;
import se.dravavia.android.network.incoming.responses.login.Role;
import se.dravavia.tesapp.activities.AlarmActivity;
import se.dravavia.tesapp.activities.LssActivity;
import se.dravavia.tesapp.activities.MainActivity;
import se.dravavia.tesapp.domain.CheckPermission;

public class NavigationUtil {

    public static Class getStartActivityClass( CheckPermission mCheckPermission) {

        // Stays null when no rule matches, so callers can receive null and must handle it.
        Class<?> landingActivityClass = null;
        // Action registration or planning with the performer role, or action registration with
        // RFID registration, leads to MainActivity. The Lock module with performer or lock-install
        // role does too, but only when the LSS module is absent; otherwise such users fall through
        // to the LSS check.
        if ((mCheckPermission.checkPermission(Module.ActionReg) && mCheckPermission.checkPermission(Role.Performer)) ||
                (mCheckPermission.checkPermission(Module.ActionReg) && mCheckPermission.checkPermission(Role.RegisterRfid)) ||
                (mCheckPermission.checkPermission(Module.Planning) && mCheckPermission.checkPermission(Role.Performer)) ||
                (mCheckPermission.checkPermission(Module.Lock) && !mCheckPermission.checkPermission(Module.LSS) && mCheckPermission.checkPermission(Role.Performer)) ||
                (mCheckPermission.checkPermission(Module.Lock) && !mCheckPermission.checkPermission(Module.LSS) && mCheckPermission.checkPermission(Role.LockInstall))) {
            landingActivityClass = MainActivity.class;

        } else if ((mCheckPermission.checkPermission(Module.LSS) && mCheckPermission.checkPermission(Role.LSSPerformer)) ||
                (mCheckPermission.checkPermission(Module.LSS) && mCheckPermission.checkPermission(Role.RegisterRfid))) {
            landingActivityClass = LssActivity.class;

        } else if (mCheckPermission.checkPermissionAlarm()) {
            landingActivityClass = AlarmActivity.class;
        }
        return landingActivityClass;
    }
}
