/*
 * Declares get/set pairs for a presence record: string keys for guid, tag, person and alarm code,
 * start, stop and presence times, a reason, two verification strings and a state.
 */
package io.realm;

import java.util.Date;

public interface PresenceRealmProxyInterface {
    public String realmGet$mGuid();
    public void realmSet$mGuid(String value);
    public String realmGet$TagId();
    public void realmSet$TagId(String value);
    public String realmGet$PersonId();
    public void realmSet$PersonId(String value);
    public String realmGet$AlarmCode();
    public void realmSet$AlarmCode(String value);
    public String realmGet$Presence();
    public void realmSet$Presence(String value);
    public Date realmGet$StartPresenceTime();
    public void realmSet$StartPresenceTime(Date value);
    public Date realmGet$StopPresenceTime();
    public void realmSet$StopPresenceTime(Date value);
    public Date realmGet$PresenceTime();
    public void realmSet$PresenceTime(Date value);
    public String realmGet$Reason();
    public void realmSet$Reason(String value);
    /**
     * PresenceState is an int held apart from the String Presence; nothing in the interface keeps
     * the two in step.
     */
    public int realmGet$PresenceState();
    public void realmSet$PresenceState(int value);
    public String realmGet$StartVerification();
    public void realmSet$StartVerification(String value);
    public String realmGet$StopVerfication();
    public void realmSet$StopVerfication(String value);
}
