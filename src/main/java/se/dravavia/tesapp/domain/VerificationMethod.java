/*
 * Identifies how a presence or visit start or stop was verified; presences store its name().
 */
package se.dravavia.tesapp.domain;

public enum VerificationMethod {
    RFID,
    None,
    Lock
}
