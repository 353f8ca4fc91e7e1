/*
 * Mutable holder for a battery state and two integer readings, with no logic.
 */
package se.dravavia.android.acelock.types;

public class AceStatus {
    public AceBatteryState batteryState;
    public int batteryVoltage_mV;
    public int temperature;
}
