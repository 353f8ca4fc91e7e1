package se.dravavia.android.network.login;

/**
 *
 *         All possible ways to log in
 */
public enum LoginType {
    // Regular login with username and password
    USERNAME,
    // Use Yubikey to log in
    YUBICO,
    // Use a RFID badge to log in
    RFID
}
