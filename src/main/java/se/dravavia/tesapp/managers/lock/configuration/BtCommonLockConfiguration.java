/*
 * Presents a Bluetooth lock's basic and extended configuration objects through the
 * LockConfiguration interface, deriving app-level settings from the few fields those objects
 * carry. Lock type is inferred from the unlock hold value. Hold time is read from and written to
 * different fields depending on the model number reported by the basic configuration. Mount
 * direction and sound map to two booleans, while settings the hardware lacks return fixed values
 * and their setters do nothing. Changes are written into the wrapped objects.
 */
package se.dravavia.tesapp.managers.lock.configuration;

import se.dravavia.tesapp.managers.bt.commonlock.BtExtendedLockConfiguration;
import se.dravavia.tesapp.managers.bt.commonlock.BtLockConfiguration;
import se.dravavia.tesapp.managers.bt.commonlock.LockFirmwareVersion;
import se.dravavia.tesapp.managers.lock.LockDevice;

public class BtCommonLockConfiguration implements LockConfiguration {

    /**
     * Basic settings: mount side, sound flag and the model number that getLockModel returns.
     */
    private BtLockConfiguration mLockConfiguration;
    /**
     * Extended settings holding the unlock hold value and, for model 2, the max unlock time.
     */
    private BtExtendedLockConfiguration mExtendedLockConfiguration;
    private LockFirmwareVersion mLockFirmwareVersion;

    public BtCommonLockConfiguration(BtLockConfiguration lockConfiguration,
                                     BtExtendedLockConfiguration extendedLockConfiguration,
                                     LockFirmwareVersion lockFirmwareVersion) {

        mLockConfiguration = lockConfiguration;
        mExtendedLockConfiguration = extendedLockConfiguration;
        mLockFirmwareVersion = lockFirmwareVersion;
    }

    public BtExtendedLockConfiguration getExtendedLockConfiguration() {
        return mExtendedLockConfiguration;
    }

    public BtLockConfiguration getLockConfiguration() {
        return mLockConfiguration;
    }

    @Override
    public Object getConfig() {
        // Returns the adapter itself rather than a wrapped object, so a caller must cast to
        // BtCommonLockConfiguration and use getLockConfiguration or getExtendedLockConfiguration
        // to reach the raw data.
        return this;
    }

    @Override
    public ButtonAction getButtonAction() {
        // Fixed at DISABLED, and the setter below ignores its argument, so this setting never
        // changes.
        return ButtonAction.DISABLED;
    }

    @Override
    public void setButtonAction(ButtonAction buttonAction) {

    }

    @Override
    public LockType getLockType() {
        // Only NORMAL or LATCH can come back; the other app lock types have no representation
        // here.
        return isLatchLock() ? LockType.LATCH : LockType.NORMAL;
    }

    public boolean isLatchLock() {
        boolean result = false;
        int holdValue = mExtendedLockConfiguration.getHoldTimeUnlock();
        // A hold value from 1 through 65535 counts as latch; 0, negatives and 65536 or more count
        // as normal. For example 300 gives true and 0 gives false.
        if (holdValue != -2 &&
                holdValue > 0 &&
                holdValue < 65536) {
            result = true;
        }
        return result;

    }

    @Override
    public void setLockType(LockType lockType) {
        switch (lockType) {
            case NORMAL:
                // NORMAL is written as a hold value of 0, which isLatchLock reads for every model.
                mExtendedLockConfiguration.setHoldTimeUnlock(0);
                break;
            case LATCH:
                // Writes back the current hold time. When the stored value is not positive,
                // getHoldTime returns 3, so this stores 300 and turns the lock into a latch.
                // Model 2 keeps hold time in max unlock time, so its hold value is written directly.
                if (getLockModel() == 2) {
                    if (!isLatchLock()) {
                        mExtendedLockConfiguration.setHoldTimeUnlock(300);
                    }
                } else {
                    setHoldTime(getHoldTime());
                }
                break;
            default:
                // SPRING, LATCH_PLUS and SECURE are rejected here; a null argument throws
                // NullPointerException at the switch.
                throw new IllegalArgumentException("Invalid LockType.");
        }
    }

