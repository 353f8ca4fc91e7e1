package se.dravavia.android.acelock;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import se.dravavia.android.acelock.types.AceAction;

/**
 * Builds the command byte arrays sent to an ACE lock.
 */
public class AceCommand {
    private static final String TAG = AceCommand.class.getSimpleName();

    // Command identifiers
    public static final int DATA_ACTION = 0x00;
    public static final int DATA_CONFIG = 0x01;
    public static final int DATA_INFO = 0x02;
    public static final int DATA_LOG = 0x03;
    public static final int DATA_UPGRADE = 0x04;
    public static final int DATA_BLACKLIST = 0x05;

    // InfoTypes
    public static final int INFO_STATUS = 0x00;
    public static final int INFO_MODEL = 0x01;
    public static final int INFO_SERIAL = 0x02;
    public static final int INFO_HW_REVISION = 0x03;
    public static final int INFO_FW_VERSION = 0x04;
    public static final int INFO_SVN_REVISION = 0x05;
    public static final int INFO_PRODUCT_ID = 0x06;


    // ActionType
    public static final int ACTION_LOCK = 0x00;
    public static final int ACTION_UNLOCK =0x01;
    public static final int ACTION_CALIBRATE = 0x02;
    public static final int ACTION_RESULT = 0x03;


    // LoginFlags
    // Bitfield (uint16).
    private static final int LOGIN_FLAG_SERVER_TIME = 0x0001;


    // ActionFlags
    // Bitfield (uint8).
    private static final int ACTION_FLAG_REDUCE_POWER = 0x20;
    private static final int ACTION_FLAG_SAVE_LOG = 0x40;
    private static final int ACTION_FLAG_SILENT = 0x80;

    // ConfigType
    public static final int CONFIG_GET_PARAMETER = 0x00;
    public static final int CONFIG_SET_PARAMETER = 0x01;
    public static final int CONFIG_GET_TIME = 0x02;
    public static final int CONFIG_SET_TIME = 0x03;

    // LogType
    public static final int LOG_GET_ONE = 0x00;
    public static final int LOG_GET_ALL = 0x01;
    public static final int LOG_GET_ENTRY = 0x01;
    public static final int LOG_GET_LOCK_ENTRY = 0x02;

    // LogTransaction
    public static final int LOG_PREPARE = 0x00;
    public static final int LOG_PREPARE_PARTIAL = 0x00;
    public static final int LOG_PREPARE_FULL = 0x01;
    public static final int LOG_PREPARE_LOCK = 0x02;

    // Upgrade
    public static final int UPGRADE_REBOOT_NORMAL = 0x00;
    public static final int UPGRADE_REBOOT_DFU = 0x01;
    public static final int UPGRADE_REBOOT_MED = 0x02;
    // UPGRADE_REBOOT is followed by one byte holding one of the UPGRADE_REBOOT_* values
    public static final int UPGRADE_REBOOT = 0x00;

    // Blacklist
    // BLACKLIST_CLEAR has no data.
    // BLACKLIST_ADD is followed by a 6-byte address.
    public static final int BLACKLIST_CLEAR = 0x00;
    public static final int BLACKLIST_ADD = 0x01;


    /**
     * Selects the output width for getByteValue: UINT16 gives 2 bytes, UINT32 gives 4.
     */
    private enum IntegerType {
        UINT16, // 2 bytes
        UINT32  // 4 bytes
    }

