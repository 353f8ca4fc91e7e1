/*
 * Declares get/set pairs for a planned shift's From and To dates and its Type string.
 */
package io.realm;

import java.util.Date;

import se.dravavia.tesapp.data.models.Person;

public interface LssPlannedShiftRealmProxyInterface {
    public Date realmGet$From();
    public void realmSet$From(Date value);
    public Date realmGet$To();
    public void realmSet$To(Date value);
    public String realmGet$Type();
    public void realmSet$Type(String value);
    /**
     * Read-only here; Person adds shifts through its writable LssSchedule list.
     */
    public RealmResults<Person> realmGet$persons();
}
