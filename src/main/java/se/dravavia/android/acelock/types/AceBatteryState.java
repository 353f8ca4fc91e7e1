/*
 * Enumerates four battery states, ordered from GOOD through LOW and WARN to BAD.
 */
package se.dravavia.android.acelock.types;

public enum AceBatteryState {
    GOOD,
    LOW,
    WARN,
    BAD
}
