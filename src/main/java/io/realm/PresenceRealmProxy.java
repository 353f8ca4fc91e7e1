/*
 * Maps the Presence model onto a Realm table of twelve columns and turns data from several sources
 * into rows of that table. PresenceColumnInfo resolves each property name to a column index, and
 * every instance accessor reads or writes the backing row through those indexes once
 * realm$injectObjectContext has attached a ProxyState. The static methods build objects from a
 * JSONObject or a streaming JsonReader, copy unmanaged objects into a Realm, write rows directly
 * through native table calls, or produce unmanaged copies. The insert, copy and detach paths share
 * a caller-supplied identity map, so each source object is written or copied at most once per
 * call. Identity for equals and hashCode is the Realm path, the table name and the row index, not
 * the field values.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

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

import se.dravavia.tesapp.data.models.Presence;

/**
 * Subclass of Presence whose realmGet$ and realmSet$ accessors go to a stored row instead of Java
 * fields. Its columnInfo and proxyState are null until realm$injectObjectContext runs, so no
 * accessor may be called before then.
 */
@SuppressWarnings("all")
public class PresenceRealmProxy extends Presence
    implements RealmObjectProxy, PresenceRealmProxyInterface {

    /**
     * Holds the column index of each Presence property in the open schema. Accessors and the
     * native insert paths use these indexes to address cells, so the indexes must come from the
     * same schema as the table they are used on.
     */
    static final class PresenceColumnInfo extends ColumnInfo {
        /**
         * Column indexes, one per persisted property. The first constructor fills them and the
         * copy methods transfer them. An index field added here but never assigned stays 0 and
         * would address the first column.
         */
        long TagIdIndex;
        long StartPresenceTimeIndex;
        long StopPresenceTimeIndex;
        long PresenceTimeIndex;
        long StartVerificationIndex;
        long StopVerficationIndex;
        long PresenceIndex;
        long PresenceStateIndex;
        long PersonIdIndex;
        long AlarmCodeIndex;
        long ReasonIndex;
        long mGuidIndex;

        /**
         * Looks up all twelve properties in the "Presence" object schema. The 12 passed to super
         * matches the number of addColumnDetails calls. Each name must match a name given to the
         * builder in createExpectedObjectSchemaInfo and an entry in FIELD_NAMES.
         */
        PresenceColumnInfo(OsSchemaInfo schemaInfo) {
            super(12);
            // The class name must equal the one used by the schema builder and returned by
            // getSimpleClassName. Otherwise the lookup addresses a different object schema.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Presence");
            this.TagIdIndex = addColumnDetails("TagId", objectSchemaInfo);
            this.StartPresenceTimeIndex = addColumnDetails("StartPresenceTime", objectSchemaInfo);
            this.StopPresenceTimeIndex = addColumnDetails("StopPresenceTime", objectSchemaInfo);
            this.PresenceTimeIndex = addColumnDetails("PresenceTime", objectSchemaInfo);
            this.StartVerificationIndex = addColumnDetails("StartVerification", objectSchemaInfo);
            this.StopVerficationIndex = addColumnDetails("StopVerfication", objectSchemaInfo);
            this.PresenceIndex = addColumnDetails("Presence", objectSchemaInfo);
            this.PresenceStateIndex = addColumnDetails("PresenceState", objectSchemaInfo);
            this.PersonIdIndex = addColumnDetails("PersonId", objectSchemaInfo);
            this.AlarmCodeIndex = addColumnDetails("AlarmCode", objectSchemaInfo);
            this.ReasonIndex = addColumnDetails("Reason", objectSchemaInfo);
            this.mGuidIndex = addColumnDetails("mGuid", objectSchemaInfo);
        }

        /**
         * Builds a copy with the given mutability. It takes the base state from the superclass and
         * then the twelve indexes through copy(src, this).
         */
        PresenceColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new PresenceColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final PresenceColumnInfo src = (PresenceColumnInfo) rawSrc;
            final PresenceColumnInfo dst = (PresenceColumnInfo) rawDst;
            dst.TagIdIndex = src.TagIdIndex;
            dst.StartPresenceTimeIndex = src.StartPresenceTimeIndex;
            dst.StopPresenceTimeIndex = src.StopPresenceTimeIndex;
            dst.PresenceTimeIndex = src.PresenceTimeIndex;
            dst.StartVerificationIndex = src.StartVerificationIndex;
            dst.StopVerficationIndex = src.StopVerficationIndex;
            dst.PresenceIndex = src.PresenceIndex;
            dst.PresenceStateIndex = src.PresenceStateIndex;
            dst.PersonIdIndex = src.PersonIdIndex;
            dst.AlarmCodeIndex = src.AlarmCodeIndex;
            dst.ReasonIndex = src.ReasonIndex;
            dst.mGuidIndex = src.mGuidIndex;
        }
    }

    /**
     * Built once when the class is initialised and shared by all callers of
     * getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Resolved column indexes for this instance. It is set only in realm$injectObjectContext and
     * read by every accessor.
     */
    private PresenceColumnInfo columnInfo;
    /**
     * Links this object to its Realm and row. It stays null until realm$injectObjectContext, and
     * its construction flag decides which path each setter takes.
     */
    private ProxyState<Presence> proxyState;
    /**
     * Property names in the same order as the schema builder and PresenceColumnInfo. Changing one
     * list without the others makes them disagree.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<>();
        fieldNames.add("TagId");
        fieldNames.add("StartPresenceTime");
        fieldNames.add("StopPresenceTime");
        fieldNames.add("PresenceTime");
        fieldNames.add("StartVerification");
        fieldNames.add("StopVerfication");
        fieldNames.add("Presence");
        fieldNames.add("PresenceState");
        fieldNames.add("PersonId");
        fieldNames.add("AlarmCode");
        fieldNames.add("Reason");
        fieldNames.add("mGuid");
        // Wrapped read-only so that callers of getFieldNames cannot change the shared list.
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * The body dereferences proxyState, so it requires realm$injectObjectContext to have run
     * before this line. Otherwise it throws NullPointerException. Marking construction finished
     * switches the setters from the default-value path to the validated row path.
     */
    PresenceRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Makes repeated calls harmless: the first call's state is kept and the context is not
        // read again.
        if (this.proxyState != null) {
            return;
        }
        // The context must already describe the row being bound. This method only reads it and
        // never checks that it matches Presence.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (PresenceColumnInfo) context.getColumnInfo();
        // ProxyState is created before it is filled, so the setters below all configure the same
        // holder that the accessors later read.
        this.proxyState = new ProxyState<Presence>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public String realmGet$TagId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.TagIdIndex);
    }

    /**
     * Writes take one of two paths. While the object is under construction, the value goes through
     * the table with the default flag set, with no validity check. Afterwards the Realm is checked
     * and the row is written directly. Null becomes an explicit null cell in both cases.
     */
    public void realmSet$TagId(String value) {
        if (proxyState.isUnderConstruction()) {
            // When the creating call turned default values off, for example copy below, any value
            // assigned during construction is dropped. The row keeps only what is written after
            // construction.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // The trailing true marks the write as a default value rather than an ordinary
                // change.
                row.getTable().setNull(columnInfo.TagIdIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.TagIdIndex, row.getIndex(), value, true);
            }
            return;
        }

        // Outside construction every write first checks the Realm instance, the same as the
        // getters.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.TagIdIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.TagIdIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public Date realmGet$StartPresenceTime() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().isNull(columnInfo.StartPresenceTimeIndex) ? null : proxyState.getRow$realm().getDate(columnInfo.StartPresenceTimeIndex);
    }

    /**
     * Same two-path scheme as realmSet$TagId, with setDate for non-null values.
     */
    public void realmSet$StartPresenceTime(Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.StartPresenceTimeIndex, row.getIndex(), true);
            } else {
                row.getTable().setDate(columnInfo.StartPresenceTimeIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.StartPresenceTimeIndex);
        } else {
            proxyState.getRow$realm().setDate(columnInfo.StartPresenceTimeIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public Date realmGet$StopPresenceTime() {
        // Null check before getDate, as for StartPresenceTime.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().isNull(columnInfo.StopPresenceTimeIndex) ? null : proxyState.getRow$realm().getDate(columnInfo.StopPresenceTimeIndex);
    }

    public void realmSet$StopPresenceTime(Date value) {
        // Follows the construction and default rules of realmSet$TagId. Null clears the cell on
        // both paths.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.StopPresenceTimeIndex, row.getIndex(), true);
            } else {
                row.getTable().setDate(columnInfo.StopPresenceTimeIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.StopPresenceTimeIndex);
        } else {
            proxyState.getRow$realm().setDate(columnInfo.StopPresenceTimeIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public Date realmGet$PresenceTime() {
        // Null check before getDate, as for the other two date columns.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().isNull(columnInfo.PresenceTimeIndex) ? null : proxyState.getRow$realm().getDate(columnInfo.PresenceTimeIndex);
    }

    public void realmSet$PresenceTime(Date value) {
        // Follows the construction and default rules of realmSet$TagId for the third date column.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.PresenceTimeIndex, row.getIndex(), true);
            } else {
                row.getTable().setDate(columnInfo.PresenceTimeIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.PresenceTimeIndex);
        } else {
            proxyState.getRow$realm().setDate(columnInfo.PresenceTimeIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$StartVerification() {
        // Reads the string cell as stored, with no conversion or trimming.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.StartVerificationIndex);
    }

    public void realmSet$StartVerification(String value) {
        // Follows the same construction, default and null rules as realmSet$TagId.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.StartVerificationIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.StartVerificationIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.StartVerificationIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.StartVerificationIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$StopVerfication() {
        // The property name is spelled StopVerfication in the schema, the column map and the JSON
        // keys, and all of them must keep the same spelling.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.StopVerficationIndex);
    }

    public void realmSet$StopVerfication(String value) {
        // Follows the same construction, default and null rules as realmSet$TagId.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.StopVerficationIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.StopVerficationIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.StopVerficationIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.StopVerficationIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$Presence() {
        // String column named Presence, the same as the class's table name.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.PresenceIndex);
    }

    public void realmSet$Presence(String value) {
        // Follows the same construction, default and null rules as realmSet$TagId.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.PresenceIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.PresenceIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.PresenceIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.PresenceIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public int realmGet$PresenceState() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.PresenceStateIndex);
    }

    /**
     * There is no null branch because the column is required and the parameter is a primitive. The
     * int is widened to long for storage.
     */
    public void realmSet$PresenceState(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.PresenceStateIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.PresenceStateIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$PersonId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.PersonIdIndex);
    }

    public void realmSet$PersonId(String value) {
        // Follows the same construction, default and null rules as realmSet$TagId.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.PersonIdIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.PersonIdIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.PersonIdIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.PersonIdIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$AlarmCode() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.AlarmCodeIndex);
    }

    public void realmSet$AlarmCode(String value) {
        // Follows the same construction, default and null rules as realmSet$TagId.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.AlarmCodeIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.AlarmCodeIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.AlarmCodeIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.AlarmCodeIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$Reason() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.ReasonIndex);
    }

    public void realmSet$Reason(String value) {
        // Follows the same construction, default and null rules as realmSet$TagId.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.ReasonIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.ReasonIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.ReasonIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.ReasonIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$mGuid() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.mGuidIndex);
    }

    public void realmSet$mGuid(String value) {
        // Follows the same construction, default and null rules as realmSet$TagId.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.mGuidIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.mGuidIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.mGuidIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.mGuidIndex, value);
        }
    }

    /**
     * Describes the table this proxy expects: twelve persisted properties and no computed ones.
     * None is a primary key or indexed.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Presence", 12, 0);
        builder.addPersistedProperty("TagId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("StartPresenceTime", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("StopPresenceTime", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("PresenceTime", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("StartVerification", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("StopVerfication", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("Presence", RealmFieldType.STRING, false, false, false);
        // This is the only property with the last flag set to true. It matches the JSON paths
        // below, which refuse null for PresenceState, and the primitive int accessors.
        builder.addPersistedProperty("PresenceState", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("PersonId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("AlarmCode", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("Reason", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("mGuid", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    /**
     * Returns the single instance built at class initialisation rather than building a new one.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Each call resolves fresh indexes from the given schema, so the result is only valid for that
     * schema.
     */
    public static PresenceColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new PresenceColumnInfo(schemaInfo);
    }

    /**
     * Must match the object schema name used in PresenceColumnInfo and the builder.
     */
    public static String getSimpleClassName() {
        return "Presence";
    }

    /**
     * Returns the shared read-only list, in schema order.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    @SuppressWarnings("cast")
    public static Presence createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // No fields are excluded, so every property may receive a default during creation.
        final List<String> excludeFields = Collections.<String> emptyList();
        // The object is managed from this point on. The true argument lets construction-time
        // values be written as defaults before the JSON values overwrite them.
        Presence obj = realm.createObjectInternal(Presence.class, true, excludeFields);
        final PresenceRealmProxyInterface objProxy = (PresenceRealmProxyInterface) obj;
        // Each property uses the same three cases: a missing key leaves the field alone, JSON null
        // writes null, and any other value is converted and written.
        if (json.has("TagId")) {
            if (json.isNull("TagId")) {
                objProxy.realmSet$TagId(null);
            } else {
                objProxy.realmSet$TagId((String) json.getString("TagId"));
            }
        }
        if (json.has("StartPresenceTime")) {
            if (json.isNull("StartPresenceTime")) {
                objProxy.realmSet$StartPresenceTime(null);
            } else {
                // Dates may come as text or as a number. A string goes through
                // JsonUtils.stringToDate, and anything else is read with getLong as epoch
                // milliseconds; for example 1500 becomes new Date(1500).
                Object timestamp = json.get("StartPresenceTime");
                if (timestamp instanceof String) {
                    objProxy.realmSet$StartPresenceTime(JsonUtils.stringToDate((String) timestamp));
                } else {
                    objProxy.realmSet$StartPresenceTime(new Date(json.getLong("StartPresenceTime")));
                }
            }
        }
        if (json.has("StopPresenceTime")) {
            if (json.isNull("StopPresenceTime")) {
                objProxy.realmSet$StopPresenceTime(null);
            } else {
                Object timestamp = json.get("StopPresenceTime");
                if (timestamp instanceof String) {
                    objProxy.realmSet$StopPresenceTime(JsonUtils.stringToDate((String) timestamp));
                } else {
                    objProxy.realmSet$StopPresenceTime(new Date(json.getLong("StopPresenceTime")));
                }
            }
        }
        if (json.has("PresenceTime")) {
            if (json.isNull("PresenceTime")) {
                objProxy.realmSet$PresenceTime(null);
            } else {
                Object timestamp = json.get("PresenceTime");
                if (timestamp instanceof String) {
                    objProxy.realmSet$PresenceTime(JsonUtils.stringToDate((String) timestamp));
                } else {
                    objProxy.realmSet$PresenceTime(new Date(json.getLong("PresenceTime")));
                }
            }
        }
        if (json.has("StartVerification")) {
            if (json.isNull("StartVerification")) {
                objProxy.realmSet$StartVerification(null);
            } else {
                objProxy.realmSet$StartVerification((String) json.getString("StartVerification"));
            }
        }
        if (json.has("StopVerfication")) {
            if (json.isNull("StopVerfication")) {
                objProxy.realmSet$StopVerfication(null);
            } else {
                objProxy.realmSet$StopVerfication((String) json.getString("StopVerfication"));
            }
        }
        if (json.has("Presence")) {
            if (json.isNull("Presence")) {
                objProxy.realmSet$Presence(null);
            } else {
                objProxy.realmSet$Presence((String) json.getString("Presence"));
            }
        }
        if (json.has("PresenceState")) {
            if (json.isNull("PresenceState")) {
                // Null is rejected for the required integer. Fields set before this point are left
                // as written, and the row created above is not removed by this method.
                throw new IllegalArgumentException("Trying to set non-nullable field 'PresenceState' to null.");
            } else {
                // getInt throws JSONException when the value cannot be read as a number.
                objProxy.realmSet$PresenceState((int) json.getInt("PresenceState"));
            }
        }
        if (json.has("PersonId")) {
            if (json.isNull("PersonId")) {
                objProxy.realmSet$PersonId(null);
            } else {
                objProxy.realmSet$PersonId((String) json.getString("PersonId"));
            }
        }
        if (json.has("AlarmCode")) {
            if (json.isNull("AlarmCode")) {
                objProxy.realmSet$AlarmCode(null);
            } else {
                objProxy.realmSet$AlarmCode((String) json.getString("AlarmCode"));
            }
        }
        if (json.has("Reason")) {
            if (json.isNull("Reason")) {
                objProxy.realmSet$Reason(null);
            } else {
                objProxy.realmSet$Reason((String) json.getString("Reason"));
            }
        }
        if (json.has("mGuid")) {
            if (json.isNull("mGuid")) {
                objProxy.realmSet$mGuid(null);
            } else {
                objProxy.realmSet$mGuid((String) json.getString("mGuid"));
            }
        }
        // The returned object is the managed instance created at the start.
        return obj;
    }

    @SuppressWarnings("cast")
    @TargetApi(11)
    public static Presence createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // A plain Presence, not a proxy, so the setters below only fill the Java object.
        Presence obj = new Presence();
        final PresenceRealmProxyInterface objProxy = (PresenceRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("TagId")) {
                // A JSON null must still be consumed with skipValue. Otherwise the reader stays on
                // the value and the next nextName call fails.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$TagId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$TagId(null);
                }
            } else if (name.equals("StartPresenceTime")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$StartPresenceTime(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        objProxy.realmSet$StartPresenceTime(new Date(timestamp));
                    }
                } else {
                    // Any token that is neither null nor a number is read as a string and parsed
                    // by JsonUtils.stringToDate.
                    objProxy.realmSet$StartPresenceTime(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("StopPresenceTime")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$StopPresenceTime(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        objProxy.realmSet$StopPresenceTime(new Date(timestamp));
                    }
                } else {
                    objProxy.realmSet$StopPresenceTime(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("PresenceTime")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$PresenceTime(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        objProxy.realmSet$PresenceTime(new Date(timestamp));
                    }
                } else {
                    objProxy.realmSet$PresenceTime(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("StartVerification")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$StartVerification((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$StartVerification(null);
                }
            } else if (name.equals("StopVerfication")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$StopVerfication((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$StopVerfication(null);
                }
            } else if (name.equals("Presence")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$Presence((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$Presence(null);
                }
            } else if (name.equals("PresenceState")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // The null token is consumed before throwing, but the unmanaged object is
                    // discarded and nothing reaches the Realm.
                    throw new IllegalArgumentException("Trying to set non-nullable field 'PresenceState' to null.");
                } else {
                    // nextInt throws if the token cannot be read as an int, for example a
                    // fractional number.
                    objProxy.realmSet$PresenceState((int) reader.nextInt());
                }
            } else if (name.equals("PersonId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$PersonId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$PersonId(null);
                }
            } else if (name.equals("AlarmCode")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$AlarmCode((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$AlarmCode(null);
                }
            } else if (name.equals("Reason")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$Reason((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$Reason(null);
                }
            } else if (name.equals("mGuid")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$mGuid((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$mGuid(null);
                }
            } else {
                // Names that are not Presence properties are skipped together with their whole
                // value, nested objects included.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Returns the managed copy made by copyToRealm, not the unmanaged object built above.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns the object itself when it is already managed by a Realm instance with the same path.
     * Returns a previously copied counterpart when the cache has one. Otherwise it makes a new
     * copy. The update flag is only passed on.
     */
    public static Presence copyOrUpdate(Realm realm, Presence object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy)object;
            // Only proxies attached to a Realm are checked here. Unmanaged objects and detached
            // proxies fall through to the cache and copy.
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = realmObjectProxy.realmGet$proxyState().getRealm$realm();
                // Objects from a Realm instance on another thread are rejected before their fields
                // are read.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                        " threads cannot be copied into this Realm instance.");
                }
                // Same file path means the object already lives in the target, so no copy is made.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Presence) cachedRealmObject;
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a managed Presence and copies every property from newObject through its getters. A
     * repeat of the same source object returns the copy already in the cache.
     */
    public static Presence copy(Realm realm, Presence newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Presence) cachedRealmObject;
        } else {
            // Default values are turned off, so construction-time assignments are dropped and the
            // row holds only the copied values.
            Presence realmObject = realm.createObjectInternal(Presence.class, false, Collections.<String>emptyList());
            // The copy is registered before its fields are filled, so a later lookup of the same
            // source in this call finds it instead of creating another row.
            cache.put(newObject, (RealmObjectProxy) realmObject);
            PresenceRealmProxyInterface realmObjectSource = (PresenceRealmProxyInterface) newObject;
            PresenceRealmProxyInterface realmObjectCopy = (PresenceRealmProxyInterface) realmObject;
            // Setters on the managed copy run after construction, so each goes through the
            // validated row path.
            realmObjectCopy.realmSet$TagId(realmObjectSource.realmGet$TagId());
            realmObjectCopy.realmSet$StartPresenceTime(realmObjectSource.realmGet$StartPresenceTime());
            realmObjectCopy.realmSet$StopPresenceTime(realmObjectSource.realmGet$StopPresenceTime());
            realmObjectCopy.realmSet$PresenceTime(realmObjectSource.realmGet$PresenceTime());
            realmObjectCopy.realmSet$StartVerification(realmObjectSource.realmGet$StartVerification());
            realmObjectCopy.realmSet$StopVerfication(realmObjectSource.realmGet$StopVerfication());
            realmObjectCopy.realmSet$Presence(realmObjectSource.realmGet$Presence());
            realmObjectCopy.realmSet$PresenceState(realmObjectSource.realmGet$PresenceState());
            realmObjectCopy.realmSet$PersonId(realmObjectSource.realmGet$PersonId());
            realmObjectCopy.realmSet$AlarmCode(realmObjectSource.realmGet$AlarmCode());
            realmObjectCopy.realmSet$Reason(realmObjectSource.realmGet$Reason());
            realmObjectCopy.realmSet$mGuid(realmObjectSource.realmGet$mGuid());
            return realmObject;
        }
    }

    /**
     * Writes the object's non-null properties into a new row with native calls and returns the row
     * index. An object already managed by a Realm with the same path is not written, and its
     * existing row index is returned instead.
     */
    public static long insert(Realm realm, Presence object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(Presence.class);
        long tableNativePtr = table.getNativePtr();
        PresenceColumnInfo columnInfo = (PresenceColumnInfo) realm.getSchema().getColumnInfo(Presence.class);
        // A new row is always created; nothing looks for an existing row with the same values.
        long rowIndex = OsObject.createRow(table);
        // The source object is mapped to its row index so that callers can resolve it later
        // without another insert.
        cache.put(object, rowIndex);
        String realmGet$TagId = ((PresenceRealmProxyInterface) object).realmGet$TagId();
        // Null values are skipped, so those cells keep whatever createRow gave them. The false
        // argument marks these as ordinary writes, not defaults.
        if (realmGet$TagId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.TagIdIndex, rowIndex, realmGet$TagId, false);
        }
        java.util.Date realmGet$StartPresenceTime = ((PresenceRealmProxyInterface) object).realmGet$StartPresenceTime();
        if (realmGet$StartPresenceTime != null) {
            // Dates are stored as their millisecond value from getTime.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.StartPresenceTimeIndex, rowIndex, realmGet$StartPresenceTime.getTime(), false);
        }
        java.util.Date realmGet$StopPresenceTime = ((PresenceRealmProxyInterface) object).realmGet$StopPresenceTime();
        if (realmGet$StopPresenceTime != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.StopPresenceTimeIndex, rowIndex, realmGet$StopPresenceTime.getTime(), false);
        }
        java.util.Date realmGet$PresenceTime = ((PresenceRealmProxyInterface) object).realmGet$PresenceTime();
        if (realmGet$PresenceTime != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.PresenceTimeIndex, rowIndex, realmGet$PresenceTime.getTime(), false);
        }
        String realmGet$StartVerification = ((PresenceRealmProxyInterface) object).realmGet$StartVerification();
        if (realmGet$StartVerification != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.StartVerificationIndex, rowIndex, realmGet$StartVerification, false);
        }
        String realmGet$StopVerfication = ((PresenceRealmProxyInterface) object).realmGet$StopVerfication();
        if (realmGet$StopVerfication != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.StopVerficationIndex, rowIndex, realmGet$StopVerfication, false);
        }
        String realmGet$Presence = ((PresenceRealmProxyInterface) object).realmGet$Presence();
        if (realmGet$Presence != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.PresenceIndex, rowIndex, realmGet$Presence, false);
        }
        // The required integer is written for every object, since an int cannot be null.
        Table.nativeSetLong(tableNativePtr, columnInfo.PresenceStateIndex, rowIndex, ((PresenceRealmProxyInterface) object).realmGet$PresenceState(), false);
        String realmGet$PersonId = ((PresenceRealmProxyInterface) object).realmGet$PersonId();
        if (realmGet$PersonId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.PersonIdIndex, rowIndex, realmGet$PersonId, false);
        }
        String realmGet$AlarmCode = ((PresenceRealmProxyInterface) object).realmGet$AlarmCode();
        if (realmGet$AlarmCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.AlarmCodeIndex, rowIndex, realmGet$AlarmCode, false);
        }
        String realmGet$Reason = ((PresenceRealmProxyInterface) object).realmGet$Reason();
        if (realmGet$Reason != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ReasonIndex, rowIndex, realmGet$Reason, false);
        }
        String realmGet$mGuid = ((PresenceRealmProxyInterface) object).realmGet$mGuid();
        if (realmGet$mGuid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mGuidIndex, rowIndex, realmGet$mGuid, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insert. The table, native pointer and column indexes are looked up once and
     * then reused for every object the iterator yields.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(Presence.class);
        long tableNativePtr = table.getNativePtr();
        PresenceColumnInfo columnInfo = (PresenceColumnInfo) realm.getSchema().getColumnInfo(Presence.class);
        Presence object = null;
        while (objects.hasNext()) {
            object = (Presence) objects.next();
            // Objects already in the cache, from earlier in this loop or from the caller, are
            // skipped, so a duplicate in the iterator gets only one row.
            if (cache.containsKey(object)) {
                continue;
            }
            // Objects already managed by a Realm with the same path are recorded with their
            // existing row index and not written again.
            if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                continue;
            }
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            String realmGet$TagId = ((PresenceRealmProxyInterface) object).realmGet$TagId();
            if (realmGet$TagId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.TagIdIndex, rowIndex, realmGet$TagId, false);
            }
            java.util.Date realmGet$StartPresenceTime = ((PresenceRealmProxyInterface) object).realmGet$StartPresenceTime();
            if (realmGet$StartPresenceTime != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.StartPresenceTimeIndex, rowIndex, realmGet$StartPresenceTime.getTime(), false);
            }
            java.util.Date realmGet$StopPresenceTime = ((PresenceRealmProxyInterface) object).realmGet$StopPresenceTime();
            if (realmGet$StopPresenceTime != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.StopPresenceTimeIndex, rowIndex, realmGet$StopPresenceTime.getTime(), false);
            }
            java.util.Date realmGet$PresenceTime = ((PresenceRealmProxyInterface) object).realmGet$PresenceTime();
            if (realmGet$PresenceTime != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.PresenceTimeIndex, rowIndex, realmGet$PresenceTime.getTime(), false);
            }
            String realmGet$StartVerification = ((PresenceRealmProxyInterface) object).realmGet$StartVerification();
            if (realmGet$StartVerification != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.StartVerificationIndex, rowIndex, realmGet$StartVerification, false);
            }
            String realmGet$StopVerfication = ((PresenceRealmProxyInterface) object).realmGet$StopVerfication();
            if (realmGet$StopVerfication != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.StopVerficationIndex, rowIndex, realmGet$StopVerfication, false);
            }
            String realmGet$Presence = ((PresenceRealmProxyInterface) object).realmGet$Presence();
            if (realmGet$Presence != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.PresenceIndex, rowIndex, realmGet$Presence, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.PresenceStateIndex, rowIndex, ((PresenceRealmProxyInterface) object).realmGet$PresenceState(), false);
            String realmGet$PersonId = ((PresenceRealmProxyInterface) object).realmGet$PersonId();
            if (realmGet$PersonId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.PersonIdIndex, rowIndex, realmGet$PersonId, false);
            }
            String realmGet$AlarmCode = ((PresenceRealmProxyInterface) object).realmGet$AlarmCode();
            if (realmGet$AlarmCode != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.AlarmCodeIndex, rowIndex, realmGet$AlarmCode, false);
            }
            String realmGet$Reason = ((PresenceRealmProxyInterface) object).realmGet$Reason();
            if (realmGet$Reason != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.ReasonIndex, rowIndex, realmGet$Reason, false);
            }
            String realmGet$mGuid = ((PresenceRealmProxyInterface) object).realmGet$mGuid();
            if (realmGet$mGuid != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.mGuidIndex, rowIndex, realmGet$mGuid, false);
            }
        }
    }

    /**
     * Same as the single insert except that null properties are written as explicit null cells, so
     * every column of the new row is set from the object.
     */
    public static long insertOrUpdate(Realm realm, Presence object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(Presence.class);
        long tableNativePtr = table.getNativePtr();
        PresenceColumnInfo columnInfo = (PresenceColumnInfo) realm.getSchema().getColumnInfo(Presence.class);
        // Like insert, this always creates a new row; no existing row is looked up.
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        String realmGet$TagId = ((PresenceRealmProxyInterface) object).realmGet$TagId();
        if (realmGet$TagId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.TagIdIndex, rowIndex, realmGet$TagId, false);
        } else {
            // Writing null explicitly instead of skipping guarantees the cell is null whatever
            // createRow left in it.
            Table.nativeSetNull(tableNativePtr, columnInfo.TagIdIndex, rowIndex, false);
        }
        java.util.Date realmGet$StartPresenceTime = ((PresenceRealmProxyInterface) object).realmGet$StartPresenceTime();
        if (realmGet$StartPresenceTime != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.StartPresenceTimeIndex, rowIndex, realmGet$StartPresenceTime.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.StartPresenceTimeIndex, rowIndex, false);
        }
        java.util.Date realmGet$StopPresenceTime = ((PresenceRealmProxyInterface) object).realmGet$StopPresenceTime();
        if (realmGet$StopPresenceTime != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.StopPresenceTimeIndex, rowIndex, realmGet$StopPresenceTime.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.StopPresenceTimeIndex, rowIndex, false);
        }
        java.util.Date realmGet$PresenceTime = ((PresenceRealmProxyInterface) object).realmGet$PresenceTime();
        if (realmGet$PresenceTime != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.PresenceTimeIndex, rowIndex, realmGet$PresenceTime.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.PresenceTimeIndex, rowIndex, false);
        }
        String realmGet$StartVerification = ((PresenceRealmProxyInterface) object).realmGet$StartVerification();
        if (realmGet$StartVerification != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.StartVerificationIndex, rowIndex, realmGet$StartVerification, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.StartVerificationIndex, rowIndex, false);
        }
        String realmGet$StopVerfication = ((PresenceRealmProxyInterface) object).realmGet$StopVerfication();
        if (realmGet$StopVerfication != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.StopVerficationIndex, rowIndex, realmGet$StopVerfication, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.StopVerficationIndex, rowIndex, false);
        }
        String realmGet$Presence = ((PresenceRealmProxyInterface) object).realmGet$Presence();
        if (realmGet$Presence != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.PresenceIndex, rowIndex, realmGet$Presence, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.PresenceIndex, rowIndex, false);
        }
        // PresenceState has no null branch because the primitive int is always present.
        Table.nativeSetLong(tableNativePtr, columnInfo.PresenceStateIndex, rowIndex, ((PresenceRealmProxyInterface) object).realmGet$PresenceState(), false);
        String realmGet$PersonId = ((PresenceRealmProxyInterface) object).realmGet$PersonId();
        if (realmGet$PersonId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.PersonIdIndex, rowIndex, realmGet$PersonId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.PersonIdIndex, rowIndex, false);
        }
        String realmGet$AlarmCode = ((PresenceRealmProxyInterface) object).realmGet$AlarmCode();
        if (realmGet$AlarmCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.AlarmCodeIndex, rowIndex, realmGet$AlarmCode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.AlarmCodeIndex, rowIndex, false);
        }
        String realmGet$Reason = ((PresenceRealmProxyInterface) object).realmGet$Reason();
        if (realmGet$Reason != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ReasonIndex, rowIndex, realmGet$Reason, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ReasonIndex, rowIndex, false);
        }
        String realmGet$mGuid = ((PresenceRealmProxyInterface) object).realmGet$mGuid();
        if (realmGet$mGuid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mGuidIndex, rowIndex, realmGet$mGuid, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.mGuidIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate, with the same cache skipping and same-Realm handling as the
     * bulk insert and explicit nulls for empty properties.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(Presence.class);
        long tableNativePtr = table.getNativePtr();
        PresenceColumnInfo columnInfo = (PresenceColumnInfo) realm.getSchema().getColumnInfo(Presence.class);
        Presence object = null;
        while (objects.hasNext()) {
            object = (Presence) objects.next();
            // A cached object is skipped entirely, even if its fields changed after it was first
            // written.
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                continue;
            }
            // The row is created and cached before its cells are filled, in the same order as the
            // single-object form.
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            String realmGet$TagId = ((PresenceRealmProxyInterface) object).realmGet$TagId();
            if (realmGet$TagId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.TagIdIndex, rowIndex, realmGet$TagId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.TagIdIndex, rowIndex, false);
            }
            java.util.Date realmGet$StartPresenceTime = ((PresenceRealmProxyInterface) object).realmGet$StartPresenceTime();
            if (realmGet$StartPresenceTime != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.StartPresenceTimeIndex, rowIndex, realmGet$StartPresenceTime.getTime(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.StartPresenceTimeIndex, rowIndex, false);
            }
            java.util.Date realmGet$StopPresenceTime = ((PresenceRealmProxyInterface) object).realmGet$StopPresenceTime();
            if (realmGet$StopPresenceTime != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.StopPresenceTimeIndex, rowIndex, realmGet$StopPresenceTime.getTime(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.StopPresenceTimeIndex, rowIndex, false);
            }
            java.util.Date realmGet$PresenceTime = ((PresenceRealmProxyInterface) object).realmGet$PresenceTime();
            if (realmGet$PresenceTime != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.PresenceTimeIndex, rowIndex, realmGet$PresenceTime.getTime(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.PresenceTimeIndex, rowIndex, false);
            }
            String realmGet$StartVerification = ((PresenceRealmProxyInterface) object).realmGet$StartVerification();
            if (realmGet$StartVerification != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.StartVerificationIndex, rowIndex, realmGet$StartVerification, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.StartVerificationIndex, rowIndex, false);
            }
            String realmGet$StopVerfication = ((PresenceRealmProxyInterface) object).realmGet$StopVerfication();
            if (realmGet$StopVerfication != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.StopVerficationIndex, rowIndex, realmGet$StopVerfication, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.StopVerficationIndex, rowIndex, false);
            }
            String realmGet$Presence = ((PresenceRealmProxyInterface) object).realmGet$Presence();
            if (realmGet$Presence != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.PresenceIndex, rowIndex, realmGet$Presence, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.PresenceIndex, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.PresenceStateIndex, rowIndex, ((PresenceRealmProxyInterface) object).realmGet$PresenceState(), false);
            String realmGet$PersonId = ((PresenceRealmProxyInterface) object).realmGet$PersonId();
            if (realmGet$PersonId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.PersonIdIndex, rowIndex, realmGet$PersonId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.PersonIdIndex, rowIndex, false);
            }
            String realmGet$AlarmCode = ((PresenceRealmProxyInterface) object).realmGet$AlarmCode();
            if (realmGet$AlarmCode != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.AlarmCodeIndex, rowIndex, realmGet$AlarmCode, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.AlarmCodeIndex, rowIndex, false);
            }
            String realmGet$Reason = ((PresenceRealmProxyInterface) object).realmGet$Reason();
            if (realmGet$Reason != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.ReasonIndex, rowIndex, realmGet$Reason, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.ReasonIndex, rowIndex, false);
            }
            String realmGet$mGuid = ((PresenceRealmProxyInterface) object).realmGet$mGuid();
            if (realmGet$mGuid != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.mGuidIndex, rowIndex, realmGet$mGuid, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.mGuidIndex, rowIndex, false);
            }
        }
    }

    /**
     * Makes an unmanaged Presence holding the current values of realmObject. It returns null for a
     * null source or once currentDepth exceeds maxDepth. The cache records the shallowest depth at
     * which each source was copied.
     */
    public static Presence createDetachedCopy(Presence realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        Presence unmanagedObject;
        // Depth limit example: with maxDepth 2, a call at depth 3 returns null, while depth 2
        // still produces a copy.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        if (cachedObject == null) {
            unmanagedObject = new Presence();
            // The new object is cached with its depth before its fields are filled, so a nested
            // visit of the same source reuses it.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Example: an object cached at minDepth 2 and met again at depth 3 is returned as
                // is. Met at depth 1, it falls through, and its fields are refilled below at the
                // lower depth.
                return (Presence) cachedObject.object;
            }
            unmanagedObject = (Presence) cachedObject.object;
            // Lowering minDepth records the shallower visit, so later visits at depth 1 or deeper
            // reuse this copy.
            cachedObject.minDepth = currentDepth;
        }
        PresenceRealmProxyInterface unmanagedCopy = (PresenceRealmProxyInterface) unmanagedObject;
        PresenceRealmProxyInterface realmSource = (PresenceRealmProxyInterface) realmObject;
        // Values are read through the source getters at this moment. Later changes to the stored
        // row do not reach the unmanaged copy.
        unmanagedCopy.realmSet$TagId(realmSource.realmGet$TagId());
        unmanagedCopy.realmSet$StartPresenceTime(realmSource.realmGet$StartPresenceTime());
        unmanagedCopy.realmSet$StopPresenceTime(realmSource.realmGet$StopPresenceTime());
        unmanagedCopy.realmSet$PresenceTime(realmSource.realmGet$PresenceTime());
        unmanagedCopy.realmSet$StartVerification(realmSource.realmGet$StartVerification());
        unmanagedCopy.realmSet$StopVerfication(realmSource.realmGet$StopVerfication());
        unmanagedCopy.realmSet$Presence(realmSource.realmGet$Presence());
        unmanagedCopy.realmSet$PresenceState(realmSource.realmGet$PresenceState());
        unmanagedCopy.realmSet$PersonId(realmSource.realmGet$PersonId());
        unmanagedCopy.realmSet$AlarmCode(realmSource.realmGet$AlarmCode());
        unmanagedCopy.realmSet$Reason(realmSource.realmGet$Reason());
        unmanagedCopy.realmSet$mGuid(realmSource.realmGet$mGuid());

        return unmanagedObject;
    }

    @Override
    public String toString() {
        // An invalid object yields a fixed text, so the getters, which check validity, are never
        // reached.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Builds text such as Presence =
        // proxy[{TagId:abc},{StartPresenceTime:null},...,{mGuid:null}], with the word null for
        // each empty property.
        StringBuilder stringBuilder = new StringBuilder("Presence = proxy[");
        stringBuilder.append("{TagId:");
        stringBuilder.append(realmGet$TagId() != null ? realmGet$TagId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{StartPresenceTime:");
        stringBuilder.append(realmGet$StartPresenceTime() != null ? realmGet$StartPresenceTime() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{StopPresenceTime:");
        stringBuilder.append(realmGet$StopPresenceTime() != null ? realmGet$StopPresenceTime() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{PresenceTime:");
        stringBuilder.append(realmGet$PresenceTime() != null ? realmGet$PresenceTime() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{StartVerification:");
        stringBuilder.append(realmGet$StartVerification() != null ? realmGet$StartVerification() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{StopVerfication:");
        stringBuilder.append(realmGet$StopVerfication() != null ? realmGet$StopVerfication() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Presence:");
        stringBuilder.append(realmGet$Presence() != null ? realmGet$Presence() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{PresenceState:");
        // The int is appended directly; it can never be null.
        stringBuilder.append(realmGet$PresenceState());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{PersonId:");
        stringBuilder.append(realmGet$PersonId() != null ? realmGet$PersonId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{AlarmCode:");
        stringBuilder.append(realmGet$AlarmCode() != null ? realmGet$AlarmCode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Reason:");
        stringBuilder.append(realmGet$Reason() != null ? realmGet$Reason() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mGuid:");
        stringBuilder.append(realmGet$mGuid() != null ? realmGet$mGuid() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the long row index into an int by XOR-ing its high and low halves; for example row
        // index 5 contributes 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact runtime class must match, so a plain Presence or another subclass is never
        // equal to this proxy.
        if (o == null || getClass() != o.getClass()) return false;
        PresenceRealmProxy aPresence = (PresenceRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aPresence.proxyState.getRealm$realm().getPath();
        // Null-safe comparison: two null paths count as equal, and a null and a non-null path do
        // not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aPresence.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Row indexes are compared last, only after the path and table name have matched.
        if (proxyState.getRow$realm().getIndex() != aPresence.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
