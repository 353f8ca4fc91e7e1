/*
 * Parses server JSON with the app's wire Gson and maps the result to Realm models through
 * RestMapper's toRealmObject overloads. One test maps a personnel schedule and its visit, with
 * co-worker, person and LSS shifts. The other maps three locks whose device types choose between
 * the recommended ACE and BT firmware, and whose battery status comes from its name. Expected
 * dates are built with the same pattern the wire uses.
 */
package se.dravavia.tesapp.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.Date;

import io.realm.RealmList;
import se.dravavia.android.network.dtos.LockDto;
import se.dravavia.tesapp.data.models.LockInfo;
import se.dravavia.tesapp.data.models.Person;
import se.dravavia.tesapp.data.models.ScheduleVisit;
import se.dravavia.tesapp.tesrest.model.actiondata.department.LockInfoReceivedData;
import se.dravavia.tesapp.tesrest.model.actiondata.gethistory.VisitStatusType;
import se.dravavia.tesapp.tesrest.model.actiondata.personnelschedule.PersonnelSchedule;
import se.dravavia.tesapp.tesrest.tes.TesServiceHandler;

/**
 * Server JSON read by the app's wire Gson and mapped to Realm models by RestMapper.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RestMapperTest {

    /**
     * The Gson the app uses for server traffic, so dates and enums are read exactly as in
     * production.
     */
    private final Gson gson = TesServiceHandler.getGson();

    private static Date date(String text) throws Exception {
        // The Z in the pattern accepts offsets such as +0100, which is how the wire writes them.
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").parse(text);
    }

    @Test
    public void scheduleFromTheWireBecomesPersonnelInfoAndVisit() throws Exception {
        PersonnelSchedule schedule = gson.fromJson("{"
                + "\"workStartTime\":\"2024-03-05T07:00:00+0100\",\"workStopTime\":\"2024-03-05T16:00:00+0100\","
                + "\"visits\":[{\"visitID\":\"v1\",\"visitName\":\"Morning\",\"status\":\"Started\",\"travelMode\":\"C\","
                + "\"startDateTime\":\"2024-03-05T08:00:00+0100\",\"duration\":30,\"departmentGuid\":\"d1\","
                + "\"coWorker\":{\"dateTime\":\"2024-03-05T08:00:00+0100\",\"personnel\":\"Bo\",\"mainVisit\":true},"
                + "\"person\":{\"id\":\"p1\",\"firstName\":\" Anna \",\"lastName\":\"Berg \",\"alarmCodes\":[\"A1\",\"B2\"],"
                + "\"lssSchedule\":[{\"type\":\"T1\",\"shifts\":[{\"from\":\"2024-03-05T09:00:00+0100\",\"to\":\"2024-03-05T10:00:00+0100\"}]}]}}]}",
                PersonnelSchedule.class);

        // The personnel info's id is the work start time in epoch milliseconds.
        assertEquals(date("2024-03-05T07:00:00+0100").getTime(), RestMapper.toRealmObject(schedule).getId());

        ScheduleVisit visit = RestMapper.toRealmObject(schedule.visits.get(0));
        assertEquals(VisitStatusType.Started, visit.getStatus());
        assertEquals(date("2024-03-05T08:00:00+0100"), visit.getStartDateTime());
        // The co-worker's time stays as the raw wire text rather than becoming a Date.
        assertEquals("2024-03-05T08:00:00+0100", visit.getCoWorker().getDateTime());
        Person person = visit.getPerson();
        // Each name part is trimmed and the two are joined by one space: " Anna " and "Berg " give
        // "Anna Berg".
        assertEquals("Anna Berg", person.getName());
        // The alarm codes list becomes one string joined with ", ".
        assertEquals("A1, B2", person.getAlarmCode());
        // LSS shifts keep their from and to dates and take the type of their schedule entry.
        assertEquals(date("2024-03-05T10:00:00+0100"), person.getLssSchedule().get(0).getTo());
        assertEquals("T1", person.getLssSchedule().get(0).getType());
    }

    @Test
    public void lockFirmwareFollowsTheLockTypeAndBatteryStatusItsName() {
        // Lock 01 is device type 5 with a TBDN entry, lock 02 is type 8, and lock 03 is type 1001.
        LockInfoReceivedData data = gson.fromJson("{\"recommendedAce\":\"ace-2\",\"recommendedBt\":\"bt-1\",\"locks\":["
                + "{\"deviceAddress\":\"aa:bb:cc:dd:ee:01\",\"deviceType\":5,\"battStatus\":\"Low\",\"personIds\":[],"
                + "\"tbdn\":{\"address\":\"aa:bb:cc:dd:ee:01\",\"tbdnk\":\"k1\",\"validFromSeconds\":10,\"validUntilSeconds\":20}},"
                + "{\"deviceAddress\":\"aa:bb:cc:dd:ee:02\",\"deviceType\":8,\"battStatus\":\"OK\"},"
                + "{\"deviceAddress\":\"aa:bb:cc:dd:ee:03\",\"deviceType\":1001,\"battStatus\":\"Critical\"}]}",
                LockInfoReceivedData.class);

        LockInfo ace = map(data, 0);
        // Device type 5 gets recommendedAce.
        assertEquals("ace-2", ace.getRecommendedFirmwareVersion());
        assertEquals(LockDto.BatteryStatus.Low, ace.getBattStatus());
        // Device addresses are upper-cased, both the lock's and the one inside its TBDN.
        assertEquals("AA:BB:CC:DD:EE:01", ace.getDeviceAddress());
        assertEquals("AA:BB:CC:DD:EE:01", ace.getTBDN().getAddress());
        assertEquals(20, ace.getTBDN().getValidUntilSeconds());

        // Device type 8 gets recommendedBt.
        assertEquals("bt-1", map(data, 1).getRecommendedFirmwareVersion());

        LockInfo gear = map(data, 2);
        // Device type 1001 gets neither recommendation; its battery status still maps from the
        // name "Critical".
        assertNull(gear.getRecommendedFirmwareVersion());
        assertEquals(LockDto.BatteryStatus.Critical, gear.getBattStatus());
    }

    private static LockInfo map(LockInfoReceivedData data, int index) {
        // Passes both recommended versions, an empty person list and null as the last argument.
        return RestMapper.toRealmObject(data.locks.get(index), data.recommendedAce, data.recommendedBt,
                new RealmList<Person>(), null);
    }
}
