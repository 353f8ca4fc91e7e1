/*
 * Realm-stored record of one lock, keyed by its device address, holding identity, battery,
 * hold-time and firmware fields plus links to a department and a list of persons. Fixed
 * device-type codes sort a lock into gate, gear and personal gear categories. upgradeLockAddress
 * runs both firmware strings through getFormattedVersion and compares them with VersionLoader to
 * decide whether to return the lock's address. Battery status is persisted as an enum name string
 * and converted back on each read.
 */
package se.dravavia.tesapp.data.models;

import android.text.TextUtils;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;

import se.dravavia.android.network.dtos.LockDto;
import se.dravavia.tesapp.managers.upgrade.VersionLoader;

public class LockInfo extends RealmObject {
    private Department department;
    private RealmList<Person> persons;

    /**
     * Every new instance starts with installation type 2; a later setInstallationType call
     * overrides it.
     */
    public LockInfo() {
        this.setInstallationType(2);
    }

    /**
     * The device address is the primary key, so no two stored locks can share an address.
     */
    @PrimaryKey
    private String DeviceAddress;

    @Required
    private String SerialNumber;
    @Required
    private String DeviceName;
    private int DeviceType;
    @Required
    private String Description;
    private String Location;
    /**
     * Holds the name of a LockDto.BatteryStatus constant rather than the enum itself, written by
     * setBattStatus and read by getBattStatus.
     */
    private String BattStatus;
    private int BattLevel;
    private int BattLowLevel;
    private TBDN TBDN;
    private int HoldTime;
    private String InstalledFirmwareVersion;
    private String RecommendedFirmwareVersion;

    private boolean onGoingInstallation;
    private int InstallationType;
    private int productId;

    public int getInstallationType() {
        return InstallationType;
    }

    public void setInstallationType(int installationType) {
        InstallationType = installationType;
    }

    public String getDeviceAddress() {
        return DeviceAddress;
    }

    public void setDeviceAddress(String deviceAddress) {
        DeviceAddress = deviceAddress;
    }

    public String getSerialNumber() {
        return SerialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        SerialNumber = serialNumber;
    }

    public String getDeviceName() {
        return DeviceName;
    }

    public void setDeviceName(String deviceName) {
        DeviceName = deviceName;
    }

    public int getDeviceType() {
        return DeviceType;
    }

    public void setDeviceType(int deviceType) {
        DeviceType = deviceType;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public String getLocation() {
        return Location;
    }

    public void setLocation(String location) {
        Location = location;
    }

    /**
     * valueOf throws if the stored string is null or matches no constant, so this field should
     * only be written through setBattStatus.
     */
    public LockDto.BatteryStatus getBattStatus() {
        return LockDto.BatteryStatus.valueOf(BattStatus);
    }

    /**
     * getBattStatus can read this back only while the enum's toString returns the constant's name.
     */
    public void setBattStatus(LockDto.BatteryStatus battStatus) {
        BattStatus = battStatus.toString();
    }

    public int getBattLevel() {
        return BattLevel;
    }

    public void setBattLevel(int battLevel) {
        BattLevel = battLevel;
    }

    public int getBattLowLevel() {
        return BattLowLevel;
    }

    public void setBattLowLevel(int battLowLevel) {
        BattLowLevel = battLowLevel;
    }

    public TBDN getTBDN() {
        return TBDN;
    }

    public void setTBDN(TBDN TBDN) {
        this.TBDN = TBDN;
    }

    public int getHoldTime() {
        return HoldTime;
    }

    public void setHoldTime(int holdTime) {
        HoldTime = holdTime;
    }

    public String getInstalledFirmwareVersion() {
        return InstalledFirmwareVersion;
    }

    public void setInstalledFirmwareVersion(String installedFirmwareVersion) {
        InstalledFirmwareVersion = installedFirmwareVersion;
    }

    public String getRecommendedFirmwareVersion() {
        return RecommendedFirmwareVersion;
    }

    public void setRecommendedFirmwareVersion(String recommendedFirmwareVersion) {
        RecommendedFirmwareVersion = recommendedFirmwareVersion;
    }

    /**
     * Type codes 2, 7, 9 and 1002 count as gate locks; 1002 is also a gear lock, so a lock of that
     * type passes both isGateLock and isGearLock.
     */
    public boolean isGateLock() {
        return DeviceType == 2 || DeviceType == 9 ||
                DeviceType == 7 || DeviceType == 1002;
    }

    public boolean isPersonalGearLock() {
        return DeviceType == 1001;
    }

    /**
     * Accepts 1001 and 1002, while isPersonalGearLock accepts only 1001.
     */
    public boolean isGearLock() {
        return DeviceType == 1001 || DeviceType == 1002;
    }

    public void setOnGoingInstallation(boolean onGoingInstallation) {
        this.onGoingInstallation = onGoingInstallation;
    }

    public boolean getOnGoingInstallation() {
        return onGoingInstallation;
    }

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    /**
     * Returns the device address only when both firmware versions yield a formatted value and
     * compareVersions returns VERSION_NEWER for installed against recommended. A null, empty or
     * non-NEC version on either side gives null. A fresh VersionLoader is created on every call.
     */
    public String upgradeLockAddress() {
        String lockBluetoothAddress = null;
        VersionLoader versionLoader = new VersionLoader();

        String formatedInstalledVersion = getFormattedVersion(this.getInstalledFirmwareVersion());
        String formatedRecommendedVersion = getFormattedVersion(this.getRecommendedFirmwareVersion());

        if (formatedInstalledVersion != null && formatedRecommendedVersion != null) {
            // If value = 1 - Installed is older than recommended else installed is equal to recommended or newer
            int result = versionLoader.compareVersions(formatedInstalledVersion, formatedRecommendedVersion);
            if (result == VersionLoader.VERSION_NEWER) {
                lockBluetoothAddress = this.getDeviceAddress();
            }
        }

        return lockBluetoothAddress;
    }

    public RealmList<Person> getPersons() {
        return persons;
    }

    public void setPersons(RealmList<Person> persons) {
        this.persons = persons;
    }

    /**
     * Takes the third underscore-separated part and removes every "NEC" from it, so 03_11_NEC0509a
     * splits into 03, 11 and NEC0509a and becomes 0509a. A null or empty string, or one without
     * NEC, gives null. A version containing NEC must have at least three underscore-separated
     * parts for split[2] to exist.
     */
    private String getFormattedVersion(String version) {
        String formatedVersion = null;

        // An example of a version name: 03_11_NEC0509a
        if (!TextUtils.isEmpty(version)) {
            if (version.contains("NEC")) {
                String[] split = TextUtils.split(version, "_");

                String subString = "NEC";
                formatedVersion = split[2].replace(subString, "");
            }
        }

        return formatedVersion;
    }

    public void setDepartment(Department department) {
        this.department = department;
    }
}
