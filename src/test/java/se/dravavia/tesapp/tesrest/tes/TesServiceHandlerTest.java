/*
 * Pins the JSON that TesServiceHandler's two Gson instances produce. The wire Gson is used for
 * server traffic, and the persistable one for local storage. Each test sets the default time zone
 * to GMT+01:00 and restores the device's zone afterwards, so written date offsets are fixed. The
 * tests cover a login written and read, dates written in local time and read from any offset, and
 * the fields that only the persistable Gson writes and reads.
 */
package se.dravavia.tesapp.tesrest.tes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Date;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import se.dravavia.tesapp.tesrest.model.actiondata.alarm.AlarmSentData;
import se.dravavia.tesapp.tesrest.model.actiondata.login.DepartmentReceivedData;
import se.dravavia.tesapp.tesrest.model.actiondata.login.LoginReceivedData;
import se.dravavia.tesapp.tesrest.model.actiondata.login.LoginSentData;
import se.dravavia.tesapp.tesrest.model.actiondata.login.ModuleType;
import se.dravavia.tesapp.tesrest.model.actiondata.login.RoleType;
import se.dravavia.tesapp.tesrest.model.generaldata.AlarmDto;

/**
 * The JSON the app's Retrofit converter writes and reads: Java field names as keys, nulls left
 * out, dates as yyyy-MM-dd'T'HH:mm:ssZ, PersistOnly fields only in local storage.
 */
public class TesServiceHandlerTest {
    /**
     * 1709645409000 ms after the epoch, the instant named in the constant.
     */
    private static final long MARCH_5_2024_13_30_09_UTC = 1709645409000L;

    private TimeZone mDeviceTimeZone;

    @Before
    public void setUp() {
        mDeviceTimeZone = TimeZone.getDefault();
        // Dates are written in the default zone, so it is fixed for the test and restored in
        // tearDown.
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+01:00"));
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(mDeviceTimeZone);
    }

    @Test
    public void loginIsWrittenAndReadUnderTheJavaFieldNames() {
        LoginSentData sent = new LoginSentData();
        sent.username = "anna";
        sent.password = "secret";
        // Keys follow the field order, and no other fields appear in the output.
        assertEquals("{\"username\":\"anna\",\"password\":\"secret\"}", TesServiceHandler.getGson().toJson(sent));

        LoginReceivedData received = TesServiceHandler.getGson().fromJson("{\"status\":\"OK\",\"authorization\":\"tok\","
                + "\"personnelID\":\"p1\",\"dm80uuid\":\"u1\",\"dm80\":{\"version\":\"15.4\"},"
                + "\"departments\":[{\"guid\":\"d1\",\"name\":\"Home care\",\"roles\":[\"Performer\",\"Bogus\"],"
                + "\"modules\":[\"Planning\",\"Alarm\"]}]}", LoginReceivedData.class);
        assertEquals("tok", received.authorization);
        assertEquals("p1", received.personnelID);
        assertEquals("u1", received.dm80uuid);
        assertEquals("15.4", received.dm80.version);
        DepartmentReceivedData department = received.departments.get(0);
        assertEquals("d1", department.guid);
        assertEquals("Home care", department.name);
        // A role name the app does not know becomes null, which RestMapper skips.
        assertEquals(Arrays.asList(RoleType.Performer, null), department.roles);
        assertEquals(Arrays.asList(ModuleType.Planning, ModuleType.Alarm), department.modules);
    }

    @Test
    public void datesTravelAsSecondsWithTheDeviceOffset() {
        AlarmSentData sent = new AlarmSentData("p1", null, null, null, new Date(MARCH_5_2024_13_30_09_UTC));
        // 13:30:09 UTC is written as 14:30:09+0100 in the GMT+01:00 zone; the three null arguments
        // leave no keys.
        assertEquals("{\"personnelId\":\"p1\",\"time\":\"2024-03-05T14:30:09+0100\"}", TesServiceHandler.getGson().toJson(sent));

        AlarmDto plusOneHour = TesServiceHandler.getGson().fromJson("{\"alarmId\":\"a1\",\"timestamp\":\"2024-03-05T14:30:09+0100\"}", AlarmDto.class);
        // A Z suffix is also read, and both timestamps give the same instant.
        AlarmDto utc = TesServiceHandler.getGson().fromJson("{\"alarmId\":\"a1\",\"timestamp\":\"2024-03-05T13:30:09Z\"}", AlarmDto.class);
        assertEquals(MARCH_5_2024_13_30_09_UTC, plusOneHour.timestamp.getTime());
        assertEquals(MARCH_5_2024_13_30_09_UTC, utc.timestamp.getTime());
    }

    @Test
    public void persistOnlyFieldsAreStoredButNeverSentOrRead() {
        AlarmSentData sent = new AlarmSentData("p1", null, null, null, null);
        sent.dm80uuid = "u1";
        sent.mAlarmId = "a1";

        String wire = TesServiceHandler.getGson().toJson(sent);
        String stored = TesServiceHandler.getPersistableGson().toJson(sent);
        // The wire JSON drops dm80uuid and mAlarmId, while the stored JSON keeps them.
        assertEquals("{\"personnelId\":\"p1\"}", wire);
        assertTrue(stored.contains("\"dm80uuid\":\"u1\"") && stored.contains("\"mAlarmId\":\"a1\""));

        AlarmSentData fromServer = TesServiceHandler.getGson().fromJson(stored, AlarmSentData.class);
        AlarmSentData restored = TesServiceHandler.getPersistableGson().fromJson(stored, AlarmSentData.class);
        assertEquals("p1", fromServer.personnelId);
        // Even when the JSON contains them, the wire Gson leaves these fields null on reading;
        // only the persistable Gson restores them.
        assertNull(fromServer.dm80uuid);
        assertNull(fromServer.mAlarmId);
        assertEquals("a1", restored.mAlarmId);
    }
}
