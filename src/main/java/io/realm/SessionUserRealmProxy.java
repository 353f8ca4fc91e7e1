/*
 * Binds the SessionUser model to rows of a Realm table named SessionUser. The table has seven
 * columns: four scalar fields, two link lists of StoredFeature and the string primary key
 * realmName. A proxy instance reads and writes its own row through proxyState and the column
 * indexes in columnInfo. Both are filled by realm$injectObjectContext from a per-thread object
 * context, which a caller must set before constructing a proxy and clear afterwards. Static
 * methods bring outside data in by JSON object, JSON stream, object copy or direct native insert,
 * each locating an existing row by realmName, and createDetachedCopy turns managed objects back
 * into unmanaged ones down to a chosen depth. StoredFeature children are always handed to the
 * matching StoredFeatureRealmProxy method, sharing the caller's cache.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import se.dravavia.tesapp.data.models.SessionUser;
import se.dravavia.tesapp.data.models.StoredFeature;

/**
 * Subclasses the model so that every field access goes through the realmGet$ and realmSet$ methods
 * below, which are backed by a database row instead of Java fields. An instance is only usable
 * once proxyState and columnInfo have been set from the object context.
 */
public class SessionUserRealmProxy extends SessionUser
    implements RealmObjectProxy, SessionUserRealmProxyInterface {

    /**
     * Holds, for each of the seven properties, the column index resolved from the schema of the
     * open Realm. Every getter and setter reads these indexes, so they must come from the schema
     * the Realm was actually opened with, not from the expected schema.
     */
    static final class SessionUserColumnInfo extends ColumnInfo {
        long personnelIdIndex;
        long identifierIndex;
        long isAlarmVolumeMutedIndex;
        long departmentIdIndex;
        long enabledFeaturesIndex;
        long disabledFeaturesIndex;
        long realmNameIndex;

        SessionUserColumnInfo(OsSchemaInfo schemaInfo) {
            // Seven is the count of properties registered by the addColumnDetails calls that
            // follow.
            super(7);
            // The table name SessionUser used here must agree with the name in
            // createExpectedObjectSchemaInfo and getSimpleClassName, because all three refer to
            // the same table.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("SessionUser");
            // Each call records the column details under the property name and returns that
            // column's index, which is kept in a plain field for quick access by the accessors.
            this.personnelIdIndex = addColumnDetails("personnelId", objectSchemaInfo);
            this.identifierIndex = addColumnDetails("identifier", objectSchemaInfo);
            this.isAlarmVolumeMutedIndex = addColumnDetails("isAlarmVolumeMuted", objectSchemaInfo);
            this.departmentIdIndex = addColumnDetails("departmentId", objectSchemaInfo);
            this.enabledFeaturesIndex = addColumnDetails("enabledFeatures", objectSchemaInfo);
            this.disabledFeaturesIndex = addColumnDetails("disabledFeatures", objectSchemaInfo);
            this.realmNameIndex = addColumnDetails("realmName", objectSchemaInfo);
        }

        /**
         * Copy constructor reached through copy(boolean). The base constructor takes the mutable
         * flag, and copy(src, this) then transfers the seven index fields.
         */
        SessionUserColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new SessionUserColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both arguments are cast to this class, so only SessionUserColumnInfo instances may
            // be passed; any other ColumnInfo subtype fails here with ClassCastException.
            final SessionUserColumnInfo src = (SessionUserColumnInfo) rawSrc;
            final SessionUserColumnInfo dst = (SessionUserColumnInfo) rawDst;
            dst.personnelIdIndex = src.personnelIdIndex;
            dst.identifierIndex = src.identifierIndex;
            dst.isAlarmVolumeMutedIndex = src.isAlarmVolumeMutedIndex;
            dst.departmentIdIndex = src.departmentIdIndex;
            dst.enabledFeaturesIndex = src.enabledFeaturesIndex;
            dst.disabledFeaturesIndex = src.disabledFeaturesIndex;
            dst.realmNameIndex = src.realmNameIndex;
        }
    }

    /**
     * Column indexes for this proxy's table, taken from the object context; null until
     * realm$injectObjectContext runs.
     */
    private SessionUserColumnInfo columnInfo;
    /**
     * Null until realm$injectObjectContext runs, and that method uses this null test so it binds
     * the proxy only once.
     */
    private ProxyState<SessionUser> proxyState;
    /**
     * Cached live wrapper around the enabledFeatures link list. It is built on the first read and
     * reused afterwards, so repeated getter calls return the same RealmList instance.
     */
    private RealmList<StoredFeature> enabledFeaturesRealmList;
    /**
     * Same caching as enabledFeaturesRealmList, for the disabledFeatures column.
     */
    private RealmList<StoredFeature> disabledFeaturesRealmList;

    SessionUserRealmProxy() {
        // Ends the construction phase. After this, setters no longer take the default-value branch
        // and write straight to the row, and realmSet$realmName throws. The call reads proxyState,
        // so proxyState must already be set when this constructor body runs; the static helpers
        // here set the object context before new SessionUserRealmProxy() and clear it in finally.
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Returning early keeps a second call from rebinding the proxy to a different row or
        // Realm.
        if (this.proxyState != null) {
            return;
        }
        // Reads the per-thread context that the creating code filled with the Realm, the row, the
        // column info, the default-value flag and the exclude list.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (SessionUserColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<SessionUser>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // Decides whether setter calls made during construction may write values. copyOrUpdate and
        // createOrUpdateUsingJsonObject pass false when they wrap an existing row, so field
        // initializers in the model cannot overwrite data already stored there.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        // Names of list fields that the construction-time list setters must leave alone because
        // the caller fills them itself.
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public String realmGet$personnelId() {
        // checkIfValid throws if the Realm is closed or is used from a thread other than its own,
        // before the row is touched.
        proxyState.getRealm$realm().checkIfValid();
        // personnelId is an optional string column, so a stored null comes back as null.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.personnelIdIndex);
    }

    public void realmSet$personnelId(String value) {
        // While the proxy is under construction, the write happens only if default values are
        // accepted. Otherwise the call is ignored, so an existing row wrapped by copyOrUpdate
        // keeps its stored value.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // During construction the value goes through the table with the row index and a
            // trailing true flag, which marks the write as a default value, instead of through the
            // plain row setter used later.
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.personnelIdIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.personnelIdIndex, row.getIndex(), value, true);
            }
            // Returning here skips the validity check below, which is only needed once
            // construction has finished.
            return;
        }

        // After construction every write needs a valid Realm on its own thread. The row setters
        // change the stored value at once, which Realm accepts only inside a write transaction.
        proxyState.getRealm$realm().checkIfValid();

        // A null argument clears the column rather than storing an empty string.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.personnelIdIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.personnelIdIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$identifier() {
        // Same validity check as the other getters; identifier is optional and may come back null.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.identifierIndex);
    }

    public void realmSet$identifier(String value) {
        // Applies the same construction rules as realmSet$personnelId to the identifier column: it
        // is ignored when defaults are rejected, and otherwise written as a default value.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.identifierIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.identifierIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();

        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.identifierIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.identifierIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public boolean realmGet$isAlarmVolumeMuted() {
        // isAlarmVolumeMuted is a required boolean column, so there is no null case on either read
        // or write.
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isAlarmVolumeMutedIndex);
    }

    public void realmSet$isAlarmVolumeMuted(boolean value) {
        // There is no null branch because the parameter is a primitive and the column is required;
        // the JSON readers reject an explicit null before this setter is reached.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isAlarmVolumeMutedIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();

        proxyState.getRow$realm().setBoolean(columnInfo.isAlarmVolumeMutedIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$departmentId() {
        // departmentId is an optional string column read with the same validity check.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.departmentIdIndex);
    }

    public void realmSet$departmentId(String value) {
        // Optional string column; null clears it in both the construction path and the managed
        // path.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.departmentIdIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.departmentIdIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();

        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.departmentIdIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.departmentIdIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public RealmList<StoredFeature> realmGet$enabledFeatures() {
        // The validity check runs even when the cached list exists, so a closed Realm or wrong
        // thread still throws.
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (enabledFeaturesRealmList != null) {
            return enabledFeaturesRealmList;
        } else {
            // getModelList returns the native link list of this row. The RealmList built from it
            // is backed by that native list rather than a snapshot, so it reflects the row's
            // current links.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.enabledFeaturesIndex);
            enabledFeaturesRealmList = new RealmList<StoredFeature>(StoredFeature.class, osList, proxyState.getRealm$realm());
            return enabledFeaturesRealmList;
        }
    }

    /**
     * Replaces the links in enabledFeatures with the objects in value. A null value leaves the
     * list empty, and every element must end up as a managed object of this Realm.
     */
    public void realmSet$enabledFeatures(RealmList<StoredFeature> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Excluded names are left for the caller; createOrUpdateUsingJsonObject lists this
            // field when it fills the list from JSON itself.
            if (proxyState.getExcludeFields$realm().contains("enabledFeatures")) {
                return;
            }
            // An unmanaged input list is rebuilt so that it holds only managed objects. Null and
            // already managed items are kept as they are, and unmanaged ones are copied into this
            // Realm with copyToRealm. The construction branch then falls through to the write
            // below instead of returning.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<StoredFeature> original = value;
                value = new RealmList<StoredFeature>();
                for (StoredFeature item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        // The native list is fetched from the row on every call rather than taken from the cached
        // RealmList field.
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.enabledFeaturesIndex);
        // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
        if (value != null && value.size() == osList.size()) {
            // For example, with 3 links stored and a 3-element value, slots 0 to 2 are overwritten
            // in place. With 2 stored and 3 given, the list is emptied and the 3 rows are appended
            // in order.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                StoredFeature linkedObject = value.get(i);
                // checkValidObject throws for an object that is not a valid managed object of this
                // same Realm, so the cast to RealmObjectProxy and the row-index read on the next
                // line only see usable objects.
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // Unequal sizes and null both come here. All links are dropped first, and a null value
            // then leaves the list empty.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                StoredFeature linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    @SuppressWarnings("cast")
    public RealmList<StoredFeature> realmGet$disabledFeatures() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (disabledFeaturesRealmList != null) {
            return disabledFeaturesRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.disabledFeaturesIndex);
            disabledFeaturesRealmList = new RealmList<StoredFeature>(StoredFeature.class, osList, proxyState.getRealm$realm());
            return disabledFeaturesRealmList;
        }
    }

    public void realmSet$disabledFeatures(RealmList<StoredFeature> value) {
        // Mirrors realmSet$enabledFeatures for the disabledFeatures column, including the
        // exclude-list check by the name disabledFeatures and the copyToRealm step for unmanaged
        // items.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("disabledFeatures")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<StoredFeature> original = value;
                value = new RealmList<StoredFeature>();
                for (StoredFeature item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.disabledFeaturesIndex);
        // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                StoredFeature linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                StoredFeature linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$realmName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.realmNameIndex);
    }

    public void realmSet$realmName(String value) {
        // realmName is the primary key and is fixed when the row is created. The construction-time
        // call is ignored, and any later call on a valid object throws RealmException.
        if (proxyState.isUnderConstruction()) {
            // The primary key is set when the row is created.
            return;
        }

        // checkIfValid runs first, so a closed Realm or wrong thread raises that error instead of
        // the primary-key message.
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'realmName' cannot be changed after object was created.");
    }

    /**
     * Describes the schema this class expects: 7 persisted properties and 0 computed ones. In
     * addPersistedProperty the three flags mark primary key, indexed and required. Only realmName
     * is key and indexed, and only isAlarmVolumeMuted is required, which matches the null
     * rejections in the JSON readers.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("SessionUser", 7, 0);
        builder.addPersistedProperty("personnelId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("identifier", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("isAlarmVolumeMuted", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("departmentId", RealmFieldType.STRING, false, false, false);
        // Both list properties link to the StoredFeature table by its schema name, so a renamed
        // StoredFeature table must be renamed here too.
        builder.addPersistedLinkProperty("enabledFeatures", RealmFieldType.LIST, "StoredFeature");
        builder.addPersistedLinkProperty("disabledFeatures", RealmFieldType.LIST, "StoredFeature");
        builder.addPersistedProperty("realmName", RealmFieldType.STRING, true, true, false);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        // Returns the single description built once when the class is loaded.
        return expectedObjectSchemaInfo;
    }

    public static SessionUserColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        // Resolves column indexes against the actual schema of an open Realm, as opposed to the
        // expected schema described above.
        return new SessionUserColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        // Table name for this model. It must equal the name passed to the schema builder and to
        // the column lookup in SessionUserColumnInfo.
        return "SessionUser";
    }

    /**
     * Initialized during class load in textual order, before FIELD_NAMES.
     * createExpectedObjectSchemaInfo reads no other static field, so the order does not matter.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    private static final List<String> FIELD_NAMES;
    static {
        // Property names in schema order. They are wrapped unmodifiable so callers of
        // getFieldNames cannot change the shared list.
        List<String> field_names = new ArrayList<>(7);
        field_names.add("personnelId");
        field_names.add("identifier");
        field_names.add("isAlarmVolumeMuted");
        field_names.add("departmentId");
        field_names.add("enabledFeatures");
        field_names.add("disabledFeatures");
        field_names.add("realmName");
        FIELD_NAMES = Collections.unmodifiableList(field_names);
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Builds or updates a managed SessionUser from a JSON object, creating rows, so it must run
     * inside a write transaction. A key missing from json leaves that field untouched. An explicit
     * null clears an optional field or a list and throws for isAlarmVolumeMuted. Nested
     * StoredFeature objects use the same update flag.
     */
    @SuppressWarnings("cast")
    public static se.dravavia.tesapp.data.models.SessionUser createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Collects the list fields that the construction-time setters must skip because this
        // method fills them itself; it holds at most two names.
        final List<String> excludeFields = new ArrayList<String>(2);
        se.dravavia.tesapp.data.models.SessionUser obj = null;
        if (update) {
            Table table = realm.getTable(se.dravavia.tesapp.data.models.SessionUser.class);
            SessionUserColumnInfo columnInfo = (SessionUserColumnInfo) realm.getSchema().getColumnInfo(se.dravavia.tesapp.data.models.SessionUser.class);
            long pkColumnIndex = columnInfo.realmNameIndex;
            long rowIndex = Table.NO_MATCH;
            // org.json's isNull is also true when the key is absent. A JSON object without
            // realmName therefore looks for a row whose key is null.
            if (json.isNull("realmName")) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("realmName"));
            }
            // A matching row is wrapped in a new proxy with default values rejected and no
            // excluded fields. Its stored values stay as they are until the JSON below sets them.
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(se.dravavia.tesapp.data.models.SessionUser.class), false, Collections.<String> emptyList());
                    obj = new io.realm.SessionUserRealmProxy();
                } finally {
                    // Clearing in finally keeps this context from being picked up by the next
                    // proxy built on this thread, even when construction throws.
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or when no row had the key. A new row is then created with
        // realmName as its key.
        if (obj == null) {
            if (json.has("enabledFeatures")) {
                excludeFields.add("enabledFeatures");
            }
            if (json.has("disabledFeatures")) {
                excludeFields.add("disabledFeatures");
            }
            if (json.has("realmName")) {
                if (json.isNull("realmName")) {
                    // The true argument accepts defaults, so model initializers may write to the
                    // new row, except for lists named in excludeFields, which the JSON fills
                    // later.
                    obj = (io.realm.SessionUserRealmProxy) realm.createObjectInternal(se.dravavia.tesapp.data.models.SessionUser.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.SessionUserRealmProxy) realm.createObjectInternal(se.dravavia.tesapp.data.models.SessionUser.class, json.getString("realmName"), true, excludeFields);
                }
            } else {
                // For example, with update false, an object holding only personnelId ends here.
                // With update true, the same object ends here only when no row has a null key;
                // otherwise that row is updated.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'realmName'.");
            }
        }
        // Both the reused proxy and the new object implement the accessor interface, so the field
        // writes below are identical for either.
        final SessionUserRealmProxyInterface objProxy = (SessionUserRealmProxyInterface) obj;
        if (json.has("personnelId")) {
            if (json.isNull("personnelId")) {
                objProxy.realmSet$personnelId(null);
            } else {
                objProxy.realmSet$personnelId((String) json.getString("personnelId"));
            }
        }
        if (json.has("identifier")) {
            if (json.isNull("identifier")) {
                objProxy.realmSet$identifier(null);
            } else {
                objProxy.realmSet$identifier((String) json.getString("identifier"));
            }
        }
        if (json.has("isAlarmVolumeMuted")) {
            if (json.isNull("isAlarmVolumeMuted")) {
                // The required boolean column cannot hold null, so an explicit JSON null raises
                // IllegalArgumentException.
                throw new IllegalArgumentException("Trying to set non-nullable field 'isAlarmVolumeMuted' to null.");
            } else {
                objProxy.realmSet$isAlarmVolumeMuted((boolean) json.getBoolean("isAlarmVolumeMuted"));
            }
        }
        if (json.has("departmentId")) {
            if (json.isNull("departmentId")) {
                objProxy.realmSet$departmentId(null);
            } else {
                objProxy.realmSet$departmentId((String) json.getString("departmentId"));
            }
        }
        if (json.has("enabledFeatures")) {
            if (json.isNull("enabledFeatures")) {
                objProxy.realmSet$enabledFeatures(null);
            } else {
                // Existing links are removed first, so the array replaces the whole list. Each
                // element is itself created or updated with the same update flag and then appended
                // in array order.
                objProxy.realmGet$enabledFeatures().clear();
                JSONArray array = json.getJSONArray("enabledFeatures");
                for (int i = 0; i < array.length(); i++) {
                    // getJSONObject throws JSONException when an array element is not a JSON
                    // object.
                    se.dravavia.tesapp.data.models.StoredFeature item = io.realm.StoredFeatureRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$enabledFeatures().add(item);
                }
            }
        }
        if (json.has("disabledFeatures")) {
            // An explicit null empties the list through the setter rather than leaving the old
            // links.
            if (json.isNull("disabledFeatures")) {
                objProxy.realmSet$disabledFeatures(null);
            } else {
                // Same replace-all handling as enabledFeatures; an empty array leaves the list
                // empty.
                objProxy.realmGet$disabledFeatures().clear();
                JSONArray array = json.getJSONArray("disabledFeatures");
                for (int i = 0; i < array.length(); i++) {
                    se.dravavia.tesapp.data.models.StoredFeature item = io.realm.StoredFeatureRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$disabledFeatures().add(item);
                }
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object from the stream into an unmanaged SessionUser and then copies it into
     * the Realm. The reader must be positioned at the start of an object, and on success it is
     * left just past the matching end. Keys that are not model fields are skipped.
     */
    @TargetApi(11)
    @SuppressWarnings("cast")
    public static se.dravavia.tesapp.data.models.SessionUser createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        boolean jsonHasPrimaryKey = false;
        // The object stays unmanaged while fields are set, so nothing is written to the database
        // until copyToRealm at the end.
        se.dravavia.tesapp.data.models.SessionUser obj = new se.dravavia.tesapp.data.models.SessionUser();
        final SessionUserRealmProxyInterface objProxy = (SessionUserRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("personnelId")) {
                // peek is checked first so that a JSON null is consumed with skipValue and stored
                // as null, instead of failing inside nextString.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$personnelId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$personnelId(null);
                }
            } else if (name.equals("identifier")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$identifier((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$identifier(null);
                }
            } else if (name.equals("isAlarmVolumeMuted")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$isAlarmVolumeMuted((boolean) reader.nextBoolean());
                } else {
                    // The null token is consumed before the exception for the required boolean is
                    // thrown.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isAlarmVolumeMuted' to null.");
                }
            } else if (name.equals("departmentId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$departmentId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$departmentId(null);
                }
            } else if (name.equals("enabledFeatures")) {
                if (reader.peek() != JsonToken.NULL) {
                    // A fresh list is attached first so that the items read next can be appended
                    // to it. Each nested object is read from the same reader by the StoredFeature
                    // proxy.
                    objProxy.realmSet$enabledFeatures(new RealmList<se.dravavia.tesapp.data.models.StoredFeature>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        se.dravavia.tesapp.data.models.StoredFeature item = io.realm.StoredFeatureRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$enabledFeatures().add(item);
                    }
                    // endArray consumes the closing bracket so the outer loop continues with the
                    // next key.
                    reader.endArray();
                } else {
                    reader.skipValue();
                    objProxy.realmSet$enabledFeatures(null);
                }
            } else if (name.equals("disabledFeatures")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$disabledFeatures(new RealmList<se.dravavia.tesapp.data.models.StoredFeature>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        se.dravavia.tesapp.data.models.StoredFeature item = io.realm.StoredFeatureRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$disabledFeatures().add(item);
                    }
                    reader.endArray();
                } else {
                    reader.skipValue();
                    objProxy.realmSet$disabledFeatures(null);
                }
            } else if (name.equals("realmName")) {
                if (reader.peek() != JsonToken.NULL) {
                    // The key is stored on the unmanaged object, and copyToRealm later uses it as
                    // the new row's primary key.
                    objProxy.realmSet$realmName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$realmName(null);
                }
                // The flag is set even for a null value, so an explicit null key passes the check
                // below while an absent key fails it.
                jsonHasPrimaryKey = true;
            } else {
                // Values of unknown keys are skipped whole, including nested objects or arrays.
                reader.skipValue();
            }
        }
        reader.endObject();
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'realmName'.");
        }
        // Copies the fully read object into the Realm, which creates the row and the nested links.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns a managed SessionUser for object. An object already managed by a Realm at the same
     * path comes back unchanged. With update set and a row whose realmName matches, that row is
     * overwritten from object; otherwise a new row is made by copy. The cache maps source objects
     * to their managed results, so repeated objects map to one row.
     */
    public static se.dravavia.tesapp.data.models.SessionUser copyOrUpdate(Realm realm, se.dravavia.tesapp.data.models.SessionUser object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null) {
            BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
            // Objects managed on another thread are refused, since Realm objects may only be read
            // on the thread that owns their Realm.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // The same path means the same Realm file, so the object is already in place. A
            // different path falls through and is copied.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        RealmModel cachedRealmObject = cache.get(object);
        // An object already handled in this same copy pass returns its earlier result, which also
        // stops endless recursion through cyclic links.
        if (cachedRealmObject != null) {
            return (se.dravavia.tesapp.data.models.SessionUser) cachedRealmObject;
        } else {
            se.dravavia.tesapp.data.models.SessionUser realmObject = null;
            boolean canUpdate = update;
            if (canUpdate) {
                Table table = realm.getTable(se.dravavia.tesapp.data.models.SessionUser.class);
                SessionUserColumnInfo columnInfo = (SessionUserColumnInfo) realm.getSchema().getColumnInfo(se.dravavia.tesapp.data.models.SessionUser.class);
                long pkColumnIndex = columnInfo.realmNameIndex;
                long rowIndex = Table.NO_MATCH;
                String value = ((SessionUserRealmProxyInterface) object).realmGet$realmName();
                if (value == null) {
                    rowIndex = table.findFirstNull(pkColumnIndex);
                } else {
                    rowIndex = table.findFirstString(pkColumnIndex, value);
                }
                if (rowIndex == Table.NO_MATCH) {
                    // With no matching row, canUpdate turns false and the call falls back to copy,
                    // which creates the row.
                    canUpdate = false;
                } else {
                    try {
                        // The existing row gets a proxy with default values rejected. It is cached
                        // before update runs, so nested lookups of object during the update
                        // resolve to this proxy.
                        objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(se.dravavia.tesapp.data.models.SessionUser.class), false, Collections.<String> emptyList());
                        realmObject = new io.realm.SessionUserRealmProxy();
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        objectContext.clear();
                    }
                }
            }
            // For example, with update true and realmName a already stored, the row for a is
            // overwritten. With update true and a new key, or with update false, copy creates the
            // row.
            return (canUpdate) ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a new row keyed by newObject's realmName and copies every field into it. The update
     * flag does not affect this row but is passed on to the StoredFeature copies.
     */
    public static se.dravavia.tesapp.data.models.SessionUser copy(Realm realm, se.dravavia.tesapp.data.models.SessionUser newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmModel cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (se.dravavia.tesapp.data.models.SessionUser) cachedRealmObject;
        } else {
            // rejecting default values to avoid creating unexpected objects from RealmModel/RealmList fields.
            se.dravavia.tesapp.data.models.SessionUser realmObject = realm.createObjectInternal(se.dravavia.tesapp.data.models.SessionUser.class, ((SessionUserRealmProxyInterface) newObject).realmGet$realmName(), false, Collections.<String>emptyList());
            // Cached before the lists are copied, so any lookup of newObject with this cache
            // during the nested copies returns this new row.
            cache.put(newObject, (RealmObjectProxy) realmObject);
            SessionUserRealmProxyInterface realmObjectSource = (SessionUserRealmProxyInterface) newObject;
            SessionUserRealmProxyInterface realmObjectCopy = (SessionUserRealmProxyInterface) realmObject;
            // The scalar setters run after construction has finished, so they write straight to
            // the new row.
            realmObjectCopy.realmSet$personnelId((String) realmObjectSource.realmGet$personnelId());
            realmObjectCopy.realmSet$identifier((String) realmObjectSource.realmGet$identifier());
            realmObjectCopy.realmSet$isAlarmVolumeMuted((boolean) realmObjectSource.realmGet$isAlarmVolumeMuted());
            realmObjectCopy.realmSet$departmentId((String) realmObjectSource.realmGet$departmentId());
            RealmList<se.dravavia.tesapp.data.models.StoredFeature> enabledFeaturesList = realmObjectSource.realmGet$enabledFeatures();
            // A null source list leaves the new row's list empty.
            if (enabledFeaturesList != null) {
                RealmList<se.dravavia.tesapp.data.models.StoredFeature> enabledFeaturesRealmList = realmObjectCopy.realmGet$enabledFeatures();
                // Items are resolved through the cache first, so an object seen earlier in this
                // pass reuses its managed copy; the rest go through
                // StoredFeatureRealmProxy.copyOrUpdate.
                enabledFeaturesRealmList.clear();
                for (int i = 0; i < enabledFeaturesList.size(); i++) {
                    se.dravavia.tesapp.data.models.StoredFeature enabledFeaturesItem = enabledFeaturesList.get(i);
                    se.dravavia.tesapp.data.models.StoredFeature cacheenabledFeatures = (se.dravavia.tesapp.data.models.StoredFeature) cache.get(enabledFeaturesItem);
                    if (cacheenabledFeatures != null) {
                        enabledFeaturesRealmList.add(cacheenabledFeatures);
                    } else {
                        enabledFeaturesRealmList.add(io.realm.StoredFeatureRealmProxy.copyOrUpdate(realm, enabledFeaturesItem, update, cache));
                    }
                }
            }
            RealmList<se.dravavia.tesapp.data.models.StoredFeature> disabledFeaturesList = realmObjectSource.realmGet$disabledFeatures();
            // Same cache-first copying for the disabledFeatures list, in source order.
            if (disabledFeaturesList != null) {
                RealmList<se.dravavia.tesapp.data.models.StoredFeature> disabledFeaturesRealmList = realmObjectCopy.realmGet$disabledFeatures();
                disabledFeaturesRealmList.clear();
                for (int i = 0; i < disabledFeaturesList.size(); i++) {
                    se.dravavia.tesapp.data.models.StoredFeature disabledFeaturesItem = disabledFeaturesList.get(i);
                    se.dravavia.tesapp.data.models.StoredFeature cachedisabledFeatures = (se.dravavia.tesapp.data.models.StoredFeature) cache.get(disabledFeaturesItem);
                    if (cachedisabledFeatures != null) {
                        disabledFeaturesRealmList.add(cachedisabledFeatures);
                    } else {
                        disabledFeaturesRealmList.add(io.realm.StoredFeatureRealmProxy.copyOrUpdate(realm, disabledFeaturesItem, update, cache));
                    }
                }
            }
            return realmObject;
        }
    }

    /**
     * Writes object straight into the table through native calls without creating proxies and
     * returns its row index. A row with the same realmName causes a duplicate primary key error.
     * Objects already managed by a Realm at this path are not written again; their current row
     * index is returned.
     */
    public static long insert(Realm realm, se.dravavia.tesapp.data.models.SessionUser object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        long rowIndex = Table.NO_MATCH;
        Table table = realm.getTable(se.dravavia.tesapp.data.models.SessionUser.class);
        long tableNativePtr = table.getNativePtr();
        SessionUserColumnInfo columnInfo = (SessionUserColumnInfo) realm.getSchema().getColumnInfo(se.dravavia.tesapp.data.models.SessionUser.class);
        long pkColumnIndex = columnInfo.realmNameIndex;
        // A null key is a valid lookup, because the key column is optional: it matches a row whose
        // realmName is null.
        String primaryKeyValue = ((SessionUserRealmProxyInterface) object).realmGet$realmName();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            // For example, inserting key a into a table that already holds a ends in
            // throwDuplicatePrimaryKeyException. A new key creates a row with only the key set.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Recorded before the lists are written so that StoredFeature inserts sharing this cache
        // treat this object as done.
        cache.put(object, rowIndex);
        String realmGet$personnelId = ((SessionUserRealmProxyInterface) object).realmGet$personnelId();
        // Null strings are skipped because the optional columns of a freshly created row already
        // hold null.
        if (realmGet$personnelId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.personnelIdIndex, rowIndex, realmGet$personnelId, false);
        }
        String realmGet$identifier = ((SessionUserRealmProxyInterface) object).realmGet$identifier();
        if (realmGet$identifier != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.identifierIndex, rowIndex, realmGet$identifier, false);
        }
        // The boolean is always written, since the primitive getter has no null to skip.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isAlarmVolumeMutedIndex, rowIndex, ((SessionUserRealmProxyInterface) object).realmGet$isAlarmVolumeMuted(), false);
        String realmGet$departmentId = ((SessionUserRealmProxyInterface) object).realmGet$departmentId();
        if (realmGet$departmentId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.departmentIdIndex, rowIndex, realmGet$departmentId, false);
        }
        RealmList<se.dravavia.tesapp.data.models.StoredFeature> enabledFeaturesList = ((SessionUserRealmProxyInterface) object).realmGet$enabledFeatures();
        // Links are only appended, since the row is new and its list starts empty. An item already
        // in cache reuses its row index; the others are inserted with the same cache.
        if (enabledFeaturesList != null) {
            OsList enabledFeaturesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.enabledFeaturesIndex);
            for (se.dravavia.tesapp.data.models.StoredFeature enabledFeaturesItem : enabledFeaturesList) {
                Long cacheItemIndexenabledFeatures = cache.get(enabledFeaturesItem);
                if (cacheItemIndexenabledFeatures == null) {
                    cacheItemIndexenabledFeatures = io.realm.StoredFeatureRealmProxy.insert(realm, enabledFeaturesItem, cache);
                }
                // addRow takes the target row index, which is why the cache stores row indexes
                // rather than objects.
                enabledFeaturesOsList.addRow(cacheItemIndexenabledFeatures);
            }
        }
        RealmList<se.dravavia.tesapp.data.models.StoredFeature> disabledFeaturesList = ((SessionUserRealmProxyInterface) object).realmGet$disabledFeatures();
        // Same append-only handling for the disabledFeatures list.
        if (disabledFeaturesList != null) {
            OsList disabledFeaturesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.disabledFeaturesIndex);
            for (se.dravavia.tesapp.data.models.StoredFeature disabledFeaturesItem : disabledFeaturesList) {
                Long cacheItemIndexdisabledFeatures = cache.get(disabledFeaturesItem);
                if (cacheItemIndexdisabledFeatures == null) {
                    cacheItemIndexdisabledFeatures = io.realm.StoredFeatureRealmProxy.insert(realm, disabledFeaturesItem, cache);
                }
                disabledFeaturesOsList.addRow(cacheItemIndexdisabledFeatures);
            }
        }
        return rowIndex;
    }

    /**
     * Applies the same steps as the single insert to each element. The table, native pointer and
     * column info are looked up once for the whole iterator. Objects already in cache are skipped,
     * so an object repeated in the iterator is written once.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(se.dravavia.tesapp.data.models.SessionUser.class);
        long tableNativePtr = table.getNativePtr();
        SessionUserColumnInfo columnInfo = (SessionUserColumnInfo) realm.getSchema().getColumnInfo(se.dravavia.tesapp.data.models.SessionUser.class);
        long pkColumnIndex = columnInfo.realmNameIndex;
        se.dravavia.tesapp.data.models.SessionUser object = null;
        while (objects.hasNext()) {
            // Every element must be a SessionUser, or the cast throws ClassCastException.
            object = (se.dravavia.tesapp.data.models.SessionUser) objects.next();
            if(!cache.containsKey(object)) {
                // Managed objects of this Realm only record their existing row index, so later
                // links to them point at that row.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                String primaryKeyValue = ((SessionUserRealmProxyInterface) object).realmGet$realmName();
                if (primaryKeyValue == null) {
                    rowIndex = (long)Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = (long)Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                } else {
                    // A duplicate key throws here, so elements already processed stay written and
                    // the remaining ones are not processed.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$personnelId = ((SessionUserRealmProxyInterface) object).realmGet$personnelId();
                if (realmGet$personnelId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.personnelIdIndex, rowIndex, realmGet$personnelId, false);
                }
                String realmGet$identifier = ((SessionUserRealmProxyInterface) object).realmGet$identifier();
                if (realmGet$identifier != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.identifierIndex, rowIndex, realmGet$identifier, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isAlarmVolumeMutedIndex, rowIndex, ((SessionUserRealmProxyInterface) object).realmGet$isAlarmVolumeMuted(), false);
                String realmGet$departmentId = ((SessionUserRealmProxyInterface) object).realmGet$departmentId();
                if (realmGet$departmentId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.departmentIdIndex, rowIndex, realmGet$departmentId, false);
                }
                RealmList<se.dravavia.tesapp.data.models.StoredFeature> enabledFeaturesList = ((SessionUserRealmProxyInterface) object).realmGet$enabledFeatures();
                if (enabledFeaturesList != null) {
                    OsList enabledFeaturesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.enabledFeaturesIndex);
                    for (se.dravavia.tesapp.data.models.StoredFeature enabledFeaturesItem : enabledFeaturesList) {
                        Long cacheItemIndexenabledFeatures = cache.get(enabledFeaturesItem);
                        if (cacheItemIndexenabledFeatures == null) {
                            cacheItemIndexenabledFeatures = io.realm.StoredFeatureRealmProxy.insert(realm, enabledFeaturesItem, cache);
                        }
                        enabledFeaturesOsList.addRow(cacheItemIndexenabledFeatures);
                    }
                }
                RealmList<se.dravavia.tesapp.data.models.StoredFeature> disabledFeaturesList = ((SessionUserRealmProxyInterface) object).realmGet$disabledFeatures();
                if (disabledFeaturesList != null) {
                    OsList disabledFeaturesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.disabledFeaturesIndex);
                    for (se.dravavia.tesapp.data.models.StoredFeature disabledFeaturesItem : disabledFeaturesList) {
                        Long cacheItemIndexdisabledFeatures = cache.get(disabledFeaturesItem);
                        if (cacheItemIndexdisabledFeatures == null) {
                            cacheItemIndexdisabledFeatures = io.realm.StoredFeatureRealmProxy.insert(realm, disabledFeaturesItem, cache);
                        }
                        disabledFeaturesOsList.addRow(cacheItemIndexdisabledFeatures);
                    }
                }
            }
        }
    }

    /**
     * Works like insert, but a row with the same realmName is reused and overwritten instead of
     * raising a duplicate key error. Every column is written, including nulls and both lists, so
     * no value from the previous contents of the row survives.
     */
    public static long insertOrUpdate(Realm realm, se.dravavia.tesapp.data.models.SessionUser object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        long rowIndex = Table.NO_MATCH;
        Table table = realm.getTable(se.dravavia.tesapp.data.models.SessionUser.class);
        long tableNativePtr = table.getNativePtr();
        SessionUserColumnInfo columnInfo = (SessionUserColumnInfo) realm.getSchema().getColumnInfo(se.dravavia.tesapp.data.models.SessionUser.class);
        long pkColumnIndex = columnInfo.realmNameIndex;
        String primaryKeyValue = ((SessionUserRealmProxyInterface) object).realmGet$realmName();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            // Only a missing key creates a row; otherwise rowIndex already points at the row to
            // overwrite.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$personnelId = ((SessionUserRealmProxyInterface) object).realmGet$personnelId();
        if (realmGet$personnelId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.personnelIdIndex, rowIndex, realmGet$personnelId, false);
        } else {
            // An explicit null is needed here because the reused row may still hold a value from
            // an earlier write.
            Table.nativeSetNull(tableNativePtr, columnInfo.personnelIdIndex, rowIndex, false);
        }
        String realmGet$identifier = ((SessionUserRealmProxyInterface) object).realmGet$identifier();
        if (realmGet$identifier != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.identifierIndex, rowIndex, realmGet$identifier, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.identifierIndex, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isAlarmVolumeMutedIndex, rowIndex, ((SessionUserRealmProxyInterface) object).realmGet$isAlarmVolumeMuted(), false);
        String realmGet$departmentId = ((SessionUserRealmProxyInterface) object).realmGet$departmentId();
        if (realmGet$departmentId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.departmentIdIndex, rowIndex, realmGet$departmentId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.departmentIdIndex, rowIndex, false);
        }
        // The native list is opened before the branch because both branches need the currently
        // stored size.
        OsList enabledFeaturesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.enabledFeaturesIndex);
        RealmList<se.dravavia.tesapp.data.models.StoredFeature> enabledFeaturesList = ((SessionUserRealmProxyInterface) object).realmGet$enabledFeatures();
        if (enabledFeaturesList != null && enabledFeaturesList.size() == enabledFeaturesOsList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objects = enabledFeaturesList.size();
            // For example, with 2 links stored and an input of 2, setRow writes slots 0 and 1. An
            // input of 0 triggers removeAll and adds nothing. A null input also triggers
            // removeAll, leaving the list empty.
            for (int i = 0; i < objects; i++) {
                se.dravavia.tesapp.data.models.StoredFeature enabledFeaturesItem = enabledFeaturesList.get(i);
                Long cacheItemIndexenabledFeatures = cache.get(enabledFeaturesItem);
                if (cacheItemIndexenabledFeatures == null) {
                    // Children are inserted or updated with the same cache, so a StoredFeature
                    // that appears twice is written once and linked twice.
                    cacheItemIndexenabledFeatures = io.realm.StoredFeatureRealmProxy.insertOrUpdate(realm, enabledFeaturesItem, cache);
                }
                enabledFeaturesOsList.setRow(i, cacheItemIndexenabledFeatures);
            }
        } else {
            enabledFeaturesOsList.removeAll();
            if (enabledFeaturesList != null) {
                for (se.dravavia.tesapp.data.models.StoredFeature enabledFeaturesItem : enabledFeaturesList) {
                    Long cacheItemIndexenabledFeatures = cache.get(enabledFeaturesItem);
                    if (cacheItemIndexenabledFeatures == null) {
                        cacheItemIndexenabledFeatures = io.realm.StoredFeatureRealmProxy.insertOrUpdate(realm, enabledFeaturesItem, cache);
                    }
                    enabledFeaturesOsList.addRow(cacheItemIndexenabledFeatures);
                }
            }
        }
        // Same replace-or-overwrite handling for the disabledFeatures list.
        OsList disabledFeaturesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.disabledFeaturesIndex);
        RealmList<se.dravavia.tesapp.data.models.StoredFeature> disabledFeaturesList = ((SessionUserRealmProxyInterface) object).realmGet$disabledFeatures();
        if (disabledFeaturesList != null && disabledFeaturesList.size() == disabledFeaturesOsList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objects = disabledFeaturesList.size();
            for (int i = 0; i < objects; i++) {
                se.dravavia.tesapp.data.models.StoredFeature disabledFeaturesItem = disabledFeaturesList.get(i);
                Long cacheItemIndexdisabledFeatures = cache.get(disabledFeaturesItem);
                if (cacheItemIndexdisabledFeatures == null) {
                    cacheItemIndexdisabledFeatures = io.realm.StoredFeatureRealmProxy.insertOrUpdate(realm, disabledFeaturesItem, cache);
                }
                disabledFeaturesOsList.setRow(i, cacheItemIndexdisabledFeatures);
            }
        } else {
            disabledFeaturesOsList.removeAll();
            if (disabledFeaturesList != null) {
                for (se.dravavia.tesapp.data.models.StoredFeature disabledFeaturesItem : disabledFeaturesList) {
                    Long cacheItemIndexdisabledFeatures = cache.get(disabledFeaturesItem);
                    if (cacheItemIndexdisabledFeatures == null) {
                        cacheItemIndexdisabledFeatures = io.realm.StoredFeatureRealmProxy.insertOrUpdate(realm, disabledFeaturesItem, cache);
                    }
                    disabledFeaturesOsList.addRow(cacheItemIndexdisabledFeatures);
                }
            }
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate, with the table data fetched once. Elements already in cache
     * are skipped, managed objects of this Realm record their row, and every other element is
     * created or overwritten by its realmName.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(se.dravavia.tesapp.data.models.SessionUser.class);
        long tableNativePtr = table.getNativePtr();
        SessionUserColumnInfo columnInfo = (SessionUserColumnInfo) realm.getSchema().getColumnInfo(se.dravavia.tesapp.data.models.SessionUser.class);
        long pkColumnIndex = columnInfo.realmNameIndex;
        se.dravavia.tesapp.data.models.SessionUser object = null;
        while (objects.hasNext()) {
            object = (se.dravavia.tesapp.data.models.SessionUser) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // The existing row index is cached without writing anything, since the object
                    // already lives in this Realm.
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                String primaryKeyValue = ((SessionUserRealmProxyInterface) object).realmGet$realmName();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    // Unlike the batch insert, a found row is reused, so repeating a key across
                    // elements overwrites the same row.
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$personnelId = ((SessionUserRealmProxyInterface) object).realmGet$personnelId();
                if (realmGet$personnelId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.personnelIdIndex, rowIndex, realmGet$personnelId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.personnelIdIndex, rowIndex, false);
                }
                String realmGet$identifier = ((SessionUserRealmProxyInterface) object).realmGet$identifier();
                if (realmGet$identifier != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.identifierIndex, rowIndex, realmGet$identifier, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.identifierIndex, rowIndex, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isAlarmVolumeMutedIndex, rowIndex, ((SessionUserRealmProxyInterface) object).realmGet$isAlarmVolumeMuted(), false);
                String realmGet$departmentId = ((SessionUserRealmProxyInterface) object).realmGet$departmentId();
                if (realmGet$departmentId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.departmentIdIndex, rowIndex, realmGet$departmentId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.departmentIdIndex, rowIndex, false);
                }
                // Each element gets fresh native list handles for its own row before the size
                // comparison.
                OsList enabledFeaturesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.enabledFeaturesIndex);
                RealmList<se.dravavia.tesapp.data.models.StoredFeature> enabledFeaturesList = ((SessionUserRealmProxyInterface) object).realmGet$enabledFeatures();
                if (enabledFeaturesList != null && enabledFeaturesList.size() == enabledFeaturesOsList.size()) {
                    // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
                    int objectCount = enabledFeaturesList.size();
                    for (int i = 0; i < objectCount; i++) {
                        se.dravavia.tesapp.data.models.StoredFeature enabledFeaturesItem = enabledFeaturesList.get(i);
                        Long cacheItemIndexenabledFeatures = cache.get(enabledFeaturesItem);
                        if (cacheItemIndexenabledFeatures == null) {
                            cacheItemIndexenabledFeatures = io.realm.StoredFeatureRealmProxy.insertOrUpdate(realm, enabledFeaturesItem, cache);
                        }
                        enabledFeaturesOsList.setRow(i, cacheItemIndexenabledFeatures);
                    }
                } else {
                    enabledFeaturesOsList.removeAll();
                    if (enabledFeaturesList != null) {
                        for (se.dravavia.tesapp.data.models.StoredFeature enabledFeaturesItem : enabledFeaturesList) {
                            Long cacheItemIndexenabledFeatures = cache.get(enabledFeaturesItem);
                            if (cacheItemIndexenabledFeatures == null) {
                                cacheItemIndexenabledFeatures = io.realm.StoredFeatureRealmProxy.insertOrUpdate(realm, enabledFeaturesItem, cache);
                            }
                            enabledFeaturesOsList.addRow(cacheItemIndexenabledFeatures);
                        }
                    }
                }
                // Same handling for the disabledFeatures list of the current element.
                OsList disabledFeaturesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.disabledFeaturesIndex);
                RealmList<se.dravavia.tesapp.data.models.StoredFeature> disabledFeaturesList = ((SessionUserRealmProxyInterface) object).realmGet$disabledFeatures();
                if (disabledFeaturesList != null && disabledFeaturesList.size() == disabledFeaturesOsList.size()) {
                    // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
                    int objectCount = disabledFeaturesList.size();
                    for (int i = 0; i < objectCount; i++) {
                        se.dravavia.tesapp.data.models.StoredFeature disabledFeaturesItem = disabledFeaturesList.get(i);
                        Long cacheItemIndexdisabledFeatures = cache.get(disabledFeaturesItem);
                        if (cacheItemIndexdisabledFeatures == null) {
                            cacheItemIndexdisabledFeatures = io.realm.StoredFeatureRealmProxy.insertOrUpdate(realm, disabledFeaturesItem, cache);
                        }
                        disabledFeaturesOsList.setRow(i, cacheItemIndexdisabledFeatures);
                    }
                } else {
                    disabledFeaturesOsList.removeAll();
                    if (disabledFeaturesList != null) {
                        for (se.dravavia.tesapp.data.models.StoredFeature disabledFeaturesItem : disabledFeaturesList) {
                            Long cacheItemIndexdisabledFeatures = cache.get(disabledFeaturesItem);
                            if (cacheItemIndexdisabledFeatures == null) {
                                cacheItemIndexdisabledFeatures = io.realm.StoredFeatureRealmProxy.insertOrUpdate(realm, disabledFeaturesItem, cache);
                            }
                            disabledFeaturesOsList.addRow(cacheItemIndexdisabledFeatures);
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy of realmObject, following StoredFeature links down to maxDepth. It
     * returns null for a null input or when currentDepth exceeds maxDepth. The cache maps each
     * managed object to its copy and the smallest depth at which it was copied, so an object
     * reached twice shares one copy.
     */
    public static se.dravavia.tesapp.data.models.SessionUser createDetachedCopy(se.dravavia.tesapp.data.models.SessionUser realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        se.dravavia.tesapp.data.models.SessionUser unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new se.dravavia.tesapp.data.models.SessionUser();
            // A new entry records the depth at which this copy is made, which decides whether
            // later visits must refill it.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // For example, an object first copied at depth 2 with maxDepth 2 had its lists set
                // to null. Met again at depth 1, it is refilled with lists because 1 is less than
                // 2. Met at depth 3, it is returned as is.
                return (se.dravavia.tesapp.data.models.SessionUser) cachedObject.object;
            }
            unmanagedObject = (se.dravavia.tesapp.data.models.SessionUser) cachedObject.object;
            // Lowering minDepth before refilling keeps later visits at this depth or deeper from
            // refilling the copy again.
            cachedObject.minDepth = currentDepth;
        }
        SessionUserRealmProxyInterface unmanagedCopy = (SessionUserRealmProxyInterface) unmanagedObject;
        SessionUserRealmProxyInterface realmSource = (SessionUserRealmProxyInterface) realmObject;
        // Scalars are copied on every fill, including refills of a cached copy.
        unmanagedCopy.realmSet$personnelId((String) realmSource.realmGet$personnelId());
        unmanagedCopy.realmSet$identifier((String) realmSource.realmGet$identifier());
        unmanagedCopy.realmSet$isAlarmVolumeMuted((boolean) realmSource.realmGet$isAlarmVolumeMuted());
        unmanagedCopy.realmSet$departmentId((String) realmSource.realmGet$departmentId());

        // Deep copy of enabledFeatures
        if (currentDepth == maxDepth) {
            // At the depth limit, links are not followed and the list is set to null rather than
            // to an empty list.
            unmanagedCopy.realmSet$enabledFeatures(null);
        } else {
            RealmList<se.dravavia.tesapp.data.models.StoredFeature> managedenabledFeaturesList = realmSource.realmGet$enabledFeatures();
            RealmList<se.dravavia.tesapp.data.models.StoredFeature> unmanagedenabledFeaturesList = new RealmList<se.dravavia.tesapp.data.models.StoredFeature>();
            // The empty list is attached before it is filled. Children are copied at currentDepth
            // + 1 with the same cache; with maxDepth 1 and currentDepth 0, each StoredFeature is
            // copied at depth 1.
            unmanagedCopy.realmSet$enabledFeatures(unmanagedenabledFeaturesList);
            int nextDepth = currentDepth + 1;
            int size = managedenabledFeaturesList.size();
            for (int i = 0; i < size; i++) {
                se.dravavia.tesapp.data.models.StoredFeature item = io.realm.StoredFeatureRealmProxy.createDetachedCopy(managedenabledFeaturesList.get(i), nextDepth, maxDepth, cache);
                unmanagedenabledFeaturesList.add(item);
            }
        }

        // Deep copy of disabledFeatures
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$disabledFeatures(null);
        } else {
            RealmList<se.dravavia.tesapp.data.models.StoredFeature> manageddisabledFeaturesList = realmSource.realmGet$disabledFeatures();
            RealmList<se.dravavia.tesapp.data.models.StoredFeature> unmanageddisabledFeaturesList = new RealmList<se.dravavia.tesapp.data.models.StoredFeature>();
            // Same depth rule as enabledFeatures, filled in source order.
            unmanagedCopy.realmSet$disabledFeatures(unmanageddisabledFeaturesList);
            int nextDepth = currentDepth + 1;
            int size = manageddisabledFeaturesList.size();
            for (int i = 0; i < size; i++) {
                se.dravavia.tesapp.data.models.StoredFeature item = io.realm.StoredFeatureRealmProxy.createDetachedCopy(manageddisabledFeaturesList.get(i), nextDepth, maxDepth, cache);
                unmanageddisabledFeaturesList.add(item);
            }
        }
        // The key is copied as well, so the detached object can later be passed to copyOrUpdate
        // and find the same row again.
        unmanagedCopy.realmSet$realmName((String) realmSource.realmGet$realmName());
        return unmanagedObject;
    }

    /**
     * Overwrites the fields of the managed realmObject with those of newObject and returns
     * realmObject. realmName is not written, because the row was found by that same key. List
     * children are copied or updated with update forced to true.
     */
    static se.dravavia.tesapp.data.models.SessionUser update(Realm realm, se.dravavia.tesapp.data.models.SessionUser realmObject, se.dravavia.tesapp.data.models.SessionUser newObject, Map<RealmModel, RealmObjectProxy> cache) {
        SessionUserRealmProxyInterface realmObjectTarget = (SessionUserRealmProxyInterface) realmObject;
        SessionUserRealmProxyInterface realmObjectSource = (SessionUserRealmProxyInterface) newObject;
        realmObjectTarget.realmSet$personnelId((String) realmObjectSource.realmGet$personnelId());
        realmObjectTarget.realmSet$identifier((String) realmObjectSource.realmGet$identifier());
        realmObjectTarget.realmSet$isAlarmVolumeMuted((boolean) realmObjectSource.realmGet$isAlarmVolumeMuted());
        realmObjectTarget.realmSet$departmentId((String) realmObjectSource.realmGet$departmentId());
        RealmList<se.dravavia.tesapp.data.models.StoredFeature> enabledFeaturesList = realmObjectSource.realmGet$enabledFeatures();
        RealmList<se.dravavia.tesapp.data.models.StoredFeature> enabledFeaturesRealmList = realmObjectTarget.realmGet$enabledFeatures();
        // For example, a target list of 3 and a source of 3 are overwritten slot by slot. A source
        // of 4 clears the target and appends 4 links.
        if (enabledFeaturesList != null && enabledFeaturesList.size() == enabledFeaturesRealmList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objects = enabledFeaturesList.size();
            for (int i = 0; i < objects; i++) {
                se.dravavia.tesapp.data.models.StoredFeature enabledFeaturesItem = enabledFeaturesList.get(i);
                se.dravavia.tesapp.data.models.StoredFeature cacheenabledFeatures = (se.dravavia.tesapp.data.models.StoredFeature) cache.get(enabledFeaturesItem);
                if (cacheenabledFeatures != null) {
                    enabledFeaturesRealmList.set(i, cacheenabledFeatures);
                } else {
                    // Children missing from the cache go through
                    // StoredFeatureRealmProxy.copyOrUpdate with true for update.
                    enabledFeaturesRealmList.set(i, io.realm.StoredFeatureRealmProxy.copyOrUpdate(realm, enabledFeaturesItem, true, cache));
                }
            }
        } else {
            // A different size or a null source lands here. All links are removed, and a null
            // source leaves the list empty.
            enabledFeaturesRealmList.clear();
            if (enabledFeaturesList != null) {
                for (int i = 0; i < enabledFeaturesList.size(); i++) {
                    se.dravavia.tesapp.data.models.StoredFeature enabledFeaturesItem = enabledFeaturesList.get(i);
                    se.dravavia.tesapp.data.models.StoredFeature cacheenabledFeatures = (se.dravavia.tesapp.data.models.StoredFeature) cache.get(enabledFeaturesItem);
                    if (cacheenabledFeatures != null) {
                        enabledFeaturesRealmList.add(cacheenabledFeatures);
                    } else {
                        enabledFeaturesRealmList.add(io.realm.StoredFeatureRealmProxy.copyOrUpdate(realm, enabledFeaturesItem, true, cache));
                    }
                }
            }
        }
        RealmList<se.dravavia.tesapp.data.models.StoredFeature> disabledFeaturesList = realmObjectSource.realmGet$disabledFeatures();
        RealmList<se.dravavia.tesapp.data.models.StoredFeature> disabledFeaturesRealmList = realmObjectTarget.realmGet$disabledFeatures();
        // Same slot-by-slot or clear-and-append rule for the disabledFeatures list.
        if (disabledFeaturesList != null && disabledFeaturesList.size() == disabledFeaturesRealmList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objects = disabledFeaturesList.size();
            for (int i = 0; i < objects; i++) {
                se.dravavia.tesapp.data.models.StoredFeature disabledFeaturesItem = disabledFeaturesList.get(i);
                se.dravavia.tesapp.data.models.StoredFeature cachedisabledFeatures = (se.dravavia.tesapp.data.models.StoredFeature) cache.get(disabledFeaturesItem);
                if (cachedisabledFeatures != null) {
                    disabledFeaturesRealmList.set(i, cachedisabledFeatures);
                } else {
                    disabledFeaturesRealmList.set(i, io.realm.StoredFeatureRealmProxy.copyOrUpdate(realm, disabledFeaturesItem, true, cache));
                }
            }
        } else {
            disabledFeaturesRealmList.clear();
            if (disabledFeaturesList != null) {
                for (int i = 0; i < disabledFeaturesList.size(); i++) {
                    se.dravavia.tesapp.data.models.StoredFeature disabledFeaturesItem = disabledFeaturesList.get(i);
                    se.dravavia.tesapp.data.models.StoredFeature cachedisabledFeatures = (se.dravavia.tesapp.data.models.StoredFeature) cache.get(disabledFeaturesItem);
                    if (cachedisabledFeatures != null) {
                        disabledFeaturesRealmList.add(cachedisabledFeatures);
                    } else {
                        disabledFeaturesRealmList.add(io.realm.StoredFeatureRealmProxy.copyOrUpdate(realm, disabledFeaturesItem, true, cache));
                    }
                }
            }
        }
        return realmObject;
    }

    @Override
    public String toString() {
        // Returns Invalid object for a proxy whose row was deleted or whose Realm is closed,
        // before any getter could throw.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("SessionUser = proxy[");
        stringBuilder.append("{personnelId:");
        stringBuilder.append(realmGet$personnelId() != null ? realmGet$personnelId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{identifier:");
        stringBuilder.append(realmGet$identifier() != null ? realmGet$identifier() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isAlarmVolumeMuted:");
        stringBuilder.append(realmGet$isAlarmVolumeMuted());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{departmentId:");
        stringBuilder.append(realmGet$departmentId() != null ? realmGet$departmentId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{enabledFeatures:");
        // Lists print only their size, for example {enabledFeatures:RealmList<StoredFeature>[3]},
        // so the output does not walk linked objects.
        stringBuilder.append("RealmList<StoredFeature>[").append(realmGet$enabledFeatures().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{disabledFeatures:");
        stringBuilder.append("RealmList<StoredFeature>[").append(realmGet$disabledFeatures().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{realmName:");
        stringBuilder.append(realmGet$realmName() != null ? realmGet$realmName() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        // Exposes the row binding so that the setters and static helpers can read another object's
        // Realm and row index through the interface.
        return proxyState;
    }

    @Override
    public int hashCode() {
        // The hash depends on the Realm path, the table name and the row index, the same three
        // values that equals compares, so two proxies over the same row hash alike.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into an int by xoring its high and low halves. Index 5 gives 5,
        // and index 2^32 gives 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The classes must match exactly, so an unmanaged SessionUser never equals a proxy, even
        // when it holds the same values.
        if (o == null || getClass() != o.getClass()) return false;
        SessionUserRealmProxy aSessionUser = (SessionUserRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aSessionUser.proxyState.getRealm$realm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aSessionUser.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The row index is compared last, after path and table name both match.
        if (proxyState.getRow$realm().getIndex() != aSessionUser.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
