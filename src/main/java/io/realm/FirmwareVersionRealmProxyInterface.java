/*
 * Declares get/set pairs for a firmware image record.
 */
package io.realm;

public interface FirmwareVersionRealmProxyInterface {
    public int realmGet$Checksum();
    public void realmSet$Checksum(int value);
    public String realmGet$Data();
    public void realmSet$Data(String value);
    /**
     * Both length fields are Strings, unlike the int Checksum, so a caller that needs a number has
     * to parse them.
     */
    public String realmGet$DataLength();
    public void realmSet$DataLength(String value);
    public String realmGet$DecodedDataLength();
    public void realmSet$DecodedDataLength(String value);
    public String realmGet$Version();
    public void realmSet$Version(String value);
}
