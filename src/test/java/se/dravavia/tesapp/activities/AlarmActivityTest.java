package se.dravavia.tesapp.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.RestrictionsManager;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import java.util.Collections;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.realm.Realm;
import se.dravavia.android.network.dtos.AlarmStatus;
import se.dravavia.tesapp.R;
import se.dravavia.tesapp.TESApp;
import se.dravavia.tesapp.data.DataManager;
import se.dravavia.tesapp.data.models.Alarm;
import se.dravavia.tesapp.data.models.AlarmState;
import se.dravavia.tesapp.data.models.Department;

/**
 * Job 32: an alarm assigned to the user opens on the alarm screen; with no presence, reason or
 * action step required, acknowledging completes it and the screen opened for it closes.
 */
@RunWith(RobolectricTestRunner.class)
public class AlarmActivityTest {

    @Test
    public void assignedAlarmIsAcknowledgedAndTheScreenCloses() {
        TESApp app = (TESApp) RuntimeEnvironment.getApplication();
        signIn(app);
        Alarm alarm = new Alarm();
        alarm.setID("alarm-1");
        alarm.setTypeDescription("Fall alarm");
        alarm.setPersonName("Karl Kund");
        alarm.setStatus(AlarmStatus.Assigned);
        alarm.setState(AlarmState.AWAITING);
        alarm.setTimeReceived(new Date());
        Realm realm = app.component().realmFactory().getSessionRealm();
        realm.executeTransaction(r -> r.copyToRealmOrUpdate(alarm));

        // As NavigatorImpl.navigateToAlarm starts it from another screen.
        Intent intent = new Intent(app, AlarmActivity.class);
        intent.putExtra("disable_drawer", true);
        intent.putExtra("alarm_ids", new String[]{"alarm-1"});
        intent.putExtra("finish_activity", true);
        AlarmActivity activity = Robolectric.buildActivity(AlarmActivity.class, intent).setup().get();
        idle();

        assertEquals("Fall alarm", ((TextView) activity.findViewById(R.id.alarm_type_text)).getText().toString());
        assertTrue(activity.findViewById(R.id.alarm_acknowledge).isEnabled());
        assertFalse(activity.isFinishing());

        activity.findViewById(R.id.alarm_acknowledge).performClick();
        idle();

        assertEquals(AlarmState.ACKNOWLEDGE, app.component().alarmInteractor().getAlarm("alarm-1").getState());
        assertTrue(activity.isFinishing());
    }

    /**
     * The state a login leaves: the session of user "anna" in department "dept-1" with the alarm
     * module, and that user's data store open.
     */
    private static void signIn(TESApp app) {
        shadowOf((RestrictionsManager) app.getSystemService(Context.RESTRICTIONS_SERVICE))
                .setApplicationRestrictions(new Bundle());
        app.getSharedPreferences("SESSION_USER_PREF", Context.MODE_PRIVATE).edit()
                .putBoolean("HAS_SESSION", true)
                .putString("USERNAME", "anna")
                .putString("PERSONNEL_ID", "personnel-1")
                .putString("DEPARTMENT_GUID", "dept-1")
                .putStringSet("MODULES", Collections.singleton("Alarm"))
                .putStringSet("ALL_MODULES", Collections.singleton("Alarm"))
                .commit();
        DataManager dataManager = app.component().dataManager();
        dataManager.setSessionRealm("anna", "personnel-1");
        Department department = new Department();
        department.setId("dept-1");
        department.setName("Team 1");
        dataManager.saveDepartment(department);
        dataManager.setDepartment("dept-1");
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
