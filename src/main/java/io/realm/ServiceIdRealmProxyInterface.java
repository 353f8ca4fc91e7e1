/*
 * Declares a get/set pair for a service id string, with the linked persons readable but not
 * settable.
 */
package io.realm;

import se.dravavia.tesapp.data.models.Person;

public interface ServiceIdRealmProxyInterface {
    public String realmGet$Id();
    public void realmSet$Id(String value);
    public RealmResults<Person> realmGet$persons();
}