    /**
     * Converts an integer to an array of bytes for use in a transmitted command.
     * Currently supporting 16 and 32 bit integers in little-endian order.
     * @param value 16 or 32 bit integer value. If the input is larger than the signed
     *              specified max, it will be truncated.
     * @param type  Enum, specifies which type of integer we are dealing with.
     * @return a byte array with the length depending on type.
     */
    private static byte[] getByteValue(int value, IntegerType type) {
        // Only UINT16 and UINT32 assign a result, so the switch covers every enum value.
        byte[] result = null;

        switch (type) {
            case UINT16:
                // Little-endian: for example, 0x1234 becomes {0x34, 0x12}. Higher bits are
                // dropped.
                result = new byte[]{
                        (byte) (value & 0xFF),
                        (byte) ((value >> 8) & 0xFF)
                };
                break;
            case UINT32:
                result = new byte[]{
                        (byte) (value & 0xFF),
                        (byte) ((value >> 8) & 0xFF),
                        (byte) ((value >> 16) & 0xFF),
                        (byte) ((value >> 24) & 0xFF)
                };
                break;
        }

        return result;
    }

    /**
     * Construct and return the full data-buffer needed to login with.
     *
     * struct LoginCommand {
     *      uint32 validFrom;
     *      uint32 validTo;
     *      uint32 currentTime;
     *      uint8 id[6];
     *      uint16 flags;
     * }
     * @param key Plain (not reformatted) AceKey
     * @param serverTime Whether to set the server time flag.
     * @return A byte array of 4*3+6+2 = 20 bytes
     *
     */
    public static byte[] makeLoginCommand(AceKey key, byte[] id, boolean serverTime) {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        // Seconds since epoch, shifted by the device-versus-lock timezone difference, sent as the
        // lock's current time.
        int currentTime = compensateTimezone(key.getTimeZone());

        // Fall back to an all-zero id if none or an invalid one is given
        if (id == null || id.length != 6) {
            // The id field is fixed at 6 bytes, so any other length is replaced to keep the
            // command 20 bytes long.
            id = new byte[6];
        }

        // Build a bitfield representing the flags. For now, the only one
        // is the server time flag
        int flags = 0;
        // Only bit 0x0001 can be set, so flags is always 0 or 1.
        flags |= serverTime ? LOGIN_FLAG_SERVER_TIME : 0;

        byte[] loginCommand = null;
        try {
            // The write order must follow the LoginCommand struct: validFrom, validTo,
            // currentTime, id, flags.
            outputStream.write(getByteValue(key.validFrom(), IntegerType.UINT32));
            outputStream.write(getByteValue(key.validTo(), IntegerType.UINT32));
            outputStream.write(getByteValue(currentTime, IntegerType.UINT32));
            outputStream.write(id);
            outputStream.write(getByteValue(flags, IntegerType.UINT16));
            // ByteArrayOutputStream writes do not actually fail, so this assignment is always
            // reached.
            loginCommand = outputStream.toByteArray();
        } catch (IOException ignore) {
        }

        return loginCommand;
    }

    /**
     * Compensate for timezone and possible DST offsets between the server and the app
     * @return the current epoch time in seconds, shifted by the difference between the
     * device timezone and the given timezone
     */
    private static int compensateTimezone(String timeZone) {
        TimeZone tz = TimeZone.getDefault();
        long epochDiffMs = 0;
        // Compensate for timezone and possible DST offsets between the server and the app
        int timezoneOffset = tz.getOffset(new Date().getTime());
        // Converting to whole hours drops any sub-hour part of the offset. For example, +5:30
        // becomes 5.
        long timezoneOffsetHours = TimeUnit.HOURS.convert(timezoneOffset, TimeUnit.MILLISECONDS);

        // Get timezone diff
        if (timeZone != null) {
            long lockTimezoneHours;
            try {
                // The lock timezone is an hour offset given as text. A null timeZone leaves the
                // diff at 0, and text that does not parse counts as 0.
                lockTimezoneHours = Long.parseLong(timeZone);    // * 60^2 * 1000 to get ms
            } catch  (NumberFormatException e) {
                lockTimezoneHours = 0;
            }
            // Device at +2 h and lock at +1 h gives (2-1)*3600000 = 3600000 ms, which is
            // subtracted from now.
            long timezonesDiffMs = (timezoneOffsetHours - lockTimezoneHours)*60*60*1000;

            // Calculate the actual diff
            epochDiffMs = timezonesDiffMs;
        }

        Calendar calendar = Calendar.getInstance(tz);
        // Convert current time to millis and compensate for timezone/DST
        long storeDateMillis = calendar.getTimeInMillis() - epochDiffMs;
        int storeDateTime32 = (storeDateMillis % Integer.MAX_VALUE == 1) ? (int) storeDateMillis :
                (int) (storeDateMillis / 1000);
        return storeDateTime32;
    }

