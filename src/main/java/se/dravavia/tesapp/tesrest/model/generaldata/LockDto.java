/*
 * Describes a lock of the department and sorts its numeric deviceType into Ace and Bluetooth
 * families, using the device type constants of the network LockDto. Both checks look only at
 * deviceType. A code listed in neither switch makes both checks return false.
 */
package se.dravavia.tesapp.tesrest.model.generaldata;

import java.util.List;

/**
 * A lock of the department. deviceType holds the device type codes of
 * {@link se.dravavia.android.network.dtos.LockDto}.
 */
public class LockDto {

    /**
     * Same constant names as se.dravavia.android.network.dtos.LockDto.BatteryStatus, which it is
     * converted to by name.
     */
    public enum BatteryStatus {
        /**
         * Renaming a constant breaks the by-name conversion for that value.
         */
        OK,
        Low,
        Unknown,
        Critical
    }

    public String deviceAddress;
    public String serialNumber;
    public String deviceName;
    public int deviceType;
    public String description;
    public String location;
    public BatteryStatus battStatus;
    public int battLevel;
    public int battLowLevel;
    public TBDNDto tbdn;
    public int installationType;
    public String firmwareVersion;
    public String signature;
    public List<String> personIds;

    /**
     * Returns true for the five Ace device types. A new Ace type needs its own case added here, or
     * it counts as not Ace.
     */
    public boolean isAceLock() {
        switch (deviceType) {
            case se.dravavia.android.network.dtos.LockDto.DEVICE_TYPE_CARELOCK_ACE:
            case se.dravavia.android.network.dtos.LockDto.DEVICE_TYPE_CARELOCK_ACE_S:
            case se.dravavia.android.network.dtos.LockDto.DEVICE_TYPE_CARELOCK_ACE_GATE_S:
            case se.dravavia.android.network.dtos.LockDto.DEVICE_TYPE_CARELOCK_ACE_GATE:
            case se.dravavia.android.network.dtos.LockDto.DEVICE_TYPE_CARELOCK_ACE_SPLIT:
                return true;
            default:
                return false;
        }
    }

    /**
     * Checks the five Bluetooth types the same way. A lock can fail both checks, for example with
     * an unknown code, so a false from isAceLock does not mean the lock is Bluetooth.
     */
    public boolean isBtLock() {
        switch (deviceType) {
            case se.dravavia.android.network.dtos.LockDto.DEVICE_TYPE_CARELOCK_STANDARD:
            case se.dravavia.android.network.dtos.LockDto.DEVICE_TYPE_CARELOCK_GATE:
            case se.dravavia.android.network.dtos.LockDto.DEVICE_TYPE_CARELOCK_ASSA2000:
            case se.dravavia.android.network.dtos.LockDto.DEVICE_TYPE_CARELOCK_4K:
            case se.dravavia.android.network.dtos.LockDto.DEVICE_TYPE_CARELOCK_MED:
                return true;
            default:
                return false;
        }
    }
}
