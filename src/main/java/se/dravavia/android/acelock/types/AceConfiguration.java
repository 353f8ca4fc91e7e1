/*
 * Converts between a list of address/value parameters and typed, public settings fields. The
 * constructor walks the list and keeps the raw value for each known address. It then decodes a
 * lock flag word, a battery warning word and a signed transmit power byte into enums and booleans.
 * toParameterList reverses this, emitting one parameter per address in the same order as
 * addressList, so a configuration read from parameters can be edited field by field and written
 * back.
 */
package se.dravavia.android.acelock.types;

import java.util.ArrayList;
import java.util.List;

public class AceConfiguration {
    public enum SignalStrength {
        NORMAL,
        REDUCED,
        BOOSTED
    }

    public enum ButtonAction {
        DISABLED,
        LOCK,
        UNLOCK,
        TOGGLE
    }

    public enum MountType {
        CLOCKWISE,
        COUNTERCLOCKWISE
    }

    public enum LockType {
        NORMAL,
        SPRING,
        LATCH,
        LATCH_PLUS,
        SECURE
    }

    public enum AudioVolume {
        OFF,
        LOW,
        HIGH
    }
    /**
     * The lock flag word uses bit 0 for counterclockwise mounting and bit 1 for motor boost; the
     * battery warning word uses bits 14 and 15.
     */
    private static final int LOCK_FLAG_COUNTERCLOCKWISE = 0x01;
    private static final int LOCK_FLAG_BOOST = 0x02;
    private static final int BATTERY_WARNING_FLAG_LIGHT = 1 << 14;
    private static final int BATTERY_WARNING_FLAG_SOUND = 1 << 15;

    /**
     * Addresses matched against AceParameter.address; the constructor ignores parameters with any
     * other address.
     */
    private static final int ADDRESS_AUDIO_VOLUME = 2;
    private static final int ADDRESS_AUDIO_SILENT_FIRST_HOUR = 4;
    private static final int ADDRESS_AUDIO_SILENT_LAST_HOUR = 6;
    private static final int ADDRESS_LOCK_TYPE = 8;
    private static final int ADDRESS_LOCK_FLAGS = 10;
    private static final int ADDRESS_LOCK_HOLD_TIME_SECONDS = 12;
    private static final int ADDRESS_MAGNETIC_SENSOR_ON = 14;
    private static final int ADDRESS_USER_BUTTON_ACTION = 16;
    private static final int ADDRESS_LOW_BAT_WARNING = 20;
    private static final int ADDRESS_TX_POWER = 0x4c;

    /**
     * Builds a new array on each call, so callers may change it freely; the order matches the list
     * toParameterList returns.
     */
    public static int[] addressList() {
        int[] array = {
                ADDRESS_AUDIO_VOLUME,
                ADDRESS_AUDIO_SILENT_FIRST_HOUR,
                ADDRESS_AUDIO_SILENT_LAST_HOUR,
                ADDRESS_LOCK_TYPE,
                ADDRESS_LOCK_FLAGS,
                ADDRESS_LOCK_HOLD_TIME_SECONDS,
                ADDRESS_MAGNETIC_SENSOR_ON,
                ADDRESS_USER_BUTTON_ACTION,
                ADDRESS_LOW_BAT_WARNING,
                ADDRESS_TX_POWER
        };
        return array;
    }

    /**
     * Signed transmit power codes; when decoding, any value other than -16 or 0 maps to NORMAL.
     */
    private static final int SIGNAL_STRENGTH_NORMAL = -8;
    private static final int SIGNAL_STRENGTH_REDUCED = -16;
    private static final int SIGNAL_STRENGTH_BOOST = 0;

    public AudioVolume audioVolume;
    public int silentFirstHour;
    public int silentLastHour;
    public LockType lockType;
    public MountType mountType;
    public boolean boostMotorPower;
    public int holdTime;
    public boolean magneticSensor;
    public ButtonAction buttonAction;
    public boolean batteryWarningWithLight;
    public boolean batteryWarningWithSound;
    public SignalStrength signalStrength;

