/*
 * Realm-persisted role name, stored as the primary key so each role string appears once.
 */
package se.dravavia.tesapp.data.models;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class RealmRole extends RealmObject{

    @PrimaryKey
    private String role;

    public String getRole() {
        return role;
    }

    public void setRole(String role){
        this.role = role;
    }
}
