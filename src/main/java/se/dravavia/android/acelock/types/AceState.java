/*
 * Enumerates four states: UNKNOWN, NORMAL, ADMIN and UPGRADE.
 */
package se.dravavia.android.acelock.types;

public enum AceState {
    UNKNOWN,
    NORMAL,
    ADMIN,
    UPGRADE
}