    @Override
    public MountType getMountType() {
        MountType mountType = MountType.CLOCKWISE;
        // Mounted on the right is reported as counterclockwise, and anything else as clockwise.
        if (mLockConfiguration.isMountedRight()) {
            mountType = MountType.COUNTERCLOCKWISE;
        }

        return mountType;
    }

    @Override
    public void setMountType(MountType mountType) {
        switch (mountType) {
            case CLOCKWISE:
                mLockConfiguration.setMountedRight(false);
                break;
            case COUNTERCLOCKWISE:
                mLockConfiguration.setMountedRight(true);
                break;
            default:
                throw new IllegalArgumentException("Invalid mountType.");
        }
    }

    @Override
    public int getHoldTime() {

        int holdTime;
        if (getLockModel() == 2) {
            // Model 2 returns the max unlock time as stored, with no scaling and no default.
            holdTime = getExtendedLockConfiguration().getmaxTimeUnlock();
        } else {
            holdTime = mExtendedLockConfiguration.getHoldTimeUnlock();
            // The stored value is 100 times the returned one, so 300 gives 3 and 250 gives 2 by
            // integer division. Non-positive values and exactly 65536 give the default 3.
            if (holdTime <= 0 || holdTime == 65536) {
                holdTime = 3;
            } else holdTime = holdTime / 100;
        }

        return holdTime;
    }

    @Override
    public void setHoldTime(int holdTime) {
        if (getLockModel() == 2) {
            getExtendedLockConfiguration().setmaxTimeUnlock(holdTime);
        } else {
            // Multiplies by 100 to match the division in getHoldTime, so 5 stores 500. Because
            // isLatchLock reads this same field, a result from 1 to 65535 turns the lock type into
            // LATCH and 0 turns it into NORMAL.
            mExtendedLockConfiguration.setHoldTimeUnlock(holdTime * 100);
        }
    }

    @Override
    public AudioVolume getAudioVolume() {
        AudioVolume audioVolume;
        if (mLockConfiguration.isSoundEnabled()) {
            audioVolume = AudioVolume.HIGH;
        } else {
            audioVolume = AudioVolume.OFF;
        }

        return audioVolume;
    }

    @Override
    public void setAudioVolume(AudioVolume audioVolume) {
        // Only HIGH and OFF change the sound flag; LOW falls to the default branch and leaves the
        // flag as it was.
        switch (audioVolume) {
            case HIGH:
                mLockConfiguration.setSoundEnabled(true);
                break;

            case OFF:
                mLockConfiguration.setSoundEnabled(false);
                break;
            default:
                break;
        }
    }

    @Override
    public int getSilentFirstHour() {
        // Both silent hours report -1, and their setters ignore input, so these values never
        // change.
        return -1;
    }

    @Override
    public void setSilentFirstHour(int silentFirstHour) {

    }

    @Override
    public int getSilentLastHour() {
        return -1;
    }

    @Override
    public void setSilentLastHour(int silentLastHour) {

    }

    @Override
    public boolean isBatteryWarningWithSound() {
        return false;
    }

    @Override
    public void setBatteryWarningWithSound(boolean bool) {

    }

    @Override
    public boolean isBatteryWarningWithLight() {
        return false;
    }

    @Override
    public void setBatteryWarningWithLight(boolean bool) {

    }

    @Override
    public boolean isMagneticSensor() {
        return false;
    }

    @Override
    public void setMagneticSensor(boolean bool) {

    }

    @Override
    public SignalStrength getSignalStrength() {
        // Returns null rather than a SignalStrength value, so callers must check for null before
        // switching on it.
        return null;
    }

    @Override
    public void setSignalStrength(SignalStrength signalStrength) {

    }

    @Override
    public LockDevice.DeviceType getLockDeviceType() {
        return LockDevice.DeviceType.BT;
    }

    @Override
    public int getLockModel() {
        // The model number comes from the basic configuration's getLockType; the value 2 selects
        // the alternate hold-time field used above.
        return mLockConfiguration.getLockType();
    }
}
