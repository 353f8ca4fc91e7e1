/*
 * Declares get/set pairs for a lock device: its address, serial number, location, firmware
 * versions, battery readings, and type and installation fields. It also links to a Department, a
 * TBDN and a list of Persons.
 */
package io.realm;

import se.dravavia.tesapp.data.models.Department;
import se.dravavia.tesapp.data.models.Person;
import se.dravavia.tesapp.data.models.TBDN;

public interface LockInfoRealmProxyInterface {
    public Department realmGet$department();
    public void realmSet$department(Department value);
    public String realmGet$DeviceAddress();
    public void realmSet$DeviceAddress(String value);
    public String realmGet$SerialNumber();
    public void realmSet$SerialNumber(String value);
    public String realmGet$Location();
    public void realmSet$Location(String value);
    public String realmGet$InstalledFirmwareVersion();
    public void realmSet$InstalledFirmwareVersion(String value);
    public String realmGet$BattStatus();
    public void realmSet$BattStatus(String value);
    /**
     * BattLevel and BattLowLevel are both ints, next to the String BattStatus; nothing in the
     * interface relates the two levels.
     */
    public int realmGet$BattLevel();
    public void realmSet$BattLevel(int value);
    public int realmGet$BattLowLevel();
    public void realmSet$BattLowLevel(int value);
    public String realmGet$RecommendedFirmwareVersion();
    public void realmSet$RecommendedFirmwareVersion(String value);
    public int realmGet$DeviceType();
    public void realmSet$DeviceType(int value);
    public int realmGet$productId();
    public void realmSet$productId(int value);
    /**
     * TBDN declares a lock link back to LockInfo; the two links are separate accessors, and the
     * interface ties neither to the other.
     */
    public TBDN realmGet$TBDN();
    public void realmSet$TBDN(TBDN value);
    public int realmGet$HoldTime();
    public void realmSet$HoldTime(int value);
    public String realmGet$Description();
    public void realmSet$Description(String value);
    public String realmGet$DeviceName();
    public void realmSet$DeviceName(String value);
    /**
     * This list is the writable side of the link; Person reads its Locks only through a
     * RealmResults getter with no setter.
     */
    public RealmList<Person> realmGet$persons();
    public void realmSet$persons(RealmList<Person> value);
    public int realmGet$InstallationType();
    public void realmSet$InstallationType(int value);
    public boolean realmGet$onGoingInstallation();
    public void realmSet$onGoingInstallation(boolean value);
}
