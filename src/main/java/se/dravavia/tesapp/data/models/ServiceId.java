/*
 * Realm-persisted wrapper for one service id string, with a backlink to each Person whose
 * GrantedServices list holds it.
 */
package se.dravavia.tesapp.data.models;

import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.annotations.LinkingObjects;

public class ServiceId extends RealmObject{

    /**
     * Not a primary key, so several rows may carry the same Id.
     */
    private String Id;
    @LinkingObjects("GrantedServices") private final RealmResults<Person> persons = null;

    /**
     * Realm needs this public no-arg constructor. The one-argument form sets Id directly.
     */
    public ServiceId()
    {
        super();
    }

    public ServiceId(String id) {
        super();
        this.Id = id;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }
}
