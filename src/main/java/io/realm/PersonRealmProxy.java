/*
 * Maps a Person onto one row of a Realm table: every field read and write goes through a
 * ProxyState holding the owning Realm and the Row, using column indexes resolved by name into
 * PersonColumnInfo. Static helpers describe the expected schema and fill managed rows from JSON
 * objects or streams. copyOrUpdate, copy and update move unmanaged object graphs into a Realm;
 * insert and insertOrUpdate write rows directly through native Table calls; createDetachedCopy
 * builds unmanaged copies to a chosen depth. The copy and insert helpers share an identity cache
 * so each source object is written once. Proxies are created only after the caller fills
 * BaseRealm.objectContext, which realm$injectObjectContext reads.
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

import se.dravavia.tesapp.data.models.Alarm;
import se.dravavia.tesapp.data.models.LockHistory;
import se.dravavia.tesapp.data.models.LockInfo;
import se.dravavia.tesapp.data.models.LssPlannedShift;
import se.dravavia.tesapp.data.models.Person;
import se.dravavia.tesapp.data.models.Relative;
import se.dravavia.tesapp.data.models.ScheduleVisit;
import se.dravavia.tesapp.data.models.ServiceId;
import se.dravavia.tesapp.data.models.Visit;
import se.dravavia.tesapp.data.realm.LssWorkShift;

/**
 * Subclass of Person that stores nothing in Java fields of its own and instead reads and writes
 * the row held in proxyState. Each instance views one row of the Person table. It also caches the
 * RealmList wrappers for the three link lists and the RealmResults for the six backlink relations,
 * so repeated getter calls on the same instance return the same objects.
 */
