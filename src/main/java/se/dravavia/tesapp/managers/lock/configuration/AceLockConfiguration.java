/*
 * Adapts an AceConfiguration object to the app-wide LockConfiguration interface by translating
 * each setting, value by value, between the library's own enums and the matching LockConfiguration
 * enums. Every getter reads a field of the wrapped object and every setter writes straight into
 * it. Changes are therefore made in place on the instance passed to the constructor, and anyone
 * else holding it, including callers of getConfig, sees them. The model number is held beside it
 * as given by the constructor, and the device type is fixed to ACE.
 */
package se.dravavia.tesapp.managers.lock.configuration;

import se.dravavia.android.acelock.types.AceConfiguration;
import se.dravavia.tesapp.managers.lock.LockDevice;

public class AceLockConfiguration implements LockConfiguration {

    /**
     * Wrapped settings object; all reads and writes of settings go through it, and it is not
     * replaced after construction. A null value makes any member that touches its fields throw
     * NullPointerException.
     */
    private AceConfiguration mConfig;

    /**
     * Model number passed in by the caller and returned unchanged by getLockModel; nothing in this
     * class checks or interprets it.
     */
    private int mDeviceType;

    public AceLockConfiguration(AceConfiguration config, int deviceType) {
        mConfig = config;
        mDeviceType = deviceType;
    }


    /**
     * Returns the wrapped AceConfiguration itself, so a caller that casts it back changes the same
     * instance this adapter reads.
     */
    public Object getConfig() {
        return mConfig;
    }

    @Override
    public ButtonAction getButtonAction() {
        ButtonAction buttonAction;

        // Maps each library button action to the same-named app value. A null field throws
        // NullPointerException from the switch itself, before the default branch is reached;
        // default only catches a constant not listed here.
        switch (mConfig.buttonAction) {
            case DISABLED:
                buttonAction = ButtonAction.DISABLED;
                break;
            case LOCK:
                buttonAction = ButtonAction.LOCK;
                break;
            case UNLOCK:
                buttonAction = ButtonAction.UNLOCK;
                break;
            case TOGGLE:
                buttonAction = ButtonAction.TOGGLE;
                break;
            default:
                throw new IllegalArgumentException("Invalid ButtonAction.");
        }

        return buttonAction;
    }

    @Override
    public void setButtonAction(ButtonAction buttonAction) {
        // Reverse of getButtonAction, so a value set here reads back unchanged. A null argument
        // throws NullPointerException at the switch, and the wrapped field keeps its old value.
        switch (buttonAction) {
            case DISABLED:
                mConfig.buttonAction = AceConfiguration.ButtonAction.DISABLED;
                break;
            case LOCK:
                mConfig.buttonAction = AceConfiguration.ButtonAction.LOCK;
                break;
            case UNLOCK:
                mConfig.buttonAction = AceConfiguration.ButtonAction.UNLOCK;
                break;
            case TOGGLE:
                mConfig.buttonAction = AceConfiguration.ButtonAction.TOGGLE;
                break;
            default:
                throw new IllegalArgumentException("Invalid ButtonAction.");
        }
    }

    @Override
    public LockType getLockType() {
        LockType lockType;

        // All five lock types map one to one, unlike the Bluetooth adapter, which only reports
        // NORMAL and LATCH.
        switch (mConfig.lockType) {
            case NORMAL:
                lockType = LockType.NORMAL;
                break;
            case SPRING:
                lockType = LockType.SPRING;
                break;
            case LATCH:
                lockType = LockType.LATCH;
                break;
            case LATCH_PLUS:
                lockType = LockType.LATCH_PLUS;
                break;
            case SECURE:
                lockType = LockType.SECURE;
                break;
            default:
                throw new IllegalArgumentException("Invalid LockType.");
        }

        return lockType;
    }

    @Override
    public void setLockType(LockType lockType) {
        switch (lockType) {
            case NORMAL:
                mConfig.lockType = AceConfiguration.LockType.NORMAL;
                break;
            case SPRING:
                mConfig.lockType = AceConfiguration.LockType.SPRING;
                break;
            case LATCH:
                mConfig.lockType = AceConfiguration.LockType.LATCH;
                break;
            case LATCH_PLUS:
                mConfig.lockType = AceConfiguration.LockType.LATCH_PLUS;
                break;
            case SECURE:
                mConfig.lockType = AceConfiguration.LockType.SECURE;
                break;
            default:
                throw new IllegalArgumentException("Invalid LockType.");
        }
    }

    @Override
    public MountType getMountType() {
        MountType mountType;
        // Only the two mount directions exist on both sides, so the mapping is a straight pairing.
        switch (mConfig.mountType) {
            case CLOCKWISE:
                mountType = MountType.CLOCKWISE;
                break;
            case COUNTERCLOCKWISE:
                mountType = MountType.COUNTERCLOCKWISE;
                break;
            default:
                throw new IllegalArgumentException("Invalid MountType.");
        }

        return mountType;
    }

