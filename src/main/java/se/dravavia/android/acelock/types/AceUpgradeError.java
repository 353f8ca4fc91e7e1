/*
 * Enumerates seven upgrade error kinds, covering size, command, write, checksum, firmware and
 * response failures.
 */
package se.dravavia.android.acelock.types;

public enum AceUpgradeError {
    INVALID_FW_SIZE,
    INVALID_COMMAND,
    FW_WRITE_OVERFLOW,
    BAD_TRANSFER_CRC,
    BAD_FLASH_CRC,
    NO_VALID_FW,
    INVALID_RESPONSE
}
