/*
 * Declares get/set pairs for a service entry: id, type, subtype, description and text strings,
 * item count and default time ints, and autoJournal and fixedTime flags.
 */
package io.realm;

public interface ServiceRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$type();
    public void realmSet$type(String value);
    public String realmGet$description();
    public void realmSet$description(String value);
    public String realmGet$text();
    public void realmSet$text(String value);
    public String realmGet$subType();
    public void realmSet$subType(String value);
    public int realmGet$itemCount();
    public void realmSet$itemCount(int value);
    /**
     * defaultTime sits next to the fixedTime flag, but the interface does not link the two.
     */
    public int realmGet$defaultTime();
    public void realmSet$defaultTime(int value);
    public boolean realmGet$autoJournal();
    public void realmSet$autoJournal(boolean value);
    public boolean realmGet$fixedTime();
    public void realmSet$fixedTime(boolean value);
}