    /**
     * Generate the command package for a lock action
     */
    public static byte[] makeActionCommand(AceAction command, boolean silence, boolean writeLog, boolean usePowerSaving) {
        byte arg0;

        switch (command) {
            // Any action that is not UNLOCK or CALIBRATE falls through to LOCK. That includes
            // RESULT and any future value.
            default:
            case LOCK:
                arg0 = ACTION_LOCK;
                break;
            case UNLOCK:
                arg0 = ACTION_UNLOCK;
                break;
            case CALIBRATE:
                arg0 = ACTION_CALIBRATE;
                break;
        }

        // Apply flags to bitfield
        int actionFlags = 0;
        actionFlags |= silence ? ACTION_FLAG_SILENT : 0;
        actionFlags |= writeLog ? ACTION_FLAG_SAVE_LOG : 0;
        actionFlags |= usePowerSaving ? ACTION_FLAG_REDUCE_POWER : 0;

        // All three flags sit in the top three bits of a single uint8, so the mask keeps them
        // intact.
        byte arg1 = (byte) (actionFlags & 0xFF);

        // [DATA_ACTION] [action] [flags]
        return new byte[] {
                AceCommand.DATA_ACTION,
                arg0,
                arg1
        };

    }

    /**
     * request: [0x02] [infoType (1 byte)]
     */
    public static byte[] makeInfoRequest(int infoType) {

        // infoType is truncated to one byte and should be one of the INFO_* constants.
        return new byte[] {
                AceCommand.DATA_INFO,
                (byte) infoType
        };

    }

    /**
     * Make command to read the configuration parameter at the given address
     */
    public static byte[] makeConfigGetParameter(int uiTimeData) {

        byte arg0 = CONFIG_GET_PARAMETER;
        // The parameter address is sent as uint16 little-endian. Bits above 16 are dropped.
        byte arg1 = (byte) (uiTimeData & 0xFF);
        byte arg2 = (byte) ((uiTimeData >> 8) & 0xFF);

        return new byte[]{
                AceCommand.DATA_CONFIG,
                arg0,
                arg1,
                arg2,
        };
    }

    /**
     * Make command to set the configuration parameter at the given address
     */
    public static byte[] makeConfigSetParameter(int uiTimeData, int period) {

        // Note period is a 16 bit integer converted to uint8[2]
        byte arg0 = AceCommand.CONFIG_SET_PARAMETER;
        byte arg1 = (byte) (uiTimeData & 0xFF);
        byte arg2 = (byte) ((uiTimeData >> 8) & 0xFF);
        // The period is sent as uint16 little-endian after the address. Total length is 6 bytes.
        byte arg3 = (byte) (period & 0xFF);
        byte arg4 = (byte) ((period >> 8) & 0xFF);

        return new byte[]{
                AceCommand.DATA_CONFIG,
                arg0,
                arg1,
                arg2,
                arg3,
                arg4
        };
    }

    /**
     * Make command to get the lock time
     */
    public static byte[] makeConfigGetTime() {

        byte arg0 = CONFIG_GET_TIME;
        return new byte[]{
                AceCommand.DATA_CONFIG,
                arg0
        };
    }

