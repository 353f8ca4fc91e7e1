/*
 * Realm-persisted module name, kept as the primary key so each name is stored at most once.
 */
package se.dravavia.tesapp.data.models;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class RealmModule extends RealmObject {

    @PrimaryKey
    private String module;

    public String getModule() {
        return module;
    }

    public void setModule(String module){
        this.module = module;
    }
}
