package io.realm;

import io.realm.annotations.Ignore;
import io.realm.annotations.LinkingObjects;
import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for Realm (in memory): what the stand-in knows of a model class, read by reflection.
 * Its columns are the fields declared below RealmObject that are not static, transient or
 * {@code @Ignore}; {@code @LinkingObjects} fields are backlinks, filled on managed objects.
 */
final class ModelInfo {
    private static final Map<Class<?>, ModelInfo> INFOS = new ConcurrentHashMap<>();

    final Class<?> type;
    final Map<String, Field> columns = new LinkedHashMap<>();
    final Map<String, Field> backlinks = new LinkedHashMap<>();
    final Field primaryKey;

    static ModelInfo of(Class<?> type) {
        return INFOS.computeIfAbsent(type, ModelInfo::new);
    }

    private ModelInfo(Class<?> type) {
        if (!RealmObject.class.isAssignableFrom(type)) {
            throw new IllegalArgumentException(type.getName() + " is not a model class extending RealmObject");
        }
        this.type = type;
        Field key = null;
        for (Class<?> c = type; c != RealmObject.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isAnnotationPresent(Ignore.class)) {
                    continue;
                }
                field.setAccessible(true);
                (field.isAnnotationPresent(LinkingObjects.class) ? backlinks : columns).put(field.getName(), field);
                if (field.isAnnotationPresent(PrimaryKey.class)) {
                    key = field;
                }
            }
        }
        primaryKey = key;
    }

    /** A column or backlink by name; Realm refuses unknown names. */
    Field field(String name) {
        Field field = columns.containsKey(name) ? columns.get(name) : backlinks.get(name);
        if (field == null) {
            throw new IllegalArgumentException("Invalid field name: '" + name + "' in class " + type.getSimpleName());
        }
        return field;
    }

    /** Checks a field path such as "Locks.department.id" against the model classes it passes. */
    void checkPath(String path) {
        ModelInfo info = this;
        String[] names = path.split("\\.");
        for (int i = 0; i < names.length; i++) {
            Field field = info.field(names[i]);
            if (i < names.length - 1) {
                info = of(Collection.class.isAssignableFrom(field.getType()) ? elementType(field) : field.getType());
            }
        }
    }

    RealmObject newInstance() {
        try {
            Constructor<?> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            return (RealmObject) constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("A model class needs a constructor without arguments: " + type.getName(), e);
        }
    }

    static boolean isList(Field field) {
        return RealmList.class.isAssignableFrom(field.getType());
    }

    /** X of a RealmList&lt;X&gt; or RealmResults&lt;X&gt; field. */
    static Class<?> elementType(Field field) {
        return (Class<?>) ((ParameterizedType) field.getGenericType()).getActualTypeArguments()[0];
    }

    static Object get(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static void set(Field field, Object object, Object value) {
        try {
            field.set(object, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The value of a column or backlink by name. */
    Object get(Object object, String name) {
        return get(field(name), object);
    }

    /** A primary key value in the type of the key field, e.g. an Integer for a long key. */
    Object keyOf(Object value) {
        Class<?> t = primaryKey.getType();
        if (value instanceof Number) {
            Number n = (Number) value;
            if (t == long.class || t == Long.class) {
                return n.longValue();
            }
            if (t == int.class || t == Integer.class) {
                return n.intValue();
            }
            if (t == short.class || t == Short.class) {
                return n.shortValue();
            }
        }
        return value;
    }
}