public class PersonRealmProxy extends Person
        implements RealmObjectProxy, PersonRealmProxyInterface {

    /**
     * Column indexes for the Person table, looked up by column name when a schema is loaded and
     * then read by every accessor through columnInfo. The names passed to addColumnDetails match
     * those in createExpectedObjectSchemaInfo and FIELD_NAMES; because the lookup is by name,
     * renaming a property means changing all three places together.
     */
    static final class PersonColumnInfo extends ColumnInfo {
        /**
         * Index of the string primary-key column; createOrUpdateUsingJsonObject, copyOrUpdate,
         * insert and insertOrUpdate all search this column to find an existing row before creating
         * a new one.
         */
        long IDIndex;
        long SSNIndex;
        long AlarmCodeIndex;
        long NameIndex;
        long PhoneNoIndex;
        long MobilePhoneIndex;
        long CallbackNumberIndex;
        long HealthInformationIndex;
        long AddressIndex;
        long ZipCodeIndex;
        long CityIndex;
        long DoorCodeIndex;
        long KeyInfoIndex;
        long RouteDescriptionIndex;
        long RFIDIndex;
        long HasNotesIndex;
        long HasRelayIndex;
        long InactiveIndex;
        long ShowOnlyGrantedServicesIndex;
        /**
         * RelativesIndex, GrantedServicesIndex and LssScheduleIndex point at link-list columns, so
         * they are used with getModelList or new OsList rather than with getString or getBoolean
         * like the scalar indexes.
         */
        long RelativesIndex;
        long GrantedServicesIndex;
        long LssScheduleIndex;
        long RFIDSecondIndex;

        /**
         * Resolves all 23 persisted columns and the six backlinks from the schema info supplied
         * when the Realm opens; createColumnInfo is the entry point that calls it.
         */
        PersonColumnInfo(OsSchemaInfo schemaInfo) {
            // 23 is the number of addColumnDetails calls below; the six backlinks are registered
            // separately through addBacklinkDetails and are not part of that count.
            super(23);
            // The object schema is fetched once and reused for every column lookup that follows.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Person");
            this.IDIndex = addColumnDetails("ID", objectSchemaInfo);
            this.SSNIndex = addColumnDetails("SSN", objectSchemaInfo);
            this.AlarmCodeIndex = addColumnDetails("AlarmCode", objectSchemaInfo);
            this.NameIndex = addColumnDetails("Name", objectSchemaInfo);
            this.PhoneNoIndex = addColumnDetails("PhoneNo", objectSchemaInfo);
            this.MobilePhoneIndex = addColumnDetails("MobilePhone", objectSchemaInfo);
            this.CallbackNumberIndex = addColumnDetails("CallbackNumber", objectSchemaInfo);
            this.HealthInformationIndex = addColumnDetails("HealthInformation", objectSchemaInfo);
            this.AddressIndex = addColumnDetails("Address", objectSchemaInfo);
            this.ZipCodeIndex = addColumnDetails("ZipCode", objectSchemaInfo);
            this.CityIndex = addColumnDetails("City", objectSchemaInfo);
            this.DoorCodeIndex = addColumnDetails("DoorCode", objectSchemaInfo);
            this.KeyInfoIndex = addColumnDetails("KeyInfo", objectSchemaInfo);
            this.RouteDescriptionIndex = addColumnDetails("RouteDescription", objectSchemaInfo);
            this.RFIDIndex = addColumnDetails("RFID", objectSchemaInfo);
            this.HasNotesIndex = addColumnDetails("HasNotes", objectSchemaInfo);
            this.HasRelayIndex = addColumnDetails("HasRelay", objectSchemaInfo);
            this.InactiveIndex = addColumnDetails("Inactive", objectSchemaInfo);
            this.ShowOnlyGrantedServicesIndex = addColumnDetails("ShowOnlyGrantedServices", objectSchemaInfo);
            this.RelativesIndex = addColumnDetails("Relatives", objectSchemaInfo);
            this.GrantedServicesIndex = addColumnDetails("GrantedServices", objectSchemaInfo);
            this.LssScheduleIndex = addColumnDetails("LssSchedule", objectSchemaInfo);
            this.RFIDSecondIndex = addColumnDetails("RFIDSecond", objectSchemaInfo);
            // Each backlink names the computed property on Person, the class holding the forward
            // link and that class's field; for example Locks covers LockInfo rows whose persons
            // field references this row. The same triples reappear in
            // createExpectedObjectSchemaInfo and in the realmGet$ backlink methods, and field
            // names are case-sensitive (Visit uses Persons, the others person or persons).
            addBacklinkDetails(schemaInfo, "Locks", "LockInfo", "persons");
            addBacklinkDetails(schemaInfo, "visits", "Visit", "Persons");
            addBacklinkDetails(schemaInfo, "scheduleVisits", "ScheduleVisit", "person");
            addBacklinkDetails(schemaInfo, "alarms", "Alarm", "person");
            addBacklinkDetails(schemaInfo, "lssWorkShifts", "LssWorkShift", "person");
            addBacklinkDetails(schemaInfo, "lockHistories", "LockHistory", "person");
        }

        /**
         * Copy constructor behind copy(boolean): the base class takes over its own state and the
         * mutable flag, then copy(src, this) transfers the 23 indexes held only in this subclass.
         */
        PersonColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new PersonColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final PersonColumnInfo src = (PersonColumnInfo) rawSrc;
            final PersonColumnInfo dst = (PersonColumnInfo) rawDst;
            dst.IDIndex = src.IDIndex;
            dst.SSNIndex = src.SSNIndex;
            dst.AlarmCodeIndex = src.AlarmCodeIndex;
            dst.NameIndex = src.NameIndex;
            dst.PhoneNoIndex = src.PhoneNoIndex;
            dst.MobilePhoneIndex = src.MobilePhoneIndex;
            dst.CallbackNumberIndex = src.CallbackNumberIndex;
            dst.HealthInformationIndex = src.HealthInformationIndex;
            dst.AddressIndex = src.AddressIndex;
            dst.ZipCodeIndex = src.ZipCodeIndex;
            dst.CityIndex = src.CityIndex;
            dst.DoorCodeIndex = src.DoorCodeIndex;
            dst.KeyInfoIndex = src.KeyInfoIndex;
            dst.RouteDescriptionIndex = src.RouteDescriptionIndex;
            dst.RFIDIndex = src.RFIDIndex;
            dst.HasNotesIndex = src.HasNotesIndex;
            dst.HasRelayIndex = src.HasRelayIndex;
            dst.InactiveIndex = src.InactiveIndex;
            dst.ShowOnlyGrantedServicesIndex = src.ShowOnlyGrantedServicesIndex;
            dst.RelativesIndex = src.RelativesIndex;
            dst.GrantedServicesIndex = src.GrantedServicesIndex;
            dst.LssScheduleIndex = src.LssScheduleIndex;
            dst.RFIDSecondIndex = src.RFIDSecondIndex;
        }
    }

    /**
     * Assigned only in realm$injectObjectContext, from the per-thread object context; every getter
     * and setter takes its column indexes from here.
     */
    private PersonColumnInfo columnInfo;
    /**
     * Null until realm$injectObjectContext runs; that method uses the null check as its run-once
     * guard, and the constructor dereferences this field, so injection must already have happened
     * when the constructor body runs.
     */
    private ProxyState<Person> proxyState;
    /**
     * Filled on first call to realmGet$Relatives and returned on every later call; the next two
     * fields follow the same pattern for GrantedServices and LssSchedule.
     */
    private RealmList<Relative> RelativesRealmList;
    private RealmList<ServiceId> GrantedServicesRealmList;
    private RealmList<LssPlannedShift> LssScheduleRealmList;
    /**
     * Backlink query results, each created on first access by its realmGet$ method and then
     * returned unchanged for as long as this proxy instance lives.
     */
    private RealmResults<LockInfo> LocksBacklinks;
    private RealmResults<Visit> visitsBacklinks;
    private RealmResults<ScheduleVisit> scheduleVisitsBacklinks;
    private RealmResults<Alarm> alarmsBacklinks;
    private RealmResults<LssWorkShift> lssWorkShiftsBacklinks;
    private RealmResults<LockHistory> lockHistoriesBacklinks;
    /**
     * Persisted property names in schema order; the computed backlink names such as Locks or
     * visits are not included.
     */
    private static final List<String> FIELD_NAMES;
    static {
        // Filled in the same order as the addColumnDetails calls in PersonColumnInfo, 23 names in
        // total.
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("ID");
        fieldNames.add("SSN");
        fieldNames.add("AlarmCode");
        fieldNames.add("Name");
        fieldNames.add("PhoneNo");
        fieldNames.add("MobilePhone");
        fieldNames.add("CallbackNumber");
        fieldNames.add("HealthInformation");
        fieldNames.add("Address");
        fieldNames.add("ZipCode");
        fieldNames.add("City");
        fieldNames.add("DoorCode");
        fieldNames.add("KeyInfo");
        fieldNames.add("RouteDescription");
        fieldNames.add("RFID");
        fieldNames.add("HasNotes");
        fieldNames.add("HasRelay");
        fieldNames.add("Inactive");
        fieldNames.add("ShowOnlyGrantedServices");
        fieldNames.add("Relatives");
        fieldNames.add("GrantedServices");
        fieldNames.add("LssSchedule");
        fieldNames.add("RFIDSecond");
        // The wrapper makes the shared static list read-only, so a caller of getFieldNames that
        // tries to add or remove a name gets UnsupportedOperationException instead of changing the
        // list for every other caller.
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Package-private, so proxies are constructed from within io.realm, after the caller has
     * filled BaseRealm.objectContext, as createOrUpdateUsingJsonObject and copyOrUpdate do with
     * new io.realm.PersonRealmProxy().
     */
    PersonRealmProxy() {
        // Ends the construction phase. Setter calls made before this point take each setter's
        // isUnderConstruction branch, which honours acceptDefaultValue and the exclude list; calls
        // made afterwards are validity-checked and write through the Row.
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        // Callers fill the context with objectContext.set immediately before constructing a proxy
        // and clear it in a finally block right after, so this method has to run inside that
        // window to pick up the right row.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast assumes the context carries Person column info; createOrUpdateUsingJsonObject
        // and copyOrUpdate both pass realm.getSchema().getColumnInfo(Person.class).
        this.columnInfo = (PersonColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<Person>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // These two options affect only the under-construction branch of the setters: with
        // acceptDefaultValue false every setter returns early during construction, and a list
        // field named in the exclude list is skipped even when defaults are accepted.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Every getter calls checkIfValid on the owning realm first, so reading a field after the
     * realm is closed or from the wrong thread fails there before the row is read.
     */
    public String realmGet$ID() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.IDIndex);
    }

    /**
     * Primary-key setter that never writes. During construction the value is dropped because the
     * key is supplied when the row is created, as the createObjectInternal calls that pass the ID
     * show. After construction it always throws RealmException, but only after checkIfValid, so a
     * closed realm reports that error instead.
     */
    public void realmSet$ID(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // ID is the pk but the field is immutable so it cannot be changed after the creation.
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'ID' cannot be changed after object was created.");
    }

    /**
     * Reads the optional SSN column; a null cell comes back as null.
     */
    public String realmGet$SSN() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.SSNIndex);
    }

    /**
     * Pattern shared by the optional string setters. During construction with defaults accepted,
     * the value goes straight to the table with the trailing true marking it as a default-value
     * write, and null becomes setNull. After construction the write is validity-checked and goes
     * through the Row. Example: realmSet$SSN(null) on a managed person stores a null cell, not an
     * empty string.
     */
    public void realmSet$SSN(String value) {
        if (proxyState.isUnderConstruction()) {
            // With acceptDefaultValue false, as when copyOrUpdate or createOrUpdateUsingJsonObject
            // wrap an existing row, any value set during construction is discarded so the stored
            // value survives.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Writes through row.getTable() with the row index instead of the Row setters, because
            // this is the default-value path that is used only while the object is being
            // constructed.
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.SSNIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.SSNIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // SSN is declared not required in createExpectedObjectSchemaInfo, so null is stored as a
        // null cell; compare the ZipCode and City setters, which reject null.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.SSNIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.SSNIndex, value);
        }
    }

    /**
     * AlarmCode is an optional string column, read the same way as SSN.
     */
    public String realmGet$AlarmCode() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.AlarmCodeIndex);
    }

    /**
     * Same construction and null handling as realmSet$SSN, applied to AlarmCode;
     * createOrUpdateUsingJsonObject calls it with null when the JSON key holds a JSON null.
     */
    public void realmSet$AlarmCode(String value) {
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

    /**
     * Name is optional; a row created without a name returns null here unless a default was
     * written during construction.
     */
    public String realmGet$Name() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.NameIndex);
    }

    /**
     * Name follows the optional-string pattern; copy and update route the source value through
     * this setter, so its null handling decides what those paths store.
     */
    public void realmSet$Name(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.NameIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.NameIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.NameIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.NameIndex, value);
        }
    }

    /**
     * Reads the PhoneNo column; null means no value was stored.
     */
    public String realmGet$PhoneNo() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.PhoneNoIndex);
    }

    /**
     * Optional PhoneNo setter: null clears the cell, any other string replaces it; during
     * construction the write is skipped entirely when defaults are not accepted.
     */
    public void realmSet$PhoneNo(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.PhoneNoIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.PhoneNoIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.PhoneNoIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.PhoneNoIndex, value);
        }
    }

    /**
     * MobilePhone is an optional string column with the same read path as PhoneNo.
     */
    public String realmGet$MobilePhone() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.MobilePhoneIndex);
    }

    /**
     * Optional MobilePhone setter with the shared construction handling; after construction a
     * closed realm makes checkIfValid throw before anything is written.
     */
    public void realmSet$MobilePhone(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.MobilePhoneIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.MobilePhoneIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.MobilePhoneIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.MobilePhoneIndex, value);
        }
    }

    /**
     * Reads the optional CallbackNumber column.
     */
    public String realmGet$CallbackNumber() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.CallbackNumberIndex);
    }

    /**
     * Optional CallbackNumber setter; createUsingJsonStream does not reach this method, because it
     * fills an unmanaged Person first and copies it in afterwards.
     */
    public void realmSet$CallbackNumber(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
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
     * Reads the optional HealthInformation string column.
     */
    public String realmGet$HealthInformation() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.HealthInformationIndex);
    }

    /**
     * Optional HealthInformation setter following the SSN pattern; null is accepted in both
     * branches because the column is not required.
     */
    public void realmSet$HealthInformation(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.HealthInformationIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.HealthInformationIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.HealthInformationIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.HealthInformationIndex, value);
        }
    }

    /**
     * Reads the optional Address column.
     */
    public String realmGet$Address() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.AddressIndex);
    }

    /**
     * Optional Address setter; during construction the value goes to the table as a default-value
     * write, afterwards through the Row.
     */
    public void realmSet$Address(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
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

    /**
     * ZipCode is declared required in the schema (last argument true in its addPersistedProperty
     * call), so the schema expects a non-null value here.
     */
    public String realmGet$ZipCode() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.ZipCodeIndex);
    }

    /**
     * Required-string setter: null is rejected with IllegalArgumentException in both branches. One
     * case slips past the check: during construction with acceptDefaultValue false the method
     * returns before testing for null. Example: wrapping an existing row and calling
     * realmSet$ZipCode(null) during construction leaves the stored zip code unchanged and raises
     * no error.
     */
    public void realmSet$ZipCode(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'ZipCode' to null.");
            } else {
                row.getTable().setString(columnInfo.ZipCodeIndex, row.getIndex(), value, true);
            }
            return;
        }

        // Validity is checked before the null test, so on a closed realm the checkIfValid error is
        // raised instead of the null-argument error.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'ZipCode' to null.");
        } else {
            proxyState.getRow$realm().setString(columnInfo.ZipCodeIndex, value);
        }
    }

    /**
     * City is the second required string column; reads go through the Row like the optional ones.
     */
    public String realmGet$City() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.CityIndex);
    }

    /**
     * Same rules as realmSet$ZipCode. Because copy and update pass the source value through this
     * setter, a source Person whose City is null makes those calls fail with
     * IllegalArgumentException partway through filling the target.
     */
    public void realmSet$City(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'City' to null.");
            } else {
                row.getTable().setString(columnInfo.CityIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'City' to null.");
        } else {
            proxyState.getRow$realm().setString(columnInfo.CityIndex, value);
        }
    }

    /**
     * Reads the optional DoorCode column.
     */
    public String realmGet$DoorCode() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.DoorCodeIndex);
    }

    /**
     * Optional DoorCode setter; null stores a null cell, and during construction nothing is
     * written unless defaults are accepted.
     */
    public void realmSet$DoorCode(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.DoorCodeIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.DoorCodeIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.DoorCodeIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.DoorCodeIndex, value);
        }
    }

    /**
     * Reads the optional KeyInfo column.
     */
    public String realmGet$KeyInfo() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.KeyInfoIndex);
    }

    /**
     * Optional KeyInfo setter following the shared string pattern.
     */
    public void realmSet$KeyInfo(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.KeyInfoIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.KeyInfoIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.KeyInfoIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.KeyInfoIndex, value);
        }
    }

    /**
     * Reads the optional RouteDescription column.
     */
    public String realmGet$RouteDescription() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.RouteDescriptionIndex);
    }

    /**
     * Optional RouteDescription setter; createOrUpdateUsingJsonObject calls it only when the JSON
     * contains the key, so an absent key leaves the stored text unchanged.
     */
    public void realmSet$RouteDescription(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.RouteDescriptionIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.RouteDescriptionIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.RouteDescriptionIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.RouteDescriptionIndex, value);
        }
    }

    /**
     * Reads the optional RFID column; RFIDSecond is a separate column with its own accessors.
     */
    public String realmGet$RFID() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.RFIDIndex);
    }

    /**
     * Optional RFID setter following the shared string pattern.
     */
    public void realmSet$RFID(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.RFIDIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.RFIDIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.RFIDIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.RFIDIndex, value);
        }
    }

    /**
     * The cast is a no-op on a primitive result; required boolean columns have no null state to
     * report.
     */
    public boolean realmGet$HasNotes() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.HasNotesIndex);
    }

    /**
     * Boolean setters have no null branch because a primitive cannot be null; both JSON readers
     * reject JSON null for these fields before any setter is called.
     */
    public void realmSet$HasNotes(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.HasNotesIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.HasNotesIndex, value);
    }

    /**
     * Reads the required HasRelay flag.
     */
    public boolean realmGet$HasRelay() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.HasRelayIndex);
    }

    /**
     * HasRelay setter; during construction with defaults accepted the flag is written as a default
     * value, otherwise through the Row after the validity check.
     */
    public void realmSet$HasRelay(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.HasRelayIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.HasRelayIndex, value);
    }

    /**
     * Reads the required Inactive flag.
     */
    public boolean realmGet$Inactive() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.InactiveIndex);
    }

    /**
     * Inactive setter, same two-branch structure as realmSet$HasNotes.
     */
    public void realmSet$Inactive(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.InactiveIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.InactiveIndex, value);
    }

    /**
     * Reads the required ShowOnlyGrantedServices flag.
     */
    public boolean realmGet$ShowOnlyGrantedServices() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.ShowOnlyGrantedServicesIndex);
    }

    /**
     * ShowOnlyGrantedServices setter, same two-branch structure as the other boolean setters.
     */
    public void realmSet$ShowOnlyGrantedServices(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.ShowOnlyGrantedServicesIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.ShowOnlyGrantedServicesIndex, value);
    }

    /**
     * Returns a RealmList backed by this row's Relatives link list, creating the wrapper on the
     * first call and returning the same one afterwards. The validity check runs even when the
     * cached wrapper is returned.
     */
    public RealmList<Relative> realmGet$Relatives() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (RelativesRealmList != null) {
            return RelativesRealmList;
        } else {
            // getModelList gives the native link list for the Relatives column of this row; the
            // RealmList wraps it with the element class and the realm.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.RelativesIndex);
            RelativesRealmList = new RealmList<Relative>(Relative.class, osList, proxyState.getRealm$realm());
            return RelativesRealmList;
        }
    }

    /**
     * Replaces the Relatives links of this row with the given list. During construction the call
     * is skipped when defaults are off or the field is excluded; createOrUpdateUsingJsonObject
     * excludes it when the JSON carries the key, then fills it from the JSON afterwards.
     */
    public void realmSet$Relatives(RealmList<Relative> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm() || proxyState.getExcludeFields$realm().contains("Relatives")) {
                return;
            }
            // An unmanaged input list is rebuilt so that every element is managed: null and
            // already managed items are kept, unmanaged ones are added with copyToRealm. Example:
            // a new list [managed A, unmanaged B] becomes [A, managed copy of B]. The caller's
            // list itself is not modified.
            if (value != null && !value.isManaged()) {
                // copyToRealm is called on the typed Realm, hence the cast of the proxy's
                // BaseRealm.
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<Relative> original = value;
                value = new RealmList<Relative>();
                for (Relative item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // There is no return after the construction branch, so the prepared list falls through to
        // the same write path used after construction.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.RelativesIndex);
        // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
        if (value != null && value.size() == osList.size()) {
            // Equal sizes overwrite position by position. Example: two incoming items and two
            // stored links give setRow(0, ...) and setRow(1, ...); three incoming items against
            // two stored links take the else branch, remove both links and add three.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                Relative linkedObject = value.get(i);
                // Each element is checked before its row is read; the cast on the next line relies
                // on the element being a managed proxy of this realm.
                proxyState.checkValidObject(linkedObject);
                // Only the target row index is stored in the link list, not the Java object.
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // removeAll runs before the null test, so realmSet$Relatives(null) leaves the list
            // empty rather than unchanged.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                Relative linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Cached wrapper over the GrantedServices link list, built on the first call as in
     * realmGet$Relatives.
     */
    public RealmList<ServiceId> realmGet$GrantedServices() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (GrantedServicesRealmList != null) {
            return GrantedServicesRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.GrantedServicesIndex);
            GrantedServicesRealmList = new RealmList<ServiceId>(ServiceId.class, osList, proxyState.getRealm$realm());
            return GrantedServicesRealmList;
        }
    }

    /**
     * Same replacement rules as realmSet$Relatives for ServiceId elements: construction skips when
     * defaults are off or the field is excluded, unmanaged items are copied in, then the list is
     * overwritten in place on equal size or rebuilt otherwise.
     */
    public void realmSet$GrantedServices(RealmList<ServiceId> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm() || proxyState.getExcludeFields$realm().contains("GrantedServices")) {
                return;
            }
            // Unmanaged ServiceId items are copied into the realm so the link list only ever
            // receives managed rows.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<ServiceId> original = value;
                value = new RealmList<ServiceId>();
                for (ServiceId item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.GrantedServicesIndex);
        // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                ServiceId linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // A null argument clears the GrantedServices links because removeAll happens before
            // the early return.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                ServiceId linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Cached wrapper over the LssSchedule link list, built on the first call.
     */
    public RealmList<LssPlannedShift> realmGet$LssSchedule() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (LssScheduleRealmList != null) {
            return LssScheduleRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.LssScheduleIndex);
            LssScheduleRealmList = new RealmList<LssPlannedShift>(LssPlannedShift.class, osList, proxyState.getRealm$realm());
            return LssScheduleRealmList;
        }
    }

    /**
     * Same replacement rules as realmSet$Relatives for LssPlannedShift elements.
     */
    public void realmSet$LssSchedule(RealmList<LssPlannedShift> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm() || proxyState.getExcludeFields$realm().contains("LssSchedule")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<LssPlannedShift> original = value;
                value = new RealmList<LssPlannedShift>();
                for (LssPlannedShift item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.LssScheduleIndex);
        // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                LssPlannedShift linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // Sizes differ or the argument is null: every existing link is removed first, then
            // each new element is appended in order.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                LssPlannedShift linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Reads the optional RFIDSecond column, the last persisted property in schema order.
     */
    public String realmGet$RFIDSecond() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.RFIDSecondIndex);
    }

    /**
     * Optional RFIDSecond setter following the shared string pattern.
     */
    public void realmSet$RFIDSecond(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.RFIDSecondIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.RFIDSecondIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.RFIDSecondIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.RFIDSecondIndex, value);
        }
    }

    /**
     * Returns the LockInfo rows whose persons field links to this row. The result is created once
     * per proxy and cached; because the query is tied to this row, it needs an attached row.
     */
    public RealmResults<LockInfo> realmGet$Locks() {
        final BaseRealm realm = proxyState.getRealm$realm();
        realm.checkIfValid();
        // checkIfAttached makes the call fail if the row is no longer attached, for example after
        // the object has been deleted, instead of building a query over a missing row.
        proxyState.getRow$realm().checkIfAttached();
        if (LocksBacklinks == null) {
            LocksBacklinks = RealmResults.createBacklinkResults(realm, proxyState.getRow$realm(), LockInfo.class, "persons");
        }
        return LocksBacklinks;
    }

    /**
     * Visit rows whose Persons field, with a capital P, links to this row; the name must match
     * Visit's field exactly.
     */
    public RealmResults<Visit> realmGet$visits() {
        final BaseRealm realm = proxyState.getRealm$realm();
        realm.checkIfValid();
        proxyState.getRow$realm().checkIfAttached();
        if (visitsBacklinks == null) {
            visitsBacklinks = RealmResults.createBacklinkResults(realm, proxyState.getRow$realm(), Visit.class, "Persons");
        }
        return visitsBacklinks;
    }

    /**
     * ScheduleVisit rows whose person field references this row, built lazily and cached.
     */
    public RealmResults<ScheduleVisit> realmGet$scheduleVisits() {
        final BaseRealm realm = proxyState.getRealm$realm();
        realm.checkIfValid();
        proxyState.getRow$realm().checkIfAttached();
        if (scheduleVisitsBacklinks == null) {
            scheduleVisitsBacklinks = RealmResults.createBacklinkResults(realm, proxyState.getRow$realm(), ScheduleVisit.class, "person");
        }
        return scheduleVisitsBacklinks;
    }

    /**
     * Alarm rows whose person field references this row.
     */
    public RealmResults<Alarm> realmGet$alarms() {
        final BaseRealm realm = proxyState.getRealm$realm();
        realm.checkIfValid();
        proxyState.getRow$realm().checkIfAttached();
        if (alarmsBacklinks == null) {
            alarmsBacklinks = RealmResults.createBacklinkResults(realm, proxyState.getRow$realm(), Alarm.class, "person");
        }
        return alarmsBacklinks;
    }

    /**
     * LssWorkShift rows whose person field references this row.
     */
    public RealmResults<LssWorkShift> realmGet$lssWorkShifts() {
        final BaseRealm realm = proxyState.getRealm$realm();
        realm.checkIfValid();
        proxyState.getRow$realm().checkIfAttached();
        if (lssWorkShiftsBacklinks == null) {
            lssWorkShiftsBacklinks = RealmResults.createBacklinkResults(realm, proxyState.getRow$realm(), LssWorkShift.class, "person");
        }
        return lssWorkShiftsBacklinks;
    }

    /**
     * LockHistory rows whose person field references this row; the last of the six backlinks.
     */
    public RealmResults<LockHistory> realmGet$lockHistories() {
        final BaseRealm realm = proxyState.getRealm$realm();
        realm.checkIfValid();
        proxyState.getRow$realm().checkIfAttached();
        if (lockHistoriesBacklinks == null) {
            lockHistoriesBacklinks = RealmResults.createBacklinkResults(realm, proxyState.getRow$realm(), LockHistory.class, "person");
        }
        return lockHistoriesBacklinks;
    }

    @SuppressWarnings("cast")
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The builder is sized for 23 persisted and 6 computed properties, which must match the
        // number of calls below.
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Person", 23, 6);
        // The booleans after the type are primary key, indexed and required. ID is an indexed
        // primary key but not required, which is why the lookup paths fall back to findFirstNull
        // when an ID is null.
        builder.addPersistedProperty("ID", RealmFieldType.STRING, true, true, false);
        builder.addPersistedProperty("SSN", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("AlarmCode", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("Name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("PhoneNo", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("MobilePhone", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("CallbackNumber", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("HealthInformation", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("Address", RealmFieldType.STRING, false, false, false);
        // ZipCode and City are the only required strings, matching their setters that throw on
        // null.
        builder.addPersistedProperty("ZipCode", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("City", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("DoorCode", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("KeyInfo", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("RouteDescription", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("RFID", RealmFieldType.STRING, false, false, false);
        // The four boolean columns are required, so they always hold true or false.
        builder.addPersistedProperty("HasNotes", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("HasRelay", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("Inactive", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("ShowOnlyGrantedServices", RealmFieldType.BOOLEAN, false, false, true);
        // Link lists store references to rows of the named classes; the element classes must be
        // part of the same schema.
        builder.addPersistedLinkProperty("Relatives", RealmFieldType.LIST, "Relative");
        builder.addPersistedLinkProperty("GrantedServices", RealmFieldType.LIST, "ServiceId");
        builder.addPersistedLinkProperty("LssSchedule", RealmFieldType.LIST, "LssPlannedShift");
        builder.addPersistedProperty("RFIDSecond", RealmFieldType.STRING, false, false, false);
        // Computed properties are not stored; each is derived from the named class and field, in
        // the same triples as addBacklinkDetails.
        builder.addComputedLinkProperty("Locks", "LockInfo", "persons");
        builder.addComputedLinkProperty("visits", "Visit", "Persons");
        builder.addComputedLinkProperty("scheduleVisits", "ScheduleVisit", "person");
        builder.addComputedLinkProperty("alarms", "Alarm", "person");
        builder.addComputedLinkProperty("lssWorkShifts", "LssWorkShift", "person");
        builder.addComputedLinkProperty("lockHistories", "LockHistory", "person");
        return builder.build();
    }

    /**
     * Built once when the class is initialised; getExpectedObjectSchemaInfo returns this same
     * instance on every call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Each call resolves column indexes afresh from the given schema info.
     */
    public static PersonColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new PersonColumnInfo(schemaInfo);
    }

    /**
     * Class name used as the object schema name, the same string passed to getObjectSchemaInfo.
     */
    public static String getSimpleClassName() {
        return "Person";
    }

    /**
     * Returns the shared read-only list built in the static block.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    @SuppressWarnings("cast")
    public static Person createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Capacity three matches the three list fields that may be excluded below.
        final List<String> excludeFields = new ArrayList<String>(3);
        Person obj = null;
        if (update) {
            Table table = realm.getTable(Person.class);
            PersonColumnInfo columnInfo = (PersonColumnInfo) realm.getSchema().getColumnInfo(Person.class);
            long pkColumnIndex = columnInfo.IDIndex;
            long rowIndex = Table.NO_MATCH;
            // org.json's isNull also returns true when the key is absent, so with update true and
            // no ID key the lookup searches for the row with a null ID. If none exists, the create
            // branch below throws for the missing key.
            if (json.isNull("ID")) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("ID"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // The existing row is wrapped with acceptDefaultValue false and no exclusions,
                    // so setter calls during construction cannot overwrite stored values.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(Person.class), false, Collections.<String> emptyList());
                    obj = new io.realm.PersonRealmProxy();
                } finally {
                    // Clearing in finally keeps this row from leaking into the next proxy
                    // constructed on the same thread, even if construction throws.
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no row has the given ID.
        if (obj == null) {
            // Lists present in the JSON are excluded from default values during creation, since
            // they are filled from the JSON arrays below.
            if (json.has("Relatives")) {
                excludeFields.add("Relatives");
            }
            if (json.has("GrantedServices")) {
                excludeFields.add("GrantedServices");
            }
            if (json.has("LssSchedule")) {
                excludeFields.add("LssSchedule");
            }
            if (json.has("ID")) {
                // A JSON null ID creates a row whose primary key is null, which the schema allows
                // because ID is not required.
                if (json.isNull("ID")) {
                    obj = (io.realm.PersonRealmProxy) realm.createObjectInternal(Person.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.PersonRealmProxy) realm.createObjectInternal(Person.class, json.getString("ID"), true, excludeFields);
                }
            } else {
                // Without an ID key a new row cannot be created, so the call fails before any
                // field is written.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'ID'.");
            }
        }
        // From here on each present key is applied through the proxy setters; keys that are absent
        // leave the existing or default values as they are.
        final PersonRealmProxyInterface objProxy = (PersonRealmProxyInterface) obj;
        // Optional string keys accept JSON null and pass it on as null.
        if (json.has("SSN")) {
            if (json.isNull("SSN")) {
                objProxy.realmSet$SSN(null);
            } else {
                objProxy.realmSet$SSN((String) json.getString("SSN"));
            }
        }
        if (json.has("AlarmCode")) {
            if (json.isNull("AlarmCode")) {
                objProxy.realmSet$AlarmCode(null);
            } else {
                objProxy.realmSet$AlarmCode((String) json.getString("AlarmCode"));
            }
        }
        if (json.has("Name")) {
            if (json.isNull("Name")) {
                objProxy.realmSet$Name(null);
            } else {
                objProxy.realmSet$Name((String) json.getString("Name"));
            }
        }
        if (json.has("PhoneNo")) {
            if (json.isNull("PhoneNo")) {
                objProxy.realmSet$PhoneNo(null);
            } else {
                objProxy.realmSet$PhoneNo((String) json.getString("PhoneNo"));
            }
        }
        if (json.has("MobilePhone")) {
            if (json.isNull("MobilePhone")) {
                objProxy.realmSet$MobilePhone(null);
            } else {
                objProxy.realmSet$MobilePhone((String) json.getString("MobilePhone"));
            }
        }
        if (json.has("CallbackNumber")) {
            if (json.isNull("CallbackNumber")) {
                objProxy.realmSet$CallbackNumber(null);
            } else {
                objProxy.realmSet$CallbackNumber((String) json.getString("CallbackNumber"));
            }
        }
        if (json.has("HealthInformation")) {
            if (json.isNull("HealthInformation")) {
                objProxy.realmSet$HealthInformation(null);
            } else {
                objProxy.realmSet$HealthInformation((String) json.getString("HealthInformation"));
            }
        }
        if (json.has("Address")) {
            if (json.isNull("Address")) {
                objProxy.realmSet$Address(null);
            } else {
                objProxy.realmSet$Address((String) json.getString("Address"));
            }
        }
        // A JSON null ZipCode is passed to realmSet$ZipCode, which throws IllegalArgumentException
        // because construction is already finished.
        if (json.has("ZipCode")) {
            if (json.isNull("ZipCode")) {
                objProxy.realmSet$ZipCode(null);
            } else {
                objProxy.realmSet$ZipCode((String) json.getString("ZipCode"));
            }
        }
        if (json.has("City")) {
            if (json.isNull("City")) {
                objProxy.realmSet$City(null);
            } else {
                objProxy.realmSet$City((String) json.getString("City"));
            }
        }
        if (json.has("DoorCode")) {
            if (json.isNull("DoorCode")) {
                objProxy.realmSet$DoorCode(null);
            } else {
                objProxy.realmSet$DoorCode((String) json.getString("DoorCode"));
            }
        }
        if (json.has("KeyInfo")) {
            if (json.isNull("KeyInfo")) {
                objProxy.realmSet$KeyInfo(null);
            } else {
                objProxy.realmSet$KeyInfo((String) json.getString("KeyInfo"));
            }
        }
        if (json.has("RouteDescription")) {
            if (json.isNull("RouteDescription")) {
                objProxy.realmSet$RouteDescription(null);
            } else {
                objProxy.realmSet$RouteDescription((String) json.getString("RouteDescription"));
            }
        }
        if (json.has("RFID")) {
            if (json.isNull("RFID")) {
                objProxy.realmSet$RFID(null);
            } else {
                objProxy.realmSet$RFID((String) json.getString("RFID"));
            }
        }
        // For required booleans a JSON null is rejected here, before the setter is reached.
        if (json.has("HasNotes")) {
            if (json.isNull("HasNotes")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'HasNotes' to null.");
            } else {
                // getBoolean throws JSONException when the value cannot be read as a boolean.
                objProxy.realmSet$HasNotes((boolean) json.getBoolean("HasNotes"));
            }
        }
        if (json.has("HasRelay")) {
            if (json.isNull("HasRelay")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'HasRelay' to null.");
            } else {
                objProxy.realmSet$HasRelay((boolean) json.getBoolean("HasRelay"));
            }
        }
        if (json.has("Inactive")) {
            if (json.isNull("Inactive")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'Inactive' to null.");
            } else {
                objProxy.realmSet$Inactive((boolean) json.getBoolean("Inactive"));
            }
        }
        if (json.has("ShowOnlyGrantedServices")) {
            if (json.isNull("ShowOnlyGrantedServices")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'ShowOnlyGrantedServices' to null.");
            } else {
                objProxy.realmSet$ShowOnlyGrantedServices((boolean) json.getBoolean("ShowOnlyGrantedServices"));
            }
        }
        // A JSON null clears the list. Otherwise the existing links are cleared and one element
        // per array entry is appended. Example: an array of two objects leaves exactly two links,
        // whatever the row held before.
        if (json.has("Relatives")) {
            if (json.isNull("Relatives")) {
                objProxy.realmSet$Relatives(null);
            } else {
                objProxy.realmGet$Relatives().clear();
                JSONArray array = json.getJSONArray("Relatives");
                for (int i = 0; i < array.length(); i++) {
                    // Each element is itself created or updated from its JSON object, so nested
                    // objects with matching keys are updated when update is true.
                    Relative item = RelativeRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    // realmGet$Relatives returns the cached wrapper, so the repeated call in the
                    // loop does not build a new list.
                    objProxy.realmGet$Relatives().add(item);
                }
            }
        }
        // GrantedServices follows the Relatives handling with ServiceId elements.
        if (json.has("GrantedServices")) {
            if (json.isNull("GrantedServices")) {
                objProxy.realmSet$GrantedServices(null);
            } else {
                objProxy.realmGet$GrantedServices().clear();
                JSONArray array = json.getJSONArray("GrantedServices");
                for (int i = 0; i < array.length(); i++) {
                    ServiceId item = ServiceIdRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$GrantedServices().add(item);
                }
            }
        }
        // LssSchedule follows the Relatives handling with LssPlannedShift elements.
        if (json.has("LssSchedule")) {
            if (json.isNull("LssSchedule")) {
                objProxy.realmSet$LssSchedule(null);
            } else {
                objProxy.realmGet$LssSchedule().clear();
                JSONArray array = json.getJSONArray("LssSchedule");
                for (int i = 0; i < array.length(); i++) {
                    LssPlannedShift item = LssPlannedShiftRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$LssSchedule().add(item);
                }
            }
        }
        if (json.has("RFIDSecond")) {
            if (json.isNull("RFIDSecond")) {
                objProxy.realmSet$RFIDSecond(null);
            } else {
                objProxy.realmSet$RFIDSecond((String) json.getString("RFIDSecond"));
            }
        }
        // The returned object is the managed proxy, either newly created or the wrapped existing
        // row.
        return obj;
    }

    @SuppressWarnings("cast")
    @TargetApi(11)
    public static Person createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        boolean jsonHasPrimaryKey = false;
        // A plain Person, not a proxy, so nothing is written to the realm until copyToRealm at the
        // end.
        final Person obj = new Person();
        final PersonRealmProxyInterface objProxy = (PersonRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("ID")) {
                // A JSON null must be consumed with skipValue before moving on; otherwise the
                // reader would still be positioned on the null when the next name is read.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$ID((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$ID(null);
                }
                // Set even when the ID is JSON null, so a null key counts as present.
                jsonHasPrimaryKey = true;
            } else if (name.equals("SSN")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$SSN((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$SSN(null);
                }
            } else if (name.equals("AlarmCode")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$AlarmCode((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$AlarmCode(null);
                }
            } else if (name.equals("Name")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$Name((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$Name(null);
                }
            } else if (name.equals("PhoneNo")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$PhoneNo((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$PhoneNo(null);
                }
            } else if (name.equals("MobilePhone")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$MobilePhone((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$MobilePhone(null);
                }
            } else if (name.equals("CallbackNumber")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$CallbackNumber((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$CallbackNumber(null);
                }
            } else if (name.equals("HealthInformation")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$HealthInformation((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$HealthInformation(null);
                }
            } else if (name.equals("Address")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$Address((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$Address(null);
                }
            } else if (name.equals("ZipCode")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$ZipCode((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$ZipCode(null);
                }
            } else if (name.equals("City")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$City((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$City(null);
                }
            } else if (name.equals("DoorCode")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$DoorCode((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$DoorCode(null);
                }
            } else if (name.equals("KeyInfo")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$KeyInfo((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$KeyInfo(null);
                }
            } else if (name.equals("RouteDescription")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$RouteDescription((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$RouteDescription(null);
                }
            } else if (name.equals("RFID")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$RFID((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$RFID(null);
                }
            } else if (name.equals("HasNotes")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token is consumed before throwing; the exception leaves this method
                    // without copying anything into the realm.
                    reader.skipValue(); throw new IllegalArgumentException("Trying to set non-nullable field 'HasNotes' to null.");
                } else {
                    objProxy.realmSet$HasNotes((boolean) reader.nextBoolean());
                }
            } else if (name.equals("HasRelay")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue(); throw new IllegalArgumentException("Trying to set non-nullable field 'HasRelay' to null.");
                } else {
                    objProxy.realmSet$HasRelay((boolean) reader.nextBoolean());
                }
            } else if (name.equals("Inactive")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue(); throw new IllegalArgumentException("Trying to set non-nullable field 'Inactive' to null.");
                } else {
                    objProxy.realmSet$Inactive((boolean) reader.nextBoolean());
                }
            } else if (name.equals("ShowOnlyGrantedServices")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue(); throw new IllegalArgumentException("Trying to set non-nullable field 'ShowOnlyGrantedServices' to null.");
                } else {
                    objProxy.realmSet$ShowOnlyGrantedServices((boolean) reader.nextBoolean());
                }
            } else if (name.equals("Relatives")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$Relatives(null);
                } else {
                    // A fresh empty list is installed before the array is read, so elements are
                    // appended to it rather than to any earlier list.
                    objProxy.realmSet$Relatives(new RealmList<Relative>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        // Each element is read from the same reader by the element class's own
                        // stream reader, which consumes exactly one object per call.
                        Relative item = RelativeRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$Relatives().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("GrantedServices")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$GrantedServices(null);
                } else {
                    objProxy.realmSet$GrantedServices(new RealmList<ServiceId>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        ServiceId item = ServiceIdRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$GrantedServices().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("LssSchedule")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$LssSchedule(null);
                } else {
                    objProxy.realmSet$LssSchedule(new RealmList<LssPlannedShift>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        LssPlannedShift item = LssPlannedShiftRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$LssSchedule().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("RFIDSecond")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$RFIDSecond((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$RFIDSecond(null);
                }
            } else {
                // Names not listed above, including the backlink names such as Locks, are skipped
                // with their values.
                reader.skipValue();
            }
        }
        reader.endObject();
        // The check comes after the whole object has been read, so a missing ID is reported only
        // once the object is fully consumed.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'ID'.");
        }
        // Persists the assembled Person and returns the managed copy, not the unmanaged obj.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns a managed Person for the given object. Objects already managed by the same Realm
     * file are returned as is; otherwise the cache is consulted, then with update true the row
     * matching the ID is updated, and in every other case a new row is copied in.
     */
    public static Person copyOrUpdate(Realm realm, Person object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            // Managed objects from a Realm on another thread are refused outright.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // Same path means the object already lives in this Realm file; a managed object from a
            // different file on the same thread falls through and is copied.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps each source object to its managed counterpart, so an object reached twice
        // in one graph is written once and reference cycles terminate.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Person) cachedRealmObject;
        } else {
            Person realmObject = null;
            boolean canUpdate = update;
            if (canUpdate) {
                Table table = realm.getTable(Person.class);
                PersonColumnInfo columnInfo = (PersonColumnInfo) realm.getSchema().getColumnInfo(Person.class);
                long pkColumnIndex = columnInfo.IDIndex;
                long rowIndex = Table.NO_MATCH;
                // The source may be unmanaged, so the ID is read through the interface rather than
                // from a row.
                String value = ((PersonRealmProxyInterface) object).realmGet$ID();
                if (value == null) {
                    rowIndex = table.findFirstNull(pkColumnIndex);
                } else {
                    rowIndex = table.findFirstString(pkColumnIndex, value);
                }
                if (rowIndex != Table.NO_MATCH) {
                    try {
                        // The existing row is wrapped with acceptDefaultValue false so
                        // construction does not alter stored values.
                        objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(Person.class), false, Collections.<String> emptyList());
                        realmObject = new io.realm.PersonRealmProxy();
                        // The proxy is cached before update runs, so references back to this
                        // object while updating its lists resolve to it instead of recursing.
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        objectContext.clear();
                    }
                } else {
                    // No row has this ID, so the call degrades to a plain copy, which creates one.
                    canUpdate = false;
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
     * Creates a new row with the source's ID, caches it, then copies every field through the proxy
     * setters and rebuilds the link lists. Elements are taken from the cache or passed to
     * copyOrUpdate of their own class with the same update flag.
     */
    public static Person copy(Realm realm, Person newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Person) cachedRealmObject;
        } else {
            // acceptDefaultValue is false and nothing is excluded, so field values come only from
            // the source object.
            Person realmObject = realm.createObjectInternal(Person.class, ((PersonRealmProxyInterface) newObject).realmGet$ID(), false, Collections.<String>emptyList());
            // Caching before the fields are copied lets a list element that points back to this
            // Person reuse the new row instead of creating another.
            cache.put(newObject, (RealmObjectProxy) realmObject);
            PersonRealmProxyInterface realmObjectSource = (PersonRealmProxyInterface) newObject;
            PersonRealmProxyInterface realmObjectCopy = (PersonRealmProxyInterface) realmObject;

            // Scalar fields go through the managed setters, so the required-field checks apply: a
            // null ZipCode or City in the source throws here.
            realmObjectCopy.realmSet$SSN(realmObjectSource.realmGet$SSN());
            realmObjectCopy.realmSet$AlarmCode(realmObjectSource.realmGet$AlarmCode());
            realmObjectCopy.realmSet$Name(realmObjectSource.realmGet$Name());
            realmObjectCopy.realmSet$PhoneNo(realmObjectSource.realmGet$PhoneNo());
            realmObjectCopy.realmSet$MobilePhone(realmObjectSource.realmGet$MobilePhone());
            realmObjectCopy.realmSet$CallbackNumber(realmObjectSource.realmGet$CallbackNumber());
            realmObjectCopy.realmSet$HealthInformation(realmObjectSource.realmGet$HealthInformation());
            realmObjectCopy.realmSet$Address(realmObjectSource.realmGet$Address());
            realmObjectCopy.realmSet$ZipCode(realmObjectSource.realmGet$ZipCode());
            realmObjectCopy.realmSet$City(realmObjectSource.realmGet$City());
            realmObjectCopy.realmSet$DoorCode(realmObjectSource.realmGet$DoorCode());
            realmObjectCopy.realmSet$KeyInfo(realmObjectSource.realmGet$KeyInfo());
            realmObjectCopy.realmSet$RouteDescription(realmObjectSource.realmGet$RouteDescription());
            realmObjectCopy.realmSet$RFID(realmObjectSource.realmGet$RFID());
            realmObjectCopy.realmSet$HasNotes(realmObjectSource.realmGet$HasNotes());
            realmObjectCopy.realmSet$HasRelay(realmObjectSource.realmGet$HasRelay());
            realmObjectCopy.realmSet$Inactive(realmObjectSource.realmGet$Inactive());
            realmObjectCopy.realmSet$ShowOnlyGrantedServices(realmObjectSource.realmGet$ShowOnlyGrantedServices());

            RealmList<Relative> RelativesList = realmObjectSource.realmGet$Relatives();
            // A null source list leaves the new row's list untouched; a non-null one is cleared
            // and refilled in source order.
            if (RelativesList != null) {
                RealmList<Relative> RelativesRealmList = realmObjectCopy.realmGet$Relatives();
                RelativesRealmList.clear();
                for (int i = 0; i < RelativesList.size(); i++) {
                    Relative RelativesItem = RelativesList.get(i);
                    // An element already copied earlier in this call is reused rather than copied
                    // again.
                    Relative cacheRelatives = (Relative) cache.get(RelativesItem);
                    if (cacheRelatives != null) {
                        RelativesRealmList.add(cacheRelatives);
                    } else {
                        RelativesRealmList.add(RelativeRealmProxy.copyOrUpdate(realm, RelativesItem, update, cache));
                    }
                }
            }

            // GrantedServices is rebuilt the same way with ServiceId elements.
            RealmList<ServiceId> GrantedServicesList = realmObjectSource.realmGet$GrantedServices();
            if (GrantedServicesList != null) {
                RealmList<ServiceId> GrantedServicesRealmList = realmObjectCopy.realmGet$GrantedServices();
                GrantedServicesRealmList.clear();
                for (int i = 0; i < GrantedServicesList.size(); i++) {
                    ServiceId GrantedServicesItem = GrantedServicesList.get(i);
                    ServiceId cacheGrantedServices = (ServiceId) cache.get(GrantedServicesItem);
                    if (cacheGrantedServices != null) {
                        GrantedServicesRealmList.add(cacheGrantedServices);
                    } else {
                        GrantedServicesRealmList.add(ServiceIdRealmProxy.copyOrUpdate(realm, GrantedServicesItem, update, cache));
                    }
                }
            }

            // LssSchedule is rebuilt the same way with LssPlannedShift elements.
            RealmList<LssPlannedShift> LssScheduleList = realmObjectSource.realmGet$LssSchedule();
            if (LssScheduleList != null) {
                RealmList<LssPlannedShift> LssScheduleRealmList = realmObjectCopy.realmGet$LssSchedule();
                LssScheduleRealmList.clear();
                for (int i = 0; i < LssScheduleList.size(); i++) {
                    LssPlannedShift LssScheduleItem = LssScheduleList.get(i);
                    LssPlannedShift cacheLssSchedule = (LssPlannedShift) cache.get(LssScheduleItem);
                    if (cacheLssSchedule != null) {
                        LssScheduleRealmList.add(cacheLssSchedule);
                    } else {
                        LssScheduleRealmList.add(LssPlannedShiftRealmProxy.copyOrUpdate(realm, LssScheduleItem, update, cache));
                    }
                }
            }

            // RFIDSecond comes last, matching its position in the schema.
            realmObjectCopy.realmSet$RFIDSecond(realmObjectSource.realmGet$RFIDSecond());
            return realmObject;
        }
    }

    /**
     * Writes one Person straight into the table through native calls without creating proxies and
     * returns its row index. A managed object of the same Realm file returns its own index and
     * nothing is written. Otherwise an existing row with the same ID is an error, because this
     * path never overwrites.
     */
    public static long insert(Realm realm, Person object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(Person.class);
        // The raw native pointer lets the Table static methods below write cells without going
        // through Row objects.
        long tableNativePtr = table.getNativePtr();
        PersonColumnInfo columnInfo = (PersonColumnInfo) realm.getSchema().getColumnInfo(Person.class);
        long pkColumnIndex = columnInfo.IDIndex;
        long rowIndex = Table.NO_MATCH;
        String primaryKeyValue = ((PersonRealmProxyInterface) object).realmGet$ID();
        // A null ID is looked up with nativeFindFirstNull, since the schema allows a null primary
        // key.
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            // A match means the ID is already taken, so this throws and no fields are written.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The row index is cached before the lists are written, so a list element that refers back
        // to this Person links to this row.
        cache.put(object, rowIndex);
        String realmGet$SSN = ((PersonRealmProxyInterface) object).realmGet$SSN();
        // Null strings are skipped, so the new row keeps whatever initial value the column had
        // when the row was created.
        if (realmGet$SSN != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.SSNIndex, rowIndex, realmGet$SSN, false);
        }
        String realmGet$AlarmCode = ((PersonRealmProxyInterface) object).realmGet$AlarmCode();
        if (realmGet$AlarmCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.AlarmCodeIndex, rowIndex, realmGet$AlarmCode, false);
        }
        String realmGet$Name = ((PersonRealmProxyInterface) object).realmGet$Name();
        if (realmGet$Name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.NameIndex, rowIndex, realmGet$Name, false);
        }
        String realmGet$PhoneNo = ((PersonRealmProxyInterface) object).realmGet$PhoneNo();
        if (realmGet$PhoneNo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.PhoneNoIndex, rowIndex, realmGet$PhoneNo, false);
        }
        String realmGet$MobilePhone = ((PersonRealmProxyInterface) object).realmGet$MobilePhone();
        if (realmGet$MobilePhone != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.MobilePhoneIndex, rowIndex, realmGet$MobilePhone, false);
        }
        String realmGet$CallbackNumber = ((PersonRealmProxyInterface) object).realmGet$CallbackNumber();
        if (realmGet$CallbackNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.CallbackNumberIndex, rowIndex, realmGet$CallbackNumber, false);
        }
        String realmGet$HealthInformation = ((PersonRealmProxyInterface) object).realmGet$HealthInformation();
        if (realmGet$HealthInformation != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.HealthInformationIndex, rowIndex, realmGet$HealthInformation, false);
        }
        String realmGet$Address = ((PersonRealmProxyInterface) object).realmGet$Address();
        if (realmGet$Address != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.AddressIndex, rowIndex, realmGet$Address, false);
        }
        String realmGet$ZipCode = ((PersonRealmProxyInterface) object).realmGet$ZipCode();
        if (realmGet$ZipCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ZipCodeIndex, rowIndex, realmGet$ZipCode, false);
        }
        String realmGet$City = ((PersonRealmProxyInterface) object).realmGet$City();
        if (realmGet$City != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.CityIndex, rowIndex, realmGet$City, false);
        }
        String realmGet$DoorCode = ((PersonRealmProxyInterface) object).realmGet$DoorCode();
        if (realmGet$DoorCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.DoorCodeIndex, rowIndex, realmGet$DoorCode, false);
        }
        String realmGet$KeyInfo = ((PersonRealmProxyInterface) object).realmGet$KeyInfo();
        if (realmGet$KeyInfo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.KeyInfoIndex, rowIndex, realmGet$KeyInfo, false);
        }
        String realmGet$RouteDescription = ((PersonRealmProxyInterface) object).realmGet$RouteDescription();
        if (realmGet$RouteDescription != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.RouteDescriptionIndex, rowIndex, realmGet$RouteDescription, false);
        }
        String realmGet$RFID = ((PersonRealmProxyInterface) object).realmGet$RFID();
        if (realmGet$RFID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.RFIDIndex, rowIndex, realmGet$RFID, false);
        }
        // Booleans are always written; the trailing false means these are ordinary writes, not
        // default values.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.HasNotesIndex, rowIndex, ((PersonRealmProxyInterface) object).realmGet$HasNotes(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.HasRelayIndex, rowIndex, ((PersonRealmProxyInterface) object).realmGet$HasRelay(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.InactiveIndex, rowIndex, ((PersonRealmProxyInterface) object).realmGet$Inactive(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.ShowOnlyGrantedServicesIndex, rowIndex, ((PersonRealmProxyInterface) object).realmGet$ShowOnlyGrantedServices(), false);

        RealmList<Relative> RelativesList = ((PersonRealmProxyInterface) object).realmGet$Relatives();
        if (RelativesList != null) {
            // The link list of the new row is filled by appending in source order.
            OsList RelativesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.RelativesIndex);
            for (Relative RelativesItem : RelativesList) {
                // An element already inserted in this call reuses its row index; otherwise its own
                // insert writes it and records it in the cache.
                Long cacheItemIndexRelatives = cache.get(RelativesItem);
                if (cacheItemIndexRelatives == null) {
                    cacheItemIndexRelatives = RelativeRealmProxy.insert(realm, RelativesItem, cache);
                }
                RelativesOsList.addRow(cacheItemIndexRelatives);
            }
        }

        // GrantedServices is appended the same way with ServiceId elements.
        RealmList<ServiceId> GrantedServicesList = ((PersonRealmProxyInterface) object).realmGet$GrantedServices();
        if (GrantedServicesList != null) {
            OsList GrantedServicesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.GrantedServicesIndex);
            for (ServiceId GrantedServicesItem : GrantedServicesList) {
                Long cacheItemIndexGrantedServices = cache.get(GrantedServicesItem);
                if (cacheItemIndexGrantedServices == null) {
                    cacheItemIndexGrantedServices = ServiceIdRealmProxy.insert(realm, GrantedServicesItem, cache);
                }
                GrantedServicesOsList.addRow(cacheItemIndexGrantedServices);
            }
        }

        // LssSchedule is appended the same way with LssPlannedShift elements.
        RealmList<LssPlannedShift> LssScheduleList = ((PersonRealmProxyInterface) object).realmGet$LssSchedule();
        if (LssScheduleList != null) {
            OsList LssScheduleOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.LssScheduleIndex);
            for (LssPlannedShift LssScheduleItem : LssScheduleList) {
                Long cacheItemIndexLssSchedule = cache.get(LssScheduleItem);
                if (cacheItemIndexLssSchedule == null) {
                    cacheItemIndexLssSchedule = LssPlannedShiftRealmProxy.insert(realm, LssScheduleItem, cache);
                }
                LssScheduleOsList.addRow(cacheItemIndexLssSchedule);
            }
        }

        String realmGet$RFIDSecond = ((PersonRealmProxyInterface) object).realmGet$RFIDSecond();
        if (realmGet$RFIDSecond != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.RFIDSecondIndex, rowIndex, realmGet$RFIDSecond, false);
        }
        // The returned index lets a caller inserting a parent object link to this row.
        return rowIndex;
    }

    /**
     * Bulk form of insert: the table, pointer and column info are resolved once, then each object
     * goes through the same steps as the single-object insert. Objects already in the cache,
     * either repeated in the iterator or inserted earlier as list elements, are skipped.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(Person.class);
        long tableNativePtr = table.getNativePtr();
        PersonColumnInfo columnInfo = (PersonColumnInfo) realm.getSchema().getColumnInfo(Person.class);
        long pkColumnIndex = columnInfo.IDIndex;
        Person object = null;
        while (objects.hasNext()) {
            object = (Person) objects.next();
            if(!cache.containsKey(object)) {
                // A managed object of the same Realm file is only recorded with its existing row
                // index.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                String primaryKeyValue = ((PersonRealmProxyInterface) object).realmGet$ID();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                } else {
                    // An ID already in the table, including one inserted earlier in this loop,
                    // makes the whole call throw at that object; rows written for earlier objects
                    // remain.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                // Cached before the lists, as in the single-object insert, so cycles back to this
                // Person resolve to its row.
                cache.put(object, rowIndex);
                String realmGet$SSN = ((PersonRealmProxyInterface) object).realmGet$SSN();
                if (realmGet$SSN != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.SSNIndex, rowIndex, realmGet$SSN, false);
                }
                String realmGet$AlarmCode = ((PersonRealmProxyInterface) object).realmGet$AlarmCode();
                if (realmGet$AlarmCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.AlarmCodeIndex, rowIndex, realmGet$AlarmCode, false);
                }
                String realmGet$Name = ((PersonRealmProxyInterface) object).realmGet$Name();
                if (realmGet$Name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.NameIndex, rowIndex, realmGet$Name, false);
                }
                String realmGet$PhoneNo = ((PersonRealmProxyInterface) object).realmGet$PhoneNo();
                if (realmGet$PhoneNo != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.PhoneNoIndex, rowIndex, realmGet$PhoneNo, false);
                }
                String realmGet$MobilePhone = ((PersonRealmProxyInterface) object).realmGet$MobilePhone();
                if (realmGet$MobilePhone != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.MobilePhoneIndex, rowIndex, realmGet$MobilePhone, false);
                }
                String realmGet$CallbackNumber = ((PersonRealmProxyInterface) object).realmGet$CallbackNumber();
                if (realmGet$CallbackNumber != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.CallbackNumberIndex, rowIndex, realmGet$CallbackNumber, false);
                }
                String realmGet$HealthInformation = ((PersonRealmProxyInterface) object).realmGet$HealthInformation();
                if (realmGet$HealthInformation != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.HealthInformationIndex, rowIndex, realmGet$HealthInformation, false);
                }
                String realmGet$Address = ((PersonRealmProxyInterface) object).realmGet$Address();
                if (realmGet$Address != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.AddressIndex, rowIndex, realmGet$Address, false);
                }
                String realmGet$ZipCode = ((PersonRealmProxyInterface) object).realmGet$ZipCode();
                if (realmGet$ZipCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ZipCodeIndex, rowIndex, realmGet$ZipCode, false);
                }
                String realmGet$City = ((PersonRealmProxyInterface) object).realmGet$City();
                if (realmGet$City != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.CityIndex, rowIndex, realmGet$City, false);
                }
                String realmGet$DoorCode = ((PersonRealmProxyInterface) object).realmGet$DoorCode();
                if (realmGet$DoorCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.DoorCodeIndex, rowIndex, realmGet$DoorCode, false);
                }
                String realmGet$KeyInfo = ((PersonRealmProxyInterface) object).realmGet$KeyInfo();
                if (realmGet$KeyInfo != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.KeyInfoIndex, rowIndex, realmGet$KeyInfo, false);
                }
                String realmGet$RouteDescription = ((PersonRealmProxyInterface) object).realmGet$RouteDescription();
                if (realmGet$RouteDescription != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.RouteDescriptionIndex, rowIndex, realmGet$RouteDescription, false);
                }
                String realmGet$RFID = ((PersonRealmProxyInterface) object).realmGet$RFID();
                if (realmGet$RFID != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.RFIDIndex, rowIndex, realmGet$RFID, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.HasNotesIndex, rowIndex, ((PersonRealmProxyInterface) object).realmGet$HasNotes(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.HasRelayIndex, rowIndex, ((PersonRealmProxyInterface) object).realmGet$HasRelay(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.InactiveIndex, rowIndex, ((PersonRealmProxyInterface) object).realmGet$Inactive(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.ShowOnlyGrantedServicesIndex, rowIndex, ((PersonRealmProxyInterface) object).realmGet$ShowOnlyGrantedServices(), false);

                RealmList<Relative> RelativesList = ((PersonRealmProxyInterface) object).realmGet$Relatives();
                if (RelativesList != null) {
                    OsList RelativesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.RelativesIndex);
                    for (Relative RelativesItem : RelativesList) {
                        Long cacheItemIndexRelatives = cache.get(RelativesItem);
                        if (cacheItemIndexRelatives == null) {
                            cacheItemIndexRelatives = RelativeRealmProxy.insert(realm, RelativesItem, cache);
                        }
                        RelativesOsList.addRow(cacheItemIndexRelatives);
                    }
                }

                RealmList<ServiceId> GrantedServicesList = ((PersonRealmProxyInterface) object).realmGet$GrantedServices();
                if (GrantedServicesList != null) {
                    OsList GrantedServicesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.GrantedServicesIndex);
                    for (ServiceId GrantedServicesItem : GrantedServicesList) {
                        Long cacheItemIndexGrantedServices = cache.get(GrantedServicesItem);
                        if (cacheItemIndexGrantedServices == null) {
                            cacheItemIndexGrantedServices = ServiceIdRealmProxy.insert(realm, GrantedServicesItem, cache);
                        }
                        GrantedServicesOsList.addRow(cacheItemIndexGrantedServices);
                    }
                }

                RealmList<LssPlannedShift> LssScheduleList = ((PersonRealmProxyInterface) object).realmGet$LssSchedule();
                if (LssScheduleList != null) {
                    OsList LssScheduleOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.LssScheduleIndex);
                    for (LssPlannedShift LssScheduleItem : LssScheduleList) {
                        Long cacheItemIndexLssSchedule = cache.get(LssScheduleItem);
                        if (cacheItemIndexLssSchedule == null) {
                            cacheItemIndexLssSchedule = LssPlannedShiftRealmProxy.insert(realm, LssScheduleItem, cache);
                        }
                        LssScheduleOsList.addRow(cacheItemIndexLssSchedule);
                    }
                }

                String realmGet$RFIDSecond = ((PersonRealmProxyInterface) object).realmGet$RFIDSecond();
                if (realmGet$RFIDSecond != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.RFIDSecondIndex, rowIndex, realmGet$RFIDSecond, false);
                }
            }
        }
    }

    /**
     * Like insert, but an existing row with the same ID is reused and overwritten instead of
     * causing an error. Null strings are written as nulls rather than skipped, so values from the
     * earlier row do not survive, and every list is synchronised to the source.
     */
    public static long insertOrUpdate(Realm realm, Person object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(Person.class);
        long tableNativePtr = table.getNativePtr();
        PersonColumnInfo columnInfo = (PersonColumnInfo) realm.getSchema().getColumnInfo(Person.class);
        long pkColumnIndex = columnInfo.IDIndex;
        long rowIndex = Table.NO_MATCH;
        String primaryKeyValue = ((PersonRealmProxyInterface) object).realmGet$ID();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // No duplicate check: a matching row is simply reused.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$SSN = ((PersonRealmProxyInterface) object).realmGet$SSN();
        // Explicit nulls replace whatever the reused row held; a skipped write would keep the old
        // value.
        if (realmGet$SSN != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.SSNIndex, rowIndex, realmGet$SSN, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.SSNIndex, rowIndex, false);
        }
        String realmGet$AlarmCode = ((PersonRealmProxyInterface) object).realmGet$AlarmCode();
        if (realmGet$AlarmCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.AlarmCodeIndex, rowIndex, realmGet$AlarmCode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.AlarmCodeIndex, rowIndex, false);
        }
        String realmGet$Name = ((PersonRealmProxyInterface) object).realmGet$Name();
        if (realmGet$Name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.NameIndex, rowIndex, realmGet$Name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.NameIndex, rowIndex, false);
        }
        String realmGet$PhoneNo = ((PersonRealmProxyInterface) object).realmGet$PhoneNo();
        if (realmGet$PhoneNo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.PhoneNoIndex, rowIndex, realmGet$PhoneNo, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.PhoneNoIndex, rowIndex, false);
        }
        String realmGet$MobilePhone = ((PersonRealmProxyInterface) object).realmGet$MobilePhone();
        if (realmGet$MobilePhone != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.MobilePhoneIndex, rowIndex, realmGet$MobilePhone, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.MobilePhoneIndex, rowIndex, false);
        }
        String realmGet$CallbackNumber = ((PersonRealmProxyInterface) object).realmGet$CallbackNumber();
        if (realmGet$CallbackNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.CallbackNumberIndex, rowIndex, realmGet$CallbackNumber, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.CallbackNumberIndex, rowIndex, false);
        }
        String realmGet$HealthInformation = ((PersonRealmProxyInterface) object).realmGet$HealthInformation();
        if (realmGet$HealthInformation != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.HealthInformationIndex, rowIndex, realmGet$HealthInformation, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.HealthInformationIndex, rowIndex, false);
        }
        String realmGet$Address = ((PersonRealmProxyInterface) object).realmGet$Address();
        if (realmGet$Address != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.AddressIndex, rowIndex, realmGet$Address, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.AddressIndex, rowIndex, false);
        }
        String realmGet$ZipCode = ((PersonRealmProxyInterface) object).realmGet$ZipCode();
        if (realmGet$ZipCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ZipCodeIndex, rowIndex, realmGet$ZipCode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ZipCodeIndex, rowIndex, false);
        }
        String realmGet$City = ((PersonRealmProxyInterface) object).realmGet$City();
        if (realmGet$City != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.CityIndex, rowIndex, realmGet$City, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.CityIndex, rowIndex, false);
        }
        String realmGet$DoorCode = ((PersonRealmProxyInterface) object).realmGet$DoorCode();
        if (realmGet$DoorCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.DoorCodeIndex, rowIndex, realmGet$DoorCode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.DoorCodeIndex, rowIndex, false);
        }
        String realmGet$KeyInfo = ((PersonRealmProxyInterface) object).realmGet$KeyInfo();
        if (realmGet$KeyInfo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.KeyInfoIndex, rowIndex, realmGet$KeyInfo, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.KeyInfoIndex, rowIndex, false);
        }
        String realmGet$RouteDescription = ((PersonRealmProxyInterface) object).realmGet$RouteDescription();
        if (realmGet$RouteDescription != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.RouteDescriptionIndex, rowIndex, realmGet$RouteDescription, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.RouteDescriptionIndex, rowIndex, false);
        }
        String realmGet$RFID = ((PersonRealmProxyInterface) object).realmGet$RFID();
        if (realmGet$RFID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.RFIDIndex, rowIndex, realmGet$RFID, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.RFIDIndex, rowIndex, false);
        }
        // Booleans are written unconditionally, as in insert.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.HasNotesIndex, rowIndex, ((PersonRealmProxyInterface) object).realmGet$HasNotes(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.HasRelayIndex, rowIndex, ((PersonRealmProxyInterface) object).realmGet$HasRelay(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.InactiveIndex, rowIndex, ((PersonRealmProxyInterface) object).realmGet$Inactive(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.ShowOnlyGrantedServicesIndex, rowIndex, ((PersonRealmProxyInterface) object).realmGet$ShowOnlyGrantedServices(), false);

        // The link list is synchronised rather than appended: equal sizes overwrite each position;
        // other sizes, or a null source, remove all links first. Example: three stored links and a
        // three-item source give three setRow calls; a one-item source gives removeAll and one
        // addRow.
        OsList RelativesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.RelativesIndex);
        RealmList<Relative> RelativesList = ((PersonRealmProxyInterface) object).realmGet$Relatives();
        if (RelativesList != null && RelativesList.size() == RelativesOsList.size()) {
            int objects = RelativesList.size();
            for (int i = 0; i < objects; i++) {
                Relative RelativesItem = RelativesList.get(i);
                Long cacheItemIndexRelatives = cache.get(RelativesItem);
                if (cacheItemIndexRelatives == null) {
                    // Elements are written with insertOrUpdate of their own class, so existing
                    // element rows are updated rather than duplicated.
                    cacheItemIndexRelatives = RelativeRealmProxy.insertOrUpdate(realm, RelativesItem, cache);
                }
                RelativesOsList.setRow(i, cacheItemIndexRelatives);
            }
        } else {
            // A null source list also reaches this branch, leaving the stored list empty, unlike
            // insert which leaves it alone.
            RelativesOsList.removeAll();
            if (RelativesList != null) {
                for (Relative RelativesItem : RelativesList) {
                    Long cacheItemIndexRelatives = cache.get(RelativesItem);
                    if (cacheItemIndexRelatives == null) {
                        cacheItemIndexRelatives = RelativeRealmProxy.insertOrUpdate(realm, RelativesItem, cache);
                    }
                    RelativesOsList.addRow(cacheItemIndexRelatives);
                }
            }
        }

        // GrantedServices is synchronised the same way with ServiceId elements.
        OsList GrantedServicesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.GrantedServicesIndex);
        RealmList<ServiceId> GrantedServicesList = ((PersonRealmProxyInterface) object).realmGet$GrantedServices();
        if (GrantedServicesList != null && GrantedServicesList.size() == GrantedServicesOsList.size()) {
            int objects = GrantedServicesList.size();
            for (int i = 0; i < objects; i++) {
                ServiceId GrantedServicesItem = GrantedServicesList.get(i);
                Long cacheItemIndexGrantedServices = cache.get(GrantedServicesItem);
                if (cacheItemIndexGrantedServices == null) {
                    cacheItemIndexGrantedServices = ServiceIdRealmProxy.insertOrUpdate(realm, GrantedServicesItem, cache);
                }
                GrantedServicesOsList.setRow(i, cacheItemIndexGrantedServices);
            }
        } else {
            GrantedServicesOsList.removeAll();
            if (GrantedServicesList != null) {
                for (ServiceId GrantedServicesItem : GrantedServicesList) {
                    Long cacheItemIndexGrantedServices = cache.get(GrantedServicesItem);
                    if (cacheItemIndexGrantedServices == null) {
                        cacheItemIndexGrantedServices = ServiceIdRealmProxy.insertOrUpdate(realm, GrantedServicesItem, cache);
                    }
                    GrantedServicesOsList.addRow(cacheItemIndexGrantedServices);
                }
            }
        }

        // LssSchedule is synchronised the same way with LssPlannedShift elements.
        OsList LssScheduleOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.LssScheduleIndex);
        RealmList<LssPlannedShift> LssScheduleList = ((PersonRealmProxyInterface) object).realmGet$LssSchedule();
        if (LssScheduleList != null && LssScheduleList.size() == LssScheduleOsList.size()) {
            int objects = LssScheduleList.size();
            for (int i = 0; i < objects; i++) {
                LssPlannedShift LssScheduleItem = LssScheduleList.get(i);
                Long cacheItemIndexLssSchedule = cache.get(LssScheduleItem);
                if (cacheItemIndexLssSchedule == null) {
                    cacheItemIndexLssSchedule = LssPlannedShiftRealmProxy.insertOrUpdate(realm, LssScheduleItem, cache);
                }
                LssScheduleOsList.setRow(i, cacheItemIndexLssSchedule);
            }
        } else {
            LssScheduleOsList.removeAll();
            if (LssScheduleList != null) {
                for (LssPlannedShift LssScheduleItem : LssScheduleList) {
                    Long cacheItemIndexLssSchedule = cache.get(LssScheduleItem);
                    if (cacheItemIndexLssSchedule == null) {
                        cacheItemIndexLssSchedule = LssPlannedShiftRealmProxy.insertOrUpdate(realm, LssScheduleItem, cache);
                    }
                    LssScheduleOsList.addRow(cacheItemIndexLssSchedule);
                }
            }
        }

        // RFIDSecond is overwritten or nulled like the other optional strings.
        String realmGet$RFIDSecond = ((PersonRealmProxyInterface) object).realmGet$RFIDSecond();
        if (realmGet$RFIDSecond != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.RFIDSecondIndex, rowIndex, realmGet$RFIDSecond, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.RFIDSecondIndex, rowIndex, false);
        }
        // The index of the written row, whether reused or new.
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate; objects already in the cache are skipped, and each remaining
     * one is upserted by ID with the same null and list rules as the single-object form.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(Person.class);
        long tableNativePtr = table.getNativePtr();
        PersonColumnInfo columnInfo = (PersonColumnInfo) realm.getSchema().getColumnInfo(Person.class);
        long pkColumnIndex = columnInfo.IDIndex;
        Person object = null;
        while (objects.hasNext()) {
            object = (Person) objects.next();
            // Skipping cached objects means a Person repeated in the iterator is written only
            // once.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                String primaryKeyValue = ((PersonRealmProxyInterface) object).realmGet$ID();
                if (primaryKeyValue == null) {
                    // A null ID matches the row with a null key, so at most one such row is
                    // created and later ones update it.
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$SSN = ((PersonRealmProxyInterface) object).realmGet$SSN();
                if (realmGet$SSN != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.SSNIndex, rowIndex, realmGet$SSN, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.SSNIndex, rowIndex, false);
                }
                String realmGet$AlarmCode = ((PersonRealmProxyInterface) object).realmGet$AlarmCode();
                if (realmGet$AlarmCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.AlarmCodeIndex, rowIndex, realmGet$AlarmCode, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.AlarmCodeIndex, rowIndex, false);
                }
                String realmGet$Name = ((PersonRealmProxyInterface) object).realmGet$Name();
                if (realmGet$Name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.NameIndex, rowIndex, realmGet$Name, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.NameIndex, rowIndex, false);
                }
                String realmGet$PhoneNo = ((PersonRealmProxyInterface) object).realmGet$PhoneNo();
                if (realmGet$PhoneNo != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.PhoneNoIndex, rowIndex, realmGet$PhoneNo, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.PhoneNoIndex, rowIndex, false);
                }
                String realmGet$MobilePhone = ((PersonRealmProxyInterface) object).realmGet$MobilePhone();
                if (realmGet$MobilePhone != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.MobilePhoneIndex, rowIndex, realmGet$MobilePhone, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.MobilePhoneIndex, rowIndex, false);
                }
                String realmGet$CallbackNumber = ((PersonRealmProxyInterface) object).realmGet$CallbackNumber();
                if (realmGet$CallbackNumber != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.CallbackNumberIndex, rowIndex, realmGet$CallbackNumber, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.CallbackNumberIndex, rowIndex, false);
                }
                String realmGet$HealthInformation = ((PersonRealmProxyInterface) object).realmGet$HealthInformation();
                if (realmGet$HealthInformation != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.HealthInformationIndex, rowIndex, realmGet$HealthInformation, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.HealthInformationIndex, rowIndex, false);
                }
                String realmGet$Address = ((PersonRealmProxyInterface) object).realmGet$Address();
                if (realmGet$Address != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.AddressIndex, rowIndex, realmGet$Address, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.AddressIndex, rowIndex, false);
                }
                String realmGet$ZipCode = ((PersonRealmProxyInterface) object).realmGet$ZipCode();
                if (realmGet$ZipCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ZipCodeIndex, rowIndex, realmGet$ZipCode, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.ZipCodeIndex, rowIndex, false);
                }
                String realmGet$City = ((PersonRealmProxyInterface) object).realmGet$City();
                if (realmGet$City != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.CityIndex, rowIndex, realmGet$City, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.CityIndex, rowIndex, false);
                }
                String realmGet$DoorCode = ((PersonRealmProxyInterface) object).realmGet$DoorCode();
                if (realmGet$DoorCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.DoorCodeIndex, rowIndex, realmGet$DoorCode, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.DoorCodeIndex, rowIndex, false);
                }
                String realmGet$KeyInfo = ((PersonRealmProxyInterface) object).realmGet$KeyInfo();
                if (realmGet$KeyInfo != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.KeyInfoIndex, rowIndex, realmGet$KeyInfo, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.KeyInfoIndex, rowIndex, false);
                }
                String realmGet$RouteDescription = ((PersonRealmProxyInterface) object).realmGet$RouteDescription();
                if (realmGet$RouteDescription != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.RouteDescriptionIndex, rowIndex, realmGet$RouteDescription, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.RouteDescriptionIndex, rowIndex, false);
                }
                String realmGet$RFID = ((PersonRealmProxyInterface) object).realmGet$RFID();
                if (realmGet$RFID != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.RFIDIndex, rowIndex, realmGet$RFID, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.RFIDIndex, rowIndex, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.HasNotesIndex, rowIndex, ((PersonRealmProxyInterface) object).realmGet$HasNotes(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.HasRelayIndex, rowIndex, ((PersonRealmProxyInterface) object).realmGet$HasRelay(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.InactiveIndex, rowIndex, ((PersonRealmProxyInterface) object).realmGet$Inactive(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.ShowOnlyGrantedServicesIndex, rowIndex, ((PersonRealmProxyInterface) object).realmGet$ShowOnlyGrantedServices(), false);

                OsList RelativesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.RelativesIndex);
                RealmList<Relative> RelativesList = ((PersonRealmProxyInterface) object).realmGet$Relatives();
                if (RelativesList != null && RelativesList.size() == RelativesOsList.size()) {
                    // Named objectsSize because the method parameter is already called objects,
                    // and Java does not allow a local variable to shadow it.
                    int objectsSize = RelativesList.size();
                    for (int i = 0; i < objectsSize; i++) {
                        Relative RelativesItem = RelativesList.get(i);
                        Long cacheItemIndexRelatives = cache.get(RelativesItem);
                        if (cacheItemIndexRelatives == null) {
                            cacheItemIndexRelatives = RelativeRealmProxy.insertOrUpdate(realm, RelativesItem, cache);
                        }
                        RelativesOsList.setRow(i, cacheItemIndexRelatives);
                    }
                } else {
                    RelativesOsList.removeAll();
                    if (RelativesList != null) {
                        for (Relative RelativesItem : RelativesList) {
                            Long cacheItemIndexRelatives = cache.get(RelativesItem);
                            if (cacheItemIndexRelatives == null) {
                                cacheItemIndexRelatives = RelativeRealmProxy.insertOrUpdate(realm, RelativesItem, cache);
                            }
                            RelativesOsList.addRow(cacheItemIndexRelatives);
                        }
                    }
                }

                OsList GrantedServicesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.GrantedServicesIndex);
                RealmList<ServiceId> GrantedServicesList = ((PersonRealmProxyInterface) object).realmGet$GrantedServices();
                if (GrantedServicesList != null && GrantedServicesList.size() == GrantedServicesOsList.size()) {
                    int objectsSize = GrantedServicesList.size();
                    for (int i = 0; i < objectsSize; i++) {
                        ServiceId GrantedServicesItem = GrantedServicesList.get(i);
                        Long cacheItemIndexGrantedServices = cache.get(GrantedServicesItem);
                        if (cacheItemIndexGrantedServices == null) {
                            cacheItemIndexGrantedServices = ServiceIdRealmProxy.insertOrUpdate(realm, GrantedServicesItem, cache);
                        }
                        GrantedServicesOsList.setRow(i, cacheItemIndexGrantedServices);
                    }
                } else {
                    GrantedServicesOsList.removeAll();
                    if (GrantedServicesList != null) {
                        for (ServiceId GrantedServicesItem : GrantedServicesList) {
                            Long cacheItemIndexGrantedServices = cache.get(GrantedServicesItem);
                            if (cacheItemIndexGrantedServices == null) {
                                cacheItemIndexGrantedServices = ServiceIdRealmProxy.insertOrUpdate(realm, GrantedServicesItem, cache);
                            }
                            GrantedServicesOsList.addRow(cacheItemIndexGrantedServices);
                        }
                    }
                }

                OsList LssScheduleOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.LssScheduleIndex);
                RealmList<LssPlannedShift> LssScheduleList = ((PersonRealmProxyInterface) object).realmGet$LssSchedule();
                if (LssScheduleList != null && LssScheduleList.size() == LssScheduleOsList.size()) {
                    int objectsSize = LssScheduleList.size();
                    for (int i = 0; i < objectsSize; i++) {
                        LssPlannedShift LssScheduleItem = LssScheduleList.get(i);
                        Long cacheItemIndexLssSchedule = cache.get(LssScheduleItem);
                        if (cacheItemIndexLssSchedule == null) {
                            cacheItemIndexLssSchedule = LssPlannedShiftRealmProxy.insertOrUpdate(realm, LssScheduleItem, cache);
                        }
                        LssScheduleOsList.setRow(i, cacheItemIndexLssSchedule);
                    }
                } else {
                    LssScheduleOsList.removeAll();
                    if (LssScheduleList != null) {
                        for (LssPlannedShift LssScheduleItem : LssScheduleList) {
                            Long cacheItemIndexLssSchedule = cache.get(LssScheduleItem);
                            if (cacheItemIndexLssSchedule == null) {
                                cacheItemIndexLssSchedule = LssPlannedShiftRealmProxy.insertOrUpdate(realm, LssScheduleItem, cache);
                            }
                            LssScheduleOsList.addRow(cacheItemIndexLssSchedule);
                        }
                    }
                }

                String realmGet$RFIDSecond = ((PersonRealmProxyInterface) object).realmGet$RFIDSecond();
                if (realmGet$RFIDSecond != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.RFIDSecondIndex, rowIndex, realmGet$RFIDSecond, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.RFIDSecondIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Builds an unmanaged Person mirroring realmObject, following link lists down to maxDepth.
     * Beyond that depth, or for a null input, null is returned. The cache records each managed
     * object with the shallowest depth at which it was copied, so shared and cyclic references map
     * to one unmanaged instance.
     */
    public static Person createDetachedCopy(Person realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        Person unmanagedObject;
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // First visit: a new Person is created and cached with the current depth before any field
        // is copied, so a cycle back to this object finds it.
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        if (cachedObject == null) {
            unmanagedObject = new Person();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Seen before at the same or a shallower depth, so the existing copy is already
            // complete enough. Example: cached at depth 2 and reached again at depth 1, the copy
            // is refilled and its minDepth becomes 1; cached at depth 1 and reached at depth 2, it
            // is returned as is.
            if (currentDepth >= cachedObject.minDepth) {
                return (Person) cachedObject.object;
            }
            unmanagedObject = (Person) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        PersonRealmProxyInterface unmanagedCopy = (PersonRealmProxyInterface) unmanagedObject;
        PersonRealmProxyInterface realmSource = (PersonRealmProxyInterface) realmObject;
        // The ID is set on an unmanaged Person, not on this proxy, so the throwing primary-key
        // setter is not involved.
        unmanagedCopy.realmSet$ID(realmSource.realmGet$ID());
        unmanagedCopy.realmSet$SSN(realmSource.realmGet$SSN());
        unmanagedCopy.realmSet$AlarmCode(realmSource.realmGet$AlarmCode());
        unmanagedCopy.realmSet$Name(realmSource.realmGet$Name());
        unmanagedCopy.realmSet$PhoneNo(realmSource.realmGet$PhoneNo());
        unmanagedCopy.realmSet$MobilePhone(realmSource.realmGet$MobilePhone());
        unmanagedCopy.realmSet$CallbackNumber(realmSource.realmGet$CallbackNumber());
        unmanagedCopy.realmSet$HealthInformation(realmSource.realmGet$HealthInformation());
        unmanagedCopy.realmSet$Address(realmSource.realmGet$Address());
        unmanagedCopy.realmSet$ZipCode(realmSource.realmGet$ZipCode());
        unmanagedCopy.realmSet$City(realmSource.realmGet$City());
        unmanagedCopy.realmSet$DoorCode(realmSource.realmGet$DoorCode());
        unmanagedCopy.realmSet$KeyInfo(realmSource.realmGet$KeyInfo());
        unmanagedCopy.realmSet$RouteDescription(realmSource.realmGet$RouteDescription());
        unmanagedCopy.realmSet$RFID(realmSource.realmGet$RFID());
        unmanagedCopy.realmSet$HasNotes(realmSource.realmGet$HasNotes());
        unmanagedCopy.realmSet$HasRelay(realmSource.realmGet$HasRelay());
        unmanagedCopy.realmSet$Inactive(realmSource.realmGet$Inactive());
        unmanagedCopy.realmSet$ShowOnlyGrantedServices(realmSource.realmGet$ShowOnlyGrantedServices());

        // Deep copy of Relatives
        if (currentDepth == maxDepth) {
            // At maxDepth the lists are not followed and are set to null, while the scalar fields
            // above are still copied.
            unmanagedCopy.realmSet$Relatives(null);
        } else {
            RealmList<Relative> managedRelativesList = realmSource.realmGet$Relatives();
            // A new unmanaged list is attached to the copy and then filled element by element.
            RealmList<Relative> unmanagedRelativesList = new RealmList<Relative>();
            unmanagedCopy.realmSet$Relatives(unmanagedRelativesList);
            int nextDepth = currentDepth + 1;
            int size = managedRelativesList.size();
            for (int i = 0; i < size; i++) {
                // nextDepth never exceeds maxDepth here because currentDepth is below it, so only
                // a null element yields null.
                Relative item = RelativeRealmProxy.createDetachedCopy(managedRelativesList.get(i), nextDepth, maxDepth, cache);
                unmanagedRelativesList.add(item);
            }
        }

        // Deep copy of GrantedServices
        if (currentDepth == maxDepth) {
            // Same depth cut-off for GrantedServices.
            unmanagedCopy.realmSet$GrantedServices(null);
        } else {
            RealmList<ServiceId> managedGrantedServicesList = realmSource.realmGet$GrantedServices();
            RealmList<ServiceId> unmanagedGrantedServicesList = new RealmList<ServiceId>();
            unmanagedCopy.realmSet$GrantedServices(unmanagedGrantedServicesList);
            int nextDepth = currentDepth + 1;
            int size = managedGrantedServicesList.size();
            for (int i = 0; i < size; i++) {
                ServiceId item = ServiceIdRealmProxy.createDetachedCopy(managedGrantedServicesList.get(i), nextDepth, maxDepth, cache);
                unmanagedGrantedServicesList.add(item);
            }
        }

        // Deep copy of LssSchedule
        if (currentDepth == maxDepth) {
            // Same depth cut-off for LssSchedule.
            unmanagedCopy.realmSet$LssSchedule(null);
        } else {
            RealmList<LssPlannedShift> managedLssScheduleList = realmSource.realmGet$LssSchedule();
            RealmList<LssPlannedShift> unmanagedLssScheduleList = new RealmList<LssPlannedShift>();
            unmanagedCopy.realmSet$LssSchedule(unmanagedLssScheduleList);
            int nextDepth = currentDepth + 1;
            int size = managedLssScheduleList.size();
            for (int i = 0; i < size; i++) {
                LssPlannedShift item = LssPlannedShiftRealmProxy.createDetachedCopy(managedLssScheduleList.get(i), nextDepth, maxDepth, cache);
                unmanagedLssScheduleList.add(item);
            }
        }
        // RFIDSecond is copied regardless of depth, like the other scalars.
        unmanagedCopy.realmSet$RFIDSecond(realmSource.realmGet$RFIDSecond());
        return unmanagedObject;
    }

    /**
     * Overwrites every field except the ID of an existing managed Person with values from
     * newObject. Scalars go through the managed setters; each list is synchronised, reusing cached
     * elements and otherwise passing elements to copyOrUpdate of their class with update true.
     */
    static Person update(Realm realm, Person realmObject, Person newObject, Map<RealmModel, RealmObjectProxy> cache) {
        PersonRealmProxyInterface realmObjectTarget = (PersonRealmProxyInterface) realmObject;
        PersonRealmProxyInterface realmObjectSource = (PersonRealmProxyInterface) newObject;
        // The ID is not copied: the target was found by that ID, and its setter would throw after
        // construction.
        realmObjectTarget.realmSet$SSN(realmObjectSource.realmGet$SSN());
        realmObjectTarget.realmSet$AlarmCode(realmObjectSource.realmGet$AlarmCode());
        realmObjectTarget.realmSet$Name(realmObjectSource.realmGet$Name());
        realmObjectTarget.realmSet$PhoneNo(realmObjectSource.realmGet$PhoneNo());
        realmObjectTarget.realmSet$MobilePhone(realmObjectSource.realmGet$MobilePhone());
        realmObjectTarget.realmSet$CallbackNumber(realmObjectSource.realmGet$CallbackNumber());
        realmObjectTarget.realmSet$HealthInformation(realmObjectSource.realmGet$HealthInformation());
        realmObjectTarget.realmSet$Address(realmObjectSource.realmGet$Address());
        // A null ZipCode or City in the source makes the required-field setter throw, leaving the
        // fields before it already updated.
        realmObjectTarget.realmSet$ZipCode(realmObjectSource.realmGet$ZipCode());
        realmObjectTarget.realmSet$City(realmObjectSource.realmGet$City());
        realmObjectTarget.realmSet$DoorCode(realmObjectSource.realmGet$DoorCode());
        realmObjectTarget.realmSet$KeyInfo(realmObjectSource.realmGet$KeyInfo());
        realmObjectTarget.realmSet$RouteDescription(realmObjectSource.realmGet$RouteDescription());
        realmObjectTarget.realmSet$RFID(realmObjectSource.realmGet$RFID());
        realmObjectTarget.realmSet$HasNotes(realmObjectSource.realmGet$HasNotes());
        realmObjectTarget.realmSet$HasRelay(realmObjectSource.realmGet$HasRelay());
        realmObjectTarget.realmSet$Inactive(realmObjectSource.realmGet$Inactive());
        realmObjectTarget.realmSet$ShowOnlyGrantedServices(realmObjectSource.realmGet$ShowOnlyGrantedServices());
        // Source and target lists are compared by size to choose between overwriting in place and
        // rebuilding.
        RealmList<Relative> RelativesList = realmObjectSource.realmGet$Relatives();
        RealmList<Relative> RelativesRealmList = realmObjectTarget.realmGet$Relatives();
        // A null source list skips this branch and goes to clear, so updating with a null list
        // removes every stored link.
        if (RelativesList != null && RelativesList.size() == RelativesRealmList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objects = RelativesList.size();
            for (int i = 0; i < objects; i++) {
                Relative RelativesItem = RelativesList.get(i);
                Relative cacheRelatives = (Relative) cache.get(RelativesItem);
                if (cacheRelatives != null) {
                    RelativesRealmList.set(i, cacheRelatives);
                } else {
                    // Elements are always copied with update true here, whatever flag the caller
                    // of copyOrUpdate used.
                    RelativesRealmList.set(i, RelativeRealmProxy.copyOrUpdate(realm, RelativesItem, true, cache));
                }
            }
        } else {
            // Sizes differ: the target is emptied, then refilled in source order.
            RelativesRealmList.clear();
            if (RelativesList != null) {
                for (int i = 0; i < RelativesList.size(); i++) {
                    Relative RelativesItem = RelativesList.get(i);
                    Relative cacheRelatives = (Relative) cache.get(RelativesItem);
                    if (cacheRelatives != null) {
                        RelativesRealmList.add(cacheRelatives);
                    } else {
                        RelativesRealmList.add(RelativeRealmProxy.copyOrUpdate(realm, RelativesItem, true, cache));
                    }
                }
            }
        }

        // GrantedServices is synchronised the same way with ServiceId elements.
        RealmList<ServiceId> GrantedServicesList = realmObjectSource.realmGet$GrantedServices();
        RealmList<ServiceId> GrantedServicesRealmList = realmObjectTarget.realmGet$GrantedServices();
        if (GrantedServicesList != null && GrantedServicesList.size() == GrantedServicesRealmList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objects = GrantedServicesList.size();
            for (int i = 0; i < objects; i++) {
                ServiceId GrantedServicesItem = GrantedServicesList.get(i);
                ServiceId cacheGrantedServices = (ServiceId) cache.get(GrantedServicesItem);
                if (cacheGrantedServices != null) {
                    GrantedServicesRealmList.set(i, cacheGrantedServices);
                } else {
                    GrantedServicesRealmList.set(i, ServiceIdRealmProxy.copyOrUpdate(realm, GrantedServicesItem, true, cache));
                }
            }
        } else {
            GrantedServicesRealmList.clear();
            if (GrantedServicesList != null) {
                for (int i = 0; i < GrantedServicesList.size(); i++) {
                    ServiceId GrantedServicesItem = GrantedServicesList.get(i);
                    ServiceId cacheGrantedServices = (ServiceId) cache.get(GrantedServicesItem);
                    if (cacheGrantedServices != null) {
                        GrantedServicesRealmList.add(cacheGrantedServices);
                    } else {
                        GrantedServicesRealmList.add(ServiceIdRealmProxy.copyOrUpdate(realm, GrantedServicesItem, true, cache));
                    }
                }
            }
        }

        // LssSchedule is synchronised the same way with LssPlannedShift elements.
        RealmList<LssPlannedShift> LssScheduleList = realmObjectSource.realmGet$LssSchedule();
        RealmList<LssPlannedShift> LssScheduleRealmList = realmObjectTarget.realmGet$LssSchedule();
        if (LssScheduleList != null && LssScheduleList.size() == LssScheduleRealmList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objects = LssScheduleList.size();
            for (int i = 0; i < objects; i++) {
                LssPlannedShift LssScheduleItem = LssScheduleList.get(i);
                LssPlannedShift cacheLssSchedule = (LssPlannedShift) cache.get(LssScheduleItem);
                if (cacheLssSchedule != null) {
                    LssScheduleRealmList.set(i, cacheLssSchedule);
                } else {
                    LssScheduleRealmList.set(i, LssPlannedShiftRealmProxy.copyOrUpdate(realm, LssScheduleItem, true, cache));
                }
            }
        } else {
            LssScheduleRealmList.clear();
            if (LssScheduleList != null) {
                for (int i = 0; i < LssScheduleList.size(); i++) {
                    LssPlannedShift LssScheduleItem = LssScheduleList.get(i);
                    LssPlannedShift cacheLssSchedule = (LssPlannedShift) cache.get(LssScheduleItem);
                    if (cacheLssSchedule != null) {
                        LssScheduleRealmList.add(cacheLssSchedule);
                    } else {
                        LssScheduleRealmList.add(LssPlannedShiftRealmProxy.copyOrUpdate(realm, LssScheduleItem, true, cache));
                    }
                }
            }
        }
        // RFIDSecond is updated last, matching schema order.
        realmObjectTarget.realmSet$RFIDSecond(realmObjectSource.realmGet$RFIDSecond());
        return realmObject;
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
        // Folds the 64-bit index into an int by XOR-ing its high and low halves. Example: index 5
        // contributes 5; index 4294967297 (2^32 + 1) gives (2^32 + 1) XOR 1 = 2^32, which casts to
        // 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Classes must match exactly, so a plain unmanaged Person never equals a proxy, even with
        // the same ID.
        if (o == null || getClass() != o.getClass()) return false;

        PersonRealmProxy aPerson = (PersonRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aPerson.proxyState.getRealm$realm().getPath();
        // Null-safe comparison: two null paths count as equal, a null and a non-null path do not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aPerson.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Row indexes are compared last, after the path and table name have matched.
        if (proxyState.getRow$realm().getIndex() != aPerson.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
