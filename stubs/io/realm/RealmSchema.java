package io.realm;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Realm's API (in memory): the classes of a Realm by name, as a migration edits them.
 */
public final class RealmSchema {
    private final Map<String, RealmObjectSchema> classes = new HashMap<>();

    /** Adds a class; Realm refuses a name that is already there. */
    public RealmObjectSchema create(String className) {
        // Null or empty names pass here. Realm rejects them with IllegalArgumentException.
        if (classes.containsKey(className)) {
            throw new IllegalArgumentException("Class already exists: " + className);
        }
        RealmObjectSchema schema = new RealmObjectSchema(className);
        classes.put(className, schema);
        return schema;
    }

    /** The class of that name, or null. */
    public RealmObjectSchema get(String className) {
        return classes.get(className);
    }
}