    @Override
    public void setMountType(MountType mountType) {
        switch (mountType) {
            case CLOCKWISE:
                mConfig.mountType = AceConfiguration.MountType.CLOCKWISE;
                break;
            case COUNTERCLOCKWISE:
                mConfig.mountType = AceConfiguration.MountType.COUNTERCLOCKWISE;
                break;
            default:
                throw new IllegalArgumentException("Invalid MountType.");
        }
    }

    @Override
    public int getHoldTime() {
        // A stored hold time of 0 is reported as 3, so an unset field still yields a usable
        // default: holdTime 0 returns 3 and holdTime 5 returns 5. Negative values pass through
        // unchanged.
        return mConfig.holdTime == 0 ? 3 : mConfig.holdTime;
    }

    @Override
    public void setHoldTime(int holdTime) {
        // Stores the value exactly as given with no range check, so setting 0 makes getHoldTime
        // report 3 rather than 0.
        mConfig.holdTime = holdTime;
    }

    @Override
    public AudioVolume getAudioVolume() {
        AudioVolume audioVolume;
        // The three volume levels map by name; a null field throws NullPointerException at the
        // switch.
        switch (mConfig.audioVolume) {
            case OFF:
                audioVolume = AudioVolume.OFF;
                break;
            case LOW:
                audioVolume = AudioVolume.LOW;
                break;
            case HIGH:
                audioVolume = AudioVolume.HIGH;
                break;
            default:
                throw new IllegalArgumentException("Invalid AudioVolume.");
        }

        return audioVolume;
    }

    @Override
    public void setAudioVolume(AudioVolume audioVolume) {
        switch (audioVolume) {
            case OFF:
                mConfig.audioVolume = AceConfiguration.AudioVolume.OFF;
                break;
            case LOW:
                mConfig.audioVolume = AceConfiguration.AudioVolume.LOW;
                break;
            case HIGH:
                mConfig.audioVolume = AceConfiguration.AudioVolume.HIGH;
                break;
            default:
                throw new IllegalArgumentException("Invalid AudioVolume.");
        }
    }

    @Override
    public int getSilentFirstHour() {
        // Returned exactly as stored; this class applies no range check and no ordering check
        // against the last hour.
        return mConfig.silentFirstHour;
    }

    @Override
    public void setSilentFirstHour(int silentFirstHour) {
        mConfig.silentFirstHour = silentFirstHour;
    }

    @Override
    public int getSilentLastHour() {
        return mConfig.silentLastHour;
    }

    @Override
    public void setSilentLastHour(int silentLastHour) {
        // Stored without validation, like the first hour, so a first hour later than the last hour
        // is accepted.
        mConfig.silentLastHour = silentLastHour;

    }

    @Override
    public boolean isBatteryWarningWithSound() {
        // The battery-warning and magnetic-sensor flags below read and write the same-named
        // boolean fields of the wrapped object with no conversion.
        return mConfig.batteryWarningWithSound;
    }

    @Override
    public void setBatteryWarningWithSound(boolean bool) {
        mConfig.batteryWarningWithSound = bool;

    }

    @Override
    public boolean isBatteryWarningWithLight() {
        return mConfig.batteryWarningWithLight;
    }

    @Override
    public void setBatteryWarningWithLight(boolean bool) {
        mConfig.batteryWarningWithLight = bool;

    }

    @Override
    public boolean isMagneticSensor() {
        return mConfig.magneticSensor;
    }

    @Override
    public void setMagneticSensor(boolean bool) {
        mConfig.magneticSensor = bool;

    }

    @Override
    public SignalStrength getSignalStrength() {
        SignalStrength signalStrength;

        // The three strength levels map by name in both directions, so a set followed by a get
        // returns the same value.
        switch (mConfig.signalStrength) {
            case NORMAL:
                signalStrength = SignalStrength.NORMAL;
                break;
            case REDUCED:
                signalStrength = SignalStrength.REDUCED;
                break;
            case BOOSTED:
                signalStrength = SignalStrength.BOOSTED;
                break;
            default:
                throw new IllegalArgumentException("Invalid SignalStrength.");
        }

        return signalStrength;
    }

    @Override
    public void setSignalStrength(SignalStrength signalStrength) {
        switch (signalStrength) {
            case NORMAL:
                mConfig.signalStrength = AceConfiguration.SignalStrength.NORMAL;
                break;
            case REDUCED:
                mConfig.signalStrength = AceConfiguration.SignalStrength.REDUCED;
                break;
            case BOOSTED:
                mConfig.signalStrength = AceConfiguration.SignalStrength.BOOSTED;
                break;
            default:
                throw new IllegalArgumentException("Invalid SignalStrength.");
        }
    }

    @Override
    public LockDevice.DeviceType getLockDeviceType() {
        // Always ACE for this adapter, whatever the wrapped settings contain.
        return LockDevice.DeviceType.ACE;
    }

    @Override
    public int getLockModel() {
        // Returns the constructor's deviceType argument, not anything read from the
        // AceConfiguration.
        return mDeviceType;
    }
}
