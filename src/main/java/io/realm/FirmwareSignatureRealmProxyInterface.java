/*
 * Declares get/set pairs for three String fields that pair a firmware version and a device address
 * with a signature.
 */
package io.realm;

public interface FirmwareSignatureRealmProxyInterface {
    public String realmGet$FirmwareVersion();
    public void realmSet$FirmwareVersion(String value);
    public String realmGet$DeviceAddress();
    public void realmSet$DeviceAddress(String value);
    public String realmGet$Signature();
    public void realmSet$Signature(String value);
}
