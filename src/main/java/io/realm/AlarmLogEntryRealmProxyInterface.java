/*
 * Declares realmGet$ and realmSet$ accessor pairs for the eight persisted fields of AlarmLogEntry:
 * five Strings, two Dates recording reception and response, and the primitive boolean
 * AlarmHandled, which cannot hold null. Each getter has one matching setter of the same type.
 */
package io.realm;

import java.util.Date;

public interface AlarmLogEntryRealmProxyInterface {
    public String realmGet$AlarmSerialNumber();
    public String realmGet$AlarmType();
    public String realmGet$AlarmCode();
    public Date realmGet$AlarmReceivedTime();
    public Date realmGet$AlarmRespondedTime();
    public String realmGet$AlarmRespondedName();
    public boolean realmGet$AlarmHandled();
    public String realmGet$CareTaker();
    public void realmSet$AlarmSerialNumber(String value);
    public void realmSet$AlarmType(String value);
    public void realmSet$AlarmCode(String value);
    public void realmSet$AlarmReceivedTime(Date value);
    public void realmSet$AlarmRespondedTime(Date value);
    public void realmSet$AlarmRespondedName(String value);
    public void realmSet$AlarmHandled(boolean value);
    public void realmSet$CareTaker(String value);
}
