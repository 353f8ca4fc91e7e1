/*
 * Rebuilds a PersistableAction from a stored ActionDataImpl by reflection. It loads the stored
 * class name, calls its no-argument constructor, and then copies in the id and the payload. Each
 * listed failure is logged and gives null, so callers must check the result.
 */
package se.dravavia.tesapp.data.actionpersistence;

import com.google.gson.JsonSyntaxException;

import se.dravavia.tesapp.tesrest.actionhandler.PersistableAction;

import timber.log.Timber;

public class ActionReviver {
    public static PersistableAction actionFromData(ActionDataImpl data) {
        try {
            Timber.v("Trying to recreate action from data: %s", data);
            // This needs an accessible no-argument constructor on the named class. If the class
            // does not implement PersistableAction, the cast fails.
            PersistableAction action = (PersistableAction) Class.forName(data.getClassName()).newInstance();
            action.setId(data.getId());
            action.readFromData(data);
            return action;
        } catch (ClassCastException cast) {
            Timber.e(cast, "ClassCastException trying to create PersistableAction from ActionData");
        } catch (ClassNotFoundException cast) {
            Timber.e(cast, "ClassNotFoundException trying to create PersistableAction from ActionData");
        } catch (InstantiationException cast) {
            Timber.e(cast, "InstantiationException trying to create PersistableAction from ActionData");
        } catch (IllegalAccessException cast) {
            Timber.e(cast, "IllegalAccessException trying to create PersistableAction from ActionData");
        } catch (JsonSyntaxException cast) {
            // Runtime exceptions other than this one, for example from a null class name, are not
            // caught and reach the caller.
            Timber.e(cast, "Incorrect Json format when reading action %s", data.getClassName());
        }

        // Reached only after one of the failures above has been logged.
        return null;
    }
}
