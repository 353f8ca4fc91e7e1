/*
 * Enumerates three actions a caller can request: lock, unlock and calibrate.
 */
package se.dravavia.android.acelock.types;

public enum AceAction {
    LOCK,
    UNLOCK,
    CALIBRATE
}
