/*
 * Mutable holder for a lock result, a battery state and four integer readings, with no behaviour
 * of its own.
 */
package se.dravavia.android.acelock.types;

public class AceActionResult {
    public AceLockResult result;
    public AceBatteryState batteryState;
    public int batteryVoltage_mV;
    public int energy_usage_uAh;
    public int warnings;
    public int temperature;
}
