/*
 * Declares get/set pairs for a relative's name, phone, mobile and description strings.
 */
package io.realm;

import se.dravavia.tesapp.data.models.Person;

public interface RelativeRealmProxyInterface {
    public String realmGet$Name();
    public void realmSet$Name(String value);
    public String realmGet$Phone();
    public void realmSet$Phone(String value);
    public String realmGet$Desc();
    public void realmSet$Desc(String value);
    public String realmGet$Mobile();
    public void realmSet$Mobile(String value);
    /**
     * Read-only here; a relative is tied to a person through Person's writable Relatives list.
     */
    public RealmResults<Person> realmGet$persons();
}
