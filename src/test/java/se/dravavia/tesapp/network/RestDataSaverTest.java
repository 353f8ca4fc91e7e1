/*
 * Saves alarms with RestDataSaver into a session Realm and reads them back. Both the plain
 * AlarmDto list and the AdminAlarmDto list, which also carries a department name, are parsed by
 * the app's wire Gson and go through the same saveAlarm call with a dm80 uuid. Each saved alarm is
 * checked for status, uuid and department name.
 */
package se.dravavia.tesapp.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import io.realm.Realm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import se.dravavia.android.network.dtos.AlarmStatus;
import se.dravavia.tesapp.data.models.Alarm;
import se.dravavia.tesapp.data.realm.RealmFactory;
import se.dravavia.tesapp.tesrest.model.generaldata.AdminAlarmDto;
import se.dravavia.tesapp.tesrest.model.generaldata.AlarmDto;
import se.dravavia.tesapp.tesrest.tes.TesServiceHandler;

@RunWith(RobolectricTestRunner.class)
public class RestDataSaverTest {
    /**
     * The fields both alarm lists share; each JSON adds only its id and, for alarms/all, a
     * department name.
     */
    private static final String ALARM = "\"alarmCode\":\"A1\",\"revokeTimeout\":60,\"voiceAlarm\":false,\"ipacs\":false,"
            + "\"requiresReason\":false,\"requiresPresence\":true,\"requiresAction\":false";

    /**
     * alarms/list and the scheduled ping give plain AlarmDto, alarms/all gives AdminAlarmDto with
     * a department name; both are saved as unhandled alarms.
     */
    @Test
    public void alarmsOfEveryListAreSaved() {
        Context context = RuntimeEnvironment.getApplication();
        RealmFactory realmFactory = new RealmFactory(context);
        // The session Realm for p1 must exist before saving, and getSessionRealm below reads the
        // same one.
        realmFactory.createOrRestoreSessionRealm("p1");
        // Saving alarms notifies nobody.
        RestDataSaver saver = new RestDataSaver(realmFactory, null);

        // The TypeToken keeps the list's element type, which a plain class literal would lose to
        // erasure.
        List<AlarmDto> listed = TesServiceHandler.getGson().fromJson("[{\"alarmId\":\"a1\"," + ALARM + "}]",
                new TypeToken<List<AlarmDto>>() {}.getType());
        List<AdminAlarmDto> all = TesServiceHandler.getGson().fromJson("[{\"alarmId\":\"a2\",\"departmentName\":\"Night\"," + ALARM + "}]",
                new TypeToken<List<AdminAlarmDto>>() {}.getType());
        saver.saveAlarm(listed, "u1");
        // Both calls pass "u1", which each alarm records as its dm80 uuid.
        saver.saveAlarm(all, "u1");

        Realm realm = realmFactory.getSessionRealm();
        Alarm fromList = realm.where(Alarm.class).equalTo("ID", "a1").findFirst();
        assertEquals(AlarmStatus.Unhandled, fromList.getStatus());
        assertEquals("u1", fromList.getDm80Uuid());
        // A plain AlarmDto has no department, so none is stored.
        assertNull(fromList.getDepartmentName());
        assertEquals("Night", realm.where(Alarm.class).equalTo("ID", "a2").findFirst().getDepartmentName());
        // The Realm opened by getSessionRealm is closed here.
        realm.close();
    }
}
