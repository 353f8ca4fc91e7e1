/*
 * Declares get/set pairs for a stored message: its xml text, a long id, personnel id, timeout,
 * priority string, creation timestamp as a long, tag and a maximum retry count.
 */
package io.realm;

public interface StoredMessageRealmProxyInterface {
    public String realmGet$xml();
    public void realmSet$xml(String value);
    public long realmGet$msgId();
    public void realmSet$msgId(long value);
    public String realmGet$personnelId();
    public void realmSet$personnelId(String value);
    public int realmGet$timeout();
    public void realmSet$timeout(int value);
    public String realmGet$priority();
    public void realmSet$priority(String value);
    /**
     * createdTimestamp is a long, not a Date, so callers compare it as a number.
     */
    public long realmGet$createdTimestamp();
    public void realmSet$createdTimestamp(long value);
    public String realmGet$tag();
    public void realmSet$tag(String value);
    public int realmGet$maxRetryCount();
    public void realmSet$maxRetryCount(int value);
}
