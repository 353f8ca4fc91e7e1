/*
 * Payload for installing a lock for a person, set wholly through its constructor; every field is
 * public and is stored exactly as passed.
 */
package se.dravavia.tesapp.tesrest.model.actiondata.lock;

/**
 * Installation of a lock for a person.
 */
public class RegisterLockSentData {

    /**
     * batteryStatus and installationType are plain ints, so a caller without a value still sends
     * zero for them.
     */
    public int batteryStatus;
    public String configuration;
    public String description;
    public String deviceAddress;
    public int installationType;
    public String person;
    public String personnelId;
    public String serialNumber;

    /**
     * The personGUID parameter fills the field named person, as in UnregisterLockSentData.
     */
    public RegisterLockSentData(int batteryStatus, String configuration, String description,
            String deviceAddress, int installationType, String personGUID, String personnelId,
            String serialNumber) {
        this.batteryStatus = batteryStatus;
        this.configuration = configuration;
        this.description = description;
        this.deviceAddress = deviceAddress;
        this.installationType = installationType;
        // This is the only parameter whose name differs from its field; every other argument goes
        // to the field of the same name.
        this.person = personGUID;
        this.personnelId = personnelId;
        this.serialNumber = serialNumber;
    }
}
