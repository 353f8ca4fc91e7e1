/*
 * Routes Realm's generic schema and object operations to the per-class proxy code of three model
 * classes: FirmwareVersion, StoredFeature and SessionUser. Each method first resolves the model
 * class, either passed in directly or read from an object, then walks the same three-way equals
 * chain and calls the matching static method on FirmwareVersionRealmProxy, StoredFeatureRealmProxy
 * or SessionUserRealmProxy; any other class ends in the exception from
 * getMissingProxyClassException. The mediator keeps no mutable state of its own: caches are
 * created per call or supplied by the caller, and object creation goes through the object context
 * obtained from BaseRealm.
 */
package io.realm;

import android.util.JsonReader;

import io.realm.annotations.RealmModule;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;

import java.io.IOException;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import se.dravavia.tesapp.data.models.FirmwareVersion;
import se.dravavia.tesapp.data.models.SessionUser;
import se.dravavia.tesapp.data.models.StoredFeature;

/**
 * Package-private, so only code in io.realm can name this mediator directly; every dispatch below
 * supports exactly the three classes in MODEL_CLASSES.
 */
@RealmModule
class AppSchemaModuleMediator extends RealmProxyMediator {

    /**
     * Fixed set of the three supported model classes, built once in the static block and wrapped
     * as unmodifiable, so getModelClasses can return the same instance on every call and no caller
     * can add or remove entries.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<Class<? extends RealmModel>>(3);
        modelClasses.add(FirmwareVersion.class);
        modelClasses.add(StoredFeature.class);
        modelClasses.add(SessionUser.class);
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    /**
     * Builds a new map on every call, keyed by model class, holding the schema each proxy reports
     * it expects; the initial capacity of 3 matches the three entries put below.
     */
    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> infoMap = new HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo>(3);
        infoMap.put(FirmwareVersion.class, FirmwareVersionRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(StoredFeature.class, StoredFeatureRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(SessionUser.class, SessionUserRealmProxy.getExpectedObjectSchemaInfo());
        return infoMap;
    }

    /**
     * checkClass runs before the chain; the final else is reached only by a class the chain does
     * not list. The column info is derived from the supplied schemaInfo, not from the expected
     * schema above, so it reflects whatever schema the caller passes in.
     */
    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        checkClass(clazz);

        ColumnInfo columnInfo;
        if (clazz.equals(FirmwareVersion.class)) {
            columnInfo = FirmwareVersionRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(StoredFeature.class)) {
            columnInfo = StoredFeatureRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(SessionUser.class)) {
            columnInfo = SessionUserRealmProxy.createColumnInfo(schemaInfo);
        } else {
            throw getMissingProxyClassException(clazz);
        }
        return columnInfo;
    }

    /**
     * Returns the field-name list each proxy reports for its class; the list comes straight from
     * the proxy, so any sharing or copying is decided there.
     */
    @Override
    public List<String> getFieldNames(Class<? extends RealmModel> clazz) {
        checkClass(clazz);

        List<String> fieldNames;
        if (clazz.equals(FirmwareVersion.class)) {
            fieldNames = FirmwareVersionRealmProxy.getFieldNames();
        } else if (clazz.equals(StoredFeature.class)) {
            fieldNames = StoredFeatureRealmProxy.getFieldNames();
        } else if (clazz.equals(SessionUser.class)) {
            fieldNames = SessionUserRealmProxy.getFieldNames();
        } else {
            throw getMissingProxyClassException(clazz);
        }
        return fieldNames;
    }

    /**
     * Reports the name each proxy gives through getSimpleClassName, which this mediator returns as
     * the class's table name.
     */
    @Override
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        checkClass(clazz);

