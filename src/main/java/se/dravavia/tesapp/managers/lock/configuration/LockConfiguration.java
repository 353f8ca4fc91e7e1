/*
 * Defines the device-independent set of lock settings the app reads and writes; in this document
 * it is implemented by adapters for Ace, Bluetooth and gear locks. Each setting is a getter and
 * setter pair, and the nested enums give the shared vocabulary that every adapter maps to.
 */
package se.dravavia.tesapp.managers.lock.configuration;

import se.dravavia.tesapp.managers.lock.LockDevice;

public interface LockConfiguration {

    /**
     * Returns the underlying object in whatever type the implementation chooses, so callers must
     * know the implementation to use it.
     */
    Object getConfig();

    ButtonAction getButtonAction();
    void setButtonAction(ButtonAction buttonAction);

    LockType getLockType();
    void setLockType(LockType lockType);

    MountType getMountType();
    void setMountType(MountType mountType);

    int getHoldTime();
    void setHoldTime(int holdTime);

    AudioVolume getAudioVolume();
    void setAudioVolume(AudioVolume audioVolume);

    int getSilentFirstHour();
    void setSilentFirstHour(int silentFirstHour);

    int getSilentLastHour();
    void setSilentLastHour(int silentLastHour);

    boolean isBatteryWarningWithSound();
    void setBatteryWarningWithSound(boolean bool);

    boolean isBatteryWarningWithLight();
    void setBatteryWarningWithLight(boolean bool);

    boolean isMagneticSensor();
    void setMagneticSensor(boolean bool);

    SignalStrength getSignalStrength();
    void setSignalStrength(SignalStrength signalStrength);

    LockDevice.DeviceType getLockDeviceType();

    /**
     * A numeric model code whose meaning depends on the implementation, for example a fixed 1001
     * for gear locks or a value read from the basic configuration for Bluetooth locks.
     */
    int getLockModel();

    enum MountType {
        CLOCKWISE,
        COUNTERCLOCKWISE
    }

    enum ButtonAction {
        DISABLED,
        LOCK,
        UNLOCK,
        TOGGLE
    }

    enum LockType {
        NORMAL,
        SPRING,
        LATCH,
        LATCH_PLUS,
        SECURE
    }

    enum AudioVolume {
        OFF,
        LOW,
        HIGH
    }

    enum SignalStrength {
        NORMAL,
        REDUCED,
        BOOSTED
    }


}
