package se.dravavia.android.network.outgoing.payload.posts;

import android.support.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Date;

import org.simpleframework.xml.Default;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

import se.dravavia.android.network.outgoing.payload.Post;

@Default
@Root(name = "LockMessage")
public class LockMessage extends Post {
    // Battery states
    public static final short BATTERY_STATE_GOOD = 0;
    public static final short BATTERY_STATE_LOW = 1;
    public static final short BATTERY_STATE_CRITICAL = 2;
    public static final short BATTERY_STATE_DEAD = 3;

    // Lock events
    public static final short EVENT_UNLOCK = 0;
    public static final short EVENT_LOCK = 1;
    public static final short EVENT_BATTCHANGE = 2;

    // Locking result
    public static final short RESULT_SUCCESS = 0;
    public static final short RESULT_FAILURE = 1;

    // App locking status result codes

    public static final short APP_LOCKING_STATUS_OK = 0;
    public static final short APP_LOCKING_STATUS_ENGAGE_FAILED = 1;
    public static final short APP_LOCKING_STATUS_DISENGAGE_FAILED = 2;
    public static final short APP_LOCKING_STATUS_EXECUTE_FAILED = 3;
    public static final short APP_LOCKING_STATUS_LOST_PRESSURE = 4;
    public static final short APP_LOCKING_STATUS_BAD_REQUEST = 5;
    public static final short APP_LOCKING_STATUS_BATTERY_DEAD = 6;
    public static final short APP_LOCKING_STATUS_MISSING_COG = 7;
    public static final short APP_LOCKING_STATUS_SECURE_LOCK_FAILED = 8;
    public static final short APP_LOCKING_STATUS_CALIBRATION_FAILED = 9;
    public static final short APP_LOCKING_STATUS_INFO_LOCK_OPEN = 10;
    public static final short APP_LOCKING_STATUS_DOOR_OPEN = 11;
    public static final short APP_LOCKING_STATUS_INVALID_PARAMETERS = 12;



    /**
     * PersonnelID provided when the actual lock event took place if no one was logged in when the
     * lock event took place this field should be empty
     */
    private final String PersonnelID;
    /**
     * The exact local time when the lock event took place
     */
    private final Date LockTime;
    /**
     * Source-only lint checks; callers passing other shorts still compile.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({EVENT_UNLOCK, EVENT_LOCK, EVENT_BATTCHANGE})
    public @interface LockEvent {}
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({RESULT_SUCCESS, RESULT_FAILURE})
    public @interface LockResult {}
    private final String DeviceAddress;
    /**
     * Type of event,; event_unlock, event_locked, event_batt_changed
     */
    private final short Event;
    /**
     * Result of action, ; 0 = success, 1 = fail
     *
     * Optional infos (may be absent because of device type)
     */
    private final short Result;
    /**
     * Last reported lock status battery description; TUNLOCK_BATT_ERROR_... = non-special status,
     * unlock possible = 0 TUNLOCK_BATT_WARN_... = low warning, unlock possible = 1
     * TUNLOCK_BATT_NOGO_... = auto-reactivating low, unlock possible = 2
     * TUNLOCK_BATT_STOP_... = permanent low, no locking and unlocking possible = 3
     */
    private final int BatteryStatus;

    /**
     * Boxed so that null can express "not reported by this device type".
     */
    @Element(required = false)
    private final Short ResultCode;
    /**
     * Last reported lock battery code; Just unsigned char ResultCode from private struct of lock
     * agent, where error information is held.
     */
    @Element(required = false)
    private final Short BatteryCode;
    /**
     * Last known current draw in uA
     */
    @Element(required = false)
    private final Integer CurrentDraw;
    /**
     * Last known lock circuit temperature
     */
    @Element(required = false)
    private final Integer Temperature;


    /**
     * Event and result are primitives and always serialised; the last four arguments may be null
     * for devices that do not report them.
     */
    public LockMessage(String personnelId,
                       Date lockTime,
                       String deviceAddress,
                       short event,
                       short result,
                       int batteryStatus,
                       Short resultCode,
                       Short batteryCode,
                       Integer currentDraw,
                       Integer temperature) {
        PersonnelID = personnelId;
        LockTime = lockTime;
        DeviceAddress = deviceAddress;
        Event = event;
        Result = result;
        BatteryStatus = batteryStatus;
        ResultCode = resultCode;
        BatteryCode = batteryCode;
        CurrentDraw = currentDraw;
        Temperature = temperature;
    }

    /**
     * The annotation name matches the BatteryCode field; inside this class the simple name refers
     * to both, so refer to the annotation with care.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({BATTERY_STATE_GOOD, BATTERY_STATE_LOW, BATTERY_STATE_CRITICAL, BATTERY_STATE_DEAD})
    public @interface BatteryCode {}
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({
            APP_LOCKING_STATUS_OK,
            APP_LOCKING_STATUS_ENGAGE_FAILED,
            APP_LOCKING_STATUS_DISENGAGE_FAILED,
            APP_LOCKING_STATUS_EXECUTE_FAILED,
            APP_LOCKING_STATUS_LOST_PRESSURE,
            APP_LOCKING_STATUS_BAD_REQUEST,
            APP_LOCKING_STATUS_BATTERY_DEAD,
            APP_LOCKING_STATUS_MISSING_COG,
            APP_LOCKING_STATUS_SECURE_LOCK_FAILED,
            APP_LOCKING_STATUS_CALIBRATION_FAILED,
            APP_LOCKING_STATUS_INFO_LOCK_OPEN,
            APP_LOCKING_STATUS_DOOR_OPEN,
            APP_LOCKING_STATUS_INVALID_PARAMETERS
    })
    public @interface LockResultCode {}

    @Override
    public String toString() {
        return "LockMessage{" +
                "PersonnelID='" + PersonnelID + '\'' +
                ", LockTime=" + LockTime +
                ", DeviceAddress='" + DeviceAddress + '\'' +
                ", Event=" + Event +
                ", Result=" + Result +
                ", BatteryStatus=" + BatteryStatus +
                ", ResultCode=" + ResultCode +
                ", BatteryCode=" + BatteryCode +
                ", CurrentDraw=" + CurrentDraw +
                ", Temperature=" + Temperature +
                '}';
    }
}
