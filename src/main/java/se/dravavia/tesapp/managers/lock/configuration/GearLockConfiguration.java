/*
 * Fills the LockConfiguration interface for gear locks with mostly fixed answers. Hold time is the
 * only setting kept, in a field of this object, and the wrapped GearConfiguration is only handed
 * back through getConfig. Enum getters return null, numeric ones 0 and flags false, and every
 * setter except setHoldTime does nothing.
 */
package se.dravavia.tesapp.managers.lock.configuration;

import se.dravavia.tesapp.managers.gearlock.GearConfiguration;
import se.dravavia.tesapp.managers.lock.LockDevice;

public class GearLockConfiguration implements LockConfiguration {
    private final GearConfiguration mGearConfiguration;
    /**
     * Starts at 0 and lives only in this adapter; it is not written into the GearConfiguration, so
     * a new adapter for the same configuration reads 0 again.
     */
    private int mHoldTime;

    public GearLockConfiguration(GearConfiguration gearConfiguration) {
        mGearConfiguration = gearConfiguration;
    }

    @Override
    public Object getConfig() {
        return mGearConfiguration;
    }

    @Override
    public ButtonAction getButtonAction() {
        // Callers must handle the null enum results here and in the getters below, since switching
        // on them throws NullPointerException.
        return null;
    }

    @Override
    public void setButtonAction(ButtonAction buttonAction) {

    }

    @Override
    public LockType getLockType() {
        return null;
    }

    @Override
    public void setLockType(LockType lockType) {

    }

    @Override
    public MountType getMountType() {
        return null;
    }

    @Override
    public void setMountType(MountType mountType) {

    }

    @Override
    public int getHoldTime() {
        return mHoldTime;
    }

    @Override
    public void setHoldTime(int holdTime) {
        mHoldTime = holdTime;
    }

    @Override
    public AudioVolume getAudioVolume() {
        return null;
    }

    @Override
    public void setAudioVolume(AudioVolume audioVolume) {

    }

    @Override
    public int getSilentFirstHour() {
        return 0;
    }

    @Override
    public void setSilentFirstHour(int silentFirstHour) {

    }

    @Override
    public int getSilentLastHour() {
        return 0;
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
        return null;
    }

    @Override
    public void setSignalStrength(SignalStrength signalStrength) {

    }

    @Override
    public LockDevice.DeviceType getLockDeviceType() {
        return LockDevice.DeviceType.GEARLOCK;
    }

    @Override
    public int getLockModel() {
        // Fixed model number for every gear lock, unrelated to the wrapped configuration.
        return 1001;
    }
}
