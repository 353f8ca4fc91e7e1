/*
 * Realm module covering every Realm model class, used for the session files.
 */
package se.dravavia.tesapp.data.realm;

import io.realm.annotations.RealmModule;

@RealmModule(allClasses = true)
public class SessionSchemaModule {
}
