/*
 * Declares get/set pairs for one lock history entry: its id, date, event and result codes, a
 * description and the Person it links to.
 */
package io.realm;

import java.util.Date;

import se.dravavia.tesapp.data.models.Person;

public interface LockHistoryRealmProxyInterface {
    public String realmGet$Id();
    public void realmSet$Id(String value);
    public Date realmGet$Date();
    public void realmSet$Date(Date value);
    /**
     * Event, Result and LockResultCode are shorts, limited to -32768 through 32767, while
     * LockActionFailCode is a full int.
     */
    public short realmGet$Event();
    public void realmSet$Event(short value);
    public short realmGet$Result();
    public void realmSet$Result(short value);
    public int realmGet$LockActionFailCode();
    public void realmSet$LockActionFailCode(int value);
    public Person realmGet$person();
    public void realmSet$person(Person value);
    public short realmGet$LockResultCode();
    public void realmSet$LockResultCode(short value);
    public String realmGet$lockDesc();
    public void realmSet$lockDesc(String value);
}
