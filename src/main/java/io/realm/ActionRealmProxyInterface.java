/*
 * Declares realmGet$ and realmSet$ accessor pairs for the twelve persisted fields of Action, one
 * getter and one matching setter per field, so Realm can read and write each value through the
 * object.
 */
package io.realm;

public interface ActionRealmProxyInterface {
    public String realmGet$ActionID();
    public String realmGet$ServiceID();
    public String realmGet$Name();
    /**
     * The flags ManualSelection, Planned, Done, AutoJournal and TimeSelection are primitive
     * booleans, so none of them can hold null.
     */
    public boolean realmGet$ManualSelection();
    public boolean realmGet$Planned();
    public boolean realmGet$Done();
    public String realmGet$ExceptionID();
    public String realmGet$ExceptionText();
    public boolean realmGet$AutoJournal();
    /**
     * Time and Count are primitive ints, so they always hold a number, while the ID and text
     * fields are Strings.
     */
    public int realmGet$Time();
    public int realmGet$Count();
    public boolean realmGet$TimeSelection();
    public void realmSet$ActionID(String value);
    public void realmSet$ServiceID(String value);
    public void realmSet$Name(String value);
    public void realmSet$ManualSelection(boolean value);
    public void realmSet$Planned(boolean value);
    public void realmSet$Done(boolean value);
    public void realmSet$ExceptionID(String value);
    public void realmSet$ExceptionText(String value);
    public void realmSet$AutoJournal(boolean value);
    public void realmSet$Time(int value);
    public void realmSet$Count(int value);
    public void realmSet$TimeSelection(boolean value);
}
