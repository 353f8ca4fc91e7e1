/*
 * Lists the reasons a lock request can fail. LockManager passes them to LockActionCallback.onFail,
 * and AceLockManagerConverter produces them from Ace results.
 */
package se.dravavia.tesapp.managers.lock;

public enum LockActionFailCode {
    UNKNOWN,
    CONNECTION_FAILED,
    TIMED_OUT,
    INVALID_KEYS,
    EXPIRED_KEYS,
    CLEAR_BLACKLIST_FAILED,
    ADD_BLACKLIST_FAILED,
    BATTERY_DEAD,
    SECURE_LOCK_FAILED,
    DOOR_OPEN_ERROR,
    HARDWARE_ERROR,
    TBDN_MISSING
}
