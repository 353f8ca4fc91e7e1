/*
 * Binds the AlarmLogEntry model to a Realm table. The proxy subclass reads and writes the current
 * row through column indexes held in AlarmLogEntryColumnInfo, and static helpers build the
 * expected schema and move objects into and out of a Realm. Here a proxy is constructed only after
 * the caller fills the thread's BaseRealm.objectContext with realm, row and column info;
 * realm$injectObjectContext copies those into ProxyState, and the caller clears the context in a
 * finally block. Data comes in from JSON objects or streams, through copyOrUpdate, copy and update
 * for model instances, or through insert and insertOrUpdate for direct row writes.
 * createDetachedCopy copies it back out into plain objects. AlarmSerialNumber is the primary key:
 * lookups for existing rows match on it, and a managed object's key cannot be reassigned.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.android.JsonUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import se.dravavia.tesapp.data.models.AlarmLogEntry;

/**
 * Managed form of AlarmLogEntry: each realmGet$/realmSet$ override goes to the row held in
 * proxyState instead of to Java fields, so reads always show the stored value. Equality and
 * hashing are by Realm path, table name and row index, not by field values.
 */
public class AlarmLogEntryRealmProxy extends AlarmLogEntry
    implements RealmObjectProxy, AlarmLogEntryRealmProxyInterface {

    /**
     * Holds the table column index for each of the eight persisted properties. Accessors use these
     * indexes instead of names, so they must match the table the row belongs to.
     */
    static final class AlarmLogEntryColumnInfo extends ColumnInfo {
        /**
         * Each index is looked up by property name when the info is built from a schema.
         * Afterwards it changes only through the copy methods below.
         */
        long AlarmSerialNumberIndex;
        long AlarmCodeIndex;
        long CareTakerIndex;
        long AlarmReceivedTimeIndex;
        long AlarmHandledIndex;
        long AlarmRespondedTimeIndex;
        long AlarmRespondedNameIndex;
        long AlarmTypeIndex;

        /**
         * Resolves each column index by property name from the AlarmLogEntry object schema. Adding
         * a persisted property needs a new field here, a new addColumnDetails call, and a matching
         * entry in copy(ColumnInfo, ColumnInfo).
         */
        AlarmLogEntryColumnInfo(OsSchemaInfo schemaInfo) {
            // The 8 is the number of columns registered below and must stay equal to the number of
            // addColumnDetails calls.
            super(8);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("AlarmLogEntry");
            this.AlarmSerialNumberIndex = addColumnDetails("AlarmSerialNumber", objectSchemaInfo);
            this.AlarmCodeIndex = addColumnDetails("AlarmCode", objectSchemaInfo);
            this.CareTakerIndex = addColumnDetails("CareTaker", objectSchemaInfo);
            this.AlarmReceivedTimeIndex = addColumnDetails("AlarmReceivedTime", objectSchemaInfo);
            this.AlarmHandledIndex = addColumnDetails("AlarmHandled", objectSchemaInfo);
            this.AlarmRespondedTimeIndex = addColumnDetails("AlarmRespondedTime", objectSchemaInfo);
            this.AlarmRespondedNameIndex = addColumnDetails("AlarmRespondedName", objectSchemaInfo);
            this.AlarmTypeIndex = addColumnDetails("AlarmType", objectSchemaInfo);
        }

        /**
         * Builds a copy of another info object with the given mutability. The superclass takes the
         * shared state, and the copy call fills in this class's index fields.
         */
        AlarmLogEntryColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            // Without this step the new object's index fields would stay 0, and every accessor
            // would point at the first column.
            copy(src, this);
        }

        /**
         * Lets the superclass clone this info as the concrete subtype, so the clone still carries
         * every index field.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new AlarmLogEntryColumnInfo(this, mutable);
        }

        /**
         * Copies all eight indexes field by field. Both arguments must be AlarmLogEntryColumnInfo,
         * or the casts throw ClassCastException.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final AlarmLogEntryColumnInfo src = (AlarmLogEntryColumnInfo) rawSrc;
            final AlarmLogEntryColumnInfo dst = (AlarmLogEntryColumnInfo) rawDst;
            dst.AlarmSerialNumberIndex = src.AlarmSerialNumberIndex;
            dst.AlarmCodeIndex = src.AlarmCodeIndex;
            dst.CareTakerIndex = src.CareTakerIndex;
            dst.AlarmReceivedTimeIndex = src.AlarmReceivedTimeIndex;
            dst.AlarmHandledIndex = src.AlarmHandledIndex;
            dst.AlarmRespondedTimeIndex = src.AlarmRespondedTimeIndex;
            dst.AlarmRespondedNameIndex = src.AlarmRespondedNameIndex;
            dst.AlarmTypeIndex = src.AlarmTypeIndex;
        }
    }

    /**
     * Set in realm$injectObjectContext from the object context. Every accessor depends on it to
     * find its column.
     */
    private AlarmLogEntryColumnInfo columnInfo;
    /**
     * Holds the realm, row, accept-default flag and excluded fields for this proxy. It stays null
     * until realm$injectObjectContext runs, and that method uses the null as its run-once signal.
     */
    private ProxyState<AlarmLogEntry> proxyState;
    /**
     * Persisted property names in the same order as the schema builder. The list is wrapped as
     * unmodifiable, so callers of getFieldNames cannot alter it.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("AlarmSerialNumber");
        fieldNames.add("AlarmCode");
        fieldNames.add("CareTaker");
        fieldNames.add("AlarmReceivedTime");
        fieldNames.add("AlarmHandled");
        fieldNames.add("AlarmRespondedTime");
        fieldNames.add("AlarmRespondedName");
        fieldNames.add("AlarmType");
        // Wrapping after all eight adds keeps the static list fixed for the life of the class.
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Expects proxyState to be set already by realm$injectObjectContext, which reads the thread's
     * object context. Marking construction finished switches the setters from the default-value
     * path to normal writes, so any assignments made while constructing are treated as defaults.
     */
    AlarmLogEntryRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the realm, row, column info, accept-default flag and excluded fields from the
     * thread-local object context into a new ProxyState. The callers below set that context just
     * before constructing a proxy and clear it in a finally block, so the values belong to this
     * one construction.
     */
    @Override
    public void realm$injectObjectContext() {
        // A proxy with state already attached is left alone, so a second call cannot rebind it to
        // another row.
        if (this.proxyState != null) {
            return;
        }
        // The context is per thread, so this reads only what the current thread stored before
        // constructing the proxy.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (AlarmLogEntryColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<AlarmLogEntry>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Checks that the owning Realm is still usable, then reads the key column from the row. The
     * key column is declared nullable, so this can return null.
     */
    @SuppressWarnings("cast")
    public String realmGet$AlarmSerialNumber() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.AlarmSerialNumberIndex);
    }

    /**
     * Under construction the value is dropped. The key comes from createObjectInternal or the row
     * lookup, not from this setter.
     */
    public void realmSet$AlarmSerialNumber(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // After construction any call, even with the same value, checks validity and then throws.
        // copy and update therefore never call this setter on managed objects.
        proxyState.getRealm$realm().checkIfValid();
        // Primary Key
        throw new RealmException("Primary key field 'AlarmSerialNumber' cannot be changed after object was created.");
    }

    @SuppressWarnings("cast")
    public String realmGet$AlarmCode() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.AlarmCodeIndex);
    }

    /**
     * Writes to the AlarmCode column. The same two-phase pattern is used by every non-key setter
     * in this class.
     */
    public void realmSet$AlarmCode(String value) {
        // During construction the write is a default value. It is applied only when the context
        // allowed defaults; otherwise it is dropped so it cannot overwrite data already in the
        // row.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Default values are written through the table with the row index and a trailing true
            // flag, instead of through the row's own setters used after construction.
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.AlarmCodeIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.AlarmCodeIndex, row.getIndex(), value, true);
            return;
        }

        // Normal writes must happen while the Realm is valid. A null clears the column, and any
        // other value is stored as the string.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.AlarmCodeIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.AlarmCodeIndex, value);
    }

    /**
     * Checks validity, then reads CareTaker from its column. A stored null comes back as null.
     */
    @SuppressWarnings("cast")
    public String realmGet$CareTaker() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.CareTakerIndex);
    }

    /**
     * Follows the same rule as realmSet$AlarmCode: defaults are applied only if accepted, and null
     * clears the column.
     */
    public void realmSet$CareTaker(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.CareTakerIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.CareTakerIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.CareTakerIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.CareTakerIndex, value);
    }

    /**
     * Checks for null first and returns null explicitly; otherwise it reads the stored timestamp
     * as a Date.
     */
    public java.util.Date realmGet$AlarmReceivedTime() {
        proxyState.getRealm$realm().checkIfValid();
        // The column is nullable, so an unset received time reaches callers as null.
        if (proxyState.getRow$realm().isNull(columnInfo.AlarmReceivedTimeIndex)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.AlarmReceivedTimeIndex);
    }

    /**
     * A null clears the column; any other Date is stored. During construction the write follows
     * the default-value rule.
     */
    public void realmSet$AlarmReceivedTime(java.util.Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.AlarmReceivedTimeIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setDate(columnInfo.AlarmReceivedTimeIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.AlarmReceivedTimeIndex);
            return;
        }
        proxyState.getRow$realm().setDate(columnInfo.AlarmReceivedTimeIndex, value);
    }

    /**
     * The AlarmHandled column is required, so no null check is needed; the stored boolean is
     * returned directly.
     */
    @SuppressWarnings("cast")
    public boolean realmGet$AlarmHandled() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.AlarmHandledIndex);
    }

    /**
     * Has no null branch because the parameter is a primitive. During construction it writes only
     * when defaults are accepted.
     */
    public void realmSet$AlarmHandled(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.AlarmHandledIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.AlarmHandledIndex, value);
    }

    /**
     * Behaves like realmGet$AlarmReceivedTime: null stays null, and otherwise the stored Date is
     * returned.
     */
    public java.util.Date realmGet$AlarmRespondedTime() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.AlarmRespondedTimeIndex)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.AlarmRespondedTimeIndex);
    }

    /**
     * A null Date clears AlarmRespondedTime; any other value is stored. The default rule applies
     * during construction.
     */
    public void realmSet$AlarmRespondedTime(java.util.Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.AlarmRespondedTimeIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setDate(columnInfo.AlarmRespondedTimeIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.AlarmRespondedTimeIndex);
            return;
        }
        proxyState.getRow$realm().setDate(columnInfo.AlarmRespondedTimeIndex, value);
    }

    /**
     * Reads AlarmRespondedName after the validity check. The value can be null.
     */
    @SuppressWarnings("cast")
    public String realmGet$AlarmRespondedName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.AlarmRespondedNameIndex);
    }

    /**
     * Same write pattern as the other nullable string setters.
     */
    public void realmSet$AlarmRespondedName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.AlarmRespondedNameIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.AlarmRespondedNameIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.AlarmRespondedNameIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.AlarmRespondedNameIndex, value);
    }

    /**
     * Reads AlarmType after the validity check. The value can be null.
     */
    @SuppressWarnings("cast")
    public String realmGet$AlarmType() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.AlarmTypeIndex);
    }

    /**
     * Same write pattern as the other nullable string setters: defaults during construction, and
     * null clears the column.
     */
    public void realmSet$AlarmType(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.AlarmTypeIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.AlarmTypeIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.AlarmTypeIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.AlarmTypeIndex, value);
    }

    /**
     * Describes the table shape this class expects. Each flag set here decides how the accessors
     * and JSON paths treat null.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The 8 is the number of persisted properties added below; the 0 means no computed
        // properties.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("AlarmLogEntry", 8, 0);
        // flags: primary key, indexed, required
        builder.addPersistedProperty("AlarmSerialNumber", RealmFieldType.STRING, true, true, false);
        builder.addPersistedProperty("AlarmCode", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("CareTaker", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("AlarmReceivedTime", RealmFieldType.DATE, false, false, false);
        // AlarmHandled is the only required column, which is why both JSON readers reject a null
        // value for it.
        builder.addPersistedProperty("AlarmHandled", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("AlarmRespondedTime", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("AlarmRespondedName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("AlarmType", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    /**
     * Built once when the class loads and shared by every caller of getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Returns the shared schema description built at class load; no new builder is made per call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds a new AlarmLogEntryColumnInfo whose indexes are looked up by name in the given
     * schema.
     */
    public static AlarmLogEntryColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new AlarmLogEntryColumnInfo(schemaInfo);
    }

    /**
     * The model's class name, matching the object schema name used in the column info and the
     * schema builder.
     */
    public static String getSimpleClassName() {
        return "AlarmLogEntry";
    }

    /**
     * Returns the unmodifiable, schema-ordered list of persisted property names.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * With update true, first looks for an existing row whose key equals the JSON key and binds a
     * proxy to it. Otherwise it creates a new object with that key. Fields present in the JSON are
     * then written through the proxy setters; fields absent from the JSON are left untouched.
     */
    @SuppressWarnings("cast")
    public static se.dravavia.tesapp.data.models.AlarmLogEntry createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // No fields are excluded, so createObjectInternal applies every default value.
        final List<String> excludeFields = Collections.<String> emptyList();
        se.dravavia.tesapp.data.models.AlarmLogEntry obj = null;
        // A JSON null key looks for the first row with a null key, and a string key looks for an
        // exact match. A result of -1 means no match was found.
        if (update) {
            Table table = realm.getTable(se.dravavia.tesapp.data.models.AlarmLogEntry.class);
            AlarmLogEntryColumnInfo columnInfo = (AlarmLogEntryColumnInfo) realm.getSchema().getColumnInfo(se.dravavia.tesapp.data.models.AlarmLogEntry.class);
            long pkColumnIndex = columnInfo.AlarmSerialNumberIndex;
            long rowIndex;
            if (json.isNull("AlarmSerialNumber")) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("AlarmSerialNumber"));
            }
            // The context is set and cleared in try/finally so a failing constructor cannot leave
            // a stale row on this thread. The false flag means construction-time defaults are not
            // applied to the existing row.
            if (rowIndex != -1L) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(se.dravavia.tesapp.data.models.AlarmLogEntry.class), false, Collections.<String> emptyList());
                    obj = new io.realm.AlarmLogEntryRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no row matched. A key field that is missing from the
        // JSON is an error, but an explicit null key creates an object with a null key.
        if (obj == null) {
            if (!json.has("AlarmSerialNumber")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'AlarmSerialNumber'.");
            }
            if (json.isNull("AlarmSerialNumber")) {
                obj = (io.realm.AlarmLogEntryRealmProxy) realm.createObjectInternal(se.dravavia.tesapp.data.models.AlarmLogEntry.class, null, true, excludeFields);
            } else {
                obj = (io.realm.AlarmLogEntryRealmProxy) realm.createObjectInternal(se.dravavia.tesapp.data.models.AlarmLogEntry.class, json.getString("AlarmSerialNumber"), true, excludeFields);
            }
        }

        // From here the same setter calls fill either the updated row or the new one.
        final AlarmLogEntryRealmProxyInterface objProxy = (AlarmLogEntryRealmProxyInterface) obj;
        if (json.has("AlarmCode")) {
            if (json.isNull("AlarmCode")) {
                objProxy.realmSet$AlarmCode(null);
            } else {
                objProxy.realmSet$AlarmCode((String) json.getString("AlarmCode"));
            }
        }
        if (json.has("CareTaker")) {
            if (json.isNull("CareTaker")) {
                objProxy.realmSet$CareTaker(null);
            } else {
                objProxy.realmSet$CareTaker((String) json.getString("CareTaker"));
            }
        }
        // A string timestamp is parsed by JsonUtils.stringToDate. Any other value is read as epoch
        // milliseconds, so 1000 becomes one second after the epoch.
        if (json.has("AlarmReceivedTime")) {
            if (json.isNull("AlarmReceivedTime")) {
                objProxy.realmSet$AlarmReceivedTime(null);
            } else {
                Object timestamp = json.get("AlarmReceivedTime");
                if (timestamp instanceof String) {
                    objProxy.realmSet$AlarmReceivedTime(JsonUtils.stringToDate((String) timestamp));
                } else {
                    objProxy.realmSet$AlarmReceivedTime(new Date(json.getLong("AlarmReceivedTime")));
                }
            }
        }
        // Because AlarmHandled is required, a JSON null throws here; the row may already hold
        // values written by the earlier setters.
        if (json.has("AlarmHandled")) {
            if (json.isNull("AlarmHandled")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'AlarmHandled' to null.");
            } else {
                objProxy.realmSet$AlarmHandled((boolean) json.getBoolean("AlarmHandled"));
            }
        }
        if (json.has("AlarmRespondedTime")) {
            if (json.isNull("AlarmRespondedTime")) {
                objProxy.realmSet$AlarmRespondedTime(null);
            } else {
                Object timestamp = json.get("AlarmRespondedTime");
                if (timestamp instanceof String) {
                    objProxy.realmSet$AlarmRespondedTime(JsonUtils.stringToDate((String) timestamp));
                } else {
                    objProxy.realmSet$AlarmRespondedTime(new Date(json.getLong("AlarmRespondedTime")));
                }
            }
        }
        if (json.has("AlarmRespondedName")) {
            if (json.isNull("AlarmRespondedName")) {
                objProxy.realmSet$AlarmRespondedName(null);
            } else {
                objProxy.realmSet$AlarmRespondedName((String) json.getString("AlarmRespondedName"));
            }
        }
        if (json.has("AlarmType")) {
            if (json.isNull("AlarmType")) {
                objProxy.realmSet$AlarmType(null);
            } else {
                objProxy.realmSet$AlarmType((String) json.getString("AlarmType"));
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object into a plain, unmanaged AlarmLogEntry, then copies it into the Realm.
     * Unknown names are skipped, and the object must contain an AlarmSerialNumber entry, even if
     * its value is null.
     */
    @SuppressWarnings("cast")
    @TargetApi(11)
    public static se.dravavia.tesapp.data.models.AlarmLogEntry createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        boolean jsonHasPrimaryKey = false;
        // Fields are collected on an unmanaged instance first, because a managed object's key
        // could not be set afterwards.
        se.dravavia.tesapp.data.models.AlarmLogEntry obj = new se.dravavia.tesapp.data.models.AlarmLogEntry();
        final AlarmLogEntryRealmProxyInterface objProxy = (AlarmLogEntryRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("AlarmSerialNumber")) {
                // The reader must consume a null token with skipValue before the field is set to
                // null, or the next nextName call would hit the value.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$AlarmSerialNumber((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$AlarmSerialNumber(null);
                }
                // Marks that the key name was present. A null key counts, matching the JSONObject
                // path.
                jsonHasPrimaryKey = true;
            } else if (name.equals("AlarmCode")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$AlarmCode((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$AlarmCode(null);
                }
            } else if (name.equals("CareTaker")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$CareTaker((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$CareTaker(null);
                }
            } else if (name.equals("AlarmReceivedTime")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$AlarmReceivedTime(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    // Only non-negative numbers are stored: 0 becomes the epoch, while -5 is
                    // consumed and the field keeps whatever it held.
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        objProxy.realmSet$AlarmReceivedTime(new Date(timestamp));
                    }
                } else {
                    // Tokens that are neither null nor a number are read as strings and parsed by
                    // JsonUtils.stringToDate.
                    objProxy.realmSet$AlarmReceivedTime((Date) (JsonUtils.stringToDate(reader.nextString())));
                }
            } else if (name.equals("AlarmHandled")) {
                // The null is consumed before throwing, as in the nullable branches, but a null
                // for this required field still fails the read.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'AlarmHandled' to null.");
                } else {
                    objProxy.realmSet$AlarmHandled((boolean) reader.nextBoolean());
                }
            } else if (name.equals("AlarmRespondedTime")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$AlarmRespondedTime(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        objProxy.realmSet$AlarmRespondedTime(new Date(timestamp));
                    }
                } else {
                    objProxy.realmSet$AlarmRespondedTime((Date) (JsonUtils.stringToDate(reader.nextString())));
                }
            } else if (name.equals("AlarmRespondedName")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$AlarmRespondedName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$AlarmRespondedName(null);
                }
            } else if (name.equals("AlarmType")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$AlarmType((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$AlarmType(null);
                }
            } else {
                // Names that are not persisted properties are consumed and ignored, so extra JSON
                // fields do not stop the read.
                reader.skipValue();
            }
        }
        reader.endObject();
        // The check runs after the whole object is read, so a missing key is reported only after
        // every other field has been parsed.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'AlarmSerialNumber'.");
        }
        // copyToRealm turns the collected unmanaged object into a managed row and returns the
        // managed instance.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns a managed object for the given instance. Objects already in this Realm are returned
     * as they are, and objects already handled in this operation come from the cache. With update
     * true, a row matching the key is overwritten through update; otherwise a new row is made by
     * copy.
     */
    public static se.dravavia.tesapp.data.models.AlarmLogEntry copyOrUpdate(Realm realm, se.dravavia.tesapp.data.models.AlarmLogEntry object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        // Only proxies bound to a Realm go through these checks; plain instances skip straight to
        // the cache.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
            // A proxy from a Realm on another thread is rejected before its path is compared.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // Same thread and same file means the object is already managed here, so no copy is
            // needed.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to managed results for one operation, so an object reached
        // twice is copied only once.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (se.dravavia.tesapp.data.models.AlarmLogEntry) cachedRealmObject;
        } else {
            se.dravavia.tesapp.data.models.AlarmLogEntry realmObject = null;
            boolean canUpdate = update;
            if (canUpdate) {
                Table table = realm.getTable(se.dravavia.tesapp.data.models.AlarmLogEntry.class);
                AlarmLogEntryColumnInfo columnInfo = (AlarmLogEntryColumnInfo) realm.getSchema().getColumnInfo(se.dravavia.tesapp.data.models.AlarmLogEntry.class);
                long pkColumnIndex = columnInfo.AlarmSerialNumberIndex;
                long rowIndex;
                String value = ((AlarmLogEntryRealmProxyInterface) object).realmGet$AlarmSerialNumber();
                if (value == null) {
                    rowIndex = table.findFirstNull(pkColumnIndex);
                } else {
                    rowIndex = table.findFirstString(pkColumnIndex, value);
                }
                // No matching key makes canUpdate false, so the call falls through to copy. The
                // update flag passed on to copy stays as given.
                if (rowIndex == -1L) {
                    canUpdate = false;
                } else {
                    try {
                        objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(se.dravavia.tesapp.data.models.AlarmLogEntry.class), false, Collections.<String> emptyList());
                        realmObject = new io.realm.AlarmLogEntryRealmProxy();
                        // The bound proxy is cached before its fields are written, so a later
                        // occurrence of the same source object gets this proxy.
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        objectContext.clear();
                    }
                }
            }
            // For example, with update true and key "A" already stored, the existing row is
            // overwritten. With key "B" missing, a new row is created.
            return (canUpdate) ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a new row keyed by the source's AlarmSerialNumber and copies the seven other fields
     * into it. A source already in the cache returns its earlier copy.
     */
    public static se.dravavia.tesapp.data.models.AlarmLogEntry copy(Realm realm, se.dravavia.tesapp.data.models.AlarmLogEntry newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (se.dravavia.tesapp.data.models.AlarmLogEntry) cachedRealmObject;
        } else {
            // The key is supplied at creation because the managed key setter throws once
            // construction is finished.
            se.dravavia.tesapp.data.models.AlarmLogEntry realmObject = realm.createObjectInternal(se.dravavia.tesapp.data.models.AlarmLogEntry.class, ((AlarmLogEntryRealmProxyInterface) newObject).realmGet$AlarmSerialNumber(), false, Collections.<String>emptyList());
            // Caching comes before the field copy, so the same source object seen again maps to
            // this row.
            cache.put(newObject, (RealmObjectProxy) realmObject);
            AlarmLogEntryRealmProxyInterface realmObjectSource = (AlarmLogEntryRealmProxyInterface) newObject;
            AlarmLogEntryRealmProxyInterface realmObjectCopy = (AlarmLogEntryRealmProxyInterface) realmObject;

            // The key is not copied here; it was fixed when the row was created above.
            realmObjectCopy.realmSet$AlarmCode(realmObjectSource.realmGet$AlarmCode());
            realmObjectCopy.realmSet$CareTaker(realmObjectSource.realmGet$CareTaker());
            realmObjectCopy.realmSet$AlarmReceivedTime(realmObjectSource.realmGet$AlarmReceivedTime());
            realmObjectCopy.realmSet$AlarmHandled(realmObjectSource.realmGet$AlarmHandled());
            realmObjectCopy.realmSet$AlarmRespondedTime(realmObjectSource.realmGet$AlarmRespondedTime());
            realmObjectCopy.realmSet$AlarmRespondedName(realmObjectSource.realmGet$AlarmRespondedName());
            realmObjectCopy.realmSet$AlarmType(realmObjectSource.realmGet$AlarmType());
            return realmObject;
        }
    }

    /**
     * Writes one object straight into the table and returns its row index. A proxy already in this
     * Realm returns its current row. A key that is already stored is handed to
     * Table.throwDuplicatePrimaryKeyException instead of reusing the row.
     */
    public static long insert(Realm realm, se.dravavia.tesapp.data.models.AlarmLogEntry object, Map<RealmModel, Long> cache) {
        // The match is by Realm path only; unlike copyOrUpdate, no thread check is made here.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(se.dravavia.tesapp.data.models.AlarmLogEntry.class);
        // Native table calls are used for the field writes, skipping the proxy setters and their
        // validity checks.
        long tableNativePtr = table.getNativePtr();
        AlarmLogEntryColumnInfo columnInfo = (AlarmLogEntryColumnInfo) realm.getSchema().getColumnInfo(se.dravavia.tesapp.data.models.AlarmLogEntry.class);
        long pkColumnIndex = columnInfo.AlarmSerialNumberIndex;
        long rowIndex;
        String primaryKeyValue = ((AlarmLogEntryRealmProxyInterface) object).realmGet$AlarmSerialNumber();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // A missing key creates a new row with that key, including a null key; an existing key
        // goes to the duplicate check.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The row is recorded before the fields are written, so callers can map the object to its
        // row.
        cache.put(object, rowIndex);
        String realmGet$AlarmCode = ((AlarmLogEntryRealmProxyInterface) object).realmGet$AlarmCode();
        // Null fields are skipped, leaving the new row's defaults in place; this is enough because
        // the row was just created.
        if (realmGet$AlarmCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.AlarmCodeIndex, rowIndex, realmGet$AlarmCode, false);
        }
        String realmGet$CareTaker = ((AlarmLogEntryRealmProxyInterface) object).realmGet$CareTaker();
        if (realmGet$CareTaker != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.CareTakerIndex, rowIndex, realmGet$CareTaker, false);
        }
        java.util.Date realmGet$AlarmReceivedTime = ((AlarmLogEntryRealmProxyInterface) object).realmGet$AlarmReceivedTime();
        if (realmGet$AlarmReceivedTime != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.AlarmReceivedTimeIndex, rowIndex, realmGet$AlarmReceivedTime.getTime(), false);
        }
        // The boolean is always written because it is primitive and has no null case.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.AlarmHandledIndex, rowIndex, ((AlarmLogEntryRealmProxyInterface) object).realmGet$AlarmHandled(), false);
        java.util.Date realmGet$AlarmRespondedTime = ((AlarmLogEntryRealmProxyInterface) object).realmGet$AlarmRespondedTime();
        if (realmGet$AlarmRespondedTime != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.AlarmRespondedTimeIndex, rowIndex, realmGet$AlarmRespondedTime.getTime(), false);
        }
        String realmGet$AlarmRespondedName = ((AlarmLogEntryRealmProxyInterface) object).realmGet$AlarmRespondedName();
        if (realmGet$AlarmRespondedName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.AlarmRespondedNameIndex, rowIndex, realmGet$AlarmRespondedName, false);
        }
        String realmGet$AlarmType = ((AlarmLogEntryRealmProxyInterface) object).realmGet$AlarmType();
        if (realmGet$AlarmType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.AlarmTypeIndex, rowIndex, realmGet$AlarmType, false);
        }
        return rowIndex;
    }

    /**
     * Inserts a batch with the same rules as the single insert. The table, native pointer and
     * column info are fetched once for the whole loop.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(se.dravavia.tesapp.data.models.AlarmLogEntry.class);
        long tableNativePtr = table.getNativePtr();
        AlarmLogEntryColumnInfo columnInfo = (AlarmLogEntryColumnInfo) realm.getSchema().getColumnInfo(se.dravavia.tesapp.data.models.AlarmLogEntry.class);
        long pkColumnIndex = columnInfo.AlarmSerialNumberIndex;
        se.dravavia.tesapp.data.models.AlarmLogEntry object = null;
        while (objects.hasNext()) {
            object = (se.dravavia.tesapp.data.models.AlarmLogEntry) objects.next();
            // Objects already in the cache are skipped, so a repeat in the iterator is written
            // only once.
            if(!cache.containsKey(object)) {
                // Objects already managed in this Realm are only recorded with their existing row
                // index, and no fields are written.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                } else {
                    long rowIndex;
                    String primaryKeyValue = ((AlarmLogEntryRealmProxyInterface) object).realmGet$AlarmSerialNumber();
                    if (primaryKeyValue == null) {
                        rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                    } else {
                        rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                    }
                    if (rowIndex == -1L) {
                        rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                    } else {
                        Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                    }
                    cache.put(object, rowIndex);
                    String realmGet$AlarmCode = ((AlarmLogEntryRealmProxyInterface) object).realmGet$AlarmCode();
                    if (realmGet$AlarmCode != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.AlarmCodeIndex, rowIndex, realmGet$AlarmCode, false);
                    }
                    String realmGet$CareTaker = ((AlarmLogEntryRealmProxyInterface) object).realmGet$CareTaker();
                    if (realmGet$CareTaker != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.CareTakerIndex, rowIndex, realmGet$CareTaker, false);
                    }
                    java.util.Date realmGet$AlarmReceivedTime = ((AlarmLogEntryRealmProxyInterface) object).realmGet$AlarmReceivedTime();
                    if (realmGet$AlarmReceivedTime != null) {
                        Table.nativeSetTimestamp(tableNativePtr, columnInfo.AlarmReceivedTimeIndex, rowIndex, realmGet$AlarmReceivedTime.getTime(), false);
                    }
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.AlarmHandledIndex, rowIndex, ((AlarmLogEntryRealmProxyInterface) object).realmGet$AlarmHandled(), false);
                    java.util.Date realmGet$AlarmRespondedTime = ((AlarmLogEntryRealmProxyInterface) object).realmGet$AlarmRespondedTime();
                    if (realmGet$AlarmRespondedTime != null) {
                        Table.nativeSetTimestamp(tableNativePtr, columnInfo.AlarmRespondedTimeIndex, rowIndex, realmGet$AlarmRespondedTime.getTime(), false);
                    }
                    String realmGet$AlarmRespondedName = ((AlarmLogEntryRealmProxyInterface) object).realmGet$AlarmRespondedName();
                    if (realmGet$AlarmRespondedName != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.AlarmRespondedNameIndex, rowIndex, realmGet$AlarmRespondedName, false);
                    }
                    String realmGet$AlarmType = ((AlarmLogEntryRealmProxyInterface) object).realmGet$AlarmType();
                    if (realmGet$AlarmType != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.AlarmTypeIndex, rowIndex, realmGet$AlarmType, false);
                    }
                }
            }
        }
    }

    /**
     * Like insert, except that a stored key reuses its row instead of failing. Every field is then
     * written, with nulls written explicitly.
     */
    public static long insertOrUpdate(Realm realm, se.dravavia.tesapp.data.models.AlarmLogEntry object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(se.dravavia.tesapp.data.models.AlarmLogEntry.class);
        long tableNativePtr = table.getNativePtr();
        AlarmLogEntryColumnInfo columnInfo = (AlarmLogEntryColumnInfo) realm.getSchema().getColumnInfo(se.dravavia.tesapp.data.models.AlarmLogEntry.class);
        long pkColumnIndex = columnInfo.AlarmSerialNumberIndex;
        long rowIndex;
        String primaryKeyValue = ((AlarmLogEntryRealmProxyInterface) object).realmGet$AlarmSerialNumber();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // When a row already exists it is overwritten in place, so key "A" stored at row 4 updates
        // row 4.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$AlarmCode = ((AlarmLogEntryRealmProxyInterface) object).realmGet$AlarmCode();
        if (realmGet$AlarmCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.AlarmCodeIndex, rowIndex, realmGet$AlarmCode, false);
        } else {
            // An explicit null is needed here because a reused row may hold an earlier value,
            // which skipping the write would leave in place.
            Table.nativeSetNull(tableNativePtr, columnInfo.AlarmCodeIndex, rowIndex, false);
        }
        String realmGet$CareTaker = ((AlarmLogEntryRealmProxyInterface) object).realmGet$CareTaker();
        if (realmGet$CareTaker != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.CareTakerIndex, rowIndex, realmGet$CareTaker, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.CareTakerIndex, rowIndex, false);
        }
        java.util.Date realmGet$AlarmReceivedTime = ((AlarmLogEntryRealmProxyInterface) object).realmGet$AlarmReceivedTime();
        if (realmGet$AlarmReceivedTime != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.AlarmReceivedTimeIndex, rowIndex, realmGet$AlarmReceivedTime.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.AlarmReceivedTimeIndex, rowIndex, false);
        }
        // The required boolean is written unconditionally, overwriting any earlier value.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.AlarmHandledIndex, rowIndex, ((AlarmLogEntryRealmProxyInterface) object).realmGet$AlarmHandled(), false);
        java.util.Date realmGet$AlarmRespondedTime = ((AlarmLogEntryRealmProxyInterface) object).realmGet$AlarmRespondedTime();
        if (realmGet$AlarmRespondedTime != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.AlarmRespondedTimeIndex, rowIndex, realmGet$AlarmRespondedTime.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.AlarmRespondedTimeIndex, rowIndex, false);
        }
        String realmGet$AlarmRespondedName = ((AlarmLogEntryRealmProxyInterface) object).realmGet$AlarmRespondedName();
        if (realmGet$AlarmRespondedName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.AlarmRespondedNameIndex, rowIndex, realmGet$AlarmRespondedName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.AlarmRespondedNameIndex, rowIndex, false);
        }
        String realmGet$AlarmType = ((AlarmLogEntryRealmProxyInterface) object).realmGet$AlarmType();
        if (realmGet$AlarmType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.AlarmTypeIndex, rowIndex, realmGet$AlarmType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.AlarmTypeIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate. It looks up the table and column info once, skips objects
     * already cached, and records already-managed objects without writing their fields.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(se.dravavia.tesapp.data.models.AlarmLogEntry.class);
        long tableNativePtr = table.getNativePtr();
        AlarmLogEntryColumnInfo columnInfo = (AlarmLogEntryColumnInfo) realm.getSchema().getColumnInfo(se.dravavia.tesapp.data.models.AlarmLogEntry.class);
        long pkColumnIndex = columnInfo.AlarmSerialNumberIndex;
        se.dravavia.tesapp.data.models.AlarmLogEntry object = null;
        while (objects.hasNext()) {
            object = (se.dravavia.tesapp.data.models.AlarmLogEntry) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                } else {
                    long rowIndex;
                    String primaryKeyValue = ((AlarmLogEntryRealmProxyInterface) object).realmGet$AlarmSerialNumber();
                    if (primaryKeyValue == null) {
                        rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                    } else {
                        rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                    }
                    // A missing key gets a new row; a found key reuses its row, and the nulls
                    // below clear any old values.
                    if (rowIndex == -1L) {
                        rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                    }
                    cache.put(object, rowIndex);
                    String realmGet$AlarmCode = ((AlarmLogEntryRealmProxyInterface)object).realmGet$AlarmCode();
                    if (realmGet$AlarmCode != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.AlarmCodeIndex, rowIndex, realmGet$AlarmCode, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.AlarmCodeIndex, rowIndex, false);
                    }
                    String realmGet$CareTaker = ((AlarmLogEntryRealmProxyInterface)object).realmGet$CareTaker();
                    if (realmGet$CareTaker != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.CareTakerIndex, rowIndex, realmGet$CareTaker, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.CareTakerIndex, rowIndex, false);
                    }
                    java.util.Date realmGet$AlarmReceivedTime = ((AlarmLogEntryRealmProxyInterface)object).realmGet$AlarmReceivedTime();
                    if (realmGet$AlarmReceivedTime != null) {
                        Table.nativeSetTimestamp(tableNativePtr, columnInfo.AlarmReceivedTimeIndex, rowIndex, realmGet$AlarmReceivedTime.getTime(), false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.AlarmReceivedTimeIndex, rowIndex, false);
                    }
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.AlarmHandledIndex, rowIndex, ((AlarmLogEntryRealmProxyInterface)object).realmGet$AlarmHandled(), false);
                    java.util.Date realmGet$AlarmRespondedTime = ((AlarmLogEntryRealmProxyInterface)object).realmGet$AlarmRespondedTime();
                    if (realmGet$AlarmRespondedTime != null) {
                        Table.nativeSetTimestamp(tableNativePtr, columnInfo.AlarmRespondedTimeIndex, rowIndex, realmGet$AlarmRespondedTime.getTime(), false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.AlarmRespondedTimeIndex, rowIndex, false);
                    }
                    String realmGet$AlarmRespondedName = ((AlarmLogEntryRealmProxyInterface)object).realmGet$AlarmRespondedName();
                    if (realmGet$AlarmRespondedName != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.AlarmRespondedNameIndex, rowIndex, realmGet$AlarmRespondedName, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.AlarmRespondedNameIndex, rowIndex, false);
                    }
                    String realmGet$AlarmType = ((AlarmLogEntryRealmProxyInterface)object).realmGet$AlarmType();
                    if (realmGet$AlarmType != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.AlarmTypeIndex, rowIndex, realmGet$AlarmType, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.AlarmTypeIndex, rowIndex, false);
                    }
                }
            }
        }
    }

    /**
     * Copies a managed object into a new unmanaged AlarmLogEntry. The depth bounds and a cache
     * keyed by source object make each source map to one copy.
     */
    public static se.dravavia.tesapp.data.models.AlarmLogEntry createDetachedCopy(se.dravavia.tesapp.data.models.AlarmLogEntry realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        se.dravavia.tesapp.data.models.AlarmLogEntry unmanagedObject;
        // Past maxDepth, or for a null source, the result is null; for example, currentDepth 3
        // with maxDepth 2 gives null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        // The first visit creates the copy and records the depth it was reached at.
        if (cachedObject == null) {
            unmanagedObject = new se.dravavia.tesapp.data.models.AlarmLogEntry();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else if (currentDepth >= cachedObject.minDepth) {
            return (se.dravavia.tesapp.data.models.AlarmLogEntry) cachedObject.object;
        } else {
            // A visit at a smaller depth, say 1 after an earlier 2, refills the same copy and
            // lowers the recorded depth to 1.
            unmanagedObject = (se.dravavia.tesapp.data.models.AlarmLogEntry) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        AlarmLogEntryRealmProxyInterface unmanagedCopy = (AlarmLogEntryRealmProxyInterface) unmanagedObject;
        AlarmLogEntryRealmProxyInterface realmSource = (AlarmLogEntryRealmProxyInterface) realmObject;
        // The key is set on the unmanaged copy, which is allowed because that object is not
        // managed.
        unmanagedCopy.realmSet$AlarmSerialNumber(realmSource.realmGet$AlarmSerialNumber());
        unmanagedCopy.realmSet$AlarmCode(realmSource.realmGet$AlarmCode());
        unmanagedCopy.realmSet$CareTaker(realmSource.realmGet$CareTaker());
        unmanagedCopy.realmSet$AlarmReceivedTime(realmSource.realmGet$AlarmReceivedTime());
        unmanagedCopy.realmSet$AlarmHandled(realmSource.realmGet$AlarmHandled());
        unmanagedCopy.realmSet$AlarmRespondedTime(realmSource.realmGet$AlarmRespondedTime());
        unmanagedCopy.realmSet$AlarmRespondedName(realmSource.realmGet$AlarmRespondedName());
        unmanagedCopy.realmSet$AlarmType(realmSource.realmGet$AlarmType());
        return unmanagedObject;
    }

    /**
     * Overwrites every non-key field of the managed target with the source's values, nulls
     * included. The key is not touched, since the target was found by that key.
     */
    static se.dravavia.tesapp.data.models.AlarmLogEntry update(Realm realm, se.dravavia.tesapp.data.models.AlarmLogEntry realmObject, se.dravavia.tesapp.data.models.AlarmLogEntry newObject, Map<RealmModel, RealmObjectProxy> cache) {
        AlarmLogEntryRealmProxyInterface realmObjectTarget = (AlarmLogEntryRealmProxyInterface) realmObject;
        AlarmLogEntryRealmProxyInterface realmObjectSource = (AlarmLogEntryRealmProxyInterface) newObject;
        // Each field is copied in turn through the managed setters, so each write checks that the
        // Realm is valid.
        realmObjectTarget.realmSet$AlarmCode(realmObjectSource.realmGet$AlarmCode());
        realmObjectTarget.realmSet$CareTaker(realmObjectSource.realmGet$CareTaker());
        realmObjectTarget.realmSet$AlarmReceivedTime(realmObjectSource.realmGet$AlarmReceivedTime());
        realmObjectTarget.realmSet$AlarmHandled(realmObjectSource.realmGet$AlarmHandled());
        realmObjectTarget.realmSet$AlarmRespondedTime(realmObjectSource.realmGet$AlarmRespondedTime());
        realmObjectTarget.realmSet$AlarmRespondedName(realmObjectSource.realmGet$AlarmRespondedName());
        realmObjectTarget.realmSet$AlarmType(realmObjectSource.realmGet$AlarmType());
        return realmObject;
    }

    /**
     * Lists every field as {name:value} inside "AlarmLogEntry = proxy[...]", with null shown as
     * the text null.
     */
    @Override
    public String toString() {
        // An invalid object returns a fixed message before any getter runs, because the getters
        // would fail on an invalid Realm.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("AlarmLogEntry = proxy[");
        stringBuilder.append("{AlarmSerialNumber:");
        stringBuilder.append(realmGet$AlarmSerialNumber() != null ? realmGet$AlarmSerialNumber() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{AlarmCode:");
        stringBuilder.append(realmGet$AlarmCode() != null ? realmGet$AlarmCode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{CareTaker:");
        stringBuilder.append(realmGet$CareTaker() != null ? realmGet$CareTaker() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{AlarmReceivedTime:");
        stringBuilder.append(realmGet$AlarmReceivedTime() != null ? realmGet$AlarmReceivedTime() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{AlarmHandled:");
        stringBuilder.append(realmGet$AlarmHandled());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{AlarmRespondedTime:");
        stringBuilder.append(realmGet$AlarmRespondedTime() != null ? realmGet$AlarmRespondedTime() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{AlarmRespondedName:");
        stringBuilder.append(realmGet$AlarmRespondedName() != null ? realmGet$AlarmRespondedName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{AlarmType:");
        stringBuilder.append(realmGet$AlarmType() != null ? realmGet$AlarmType() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Gives Realm internals access to this proxy's realm and row binding.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the Realm path, the table name and the row index, so two proxies on the same row
     * share a hash whatever their field values.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        // Standard 17/31 mixing. A null path or table name adds 0 to its step.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into an int: for row 5 the high half is 0, so this step adds 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they share the Realm path, the table name and the row index.
     * Field values are not compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Exact class equality is required, so an unmanaged AlarmLogEntry never equals a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        AlarmLogEntryRealmProxy aAlarmLogEntry = (AlarmLogEntryRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aAlarmLogEntry.proxyState.getRealm$realm().getPath();
        // Null paths count as equal only when both are null, and the same holds for table names
        // below.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aAlarmLogEntry.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The index is compared last, after the cheaper-to-rule-out path and table checks.
        if (proxyState.getRow$realm().getIndex() != aAlarmLogEntry.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