        String realmTableName;
        if (clazz.equals(FirmwareVersion.class)) {
            realmTableName = FirmwareVersionRealmProxy.getSimpleClassName();
        } else if (clazz.equals(StoredFeature.class)) {
            realmTableName = StoredFeatureRealmProxy.getSimpleClassName();
        } else if (clazz.equals(SessionUser.class)) {
            realmTableName = SessionUserRealmProxy.getSimpleClassName();
        } else {
            throw getMissingProxyClassException(clazz);
        }
        return realmTableName;
    }

    /**
     * The object context is filled with realm, row, column info, the default-value flag and
     * excluded fields before any proxy is constructed, so the new proxy is created while that
     * context describes its row.
     */
    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            checkClass(clazz);

            E newObject;
            if (clazz.equals(FirmwareVersion.class)) {
                newObject = clazz.cast(new FirmwareVersionRealmProxy());
            } else if (clazz.equals(StoredFeature.class)) {
                newObject = clazz.cast(new StoredFeatureRealmProxy());
            } else if (clazz.equals(SessionUser.class)) {
                newObject = clazz.cast(new SessionUserRealmProxy());
            } else {
                throw getMissingProxyClassException(clazz);
            }
            return newObject;
        } finally {
            // Runs on every exit, including when checkClass or the chain throws, so leftover row
            // data is not left in the context for the next object created through it.
            objectContext.clear();
        }
    }

    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        return MODEL_CLASSES;
    }

    /**
     * Proxy classes subclass the model class, so for a proxy instance getSuperclass yields the
     * model type: a SessionUserRealmProxy resolves to SessionUser, while a plain SessionUser
     * resolves to itself. There is no checkClass call here; an unlisted class reaches the throw.
     * The update flag and the caller's cache go to the proxy unchanged, and the result is cast
     * back to E.
     */
    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        E copiedRealmObject;
        if (clazz.equals(FirmwareVersion.class)) {
            copiedRealmObject = clazz.cast(FirmwareVersionRealmProxy.copyOrUpdate(realm, (FirmwareVersion) obj, update, cache));
        } else if (clazz.equals(StoredFeature.class)) {
            copiedRealmObject = clazz.cast(StoredFeatureRealmProxy.copyOrUpdate(realm, (StoredFeature) obj, update, cache));
        } else if (clazz.equals(SessionUser.class)) {
            copiedRealmObject = clazz.cast(SessionUserRealmProxy.copyOrUpdate(realm, (SessionUser) obj, update, cache));
        } else {
            throw getMissingProxyClassException(clazz);
        }
        return copiedRealmObject;
    }

    /**
     * Same class resolution as copyOrUpdate; the caller's cache map is handed to the proxy
     * untouched, so several inserts can share one map.
     */
    @Override
    public void insert(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

        if (clazz.equals(FirmwareVersion.class)) {
            FirmwareVersionRealmProxy.insert(realm, (FirmwareVersion) object, cache);
        } else if (clazz.equals(StoredFeature.class)) {
            StoredFeatureRealmProxy.insert(realm, (StoredFeature) object, cache);
        } else if (clazz.equals(SessionUser.class)) {
            SessionUserRealmProxy.insert(realm, (SessionUser) object, cache);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * The cache is created here, sized to the collection, and shared by the single insert of the
     * first element and the bulk insert of the rest. An empty collection does nothing, not even a
     * class check.
     */
    @Override
    public void insert(Realm realm, Collection<? extends RealmModel> objects) {
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object;
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        //noinspection unchecked
        Class<RealmModel> clazz = null;

        if (iterator.hasNext()) {
            //  the first element determines the table type, we cannot assume an empty collection is the same type
            object = iterator.next();
            // Example: for [f1, f2, f3] of FirmwareVersion, f1 goes through the single-object
            // insert, the iterator then stands at f2, and FirmwareVersionRealmProxy.insert
            // receives that iterator to take f2 and f3; any later element of another class is
            // still handed to the FirmwareVersion proxy, so the collection is expected to hold one
            // model class.
            clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

            if (clazz.equals(FirmwareVersion.class)) {
                FirmwareVersionRealmProxy.insert(realm, (FirmwareVersion) object, cache);
            } else if (clazz.equals(StoredFeature.class)) {
                StoredFeatureRealmProxy.insert(realm, (StoredFeature) object, cache);
            } else if (clazz.equals(SessionUser.class)) {
                SessionUserRealmProxy.insert(realm, (SessionUser) object, cache);
            } else {
                throw getMissingProxyClassException(clazz);
            }
            // The bulk call runs only when elements remain, so a one-element collection stops
            // after the single insert.
            if (iterator.hasNext()) {
                if (clazz.equals(FirmwareVersion.class)) {
                    FirmwareVersionRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(StoredFeature.class)) {
                    StoredFeatureRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(SessionUser.class)) {
                    SessionUserRealmProxy.insert(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Mirrors the single-object insert but calls each proxy's insertOrUpdate, with the same class
     * resolution and pass-through cache.
     */
    @Override
    public void insertOrUpdate(Realm realm, RealmModel obj, Map<RealmModel, Long> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        if (clazz.equals(FirmwareVersion.class)) {
            FirmwareVersionRealmProxy.insertOrUpdate(realm, (FirmwareVersion) obj, cache);
        } else if (clazz.equals(StoredFeature.class)) {
            StoredFeatureRealmProxy.insertOrUpdate(realm, (StoredFeature) obj, cache);
        } else if (clazz.equals(SessionUser.class)) {
            SessionUserRealmProxy.insertOrUpdate(realm, (SessionUser) obj, cache);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Same first-element dispatch as the collection insert above, calling insertOrUpdate instead;
     * the single-class expectation, the shared cache and the no-op on an empty collection apply in
     * the same way.
     */
    @Override
    public void insertOrUpdate(Realm realm, Collection<? extends RealmModel> objects) {
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object;
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        //noinspection unchecked
        Class<RealmModel> clazz = null;

        if (iterator.hasNext()) {
            //  the first element determines the table type, we cannot assume an empty collection is the same type
            object = iterator.next();
            clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

            if (clazz.equals(FirmwareVersion.class)) {
                FirmwareVersionRealmProxy.insertOrUpdate(realm, (FirmwareVersion) object, cache);
            } else if (clazz.equals(StoredFeature.class)) {
                StoredFeatureRealmProxy.insertOrUpdate(realm, (StoredFeature) object, cache);
            } else if (clazz.equals(SessionUser.class)) {
                SessionUserRealmProxy.insertOrUpdate(realm, (SessionUser) object, cache);
            } else {
                throw getMissingProxyClassException(clazz);
            }
            if (iterator.hasNext()) {
                if (clazz.equals(FirmwareVersion.class)) {
                    FirmwareVersionRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(StoredFeature.class)) {
                    StoredFeatureRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(SessionUser.class)) {
                    SessionUserRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * checkClass runs first; the json object and update flag go to the matching proxy, and a
     * JSONException it raises propagates to the caller.
     */
    @Override
    public <E extends RealmModel> E createOrUpdateUsingJsonObject(Class<E> clazz, Realm realm, JSONObject json, boolean update)
        throws JSONException {
        checkClass(clazz);

        E obj;
        if (clazz.equals(FirmwareVersion.class)) {
            obj = clazz.cast(FirmwareVersionRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(StoredFeature.class)) {
            obj = clazz.cast(StoredFeatureRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(SessionUser.class)) {
            obj = clazz.cast(SessionUserRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else {
            throw getMissingProxyClassException(clazz);
        }
        return obj;
    }

    /**
     * Stream variant of the JSON path: the proxy reads the object from reader, no update flag is
     * passed, and an IOException propagates to the caller.
     */
    @Override
    public <E extends RealmModel> E createUsingJsonStream(Class<E> clazz, Realm realm, JsonReader reader)
        throws IOException {
        checkClass(clazz);

        E obj;
        if (clazz.equals(FirmwareVersion.class)) {
            obj = clazz.cast(FirmwareVersionRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(StoredFeature.class)) {
            obj = clazz.cast(StoredFeatureRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(SessionUser.class)) {
            obj = clazz.cast(SessionUserRealmProxy.createUsingJsonStream(realm, reader));
        } else {
            throw getMissingProxyClassException(clazz);
        }
        return obj;
    }

    /**
     * Always takes getSuperclass, so realmObject is expected to be a proxy instance; a plain model
     * object resolves to its own superclass, which is none of the three listed classes, and
     * reaches the throw. Each proxy receives 0 as the starting depth together with the caller's
     * maxDepth and cache.
     */
    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) realmObject.getClass().getSuperclass();

        E copy;
        if (clazz.equals(FirmwareVersion.class)) {
            copy = clazz.cast(FirmwareVersionRealmProxy.createDetachedCopy((FirmwareVersion) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(StoredFeature.class)) {
            copy = clazz.cast(StoredFeatureRealmProxy.createDetachedCopy((StoredFeature) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(SessionUser.class)) {
            copy = clazz.cast(SessionUserRealmProxy.createDetachedCopy((SessionUser) realmObject, 0, maxDepth, cache));
        } else {
            throw getMissingProxyClassException(clazz);
        }
        return copy;
    }

    /**
     * Returns the constant true to the base mediator; nothing here varies it.
     */
    @Override
    public boolean transformerApplied() {
        return true;
    }
}
