/*
 * Declares get and set accessors for a sender id and its int Count.
 */
package io.realm;

public interface ChatMessageUnseenRealmProxyInterface {
    public String realmGet$FromPersonnelId();
    public int realmGet$Count();
    public void realmSet$FromPersonnelId(String value);
    public void realmSet$Count(int value);
}
