/*
 * Declares get and set accessors for two String fields, ColleagueId and AlarmId.
 */
package io.realm;

public interface AlarmForwardRealmProxyInterface {
    public String realmGet$ColleagueId();
    public String realmGet$AlarmId();
    public void realmSet$ColleagueId(String value);
    public void realmSet$AlarmId(String value);
}
