/*
 * Declares realmGet$ and realmSet$ accessor pairs for the five persisted fields of CoWorkerInfo.
 */
package io.realm;

public interface CoWorkerInfoRealmProxyInterface {
    public String realmGet$ID();
    /**
     * DateTime is stored as a String, not a Date, so any parsing happens outside this interface.
     */
    public String realmGet$DateTime();
    public String realmGet$Phone();
    public String realmGet$Personnel();
    public boolean realmGet$MainVisit();
    public void realmSet$ID(String value);
    public void realmSet$DateTime(String value);
    public void realmSet$Phone(String value);
    public void realmSet$Personnel(String value);
    public void realmSet$MainVisit(boolean value);
}
