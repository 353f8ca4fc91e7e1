package se.dravavia.tesapp.managers.bt.commonlock;

/**
 * Command IDs, return codes and framing bytes shared by the lock streams and commands.
 */
public final class LockConstants {
    public static final int COMMANDID_LOGIN = 10;

    public static final int COMMANDID_CHALLENGEREPLY = 11;
    public static final int COMMANDID_CONFIGURE = 46;

    public static final int COMMANDID_FIRMWARE_UPGRADE = 47;
    public static final int COMMANDID_GET_FIRMWARE_VERSION = 48;

    public static final int COMMANDID_GET_ACTIONLOG = 42;
    public static final int COMMANDID_UNLOCK = 43;
    public static final int COMMANDID_LOCK = 44;

    /**
     * Return codes 70 and above are set on the client side, not sent by the lock;
     * TimedOutException carries 135.
     */
    public static final int RETURNCODE_NO_INTERNET_CONNECTION = 70;
    public static final int RETURNCODE_INVALID_KEYS = 71;
    public static final int RETURNCODE_LOGINREQUEST_NOT_ACCEPTED = 130;
    public static final int RETURNCODE_LOGINREQUEST_CORRUPT = 131;
    public static final int RETURNCODE_CHALLENGEREPLY_CONTAINS_WRONG_COMMANDID = 132;
    public static final int RETURNCODE_CHALLENGEREPLY_NOT_ACCEPTED = 133;
    public static final int RETURNCODE_CHALLENGEREPLY_CORRUPT = 134;
    public static final int RETURNCODE_RESPONSE_TIMED_OUT = 135;

    public static final int RETURNCODE_BLUETOOTH_CONNECTION_PROBLEMS = 120;

    /**
     * Error code sent when illegal protocol format is received, i.e. an illegal
     * Command ID or malformed command data
     */
    public static final int ERROR_PROTOCOL_FORMAT = 3;
    /*
     * Control characters required in the minimumARM Lock protocol
     */
    public static final int START_OF_FRAME = 0xC0;
    public static final int END_OF_FRAME = 0xC1;
    public static final int ESCAPE_CHAR = 0x7D;
    /*
     * Error code that can be received from the minimumARM Lock
     * They appear in the msg sent from the lock when its executed and response to a client command
     */
    public static final int ERROR_NO_ERROR = 1;
    public static final int ERROR_PROTOCOL_PARAMETER_LENGTH = 2;
    public static final int ERROR_ILLEGAL_COMMAND = 4;
    public static final int ERROR_AUTHENTICATION_FAILED = 5;
    public static final int ERROR_SESSION_EXPIRED = 6;
    public static final int ERROR_COMMAND_EXECUTION = 7;
    public static final int ERROR_CHECKSUM = 8;

    /**
     * Reasons a lock search can fail.
     */
    public final static int SEARCHLOCK_FAILED_INQUIRY_ERROR = 1;
    public final static int SEARCHLOCK_FAILED_UNKNOWN_REASON = 2;

    public final static int SEARCHLOCK_FAILED_NO_CONNECTION = 3;
}
