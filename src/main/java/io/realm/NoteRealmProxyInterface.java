/*
 * Declares get/set pairs for a note: a primary key string, the person id as a plain String rather
 * than a Person link, and its text, time and personnel.
 */
package io.realm;

import java.util.Date;

public interface NoteRealmProxyInterface {
    public String realmGet$PrimaryKey();
    public void realmSet$PrimaryKey(String value);
    public String realmGet$personId();
    public void realmSet$personId(String value);
    public String realmGet$Text();
    public void realmSet$Text(String value);
    public Date realmGet$Time();
    public void realmSet$Time(Date value);
    public String realmGet$Personnel();
    public void realmSet$Personnel(String value);
}
