/*
 * Stores one firmware signature string per device as a Realm record, keyed by the device address
 * together with the firmware version it belongs to.
 */
package se.dravavia.tesapp.data.models;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class FirmwareSignature extends RealmObject {

    /**
     * As primary key, a device address can have only one stored record, so a new signature for it
     * replaces the old one.
     */
    @PrimaryKey
    private String DeviceAddress;
    private String FirmwareVersion;
    private String Signature;

    public FirmwareSignature () {

    }

    public String getSignature() {
        return Signature;
    }

    public void setSignature(String signature) {
        this.Signature = signature;
    }

    public String getDeviceAddress() {
        return DeviceAddress;
    }

    public void setDeviceAddress(String deviceAddress) {
        this.DeviceAddress = deviceAddress;
    }

    public String getFirmwareVersion() {
        return FirmwareVersion;
    }

    public void setFirmwareVersion(String firmwareVersion) {
        this.FirmwareVersion = firmwareVersion;
    }

}
