/*
 * Enumerates two authentication errors: an expired key and an invalid key.
 */
package se.dravavia.android.acelock.types;

public enum AceError {
    AUTH_EXPIRED_KEY,
    AUTH_INVALID_KEY
}
