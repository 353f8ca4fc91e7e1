/*
 * Declares get/set pairs for a service planned on a visit: its ids, type and subtype, name, an
 * item count and an AutoJournal flag.
 */
package io.realm;

public interface ScheduledServiceRealmProxyInterface {
    public String realmGet$ID();
    public void realmSet$ID(String value);
    public String realmGet$ServiceID();
    public void realmSet$ServiceID(String value);
    public String realmGet$Type();
    public void realmSet$Type(String value);
    public String realmGet$SubType();
    public void realmSet$SubType(String value);
    public String realmGet$ServiceName();
    public void realmSet$ServiceName(String value);
    /**
     * ItemCount is an int, so it cannot be null and holds counts up to 2,147,483,647.
     */
    public int realmGet$ItemCount();
    public void realmSet$ItemCount(int value);
    public boolean realmGet$AutoJournal();
    public void realmSet$AutoJournal(boolean value);
}