    /**
     * Make command to set the lock time
     */
    public static byte[] makeConfigSetTime(int secondsSince1970) {

        // Here, we obtain first argument: 0x03 - CONFIG_SET_TIME
        byte arg0 = CONFIG_SET_TIME;

        // The 32-bit seconds are sent little-endian, the same layout getByteValue(UINT32)
        // produces.
        byte arg1 = (byte) (secondsSince1970 & 0xFF);
        byte arg2 = (byte) ((secondsSince1970 >> 8) & 0xFF);
        byte arg3 = (byte) ((secondsSince1970 >> 16) & 0xFF);
        byte arg4 = (byte) ((secondsSince1970 >> 24) & 0xFF);

        byte[] setTimeCommand = {AceCommand.DATA_CONFIG, arg0, arg1, arg2, arg3, arg4};
        return setTimeCommand;
    }

    /**
     * Logging - Prepare a full log request
     */
    public static byte[] makeLogPrepareFull() {

        byte arg0 = AceCommand.DATA_LOG;
        // LOG_PREPARE shares the value 0x00 with LOG_PREPARE_PARTIAL.
        byte arg1 = AceCommand.LOG_PREPARE;
        byte arg2 = AceCommand.LOG_PREPARE_FULL;

        byte[] cmd = {arg0, arg1, arg2};
        return cmd;
    }


    /**
     * Logging - Prepare a lock log request
     */
    public static byte[] makeLogPrepareLock() {

        byte arg0 = AceCommand.DATA_LOG;
        byte arg1 = AceCommand.LOG_PREPARE;
        byte arg2 = AceCommand.LOG_PREPARE_LOCK;

        byte[] cmd = {arg0, arg1, arg2};

        return cmd;
    }

    /**
     * Logging - Get all log entries
     */
    public static byte[] makeLogGetAllEntries() {

        byte arg0 = AceCommand.DATA_LOG;
        byte arg1 = AceCommand.LOG_GET_ENTRY;
        // LOG_GET_ENTRY and LOG_GET_ALL are both 0x01, so this command is {0x03, 0x01, 0x01}.
        byte arg2 = AceCommand.LOG_GET_ALL;

        byte[] cmd = {arg0, arg1, arg2};
        return cmd;
    }

    /**
     * Logging - Get all lock log entries
     */
    public static byte[] makeLogGetAllLockEntries() {
        byte arg0 = AceCommand.DATA_LOG;
        byte arg1 = AceCommand.LOG_GET_LOCK_ENTRY;
        byte arg2 = AceCommand.LOG_GET_ALL;

        byte cmd[] = {arg0, arg1, arg2};
        return cmd;
    }

    /**
     * Upgrade - Reboot lock
     */
    public static byte[] makeUpgradeReboot(int requestType) {
        byte arg0 = AceCommand.UPGRADE_REBOOT;
        // Based on requestType is NORMAL, DFU, MED
        byte arg1 = (byte) requestType;

        return new byte[]{
                AceCommand.DATA_UPGRADE,
                arg0,
                arg1
        };
    }

    /**
     * Blacklist - Clear blacklisted addresses
     */
    public static byte[] makeBlacklistClear() {

        // The clear command carries no address, so it is only 2 bytes.
        byte arg1 = AceCommand.BLACKLIST_CLEAR;

        return new byte[]{
                AceCommand.DATA_BLACKLIST,
                arg1
        };
    }

    /**
     * Blacklist - add address
     * @param address 6-byte address to blacklist
     * @return blacklistAddCommand, or null if the address is not 6 bytes
     */
    public static byte[] makeBlacklistAdd(byte[] address) {
        byte[] blacklistAddCommand = null;

        // A null address or one that is not 6 bytes produces null rather than a command.
        if (address != null && address.length == 6) {
            byte arg0 = AceCommand.DATA_BLACKLIST;
            byte arg1 = AceCommand.BLACKLIST_ADD;
            byte[] addPayload = new byte[]{arg0, arg1};
            // 2 header bytes plus 6 address bytes gives an 8-byte command.
            blacklistAddCommand = ByteBuffer.allocate(addPayload.length + address.length)
                    .put(addPayload)
                    .put(address)
                    .array();
        }

        return blacklistAddCommand;
    }
}
