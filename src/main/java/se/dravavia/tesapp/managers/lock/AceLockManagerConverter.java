/*
 * Translates between the app's lock model and the Ace lock library's enum types. One method turns
 * a LockManager.Action into an AceAction for sending to an Ace lock. The others turn Ace actions,
 * battery states and results into short codes or a LockActionFailCode for the app's own use. Every
 * method is static and stateless. Each method except getLockActionFailCode throws
 * IllegalArgumentException for a constant it has no case for, so adding a constant to a source
 * enum needs a matching case here.
 */
package se.dravavia.tesapp.managers.lock;

import android.support.annotation.Nullable;

import se.dravavia.android.acelock.types.AceAction;
import se.dravavia.android.acelock.types.AceBatteryState;
import se.dravavia.android.acelock.types.AceLockResult;

public class AceLockManagerConverter {
    /**
     * Maps the three Action constants one to one. The default branch only fires for a constant not
     * listed here, and a null argument throws NullPointerException from the switch itself.
     */
    public static AceAction getAceActionForLockManagerAction(LockManager.Action action) {
        switch (action) {
            case LOCK:
                return AceAction.LOCK;
            case UNLOCK:
                return AceAction.UNLOCK;
            case CALIBRATE:
                return AceAction.CALIBRATE;
            default:
                throw new IllegalArgumentException("Invalid lock operation for AceLock.");
        }
    }

    /**
     * Only LOCK and UNLOCK have event codes, with LOCK as 1 and UNLOCK as 0. CALIBRATE, for
     * example, falls to the default and throws.
     */
    public static short getLockEventActionForAceAction(AceAction aceAction) {
        switch (aceAction) {
            case LOCK:
                return 1;
            case UNLOCK:
                return 0;
            default:
                throw new IllegalArgumentException("Invalid Ace action, cannot cast to LockMessage.LockEvent.");
        }
    }

    /**
     * Battery states map to codes 0 to 3 in the order GOOD, LOW, WARN, BAD. For example, WARN
     * gives 2.
     */
    public static short getBatteryStatusActionForAceBatteryState(AceBatteryState batteryState) {
        switch (batteryState) {
            case GOOD:
                return 0;
            case LOW:
                return 1;
            case WARN:
                return 2;
            case BAD:
                return 3;
            default:
                throw new IllegalArgumentException("Invalid Ace battery state, cannot cast to LockMessage.BatteryCode.");
        }
    }

    /**
     * Each result gets its own code, from 0 for OK to 12 for ERROR_INVALID_PARAMETERS, so OK is
     * the only zero. INFO_LOCK_OPEN still gets a code, 10, even though getLockActionFailCode
     * treats it as no failure.
     */
    public static short getLockResultCodeForAceLockResult(AceLockResult lockResult) {
        switch (lockResult) {
            case OK:
                return 0;
            case ERROR_ENGAGE_FAILED:
                return 1;
            case ERROR_DISENGAGE_FAILED:
                return 2;
            case ERROR_EXECUTE_FAILED:
                return 3;
            case ERROR_LOST_PRESSURE:
                return 4;
            case ERROR_BAD_REQUEST:
                return 5;
            case ERROR_BATTERY_DEAD:
                return 6;
            case ERROR_MISSING_COG:
                return 7;
            case ERROR_SECURE_LOCK_FAILED:
                return 8;
            case ERROR_CALIBRATION_FAILED:
                return 9;
            case INFO_LOCK_OPEN:
                return 10;
            case ERROR_DOOR_OPEN:
                return 11;
            case ERROR_INVALID_PARAMETERS:
                return 12;
            default:
                throw new IllegalArgumentException("Invalid Ace battery state, cannot cast to LockMessage.BatteryCode.");
        }
    }

    /**
     * Method for converting an {@link AceLockResult} to a {@link LockActionFailCode}. Results the
     * app has no specific code for are mapped to {@link LockActionFailCode#UNKNOWN}.
     *
     * @param aceLockResult that we want to convert to a {@link LockActionFailCode}
     * @return {@link LockActionFailCode} that matches the {@link AceLockResult}, or null if the
     * result is not a failure
     */
    @Nullable
    public static LockActionFailCode getLockActionFailCode(AceLockResult aceLockResult) {
        // OK and INFO_LOCK_OPEN give null, so callers must null-check before treating the value as
        // a failure. The cases grouped with default give the same UNKNOWN as any constant not
        // listed.
        switch (aceLockResult) {
            case OK:
            case INFO_LOCK_OPEN:
                return null;
            case ERROR_ENGAGE_FAILED:
            case ERROR_DISENGAGE_FAILED:
            case ERROR_MISSING_COG:
            case ERROR_LOST_PRESSURE:
                return LockActionFailCode.HARDWARE_ERROR;
            case ERROR_EXECUTE_FAILED:
                return LockActionFailCode.UNKNOWN;
            case ERROR_BATTERY_DEAD:
                return LockActionFailCode.BATTERY_DEAD;
            case ERROR_SECURE_LOCK_FAILED:
                return LockActionFailCode.SECURE_LOCK_FAILED;
            case ERROR_DOOR_OPEN:
                return LockActionFailCode.DOOR_OPEN_ERROR;
            case ERROR_BAD_REQUEST:
            case ERROR_CALIBRATION_FAILED:
            case ERROR_INVALID_PARAMETERS:
            default:
                return LockActionFailCode.UNKNOWN;
        }
    }
}
