package io.realm;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for Realm's API (in memory): one class of a {@link RealmSchema} and its fields, each
 * described by its type (with its attributes) or by the class its list holds.
 */
public final class RealmObjectSchema {
    private final String className;
    private final Map<String, String> fields = new LinkedHashMap<>();

    RealmObjectSchema(String className) {
        this.className = className;
    }

    /**
     * Any field type is accepted here; Realm throws IllegalArgumentException for a type it does
     * not support.
     */
    public RealmObjectSchema addField(String fieldName, Class<?> fieldType, FieldAttribute... attributes) {
        return add(fieldName, fieldType.getSimpleName() + Arrays.toString(attributes));
    }

    public RealmObjectSchema addRealmListField(String fieldName, RealmObjectSchema objectSchema) {
        return add(fieldName, "RealmList<" + objectSchema.className + ">");
    }

    private RealmObjectSchema add(String fieldName, String description) {
        if (fields.containsKey(fieldName)) {
            throw new IllegalArgumentException("Field already exists in '" + className + "': " + fieldName);
        }
        fields.put(fieldName, description);
        return this;
    }

    @Override
    public String toString() {
        return className + fields;
    }
}