    /**
     * Fields whose address never appears keep Java defaults (null enums, zero ints, false
     * booleans), but mountType, boostMotorPower, both warning booleans and signalStrength are
     * always set. If an address appears twice, the later parameter wins.
     */
    public AceConfiguration(List<AceParameter> configParams) {
        int flags = 0;
        int batWarning = 0;
        // Defaulting to the normal code makes a list without a transmit power entry decode as
        // SignalStrength.NORMAL.
        int txPower = SIGNAL_STRENGTH_NORMAL;
        for (AceParameter param: configParams) {
            switch (param.address) {
                case ADDRESS_AUDIO_VOLUME:
                    // Values index the enum by ordinal, so an out-of-range value such as 3 here
                    // throws ArrayIndexOutOfBoundsException; the same holds for lockType and
                    // buttonAction.
                    audioVolume = AudioVolume.values()[param.value];
                    break;
                case ADDRESS_AUDIO_SILENT_FIRST_HOUR:
                    silentFirstHour = param.value;
                    break;
                case ADDRESS_AUDIO_SILENT_LAST_HOUR:
                    silentLastHour = param.value;
                    break;
                case ADDRESS_LOCK_TYPE:
                    lockType = LockType.values()[param.value];
                    break;
                case ADDRESS_LOCK_FLAGS:
                    flags = param.value;
                    break;
                case ADDRESS_LOCK_HOLD_TIME_SECONDS:
                    holdTime = param.value;
                    break;
                case ADDRESS_MAGNETIC_SENSOR_ON:
                    magneticSensor = param.value != 0;
                    break;
                case ADDRESS_USER_BUTTON_ACTION:
                    buttonAction = ButtonAction.values()[param.value];
                    break;
                case ADDRESS_LOW_BAT_WARNING:
                    batWarning = param.value;
                    break;
                case ADDRESS_TX_POWER:
                    // The byte cast sign-extends the low 8 bits: 248 (0xF8) becomes -8 and 240
                    // (0xF0) becomes -16, undoing the 0xFF mask applied in toParameterList.
                    txPower = (byte)param.value;
                    break;
            }
        }

        // Example: flags 0x03 gives COUNTERCLOCKWISE and, below, boostMotorPower true.
        if ((flags & LOCK_FLAG_COUNTERCLOCKWISE) == LOCK_FLAG_COUNTERCLOCKWISE) {
            mountType = MountType.COUNTERCLOCKWISE;
        }
        else {
            mountType = MountType.CLOCKWISE;
        }

        boostMotorPower = (flags & LOCK_FLAG_BOOST) == LOCK_FLAG_BOOST;

        // Example: batWarning 0xC000 sets both booleans, while 0x4000 sets only the light warning.
        batteryWarningWithSound = (batWarning & BATTERY_WARNING_FLAG_SOUND) == BATTERY_WARNING_FLAG_SOUND;
        batteryWarningWithLight = (batWarning & BATTERY_WARNING_FLAG_LIGHT) == BATTERY_WARNING_FLAG_LIGHT;

        switch (txPower) {
            case SIGNAL_STRENGTH_REDUCED:
                signalStrength = SignalStrength.REDUCED;
                break;
            case SIGNAL_STRENGTH_BOOST:
                signalStrength = SignalStrength.BOOSTED;
                break;
            default:
                signalStrength = SignalStrength.NORMAL;
                break;
        }
    }

