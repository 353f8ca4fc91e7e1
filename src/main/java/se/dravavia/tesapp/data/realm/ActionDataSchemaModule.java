/*
 * Realm module whose schema holds only ActionDataImpl; RealmFactory uses it for actiondata.realm.
 */
package se.dravavia.tesapp.data.realm;

import io.realm.annotations.RealmModule;

import se.dravavia.tesapp.data.actionpersistence.ActionDataImpl;

@RealmModule(classes = {ActionDataImpl.class})
public class ActionDataSchemaModule {
}
