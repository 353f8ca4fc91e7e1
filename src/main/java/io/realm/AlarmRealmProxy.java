/*
 * Maps the Alarm model onto a Realm table row. A managed Alarm is an instance of this proxy: each
 * of its accessors reads or writes the bound row through proxyState, using column indices cached
 * in AlarmColumnInfo. Static methods build the expected schema and bring Alarm data into a Realm
 * from a JSONObject, a JSON stream, an unmanaged object or an iterator. Another static method
 * copies managed rows back out to unmanaged objects. The write paths key rows by the string
 * primary key ID, and the copy and insert paths pass an identity cache so an object reached twice
 * maps to one row.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmObjectProxy.CacheData;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import se.dravavia.tesapp.data.models.Action;
import se.dravavia.tesapp.data.models.Alarm;
import se.dravavia.tesapp.data.models.Person;

/**
 * Subclasses Alarm so a managed Alarm can be handed out wherever an Alarm is expected, while each
 * realmGet$ and realmSet$ accessor goes to the bound row instead of Java fields. An instance is
 * tied to one row of one Realm and keeps no field values of its own, apart from the cached actions
 * list. Each read therefore shows the row's current content, and checkIfValid is called before
 * every access.
 */
public class AlarmRealmProxy extends Alarm
    implements RealmObjectProxy, AlarmRealmProxyInterface {

    /**
     * Holds the column index of each Alarm property in one opened schema. Indices are resolved by
     * property name rather than by position, so a table whose columns lie in another order still
     * maps correctly. The mutable flag and shared bookkeeping belong to ColumnInfo; this class
     * only adds the 35 index fields and how to copy them.
     */
    static final class AlarmColumnInfo extends ColumnInfo {
        /**
         * Each index is written in the schema constructor and in copy(ColumnInfo, ColumnInfo). A
         * new property needs a field here, an addColumnDetails call, a copy line, a FIELD_NAMES
         * entry and a builder call. If the copy line is left out, the field keeps 0 in copies and
         * points at whatever column has index 0.
         */
        long IDIndex;
        long CodeIndex;
        long StatusIndex;
        long TypeIndex;
        long TypeDescriptionIndex;
        /**
         * person is a single link column to a Person row, so its accessors use link operations
         * (isNullLink, getLink, setLink, nullifyLink) rather than value reads.
         */
        long personIndex;
        long SSNIndex;
        long AddressIndex;
        long TimeReceivedIndex;
        long TimeAcknowledgedIndex;
        long TimePresenceIndex;
        long StateIndex;
        long PersonNameIndex;
        long ReasonIdIndex;
        long ReasonNameIndex;
        long ColorIndex;
        long PriorityIndex;
        long IPACSIndex;
        long VoiceAlarmIndex;
        long CallbackNumberIndex;
        /**
         * actions is a list column of links to Action rows, read and written as an OsList rather
         * than as a single cell.
         */
        long actionsIndex;
        long PresenceVerificationIndex;
        long RequiresPresenceIndex;
        long RequiresActionIndex;
        long RequiresReasonIndex;
        long AcknowledgeVerificationIndex;
        long SwipedIndex;
        long VideoURLIndex;
        long ResponsePersonIndex;
        long TimeReceivedInAppIndex;
        long RevokeTimeoutIndex;
        long Dm80UuidIndex;
        long AlarmTextIndex;
        long CurrentStepIndex;
        long DepartmentNameIndex;

        /**
         * Resolves every index from the object schema named Alarm in the given OsSchemaInfo;
         * createColumnInfo calls this constructor when a schema is opened.
         */
        AlarmColumnInfo(OsSchemaInfo schemaInfo) {
            // 35 matches the number of addColumnDetails calls below, the size of FIELD_NAMES and
            // the property count passed to the schema builder.
            super(35);
            // The lookup name is the same literal that getSimpleClassName returns and that the
            // builder registers, so all three must change together.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Alarm");
            // Each assignment fixes which column the matching realmGet$ and realmSet$ pair will
            // read and write for this schema.
            this.IDIndex = addColumnDetails("ID", objectSchemaInfo);
            this.CodeIndex = addColumnDetails("Code", objectSchemaInfo);
            this.StatusIndex = addColumnDetails("Status", objectSchemaInfo);
            this.TypeIndex = addColumnDetails("Type", objectSchemaInfo);
            this.TypeDescriptionIndex = addColumnDetails("TypeDescription", objectSchemaInfo);
            this.personIndex = addColumnDetails("person", objectSchemaInfo);
            this.SSNIndex = addColumnDetails("SSN", objectSchemaInfo);
            this.AddressIndex = addColumnDetails("Address", objectSchemaInfo);
            this.TimeReceivedIndex = addColumnDetails("TimeReceived", objectSchemaInfo);
            this.TimeAcknowledgedIndex = addColumnDetails("TimeAcknowledged", objectSchemaInfo);
            this.TimePresenceIndex = addColumnDetails("TimePresence", objectSchemaInfo);
            this.StateIndex = addColumnDetails("State", objectSchemaInfo);
            this.PersonNameIndex = addColumnDetails("PersonName", objectSchemaInfo);
            this.ReasonIdIndex = addColumnDetails("ReasonId", objectSchemaInfo);
            this.ReasonNameIndex = addColumnDetails("ReasonName", objectSchemaInfo);
            this.ColorIndex = addColumnDetails("Color", objectSchemaInfo);
            this.PriorityIndex = addColumnDetails("Priority", objectSchemaInfo);
            this.IPACSIndex = addColumnDetails("IPACS", objectSchemaInfo);
            this.VoiceAlarmIndex = addColumnDetails("VoiceAlarm", objectSchemaInfo);
            this.CallbackNumberIndex = addColumnDetails("CallbackNumber", objectSchemaInfo);
            this.actionsIndex = addColumnDetails("actions", objectSchemaInfo);
            this.PresenceVerificationIndex = addColumnDetails("PresenceVerification", objectSchemaInfo);
            this.RequiresPresenceIndex = addColumnDetails("RequiresPresence", objectSchemaInfo);
            this.RequiresActionIndex = addColumnDetails("RequiresAction", objectSchemaInfo);
            this.RequiresReasonIndex = addColumnDetails("RequiresReason", objectSchemaInfo);
            this.AcknowledgeVerificationIndex = addColumnDetails("AcknowledgeVerification", objectSchemaInfo);
            this.SwipedIndex = addColumnDetails("Swiped", objectSchemaInfo);
            this.VideoURLIndex = addColumnDetails("VideoURL", objectSchemaInfo);
            this.ResponsePersonIndex = addColumnDetails("ResponsePerson", objectSchemaInfo);
            this.TimeReceivedInAppIndex = addColumnDetails("TimeReceivedInApp", objectSchemaInfo);
            this.RevokeTimeoutIndex = addColumnDetails("RevokeTimeout", objectSchemaInfo);
            this.Dm80UuidIndex = addColumnDetails("Dm80Uuid", objectSchemaInfo);
            this.AlarmTextIndex = addColumnDetails("AlarmText", objectSchemaInfo);
            this.CurrentStepIndex = addColumnDetails("CurrentStep", objectSchemaInfo);
            this.DepartmentNameIndex = addColumnDetails("DepartmentName", objectSchemaInfo);
        }

        /**
         * Copy constructor used by copy(boolean). The base constructor takes the shared state and
         * the mutable flag, then copy(src, this) fills the 35 index fields, which the base class
         * does not know about.
         */
        AlarmColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new AlarmColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final AlarmColumnInfo src = (AlarmColumnInfo) rawSrc;
            final AlarmColumnInfo dst = (AlarmColumnInfo) rawDst;
            dst.IDIndex = src.IDIndex;
            dst.CodeIndex = src.CodeIndex;
            dst.StatusIndex = src.StatusIndex;
            dst.TypeIndex = src.TypeIndex;
            dst.TypeDescriptionIndex = src.TypeDescriptionIndex;
            dst.personIndex = src.personIndex;
            dst.SSNIndex = src.SSNIndex;
            dst.AddressIndex = src.AddressIndex;
            dst.TimeReceivedIndex = src.TimeReceivedIndex;
            dst.TimeAcknowledgedIndex = src.TimeAcknowledgedIndex;
            dst.TimePresenceIndex = src.TimePresenceIndex;
            dst.StateIndex = src.StateIndex;
            dst.PersonNameIndex = src.PersonNameIndex;
            dst.ReasonIdIndex = src.ReasonIdIndex;
            dst.ReasonNameIndex = src.ReasonNameIndex;
            dst.ColorIndex = src.ColorIndex;
            dst.PriorityIndex = src.PriorityIndex;
            dst.IPACSIndex = src.IPACSIndex;
            dst.VoiceAlarmIndex = src.VoiceAlarmIndex;
            dst.CallbackNumberIndex = src.CallbackNumberIndex;
            dst.actionsIndex = src.actionsIndex;
            dst.PresenceVerificationIndex = src.PresenceVerificationIndex;
            dst.RequiresPresenceIndex = src.RequiresPresenceIndex;
            dst.RequiresActionIndex = src.RequiresActionIndex;
            dst.RequiresReasonIndex = src.RequiresReasonIndex;
            dst.AcknowledgeVerificationIndex = src.AcknowledgeVerificationIndex;
            dst.SwipedIndex = src.SwipedIndex;
            dst.VideoURLIndex = src.VideoURLIndex;
            dst.ResponsePersonIndex = src.ResponsePersonIndex;
            dst.TimeReceivedInAppIndex = src.TimeReceivedInAppIndex;
            dst.RevokeTimeoutIndex = src.RevokeTimeoutIndex;
            dst.Dm80UuidIndex = src.Dm80UuidIndex;
            dst.AlarmTextIndex = src.AlarmTextIndex;
            dst.CurrentStepIndex = src.CurrentStepIndex;
            dst.DepartmentNameIndex = src.DepartmentNameIndex;
        }
    }

    /**
     * Built once when the class is initialised and shared by every caller of
     * getExpectedObjectSchemaInfo. Its initializer runs before the static block below because
     * static initializers run in source order; createExpectedObjectSchemaInfo does not read
     * FIELD_NAMES, so that order does no harm.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Persisted property names in schema order: the same 35 names and the same order used by the
     * builder and the column info.
     */
    private static final List<String> FIELD_NAMES;
    static {
        // Filled into a local list first, so FIELD_NAMES is assigned exactly once, as a read-only
        // wrapper.
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("ID");
        fieldNames.add("Code");
        fieldNames.add("Status");
        fieldNames.add("Type");
        fieldNames.add("TypeDescription");
        fieldNames.add("person");
        fieldNames.add("SSN");
        fieldNames.add("Address");
        fieldNames.add("TimeReceived");
        fieldNames.add("TimeAcknowledged");
        fieldNames.add("TimePresence");
        fieldNames.add("State");
        fieldNames.add("PersonName");
        fieldNames.add("ReasonId");
        fieldNames.add("ReasonName");
        fieldNames.add("Color");
        fieldNames.add("Priority");
        fieldNames.add("IPACS");
        fieldNames.add("VoiceAlarm");
        fieldNames.add("CallbackNumber");
        fieldNames.add("actions");
        fieldNames.add("PresenceVerification");
        fieldNames.add("RequiresPresence");
        fieldNames.add("RequiresAction");
        fieldNames.add("RequiresReason");
        fieldNames.add("AcknowledgeVerification");
        fieldNames.add("Swiped");
        fieldNames.add("VideoURL");
        fieldNames.add("ResponsePerson");
        fieldNames.add("TimeReceivedInApp");
        fieldNames.add("RevokeTimeout");
        fieldNames.add("Dm80Uuid");
        fieldNames.add("AlarmText");
        fieldNames.add("CurrentStep");
        fieldNames.add("DepartmentName");
        // The unmodifiable view makes add or remove through getFieldNames throw
        // UnsupportedOperationException, so no caller can change the list all callers share.
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Column indices for the Realm this proxy is bound to, taken from the object context in
     * realm$injectObjectContext; every accessor indexes the row with it.
     */
    private AlarmColumnInfo columnInfo;
    /**
     * Row, Realm and construction flags for this instance. It is null until
     * realm$injectObjectContext runs, and only that method assigns it.
     */
    private ProxyState<Alarm> proxyState;
    /**
     * Lazily created wrapper around the row's actions list. It is kept so repeated
     * realmGet$actions calls return the same RealmList object, and it stays null until the first
     * read.
     */
    private RealmList<Action> actionsRealmList;

    /**
     * Package-private, so proxies are only created by code in io.realm after the object context
     * has been set, as copyOrUpdate and createOrUpdateUsingJsonObject do. The call below
     * dereferences proxyState, so it throws NullPointerException if the context was not injected
     * first.
     */
    AlarmRealmProxy() {
        // Ends the construction phase. From here on the setters take their managed branch; setter
        // calls made before this point took the isUnderConstruction branch.
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // A second call does nothing, so an already bound proxy is never moved to another row.
        if (proxyState != null) {
            return;
        }

        // objectContext.get() returns the context the caller filled just before construction;
        // without it the casts and getters below would see empty values.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast assumes the context was set with the column info of the Alarm class, which
        // every objectContext.set call in this class passes.
        columnInfo = (AlarmColumnInfo) context.getColumnInfo();
        // The ProxyState is created first, then each setter copies one item of the context into
        // it; after this method the proxy can read and write its row.
        proxyState = new ProxyState<Alarm>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // acceptDefaultValue decides whether setter calls made during construction are written to
        // the row. excludeFields names link fields whose construction-time values are skipped even
        // when defaults are accepted.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public String realmGet$ID() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.IDIndex);
    }

    /**
     * The ID is written only when a row is created, by createObjectInternal or
     * createRowWithPrimaryKey elsewhere in this class; this setter itself never writes to the row.
     */
    public void realmSet$ID(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // Primary key fields are not allowed to be changed once set.
        proxyState.getRealm$realm().checkIfValid();
        // checkIfValid runs first, so an invalid Realm is reported as that error instead of this
        // one. Even passing the ID the row already holds throws here.
        throw new RealmException("Primary key field 'ID' cannot be changed after object was created.");
    }

    @SuppressWarnings("cast")
    public String realmGet$Code() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.CodeIndex);
    }

    /**
     * This is the pattern every nullable string setter below follows. During construction the
     * value is written only when the context accepts defaults, through the Table with the row
     * index. After construction the Realm is validated first, and null is routed to setNull
     * instead of setString, so null clears the cell rather than being rejected.
     */
    public void realmSet$Code(String value) {
        if (proxyState.isUnderConstruction()) {
            // When defaults are not accepted, values set while the proxy is being built are
            // dropped. For example, when a proxy is bound to an existing row found by ID, those
            // values do not overwrite what the row already holds.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // During construction the write goes through row.getTable() with the row index and a
            // trailing true, not through the Row as in the managed branch below.
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.CodeIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.CodeIndex, row.getIndex(), value, true);
            }
            return;
        }

        // After construction every write validates the Realm first, just as the getters do.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.CodeIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.CodeIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$Status() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.StatusIndex);
    }

    /**
     * Same two-phase write as realmSet$Code, against the Status column; nothing checks the
     * string's content or length.
     */
    public void realmSet$Status(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.StatusIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.StatusIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.StatusIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.StatusIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$Type() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.TypeIndex);
    }

    /**
     * Type is an optional string written with the same null-to-setNull rule; nothing ties it to
     * TypeDescription.
     */
    public void realmSet$Type(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.TypeIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.TypeIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.TypeIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.TypeIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$TypeDescription() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.TypeDescriptionIndex);
    }

    /**
     * TypeDescription is stored independently of Type; updating one leaves the other unchanged.
     */
    public void realmSet$TypeDescription(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.TypeDescriptionIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.TypeDescriptionIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.TypeDescriptionIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.TypeDescriptionIndex, value);
        }
    }

    /**
     * Returns null for an empty link. Otherwise it asks the Realm for a Person bound to the linked
     * row index, with acceptDefaultValue false and no excluded fields, so building that Person
     * writes nothing.
     */
    public Person realmGet$person() {
        proxyState.getRealm$realm().checkIfValid();
        // isNullLink is checked first because getLink is only meaningful when a target row exists.
        if (proxyState.getRow$realm().isNullLink(columnInfo.personIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(Person.class, proxyState.getRow$realm().getLink(columnInfo.personIndex), false, Collections.<String>emptyList());
    }

    /**
     * Sets the single link to Person. During construction an unmanaged Person is first copied into
     * the Realm, so the link can point at a real row. After construction the value is used as
     * given.
     */
    public void realmSet$person(Person value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Excluded here so createOrUpdateUsingJsonObject can set person from JSON afterwards
            // without a default Person being copied in first.
            if (proxyState.getExcludeFields$realm().contains("person")) {
                return;
            }
            // Only unmanaged Persons are copied; a managed one is linked directly. copyToRealm
            // returns the managed copy, which replaces value for the link written below.
            if (value != null && !RealmObject.isManaged(value)) {
                Realm realm = (Realm) proxyState.getRealm$realm();
                Person linkedObject = value;
                value = realm.copyToRealm(linkedObject);
            }

            Row row = proxyState.getRow$realm();
            if (value == null) {
                // A null value removes the link rather than pointing it at any row.
                row.nullifyLink(columnInfo.personIndex);
                return;
            }
            // checkValidObject runs before the link is written, so a Person it rejects leaves the
            // current link unchanged.
            proxyState.checkValidObject(value);
            // The link stores the target's row index, read through the target's own proxyState;
            // the cast requires value to be a proxy by this point.
            row.getTable().setLink(columnInfo.personIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            return;
        }

        // Managed path: there is no copyToRealm here, so value must already be an object that
        // checkValidObject accepts.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.personIndex);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.personIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
    }

    @SuppressWarnings("cast")
    public String realmGet$SSN() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.SSNIndex);
    }

    /**
     * SSN follows the nullable string setter pattern; a null clears the stored value after
     * construction.
     */
    public void realmSet$SSN(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.SSNIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.SSNIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.SSNIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.SSNIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$Address() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.AddressIndex);
    }

    /**
     * Address is written whole; the empty string and null are distinct, since only null goes to
     * setNull.
     */
    public void realmSet$Address(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.AddressIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.AddressIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.AddressIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.AddressIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public java.util.Date realmGet$TimeReceived() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.util.Date) (proxyState.getRow$realm().isNull(columnInfo.TimeReceivedIndex) != true ? proxyState.getRow$realm().getDate(columnInfo.TimeReceivedIndex) : null);
    }

    /**
     * Same two-phase write for a Date: null goes to setNull, anything else to setDate. The Date is
     * not kept by this proxy, since it has no field for it.
     */
    public void realmSet$TimeReceived(java.util.Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.TimeReceivedIndex, row.getIndex(), true);
            } else {
                row.getTable().setDate(columnInfo.TimeReceivedIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.TimeReceivedIndex);
        } else {
            proxyState.getRow$realm().setDate(columnInfo.TimeReceivedIndex, (java.util.Date) value);
        }
    }

    @SuppressWarnings("cast")
    public java.util.Date realmGet$TimeAcknowledged() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.util.Date) (proxyState.getRow$realm().isNull(columnInfo.TimeAcknowledgedIndex) != true ? proxyState.getRow$realm().getDate(columnInfo.TimeAcknowledgedIndex) : null);
    }

    /**
     * TimeAcknowledged is written independently of TimeReceived; nothing here orders the two
     * times.
     */
    public void realmSet$TimeAcknowledged(java.util.Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.TimeAcknowledgedIndex, row.getIndex(), true);
            } else {
                row.getTable().setDate(columnInfo.TimeAcknowledgedIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.TimeAcknowledgedIndex);
        } else {
            proxyState.getRow$realm().setDate(columnInfo.TimeAcknowledgedIndex, (java.util.Date) value);
        }
    }

    @SuppressWarnings("cast")
    public java.util.Date realmGet$TimePresence() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.util.Date) (proxyState.getRow$realm().isNull(columnInfo.TimePresenceIndex) != true ? proxyState.getRow$realm().getDate(columnInfo.TimePresenceIndex) : null);
    }

    public void realmSet$TimePresence(java.util.Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.TimePresenceIndex, row.getIndex(), true);
            } else {
                row.getTable().setDate(columnInfo.TimePresenceIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.TimePresenceIndex);
        } else {
            proxyState.getRow$realm().setDate(columnInfo.TimePresenceIndex, (java.util.Date) value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$State() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.StateIndex);
    }

    /**
     * State is required in the schema, so null throws IllegalArgumentException in both phases
     * before anything is written. During construction the check only runs when defaults are
     * accepted; otherwise a null State is ignored rather than rejected.
     */
    public void realmSet$State(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'State' to null.");
            }
            row.getTable().setString(columnInfo.StateIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // Unlike the nullable string setters, there is no setNull branch, so this proxy can never
        // clear the required column.
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'State' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.StateIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$PersonName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.PersonNameIndex);
    }

    /**
     * Writing PersonName never touches the person link, and setting person never updates
     * PersonName.
     */
    public void realmSet$PersonName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.PersonNameIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.PersonNameIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.PersonNameIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.PersonNameIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$ReasonId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.ReasonIdIndex);
    }

    public void realmSet$ReasonId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.ReasonIdIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.ReasonIdIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.ReasonIdIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.ReasonIdIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$ReasonName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.ReasonNameIndex);
    }

    public void realmSet$ReasonName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.ReasonNameIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.ReasonNameIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.ReasonNameIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.ReasonNameIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$Color() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.ColorIndex);
    }

    public void realmSet$Color(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.ColorIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.ColorIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.ColorIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.ColorIndex, value);
        }
    }

    /**
     * Integer columns are stored as long, and the cast to int keeps only the low 32 bits. Values
     * written through realmSet$Priority always fit, since that setter takes an int.
     */
    public int realmGet$Priority() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.PriorityIndex);
    }

    /**
     * Priority is required and primitive, so there is no null case; the int widens to long without
     * loss, for example -5 is stored as -5L.
     */
    public void realmSet$Priority(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.PriorityIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.PriorityIndex, (long) value);
    }

    /**
     * Boolean columns are required, so getBoolean needs no null check.
     */
    public boolean realmGet$IPACS() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.IPACSIndex);
    }

    /**
     * IPACS is written as given in both phases; the Realm check is the only validation.
     */
    public void realmSet$IPACS(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.IPACSIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.IPACSIndex, (boolean) value);
    }

    /**
     * VoiceAlarm is another required boolean, read without a null case.
     */
    public boolean realmGet$VoiceAlarm() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.VoiceAlarmIndex);
    }

    public void realmSet$VoiceAlarm(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.VoiceAlarmIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.VoiceAlarmIndex, (boolean) value);
    }

    @SuppressWarnings("cast")
    public String realmGet$CallbackNumber() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.CallbackNumberIndex);
    }

    public void realmSet$CallbackNumber(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.CallbackNumberIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.CallbackNumberIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.CallbackNumberIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.CallbackNumberIndex, value);
        }
    }

    /**
     * Returns a live RealmList over the row's actions column. The first call wraps the OsList and
     * caches it in actionsRealmList; later calls return that same object, so changes made through
     * one reference are visible through the other.
     */
    public RealmList<Action> realmGet$actions() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (actionsRealmList != null) {
            return actionsRealmList;
        } else {
            // getModelList returns the native list for the link column. The RealmList wraps it
            // with the Action class and this Realm, so its items come back as managed Actions.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.actionsIndex);
            actionsRealmList = new RealmList<Action>(Action.class, osList, proxyState.getRealm$realm());
            return actionsRealmList;
        }
    }

    /**
     * Replaces the contents of the actions list. Unlike the other setters, the construction branch
     * has no return: it only turns an unmanaged list into one of managed items, and the code after
     * it then writes that list to the row in both phases.
     */
    public void realmSet$actions(RealmList<Action> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Skipped for an excluded field so that JSON import can fill actions itself.
            if (proxyState.getExcludeFields$realm().contains("actions")) {
                return;
            }
            // A managed list is used as is. An unmanaged one is rebuilt into a new RealmList in
            // which unmanaged items are copied into the Realm, while nulls and already managed
            // items are kept as they are; the caller's list is not modified.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<Action> original = value;
                value = new RealmList<Action>();
                for (Action item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // Shared by both phases: the Realm is validated and the row's current list fetched so it
        // can be overwritten.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.actionsIndex);
        // For lists of equal lengths, each element is set in place instead of clearing the list.
        if (value != null && value.size() == osList.size()) {
            // Example: three incoming Actions and a stored list of three give three setRow calls,
            // one per position, and the list never becomes empty in between.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                Action linkedObject = value.get(i);
                // Each item must pass checkValidObject before its row index is written into
                // position i.
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // Any other case, such as a null value or 3 stored and 2 incoming, removes every entry
            // first and then appends the new ones in order.
            osList.removeAll();
            if (value == null) {
                // null leaves the stored list empty; the column itself stays.
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                Action linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$PresenceVerification() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.PresenceVerificationIndex);
    }

    public void realmSet$PresenceVerification(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.PresenceVerificationIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.PresenceVerificationIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.PresenceVerificationIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.PresenceVerificationIndex, value);
        }
    }

    public boolean realmGet$RequiresPresence() {
        // RequiresPresence, RequiresAction and RequiresReason are three independent required
        // booleans; setting one does not affect the others.
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.RequiresPresenceIndex);
    }

    public void realmSet$RequiresPresence(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.RequiresPresenceIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.RequiresPresenceIndex, (boolean) value);
    }

    public boolean realmGet$RequiresAction() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.RequiresActionIndex);
    }

    public void realmSet$RequiresAction(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.RequiresActionIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.RequiresActionIndex, (boolean) value);
    }

    public boolean realmGet$RequiresReason() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.RequiresReasonIndex);
    }

    public void realmSet$RequiresReason(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.RequiresReasonIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.RequiresReasonIndex, (boolean) value);
    }

    @SuppressWarnings("cast")
    public String realmGet$AcknowledgeVerification() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.AcknowledgeVerificationIndex);
    }

    public void realmSet$AcknowledgeVerification(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.AcknowledgeVerificationIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.AcknowledgeVerificationIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.AcknowledgeVerificationIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.AcknowledgeVerificationIndex, value);
        }
    }

    public boolean realmGet$Swiped() {
        // Swiped is a required boolean read directly from the row.
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.SwipedIndex);
    }

    public void realmSet$Swiped(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.SwipedIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.SwipedIndex, (boolean) value);
    }

    @SuppressWarnings("cast")
    public String realmGet$VideoURL() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.VideoURLIndex);
    }

    public void realmSet$VideoURL(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.VideoURLIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.VideoURLIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.VideoURLIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.VideoURLIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$ResponsePerson() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.ResponsePersonIndex);
    }

    public void realmSet$ResponsePerson(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.ResponsePersonIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.ResponsePersonIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.ResponsePersonIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.ResponsePersonIndex, value);
        }
    }

    public long realmGet$TimeReceivedInApp() {
        // A required long column read without narrowing, unlike Priority and CurrentStep, which
        // are cast to int.
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.TimeReceivedInAppIndex);
    }

    /**
     * Unlike the Date columns, this value is a bare long and cannot be null; the insert paths
     * write it even when it is 0.
     */
    public void realmSet$TimeReceivedInApp(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.TimeReceivedInAppIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.TimeReceivedInAppIndex, (long) value);
    }

    public long realmGet$RevokeTimeout() {
        // RevokeTimeout is a required long, so it reads back with its full 64-bit range.
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.RevokeTimeoutIndex);
    }

    public void realmSet$RevokeTimeout(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.RevokeTimeoutIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.RevokeTimeoutIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public String realmGet$Dm80Uuid() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.Dm80UuidIndex);
    }

    public void realmSet$Dm80Uuid(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.Dm80UuidIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.Dm80UuidIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.Dm80UuidIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.Dm80UuidIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$AlarmText() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.AlarmTextIndex);
    }

    public void realmSet$AlarmText(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.AlarmTextIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.AlarmTextIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.AlarmTextIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.AlarmTextIndex, value);
        }
    }

    public int realmGet$CurrentStep() {
        // Same int narrowing as Priority: a stored value of 2^32 + 3 would read back as 3, though
        // values written through realmSet$CurrentStep always fit.
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.CurrentStepIndex);
    }

    /**
     * CurrentStep is required, so there is no null branch; the int widens to long when stored.
     */
    public void realmSet$CurrentStep(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.CurrentStepIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.CurrentStepIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public String realmGet$DepartmentName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.DepartmentNameIndex);
    }

    public void realmSet$DepartmentName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.DepartmentNameIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.DepartmentNameIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.DepartmentNameIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.DepartmentNameIndex, value);
        }
    }

    /**
     * Describes the table this class expects: class name Alarm, with 35 persisted properties added
     * in the same order as FIELD_NAMES. Of the three flags after the type, ID alone has the first
     * two set. The last flag is true exactly for State and the primitive int, long and boolean
     * columns, which are the columns whose setters reject null or cannot receive it.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // 35 counts the persisted properties added below; no other kind of property is added,
        // matching the 0.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Alarm", 35, 0);
        // ID is a string primary key, which is why the lookups elsewhere in this class use
        // findFirstString, or findFirstNull for a null key, on this column.
        builder.addPersistedProperty("ID", RealmFieldType.STRING, true, true, false);
        builder.addPersistedProperty("Code", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("Status", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("Type", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("TypeDescription", RealmFieldType.STRING, false, false, false);
        // Link properties take the target class name instead of flags: person links to Person
        // here, and actions below to a list of Action.
        builder.addPersistedLinkProperty("person", RealmFieldType.OBJECT, "Person");
        builder.addPersistedProperty("SSN", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("Address", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("TimeReceived", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("TimeAcknowledged", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("TimePresence", RealmFieldType.DATE, false, false, false);
        // State is the only string column whose last flag is true, matching its setter, which
        // throws on null.
        builder.addPersistedProperty("State", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("PersonName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("ReasonId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("ReasonName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("Color", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("Priority", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("IPACS", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("VoiceAlarm", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("CallbackNumber", RealmFieldType.STRING, false, false, false);
        // Declared as LIST, so its accessor reads it with getModelList rather than as a single
        // link.
        builder.addPersistedLinkProperty("actions", RealmFieldType.LIST, "Action");
        builder.addPersistedProperty("PresenceVerification", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("RequiresPresence", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("RequiresAction", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("RequiresReason", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("AcknowledgeVerification", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("Swiped", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("VideoURL", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("ResponsePerson", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("TimeReceivedInApp", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("RevokeTimeout", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("Dm80Uuid", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("AlarmText", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("CurrentStep", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("DepartmentName", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    /**
     * Returns the description built once at class load; every call returns the same instance.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Creates column info for a freshly opened schema; the indices resolve only if that schema
     * contains a class named Alarm.
     */
    public static AlarmColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new AlarmColumnInfo(schemaInfo);
    }

    /**
     * The table's class name: the same literal used by the builder and the column info.
     */
    public static String getSimpleClassName() {
        return "Alarm";
    }

    /**
     * Returns the shared read-only list of names.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Creates or updates one managed Alarm from a JSONObject. With update true, an existing row
     * with the same ID is reused; otherwise, or when none matches, a new row is created from the
     * ID. Each property key present in the JSON is then applied through the proxy setters, and
     * absent keys leave the field as it is. A JSON null clears nullable fields but throws
     * IllegalArgumentException for required ones.
     */
    public static Alarm createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Capacity 2 because only the two link fields, person and actions, can be excluded.
        final List<String> excludeFields = new ArrayList<String>(2);
        Alarm obj = null;
        if (update) {
            Table table = realm.getTable(Alarm.class);
            // The column info comes from this Realm's schema, so pkColumnIndex is the ID column as
            // resolved for this Realm.
            AlarmColumnInfo columnInfo = (AlarmColumnInfo) realm.getSchema().getColumnInfo(Alarm.class);
            long pkColumnIndex = columnInfo.IDIndex;
            long rowIndex = Table.NO_MATCH;
            // A JSON null ID looks for a row whose key is null; a string ID looks for an exact
            // match.
            if (json.isNull("ID")) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("ID"));
            }
            // When a row matches, a proxy bound to it is built through the object context, and
            // that proxy becomes the object the fields below are written into.
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // acceptDefaultValue false with no excluded fields means binding to a stored
                    // row writes nothing to it.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(Alarm.class), false, Collections.<String> emptyList());
                    obj = new io.realm.AlarmRealmProxy();
                } finally {
                    // Cleared in finally, so a failing constructor does not leave a stale context
                    // for the next proxy built.
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no row matched; for example, update true with an ID
        // absent from the table still creates a new Alarm.
        if (obj == null) {
            // Link fields present in the JSON are excluded, so the new object's default person and
            // actions are not written before the JSON values are applied.
            if (json.has("person")) {
                excludeFields.add("person");
            }
            if (json.has("actions")) {
                excludeFields.add("actions");
            }
            if (json.has("ID")) {
                if (json.isNull("ID")) {
                    // createObjectInternal gets acceptDefaultValue true, so defaults are written
                    // for every field except the excluded link fields.
                    obj = (io.realm.AlarmRealmProxy) realm.createObjectInternal(Alarm.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.AlarmRealmProxy) realm.createObjectInternal(Alarm.class, json.getString("ID"), true, excludeFields);
                }
            } else {
                // The ID key must be present, even if its value is null; a missing key fails
                // before any row is created.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'ID'.");
            }
        }

        // obj is an AlarmRealmProxy from either the lookup or createObjectInternal, so the
        // interface cast holds on both paths.
        final AlarmRealmProxyInterface objProxy = (AlarmRealmProxyInterface) obj;
        // Each block runs only when its key is present; a missing key leaves the created default
        // or the stored value unchanged.
        if (json.has("Code")) {
            if (json.isNull("Code")) {
                objProxy.realmSet$Code(null);
            } else {
                objProxy.realmSet$Code((String) json.getString("Code"));
            }
        }
        if (json.has("Status")) {
            if (json.isNull("Status")) {
                objProxy.realmSet$Status(null);
            } else {
                objProxy.realmSet$Status((String) json.getString("Status"));
            }
        }
        if (json.has("Type")) {
            if (json.isNull("Type")) {
                objProxy.realmSet$Type(null);
            } else {
                objProxy.realmSet$Type((String) json.getString("Type"));
            }
        }
        if (json.has("TypeDescription")) {
            if (json.isNull("TypeDescription")) {
                objProxy.realmSet$TypeDescription(null);
            } else {
                objProxy.realmSet$TypeDescription((String) json.getString("TypeDescription"));
            }
        }
        if (json.has("person")) {
            if (json.isNull("person")) {
                objProxy.realmSet$person(null);
            } else {
                // The nested JSON object is turned into a managed Person by PersonRealmProxy with
                // the same update flag, then linked.
                Person personObj = PersonRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("person"), update);
                objProxy.realmSet$person(personObj);
            }
        }
        if (json.has("SSN")) {
            if (json.isNull("SSN")) {
                objProxy.realmSet$SSN(null);
            } else {
                objProxy.realmSet$SSN((String) json.getString("SSN"));
            }
        }
        if (json.has("Address")) {
            if (json.isNull("Address")) {
                objProxy.realmSet$Address(null);
            } else {
                objProxy.realmSet$Address((String) json.getString("Address"));
            }
        }
        if (json.has("TimeReceived")) {
            if (json.isNull("TimeReceived")) {
                objProxy.realmSet$TimeReceived(null);
            } else {
                // A timestamp may be a string, parsed by JsonUtils.stringToDate, or anything else,
                // read with getLong as milliseconds since the epoch; for example, 1000 gives one
                // second after the epoch.
                Object timestamp = json.get("TimeReceived");
                if (timestamp instanceof String) {
                    objProxy.realmSet$TimeReceived(JsonUtils.stringToDate((String) timestamp));
                } else {
                    objProxy.realmSet$TimeReceived(new Date(json.getLong("TimeReceived")));
                }
            }
        }
        if (json.has("TimeAcknowledged")) {
            if (json.isNull("TimeAcknowledged")) {
                objProxy.realmSet$TimeAcknowledged(null);
            } else {
                // TimeAcknowledged follows the same string-or-number rule as TimeReceived.
                Object timestamp = json.get("TimeAcknowledged");
                if (timestamp instanceof String) {
                    objProxy.realmSet$TimeAcknowledged(JsonUtils.stringToDate((String) timestamp));
                } else {
                    objProxy.realmSet$TimeAcknowledged(new Date(json.getLong("TimeAcknowledged")));
                }
            }
        }
        if (json.has("TimePresence")) {
            if (json.isNull("TimePresence")) {
                objProxy.realmSet$TimePresence(null);
            } else {
                // TimePresence follows the same string-or-number rule as TimeReceived.
                Object timestamp = json.get("TimePresence");
                if (timestamp instanceof String) {
                    objProxy.realmSet$TimePresence(JsonUtils.stringToDate((String) timestamp));
                } else {
                    objProxy.realmSet$TimePresence(new Date(json.getLong("TimePresence")));
                }
            }
        }
        if (json.has("State")) {
            if (json.isNull("State")) {
                // A JSON null State is passed to the setter, which throws because State is
                // required.
                objProxy.realmSet$State(null);
            } else {
                objProxy.realmSet$State((String) json.getString("State"));
            }
        }
        if (json.has("PersonName")) {
            if (json.isNull("PersonName")) {
                objProxy.realmSet$PersonName(null);
            } else {
                objProxy.realmSet$PersonName((String) json.getString("PersonName"));
            }
        }
        if (json.has("ReasonId")) {
            if (json.isNull("ReasonId")) {
                objProxy.realmSet$ReasonId(null);
            } else {
                objProxy.realmSet$ReasonId((String) json.getString("ReasonId"));
            }
        }
        if (json.has("ReasonName")) {
            if (json.isNull("ReasonName")) {
                objProxy.realmSet$ReasonName(null);
            } else {
                objProxy.realmSet$ReasonName((String) json.getString("ReasonName"));
            }
        }
        if (json.has("Color")) {
            if (json.isNull("Color")) {
                objProxy.realmSet$Color(null);
            } else {
                objProxy.realmSet$Color((String) json.getString("Color"));
            }
        }
        if (json.has("Priority")) {
            // Required primitive columns reject a JSON null here, before any setter is called for
            // that field.
            if (json.isNull("Priority")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'Priority' to null.");
            } else {
                // The value goes through org.json's getInt, which also converts a numeric string,
                // and the setter then stores it as long.
                objProxy.realmSet$Priority((int) json.getInt("Priority"));
            }
        }
        if (json.has("IPACS")) {
            if (json.isNull("IPACS")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'IPACS' to null.");
            } else {
                // org.json's getBoolean takes a JSON boolean or the strings true and false in any
                // case; any other value throws JSONException.
                objProxy.realmSet$IPACS((boolean) json.getBoolean("IPACS"));
            }
        }
        if (json.has("VoiceAlarm")) {
            if (json.isNull("VoiceAlarm")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'VoiceAlarm' to null.");
            } else {
                objProxy.realmSet$VoiceAlarm((boolean) json.getBoolean("VoiceAlarm"));
            }
        }
        if (json.has("CallbackNumber")) {
            if (json.isNull("CallbackNumber")) {
                objProxy.realmSet$CallbackNumber(null);
            } else {
                objProxy.realmSet$CallbackNumber((String) json.getString("CallbackNumber"));
            }
        }
        if (json.has("actions")) {
            // A JSON null reaches realmSet$actions(null), which empties the stored list.
            if (json.isNull("actions")) {
                objProxy.realmSet$actions(null);
            } else {
                // The existing list is cleared and rebuilt in JSON order, so stored Actions not
                // listed in the JSON are unlinked from this Alarm, though their rows are not
                // deleted here.
                objProxy.realmGet$actions().clear();
                JSONArray array = json.getJSONArray("actions");
                for (int i = 0; i < array.length(); i++) {
                    // Each array element must be a JSON object, or getJSONObject throws
                    // JSONException; the Action is created or updated with the same update flag.
                    Action item = ActionRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$actions().add(item);
                }
            }
        }
        if (json.has("PresenceVerification")) {
            if (json.isNull("PresenceVerification")) {
                objProxy.realmSet$PresenceVerification(null);
            } else {
                objProxy.realmSet$PresenceVerification((String) json.getString("PresenceVerification"));
            }
        }
        if (json.has("RequiresPresence")) {
            if (json.isNull("RequiresPresence")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'RequiresPresence' to null.");
            } else {
                objProxy.realmSet$RequiresPresence((boolean) json.getBoolean("RequiresPresence"));
            }
        }
        if (json.has("RequiresAction")) {
            if (json.isNull("RequiresAction")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'RequiresAction' to null.");
            } else {
                objProxy.realmSet$RequiresAction((boolean) json.getBoolean("RequiresAction"));
            }
        }
        if (json.has("RequiresReason")) {
            if (json.isNull("RequiresReason")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'RequiresReason' to null.");
            } else {
                objProxy.realmSet$RequiresReason((boolean) json.getBoolean("RequiresReason"));
            }
        }
        if (json.has("AcknowledgeVerification")) {
            if (json.isNull("AcknowledgeVerification")) {
                objProxy.realmSet$AcknowledgeVerification(null);
            } else {
                objProxy.realmSet$AcknowledgeVerification((String) json.getString("AcknowledgeVerification"));
            }
        }
        if (json.has("Swiped")) {
            if (json.isNull("Swiped")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'Swiped' to null.");
            } else {
                objProxy.realmSet$Swiped((boolean) json.getBoolean("Swiped"));
            }
        }
        if (json.has("VideoURL")) {
            if (json.isNull("VideoURL")) {
                objProxy.realmSet$VideoURL(null);
            } else {
                objProxy.realmSet$VideoURL((String) json.getString("VideoURL"));
            }
        }
        if (json.has("ResponsePerson")) {
            if (json.isNull("ResponsePerson")) {
                objProxy.realmSet$ResponsePerson(null);
            } else {
                objProxy.realmSet$ResponsePerson((String) json.getString("ResponsePerson"));
            }
        }
        if (json.has("TimeReceivedInApp")) {
            if (json.isNull("TimeReceivedInApp")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'TimeReceivedInApp' to null.");
            } else {
                // getLong keeps the full 64-bit value for TimeReceivedInApp, with no narrowing to
                // int.
                objProxy.realmSet$TimeReceivedInApp((long) json.getLong("TimeReceivedInApp"));
            }
        }
        if (json.has("RevokeTimeout")) {
            if (json.isNull("RevokeTimeout")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'RevokeTimeout' to null.");
            } else {
                objProxy.realmSet$RevokeTimeout((long) json.getLong("RevokeTimeout"));
            }
        }
        if (json.has("Dm80Uuid")) {
            if (json.isNull("Dm80Uuid")) {
                objProxy.realmSet$Dm80Uuid(null);
            } else {
                objProxy.realmSet$Dm80Uuid((String) json.getString("Dm80Uuid"));
            }
        }
        if (json.has("AlarmText")) {
            if (json.isNull("AlarmText")) {
                objProxy.realmSet$AlarmText(null);
            } else {
                objProxy.realmSet$AlarmText((String) json.getString("AlarmText"));
            }
        }
        if (json.has("CurrentStep")) {
            if (json.isNull("CurrentStep")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'CurrentStep' to null.");
            } else {
                objProxy.realmSet$CurrentStep((int) json.getInt("CurrentStep"));
            }
        }
        if (json.has("DepartmentName")) {
            if (json.isNull("DepartmentName")) {
                objProxy.realmSet$DepartmentName(null);
            } else {
                objProxy.realmSet$DepartmentName((String) json.getString("DepartmentName"));
            }
        }
        // Returns the managed object, whether it was found or created.
        return obj;
    }

    /**
     * Builds an unmanaged Alarm from a JsonReader positioned at an object, then copies it into the
     * Realm with copyToRealm and returns the managed result. Unlike createOrUpdateUsingJsonObject,
     * this method never looks for an existing row; copyToRealm decides what a stored Alarm with
     * the same ID leads to. Properties may appear in any order, and unknown names are skipped.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static Alarm createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Set when an ID key is seen, even with a null value; checked only after the whole object
        // has been read.
        boolean jsonHasPrimaryKey = false;
        // The object is unmanaged, so the setter calls below touch no row until copyToRealm at the
        // end.
        final Alarm obj = new Alarm();
        final AlarmRealmProxyInterface objProxy = (AlarmRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("ID")) {
                // peek is checked before reading, so a JSON null is consumed with skipValue
                // instead of reaching nextString.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$ID((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$ID(null);
                }
                jsonHasPrimaryKey = true;
            } else if (name.equals("Code")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$Code((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$Code(null);
                }
            } else if (name.equals("Status")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$Status((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$Status(null);
                }
            } else if (name.equals("Type")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$Type((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$Type(null);
                }
            } else if (name.equals("TypeDescription")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$TypeDescription((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$TypeDescription(null);
                }
            } else if (name.equals("person")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$person(null);
                } else {
                    // The nested object is read from the same reader, which is left just past it.
                    Person personObj = PersonRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$person(personObj);
                }
            } else if (name.equals("SSN")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$SSN((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$SSN(null);
                }
            } else if (name.equals("Address")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$Address((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$Address(null);
                }
            } else if (name.equals("TimeReceived")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$TimeReceived(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    // A numeric timestamp is in milliseconds. Only values above -1 are applied, so
                    // 0 is set but -1 or -5 leaves TimeReceived as it was.
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        objProxy.realmSet$TimeReceived(new Date(timestamp));
                    }
                } else {
                    // Any other token is read as a string and parsed by JsonUtils.stringToDate.
                    objProxy.realmSet$TimeReceived(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("TimeAcknowledged")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$TimeAcknowledged(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    // Same rule for TimeAcknowledged: negative numbers are read and then ignored.
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        objProxy.realmSet$TimeAcknowledged(new Date(timestamp));
                    }
                } else {
                    objProxy.realmSet$TimeAcknowledged(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("TimePresence")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$TimePresence(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    // Same rule for TimePresence: negative numbers are read and then ignored.
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        objProxy.realmSet$TimePresence(new Date(timestamp));
                    }
                } else {
                    objProxy.realmSet$TimePresence(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("State")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$State((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$State(null);
                }
            } else if (name.equals("PersonName")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$PersonName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$PersonName(null);
                }
            } else if (name.equals("ReasonId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$ReasonId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$ReasonId(null);
                }
            } else if (name.equals("ReasonName")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$ReasonName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$ReasonName(null);
                }
            } else if (name.equals("Color")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$Color((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$Color(null);
                }
            } else if (name.equals("Priority")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // skipValue consumes the null token before the exception is thrown.
                    throw new IllegalArgumentException("Trying to set non-nullable field 'Priority' to null.");
                } else {
                    objProxy.realmSet$Priority((int) reader.nextInt());
                }
            } else if (name.equals("IPACS")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'IPACS' to null.");
                } else {
                    objProxy.realmSet$IPACS((boolean) reader.nextBoolean());
                }
            } else if (name.equals("VoiceAlarm")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'VoiceAlarm' to null.");
                } else {
                    objProxy.realmSet$VoiceAlarm((boolean) reader.nextBoolean());
                }
            } else if (name.equals("CallbackNumber")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$CallbackNumber((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$CallbackNumber(null);
                }
            } else if (name.equals("actions")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$actions(null);
                } else {
                    // A new unmanaged RealmList is set first, so the items can be appended through
                    // realmGet$actions.
                    objProxy.realmSet$actions(new RealmList<Action>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        // Each array element is read as a nested Action object by ActionRealmProxy
                        // from the same reader.
                        Action item = ActionRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$actions().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("PresenceVerification")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$PresenceVerification((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$PresenceVerification(null);
                }
            } else if (name.equals("RequiresPresence")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'RequiresPresence' to null.");
                } else {
                    objProxy.realmSet$RequiresPresence((boolean) reader.nextBoolean());
                }
            } else if (name.equals("RequiresAction")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'RequiresAction' to null.");
                } else {
                    objProxy.realmSet$RequiresAction((boolean) reader.nextBoolean());
                }
            } else if (name.equals("RequiresReason")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'RequiresReason' to null.");
                } else {
                    objProxy.realmSet$RequiresReason((boolean) reader.nextBoolean());
                }
            } else if (name.equals("AcknowledgeVerification")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$AcknowledgeVerification((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$AcknowledgeVerification(null);
                }
            } else if (name.equals("Swiped")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'Swiped' to null.");
                } else {
                    objProxy.realmSet$Swiped((boolean) reader.nextBoolean());
                }
            } else if (name.equals("VideoURL")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$VideoURL((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$VideoURL(null);
                }
            } else if (name.equals("ResponsePerson")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$ResponsePerson((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$ResponsePerson(null);
                }
            } else if (name.equals("TimeReceivedInApp")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'TimeReceivedInApp' to null.");
                } else {
                    objProxy.realmSet$TimeReceivedInApp((long) reader.nextLong());
                }
            } else if (name.equals("RevokeTimeout")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'RevokeTimeout' to null.");
                } else {
                    objProxy.realmSet$RevokeTimeout((long) reader.nextLong());
                }
            } else if (name.equals("Dm80Uuid")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$Dm80Uuid((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$Dm80Uuid(null);
                }
            } else if (name.equals("AlarmText")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$AlarmText((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$AlarmText(null);
                }
            } else if (name.equals("CurrentStep")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'CurrentStep' to null.");
                } else {
                    objProxy.realmSet$CurrentStep((int) reader.nextInt());
                }
            } else if (name.equals("DepartmentName")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$DepartmentName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$DepartmentName(null);
                }
            } else {
                // Unknown property names are skipped, value and all, so extra keys do not fail the
                // parse.
                reader.skipValue();
            }
        }
        reader.endObject();
        // The check comes after endObject, so an object without ID is read in full before the
        // exception is thrown.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'ID'.");
        }
        // copyToRealm produces the managed object that is returned; the unmanaged obj itself is
        // not returned.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns a managed Alarm for object in realm. An object already managed by a Realm at the
     * same path is returned unchanged, and one from a Realm on another thread is rejected.
     * Otherwise, with update true and a stored row whose ID matches, that row is bound to a proxy
     * and overwritten by update(); in every other case copy() creates a new row.
     */
    public static Alarm copyOrUpdate(Realm realm, Alarm object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // Only objects bound to a Realm take this branch; an unmanaged Alarm goes straight to the
        // cache check.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
            // Threads are compared before paths, so an object from the same path but another
            // thread's Realm still throws.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache is checked before any lookup; for example, an Alarm reached a second time
        // through a link cycle returns the proxy made the first time.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Alarm) cachedRealmObject;
        } else {
            Alarm realmObject = null;
            boolean canUpdate = update;
            if (canUpdate) {
                Table table = realm.getTable(Alarm.class);
                AlarmColumnInfo columnInfo = (AlarmColumnInfo) realm.getSchema().getColumnInfo(Alarm.class);
                long pkColumnIndex = columnInfo.IDIndex;
                String value = ((AlarmRealmProxyInterface) object).realmGet$ID();
                long rowIndex = Table.NO_MATCH;
                if (value == null) {
                    rowIndex = table.findFirstNull(pkColumnIndex);
                } else {
                    rowIndex = table.findFirstString(pkColumnIndex, value);
                }
                if (rowIndex == Table.NO_MATCH) {
                    // No matching row turns the update into a plain copy, which creates a row with
                    // this ID.
                    canUpdate = false;
                } else {
                    try {
                        // Same binding as in createOrUpdateUsingJsonObject: the stored row is
                        // wrapped without accepting defaults, inside try/finally so the context is
                        // always cleared.
                        objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(Alarm.class), false, Collections.<String> emptyList());
                        realmObject = new io.realm.AlarmRealmProxy();
                        // The proxy is cached before update() runs, so links that lead back to
                        // object resolve to this same row.
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        objectContext.clear();
                    }
                }
            }
            // update is passed on to copy() even when canUpdate is false, so linked Persons and
            // Actions still follow that flag in their own copyOrUpdate.
            return (canUpdate) ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a new Alarm row keyed by newObject's ID and copies each non-key field into it
     * through the proxy setters. Linked Person and Action objects are resolved through the cache
     * first, and otherwise are copied or updated with the same update flag. A cached newObject
     * returns its earlier result without creating a row.
     */
    public static Alarm copy(Realm realm, Alarm newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Alarm) cachedRealmObject;
        } else {
            // created without accepting default values
            Alarm realmObject = realm.createObjectInternal(Alarm.class, ((AlarmRealmProxyInterface) newObject).realmGet$ID(), false, Collections.<String>emptyList());
            // The new proxy is cached before any link is followed, so a cycle back to newObject
            // reuses this row instead of creating a second one with the same ID.
            cache.put(newObject, (RealmObjectProxy) realmObject);
            AlarmRealmProxyInterface realmObjectSource = (AlarmRealmProxyInterface) newObject;
            AlarmRealmProxyInterface realmObjectCopy = (AlarmRealmProxyInterface) realmObject;

            realmObjectCopy.realmSet$Code(realmObjectSource.realmGet$Code());
            realmObjectCopy.realmSet$Status(realmObjectSource.realmGet$Status());
            realmObjectCopy.realmSet$Type(realmObjectSource.realmGet$Type());
            realmObjectCopy.realmSet$TypeDescription(realmObjectSource.realmGet$TypeDescription());

            // The source link is read once; a cached Person is reused, and otherwise
            // PersonRealmProxy.copyOrUpdate decides between copying and updating.
            Person personObj = realmObjectSource.realmGet$person();
            if (personObj == null) {
                realmObjectCopy.realmSet$person(null);
            } else {
                Person cacheperson = (Person) cache.get(personObj);
                if (cacheperson != null) {
                    realmObjectCopy.realmSet$person(cacheperson);
                } else {
                    realmObjectCopy.realmSet$person(PersonRealmProxy.copyOrUpdate(realm, personObj, update, cache));
                }
            }

            realmObjectCopy.realmSet$SSN(realmObjectSource.realmGet$SSN());
            realmObjectCopy.realmSet$Address(realmObjectSource.realmGet$Address());
            realmObjectCopy.realmSet$TimeReceived(realmObjectSource.realmGet$TimeReceived());
            realmObjectCopy.realmSet$TimeAcknowledged(realmObjectSource.realmGet$TimeAcknowledged());
            realmObjectCopy.realmSet$TimePresence(realmObjectSource.realmGet$TimePresence());
            realmObjectCopy.realmSet$State(realmObjectSource.realmGet$State());
            realmObjectCopy.realmSet$PersonName(realmObjectSource.realmGet$PersonName());
            realmObjectCopy.realmSet$ReasonId(realmObjectSource.realmGet$ReasonId());
            realmObjectCopy.realmSet$ReasonName(realmObjectSource.realmGet$ReasonName());
            realmObjectCopy.realmSet$Color(realmObjectSource.realmGet$Color());
            realmObjectCopy.realmSet$Priority(realmObjectSource.realmGet$Priority());
            realmObjectCopy.realmSet$IPACS(realmObjectSource.realmGet$IPACS());
            realmObjectCopy.realmSet$VoiceAlarm(realmObjectSource.realmGet$VoiceAlarm());
            realmObjectCopy.realmSet$CallbackNumber(realmObjectSource.realmGet$CallbackNumber());

            RealmList<Action> actionsList = realmObjectSource.realmGet$actions();
            // A null source list leaves the new row's list as created; otherwise the list is
            // cleared and refilled in source order.
            if (actionsList != null) {
                RealmList<Action> actionsRealmList = realmObjectCopy.realmGet$actions();
                actionsRealmList.clear();
                for (int i = 0; i < actionsList.size(); i++) {
                    Action actionsItem = actionsList.get(i);
                    // Each Action is looked up in the cache first, so one source Action linked
                    // from several places becomes one managed row.
                    Action cacheactions = (Action) cache.get(actionsItem);
                    if (cacheactions != null) {
                        actionsRealmList.add(cacheactions);
                    } else {
                        actionsRealmList.add(ActionRealmProxy.copyOrUpdate(realm, actionsItem, update, cache));
                    }
                }
            }

            realmObjectCopy.realmSet$PresenceVerification(realmObjectSource.realmGet$PresenceVerification());
            realmObjectCopy.realmSet$RequiresPresence(realmObjectSource.realmGet$RequiresPresence());
            realmObjectCopy.realmSet$RequiresAction(realmObjectSource.realmGet$RequiresAction());
            realmObjectCopy.realmSet$RequiresReason(realmObjectSource.realmGet$RequiresReason());
            realmObjectCopy.realmSet$AcknowledgeVerification(realmObjectSource.realmGet$AcknowledgeVerification());
            realmObjectCopy.realmSet$Swiped(realmObjectSource.realmGet$Swiped());
            realmObjectCopy.realmSet$VideoURL(realmObjectSource.realmGet$VideoURL());
            realmObjectCopy.realmSet$ResponsePerson(realmObjectSource.realmGet$ResponsePerson());
            realmObjectCopy.realmSet$TimeReceivedInApp(realmObjectSource.realmGet$TimeReceivedInApp());
            realmObjectCopy.realmSet$RevokeTimeout(realmObjectSource.realmGet$RevokeTimeout());
            realmObjectCopy.realmSet$Dm80Uuid(realmObjectSource.realmGet$Dm80Uuid());
            realmObjectCopy.realmSet$AlarmText(realmObjectSource.realmGet$AlarmText());
            realmObjectCopy.realmSet$CurrentStep(realmObjectSource.realmGet$CurrentStep());
            realmObjectCopy.realmSet$DepartmentName(realmObjectSource.realmGet$DepartmentName());
            // Returns the proxy from createObjectInternal, now holding every copied value.
            return realmObject;
        }
    }

    /**
     * Writes object as a new row directly through native table calls, without creating proxies,
     * and returns its row index. A managed object of the same Realm path is not written again; its
     * existing row index is returned. A stored row with the same ID makes
     * throwDuplicatePrimaryKeyException throw, so this method never overwrites. Null strings,
     * dates and links are skipped, while primitive columns are always written.
     */
    public static long insert(Realm realm, Alarm object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(Alarm.class);
        // The native pointer is fetched once and reused for every column write below.
        long tableNativePtr = table.getNativePtr();
        AlarmColumnInfo columnInfo = (AlarmColumnInfo) realm.getSchema().getColumnInfo(Alarm.class);
        long pkColumnIndex = columnInfo.IDIndex;
        String primaryKeyValue = ((AlarmRealmProxyInterface) object).realmGet$ID();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            // A null ID is looked up with nativeFindFirstNull; combined with the duplicate check,
            // at most one null-keyed Alarm can be inserted.
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            // A found row means the ID is already taken, and this call raises the duplicate key
            // error instead of writing.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The row index is cached before any link is followed, so later lookups of object in the
        // same cache find this row.
        cache.put(object, rowIndex);
        String realmGet$Code = ((AlarmRealmProxyInterface) object).realmGet$Code();
        if (realmGet$Code != null) {
            // Only non-null values are written; null leaves the cell as the new row holds it.
            Table.nativeSetString(tableNativePtr, columnInfo.CodeIndex, rowIndex, realmGet$Code, false);
        }
        String realmGet$Status = ((AlarmRealmProxyInterface) object).realmGet$Status();
        if (realmGet$Status != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.StatusIndex, rowIndex, realmGet$Status, false);
        }
        String realmGet$Type = ((AlarmRealmProxyInterface) object).realmGet$Type();
        if (realmGet$Type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.TypeIndex, rowIndex, realmGet$Type, false);
        }
        String realmGet$TypeDescription = ((AlarmRealmProxyInterface) object).realmGet$TypeDescription();
        if (realmGet$TypeDescription != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.TypeDescriptionIndex, rowIndex, realmGet$TypeDescription, false);
        }

        Person personObj = ((AlarmRealmProxyInterface) object).realmGet$person();
        if (personObj != null) {
            // A Person already inserted in this cache reuses its row; otherwise
            // PersonRealmProxy.insert writes it and returns its index.
            Long cacheperson = cache.get(personObj);
            if (cacheperson == null) {
                cacheperson = PersonRealmProxy.insert(realm, personObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.personIndex, rowIndex, cacheperson, false);
        }
        String realmGet$SSN = ((AlarmRealmProxyInterface) object).realmGet$SSN();
        if (realmGet$SSN != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.SSNIndex, rowIndex, realmGet$SSN, false);
        }
        String realmGet$Address = ((AlarmRealmProxyInterface) object).realmGet$Address();
        if (realmGet$Address != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.AddressIndex, rowIndex, realmGet$Address, false);
        }
        java.util.Date realmGet$TimeReceived = ((AlarmRealmProxyInterface) object).realmGet$TimeReceived();
        if (realmGet$TimeReceived != null) {
            // Dates are stored as their getTime() milliseconds through nativeSetTimestamp.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.TimeReceivedIndex, rowIndex, realmGet$TimeReceived.getTime(), false);
        }
        java.util.Date realmGet$TimeAcknowledged = ((AlarmRealmProxyInterface) object).realmGet$TimeAcknowledged();
        if (realmGet$TimeAcknowledged != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.TimeAcknowledgedIndex, rowIndex, realmGet$TimeAcknowledged.getTime(), false);
        }
        java.util.Date realmGet$TimePresence = ((AlarmRealmProxyInterface) object).realmGet$TimePresence();
        if (realmGet$TimePresence != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.TimePresenceIndex, rowIndex, realmGet$TimePresence.getTime(), false);
        }
        String realmGet$State = ((AlarmRealmProxyInterface) object).realmGet$State();
        if (realmGet$State != null) {
            // State is written only when non-null; here a null State is skipped like the optional
            // strings, not rejected.
            Table.nativeSetString(tableNativePtr, columnInfo.StateIndex, rowIndex, realmGet$State, false);
        }
        String realmGet$PersonName = ((AlarmRealmProxyInterface) object).realmGet$PersonName();
        if (realmGet$PersonName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.PersonNameIndex, rowIndex, realmGet$PersonName, false);
        }
        String realmGet$ReasonId = ((AlarmRealmProxyInterface) object).realmGet$ReasonId();
        if (realmGet$ReasonId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ReasonIdIndex, rowIndex, realmGet$ReasonId, false);
        }
        String realmGet$ReasonName = ((AlarmRealmProxyInterface) object).realmGet$ReasonName();
        if (realmGet$ReasonName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ReasonNameIndex, rowIndex, realmGet$ReasonName, false);
        }
        String realmGet$Color = ((AlarmRealmProxyInterface) object).realmGet$Color();
        if (realmGet$Color != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ColorIndex, rowIndex, realmGet$Color, false);
        }
        // Primitive columns have no null case and are written unconditionally; for example, a
        // Priority of 0 is still stored as 0.
        Table.nativeSetLong(tableNativePtr, columnInfo.PriorityIndex, rowIndex, ((AlarmRealmProxyInterface) object).realmGet$Priority(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.IPACSIndex, rowIndex, ((AlarmRealmProxyInterface) object).realmGet$IPACS(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.VoiceAlarmIndex, rowIndex, ((AlarmRealmProxyInterface) object).realmGet$VoiceAlarm(), false);
        String realmGet$CallbackNumber = ((AlarmRealmProxyInterface) object).realmGet$CallbackNumber();
        if (realmGet$CallbackNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.CallbackNumberIndex, rowIndex, realmGet$CallbackNumber, false);
        }

        RealmList<Action> actionsList = ((AlarmRealmProxyInterface) object).realmGet$actions();
        if (actionsList != null) {
            // An OsList over the new row's actions column; entries are appended in source order.
            OsList actionsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.actionsIndex);
            for (Action actionsItem : actionsList) {
                Long cacheItemIndexactions = cache.get(actionsItem);
                if (cacheItemIndexactions == null) {
                    cacheItemIndexactions = ActionRealmProxy.insert(realm, actionsItem, cache);
                }
                // addRow appends the index, so an Action listed twice in the source gives two
                // entries pointing at one row.
                actionsOsList.addRow(cacheItemIndexactions);
            }
        }

        String realmGet$PresenceVerification = ((AlarmRealmProxyInterface) object).realmGet$PresenceVerification();
        if (realmGet$PresenceVerification != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.PresenceVerificationIndex, rowIndex, realmGet$PresenceVerification, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.RequiresPresenceIndex, rowIndex, ((AlarmRealmProxyInterface) object).realmGet$RequiresPresence(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.RequiresActionIndex, rowIndex, ((AlarmRealmProxyInterface) object).realmGet$RequiresAction(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.RequiresReasonIndex, rowIndex, ((AlarmRealmProxyInterface) object).realmGet$RequiresReason(), false);
        String realmGet$AcknowledgeVerification = ((AlarmRealmProxyInterface) object).realmGet$AcknowledgeVerification();
        if (realmGet$AcknowledgeVerification != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.AcknowledgeVerificationIndex, rowIndex, realmGet$AcknowledgeVerification, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.SwipedIndex, rowIndex, ((AlarmRealmProxyInterface) object).realmGet$Swiped(), false);
        String realmGet$VideoURL = ((AlarmRealmProxyInterface) object).realmGet$VideoURL();
        if (realmGet$VideoURL != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.VideoURLIndex, rowIndex, realmGet$VideoURL, false);
        }
        String realmGet$ResponsePerson = ((AlarmRealmProxyInterface) object).realmGet$ResponsePerson();
        if (realmGet$ResponsePerson != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ResponsePersonIndex, rowIndex, realmGet$ResponsePerson, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.TimeReceivedInAppIndex, rowIndex, ((AlarmRealmProxyInterface) object).realmGet$TimeReceivedInApp(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.RevokeTimeoutIndex, rowIndex, ((AlarmRealmProxyInterface) object).realmGet$RevokeTimeout(), false);
        String realmGet$Dm80Uuid = ((AlarmRealmProxyInterface) object).realmGet$Dm80Uuid();
        if (realmGet$Dm80Uuid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.Dm80UuidIndex, rowIndex, realmGet$Dm80Uuid, false);
        }
        String realmGet$AlarmText = ((AlarmRealmProxyInterface) object).realmGet$AlarmText();
        if (realmGet$AlarmText != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.AlarmTextIndex, rowIndex, realmGet$AlarmText, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.CurrentStepIndex, rowIndex, ((AlarmRealmProxyInterface) object).realmGet$CurrentStep(), false);
        String realmGet$DepartmentName = ((AlarmRealmProxyInterface) object).realmGet$DepartmentName();
        if (realmGet$DepartmentName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.DepartmentNameIndex, rowIndex, realmGet$DepartmentName, false);
        }
        // The index of the new row, also recorded in cache for object.
        return rowIndex;
    }

    /**
     * Inserts each Alarm from objects with the same column rules as the single-object insert, but
     * fetches the table, native pointer and column info once for the whole batch. Objects already
     * in cache are skipped, so the same Alarm appearing twice is written once. Nothing is
     * returned; each object's row index is left in cache.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(Alarm.class);
        long tableNativePtr = table.getNativePtr();
        AlarmColumnInfo columnInfo = (AlarmColumnInfo) realm.getSchema().getColumnInfo(Alarm.class);
        long pkColumnIndex = columnInfo.IDIndex;
        Alarm object = null;
        while (objects.hasNext()) {
            // The cast throws ClassCastException if the iterator yields anything other than an
            // Alarm.
            object = (Alarm) objects.next();
            if(!cache.containsKey(object)) {
                // A managed object of this Realm path is recorded with its existing row index and
                // not rewritten.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                String primaryKeyValue = ((AlarmRealmProxyInterface) object).realmGet$ID();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                } else {
                    // As in the single insert, an existing row with this ID raises the duplicate
                    // key error, and the remaining objects are not processed.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$Code = ((AlarmRealmProxyInterface) object).realmGet$Code();
                if (realmGet$Code != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.CodeIndex, rowIndex, realmGet$Code, false);
                }
                String realmGet$Status = ((AlarmRealmProxyInterface) object).realmGet$Status();
                if (realmGet$Status != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.StatusIndex, rowIndex, realmGet$Status, false);
                }
                String realmGet$Type = ((AlarmRealmProxyInterface) object).realmGet$Type();
                if (realmGet$Type != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.TypeIndex, rowIndex, realmGet$Type, false);
                }
                String realmGet$TypeDescription = ((AlarmRealmProxyInterface) object).realmGet$TypeDescription();
                if (realmGet$TypeDescription != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.TypeDescriptionIndex, rowIndex, realmGet$TypeDescription, false);
                }

                Person personObj = ((AlarmRealmProxyInterface) object).realmGet$person();
                if (personObj != null) {
                    Long cacheperson = cache.get(personObj);
                    if (cacheperson == null) {
                        cacheperson = PersonRealmProxy.insert(realm, personObj, cache);
                    }
                    // Writes the Person row index into the link column of the new row.
                    table.setLink(columnInfo.personIndex, rowIndex, cacheperson, false);
                }
                String realmGet$SSN = ((AlarmRealmProxyInterface) object).realmGet$SSN();
                if (realmGet$SSN != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.SSNIndex, rowIndex, realmGet$SSN, false);
                }
                String realmGet$Address = ((AlarmRealmProxyInterface) object).realmGet$Address();
                if (realmGet$Address != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.AddressIndex, rowIndex, realmGet$Address, false);
                }
                java.util.Date realmGet$TimeReceived = ((AlarmRealmProxyInterface) object).realmGet$TimeReceived();
                if (realmGet$TimeReceived != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.TimeReceivedIndex, rowIndex, realmGet$TimeReceived.getTime(), false);
                }
                java.util.Date realmGet$TimeAcknowledged = ((AlarmRealmProxyInterface) object).realmGet$TimeAcknowledged();
                if (realmGet$TimeAcknowledged != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.TimeAcknowledgedIndex, rowIndex, realmGet$TimeAcknowledged.getTime(), false);
                }
                java.util.Date realmGet$TimePresence = ((AlarmRealmProxyInterface) object).realmGet$TimePresence();
                if (realmGet$TimePresence != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.TimePresenceIndex, rowIndex, realmGet$TimePresence.getTime(), false);
                }
                String realmGet$State = ((AlarmRealmProxyInterface) object).realmGet$State();
                if (realmGet$State != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.StateIndex, rowIndex, realmGet$State, false);
                }
                String realmGet$PersonName = ((AlarmRealmProxyInterface) object).realmGet$PersonName();
                if (realmGet$PersonName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.PersonNameIndex, rowIndex, realmGet$PersonName, false);
                }
                String realmGet$ReasonId = ((AlarmRealmProxyInterface) object).realmGet$ReasonId();
                if (realmGet$ReasonId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ReasonIdIndex, rowIndex, realmGet$ReasonId, false);
                }
                String realmGet$ReasonName = ((AlarmRealmProxyInterface) object).realmGet$ReasonName();
                if (realmGet$ReasonName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ReasonNameIndex, rowIndex, realmGet$ReasonName, false);
                }
                String realmGet$Color = ((AlarmRealmProxyInterface) object).realmGet$Color();
                if (realmGet$Color != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ColorIndex, rowIndex, realmGet$Color, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.PriorityIndex, rowIndex, ((AlarmRealmProxyInterface) object).realmGet$Priority(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.IPACSIndex, rowIndex, ((AlarmRealmProxyInterface) object).realmGet$IPACS(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.VoiceAlarmIndex, rowIndex, ((AlarmRealmProxyInterface) object).realmGet$VoiceAlarm(), false);
                String realmGet$CallbackNumber = ((AlarmRealmProxyInterface) object).realmGet$CallbackNumber();
                if (realmGet$CallbackNumber != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.CallbackNumberIndex, rowIndex, realmGet$CallbackNumber, false);
                }

                // A new OsList is opened for each inserted row's actions column and appended to in
                // source order.
                RealmList<Action> actionsList = ((AlarmRealmProxyInterface) object).realmGet$actions();
                if (actionsList != null) {
                    OsList actionsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.actionsIndex);
                    for (Action actionsItem : actionsList) {
                        Long cacheItemIndexactions = cache.get(actionsItem);
                        if (cacheItemIndexactions == null) {
                            cacheItemIndexactions = ActionRealmProxy.insert(realm, actionsItem, cache);
                        }
                        actionsOsList.addRow(cacheItemIndexactions);
                    }
                }

                String realmGet$PresenceVerification = ((AlarmRealmProxyInterface) object).realmGet$PresenceVerification();
                if (realmGet$PresenceVerification != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.PresenceVerificationIndex, rowIndex, realmGet$PresenceVerification, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.RequiresPresenceIndex, rowIndex, ((AlarmRealmProxyInterface) object).realmGet$RequiresPresence(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.RequiresActionIndex, rowIndex, ((AlarmRealmProxyInterface) object).realmGet$RequiresAction(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.RequiresReasonIndex, rowIndex, ((AlarmRealmProxyInterface) object).realmGet$RequiresReason(), false);
                String realmGet$AcknowledgeVerification = ((AlarmRealmProxyInterface) object).realmGet$AcknowledgeVerification();
                if (realmGet$AcknowledgeVerification != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.AcknowledgeVerificationIndex, rowIndex, realmGet$AcknowledgeVerification, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.SwipedIndex, rowIndex, ((AlarmRealmProxyInterface) object).realmGet$Swiped(), false);
                String realmGet$VideoURL = ((AlarmRealmProxyInterface) object).realmGet$VideoURL();
                if (realmGet$VideoURL != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.VideoURLIndex, rowIndex, realmGet$VideoURL, false);
                }
                String realmGet$ResponsePerson = ((AlarmRealmProxyInterface) object).realmGet$ResponsePerson();
                if (realmGet$ResponsePerson != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ResponsePersonIndex, rowIndex, realmGet$ResponsePerson, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.TimeReceivedInAppIndex, rowIndex, ((AlarmRealmProxyInterface) object).realmGet$TimeReceivedInApp(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.RevokeTimeoutIndex, rowIndex, ((AlarmRealmProxyInterface) object).realmGet$RevokeTimeout(), false);
                String realmGet$Dm80Uuid = ((AlarmRealmProxyInterface) object).realmGet$Dm80Uuid();
                if (realmGet$Dm80Uuid != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.Dm80UuidIndex, rowIndex, realmGet$Dm80Uuid, false);
                }
                String realmGet$AlarmText = ((AlarmRealmProxyInterface) object).realmGet$AlarmText();
                if (realmGet$AlarmText != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.AlarmTextIndex, rowIndex, realmGet$AlarmText, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.CurrentStepIndex, rowIndex, ((AlarmRealmProxyInterface) object).realmGet$CurrentStep(), false);
                String realmGet$DepartmentName = ((AlarmRealmProxyInterface) object).realmGet$DepartmentName();
                if (realmGet$DepartmentName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.DepartmentNameIndex, rowIndex, realmGet$DepartmentName, false);
                }
            }
        }
    }

    /**
     * Writes object into the row with the same ID, creating that row if none exists, and returns
     * the row index. Unlike insert, a matching row is overwritten rather than rejected, and nulls
     * are written too: nullable columns get setNull and the person link is nullified. The stored
     * row therefore ends up matching object's values rather than keeping older ones.
     */
    public static long insertOrUpdate(Realm realm, Alarm object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(Alarm.class);
        long tableNativePtr = table.getNativePtr();
        AlarmColumnInfo columnInfo = (AlarmColumnInfo) realm.getSchema().getColumnInfo(Alarm.class);
        long pkColumnIndex = columnInfo.IDIndex;
        String primaryKeyValue = ((AlarmRealmProxyInterface) object).realmGet$ID();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // There is no else branch: an existing row is reused as it is, which is what makes this an
        // upsert.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$Code = ((AlarmRealmProxyInterface) object).realmGet$Code();
        if (realmGet$Code != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.CodeIndex, rowIndex, realmGet$Code, false);
        } else {
            // An explicit null clears any value left by an earlier write of this row.
            Table.nativeSetNull(tableNativePtr, columnInfo.CodeIndex, rowIndex, false);
        }
        String realmGet$Status = ((AlarmRealmProxyInterface) object).realmGet$Status();
        if (realmGet$Status != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.StatusIndex, rowIndex, realmGet$Status, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.StatusIndex, rowIndex, false);
        }
        String realmGet$Type = ((AlarmRealmProxyInterface) object).realmGet$Type();
        if (realmGet$Type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.TypeIndex, rowIndex, realmGet$Type, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.TypeIndex, rowIndex, false);
        }
        String realmGet$TypeDescription = ((AlarmRealmProxyInterface) object).realmGet$TypeDescription();
        if (realmGet$TypeDescription != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.TypeDescriptionIndex, rowIndex, realmGet$TypeDescription, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.TypeDescriptionIndex, rowIndex, false);
        }

        Person personObj = ((AlarmRealmProxyInterface) object).realmGet$person();
        if (personObj != null) {
            Long cacheperson = cache.get(personObj);
            if (cacheperson == null) {
                // The linked Person goes through PersonRealmProxy.insertOrUpdate, so it follows
                // upsert rules as well.
                cacheperson = PersonRealmProxy.insertOrUpdate(realm, personObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.personIndex, rowIndex, cacheperson, false);
        } else {
            // A null person removes any existing link from the reused row.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.personIndex, rowIndex);
        }
        String realmGet$SSN = ((AlarmRealmProxyInterface) object).realmGet$SSN();
        if (realmGet$SSN != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.SSNIndex, rowIndex, realmGet$SSN, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.SSNIndex, rowIndex, false);
        }
        String realmGet$Address = ((AlarmRealmProxyInterface) object).realmGet$Address();
        if (realmGet$Address != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.AddressIndex, rowIndex, realmGet$Address, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.AddressIndex, rowIndex, false);
        }
        java.util.Date realmGet$TimeReceived = ((AlarmRealmProxyInterface) object).realmGet$TimeReceived();
        if (realmGet$TimeReceived != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.TimeReceivedIndex, rowIndex, realmGet$TimeReceived.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.TimeReceivedIndex, rowIndex, false);
        }
        java.util.Date realmGet$TimeAcknowledged = ((AlarmRealmProxyInterface) object).realmGet$TimeAcknowledged();
        if (realmGet$TimeAcknowledged != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.TimeAcknowledgedIndex, rowIndex, realmGet$TimeAcknowledged.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.TimeAcknowledgedIndex, rowIndex, false);
        }
        java.util.Date realmGet$TimePresence = ((AlarmRealmProxyInterface) object).realmGet$TimePresence();
        if (realmGet$TimePresence != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.TimePresenceIndex, rowIndex, realmGet$TimePresence.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.TimePresenceIndex, rowIndex, false);
        }
        String realmGet$State = ((AlarmRealmProxyInterface) object).realmGet$State();
        if (realmGet$State != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.StateIndex, rowIndex, realmGet$State, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.StateIndex, rowIndex, false);
        }
        String realmGet$PersonName = ((AlarmRealmProxyInterface) object).realmGet$PersonName();
        if (realmGet$PersonName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.PersonNameIndex, rowIndex, realmGet$PersonName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.PersonNameIndex, rowIndex, false);
        }
        String realmGet$ReasonId = ((AlarmRealmProxyInterface) object).realmGet$ReasonId();
        if (realmGet$ReasonId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ReasonIdIndex, rowIndex, realmGet$ReasonId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ReasonIdIndex, rowIndex, false);
        }
        String realmGet$ReasonName = ((AlarmRealmProxyInterface) object).realmGet$ReasonName();
        if (realmGet$ReasonName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ReasonNameIndex, rowIndex, realmGet$ReasonName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ReasonNameIndex, rowIndex, false);
        }
        String realmGet$Color = ((AlarmRealmProxyInterface) object).realmGet$Color();
        if (realmGet$Color != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ColorIndex, rowIndex, realmGet$Color, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ColorIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.PriorityIndex, rowIndex, ((AlarmRealmProxyInterface) object).realmGet$Priority(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.IPACSIndex, rowIndex, ((AlarmRealmProxyInterface) object).realmGet$IPACS(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.VoiceAlarmIndex, rowIndex, ((AlarmRealmProxyInterface) object).realmGet$VoiceAlarm(), false);
        String realmGet$CallbackNumber = ((AlarmRealmProxyInterface) object).realmGet$CallbackNumber();
        if (realmGet$CallbackNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.CallbackNumberIndex, rowIndex, realmGet$CallbackNumber, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.CallbackNumberIndex, rowIndex, false);
        }

        // The OsList is built before the comparison, so its current size can be checked against
        // the incoming list.
        OsList actionsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.actionsIndex);
        RealmList<Action> actionsList = ((AlarmRealmProxyInterface) object).realmGet$actions();
        // Equal sizes overwrite positions in place; for example, 2 stored and 2 incoming give two
        // setRow calls. Any other size, or a null list, clears the stored list first and then
        // appends.
        if (actionsList != null && actionsList.size() == actionsOsList.size()) {
            int objects = actionsList.size();
            for (int i = 0; i < objects; i++) {
                Action actionsItem = actionsList.get(i);
                Long cacheItemIndexactions = cache.get(actionsItem);
                if (cacheItemIndexactions == null) {
                    cacheItemIndexactions = ActionRealmProxy.insertOrUpdate(realm, actionsItem, cache);
                }
                actionsOsList.setRow(i, cacheItemIndexactions);
            }
        } else {
            actionsOsList.removeAll();
            // A null source list leaves the stored list empty.
            if (actionsList != null) {
                for (Action actionsItem : actionsList) {
                    Long cacheItemIndexactions = cache.get(actionsItem);
                    if (cacheItemIndexactions == null) {
                        cacheItemIndexactions = ActionRealmProxy.insertOrUpdate(realm, actionsItem, cache);
                    }
                    actionsOsList.addRow(cacheItemIndexactions);
                }
            }
        }

        String realmGet$PresenceVerification = ((AlarmRealmProxyInterface) object).realmGet$PresenceVerification();
        if (realmGet$PresenceVerification != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.PresenceVerificationIndex, rowIndex, realmGet$PresenceVerification, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.PresenceVerificationIndex, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.RequiresPresenceIndex, rowIndex, ((AlarmRealmProxyInterface) object).realmGet$RequiresPresence(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.RequiresActionIndex, rowIndex, ((AlarmRealmProxyInterface) object).realmGet$RequiresAction(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.RequiresReasonIndex, rowIndex, ((AlarmRealmProxyInterface) object).realmGet$RequiresReason(), false);
        String realmGet$AcknowledgeVerification = ((AlarmRealmProxyInterface) object).realmGet$AcknowledgeVerification();
        if (realmGet$AcknowledgeVerification != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.AcknowledgeVerificationIndex, rowIndex, realmGet$AcknowledgeVerification, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.AcknowledgeVerificationIndex, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.SwipedIndex, rowIndex, ((AlarmRealmProxyInterface) object).realmGet$Swiped(), false);
        String realmGet$VideoURL = ((AlarmRealmProxyInterface) object).realmGet$VideoURL();
        if (realmGet$VideoURL != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.VideoURLIndex, rowIndex, realmGet$VideoURL, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.VideoURLIndex, rowIndex, false);
        }
        String realmGet$ResponsePerson = ((AlarmRealmProxyInterface) object).realmGet$ResponsePerson();
        if (realmGet$ResponsePerson != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ResponsePersonIndex, rowIndex, realmGet$ResponsePerson, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ResponsePersonIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.TimeReceivedInAppIndex, rowIndex, ((AlarmRealmProxyInterface) object).realmGet$TimeReceivedInApp(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.RevokeTimeoutIndex, rowIndex, ((AlarmRealmProxyInterface) object).realmGet$RevokeTimeout(), false);
        String realmGet$Dm80Uuid = ((AlarmRealmProxyInterface) object).realmGet$Dm80Uuid();
        if (realmGet$Dm80Uuid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.Dm80UuidIndex, rowIndex, realmGet$Dm80Uuid, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.Dm80UuidIndex, rowIndex, false);
        }
        String realmGet$AlarmText = ((AlarmRealmProxyInterface) object).realmGet$AlarmText();
        if (realmGet$AlarmText != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.AlarmTextIndex, rowIndex, realmGet$AlarmText, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.AlarmTextIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.CurrentStepIndex, rowIndex, ((AlarmRealmProxyInterface) object).realmGet$CurrentStep(), false);
        String realmGet$DepartmentName = ((AlarmRealmProxyInterface) object).realmGet$DepartmentName();
        if (realmGet$DepartmentName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.DepartmentNameIndex, rowIndex, realmGet$DepartmentName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.DepartmentNameIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Upserts each Alarm from objects with the same column rules as the single insertOrUpdate,
     * fetching table data once for the batch. Objects already in cache are skipped, and a managed
     * object of this Realm path only has its row recorded. Nothing is returned; each object's row
     * index is left in cache.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(Alarm.class);
        long tableNativePtr = table.getNativePtr();
        AlarmColumnInfo columnInfo = (AlarmColumnInfo) realm.getSchema().getColumnInfo(Alarm.class);
        long pkColumnIndex = columnInfo.IDIndex;
        Alarm object = null;
        while (objects.hasNext()) {
            object = (Alarm) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                String primaryKeyValue = ((AlarmRealmProxyInterface) object).realmGet$ID();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    // An existing row with this ID is reused; the upsert batch raises no duplicate
                    // error.
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$Code = ((AlarmRealmProxyInterface) object).realmGet$Code();
                if (realmGet$Code != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.CodeIndex, rowIndex, realmGet$Code, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.CodeIndex, rowIndex, false);
                }
                String realmGet$Status = ((AlarmRealmProxyInterface) object).realmGet$Status();
                if (realmGet$Status != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.StatusIndex, rowIndex, realmGet$Status, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.StatusIndex, rowIndex, false);
                }
                String realmGet$Type = ((AlarmRealmProxyInterface) object).realmGet$Type();
                if (realmGet$Type != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.TypeIndex, rowIndex, realmGet$Type, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.TypeIndex, rowIndex, false);
                }
                String realmGet$TypeDescription = ((AlarmRealmProxyInterface) object).realmGet$TypeDescription();
                if (realmGet$TypeDescription != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.TypeDescriptionIndex, rowIndex, realmGet$TypeDescription, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.TypeDescriptionIndex, rowIndex, false);
                }

                Person personObj = ((AlarmRealmProxyInterface) object).realmGet$person();
                if (personObj != null) {
                    Long cacheperson = cache.get(personObj);
                    if (cacheperson == null) {
                        cacheperson = PersonRealmProxy.insertOrUpdate(realm, personObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.personIndex, rowIndex, cacheperson, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.personIndex, rowIndex);
                }
                String realmGet$SSN = ((AlarmRealmProxyInterface) object).realmGet$SSN();
                if (realmGet$SSN != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.SSNIndex, rowIndex, realmGet$SSN, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.SSNIndex, rowIndex, false);
                }
                String realmGet$Address = ((AlarmRealmProxyInterface) object).realmGet$Address();
                if (realmGet$Address != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.AddressIndex, rowIndex, realmGet$Address, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.AddressIndex, rowIndex, false);
                }
                java.util.Date realmGet$TimeReceived = ((AlarmRealmProxyInterface) object).realmGet$TimeReceived();
                if (realmGet$TimeReceived != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.TimeReceivedIndex, rowIndex, realmGet$TimeReceived.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.TimeReceivedIndex, rowIndex, false);
                }
                java.util.Date realmGet$TimeAcknowledged = ((AlarmRealmProxyInterface) object).realmGet$TimeAcknowledged();
                if (realmGet$TimeAcknowledged != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.TimeAcknowledgedIndex, rowIndex, realmGet$TimeAcknowledged.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.TimeAcknowledgedIndex, rowIndex, false);
                }
                java.util.Date realmGet$TimePresence = ((AlarmRealmProxyInterface) object).realmGet$TimePresence();
                if (realmGet$TimePresence != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.TimePresenceIndex, rowIndex, realmGet$TimePresence.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.TimePresenceIndex, rowIndex, false);
                }
                String realmGet$State = ((AlarmRealmProxyInterface) object).realmGet$State();
                if (realmGet$State != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.StateIndex, rowIndex, realmGet$State, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.StateIndex, rowIndex, false);
                }
                String realmGet$PersonName = ((AlarmRealmProxyInterface) object).realmGet$PersonName();
                if (realmGet$PersonName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.PersonNameIndex, rowIndex, realmGet$PersonName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.PersonNameIndex, rowIndex, false);
                }
                String realmGet$ReasonId = ((AlarmRealmProxyInterface) object).realmGet$ReasonId();
                if (realmGet$ReasonId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ReasonIdIndex, rowIndex, realmGet$ReasonId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.ReasonIdIndex, rowIndex, false);
                }
                String realmGet$ReasonName = ((AlarmRealmProxyInterface) object).realmGet$ReasonName();
                if (realmGet$ReasonName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ReasonNameIndex, rowIndex, realmGet$ReasonName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.ReasonNameIndex, rowIndex, false);
                }
                String realmGet$Color = ((AlarmRealmProxyInterface) object).realmGet$Color();
                if (realmGet$Color != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ColorIndex, rowIndex, realmGet$Color, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.ColorIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.PriorityIndex, rowIndex, ((AlarmRealmProxyInterface) object).realmGet$Priority(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.IPACSIndex, rowIndex, ((AlarmRealmProxyInterface) object).realmGet$IPACS(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.VoiceAlarmIndex, rowIndex, ((AlarmRealmProxyInterface) object).realmGet$VoiceAlarm(), false);
                String realmGet$CallbackNumber = ((AlarmRealmProxyInterface) object).realmGet$CallbackNumber();
                if (realmGet$CallbackNumber != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.CallbackNumberIndex, rowIndex, realmGet$CallbackNumber, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.CallbackNumberIndex, rowIndex, false);
                }

                OsList actionsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.actionsIndex);
                RealmList<Action> actionsList = ((AlarmRealmProxyInterface) object).realmGet$actions();
                // Same in-place rule as the single upsert: equal sizes use setRow, and anything
                // else removes all entries and appends.
                if (actionsList != null && actionsList.size() == actionsOsList.size()) {
                    int objectCount = actionsList.size();
                    for (int i = 0; i < objectCount; i++) {
                        Action actionsItem = actionsList.get(i);
                        Long cacheItemIndexactions = cache.get(actionsItem);
                        if (cacheItemIndexactions == null) {
                            cacheItemIndexactions = ActionRealmProxy.insertOrUpdate(realm, actionsItem, cache);
                        }
                        actionsOsList.setRow(i, cacheItemIndexactions);
                    }
                } else {
                    actionsOsList.removeAll();
                    if (actionsList != null) {
                        for (Action actionsItem : actionsList) {
                            Long cacheItemIndexactions = cache.get(actionsItem);
                            if (cacheItemIndexactions == null) {
                                cacheItemIndexactions = ActionRealmProxy.insertOrUpdate(realm, actionsItem, cache);
                            }
                            actionsOsList.addRow(cacheItemIndexactions);
                        }
                    }
                }

                String realmGet$PresenceVerification = ((AlarmRealmProxyInterface) object).realmGet$PresenceVerification();
                if (realmGet$PresenceVerification != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.PresenceVerificationIndex, rowIndex, realmGet$PresenceVerification, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.PresenceVerificationIndex, rowIndex, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.RequiresPresenceIndex, rowIndex, ((AlarmRealmProxyInterface) object).realmGet$RequiresPresence(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.RequiresActionIndex, rowIndex, ((AlarmRealmProxyInterface) object).realmGet$RequiresAction(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.RequiresReasonIndex, rowIndex, ((AlarmRealmProxyInterface) object).realmGet$RequiresReason(), false);
                String realmGet$AcknowledgeVerification = ((AlarmRealmProxyInterface) object).realmGet$AcknowledgeVerification();
                if (realmGet$AcknowledgeVerification != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.AcknowledgeVerificationIndex, rowIndex, realmGet$AcknowledgeVerification, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.AcknowledgeVerificationIndex, rowIndex, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.SwipedIndex, rowIndex, ((AlarmRealmProxyInterface) object).realmGet$Swiped(), false);
                String realmGet$VideoURL = ((AlarmRealmProxyInterface) object).realmGet$VideoURL();
                if (realmGet$VideoURL != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.VideoURLIndex, rowIndex, realmGet$VideoURL, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.VideoURLIndex, rowIndex, false);
                }
                String realmGet$ResponsePerson = ((AlarmRealmProxyInterface) object).realmGet$ResponsePerson();
                if (realmGet$ResponsePerson != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ResponsePersonIndex, rowIndex, realmGet$ResponsePerson, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.ResponsePersonIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.TimeReceivedInAppIndex, rowIndex, ((AlarmRealmProxyInterface) object).realmGet$TimeReceivedInApp(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.RevokeTimeoutIndex, rowIndex, ((AlarmRealmProxyInterface) object).realmGet$RevokeTimeout(), false);
                String realmGet$Dm80Uuid = ((AlarmRealmProxyInterface) object).realmGet$Dm80Uuid();
                if (realmGet$Dm80Uuid != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.Dm80UuidIndex, rowIndex, realmGet$Dm80Uuid, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.Dm80UuidIndex, rowIndex, false);
                }
                String realmGet$AlarmText = ((AlarmRealmProxyInterface) object).realmGet$AlarmText();
                if (realmGet$AlarmText != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.AlarmTextIndex, rowIndex, realmGet$AlarmText, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.AlarmTextIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.CurrentStepIndex, rowIndex, ((AlarmRealmProxyInterface) object).realmGet$CurrentStep(), false);
                String realmGet$DepartmentName = ((AlarmRealmProxyInterface) object).realmGet$DepartmentName();
                if (realmGet$DepartmentName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.DepartmentNameIndex, rowIndex, realmGet$DepartmentName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.DepartmentNameIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Copies a managed Alarm into a new unmanaged Alarm, following links down to maxDepth. The
     * cache maps each managed object to its unmanaged copy and the smallest depth at which it was
     * reached, so an object linked from several places becomes one copy. Example: with maxDepth 1
     * and currentDepth 0, person and each Action are requested at depth 1; when currentDepth
     * equals maxDepth, the actions list is set to null instead.
     */
    public static Alarm createDetachedCopy(Alarm realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        Alarm unmanagedObject;
        // A depth beyond maxDepth or a null source gives null, which the caller then stores in its
        // link.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        if (cachedObject == null) {
            unmanagedObject = new Alarm();
            // The copy is cached before its fields are filled, so a cycle back to realmObject gets
            // this same object.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse the cached object unless it is now reached at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (Alarm) cachedObject.object;
            }
            // Example: an object reached first at depth 2 and then at depth 1 is refilled from
            // depth 1, so its links are followed one level further than before.
            unmanagedObject = (Alarm) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        AlarmRealmProxyInterface unmanagedCopy = (AlarmRealmProxyInterface) unmanagedObject;
        AlarmRealmProxyInterface realmSource = (AlarmRealmProxyInterface) realmObject;
        // The target is a plain Alarm, not a proxy, so the primary-key rule of
        // AlarmRealmProxy.realmSet$ID does not apply here.
        unmanagedCopy.realmSet$ID(realmSource.realmGet$ID());
        unmanagedCopy.realmSet$Code(realmSource.realmGet$Code());
        unmanagedCopy.realmSet$Status(realmSource.realmGet$Status());
        unmanagedCopy.realmSet$Type(realmSource.realmGet$Type());
        unmanagedCopy.realmSet$TypeDescription(realmSource.realmGet$TypeDescription());

        // Deep copy of person
        unmanagedCopy.realmSet$person(PersonRealmProxy.createDetachedCopy(realmSource.realmGet$person(), currentDepth + 1, maxDepth, cache));
        unmanagedCopy.realmSet$SSN(realmSource.realmGet$SSN());
        unmanagedCopy.realmSet$Address(realmSource.realmGet$Address());
        unmanagedCopy.realmSet$TimeReceived(realmSource.realmGet$TimeReceived());
        unmanagedCopy.realmSet$TimeAcknowledged(realmSource.realmGet$TimeAcknowledged());
        unmanagedCopy.realmSet$TimePresence(realmSource.realmGet$TimePresence());
        unmanagedCopy.realmSet$State(realmSource.realmGet$State());
        unmanagedCopy.realmSet$PersonName(realmSource.realmGet$PersonName());
        unmanagedCopy.realmSet$ReasonId(realmSource.realmGet$ReasonId());
        unmanagedCopy.realmSet$ReasonName(realmSource.realmGet$ReasonName());
        unmanagedCopy.realmSet$Color(realmSource.realmGet$Color());
        unmanagedCopy.realmSet$Priority(realmSource.realmGet$Priority());
        unmanagedCopy.realmSet$IPACS(realmSource.realmGet$IPACS());
        unmanagedCopy.realmSet$VoiceAlarm(realmSource.realmGet$VoiceAlarm());
        unmanagedCopy.realmSet$CallbackNumber(realmSource.realmGet$CallbackNumber());

        // Deep copy of actions
        if (currentDepth == maxDepth) {
            // At the depth limit the list itself is dropped, so the copy has a null actions list
            // rather than an empty one.
            unmanagedCopy.realmSet$actions(null);
        } else {
            RealmList<Action> managedactionsList = realmSource.realmGet$actions();
            RealmList<Action> unmanagedactionsList = new RealmList<Action>();
            // The list is attached before it is filled, and items are appended as they are copied
            // at the next depth.
            unmanagedCopy.realmSet$actions(unmanagedactionsList);
            int nextDepth = currentDepth + 1;
            // currentDepth is below maxDepth here, so nextDepth never exceeds maxDepth and no item
            // is dropped for depth.
            int size = managedactionsList.size();
            for (int i = 0; i < size; i++) {
                Action item = ActionRealmProxy.createDetachedCopy(managedactionsList.get(i), nextDepth, maxDepth, cache);
                unmanagedactionsList.add(item);
            }
        }

        unmanagedCopy.realmSet$PresenceVerification(realmSource.realmGet$PresenceVerification());
        unmanagedCopy.realmSet$RequiresPresence(realmSource.realmGet$RequiresPresence());
        unmanagedCopy.realmSet$RequiresAction(realmSource.realmGet$RequiresAction());
        unmanagedCopy.realmSet$RequiresReason(realmSource.realmGet$RequiresReason());
        unmanagedCopy.realmSet$AcknowledgeVerification(realmSource.realmGet$AcknowledgeVerification());
        unmanagedCopy.realmSet$Swiped(realmSource.realmGet$Swiped());
        unmanagedCopy.realmSet$VideoURL(realmSource.realmGet$VideoURL());
        unmanagedCopy.realmSet$ResponsePerson(realmSource.realmGet$ResponsePerson());
        unmanagedCopy.realmSet$TimeReceivedInApp(realmSource.realmGet$TimeReceivedInApp());
        unmanagedCopy.realmSet$RevokeTimeout(realmSource.realmGet$RevokeTimeout());
        unmanagedCopy.realmSet$Dm80Uuid(realmSource.realmGet$Dm80Uuid());
        unmanagedCopy.realmSet$AlarmText(realmSource.realmGet$AlarmText());
        unmanagedCopy.realmSet$CurrentStep(realmSource.realmGet$CurrentStep());
        unmanagedCopy.realmSet$DepartmentName(realmSource.realmGet$DepartmentName());

        // Returns the filled copy, which may be a cached copy refilled at a lower depth.
        return unmanagedObject;
    }

    /**
     * Overwrites every non-key field of the managed realmObject with newObject's values through
     * the proxy setters, then returns realmObject. ID is not touched, since the row was found by
     * it. Linked objects are taken from the cache or passed to copyOrUpdate with update true.
     */
    static Alarm update(Realm realm, Alarm realmObject, Alarm newObject, Map<RealmModel, RealmObjectProxy> cache) {
        AlarmRealmProxyInterface realmObjectTarget = (AlarmRealmProxyInterface) realmObject;
        AlarmRealmProxyInterface realmObjectSource = (AlarmRealmProxyInterface) newObject;
        realmObjectTarget.realmSet$Code(realmObjectSource.realmGet$Code());
        realmObjectTarget.realmSet$Status(realmObjectSource.realmGet$Status());
        realmObjectTarget.realmSet$Type(realmObjectSource.realmGet$Type());
        realmObjectTarget.realmSet$TypeDescription(realmObjectSource.realmGet$TypeDescription());
        Person personObj = realmObjectSource.realmGet$person();
        if (personObj == null) {
            realmObjectTarget.realmSet$person(null);
        } else {
            Person cacheperson = (Person) cache.get(personObj);
            if (cacheperson != null) {
                realmObjectTarget.realmSet$person(cacheperson);
            } else {
                // update is true here whatever the caller passed, because this method is only
                // reached when updating.
                realmObjectTarget.realmSet$person(PersonRealmProxy.copyOrUpdate(realm, personObj, true, cache));
            }
        }
        realmObjectTarget.realmSet$SSN(realmObjectSource.realmGet$SSN());
        realmObjectTarget.realmSet$Address(realmObjectSource.realmGet$Address());
        realmObjectTarget.realmSet$TimeReceived(realmObjectSource.realmGet$TimeReceived());
        realmObjectTarget.realmSet$TimeAcknowledged(realmObjectSource.realmGet$TimeAcknowledged());
        realmObjectTarget.realmSet$TimePresence(realmObjectSource.realmGet$TimePresence());
        realmObjectTarget.realmSet$State(realmObjectSource.realmGet$State());
        realmObjectTarget.realmSet$PersonName(realmObjectSource.realmGet$PersonName());
        realmObjectTarget.realmSet$ReasonId(realmObjectSource.realmGet$ReasonId());
        realmObjectTarget.realmSet$ReasonName(realmObjectSource.realmGet$ReasonName());
        realmObjectTarget.realmSet$Color(realmObjectSource.realmGet$Color());
        realmObjectTarget.realmSet$Priority(realmObjectSource.realmGet$Priority());
        realmObjectTarget.realmSet$IPACS(realmObjectSource.realmGet$IPACS());
        realmObjectTarget.realmSet$VoiceAlarm(realmObjectSource.realmGet$VoiceAlarm());
        realmObjectTarget.realmSet$CallbackNumber(realmObjectSource.realmGet$CallbackNumber());
        RealmList<Action> actionsList = realmObjectSource.realmGet$actions();
        RealmList<Action> actionsRealmList = realmObjectTarget.realmGet$actions();
        // Same in-place rule as realmSet$actions: equal sizes replace each position with set;
        // other sizes clear and append, and a null source list leaves the list empty.
        if (actionsList != null && actionsList.size() == actionsRealmList.size()) {
            int objects = actionsList.size();
            for (int i = 0; i < objects; i++) {
                Action actionsItem = actionsList.get(i);
                Action cacheactions = (Action) cache.get(actionsItem);
                if (cacheactions != null) {
                    actionsRealmList.set(i, cacheactions);
                } else {
                    actionsRealmList.set(i, ActionRealmProxy.copyOrUpdate(realm, actionsItem, true, cache));
                }
            }
        } else {
            // clear removes the stored Actions from this list without deleting their rows.
            actionsRealmList.clear();
            if (actionsList != null) {
                for (int i = 0; i < actionsList.size(); i++) {
                    Action actionsItem = actionsList.get(i);
                    Action cacheactions = (Action) cache.get(actionsItem);
                    if (cacheactions != null) {
                        actionsRealmList.add(cacheactions);
                    } else {
                        actionsRealmList.add(ActionRealmProxy.copyOrUpdate(realm, actionsItem, true, cache));
                    }
                }
            }
        }
        realmObjectTarget.realmSet$PresenceVerification(realmObjectSource.realmGet$PresenceVerification());
        realmObjectTarget.realmSet$RequiresPresence(realmObjectSource.realmGet$RequiresPresence());
        realmObjectTarget.realmSet$RequiresAction(realmObjectSource.realmGet$RequiresAction());
        realmObjectTarget.realmSet$RequiresReason(realmObjectSource.realmGet$RequiresReason());
        realmObjectTarget.realmSet$AcknowledgeVerification(realmObjectSource.realmGet$AcknowledgeVerification());
        realmObjectTarget.realmSet$Swiped(realmObjectSource.realmGet$Swiped());
        realmObjectTarget.realmSet$VideoURL(realmObjectSource.realmGet$VideoURL());
        realmObjectTarget.realmSet$ResponsePerson(realmObjectSource.realmGet$ResponsePerson());
        realmObjectTarget.realmSet$TimeReceivedInApp(realmObjectSource.realmGet$TimeReceivedInApp());
        realmObjectTarget.realmSet$RevokeTimeout(realmObjectSource.realmGet$RevokeTimeout());
        realmObjectTarget.realmSet$Dm80Uuid(realmObjectSource.realmGet$Dm80Uuid());
        realmObjectTarget.realmSet$AlarmText(realmObjectSource.realmGet$AlarmText());
        realmObjectTarget.realmSet$CurrentStep(realmObjectSource.realmGet$CurrentStep());
        realmObjectTarget.realmSet$DepartmentName(realmObjectSource.realmGet$DepartmentName());
        return realmObject;
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the Realm path, table name and row index, the same three things equals compares, so
     * two proxies of one row hash alike. The row index is folded with (int)(rowIndex ^ (rowIndex
     * >>> 32)): index 5 gives 5, and index 2^32 + 1 gives 0.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        // Starting at 17 and multiplying by 31 at each step makes the result depend on the order
        // of the three parts.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Because of the getClass() comparison, an unmanaged Alarm never equals a proxy, even with
        // the same ID.
        if (o == null || getClass() != o.getClass()) return false;

        AlarmRealmProxy aAlarm = (AlarmRealmProxy) o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aAlarm.proxyState.getRealm$realm().getPath();
        // Null-aware path comparison: two null paths count as equal, while null and non-null do
        // not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aAlarm.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The row index is compared last; rows with equal content but different indices are
        // unequal.
        if (proxyState.getRow$realm().getIndex() != aAlarm.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