    /**
     * audioVolume, lockType and buttonAction must be non-null, or ordinal() throws
     * NullPointerException. The flag and warning words are rebuilt from zero, so only the bits
     * this class models are written.
     */
    public List<AceParameter> toParameterList() {
        int flags = 0;
        int batWarning = 0;
        int txPower;

        flags |= mountType == MountType.COUNTERCLOCKWISE ? LOCK_FLAG_COUNTERCLOCKWISE : 0;
        flags |= boostMotorPower ? LOCK_FLAG_BOOST : 0;

        batWarning |= batteryWarningWithSound ? BATTERY_WARNING_FLAG_SOUND : 0;
        batWarning |= batteryWarningWithLight ? BATTERY_WARNING_FLAG_LIGHT : 0;

        // A null signalStrength falls through to the last branch and writes the reduced code.
        if (signalStrength == SignalStrength.NORMAL) {
            txPower = SIGNAL_STRENGTH_NORMAL;
        }
        else if (signalStrength == SignalStrength.BOOSTED) {
            txPower = SIGNAL_STRENGTH_BOOST;
        }
        else {
            txPower = SIGNAL_STRENGTH_REDUCED;
        }
        // Masks the signed code to one unsigned byte: -8 becomes 248, -16 becomes 240 and 0 stays
        // 0.
        txPower = 0xFF & txPower;

        // Capacity ten matches the ten parameters added below.
        List<AceParameter> params = new ArrayList<AceParameter>(10);
        AceParameter param = new AceParameter(ADDRESS_AUDIO_VOLUME, audioVolume.ordinal());
        params.add(param);
        param = new AceParameter(ADDRESS_AUDIO_SILENT_FIRST_HOUR, silentFirstHour);
        params.add(param);
        param = new AceParameter(ADDRESS_AUDIO_SILENT_LAST_HOUR, silentLastHour);
        params.add(param);
        param = new AceParameter(ADDRESS_LOCK_TYPE, lockType.ordinal());
        params.add(param);
        param = new AceParameter(ADDRESS_LOCK_FLAGS, flags);
        params.add(param);
        param = new AceParameter(ADDRESS_LOCK_HOLD_TIME_SECONDS, holdTime);
        params.add(param);
        // Written as 1 or 0; the constructor reads any nonzero value back as true.
        param = new AceParameter(ADDRESS_MAGNETIC_SENSOR_ON, magneticSensor ? 1 : 0);
        params.add(param);
        param = new AceParameter(ADDRESS_USER_BUTTON_ACTION, buttonAction.ordinal());
        params.add(param);
        param = new AceParameter(ADDRESS_LOW_BAT_WARNING, batWarning);
        params.add(param);
        param = new AceParameter(ADDRESS_TX_POWER, txPower);
        params.add(param);
        return params;
    }

    /**
     * Builds a compact one-line summary, for example "Audio.LOW(22|7) Lock.NORMAL(CW|5|boost)
     * Button.TOGGLE Warn(sound) TX.NORMAL". Null enum fields print as "null".
     */
    public String toString() {
        StringBuilder result = new StringBuilder();
        result.append("Audio.");
        result.append(audioVolume);
        result.append("(");
        result.append(silentFirstHour);
        result.append("|");
        result.append(silentLastHour);
        result.append(") ");
        result.append("Lock.");
        result.append(lockType);
        result.append("(");
        if (mountType == MountType.COUNTERCLOCKWISE) {
            result.append("CCW");
        } else {
            result.append("CW");
        }
        result.append("|");
        result.append(holdTime);
        // The boost and reed markers are appended only when set, so a plain lock shows just mount
        // and hold time.
        if (boostMotorPower) {
            result.append("|");
            result.append("boost");
        }
        if (magneticSensor) {
            result.append("|");
            result.append("reed");
        }
        result.append(") ");
        result.append("Button.");
        result.append(buttonAction);
        result.append(" ");
        // When neither warning is enabled, the Warn segment is left out entirely.
        if (batteryWarningWithSound && batteryWarningWithLight) {
            result.append("Warn(sound|light) ");
        } else if (batteryWarningWithSound) {
            result.append("Warn(sound) ");
        } else if (batteryWarningWithLight) {
            result.append("Warn(light) ");
        }
        result.append("TX.");
        result.append(signalStrength);
        return result.toString();
    }
}
