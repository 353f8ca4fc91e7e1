/*
 * Declares realmGet$ and realmSet$ accessor pairs for the ten persisted fields of AlarmSound,
 * covering the chosen sound and its uri, sound and vibration switches, silent-hours bounds, volume
 * and priority.
 */
package io.realm;

import java.util.Date;

public interface AlarmSoundRealmProxyInterface {
    public String realmGet$whichSound();
    public String realmGet$soundName();
    public String realmGet$uri();
    public boolean realmGet$sound();
    public boolean realmGet$vibration();
    /**
     * startOff and endOff are stored as separate Dates from the silentHoursEnabled flag, so the
     * bounds stay stored whether or not the flag is set.
     */
    public Date realmGet$startOff();
    public Date realmGet$endOff();
    public boolean realmGet$silentHoursEnabled();
    /**
     * volume and priority are primitive ints; no range is enforced at this level.
     */
    public int realmGet$volume();
    public int realmGet$priority();
    public void realmSet$whichSound(String value);
    public void realmSet$soundName(String value);
    public void realmSet$uri(String value);
    public void realmSet$sound(boolean value);
    public void realmSet$vibration(boolean value);
    public void realmSet$startOff(Date value);
    public void realmSet$endOff(Date value);
    public void realmSet$silentHoursEnabled(boolean value);
    public void realmSet$volume(int value);
    public void realmSet$priority(int value);
}
