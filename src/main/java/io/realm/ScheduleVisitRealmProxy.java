/*
 * Binds the ScheduleVisit model to a Realm table. Each accessor reads or writes one column of the
 * row held in proxyState, using column indexes resolved once into ScheduleVisitColumnInfo. The
 * static helpers fill the table in several ways: from JSON objects or streams, and from in-memory
 * objects through copy, copyOrUpdate, insert and insertOrUpdate. createDetachedCopy turns managed
 * rows back into plain objects. VisitID is the primary key that the write paths look rows up by.
 * Linked objects go to their own proxy classes, and an identity cache passed along maps shared or
 * cyclic references to one row.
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

import se.dravavia.tesapp.data.models.CoWorkerInfo;
import se.dravavia.tesapp.data.models.NextPlannedVisitInfo;
import se.dravavia.tesapp.data.models.Person;
import se.dravavia.tesapp.data.models.ScheduleVisit;
import se.dravavia.tesapp.data.models.ScheduledService;

/**
 * Each instance stands for one row of the ScheduleVisit table and holds no field values of its
 * own; every accessor goes through proxyState to the row. Two proxies over the same row therefore
 * see the same data, and equals and hashCode compare by Realm path, table name and row index to
 * match that.
 */
public class ScheduleVisitRealmProxy extends ScheduleVisit
    implements RealmObjectProxy, ScheduleVisitRealmProxyInterface {

    /**
     * Holds the table column index of each of the 14 persisted fields, looked up by name from the
     * schema so accessors never search by name per call. The copy constructor and copy methods let
     * the base class make mutable or immutable duplicates of these indexes.
     */
    static final class ScheduleVisitColumnInfo extends ColumnInfo {
        /**
         * Each field is the column index of the property with the same name; they are written only
         * in the constructors and in copy, and read by every accessor and static helper below.
         */
        long personIndex;
        long VisitNameIndex;
        long DescriptionIndex;
        long StartDateTimeIndex;
        long DurationIndex;
        long VisitIDIndex;
        long NoteIndex;
        long TravelModeIndex;
        long NextPlannedVisitIndex;
        long CoWorkerIndex;
        long scheduledServiceListIndex;
        long departmentIdIndex;
        long inactiveIndex;
        long statusIndex;

        /**
         * Looks up the ScheduleVisit object schema and records each column index in turn.
         * super(14) sizes the base for 14 columns, the same count used by
         * createExpectedObjectSchemaInfo and FIELD_NAMES; a new persisted field has to be added in
         * all three places and in copy.
         */
        ScheduleVisitColumnInfo(OsSchemaInfo schemaInfo) {
            super(14);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("ScheduleVisit");
            this.personIndex = addColumnDetails("person", objectSchemaInfo);
            this.VisitNameIndex = addColumnDetails("VisitName", objectSchemaInfo);
            this.DescriptionIndex = addColumnDetails("Description", objectSchemaInfo);
            this.StartDateTimeIndex = addColumnDetails("StartDateTime", objectSchemaInfo);
            this.DurationIndex = addColumnDetails("Duration", objectSchemaInfo);
            this.VisitIDIndex = addColumnDetails("VisitID", objectSchemaInfo);
            this.NoteIndex = addColumnDetails("Note", objectSchemaInfo);
            this.TravelModeIndex = addColumnDetails("TravelMode", objectSchemaInfo);
            this.NextPlannedVisitIndex = addColumnDetails("NextPlannedVisit", objectSchemaInfo);
            this.CoWorkerIndex = addColumnDetails("CoWorker", objectSchemaInfo);
            this.scheduledServiceListIndex = addColumnDetails("scheduledServiceList", objectSchemaInfo);
            this.departmentIdIndex = addColumnDetails("departmentId", objectSchemaInfo);
            this.inactiveIndex = addColumnDetails("inactive", objectSchemaInfo);
            this.statusIndex = addColumnDetails("status", objectSchemaInfo);
        }

        /**
         * Builds a duplicate of src with the given mutability. super copies the base-class state,
         * and copy(src, this) then fills the 14 index fields, which the base class has no
         * knowledge of.
         */
        ScheduleVisitColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Lets the base class ask for a duplicate without knowing the concrete type; the result
         * carries the same column indexes.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new ScheduleVisitColumnInfo(this, mutable);
        }

        /**
         * Copies every index field from src to dst. Both must be ScheduleVisitColumnInfo or the
         * casts throw ClassCastException; a field left out here would keep its default 0 in copies
         * made by the copy constructor.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final ScheduleVisitColumnInfo src = (ScheduleVisitColumnInfo) rawSrc;
            final ScheduleVisitColumnInfo dst = (ScheduleVisitColumnInfo) rawDst;
            dst.personIndex = src.personIndex;
            dst.VisitNameIndex = src.VisitNameIndex;
            dst.DescriptionIndex = src.DescriptionIndex;
            dst.StartDateTimeIndex = src.StartDateTimeIndex;
            dst.DurationIndex = src.DurationIndex;
            dst.VisitIDIndex = src.VisitIDIndex;
            dst.NoteIndex = src.NoteIndex;
            dst.TravelModeIndex = src.TravelModeIndex;
            dst.NextPlannedVisitIndex = src.NextPlannedVisitIndex;
            dst.CoWorkerIndex = src.CoWorkerIndex;
            dst.scheduledServiceListIndex = src.scheduledServiceListIndex;
            dst.departmentIdIndex = src.departmentIdIndex;
            dst.inactiveIndex = src.inactiveIndex;
            dst.statusIndex = src.statusIndex;
        }
    }

    /**
     * Set by realm$injectObjectContext and then read by every accessor; null until that call has
     * run.
     */
    private ScheduleVisitColumnInfo columnInfo;
    /**
     * Holds this proxy's Realm, row, default-value flag and excluded field names;
     * realm$injectObjectContext uses its null check to tell whether injection has already
     * happened.
     */
    private ProxyState<ScheduleVisit> proxyState;
    /**
     * Lazily built RealmList over the list column, kept so later realmGet$scheduledServiceList
     * calls return the same instance.
     */
    private RealmList<ScheduledService> scheduledServiceListRealmList;
    /**
     * Persisted field names in schema order, returned by getFieldNames; the unmodifiable wrapper
     * stops callers from changing the shared list.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("person");
        fieldNames.add("VisitName");
        fieldNames.add("Description");
        fieldNames.add("StartDateTime");
        fieldNames.add("Duration");
        fieldNames.add("VisitID");
        fieldNames.add("Note");
        fieldNames.add("TravelMode");
        fieldNames.add("NextPlannedVisit");
        fieldNames.add("CoWorker");
        fieldNames.add("scheduledServiceList");
        fieldNames.add("departmentId");
        fieldNames.add("inactive");
        fieldNames.add("status");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Package-private; proxies are made here only after BaseRealm.objectContext has been filled,
     * as in copyOrUpdate and createOrUpdateUsingJsonObject. proxyState is dereferenced directly,
     * so injection must already have run by this point. Marking construction finished switches
     * every setter from its default-value branch to direct row writes.
     */
    ScheduleVisitRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the Realm, row, column info, default-value flag and excluded field names out of the
     * shared objectContext. The early return makes a repeated call keep the first binding. The
     * cast requires the context to hold ScheduleVisitColumnInfo, which callers supply from
     * getColumnInfo(ScheduleVisit.class).
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (ScheduleVisitColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<ScheduleVisit>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Checks the Realm is still usable, returns null when the link column is empty, and otherwise
     * asks the Realm for a Person over the row index stored in the link.
     */
    @SuppressWarnings("cast")
    public Person realmGet$person() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.personIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(Person.class, proxyState.getRow$realm().getLink(columnInfo.personIndex), false, Collections.<String>emptyList());
    }

    /**
     * During construction the write happens only when default values are accepted and the field is
     * not excluded, and an unmanaged Person is first copied into the Realm so the link has a row
     * to point at. After construction the value is not copied: checkValidObject runs before the
     * cast to RealmObjectProxy, and null clears the link.
     */
    public void realmSet$person(Person value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Excluded fields are skipped because the caller fills them itself afterwards, as
            // createOrUpdateUsingJsonObject does for every link key present in its JSON.
            if (!proxyState.getExcludeFields$realm().contains("person")) {
                if (value != null && !RealmObject.isManaged(value)) {
                    value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
                }
                final Row row = proxyState.getRow$realm();
                if (value == null) {
                    row.nullifyLink(columnInfo.personIndex);
                } else {
                    proxyState.checkValidObject(value);
                    // The final true flags this as a default-value write, unlike the plain row
                    // setLink used after construction.
                    row.getTable().setLink(columnInfo.personIndex, row.getIndex(), ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex(), true);
                }
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.personIndex);
        } else {
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo.personIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * Checks the Realm is usable, then reads the string column of the bound row.
     */
    @SuppressWarnings("cast")
    public String realmGet$VisitName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.VisitNameIndex);
    }

    /**
     * During construction the value is written only if default values are accepted, through the
     * table with the default flag set, and null goes to setNull instead of setString. After
     * construction the Realm is checked first and the row is written directly.
     */
    public void realmSet$VisitName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.VisitNameIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.VisitNameIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.VisitNameIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.VisitNameIndex, value);
        }
    }

    /**
     * Reads the Description column after the validity check, in the same way as
     * realmGet$VisitName.
     */
    @SuppressWarnings("cast")
    public String realmGet$Description() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.DescriptionIndex);
    }

    /**
     * Same two-branch rule as realmSet$VisitName: default-flagged table writes while under
     * construction, direct row writes afterwards, with null stored through setNull in both.
     */
    public void realmSet$Description(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.DescriptionIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.DescriptionIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.DescriptionIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.DescriptionIndex, value);
        }
    }

    /**
     * isNull is tested first, so an unset date column reads back as null rather than being passed
     * to getDate.
     */
    @SuppressWarnings("cast")
    public Date realmGet$StartDateTime() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.StartDateTimeIndex)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.StartDateTimeIndex);
    }

    /**
     * Stores a Date through setDate and null through setNull; during construction the value is
     * written only when default values are accepted.
     */
    public void realmSet$StartDateTime(Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.StartDateTimeIndex, row.getIndex(), true);
            } else {
                row.getTable().setDate(columnInfo.StartDateTimeIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.StartDateTimeIndex);
        } else {
            proxyState.getRow$realm().setDate(columnInfo.StartDateTimeIndex, value);
        }
    }

    /**
     * The column holds a long, and the cast keeps its low 32 bits, which match what
     * realmSet$Duration stores from an int.
     */
    @SuppressWarnings("cast")
    public int realmGet$Duration() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.DurationIndex);
    }

    /**
     * Duration is a required integer, so there is no null branch; the int widens to long for
     * setLong.
     */
    public void realmSet$Duration(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.DurationIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.DurationIndex, value);
    }

    /**
     * Reads the primary key column; the schema marks VisitID as not required, so null is a
     * storable key.
     */
    @SuppressWarnings("cast")
    public String realmGet$VisitID() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.VisitIDIndex);
    }

    /**
     * The key is fixed when the row is created by createObjectInternal or createRowWithPrimaryKey.
     * Under construction the call does nothing, and afterwards it checks validity and then always
     * throws RealmException, whatever the value.
     */
    public void realmSet$VisitID(String value) {
        if (proxyState.isUnderConstruction()) {
            // This is primary key. No need to check acceptDefaultValue.
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'VisitID' cannot be changed after object was created.");
    }

    /**
     * Reads the Note column after the validity check.
     */
    @SuppressWarnings("cast")
    public String realmGet$Note() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.NoteIndex);
    }

    /**
     * Follows the string-setter pattern: default-flagged writes only while constructing and
     * accepting defaults, direct row writes after, and null cleared with setNull.
     */
    public void realmSet$Note(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.NoteIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.NoteIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.NoteIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.NoteIndex, value);
        }
    }

    /**
     * Reads the TravelMode column after the validity check.
     */
    @SuppressWarnings("cast")
    public String realmGet$TravelMode() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.TravelModeIndex);
    }

    /**
     * Follows the same string-setter pattern as Note; nothing is written under construction when
     * default values are rejected.
     */
    public void realmSet$TravelMode(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.TravelModeIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.TravelModeIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.TravelModeIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.TravelModeIndex, value);
        }
    }

    /**
     * Returns null for an empty link, otherwise the NextPlannedVisitInfo over the linked row
     * index.
     */
    @SuppressWarnings("cast")
    public NextPlannedVisitInfo realmGet$NextPlannedVisit() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.NextPlannedVisitIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(NextPlannedVisitInfo.class, proxyState.getRow$realm().getLink(columnInfo.NextPlannedVisitIndex), false, Collections.<String>emptyList());
    }

    /**
     * Same link rules as realmSet$person: under construction an unmanaged value is copied in first
     * unless the field is excluded; afterwards the value must already pass checkValidObject, and
     * null clears the link.
     */
    public void realmSet$NextPlannedVisit(NextPlannedVisitInfo value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (!proxyState.getExcludeFields$realm().contains("NextPlannedVisit")) {
                if (value != null && !RealmObject.isManaged(value)) {
                    value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
                }
                final Row row = proxyState.getRow$realm();
                if (value == null) {
                    row.nullifyLink(columnInfo.NextPlannedVisitIndex);
                } else {
                    proxyState.checkValidObject(value);
                    row.getTable().setLink(columnInfo.NextPlannedVisitIndex, row.getIndex(), ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex(), true);
                }
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.NextPlannedVisitIndex);
        } else {
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo.NextPlannedVisitIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * Returns null for an empty link, otherwise the CoWorkerInfo over the linked row index.
     */
    @SuppressWarnings("cast")
    public CoWorkerInfo realmGet$CoWorker() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.CoWorkerIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(CoWorkerInfo.class, proxyState.getRow$realm().getLink(columnInfo.CoWorkerIndex), false, Collections.<String>emptyList());
    }

    /**
     * Same link rules as realmSet$person, applied to the CoWorker column and its own exclude
     * entry.
     */
    public void realmSet$CoWorker(CoWorkerInfo value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (!proxyState.getExcludeFields$realm().contains("CoWorker")) {
                if (value != null && !RealmObject.isManaged(value)) {
                    value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
                }
                final Row row = proxyState.getRow$realm();
                if (value == null) {
                    row.nullifyLink(columnInfo.CoWorkerIndex);
                } else {
                    proxyState.checkValidObject(value);
                    row.getTable().setLink(columnInfo.CoWorkerIndex, row.getIndex(), ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex(), true);
                }
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.CoWorkerIndex);
        } else {
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo.CoWorkerIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * On first use, wraps the row's list column in a RealmList of ScheduledService and stores it
     * in scheduledServiceListRealmList; changes made through the returned list reach the table.
     */
    @SuppressWarnings("cast")
    public RealmList<ScheduledService> realmGet$scheduledServiceList() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (scheduledServiceListRealmList != null) {
            return scheduledServiceListRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.scheduledServiceListIndex);
            scheduledServiceListRealmList = new RealmList<ScheduledService>(ScheduledService.class, osList, proxyState.getRealm$realm());
            return scheduledServiceListRealmList;
        }
    }

    /**
     * Under construction, returns early when defaults are rejected or the field is excluded.
     * Otherwise an unmanaged input is rebuilt as a new list in which null and managed items pass
     * through and unmanaged items are copied into the Realm. Unlike the other setters, the
     * construction branch then falls through to the write path used after construction.
     */
    public void realmSet$scheduledServiceList(RealmList<ScheduledService> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("scheduledServiceList")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                RealmList<ScheduledService> original = value;
                value = new RealmList<ScheduledService>();
                for (ScheduledService item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        ScheduledService realmItem = realm.copyToRealm(item);
                        value.add(realmItem);
                    }
                }
            }
        }

        // From here the list column is overwritten to match value, both during and after
        // construction.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.scheduledServiceListIndex);
        // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
        if (value != null && value.size() == osList.size()) {
            // Example: with 3 rows stored and 3 given, each position is replaced by setRow; with 3
            // stored and 2 given, the else branch empties the list and appends 2 rows.
            // checkValidObject runs on each element before its row index is read.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                ScheduledService linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // A null value leaves the list empty after removeAll rather than untouched.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                ScheduledService linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Reads the departmentId column after the validity check.
     */
    @SuppressWarnings("cast")
    public String realmGet$departmentId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.departmentIdIndex);
    }

    /**
     * Follows the string-setter pattern; null is stored as a null column, not an empty string.
     */
    public void realmSet$departmentId(String value) {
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

    /**
     * Reads the boolean column after the validity check; a required field, so there is no null
     * case.
     */
    @SuppressWarnings("cast")
    public boolean realmGet$inactive() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.inactiveIndex);
    }

    /**
     * Required boolean: written with the default flag under construction when defaults are
     * accepted, and directly afterwards.
     */
    public void realmSet$inactive(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.inactiveIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.inactiveIndex, value);
    }

    /**
     * Same long-to-int read as realmGet$Duration, for the status column.
     */
    @SuppressWarnings("cast")
    public int realmGet$status() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.statusIndex);
    }

    /**
     * Required integer with no null branch; the int widens to long for setLong.
     */
    public void realmSet$status(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.statusIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.statusIndex, value);
    }

    /**
     * Describes the expected table: 14 persisted properties and no computed ones. The three flags
     * of addPersistedProperty are primary key, indexed and required, so VisitID is an indexed,
     * nullable primary key, and only Duration, inactive and status are required. Link properties
     * name their target class, with LIST for scheduledServiceList.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("ScheduleVisit", 14, 0);
        builder.addPersistedLinkProperty("person", RealmFieldType.OBJECT, "Person");
        builder.addPersistedProperty("VisitName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("Description", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("StartDateTime", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("Duration", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("VisitID", RealmFieldType.STRING, true, true, false);
        builder.addPersistedProperty("Note", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("TravelMode", RealmFieldType.STRING, false, false, false);
        builder.addPersistedLinkProperty("NextPlannedVisit", RealmFieldType.OBJECT, "NextPlannedVisitInfo");
        builder.addPersistedLinkProperty("CoWorker", RealmFieldType.OBJECT, "CoWorkerInfo");
        builder.addPersistedLinkProperty("scheduledServiceList", RealmFieldType.LIST, "ScheduledService");
        builder.addPersistedProperty("departmentId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("inactive", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("status", RealmFieldType.INTEGER, false, false, true);
        return builder.build();
    }

    /**
     * Built once when the class loads and returned as-is by getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves the column indexes against an actual schema; the static helpers below read the
     * result back through realm.getSchema().getColumnInfo.
     */
    public static ScheduleVisitColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ScheduleVisitColumnInfo(schemaInfo);
    }

    /**
     * Table class name, the same string given to the schema builder and to getObjectSchemaInfo.
     */
    public static String getSimpleClassName() {
        return "ScheduleVisit";
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * With update set, a row whose VisitID matches the JSON value is reused through a new proxy,
     * and only keys present in the JSON change it. Otherwise a new row is created with VisitID as
     * primary key. Each present key is then applied in turn. Nested objects and list items go
     * through their own proxies' createOrUpdateUsingJsonObject with the same update flag, and JSON
     * nulls on required fields throw IllegalArgumentException.
     */
    @SuppressWarnings("cast")
    public static ScheduleVisit createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Collects the link fields the JSON supplies so createObjectInternal skips their default
        // values; the setters below then fill them from the JSON.
        final List<String> excludeFields = new ArrayList<String>(4);
        ScheduleVisit obj = null;
        if (update) {
            Table table = realm.getTable(ScheduleVisit.class);
            ScheduleVisitColumnInfo columnInfo = (ScheduleVisitColumnInfo) realm.getSchema().getColumnInfo(ScheduleVisit.class);
            long pkColumnIndex = columnInfo.VisitIDIndex;
            long rowIndex = Table.NO_MATCH;
            // json.isNull is also true for an absent key, so with update set and no VisitID key
            // this searches for a row with a null key rather than throwing.
            if (json.isNull("VisitID")) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("VisitID"));
            }
            if (rowIndex != Table.NO_MATCH) {
                // The context is filled only around the constructor call, and the finally block
                // clears it even if construction throws, so a later construction cannot pick up
                // this row.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // false rejects default values, so building the proxy leaves the existing
                    // row's columns untouched.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(ScheduleVisit.class), false, Collections.<String> emptyList());
                    obj = new io.realm.ScheduleVisitRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no row matched the key; a missing VisitID key is an
        // error only on this path.
        if (obj == null) {
            if (json.has("person")) {
                excludeFields.add("person");
            }
            if (json.has("NextPlannedVisit")) {
                excludeFields.add("NextPlannedVisit");
            }
            if (json.has("CoWorker")) {
                excludeFields.add("CoWorker");
            }
            if (json.has("scheduledServiceList")) {
                excludeFields.add("scheduledServiceList");
            }
            if (json.has("VisitID")) {
                if (json.isNull("VisitID")) {
                    // true accepts default values for the new row, except for the link fields
                    // listed in excludeFields.
                    obj = (io.realm.ScheduleVisitRealmProxy) realm.createObjectInternal(ScheduleVisit.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.ScheduleVisitRealmProxy) realm.createObjectInternal(ScheduleVisit.class, json.getString("VisitID"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'VisitID'.");
            }
        }
        // Construction is finished by now, so every setter below writes straight to the row.
        final ScheduleVisitRealmProxyInterface objProxy = (ScheduleVisitRealmProxyInterface) obj;
        if (json.has("person")) {
            if (json.isNull("person")) {
                objProxy.realmSet$person(null);
            } else {
                // The nested JSON object becomes a managed Person first, so the link setter
                // receives a managed object.
                Person personObj = PersonRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("person"), update);
                objProxy.realmSet$person(personObj);
            }
        }
        if (json.has("VisitName")) {
            if (json.isNull("VisitName")) {
                objProxy.realmSet$VisitName(null);
            } else {
                objProxy.realmSet$VisitName((String) json.getString("VisitName"));
            }
        }
        if (json.has("Description")) {
            if (json.isNull("Description")) {
                objProxy.realmSet$Description(null);
            } else {
                objProxy.realmSet$Description((String) json.getString("Description"));
            }
        }
        if (json.has("StartDateTime")) {
            if (json.isNull("StartDateTime")) {
                objProxy.realmSet$StartDateTime(null);
            } else {
                // A string is parsed with JsonUtils.stringToDate; any other value is read as a
                // long number of milliseconds since the epoch, e.g. 60000 becomes one minute after
                // it.
                Object timestamp = json.get("StartDateTime");
                if (timestamp instanceof String) {
                    objProxy.realmSet$StartDateTime(JsonUtils.stringToDate((String) timestamp));
                } else {
                    objProxy.realmSet$StartDateTime(new Date(json.getLong("StartDateTime")));
                }
            }
        }
        if (json.has("Duration")) {
            if (json.isNull("Duration")) {
                // Duration is required, so an explicit JSON null throws rather than storing zero;
                // an absent key leaves the column as it was.
                throw new IllegalArgumentException("Trying to set non-nullable field 'Duration' to null.");
            } else {
                objProxy.realmSet$Duration((int) json.getInt("Duration"));
            }
        }
        if (json.has("Note")) {
            if (json.isNull("Note")) {
                objProxy.realmSet$Note(null);
            } else {
                objProxy.realmSet$Note((String) json.getString("Note"));
            }
        }
        if (json.has("TravelMode")) {
            if (json.isNull("TravelMode")) {
                objProxy.realmSet$TravelMode(null);
            } else {
                objProxy.realmSet$TravelMode((String) json.getString("TravelMode"));
            }
        }
        if (json.has("NextPlannedVisit")) {
            if (json.isNull("NextPlannedVisit")) {
                objProxy.realmSet$NextPlannedVisit(null);
            } else {
                NextPlannedVisitInfo NextPlannedVisitObj = NextPlannedVisitInfoRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("NextPlannedVisit"), update);
                objProxy.realmSet$NextPlannedVisit(NextPlannedVisitObj);
            }
        }
        if (json.has("CoWorker")) {
            if (json.isNull("CoWorker")) {
                objProxy.realmSet$CoWorker(null);
            } else {
                CoWorkerInfo CoWorkerObj = CoWorkerInfoRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("CoWorker"), update);
                objProxy.realmSet$CoWorker(CoWorkerObj);
            }
        }
        if (json.has("scheduledServiceList")) {
            if (json.isNull("scheduledServiceList")) {
                objProxy.realmSet$scheduledServiceList(null);
            } else {
                // The list is emptied first, so the JSON array replaces its whole content; an
                // empty array leaves it empty.
                objProxy.realmGet$scheduledServiceList().clear();
                JSONArray array = json.getJSONArray("scheduledServiceList");
                for (int i = 0; i < array.length(); i++) {
                    // Each element becomes a managed ScheduledService before being appended, in
                    // array order.
                    ScheduledService item = ScheduledServiceRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$scheduledServiceList().add(item);
                }
            }
        }
        if (json.has("departmentId")) {
            if (json.isNull("departmentId")) {
                objProxy.realmSet$departmentId(null);
            } else {
                objProxy.realmSet$departmentId((String) json.getString("departmentId"));
            }
        }
        if (json.has("inactive")) {
            if (json.isNull("inactive")) {
                // inactive is required: a JSON null throws, and a present value must be a JSON
                // boolean for getBoolean.
                throw new IllegalArgumentException("Trying to set non-nullable field 'inactive' to null.");
            } else {
                objProxy.realmSet$inactive((boolean) json.getBoolean("inactive"));
            }
        }
        if (json.has("status")) {
            if (json.isNull("status")) {
                // status is required like Duration; getInt reads the value as an int before it is
                // stored as a long.
                throw new IllegalArgumentException("Trying to set non-nullable field 'status' to null.");
            } else {
                objProxy.realmSet$status((int) json.getInt("status"));
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object token by token into an unmanaged ScheduleVisit, then copies it into
     * the Realm with copyToRealm, so nothing is written until the object has been read in full.
     * Unknown keys are skipped with skipValue. Nested objects and list items are read from the
     * same reader by the linked classes' createUsingJsonStream, which must consume exactly their
     * own value for the outer loop to stay in step.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @SuppressWarnings("cast")
    public static ScheduleVisit createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Set whenever a VisitID key appears, even with a null value, so only an absent key fails
        // the check after endObject.
        boolean jsonHasPrimaryKey = false;
        // A plain model object, not a proxy, so its setters hold values in memory until
        // copyToRealm.
        ScheduleVisit obj = new ScheduleVisit();
        final ScheduleVisitRealmProxyInterface objProxy = (ScheduleVisitRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("person")) {
                // A null token is consumed with skipValue before the field is set, otherwise the
                // next nextName call would meet a value instead of a name.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$person(null);
                } else {
                    Person personObj = PersonRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$person(personObj);
                }
            } else if (name.equals("VisitName")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$VisitName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$VisitName(null);
                }
            } else if (name.equals("Description")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$Description((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$Description(null);
                }
            } else if (name.equals("StartDateTime")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$StartDateTime(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    // Negative numbers, e.g. -1 or -5000, leave StartDateTime unset, while 0 and
                    // above become a Date of that many milliseconds.
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        objProxy.realmSet$StartDateTime(new Date(timestamp));
                    }
                } else {
                    // Any token other than null or a number is read as a string and parsed by
                    // JsonUtils.stringToDate.
                    objProxy.realmSet$StartDateTime(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("Duration")) {
                // Duration has no nullable form, so a null token throws IllegalArgumentException
                // and ends the read.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'Duration' to null.");
                } else {
                    objProxy.realmSet$Duration((int) reader.nextInt());
                }
            } else if (name.equals("VisitID")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$VisitID((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$VisitID(null);
                }
                jsonHasPrimaryKey = true;
            } else if (name.equals("Note")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$Note((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$Note(null);
                }
            } else if (name.equals("TravelMode")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$TravelMode((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$TravelMode(null);
                }
            } else if (name.equals("NextPlannedVisit")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$NextPlannedVisit(null);
                } else {
                    NextPlannedVisitInfo NextPlannedVisitObj = NextPlannedVisitInfoRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$NextPlannedVisit(NextPlannedVisitObj);
                }
            } else if (name.equals("CoWorker")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$CoWorker(null);
                } else {
                    CoWorkerInfo CoWorkerObj = CoWorkerInfoRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$CoWorker(CoWorkerObj);
                }
            } else if (name.equals("scheduledServiceList")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$scheduledServiceList(null);
                } else {
                    // A fresh unmanaged list is installed first so each parsed item can be
                    // appended through the getter; items stay unmanaged until copyToRealm.
                    objProxy.realmSet$scheduledServiceList(new RealmList<ScheduledService>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        ScheduledService item = ScheduledServiceRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$scheduledServiceList().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("departmentId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$departmentId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$departmentId(null);
                }
            } else if (name.equals("inactive")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'inactive' to null.");
                } else {
                    objProxy.realmSet$inactive((boolean) reader.nextBoolean());
                }
            } else if (name.equals("status")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'status' to null.");
                } else {
                    objProxy.realmSet$status((int) reader.nextInt());
                }
            } else {
                reader.skipValue();
            }
        }
        // The primary key check comes after endObject, so the whole object is consumed even when
        // VisitID is missing.
        reader.endObject();
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'VisitID'.");
        }
        // copyToRealm makes the managed row from the unmanaged object and its links and returns
        // the managed copy.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns object unchanged when it is already managed by a Realm with the same path, and
     * rejects objects managed on another thread. Otherwise, with update set, it looks for a row
     * with the same VisitID and rewrites it through update; with no match, or without update, copy
     * makes a new row. The cache maps each source object to its managed result so repeated or
     * cyclic references resolve to one row.
     */
    public static ScheduleVisit copyOrUpdate(Realm realm, ScheduleVisit object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
            // The thread check comes before the path check, so even an object from the same file
            // throws when its Realm belongs to another thread.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // A hit means this object was already handled earlier in the same operation; returning the
        // cached proxy stops recursion on cycles.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ScheduleVisit) cachedRealmObject;
        } else {
            io.realm.ScheduleVisitRealmProxy realmObject = null;
            boolean canUpdate = update;
            if (canUpdate) {
                Table table = realm.getTable(ScheduleVisit.class);
                ScheduleVisitColumnInfo columnInfo = (ScheduleVisitColumnInfo) realm.getSchema().getColumnInfo(ScheduleVisit.class);
                long pkColumnIndex = columnInfo.VisitIDIndex;
                String value = ((ScheduleVisitRealmProxyInterface) object).realmGet$VisitID();
                long rowIndex = Table.NO_MATCH;
                // A null VisitID is matched against rows whose key column is null.
                if (value == null) {
                    rowIndex = table.findFirstNull(pkColumnIndex);
                } else {
                    rowIndex = table.findFirstString(pkColumnIndex, value);
                }
                if (rowIndex == Table.NO_MATCH) {
                    // No matching row, so copy creates one; the update flag is still passed on to
                    // the linked objects.
                    canUpdate = false;
                } else {
                    try {
                        objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(ScheduleVisit.class), false, Collections.<String> emptyList());
                        realmObject = new io.realm.ScheduleVisitRealmProxy();
                        // Caching before update runs lets links back to this object, met while
                        // updating, find this proxy instead of looking again.
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        objectContext.clear();
                    }
                }
            }
            if (canUpdate) {
                return update(realm, realmObject, object, cache);
            } else {
                return copy(realm, object, update, cache);
            }
        }
    }

    /**
     * Creates a new row keyed by the source VisitID with default values rejected, then copies
     * every field and link from newObject. A link found in the cache reuses that managed object;
     * otherwise it goes through the linked class's copyOrUpdate with the same update flag and
     * cache.
     */
    public static ScheduleVisit copy(Realm realm, ScheduleVisit newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ScheduleVisit) cachedRealmObject;
        } else {
            // rejecting default values for the new object
            ScheduleVisit realmObject = realm.createObjectInternal(ScheduleVisit.class, ((ScheduleVisitRealmProxyInterface) newObject).realmGet$VisitID(), false, Collections.<String>emptyList());
            // The new object is cached before any link is followed, so a link chain leading back
            // to newObject reuses this row instead of creating a second row with the same key.
            cache.put(newObject, (RealmObjectProxy) realmObject);
            ScheduleVisitRealmProxyInterface realmObjectSource = (ScheduleVisitRealmProxyInterface) newObject;
            ScheduleVisitRealmProxyInterface realmObjectCopy = (ScheduleVisitRealmProxyInterface) realmObject;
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
            // Plain columns are copied value by value through the setters, which write directly
            // since construction has finished.
            realmObjectCopy.realmSet$VisitName(realmObjectSource.realmGet$VisitName());
            realmObjectCopy.realmSet$Description(realmObjectSource.realmGet$Description());
            realmObjectCopy.realmSet$StartDateTime(realmObjectSource.realmGet$StartDateTime());
            realmObjectCopy.realmSet$Duration(realmObjectSource.realmGet$Duration());
            realmObjectCopy.realmSet$Note(realmObjectSource.realmGet$Note());
            realmObjectCopy.realmSet$TravelMode(realmObjectSource.realmGet$TravelMode());
            NextPlannedVisitInfo NextPlannedVisitObj = realmObjectSource.realmGet$NextPlannedVisit();
            if (NextPlannedVisitObj == null) {
                realmObjectCopy.realmSet$NextPlannedVisit(null);
            } else {
                NextPlannedVisitInfo cacheNextPlannedVisit = (NextPlannedVisitInfo) cache.get(NextPlannedVisitObj);
                if (cacheNextPlannedVisit != null) {
                    realmObjectCopy.realmSet$NextPlannedVisit(cacheNextPlannedVisit);
                } else {
                    realmObjectCopy.realmSet$NextPlannedVisit(NextPlannedVisitInfoRealmProxy.copyOrUpdate(realm, NextPlannedVisitObj, update, cache));
                }
            }
            CoWorkerInfo CoWorkerObj = realmObjectSource.realmGet$CoWorker();
            if (CoWorkerObj == null) {
                realmObjectCopy.realmSet$CoWorker(null);
            } else {
                CoWorkerInfo cacheCoWorker = (CoWorkerInfo) cache.get(CoWorkerObj);
                if (cacheCoWorker != null) {
                    realmObjectCopy.realmSet$CoWorker(cacheCoWorker);
                } else {
                    realmObjectCopy.realmSet$CoWorker(CoWorkerInfoRealmProxy.copyOrUpdate(realm, CoWorkerObj, update, cache));
                }
            }
            // A null source list leaves the new row's list empty; otherwise it is cleared and
            // refilled in source order, each item taken from the cache when already mapped.
            RealmList<ScheduledService> scheduledServiceListList = realmObjectSource.realmGet$scheduledServiceList();
            if (scheduledServiceListList != null) {
                RealmList<ScheduledService> scheduledServiceListRealmList = realmObjectCopy.realmGet$scheduledServiceList();
                scheduledServiceListRealmList.clear();
                for (int i = 0; i < scheduledServiceListList.size(); i++) {
                    ScheduledService scheduledServiceListItem = scheduledServiceListList.get(i);
                    ScheduledService cachescheduledServiceList = (ScheduledService) cache.get(scheduledServiceListItem);
                    if (cachescheduledServiceList != null) {
                        scheduledServiceListRealmList.add(cachescheduledServiceList);
                    } else {
                        scheduledServiceListRealmList.add(ScheduledServiceRealmProxy.copyOrUpdate(realm, scheduledServiceListItem, update, cache));
                    }
                }
            }
            realmObjectCopy.realmSet$departmentId(realmObjectSource.realmGet$departmentId());
            realmObjectCopy.realmSet$inactive(realmObjectSource.realmGet$inactive());
            realmObjectCopy.realmSet$status(realmObjectSource.realmGet$status());
            return realmObject;
        }
    }

    /**
     * Writes object as a new row through the low-level table functions, without building a managed
     * proxy, and returns the row index. An object already managed in a Realm at the same path is
     * not written; its row index is returned. An existing VisitID makes
     * throwDuplicatePrimaryKeyException throw. Null strings, dates and links are skipped, leaving
     * the new row's values, while the three required columns are always written.
     */
    public static long insert(Realm realm, ScheduleVisit object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(ScheduleVisit.class);
        long tableNativePtr = table.getNativePtr();
        ScheduleVisitColumnInfo columnInfo = (ScheduleVisitColumnInfo) realm.getSchema().getColumnInfo(ScheduleVisit.class);
        long pkColumnIndex = columnInfo.VisitIDIndex;
        long rowIndex = Table.NO_MATCH;
        String primaryKeyValue = ((ScheduleVisitRealmProxyInterface) object).realmGet$VisitID();
        if (primaryKeyValue == null) {
            // A null key is looked up with nativeFindFirstNull, so a second object with a null
            // VisitID counts as a duplicate.
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The row index is cached before links are followed; since each link site checks the cache
        // first, a link back to this object reuses the row rather than inserting it again.
        cache.put(object, rowIndex);
        Person personObj = ((ScheduleVisitRealmProxyInterface) object).realmGet$person();
        if (personObj != null) {
            // A linked Person already written in this operation is found by its cached row index;
            // otherwise PersonRealmProxy.insert writes it and returns the index to link.
            Long cacheperson = cache.get(personObj);
            if (cacheperson == null) {
                cacheperson = PersonRealmProxy.insert(realm, personObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.personIndex, rowIndex, cacheperson, false);
        }
        String realmGet$VisitName = ((ScheduleVisitRealmProxyInterface) object).realmGet$VisitName();
        if (realmGet$VisitName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.VisitNameIndex, rowIndex, realmGet$VisitName, false);
        }
        String realmGet$Description = ((ScheduleVisitRealmProxyInterface) object).realmGet$Description();
        if (realmGet$Description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.DescriptionIndex, rowIndex, realmGet$Description, false);
        }
        Date realmGet$StartDateTime = ((ScheduleVisitRealmProxyInterface) object).realmGet$StartDateTime();
        if (realmGet$StartDateTime != null) {
            // Dates are stored as their getTime() milliseconds through nativeSetTimestamp.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.StartDateTimeIndex, rowIndex, realmGet$StartDateTime.getTime(), false);
        }
        // Duration is written even when zero, as are inactive and status below, because they have
        // no null state to skip.
        Table.nativeSetLong(tableNativePtr, columnInfo.DurationIndex, rowIndex, ((ScheduleVisitRealmProxyInterface) object).realmGet$Duration(), false);
        String realmGet$Note = ((ScheduleVisitRealmProxyInterface) object).realmGet$Note();
        if (realmGet$Note != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.NoteIndex, rowIndex, realmGet$Note, false);
        }
        String realmGet$TravelMode = ((ScheduleVisitRealmProxyInterface) object).realmGet$TravelMode();
        if (realmGet$TravelMode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.TravelModeIndex, rowIndex, realmGet$TravelMode, false);
        }
        NextPlannedVisitInfo NextPlannedVisitObj = ((ScheduleVisitRealmProxyInterface) object).realmGet$NextPlannedVisit();
        if (NextPlannedVisitObj != null) {
            Long cacheNextPlannedVisit = cache.get(NextPlannedVisitObj);
            if (cacheNextPlannedVisit == null) {
                cacheNextPlannedVisit = NextPlannedVisitInfoRealmProxy.insert(realm, NextPlannedVisitObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.NextPlannedVisitIndex, rowIndex, cacheNextPlannedVisit, false);
        }
        CoWorkerInfo CoWorkerObj = ((ScheduleVisitRealmProxyInterface) object).realmGet$CoWorker();
        if (CoWorkerObj != null) {
            Long cacheCoWorker = cache.get(CoWorkerObj);
            if (cacheCoWorker == null) {
                cacheCoWorker = CoWorkerInfoRealmProxy.insert(realm, CoWorkerObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.CoWorkerIndex, rowIndex, cacheCoWorker, false);
        }
        RealmList<ScheduledService> scheduledServiceListList = ((ScheduleVisitRealmProxyInterface) object).realmGet$scheduledServiceList();
        if (scheduledServiceListList != null) {
            // The list is only appended to, since the row was just created; each item is inserted
            // first if it has no cached row index.
            OsList scheduledServiceListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.scheduledServiceListIndex);
            for (ScheduledService scheduledServiceListItem : scheduledServiceListList) {
                Long cacheItemIndexscheduledServiceList = cache.get(scheduledServiceListItem);
                if (cacheItemIndexscheduledServiceList == null) {
                    cacheItemIndexscheduledServiceList = ScheduledServiceRealmProxy.insert(realm, scheduledServiceListItem, cache);
                }
                scheduledServiceListOsList.addRow(cacheItemIndexscheduledServiceList);
            }
        }
        String realmGet$departmentId = ((ScheduleVisitRealmProxyInterface) object).realmGet$departmentId();
        if (realmGet$departmentId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.departmentIdIndex, rowIndex, realmGet$departmentId, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.inactiveIndex, rowIndex, ((ScheduleVisitRealmProxyInterface) object).realmGet$inactive(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.statusIndex, rowIndex, ((ScheduleVisitRealmProxyInterface) object).realmGet$status(), false);
        return rowIndex;
    }

    /**
     * Bulk form of insert: resolves the table, native pointer and column info once, then writes
     * each object not already in the cache. Managed objects from a Realm at the same path are only
     * recorded with their row index. Every other object follows the same steps as the
     * single-object insert, including the duplicate key exception.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(ScheduleVisit.class);
        long tableNativePtr = table.getNativePtr();
        ScheduleVisitColumnInfo columnInfo = (ScheduleVisitColumnInfo) realm.getSchema().getColumnInfo(ScheduleVisit.class);
        long pkColumnIndex = columnInfo.VisitIDIndex;
        ScheduleVisit object = null;
        while (objects.hasNext()) {
            object = (ScheduleVisit) objects.next();
            // Objects already cached, e.g. written earlier as someone's link target, are skipped,
            // so an iterator that yields the same object twice writes one row.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                String primaryKeyValue = ((ScheduleVisitRealmProxyInterface) object).realmGet$VisitID();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                } else {
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                // From here each object is written like the single-object insert, using
                // table.setLink for links.
                Person personObj = ((ScheduleVisitRealmProxyInterface) object).realmGet$person();
                if (personObj != null) {
                    Long cacheperson = cache.get(personObj);
                    if (cacheperson == null) {
                        cacheperson = PersonRealmProxy.insert(realm, personObj, cache);
                    }
                    table.setLink(columnInfo.personIndex, rowIndex, cacheperson, false);
                }
                String realmGet$VisitName = ((ScheduleVisitRealmProxyInterface) object).realmGet$VisitName();
                if (realmGet$VisitName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.VisitNameIndex, rowIndex, realmGet$VisitName, false);
                }
                String realmGet$Description = ((ScheduleVisitRealmProxyInterface) object).realmGet$Description();
                if (realmGet$Description != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.DescriptionIndex, rowIndex, realmGet$Description, false);
                }
                Date realmGet$StartDateTime = ((ScheduleVisitRealmProxyInterface) object).realmGet$StartDateTime();
                if (realmGet$StartDateTime != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.StartDateTimeIndex, rowIndex, realmGet$StartDateTime.getTime(), false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.DurationIndex, rowIndex, ((ScheduleVisitRealmProxyInterface) object).realmGet$Duration(), false);
                String realmGet$Note = ((ScheduleVisitRealmProxyInterface) object).realmGet$Note();
                if (realmGet$Note != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.NoteIndex, rowIndex, realmGet$Note, false);
                }
                String realmGet$TravelMode = ((ScheduleVisitRealmProxyInterface) object).realmGet$TravelMode();
                if (realmGet$TravelMode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.TravelModeIndex, rowIndex, realmGet$TravelMode, false);
                }
                NextPlannedVisitInfo NextPlannedVisitObj = ((ScheduleVisitRealmProxyInterface) object).realmGet$NextPlannedVisit();
                if (NextPlannedVisitObj != null) {
                    Long cacheNextPlannedVisit = cache.get(NextPlannedVisitObj);
                    if (cacheNextPlannedVisit == null) {
                        cacheNextPlannedVisit = NextPlannedVisitInfoRealmProxy.insert(realm, NextPlannedVisitObj, cache);
                    }
                    table.setLink(columnInfo.NextPlannedVisitIndex, rowIndex, cacheNextPlannedVisit, false);
                }
                CoWorkerInfo CoWorkerObj = ((ScheduleVisitRealmProxyInterface) object).realmGet$CoWorker();
                if (CoWorkerObj != null) {
                    Long cacheCoWorker = cache.get(CoWorkerObj);
                    if (cacheCoWorker == null) {
                        cacheCoWorker = CoWorkerInfoRealmProxy.insert(realm, CoWorkerObj, cache);
                    }
                    table.setLink(columnInfo.CoWorkerIndex, rowIndex, cacheCoWorker, false);
                }
                RealmList<ScheduledService> scheduledServiceListList = ((ScheduleVisitRealmProxyInterface) object).realmGet$scheduledServiceList();
                if (scheduledServiceListList != null) {
                    OsList scheduledServiceListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.scheduledServiceListIndex);
                    for (ScheduledService scheduledServiceListItem : scheduledServiceListList) {
                        Long cacheItemIndexscheduledServiceList = cache.get(scheduledServiceListItem);
                        if (cacheItemIndexscheduledServiceList == null) {
                            cacheItemIndexscheduledServiceList = ScheduledServiceRealmProxy.insert(realm, scheduledServiceListItem, cache);
                        }
                        scheduledServiceListOsList.addRow(cacheItemIndexscheduledServiceList);
                    }
                }
                String realmGet$departmentId = ((ScheduleVisitRealmProxyInterface) object).realmGet$departmentId();
                if (realmGet$departmentId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.departmentIdIndex, rowIndex, realmGet$departmentId, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.inactiveIndex, rowIndex, ((ScheduleVisitRealmProxyInterface) object).realmGet$inactive(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.statusIndex, rowIndex, ((ScheduleVisitRealmProxyInterface) object).realmGet$status(), false);
            }
        }
    }

    /**
     * Like insert, but an existing row with the same VisitID is reused instead of raising an
     * error, and every column is written, nulls and cleared links included, so the row ends up
     * matching object field by field. Linked objects go through their classes' insertOrUpdate
     * unless already cached.
     */
    public static long insertOrUpdate(Realm realm, ScheduleVisit object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(ScheduleVisit.class);
        long tableNativePtr = table.getNativePtr();
        ScheduleVisitColumnInfo columnInfo = (ScheduleVisitColumnInfo) realm.getSchema().getColumnInfo(ScheduleVisit.class);
        long pkColumnIndex = columnInfo.VisitIDIndex;
        long rowIndex = Table.NO_MATCH;
        String primaryKeyValue = ((ScheduleVisitRealmProxyInterface) object).realmGet$VisitID();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // Only a missing key creates a row; an existing one is overwritten in place, e.g. writing
        // two objects with the same VisitID leaves one row holding the second one's values.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        Person personObj = ((ScheduleVisitRealmProxyInterface) object).realmGet$person();
        if (personObj != null) {
            Long cacheperson = cache.get(personObj);
            if (cacheperson == null) {
                cacheperson = PersonRealmProxy.insertOrUpdate(realm, personObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.personIndex, rowIndex, cacheperson, false);
        } else {
            // Nullifying matters for a reused row, where the previous link would otherwise stay in
            // place.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.personIndex, rowIndex);
        }
        String realmGet$VisitName = ((ScheduleVisitRealmProxyInterface) object).realmGet$VisitName();
        if (realmGet$VisitName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.VisitNameIndex, rowIndex, realmGet$VisitName, false);
        } else {
            // Null strings are written as null instead of skipped, so values left from a previous
            // write are cleared.
            Table.nativeSetNull(tableNativePtr, columnInfo.VisitNameIndex, rowIndex, false);
        }
        String realmGet$Description = ((ScheduleVisitRealmProxyInterface) object).realmGet$Description();
        if (realmGet$Description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.DescriptionIndex, rowIndex, realmGet$Description, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.DescriptionIndex, rowIndex, false);
        }
        Date realmGet$StartDateTime = ((ScheduleVisitRealmProxyInterface) object).realmGet$StartDateTime();
        if (realmGet$StartDateTime != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.StartDateTimeIndex, rowIndex, realmGet$StartDateTime.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.StartDateTimeIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.DurationIndex, rowIndex, ((ScheduleVisitRealmProxyInterface) object).realmGet$Duration(), false);
        String realmGet$Note = ((ScheduleVisitRealmProxyInterface) object).realmGet$Note();
        if (realmGet$Note != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.NoteIndex, rowIndex, realmGet$Note, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.NoteIndex, rowIndex, false);
        }
        String realmGet$TravelMode = ((ScheduleVisitRealmProxyInterface) object).realmGet$TravelMode();
        if (realmGet$TravelMode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.TravelModeIndex, rowIndex, realmGet$TravelMode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.TravelModeIndex, rowIndex, false);
        }
        NextPlannedVisitInfo NextPlannedVisitObj = ((ScheduleVisitRealmProxyInterface) object).realmGet$NextPlannedVisit();
        if (NextPlannedVisitObj != null) {
            Long cacheNextPlannedVisit = cache.get(NextPlannedVisitObj);
            if (cacheNextPlannedVisit == null) {
                cacheNextPlannedVisit = NextPlannedVisitInfoRealmProxy.insertOrUpdate(realm, NextPlannedVisitObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.NextPlannedVisitIndex, rowIndex, cacheNextPlannedVisit, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.NextPlannedVisitIndex, rowIndex);
        }
        CoWorkerInfo CoWorkerObj = ((ScheduleVisitRealmProxyInterface) object).realmGet$CoWorker();
        if (CoWorkerObj != null) {
            Long cacheCoWorker = cache.get(CoWorkerObj);
            if (cacheCoWorker == null) {
                cacheCoWorker = CoWorkerInfoRealmProxy.insertOrUpdate(realm, CoWorkerObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.CoWorkerIndex, rowIndex, cacheCoWorker, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.CoWorkerIndex, rowIndex);
        }
        // The list is reconciled against what the row holds now: equal lengths replace each
        // position with setRow, other lengths empty the list and append.
        OsList scheduledServiceListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.scheduledServiceListIndex);
        RealmList<ScheduledService> scheduledServiceListList = ((ScheduleVisitRealmProxyInterface) object).realmGet$scheduledServiceList();
        if (scheduledServiceListList != null && scheduledServiceListList.size() == scheduledServiceListOsList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objects = scheduledServiceListList.size();
            for (int i = 0; i < objects; i++) {
                ScheduledService scheduledServiceListItem = scheduledServiceListList.get(i);
                Long cacheItemIndexscheduledServiceList = cache.get(scheduledServiceListItem);
                if (cacheItemIndexscheduledServiceList == null) {
                    cacheItemIndexscheduledServiceList = ScheduledServiceRealmProxy.insertOrUpdate(realm, scheduledServiceListItem, cache);
                }
                scheduledServiceListOsList.setRow(i, cacheItemIndexscheduledServiceList);
            }
        } else {
            // With a null source list this removeAll leaves the row's list empty.
            scheduledServiceListOsList.removeAll();
            if (scheduledServiceListList != null) {
                for (ScheduledService scheduledServiceListItem : scheduledServiceListList) {
                    Long cacheItemIndexscheduledServiceList = cache.get(scheduledServiceListItem);
                    if (cacheItemIndexscheduledServiceList == null) {
                        cacheItemIndexscheduledServiceList = ScheduledServiceRealmProxy.insertOrUpdate(realm, scheduledServiceListItem, cache);
                    }
                    scheduledServiceListOsList.addRow(cacheItemIndexscheduledServiceList);
                }
            }
        }
        String realmGet$departmentId = ((ScheduleVisitRealmProxyInterface) object).realmGet$departmentId();
        if (realmGet$departmentId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.departmentIdIndex, rowIndex, realmGet$departmentId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.departmentIdIndex, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.inactiveIndex, rowIndex, ((ScheduleVisitRealmProxyInterface) object).realmGet$inactive(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.statusIndex, rowIndex, ((ScheduleVisitRealmProxyInterface) object).realmGet$status(), false);
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate: shares one table lookup across all objects, skips objects
     * already in the cache, records same-path managed objects by their row index, and overwrites
     * or creates a row for each remaining object exactly as the single-object insertOrUpdate does.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(ScheduleVisit.class);
        long tableNativePtr = table.getNativePtr();
        ScheduleVisitColumnInfo columnInfo = (ScheduleVisitColumnInfo) realm.getSchema().getColumnInfo(ScheduleVisit.class);
        long pkColumnIndex = columnInfo.VisitIDIndex;
        ScheduleVisit object = null;
        while (objects.hasNext()) {
            object = (ScheduleVisit) objects.next();
            // Cached objects are skipped, so an object appearing twice in the iterator is written
            // once, with its first-seen values.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                String primaryKeyValue = ((ScheduleVisitRealmProxyInterface) object).realmGet$VisitID();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    // No duplicate check here: an existing row with this key is simply overwritten
                    // below.
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Person personObj = ((ScheduleVisitRealmProxyInterface) object).realmGet$person();
                if (personObj != null) {
                    Long cacheperson = cache.get(personObj);
                    if (cacheperson == null) {
                        cacheperson = PersonRealmProxy.insertOrUpdate(realm, personObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.personIndex, rowIndex, cacheperson, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.personIndex, rowIndex);
                }
                String realmGet$VisitName = ((ScheduleVisitRealmProxyInterface) object).realmGet$VisitName();
                if (realmGet$VisitName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.VisitNameIndex, rowIndex, realmGet$VisitName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.VisitNameIndex, rowIndex, false);
                }
                String realmGet$Description = ((ScheduleVisitRealmProxyInterface) object).realmGet$Description();
                if (realmGet$Description != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.DescriptionIndex, rowIndex, realmGet$Description, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.DescriptionIndex, rowIndex, false);
                }
                Date realmGet$StartDateTime = ((ScheduleVisitRealmProxyInterface) object).realmGet$StartDateTime();
                if (realmGet$StartDateTime != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.StartDateTimeIndex, rowIndex, realmGet$StartDateTime.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.StartDateTimeIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.DurationIndex, rowIndex, ((ScheduleVisitRealmProxyInterface) object).realmGet$Duration(), false);
                String realmGet$Note = ((ScheduleVisitRealmProxyInterface) object).realmGet$Note();
                if (realmGet$Note != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.NoteIndex, rowIndex, realmGet$Note, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.NoteIndex, rowIndex, false);
                }
                String realmGet$TravelMode = ((ScheduleVisitRealmProxyInterface) object).realmGet$TravelMode();
                if (realmGet$TravelMode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.TravelModeIndex, rowIndex, realmGet$TravelMode, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.TravelModeIndex, rowIndex, false);
                }
                NextPlannedVisitInfo NextPlannedVisitObj = ((ScheduleVisitRealmProxyInterface) object).realmGet$NextPlannedVisit();
                if (NextPlannedVisitObj != null) {
                    Long cacheNextPlannedVisit = cache.get(NextPlannedVisitObj);
                    if (cacheNextPlannedVisit == null) {
                        cacheNextPlannedVisit = NextPlannedVisitInfoRealmProxy.insertOrUpdate(realm, NextPlannedVisitObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.NextPlannedVisitIndex, rowIndex, cacheNextPlannedVisit, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.NextPlannedVisitIndex, rowIndex);
                }
                CoWorkerInfo CoWorkerObj = ((ScheduleVisitRealmProxyInterface) object).realmGet$CoWorker();
                if (CoWorkerObj != null) {
                    Long cacheCoWorker = cache.get(CoWorkerObj);
                    if (cacheCoWorker == null) {
                        cacheCoWorker = CoWorkerInfoRealmProxy.insertOrUpdate(realm, CoWorkerObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.CoWorkerIndex, rowIndex, cacheCoWorker, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.CoWorkerIndex, rowIndex);
                }
                // Same equal-length setRow versus removeAll-and-append rule as the single-object
                // insertOrUpdate; for example 4 stored and 4 given means four setRow calls.
                OsList scheduledServiceListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.scheduledServiceListIndex);
                RealmList<ScheduledService> scheduledServiceListList = ((ScheduleVisitRealmProxyInterface) object).realmGet$scheduledServiceList();
                if (scheduledServiceListList != null && scheduledServiceListList.size() == scheduledServiceListOsList.size()) {
                    // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
                    int objectCount = scheduledServiceListList.size();
                    for (int i = 0; i < objectCount; i++) {
                        ScheduledService scheduledServiceListItem = scheduledServiceListList.get(i);
                        Long cacheItemIndexscheduledServiceList = cache.get(scheduledServiceListItem);
                        if (cacheItemIndexscheduledServiceList == null) {
                            cacheItemIndexscheduledServiceList = ScheduledServiceRealmProxy.insertOrUpdate(realm, scheduledServiceListItem, cache);
                        }
                        scheduledServiceListOsList.setRow(i, cacheItemIndexscheduledServiceList);
                    }
                } else {
                    scheduledServiceListOsList.removeAll();
                    if (scheduledServiceListList != null) {
                        for (ScheduledService scheduledServiceListItem : scheduledServiceListList) {
                            Long cacheItemIndexscheduledServiceList = cache.get(scheduledServiceListItem);
                            if (cacheItemIndexscheduledServiceList == null) {
                                cacheItemIndexscheduledServiceList = ScheduledServiceRealmProxy.insertOrUpdate(realm, scheduledServiceListItem, cache);
                            }
                            scheduledServiceListOsList.addRow(cacheItemIndexscheduledServiceList);
                        }
                    }
                }
                String realmGet$departmentId = ((ScheduleVisitRealmProxyInterface) object).realmGet$departmentId();
                if (realmGet$departmentId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.departmentIdIndex, rowIndex, realmGet$departmentId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.departmentIdIndex, rowIndex, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.inactiveIndex, rowIndex, ((ScheduleVisitRealmProxyInterface) object).realmGet$inactive(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.statusIndex, rowIndex, ((ScheduleVisitRealmProxyInterface) object).realmGet$status(), false);
            }
        }
    }

    /**
     * Builds an unmanaged ScheduleVisit from a managed one, following links up to maxDepth levels.
     * It returns null for a null input or when currentDepth is past maxDepth. The cache records
     * each copy with the smallest depth it was reached at, so an object met twice is built once,
     * and an object met again at a shallower depth is refilled to reach further.
     */
    public static ScheduleVisit createDetachedCopy(ScheduleVisit realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = (CacheData) cache.get(realmObject);
        ScheduleVisit unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new ScheduleVisit();
            // Cached before the fields are filled, so a link cycle back to realmObject returns
            // this same unmanaged object.
            cache.put(realmObject, new RealmObjectProxy.CacheData(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (ScheduleVisit)cachedObject.object;
            }
            // Example with maxDepth 2: an object first copied at depth 2 has a null list; reached
            // later at depth 1, 1 is below 2, so it is refilled with its list and minDepth becomes
            // 1.
            unmanagedObject = (ScheduleVisit)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        ScheduleVisitRealmProxyInterface unmanagedCopy = (ScheduleVisitRealmProxyInterface) unmanagedObject;
        ScheduleVisitRealmProxyInterface realmSource = (ScheduleVisitRealmProxyInterface) realmObject;
        // Deep copy of person
        unmanagedCopy.realmSet$person(PersonRealmProxy.createDetachedCopy(realmSource.realmGet$person(), currentDepth + 1, maxDepth, cache));
        unmanagedCopy.realmSet$VisitName(realmSource.realmGet$VisitName());
        unmanagedCopy.realmSet$Description(realmSource.realmGet$Description());
        unmanagedCopy.realmSet$StartDateTime(realmSource.realmGet$StartDateTime());
        unmanagedCopy.realmSet$Duration(realmSource.realmGet$Duration());
        // The target is a plain model object, not this proxy, so setting VisitID here does not
        // reach the primary-key guard in realmSet$VisitID.
        unmanagedCopy.realmSet$VisitID(realmSource.realmGet$VisitID());
        unmanagedCopy.realmSet$Note(realmSource.realmGet$Note());
        unmanagedCopy.realmSet$TravelMode(realmSource.realmGet$TravelMode());
        // Deep copy of NextPlannedVisit
        unmanagedCopy.realmSet$NextPlannedVisit(NextPlannedVisitInfoRealmProxy.createDetachedCopy(realmSource.realmGet$NextPlannedVisit(), currentDepth + 1, maxDepth, cache));
        // Deep copy of CoWorker
        unmanagedCopy.realmSet$CoWorker(CoWorkerInfoRealmProxy.createDetachedCopy(realmSource.realmGet$CoWorker(), currentDepth + 1, maxDepth, cache));
        // Deep copy of scheduledServiceList
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$scheduledServiceList(null);
        } else {
            RealmList<ScheduledService> managedscheduledServiceListList = realmSource.realmGet$scheduledServiceList();
            RealmList<ScheduledService> unmanagedscheduledServiceListList = new RealmList<ScheduledService>();
            // The new list is attached before the loop fills it, so the copy holds the same list
            // the loop appends to.
            unmanagedCopy.realmSet$scheduledServiceList(unmanagedscheduledServiceListList);
            int nextDepth = currentDepth + 1;
            int size = managedscheduledServiceListList.size();
            for (int i = 0; i < size; i++) {
                ScheduledService item = ScheduledServiceRealmProxy.createDetachedCopy(managedscheduledServiceListList.get(i), nextDepth, maxDepth, cache);
                unmanagedscheduledServiceListList.add(item);
            }
        }
        unmanagedCopy.realmSet$departmentId(realmSource.realmGet$departmentId());
        unmanagedCopy.realmSet$inactive(realmSource.realmGet$inactive());
        unmanagedCopy.realmSet$status(realmSource.realmGet$status());
        return unmanagedObject;
    }

    /**
     * Overwrites every non-key field of the managed realmObject with newObject's values and
     * returns realmObject. Links and list items come from the cache or from the linked class's
     * copyOrUpdate with update set to true, whatever flag the outer caller used.
     */
    static ScheduleVisit update(Realm realm, ScheduleVisit realmObject, ScheduleVisit newObject, Map<RealmModel, RealmObjectProxy> cache) {
        ScheduleVisitRealmProxyInterface realmObjectTarget = (ScheduleVisitRealmProxyInterface) realmObject;
        ScheduleVisitRealmProxyInterface realmObjectSource = (ScheduleVisitRealmProxyInterface) newObject;
        Person personObj = realmObjectSource.realmGet$person();
        // A null source link clears the target link rather than keeping the old one.
        if (personObj == null) {
            realmObjectTarget.realmSet$person(null);
        } else {
            Person cacheperson = (Person) cache.get(personObj);
            if (cacheperson != null) {
                realmObjectTarget.realmSet$person(cacheperson);
            } else {
                realmObjectTarget.realmSet$person(PersonRealmProxy.copyOrUpdate(realm, personObj, true, cache));
            }
        }
        realmObjectTarget.realmSet$VisitName(realmObjectSource.realmGet$VisitName());
        realmObjectTarget.realmSet$Description(realmObjectSource.realmGet$Description());
        realmObjectTarget.realmSet$StartDateTime(realmObjectSource.realmGet$StartDateTime());
        realmObjectTarget.realmSet$Duration(realmObjectSource.realmGet$Duration());
        realmObjectTarget.realmSet$Note(realmObjectSource.realmGet$Note());
        realmObjectTarget.realmSet$TravelMode(realmObjectSource.realmGet$TravelMode());
        NextPlannedVisitInfo NextPlannedVisitObj = realmObjectSource.realmGet$NextPlannedVisit();
        if (NextPlannedVisitObj == null) {
            realmObjectTarget.realmSet$NextPlannedVisit(null);
        } else {
            NextPlannedVisitInfo cacheNextPlannedVisit = (NextPlannedVisitInfo) cache.get(NextPlannedVisitObj);
            if (cacheNextPlannedVisit != null) {
                realmObjectTarget.realmSet$NextPlannedVisit(cacheNextPlannedVisit);
            } else {
                realmObjectTarget.realmSet$NextPlannedVisit(NextPlannedVisitInfoRealmProxy.copyOrUpdate(realm, NextPlannedVisitObj, true, cache));
            }
        }
        CoWorkerInfo CoWorkerObj = realmObjectSource.realmGet$CoWorker();
        if (CoWorkerObj == null) {
            realmObjectTarget.realmSet$CoWorker(null);
        } else {
            CoWorkerInfo cacheCoWorker = (CoWorkerInfo) cache.get(CoWorkerObj);
            if (cacheCoWorker != null) {
                realmObjectTarget.realmSet$CoWorker(cacheCoWorker);
            } else {
                realmObjectTarget.realmSet$CoWorker(CoWorkerInfoRealmProxy.copyOrUpdate(realm, CoWorkerObj, true, cache));
            }
        }
        RealmList<ScheduledService> scheduledServiceListList = realmObjectSource.realmGet$scheduledServiceList();
        RealmList<ScheduledService> scheduledServiceListRealmList = realmObjectTarget.realmGet$scheduledServiceList();
        // Equal lengths are replaced position by position with set, e.g. 2 stored and 2 given
        // means two set calls; other lengths clear and append, and a null source list leaves the
        // target empty.
        if (scheduledServiceListList != null && scheduledServiceListList.size() == scheduledServiceListRealmList.size()) {
            int objects = scheduledServiceListList.size();
            for (int i = 0; i < objects; i++) {
                ScheduledService scheduledServiceListItem = scheduledServiceListList.get(i);
                ScheduledService cachescheduledServiceList = (ScheduledService) cache.get(scheduledServiceListItem);
                if (cachescheduledServiceList != null) {
                    scheduledServiceListRealmList.set(i, cachescheduledServiceList);
                } else {
                    scheduledServiceListRealmList.set(i, ScheduledServiceRealmProxy.copyOrUpdate(realm, scheduledServiceListItem, true, cache));
                }
            }
        } else {
            scheduledServiceListRealmList.clear();
            if (scheduledServiceListList != null) {
                for (int i = 0; i < scheduledServiceListList.size(); i++) {
                    ScheduledService scheduledServiceListItem = scheduledServiceListList.get(i);
                    ScheduledService cachescheduledServiceList = (ScheduledService) cache.get(scheduledServiceListItem);
                    if (cachescheduledServiceList != null) {
                        scheduledServiceListRealmList.add(cachescheduledServiceList);
                    } else {
                        scheduledServiceListRealmList.add(ScheduledServiceRealmProxy.copyOrUpdate(realm, scheduledServiceListItem, true, cache));
                    }
                }
            }
        }
        // The remaining plain columns are copied last; VisitID is never written, since it already
        // matches.
        realmObjectTarget.realmSet$departmentId(realmObjectSource.realmGet$departmentId());
        realmObjectTarget.realmSet$inactive(realmObjectSource.realmGet$inactive());
        realmObjectTarget.realmSet$status(realmObjectSource.realmGet$status());
        return realmObject;
    }

    /**
     * Gives a one-line summary, or "Invalid object" when the row is no longer valid. Links print
     * only their class name or null, and the list prints only its size, e.g.
     * {scheduledServiceList:RealmList<ScheduledService>[3]}, so nothing linked is expanded.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ScheduleVisit = proxy[");
        stringBuilder.append("{person:");
        stringBuilder.append(realmGet$person() != null ? "Person" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{VisitName:");
        stringBuilder.append(realmGet$VisitName() != null ? realmGet$VisitName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Description:");
        stringBuilder.append(realmGet$Description() != null ? realmGet$Description() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{StartDateTime:");
        stringBuilder.append(realmGet$StartDateTime() != null ? realmGet$StartDateTime() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Duration:");
        stringBuilder.append(realmGet$Duration());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{VisitID:");
        stringBuilder.append(realmGet$VisitID() != null ? realmGet$VisitID() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Note:");
        stringBuilder.append(realmGet$Note() != null ? realmGet$Note() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{TravelMode:");
        stringBuilder.append(realmGet$TravelMode() != null ? realmGet$TravelMode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{NextPlannedVisit:");
        stringBuilder.append(realmGet$NextPlannedVisit() != null ? "NextPlannedVisitInfo" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{CoWorker:");
        stringBuilder.append(realmGet$CoWorker() != null ? "CoWorkerInfo" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{scheduledServiceList:");
        stringBuilder.append("RealmList<ScheduledService>[").append(realmGet$scheduledServiceList().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{departmentId:");
        stringBuilder.append(realmGet$departmentId() != null ? realmGet$departmentId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{inactive:");
        stringBuilder.append(realmGet$inactive());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{status:");
        stringBuilder.append(realmGet$status());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes this proxy's state so the static helpers and other proxies can reach its Realm and
     * row.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines Realm path, table name and row index in the usual 31-multiplier way. The last term
     * folds the 64-bit index into an int: index 5 adds 5, while index 4294967301 (2^32 + 5) gives
     * (2^32 + 5) XOR 1 = 2^32 + 4, which becomes 4 after the cast.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they share Realm path, table name and row index, so separate
     * proxy instances over the same row compare equal. Objects of any other class, including an
     * unmanaged ScheduleVisit with the same values, never do.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ScheduleVisitRealmProxy aScheduleVisit = (ScheduleVisitRealmProxy) o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aScheduleVisit.proxyState.getRealm$realm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aScheduleVisit.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getIndex() != aScheduleVisit.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
