/*
 * Holds integer codes for lock device types and installation types, plus a battery status enum,
 * under a Simple XML root named LockInfo. The class declares no instance fields, so the root
 * annotation maps no elements. The two marker annotations are kept in source only.
 */
package se.dravavia.android.network.dtos;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import org.simpleframework.xml.Root;

@Root(name = "LockInfo")
public class LockDto {
    // Device type
    public static final int DEVICE_TYPE_CARELOCK_STANDARD = 1;
    public static final int DEVICE_TYPE_CARELOCK_GATE = 2;
    public static final int DEVICE_TYPE_CARELOCK_ASSA2000 = 3;
    public static final int DEVICE_TYPE_CARELOCK_4K = 4;
    public static final int DEVICE_TYPE_CARELOCK_ACE = 5;
    public static final int DEVICE_TYPE_CARELOCK_ACE_S = 6;
    public static final int DEVICE_TYPE_CARELOCK_ACE_GATE_S = 7;
    public static final int DEVICE_TYPE_CARELOCK_MED = 8;
    public static final int DEVICE_TYPE_CARELOCK_ACE_GATE = 9;
    public static final int DEVICE_TYPE_CARELOCK_ACE_SPLIT = 10;

    // Device type Gearlock
    public static final int DEVICE_TYPE_GEARLOCK_NORMAL = 1001;
    public static final int DEVICE_TYPE_GEARLOCK_GATE = 1002;

    // Installation type
    public static final int INSTALLATION_TYPE_SHARED_LOCK = 0;
    public static final int INSTALLATION_TYPE_PERSONAL_LOCK = 1;
    public static final int INSTALLATION_TYPE_UNKNOWN = 2;

    /**
     * These annotations list no allowed values, so nothing checks the ints they mark.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface InstallationType {}

    @Retention(RetentionPolicy.SOURCE)
    public @interface DeviceType {}

    /**
     * The ordinals follow declaration order, so Critical has ordinal 3, after Unknown; ordinal
     * order is not severity order.
     */
    public enum BatteryStatus {
        OK,
        Low,
        Unknown,
        Critical
    }
}
