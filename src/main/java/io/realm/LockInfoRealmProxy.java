/*
 * Backs the LockInfo model with a Realm row: each realmGet$/realmSet$ accessor reads or writes one
 * column of the row held in proxyState, using column indices from LockInfoColumnInfo.
 * DeviceAddress is the primary key, and its setter refuses changes once the object exists. The
 * static half serves the Realm runtime. It builds the expected schema, creates objects from
 * JSONObject or JsonReader input, and moves unmanaged objects in through copyOrUpdate/copy/update
 * or the lower-level insert and insertOrUpdate. It also builds depth-limited unmanaged copies.
 * Links to TBDN, Department and Person are handled recursively through their own proxy classes.
 * Each recursive path shares a cache map so a shared or cyclic object is written or copied only
 * once.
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

import se.dravavia.tesapp.data.models.Department;
import se.dravavia.tesapp.data.models.LockInfo;
import se.dravavia.tesapp.data.models.Person;
import se.dravavia.tesapp.data.models.TBDN;

/**
 * Managed subclass of LockInfo. An instance is bound to one row through proxyState, and every
 * accessor goes through that row instead of Java fields, so values live only in the Realm file.
 * equals and hashCode compare row identity, not field contents.
 */
public class LockInfoRealmProxy extends LockInfo
    implements RealmObjectProxy, LockInfoRealmProxyInterface {

    /**
     * Holds the column index of each LockInfo property, resolved by name against the schema of the
     * open Realm file. Accessors and the static writers use these indices, so the field set must
     * stay in step with createExpectedObjectSchemaInfo and FIELD_NAMES.
     */
    static final class LockInfoColumnInfo extends ColumnInfo {
        long DeviceAddressIndex;
        long SerialNumberIndex;
        long DeviceNameIndex;
        long DeviceTypeIndex;
        long DescriptionIndex;
        long LocationIndex;
        long BattStatusIndex;
        long BattLevelIndex;
        long BattLowLevelIndex;
        long TBDNIndex;
        long InstallationTypeIndex;
        long InstalledFirmwareVersionIndex;
        long RecommendedFirmwareVersionIndex;
        long HoldTimeIndex;
        long onGoingInstallationIndex;
        long productIdIndex;
        long departmentIndex;
        long personsIndex;

        /**
         * Looks up each of the 18 properties in the object schema named "LockInfo" and records its
         * column index; addColumnDetails both registers the name and returns the index that is
         * stored here.
         */
        LockInfoColumnInfo(OsSchemaInfo schemaInfo) {
            // 18 is the number of properties registered below; it must change whenever a column is
            // added or removed.
            super(18);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("LockInfo");
            this.DeviceAddressIndex = addColumnDetails("DeviceAddress", objectSchemaInfo);
            this.SerialNumberIndex = addColumnDetails("SerialNumber", objectSchemaInfo);
            this.DeviceNameIndex = addColumnDetails("DeviceName", objectSchemaInfo);
            this.DeviceTypeIndex = addColumnDetails("DeviceType", objectSchemaInfo);
            this.DescriptionIndex = addColumnDetails("Description", objectSchemaInfo);
            this.LocationIndex = addColumnDetails("Location", objectSchemaInfo);
            this.BattStatusIndex = addColumnDetails("BattStatus", objectSchemaInfo);
            this.BattLevelIndex = addColumnDetails("BattLevel", objectSchemaInfo);
            this.BattLowLevelIndex = addColumnDetails("BattLowLevel", objectSchemaInfo);
            this.TBDNIndex = addColumnDetails("TBDN", objectSchemaInfo);
            this.InstallationTypeIndex = addColumnDetails("InstallationType", objectSchemaInfo);
            this.InstalledFirmwareVersionIndex = addColumnDetails("InstalledFirmwareVersion", objectSchemaInfo);
            this.RecommendedFirmwareVersionIndex = addColumnDetails("RecommendedFirmwareVersion", objectSchemaInfo);
            this.HoldTimeIndex = addColumnDetails("HoldTime", objectSchemaInfo);
            this.onGoingInstallationIndex = addColumnDetails("onGoingInstallation", objectSchemaInfo);
            this.productIdIndex = addColumnDetails("productId", objectSchemaInfo);
            this.departmentIndex = addColumnDetails("department", objectSchemaInfo);
            this.personsIndex = addColumnDetails("persons", objectSchemaInfo);
        }

        /**
         * Builds a snapshot of another column-info object; the base constructor records the
         * mutability flag, and copy(src, this) transfers every index field.
         */
        LockInfoColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Lets the base class clone this info with a chosen mutability without knowing the
         * concrete type.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new LockInfoColumnInfo(this, mutable);
        }

        /**
         * Copies all 18 indices from one LockInfoColumnInfo to another; both arguments must be
         * this concrete type or the casts throw ClassCastException. A field added to the class but
         * not here would stay zero in copies and point at the wrong column.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final LockInfoColumnInfo src = (LockInfoColumnInfo) rawSrc;
            final LockInfoColumnInfo dst = (LockInfoColumnInfo) rawDst;
            dst.DeviceAddressIndex = src.DeviceAddressIndex;
            dst.SerialNumberIndex = src.SerialNumberIndex;
            dst.DeviceNameIndex = src.DeviceNameIndex;
            dst.DeviceTypeIndex = src.DeviceTypeIndex;
            dst.DescriptionIndex = src.DescriptionIndex;
            dst.LocationIndex = src.LocationIndex;
            dst.BattStatusIndex = src.BattStatusIndex;
            dst.BattLevelIndex = src.BattLevelIndex;
            dst.BattLowLevelIndex = src.BattLowLevelIndex;
            dst.TBDNIndex = src.TBDNIndex;
            dst.InstallationTypeIndex = src.InstallationTypeIndex;
            dst.InstalledFirmwareVersionIndex = src.InstalledFirmwareVersionIndex;
            dst.RecommendedFirmwareVersionIndex = src.RecommendedFirmwareVersionIndex;
            dst.HoldTimeIndex = src.HoldTimeIndex;
            dst.onGoingInstallationIndex = src.onGoingInstallationIndex;
            dst.productIdIndex = src.productIdIndex;
            dst.departmentIndex = src.departmentIndex;
            dst.personsIndex = src.personsIndex;
        }
    }

    /**
     * Built once when the class loads and then returned as-is by getExpectedObjectSchemaInfo, so
     * every caller sees the same instance.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column indices for this object's table, taken from the thread's object context when the
     * proxy is created; null until realm$injectObjectContext runs.
     */
    private LockInfoColumnInfo columnInfo;
    /**
     * Binds this proxy to its Realm, row, default-value policy and excluded fields; every accessor
     * dereferences it, so it must be set before any accessor call.
     */
    private ProxyState<LockInfo> proxyState;
    /**
     * Lazily created wrapper for the persons link list, reused by later realmGet$persons calls on
     * the same proxy.
     */
    private RealmList<Person> personsRealmList;

    /**
     * Package-private, so proxies are created only from code that has first filled
     * BaseRealm.objectContext, as at the objectContext.set calls further down.
     */
    LockInfoRealmProxy() {
        // Requires proxyState to be non-null already, otherwise this throws NullPointerException;
        // after this call isUnderConstruction() is false and setters stop taking their
        // default-value branch.
        proxyState.setConstructionFinished();
    }

    /**
     * Reads the thread-local object context and copies its Realm, row, column info, default-value
     * flag and excluded fields into a fresh ProxyState. The callers below set that context right
     * before calling new and clear it in a finally block, so it must run while the context is
     * still set.
     */
    @Override
    public void realm$injectObjectContext() {
        // Returns early so a second call cannot replace an already bound state with whatever the
        // thread context holds at that moment.
        if (this.proxyState != null) {
            return;
        }
        // The context is per thread, so this only sees values set on the current thread.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (LockInfoColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<LockInfo>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Every getter first calls checkIfValid, which throws if the Realm is closed or used from
     * another thread, and then reads the column at the cached index from the bound row.
     */
    @SuppressWarnings("cast")
    public String realmGet$DeviceAddress() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.DeviceAddressIndex);
    }

    /**
     * Primary key setter. During construction the call is ignored, because the row was already
     * created with its key; afterwards it checks validity and always throws, so the key can never
     * be changed through a proxy.
     */
    public void realmSet$DeviceAddress(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key field
            // if the field is changed after the object is created, the write will fail
            return;
        }

        // This is the primary key of the object. There is no need to try to create a new reference if the value is the same,
        // but realm.copyToRealm*() will fail if there is another object with the same primary key anyway.
        proxyState.getRealm$realm().checkIfValid();
        // Reached for any value, even one equal to the current key, because no comparison is made
        // first.
        throw new RealmException("Primary key field 'DeviceAddress' cannot be changed after object was created.");
    }

    /**
     * Returns null only if the row holds null. The schema marks SerialNumber as required, so a
     * normal row holds a string.
     */
    @SuppressWarnings("cast")
    public String realmGet$SerialNumber() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.SerialNumberIndex);
    }

    /**
     * Non-nullable string setter. During construction it writes only if default values are
     * accepted, marking the write as a default; otherwise it validates the Realm and writes
     * directly. Null is rejected in both branches.
     */
    public void realmSet$SerialNumber(String value) {
        if (proxyState.isUnderConstruction()) {
            // When acceptDefaultValue is false, as for proxies wrapping existing rows, field
            // initializers in the model's constructor must not overwrite stored data, so the value
            // is dropped.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'SerialNumber' to null.");
            }
            // The final true flags this write as a default value, which the table treats
            // differently from an explicit set.
            row.getTable().setString(columnInfo.SerialNumberIndex, row.getIndex(), value, true);
            return;
        }

        // Validity is checked before the null test, so on a closed Realm the caller gets the
        // validity error even for a null value.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'SerialNumber' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.SerialNumberIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$DeviceName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.DeviceNameIndex);
    }

    public void realmSet$DeviceName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'DeviceName' to null.");
            }
            row.getTable().setString(columnInfo.DeviceNameIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'DeviceName' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.DeviceNameIndex, value);
    }

    /**
     * The column stores a 64-bit integer and the cast keeps only the low 32 bits: a stored
     * 4294967297 (2^32 + 1) is returned as 1.
     */
    @SuppressWarnings("cast")
    public int realmGet$DeviceType() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.DeviceTypeIndex);
    }

    /**
     * Integer setters have no null case; during construction they write a default only when
     * acceptDefaultValue is set, otherwise they validate and write straight to the row.
     */
    public void realmSet$DeviceType(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.DeviceTypeIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.DeviceTypeIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$Description() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.DescriptionIndex);
    }

    public void realmSet$Description(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'Description' to null.");
            }
            row.getTable().setString(columnInfo.DescriptionIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'Description' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.DescriptionIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$Location() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.LocationIndex);
    }

    /**
     * Nullable string setter: null becomes setNull on the column instead of an exception, in both
     * the construction and the normal branch. BattStatus and the two firmware-version setters
     * follow the same pattern.
     */
    public void realmSet$Location(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // Returns right after writing null so the setString below is never reached with a
                // null value.
                row.getTable().setNull(columnInfo.LocationIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.LocationIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.LocationIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.LocationIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$BattStatus() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.BattStatusIndex);
    }

    public void realmSet$BattStatus(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.BattStatusIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.BattStatusIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.BattStatusIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.BattStatusIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$BattLevel() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.BattLevelIndex);
    }

    public void realmSet$BattLevel(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.BattLevelIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.BattLevelIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$BattLowLevel() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.BattLowLevelIndex);
    }

    public void realmSet$BattLowLevel(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.BattLowLevelIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.BattLowLevelIndex, value);
    }

    /**
     * Returns null when the link column is empty. Otherwise it resolves the linked row index to a
     * TBDN object through the Realm. Unlike persons, nothing is cached, so each call asks the
     * Realm again.
     */
    @SuppressWarnings("cast")
    public TBDN realmGet$TBDN() {
        proxyState.getRealm$realm().checkIfValid();
        // Checked first because getLink has no row to return for an empty link.
        if (proxyState.getRow$realm().isNullLink(columnInfo.TBDNIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(TBDN.class, proxyState.getRow$realm().getLink(columnInfo.TBDNIndex), false, Collections.<String>emptyList());
    }

    /**
     * Sets the to-one TBDN link. During construction an unmanaged value is first copied into the
     * Realm; outside construction the value must already be a valid managed object of this Realm,
     * since only its row index is stored.
     */
    public void realmSet$TBDN(TBDN value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Fields named in excludeFields are left untouched during construction; the JSON
            // creator lists link keys it will set itself, so a default object is not created only
            // to be replaced.
            if (!proxyState.getExcludeFields$realm().contains("TBDN")) {
                // copyToRealm turns an unmanaged TBDN into a managed one so its row index can be
                // linked; an object that is already managed is used as it is.
                if (value != null && !RealmObject.isManaged(value)) {
                    value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
                }
                final Row row = proxyState.getRow$realm();
                if (value == null) {
                    row.nullifyLink(columnInfo.TBDNIndex);
                } else {
                    // checkValidObject rejects objects that are unmanaged, deleted or belong to
                    // another Realm before their row index is read.
                    proxyState.checkValidObject(value);
                    row.getTable().setLink(columnInfo.TBDNIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
                }
            }
            return;
        }

        // Outside construction no copy is made, so passing an unmanaged TBDN here makes
        // checkValidObject throw instead of inserting it.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.TBDNIndex);
        } else {
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo.TBDNIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    @SuppressWarnings("cast")
    public int realmGet$InstallationType() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.InstallationTypeIndex);
    }

    public void realmSet$InstallationType(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.InstallationTypeIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.InstallationTypeIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$InstalledFirmwareVersion() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.InstalledFirmwareVersionIndex);
    }

    public void realmSet$InstalledFirmwareVersion(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.InstalledFirmwareVersionIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.InstalledFirmwareVersionIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.InstalledFirmwareVersionIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.InstalledFirmwareVersionIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$RecommendedFirmwareVersion() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.RecommendedFirmwareVersionIndex);
    }

    public void realmSet$RecommendedFirmwareVersion(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.RecommendedFirmwareVersionIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.RecommendedFirmwareVersionIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.RecommendedFirmwareVersionIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.RecommendedFirmwareVersionIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$HoldTime() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.HoldTimeIndex);
    }

    public void realmSet$HoldTime(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.HoldTimeIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.HoldTimeIndex, value);
    }

    /**
     * The cast on the boolean read is a no-op; the value comes straight from the row's boolean
     * column.
     */
    @SuppressWarnings("cast")
    public boolean realmGet$onGoingInstallation() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.onGoingInstallationIndex);
    }

    public void realmSet$onGoingInstallation(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.onGoingInstallationIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.onGoingInstallationIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$productId() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.productIdIndex);
    }

    public void realmSet$productId(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.productIdIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.productIdIndex, value);
    }

    /**
     * Same resolution as the TBDN getter, for the department link column: null for an empty link,
     * otherwise the linked Department looked up by row index.
     */
    @SuppressWarnings("cast")
    public Department realmGet$department() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.departmentIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(Department.class, proxyState.getRow$realm().getLink(columnInfo.departmentIndex), false, Collections.<String>emptyList());
    }

    /**
     * Mirrors realmSet$TBDN for department: defaults during construction only when not excluded
     * and with unmanaged values copied in first, otherwise a managed object from this Realm or
     * null.
     */
    public void realmSet$department(Department value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (!proxyState.getExcludeFields$realm().contains("department")) {
                if (value != null && !RealmObject.isManaged(value)) {
                    value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
                }
                final Row row = proxyState.getRow$realm();
                if (value == null) {
                    row.nullifyLink(columnInfo.departmentIndex);
                } else {
                    proxyState.checkValidObject(value);
                    row.getTable().setLink(columnInfo.departmentIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
                }
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.departmentIndex);
        } else {
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo.departmentIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * Returns a live RealmList over the row's persons column. Validity is checked on every call,
     * even when the cached wrapper is returned.
     */
    public RealmList<Person> realmGet$persons() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (personsRealmList != null) {
            return personsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.personsIndex);
            personsRealmList = new RealmList<Person>(Person.class, osList, proxyState.getRealm$realm());
            return personsRealmList;
        }
    }

    /**
     * Replaces the persons list contents. During construction an unmanaged list is rebuilt with
     * each unmanaged element copied into the Realm; nulls and managed elements are kept as they
     * are. Control then falls through to the shared write below instead of returning.
     */
    public void realmSet$persons(RealmList<Person> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (!proxyState.getExcludeFields$realm().contains("persons")) {
                // A managed list is passed on unchanged, so its elements must already belong to
                // this Realm for checkValidObject below to accept them.
                if (value != null && !value.isManaged()) {
                    final Realm realm = (Realm) proxyState.getRealm$realm();
                    final RealmList<Person> original = value;
                    value = new RealmList<Person>();
                    for (Person item : original) {
                        if (item == null || RealmObject.isManaged(item)) {
                            value.add(item);
                        } else {
                            value.add(realm.copyToRealm(item));
                        }
                    }
                }
            } else {
                // An excluded persons field during construction is left entirely alone, including
                // the shared write below.
                return;
            }
        }

        // Both the construction path (after copying) and normal calls end here, so a list set as a
        // default is written to the row just like an explicit set.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.personsIndex);
        int objects = (value == null) ? 0 : value.size();
        // Example: the row holds [a, b] and the caller passes that same managed list; with
        // removeAll first, the source would be empty by the time it was read, so slots 0 and 1 are
        // overwritten in place instead.
        if (value != null && value.size() == osList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // Lengths differ or value is null: the row list is emptied first, so a null argument
            // leaves the persons column as an empty list.
            osList.removeAll();
            // Null returns only after removeAll, so passing null clears the list rather than
            // leaving it unchanged.
            if (value == null) {
                return;
            }
            objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Describes the table this proxy expects, one entry per property in declaration order. Each
     * addPersistedProperty call takes name, type, primary-key flag, indexed flag and required
     * flag.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Declares 18 persisted properties and 0 computed ones; the count has to match the entries
        // added below.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("LockInfo", 18, 0);
        // DeviceAddress is primary key and indexed but not required, which is why the lookups
        // below have a separate branch for a null key.
        builder.addPersistedProperty("DeviceAddress", RealmFieldType.STRING, true, true, false);
        builder.addPersistedProperty("SerialNumber", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("DeviceName", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("DeviceType", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("Description", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("Location", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("BattStatus", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("BattLevel", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("BattLowLevel", RealmFieldType.INTEGER, false, false, true);
        // Link properties name their target class; OBJECT is a to-one link and may be empty, while
        // the LIST entry for persons holds zero or more Person rows.
        builder.addPersistedLinkProperty("TBDN", RealmFieldType.OBJECT, "TBDN");
        builder.addPersistedProperty("InstallationType", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("InstalledFirmwareVersion", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("RecommendedFirmwareVersion", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("HoldTime", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("onGoingInstallation", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("productId", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedLinkProperty("department", RealmFieldType.OBJECT, "Department");
        // persons is the only list column, matching the separate OsList handling in the setters
        // and writers.
        builder.addPersistedLinkProperty("persons", RealmFieldType.LIST, "Person");
        return builder.build();
    }

    /**
     * Exposes the schema built once at class load; the same instance is returned on every call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves column indices against a live schema. The result depends on the file's actual
     * layout, so it must be created per schema and not shared across files.
     */
    public static LockInfoColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new LockInfoColumnInfo(schemaInfo);
    }

    /**
     * Table name used by the schema lookups, kept equal to the name passed to the builder and to
     * getObjectSchemaInfo.
     */
    public static String getSimpleClassName() {
        return "LockInfo";
    }

    /**
     * Creates or updates a managed LockInfo from a JSONObject, inside the caller's write
     * transaction. Keys that are absent leave the stored value (or default) untouched, while JSON
     * nulls clear nullable fields and throw for required ones. Nested objects and arrays are built
     * through the linked classes' own JSON creators with the same update flag.
     */
    @SuppressWarnings("cast")
    public static LockInfo createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Sized for the three link keys that may be added below.
        final List<String> excludeFields = new ArrayList<String>(3);
        LockInfo obj = null;
        // With update set, an existing row with the same key is wrapped instead of creating a new
        // one, and obj stays null when no row matches.
        if (update) {
            Table table = realm.getTable(LockInfo.class);
            LockInfoColumnInfo columnInfo = (LockInfoColumnInfo) realm.getSchema().getColumnInfo(LockInfo.class);
            long pkColumnIndex = columnInfo.DeviceAddressIndex;
            long rowIndex = Table.NO_MATCH;
            // A JSON null key is matched against a row whose key column is null, because the key
            // is nullable in the schema.
            if (json.isNull("DeviceAddress")) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("DeviceAddress"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // Context for an existing row: acceptDefaultValue is false so the model's
                    // field initializers do not overwrite stored values while the proxy is built.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(LockInfo.class), false, Collections.<String> emptyList());
                    obj = new io.realm.LockInfoRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no row matched, so a new row must be created.
        if (obj == null) {
            // Link keys present in the JSON are excluded from default values, because they will be
            // set from the JSON right after creation.
            if (json.has("TBDN")) {
                excludeFields.add("TBDN");
            }
            if (json.has("department")) {
                excludeFields.add("department");
            }
            if (json.has("persons")) {
                excludeFields.add("persons");
            }
            // A new object cannot be created without its key; a missing DeviceAddress throws,
            // while an explicit JSON null creates a row with a null key.
            if (json.has("DeviceAddress")) {
                if (json.isNull("DeviceAddress")) {
                    obj = (io.realm.LockInfoRealmProxy) realm.createObjectInternal(LockInfo.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.LockInfoRealmProxy) realm.createObjectInternal(LockInfo.class, json.getString("DeviceAddress"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'DeviceAddress'.");
            }
        }

        // From here on obj is a managed proxy, whether it was found or created, and each present
        // key is written through its setter.
        final LockInfoRealmProxyInterface objProxy = (LockInfoRealmProxyInterface) obj;
        if (json.has("SerialNumber")) {
            if (json.isNull("SerialNumber")) {
                objProxy.realmSet$SerialNumber(null);
            } else {
                objProxy.realmSet$SerialNumber((String) json.getString("SerialNumber"));
            }
        }
        if (json.has("DeviceName")) {
            if (json.isNull("DeviceName")) {
                objProxy.realmSet$DeviceName(null);
            } else {
                objProxy.realmSet$DeviceName((String) json.getString("DeviceName"));
            }
        }
        // Integer and boolean fields reject JSON null here directly, since their setters take
        // primitives and cannot receive null.
        if (json.has("DeviceType")) {
            if (json.isNull("DeviceType")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'DeviceType' to null.");
            } else {
                objProxy.realmSet$DeviceType((int) json.getInt("DeviceType"));
            }
        }
        // For a required string such as Description, a JSON null is passed on and the setter
        // throws IllegalArgumentException.
        if (json.has("Description")) {
            if (json.isNull("Description")) {
                objProxy.realmSet$Description(null);
            } else {
                objProxy.realmSet$Description((String) json.getString("Description"));
            }
        }
        if (json.has("Location")) {
            if (json.isNull("Location")) {
                objProxy.realmSet$Location(null);
            } else {
                objProxy.realmSet$Location((String) json.getString("Location"));
            }
        }
        if (json.has("BattStatus")) {
            if (json.isNull("BattStatus")) {
                objProxy.realmSet$BattStatus(null);
            } else {
                objProxy.realmSet$BattStatus((String) json.getString("BattStatus"));
            }
        }
        if (json.has("BattLevel")) {
            if (json.isNull("BattLevel")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'BattLevel' to null.");
            } else {
                objProxy.realmSet$BattLevel((int) json.getInt("BattLevel"));
            }
        }
        if (json.has("BattLowLevel")) {
            if (json.isNull("BattLowLevel")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'BattLowLevel' to null.");
            } else {
                objProxy.realmSet$BattLowLevel((int) json.getInt("BattLowLevel"));
            }
        }
        // A nested object is created or updated first and then linked; with update true an
        // existing TBDN with the same key may be modified as a side effect.
        if (json.has("TBDN")) {
            if (json.isNull("TBDN")) {
                objProxy.realmSet$TBDN(null);
            } else {
                // getJSONObject throws JSONException if the TBDN value is not an object.
                TBDN TBDNObj = TBDNRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("TBDN"), update);
                objProxy.realmSet$TBDN(TBDNObj);
            }
        }
        if (json.has("InstallationType")) {
            if (json.isNull("InstallationType")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'InstallationType' to null.");
            } else {
                objProxy.realmSet$InstallationType((int) json.getInt("InstallationType"));
            }
        }
        if (json.has("InstalledFirmwareVersion")) {
            if (json.isNull("InstalledFirmwareVersion")) {
                objProxy.realmSet$InstalledFirmwareVersion(null);
            } else {
                objProxy.realmSet$InstalledFirmwareVersion((String) json.getString("InstalledFirmwareVersion"));
            }
        }
        if (json.has("RecommendedFirmwareVersion")) {
            if (json.isNull("RecommendedFirmwareVersion")) {
                objProxy.realmSet$RecommendedFirmwareVersion(null);
            } else {
                objProxy.realmSet$RecommendedFirmwareVersion((String) json.getString("RecommendedFirmwareVersion"));
            }
        }
        if (json.has("HoldTime")) {
            if (json.isNull("HoldTime")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'HoldTime' to null.");
            } else {
                objProxy.realmSet$HoldTime((int) json.getInt("HoldTime"));
            }
        }
        if (json.has("onGoingInstallation")) {
            if (json.isNull("onGoingInstallation")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'onGoingInstallation' to null.");
            } else {
                objProxy.realmSet$onGoingInstallation((boolean) json.getBoolean("onGoingInstallation"));
            }
        }
        if (json.has("productId")) {
            if (json.isNull("productId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'productId' to null.");
            } else {
                objProxy.realmSet$productId((int) json.getInt("productId"));
            }
        }
        if (json.has("department")) {
            if (json.isNull("department")) {
                objProxy.realmSet$department(null);
            } else {
                Department departmentObj = DepartmentRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("department"), update);
                objProxy.realmSet$department(departmentObj);
            }
        }
        // JSON null ends in the list setter's removeAll branch, so the list is emptied instead of
        // set to null.
        if (json.has("persons")) {
            if (json.isNull("persons")) {
                objProxy.realmSet$persons(null);
            } else {
                // The existing links are cleared and every array element is appended in order, so
                // the stored list matches the array exactly; Person rows linked before are no
                // longer linked but are not deleted.
                objProxy.realmGet$persons().clear();
                JSONArray array = json.getJSONArray("persons");
                for (int i = 0; i < array.length(); i++) {
                    Person item = PersonRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$persons().add(item);
                }
            }
        }
        // Returns the managed proxy, and its row already holds every value read from the JSON.
        return obj;
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Unmodifiable list of the 18 property names in schema order, built once in the static block
     * below.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>(18);
        fieldNames.add("DeviceAddress");
        fieldNames.add("SerialNumber");
        fieldNames.add("DeviceName");
        fieldNames.add("DeviceType");
        fieldNames.add("Description");
        fieldNames.add("Location");
        fieldNames.add("BattStatus");
        fieldNames.add("BattLevel");
        fieldNames.add("BattLowLevel");
        fieldNames.add("TBDN");
        fieldNames.add("InstallationType");
        fieldNames.add("InstalledFirmwareVersion");
        fieldNames.add("RecommendedFirmwareVersion");
        fieldNames.add("HoldTime");
        fieldNames.add("onGoingInstallation");
        fieldNames.add("productId");
        fieldNames.add("department");
        fieldNames.add("persons");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    @TargetApi(11)
    public static LockInfo createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        // Working on an unmanaged object lets fields arrive in any order, including the primary
        // key after other fields, since nothing is written to the Realm until the final copy.
        LockInfo obj = new LockInfo();
        final LockInfoRealmProxyInterface objProxy = (LockInfoRealmProxyInterface) obj;
        // Set once the key name is seen; the check waits until the whole object is read, because
        // the key may come last.
        boolean jsonHasPrimaryKey = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("DeviceAddress")) {
                if (reader.peek() != JsonToken.NULL) {
                    // On an unmanaged object this setter stores the value instead of throwing,
                    // unlike the managed proxy's setter.
                    objProxy.realmSet$DeviceAddress((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$DeviceAddress(null);
                }
                jsonHasPrimaryKey = true;
            } else if (name.equals("SerialNumber")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$SerialNumber((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$SerialNumber(null);
                }
            } else if (name.equals("DeviceName")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$DeviceName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$DeviceName(null);
                }
            } else if (name.equals("DeviceType")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$DeviceType((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    // For primitive fields the null token is consumed before throwing, but the
                    // exception ends parsing regardless.
                    throw new IllegalArgumentException("Trying to set non-nullable field 'DeviceType' to null.");
                }
            } else if (name.equals("Description")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$Description((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$Description(null);
                }
            } else if (name.equals("Location")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$Location((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$Location(null);
                }
            } else if (name.equals("BattStatus")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$BattStatus((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$BattStatus(null);
                }
            } else if (name.equals("BattLevel")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$BattLevel((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'BattLevel' to null.");
                }
            } else if (name.equals("BattLowLevel")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$BattLowLevel((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'BattLowLevel' to null.");
                }
            } else if (name.equals("TBDN")) {
                // Nested objects are read by the linked class from the same reader, which must
                // leave the reader positioned after that object for the loop to go on.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$TBDN(null);
                } else {
                    TBDN TBDNObj = TBDNRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$TBDN(TBDNObj);
                }
            } else if (name.equals("InstallationType")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$InstallationType((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'InstallationType' to null.");
                }
            } else if (name.equals("InstalledFirmwareVersion")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$InstalledFirmwareVersion((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$InstalledFirmwareVersion(null);
                }
            } else if (name.equals("RecommendedFirmwareVersion")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$RecommendedFirmwareVersion((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$RecommendedFirmwareVersion(null);
                }
            } else if (name.equals("HoldTime")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$HoldTime((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'HoldTime' to null.");
                }
            } else if (name.equals("onGoingInstallation")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$onGoingInstallation((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'onGoingInstallation' to null.");
                }
            } else if (name.equals("productId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$productId((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'productId' to null.");
                }
            } else if (name.equals("department")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$department(null);
                } else {
                    Department departmentObj = DepartmentRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$department(departmentObj);
                }
            } else if (name.equals("persons")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$persons(null);
                } else {
                    // A fresh unmanaged list is installed first so the appends below have a
                    // target, even for an empty JSON array.
                    objProxy.realmSet$persons(new RealmList<Person>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        Person item = PersonRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$persons().add(item);
                    }
                    reader.endArray();
                }
            } else {
                // Unknown keys are skipped with their whole value, so extra JSON properties are
                // ignored instead of breaking parsing.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked after endObject so the reader is balanced even when the object has no
        // DeviceAddress.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'DeviceAddress'.");
        }
        // Only now is the graph written; copyToRealm also copies the unmanaged linked objects
        // gathered above.
        return realm.copyToRealm(obj);
    }

    /**
     * Entry point for bringing a LockInfo into this Realm. Objects already managed here are
     * returned as they are, objects handled earlier in the same operation come from the cache, and
     * otherwise update mode writes onto a row with the same key if one exists, or copy creates a
     * new row.
     */
    public static LockInfo copyOrUpdate(Realm realm, LockInfo object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // A managed object of another thread's Realm cannot be read safely here, so it is rejected
        // before any field is touched.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // Same file path means the object already lives in this Realm; it is returned unchanged
        // and nothing is copied.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return object;
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to their managed counterparts for the whole operation, so
        // an object reached twice through links, or in a cycle, maps to one row.
        RealmModel cachedRealmObject = (RealmObjectProxy) cache.get(object);
        if (cachedRealmObject != null) {
            return (LockInfo) cachedRealmObject;
        } else {
            LockInfo realmObject = null;
            boolean canUpdate = update;
            // Key lookup follows the same null/string split as the JSON path, using the source
            // object's DeviceAddress.
            if (canUpdate) {
                Table table = realm.getTable(LockInfo.class);
                LockInfoColumnInfo columnInfo = (LockInfoColumnInfo) realm.getSchema().getColumnInfo(LockInfo.class);
                long pkColumnIndex = columnInfo.DeviceAddressIndex;
                long rowIndex = Table.NO_MATCH;
                String value = ((LockInfoRealmProxyInterface) object).realmGet$DeviceAddress();
                if (value == null) {
                    rowIndex = table.findFirstNull(pkColumnIndex);
                } else {
                    rowIndex = table.findFirstString(pkColumnIndex, value);
                }
                if (rowIndex != Table.NO_MATCH) {
                    try {
                        // The proxy wraps the found row with defaults disabled, so building it
                        // does not overwrite stored values before update copies the new ones.
                        objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(LockInfo.class), false, Collections.<String> emptyList());
                        realmObject = new io.realm.LockInfoRealmProxy();
                        // Cached before update runs, so a link chain that leads back to this
                        // object resolves to this proxy instead of recursing without end.
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        objectContext.clear();
                    }
                } else {
                    // No row has this key, so update mode falls back to copy, which creates a new
                    // row and passes update on to the linked objects.
                    canUpdate = false;
                }
            }
            // canUpdate is true only when an existing row was found and wrapped, so realmObject is
            // never null on this branch.
            if (canUpdate) {
                return update(realm, realmObject, object, cache);
            } else {
                return copy(realm, object, update, cache);
            }
        }
    }

    /**
     * Creates a new row keyed by the source's DeviceAddress and copies every field into it through
     * the proxy setters. Linked objects go through copyOrUpdate with the same update flag, so with
     * update true a linked object may update an existing row while this one is new.
     */
    public static LockInfo copy(Realm realm, LockInfo newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmModel cachedRealmObject = (RealmObjectProxy) cache.get(newObject);
        if (cachedRealmObject != null) {
            return (LockInfo) cachedRealmObject;
        } else {
            // rejecting default values to avoid creating unexpected objects from RealmModel/RealmList fields.
            LockInfo realmObject = realm.createObjectInternal(LockInfo.class, ((LockInfoRealmProxyInterface) newObject).realmGet$DeviceAddress(), false, Collections.<String>emptyList());
            // Registered immediately after creation so recursive copies of links that point back
            // here get this new object instead of creating a second row with the same key.
            cache.put(newObject, (RealmObjectProxy) realmObject);
            LockInfoRealmProxyInterface realmObjectSource = (LockInfoRealmProxyInterface) newObject;
            LockInfoRealmProxyInterface realmObjectCopy = (LockInfoRealmProxyInterface) realmObject;
            realmObjectCopy.realmSet$SerialNumber(realmObjectSource.realmGet$SerialNumber());
            realmObjectCopy.realmSet$DeviceName(realmObjectSource.realmGet$DeviceName());
            realmObjectCopy.realmSet$DeviceType(realmObjectSource.realmGet$DeviceType());
            realmObjectCopy.realmSet$Description(realmObjectSource.realmGet$Description());
            realmObjectCopy.realmSet$Location(realmObjectSource.realmGet$Location());
            realmObjectCopy.realmSet$BattStatus(realmObjectSource.realmGet$BattStatus());
            realmObjectCopy.realmSet$BattLevel(realmObjectSource.realmGet$BattLevel());
            realmObjectCopy.realmSet$BattLowLevel(realmObjectSource.realmGet$BattLowLevel());
            // Links are resolved from the cache first; a linked object already copied in this
            // operation is reused and copyOrUpdate is not called again.
            TBDN TBDNObj = realmObjectSource.realmGet$TBDN();
            if (TBDNObj == null) {
                realmObjectCopy.realmSet$TBDN(null);
            } else {
                TBDN cacheTBDN = (TBDN) cache.get(TBDNObj);
                if (cacheTBDN != null) {
                    realmObjectCopy.realmSet$TBDN(cacheTBDN);
                } else {
                    realmObjectCopy.realmSet$TBDN(TBDNRealmProxy.copyOrUpdate(realm, TBDNObj, update, cache));
                }
            }
            realmObjectCopy.realmSet$InstallationType(realmObjectSource.realmGet$InstallationType());
            realmObjectCopy.realmSet$InstalledFirmwareVersion(realmObjectSource.realmGet$InstalledFirmwareVersion());
            realmObjectCopy.realmSet$RecommendedFirmwareVersion(realmObjectSource.realmGet$RecommendedFirmwareVersion());
            realmObjectCopy.realmSet$HoldTime(realmObjectSource.realmGet$HoldTime());
            realmObjectCopy.realmSet$onGoingInstallation(realmObjectSource.realmGet$onGoingInstallation());
            realmObjectCopy.realmSet$productId(realmObjectSource.realmGet$productId());
            Department departmentObj = realmObjectSource.realmGet$department();
            if (departmentObj == null) {
                realmObjectCopy.realmSet$department(null);
            } else {
                Department cachedepartment = (Department) cache.get(departmentObj);
                if (cachedepartment != null) {
                    realmObjectCopy.realmSet$department(cachedepartment);
                } else {
                    realmObjectCopy.realmSet$department(DepartmentRealmProxy.copyOrUpdate(realm, departmentObj, update, cache));
                }
            }
            // A null source list leaves the new row's list as it is; otherwise it is cleared and
            // refilled in source order, with each element resolved through the cache or
            // copyOrUpdate.
            RealmList<Person> personsList = realmObjectSource.realmGet$persons();
            if (personsList != null) {
                RealmList<Person> personsRealmList = realmObjectCopy.realmGet$persons();
                // The row was just created with defaults rejected, so clearing here only matters
                // if earlier steps added items.
                personsRealmList.clear();
                for (int i = 0; i < personsList.size(); i++) {
                    Person personsItem = personsList.get(i);
                    Person cachepersons = (Person) cache.get(personsItem);
                    if (cachepersons != null) {
                        personsRealmList.add(cachepersons);
                    } else {
                        personsRealmList.add(PersonRealmProxy.copyOrUpdate(realm, personsItem, update, cache));
                    }
                }
            }
            return realmObject;
        }
    }

    /**
     * Low-level insert that writes through the native table API and returns the row index instead
     * of a managed object. cache maps each written object to its row index, so a linked object
     * reached several times is inserted once. A key already in the table makes
     * throwDuplicatePrimaryKeyException throw, and nothing is updated.
     */
    public static long insert(Realm realm, LockInfo object, Map<RealmModel, Long> cache) {
        // An object already managed by this Realm is not inserted again; its existing row index is
        // returned.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(LockInfo.class);
        // The raw table pointer is fetched once and reused by every native call for this row.
        long tableNativePtr = table.getNativePtr();
        LockInfoColumnInfo columnInfo = (LockInfoColumnInfo) realm.getSchema().getColumnInfo(LockInfo.class);
        long pkColumnIndex = columnInfo.DeviceAddressIndex;
        String primaryKeyValue = ((LockInfoRealmProxyInterface) object).realmGet$DeviceAddress();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // A new row is created holding only its key; the remaining columns are filled below.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            // An existing row with the same key ends the insert with an exception before any
            // column of that row is changed.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Recorded before links are followed, so a cycle back to this object finds the row index
        // instead of trying a second insert that would hit the duplicate-key check.
        cache.put(object, rowIndex);
        String realmGet$SerialNumber = ((LockInfoRealmProxyInterface)object).realmGet$SerialNumber();
        // Null strings are skipped, so the column keeps the value it got when the row was created;
        // only non-null values are written.
        if (realmGet$SerialNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.SerialNumberIndex, rowIndex, realmGet$SerialNumber, false);
        }
        String realmGet$DeviceName = ((LockInfoRealmProxyInterface)object).realmGet$DeviceName();
        if (realmGet$DeviceName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.DeviceNameIndex, rowIndex, realmGet$DeviceName, false);
        }
        // Primitive columns are always written because their getters cannot return null.
        Table.nativeSetLong(tableNativePtr, columnInfo.DeviceTypeIndex, rowIndex, ((LockInfoRealmProxyInterface)object).realmGet$DeviceType(), false);
        String realmGet$Description = ((LockInfoRealmProxyInterface)object).realmGet$Description();
        if (realmGet$Description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.DescriptionIndex, rowIndex, realmGet$Description, false);
        }
        String realmGet$Location = ((LockInfoRealmProxyInterface)object).realmGet$Location();
        if (realmGet$Location != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.LocationIndex, rowIndex, realmGet$Location, false);
        }
        String realmGet$BattStatus = ((LockInfoRealmProxyInterface)object).realmGet$BattStatus();
        if (realmGet$BattStatus != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.BattStatusIndex, rowIndex, realmGet$BattStatus, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.BattLevelIndex, rowIndex, ((LockInfoRealmProxyInterface)object).realmGet$BattLevel(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.BattLowLevelIndex, rowIndex, ((LockInfoRealmProxyInterface)object).realmGet$BattLowLevel(), false);
        TBDN TBDNObj = ((LockInfoRealmProxyInterface)object).realmGet$TBDN();
        // A null link is skipped; the new row's link column simply stays empty.
        if (TBDNObj != null) {
            Long cacheTBDN = cache.get(TBDNObj);
            if (cacheTBDN == null) {
                cacheTBDN = TBDNRealmProxy.insert(realm, TBDNObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.TBDNIndex, rowIndex, cacheTBDN, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.InstallationTypeIndex, rowIndex, ((LockInfoRealmProxyInterface)object).realmGet$InstallationType(), false);
        String realmGet$InstalledFirmwareVersion = ((LockInfoRealmProxyInterface)object).realmGet$InstalledFirmwareVersion();
        if (realmGet$InstalledFirmwareVersion != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.InstalledFirmwareVersionIndex, rowIndex, realmGet$InstalledFirmwareVersion, false);
        }
        String realmGet$RecommendedFirmwareVersion = ((LockInfoRealmProxyInterface)object).realmGet$RecommendedFirmwareVersion();
        if (realmGet$RecommendedFirmwareVersion != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.RecommendedFirmwareVersionIndex, rowIndex, realmGet$RecommendedFirmwareVersion, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.HoldTimeIndex, rowIndex, ((LockInfoRealmProxyInterface)object).realmGet$HoldTime(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.onGoingInstallationIndex, rowIndex, ((LockInfoRealmProxyInterface)object).realmGet$onGoingInstallation(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.productIdIndex, rowIndex, ((LockInfoRealmProxyInterface)object).realmGet$productId(), false);
        Department departmentObj = ((LockInfoRealmProxyInterface)object).realmGet$department();
        if (departmentObj != null) {
            Long cachedepartment = cache.get(departmentObj);
            if (cachedepartment == null) {
                cachedepartment = DepartmentRealmProxy.insert(realm, departmentObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.departmentIndex, rowIndex, cachedepartment, false);
        }
        RealmList<Person> personsList = ((LockInfoRealmProxyInterface) object).realmGet$persons();
        // A null list skips the column; otherwise each element's row index is looked up in the
        // cache or inserted and then appended, so order follows the source list.
        if (personsList != null) {
            OsList personsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.personsIndex);
            for (Person personsItem : personsList) {
                Long cacheItemIndexpersons = cache.get(personsItem);
                if (cacheItemIndexpersons == null) {
                    cacheItemIndexpersons = PersonRealmProxy.insert(realm, personsItem, cache);
                }
                personsOsList.addRow(cacheItemIndexpersons);
            }
        }
        return rowIndex;
    }

    /**
     * Batch form of insert. Table, pointer and column info are looked up once for the whole
     * iterator, and then each object goes through the same steps as the single-object insert,
     * including the duplicate-key exception.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(LockInfo.class);
        long tableNativePtr = table.getNativePtr();
        LockInfoColumnInfo columnInfo = (LockInfoColumnInfo) realm.getSchema().getColumnInfo(LockInfo.class);
        long pkColumnIndex = columnInfo.DeviceAddressIndex;
        LockInfo object = null;
        while (objects.hasNext()) {
            object = (LockInfo) objects.next();
            // Objects already in the cache, such as ones inserted earlier as links of another item
            // in this batch, are skipped so no row is written twice.
            if(!cache.containsKey(object)) {
                // A managed object of this Realm is recorded under its own row index and skipped,
                // which is what lets later links to it in the batch point at the right row.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                String primaryKeyValue = ((LockInfoRealmProxyInterface) object).realmGet$DeviceAddress();
                long rowIndex = Table.NO_MATCH;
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
                String realmGet$SerialNumber = ((LockInfoRealmProxyInterface)object).realmGet$SerialNumber();
                if (realmGet$SerialNumber != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.SerialNumberIndex, rowIndex, realmGet$SerialNumber, false);
                }
                String realmGet$DeviceName = ((LockInfoRealmProxyInterface)object).realmGet$DeviceName();
                if (realmGet$DeviceName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.DeviceNameIndex, rowIndex, realmGet$DeviceName, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.DeviceTypeIndex, rowIndex, ((LockInfoRealmProxyInterface)object).realmGet$DeviceType(), false);
                String realmGet$Description = ((LockInfoRealmProxyInterface)object).realmGet$Description();
                if (realmGet$Description != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.DescriptionIndex, rowIndex, realmGet$Description, false);
                }
                String realmGet$Location = ((LockInfoRealmProxyInterface)object).realmGet$Location();
                if (realmGet$Location != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.LocationIndex, rowIndex, realmGet$Location, false);
                }
                String realmGet$BattStatus = ((LockInfoRealmProxyInterface)object).realmGet$BattStatus();
                if (realmGet$BattStatus != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.BattStatusIndex, rowIndex, realmGet$BattStatus, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.BattLevelIndex, rowIndex, ((LockInfoRealmProxyInterface)object).realmGet$BattLevel(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.BattLowLevelIndex, rowIndex, ((LockInfoRealmProxyInterface)object).realmGet$BattLowLevel(), false);
                TBDN TBDNObj = ((LockInfoRealmProxyInterface)object).realmGet$TBDN();
                if (TBDNObj != null) {
                    Long cacheTBDN = cache.get(TBDNObj);
                    if (cacheTBDN == null) {
                        cacheTBDN = TBDNRealmProxy.insert(realm, TBDNObj, cache);
                    }
                    // Uses the Table wrapper's setLink; the single-object insert makes the same
                    // write through nativeSetLink.
                    table.setLink(columnInfo.TBDNIndex, rowIndex, cacheTBDN, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.InstallationTypeIndex, rowIndex, ((LockInfoRealmProxyInterface)object).realmGet$InstallationType(), false);
                String realmGet$InstalledFirmwareVersion = ((LockInfoRealmProxyInterface)object).realmGet$InstalledFirmwareVersion();
                if (realmGet$InstalledFirmwareVersion != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.InstalledFirmwareVersionIndex, rowIndex, realmGet$InstalledFirmwareVersion, false);
                }
                String realmGet$RecommendedFirmwareVersion = ((LockInfoRealmProxyInterface)object).realmGet$RecommendedFirmwareVersion();
                if (realmGet$RecommendedFirmwareVersion != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.RecommendedFirmwareVersionIndex, rowIndex, realmGet$RecommendedFirmwareVersion, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.HoldTimeIndex, rowIndex, ((LockInfoRealmProxyInterface)object).realmGet$HoldTime(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.onGoingInstallationIndex, rowIndex, ((LockInfoRealmProxyInterface)object).realmGet$onGoingInstallation(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.productIdIndex, rowIndex, ((LockInfoRealmProxyInterface)object).realmGet$productId(), false);
                Department departmentObj = ((LockInfoRealmProxyInterface)object).realmGet$department();
                if (departmentObj != null) {
                    Long cachedepartment = cache.get(departmentObj);
                    if (cachedepartment == null) {
                        cachedepartment = DepartmentRealmProxy.insert(realm, departmentObj, cache);
                    }
                    table.setLink(columnInfo.departmentIndex, rowIndex, cachedepartment, false);
                }
                RealmList<Person> personsList = ((LockInfoRealmProxyInterface) object).realmGet$persons();
                if (personsList != null) {
                    OsList personsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.personsIndex);
                    for (Person personsItem : personsList) {
                        Long cacheItemIndexpersons = cache.get(personsItem);
                        if (cacheItemIndexpersons == null) {
                            cacheItemIndexpersons = PersonRealmProxy.insert(realm, personsItem, cache);
                        }
                        personsOsList.addRow(cacheItemIndexpersons);
                    }
                }
            }
        }
    }

    /**
     * Like insert, but an existing row with the same key is overwritten instead of causing an
     * error. Every column is written, nulls included, so the stored row ends up matching the
     * source object, and links are written with insertOrUpdate down the graph.
     */
    public static long insertOrUpdate(Realm realm, LockInfo object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(LockInfo.class);
        long tableNativePtr = table.getNativePtr();
        LockInfoColumnInfo columnInfo = (LockInfoColumnInfo) realm.getSchema().getColumnInfo(LockInfo.class);
        long pkColumnIndex = columnInfo.DeviceAddressIndex;
        String primaryKeyValue = ((LockInfoRealmProxyInterface) object).realmGet$DeviceAddress();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // No duplicate check here: a found row is reused and its columns are overwritten below.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$SerialNumber = ((LockInfoRealmProxyInterface)object).realmGet$SerialNumber();
        if (realmGet$SerialNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.SerialNumberIndex, rowIndex, realmGet$SerialNumber, false);
        } else {
            // Unlike insert, a null value is written explicitly so an older value on a reused row
            // does not survive.
            Table.nativeSetNull(tableNativePtr, columnInfo.SerialNumberIndex, rowIndex, false);
        }
        String realmGet$DeviceName = ((LockInfoRealmProxyInterface)object).realmGet$DeviceName();
        if (realmGet$DeviceName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.DeviceNameIndex, rowIndex, realmGet$DeviceName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.DeviceNameIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.DeviceTypeIndex, rowIndex, ((LockInfoRealmProxyInterface)object).realmGet$DeviceType(), false);
        String realmGet$Description = ((LockInfoRealmProxyInterface)object).realmGet$Description();
        if (realmGet$Description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.DescriptionIndex, rowIndex, realmGet$Description, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.DescriptionIndex, rowIndex, false);
        }
        String realmGet$Location = ((LockInfoRealmProxyInterface)object).realmGet$Location();
        if (realmGet$Location != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.LocationIndex, rowIndex, realmGet$Location, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.LocationIndex, rowIndex, false);
        }
        String realmGet$BattStatus = ((LockInfoRealmProxyInterface)object).realmGet$BattStatus();
        if (realmGet$BattStatus != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.BattStatusIndex, rowIndex, realmGet$BattStatus, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.BattStatusIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.BattLevelIndex, rowIndex, ((LockInfoRealmProxyInterface)object).realmGet$BattLevel(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.BattLowLevelIndex, rowIndex, ((LockInfoRealmProxyInterface)object).realmGet$BattLowLevel(), false);
        TBDN TBDNObj = ((LockInfoRealmProxyInterface)object).realmGet$TBDN();
        if (TBDNObj != null) {
            Long cacheTBDN = cache.get(TBDNObj);
            if (cacheTBDN == null) {
                cacheTBDN = TBDNRealmProxy.insertOrUpdate(realm, TBDNObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.TBDNIndex, rowIndex, cacheTBDN, false);
        } else {
            // An empty source link clears any link the reused row already had.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.TBDNIndex, rowIndex);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.InstallationTypeIndex, rowIndex, ((LockInfoRealmProxyInterface)object).realmGet$InstallationType(), false);
        String realmGet$InstalledFirmwareVersion = ((LockInfoRealmProxyInterface)object).realmGet$InstalledFirmwareVersion();
        if (realmGet$InstalledFirmwareVersion != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.InstalledFirmwareVersionIndex, rowIndex, realmGet$InstalledFirmwareVersion, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.InstalledFirmwareVersionIndex, rowIndex, false);
        }
        String realmGet$RecommendedFirmwareVersion = ((LockInfoRealmProxyInterface)object).realmGet$RecommendedFirmwareVersion();
        if (realmGet$RecommendedFirmwareVersion != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.RecommendedFirmwareVersionIndex, rowIndex, realmGet$RecommendedFirmwareVersion, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.RecommendedFirmwareVersionIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.HoldTimeIndex, rowIndex, ((LockInfoRealmProxyInterface)object).realmGet$HoldTime(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.onGoingInstallationIndex, rowIndex, ((LockInfoRealmProxyInterface)object).realmGet$onGoingInstallation(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.productIdIndex, rowIndex, ((LockInfoRealmProxyInterface)object).realmGet$productId(), false);
        Department departmentObj = ((LockInfoRealmProxyInterface)object).realmGet$department();
        if (departmentObj != null) {
            Long cachedepartment = cache.get(departmentObj);
            if (cachedepartment == null) {
                cachedepartment = DepartmentRealmProxy.insertOrUpdate(realm, departmentObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.departmentIndex, rowIndex, cachedepartment, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.departmentIndex, rowIndex);
        }
        // The list is opened before the size check so the existing row's current length can be
        // compared with the source's.
        OsList personsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.personsIndex);
        RealmList<Person> personsList = ((LockInfoRealmProxyInterface) object).realmGet$persons();
        // Equal lengths update slot by slot, per the existing note; otherwise the stored list is
        // emptied and rebuilt. A null source list takes the else branch and leaves the row's list
        // empty.
        if (personsList != null && personsList.size() == personsOsList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objects = personsList.size();
            for (int i = 0; i < objects; i++) {
                Person personsItem = personsList.get(i);
                Long cacheItemIndexpersons = cache.get(personsItem);
                if (cacheItemIndexpersons == null) {
                    cacheItemIndexpersons = PersonRealmProxy.insertOrUpdate(realm, personsItem, cache);
                }
                personsOsList.setRow(i, cacheItemIndexpersons);
            }
        } else {
            // Example: a row holding three persons given a source of two loses all three first and
            // then gets the two in source order.
            personsOsList.removeAll();
            if (personsList != null) {
                for (Person personsItem : personsList) {
                    Long cacheItemIndexpersons = cache.get(personsItem);
                    if (cacheItemIndexpersons == null) {
                        cacheItemIndexpersons = PersonRealmProxy.insertOrUpdate(realm, personsItem, cache);
                    }
                    personsOsList.addRow(cacheItemIndexpersons);
                }
            }
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate, sharing one table lookup for the iterator; each object not yet
     * cached is upserted by key with every column overwritten.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(LockInfo.class);
        long tableNativePtr = table.getNativePtr();
        LockInfoColumnInfo columnInfo = (LockInfoColumnInfo) realm.getSchema().getColumnInfo(LockInfo.class);
        long pkColumnIndex = columnInfo.DeviceAddressIndex;
        LockInfo object = null;
        while (objects.hasNext()) {
            object = (LockInfo) objects.next();
            // The cache check also covers objects written earlier in this batch as links of
            // another object, so each one is upserted once.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                String primaryKeyValue = ((LockInfoRealmProxyInterface) object).realmGet$DeviceAddress();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                // A missing key creates the row; an existing one falls through and is overwritten
                // column by column below.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$SerialNumber = ((LockInfoRealmProxyInterface)object).realmGet$SerialNumber();
                if (realmGet$SerialNumber != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.SerialNumberIndex, rowIndex, realmGet$SerialNumber, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.SerialNumberIndex, rowIndex, false);
                }
                String realmGet$DeviceName = ((LockInfoRealmProxyInterface)object).realmGet$DeviceName();
                if (realmGet$DeviceName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.DeviceNameIndex, rowIndex, realmGet$DeviceName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.DeviceNameIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.DeviceTypeIndex, rowIndex, ((LockInfoRealmProxyInterface)object).realmGet$DeviceType(), false);
                String realmGet$Description = ((LockInfoRealmProxyInterface)object).realmGet$Description();
                if (realmGet$Description != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.DescriptionIndex, rowIndex, realmGet$Description, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.DescriptionIndex, rowIndex, false);
                }
                String realmGet$Location = ((LockInfoRealmProxyInterface)object).realmGet$Location();
                if (realmGet$Location != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.LocationIndex, rowIndex, realmGet$Location, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.LocationIndex, rowIndex, false);
                }
                String realmGet$BattStatus = ((LockInfoRealmProxyInterface)object).realmGet$BattStatus();
                if (realmGet$BattStatus != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.BattStatusIndex, rowIndex, realmGet$BattStatus, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.BattStatusIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.BattLevelIndex, rowIndex, ((LockInfoRealmProxyInterface)object).realmGet$BattLevel(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.BattLowLevelIndex, rowIndex, ((LockInfoRealmProxyInterface)object).realmGet$BattLowLevel(), false);
                TBDN TBDNObj = ((LockInfoRealmProxyInterface)object).realmGet$TBDN();
                if (TBDNObj != null) {
                    Long cacheTBDN = cache.get(TBDNObj);
                    if (cacheTBDN == null) {
                        cacheTBDN = TBDNRealmProxy.insertOrUpdate(realm, TBDNObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.TBDNIndex, rowIndex, cacheTBDN, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.TBDNIndex, rowIndex);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.InstallationTypeIndex, rowIndex, ((LockInfoRealmProxyInterface)object).realmGet$InstallationType(), false);
                String realmGet$InstalledFirmwareVersion = ((LockInfoRealmProxyInterface)object).realmGet$InstalledFirmwareVersion();
                if (realmGet$InstalledFirmwareVersion != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.InstalledFirmwareVersionIndex, rowIndex, realmGet$InstalledFirmwareVersion, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.InstalledFirmwareVersionIndex, rowIndex, false);
                }
                String realmGet$RecommendedFirmwareVersion = ((LockInfoRealmProxyInterface)object).realmGet$RecommendedFirmwareVersion();
                if (realmGet$RecommendedFirmwareVersion != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.RecommendedFirmwareVersionIndex, rowIndex, realmGet$RecommendedFirmwareVersion, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.RecommendedFirmwareVersionIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.HoldTimeIndex, rowIndex, ((LockInfoRealmProxyInterface)object).realmGet$HoldTime(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.onGoingInstallationIndex, rowIndex, ((LockInfoRealmProxyInterface)object).realmGet$onGoingInstallation(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.productIdIndex, rowIndex, ((LockInfoRealmProxyInterface)object).realmGet$productId(), false);
                Department departmentObj = ((LockInfoRealmProxyInterface)object).realmGet$department();
                if (departmentObj != null) {
                    Long cachedepartment = cache.get(departmentObj);
                    if (cachedepartment == null) {
                        cachedepartment = DepartmentRealmProxy.insertOrUpdate(realm, departmentObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.departmentIndex, rowIndex, cachedepartment, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.departmentIndex, rowIndex);
                }
                OsList personsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.personsIndex);
                RealmList<Person> personsList = ((LockInfoRealmProxyInterface) object).realmGet$persons();
                if (personsList != null && personsList.size() == personsOsList.size()) {
                    // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
                    int objectCount = personsList.size();
                    for (int i = 0; i < objectCount; i++) {
                        Person personsItem = personsList.get(i);
                        Long cacheItemIndexpersons = cache.get(personsItem);
                        if (cacheItemIndexpersons == null) {
                            cacheItemIndexpersons = PersonRealmProxy.insertOrUpdate(realm, personsItem, cache);
                        }
                        personsOsList.setRow(i, cacheItemIndexpersons);
                    }
                } else {
                    personsOsList.removeAll();
                    if (personsList != null) {
                        for (Person personsItem : personsList) {
                            Long cacheItemIndexpersons = cache.get(personsItem);
                            if (cacheItemIndexpersons == null) {
                                cacheItemIndexpersons = PersonRealmProxy.insertOrUpdate(realm, personsItem, cache);
                            }
                            personsOsList.addRow(cacheItemIndexpersons);
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed object, following links only down to maxDepth. The
     * cache maps each managed object to its copy and the shallowest depth it was copied at, so
     * shared and cyclic links give a single copy. Example with maxDepth 1: the root at depth 0
     * gets all fields, TBDN and department at depth 1 get their own scalar fields, their links at
     * depth 2 come back null, and the root's persons items are copied at depth 1.
     */
    public static LockInfo createDetachedCopy(LockInfo realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Beyond maxDepth, and for a null link, the result is null, so the setter below receives
        // null for that link.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // A hit means this managed object was already copied earlier in the same detach.
        CacheData<RealmModel> cachedObject = (CacheData) cache.get(realmObject);
        LockInfo unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new LockInfo();
            cache.put(realmObject, new RealmObjectProxy.CacheData(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // The earlier copy was made at the same or a shallower depth, so its links already
                // reach at least as deep, and it is reused as is.
                return (LockInfo)cachedObject.object;
            }
            // Reached now at a shallower depth: the same instance is refilled so links cut off by
            // the depth limit last time are filled now, and references already handed out see the
            // fuller copy.
            unmanagedObject = (LockInfo)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        LockInfoRealmProxyInterface unmanagedCopy = (LockInfoRealmProxyInterface) unmanagedObject;
        LockInfoRealmProxyInterface realmSource = (LockInfoRealmProxyInterface) realmObject;
        // The primary key is copied as well; this works because the target is unmanaged, whose
        // setter stores the value instead of throwing.
        unmanagedCopy.realmSet$DeviceAddress(realmSource.realmGet$DeviceAddress());
        unmanagedCopy.realmSet$SerialNumber(realmSource.realmGet$SerialNumber());
        unmanagedCopy.realmSet$DeviceName(realmSource.realmGet$DeviceName());
        unmanagedCopy.realmSet$DeviceType(realmSource.realmGet$DeviceType());
        unmanagedCopy.realmSet$Description(realmSource.realmGet$Description());
        unmanagedCopy.realmSet$Location(realmSource.realmGet$Location());
        unmanagedCopy.realmSet$BattStatus(realmSource.realmGet$BattStatus());
        unmanagedCopy.realmSet$BattLevel(realmSource.realmGet$BattLevel());
        unmanagedCopy.realmSet$BattLowLevel(realmSource.realmGet$BattLowLevel());

        // Deep copy of TBDN
        unmanagedCopy.realmSet$TBDN(TBDNRealmProxy.createDetachedCopy(realmSource.realmGet$TBDN(), currentDepth + 1, maxDepth, cache));
        // Scalar fields are copied whatever the depth; only links and lists use the depth limit.
        unmanagedCopy.realmSet$InstallationType(realmSource.realmGet$InstallationType());
        unmanagedCopy.realmSet$InstalledFirmwareVersion(realmSource.realmGet$InstalledFirmwareVersion());
        unmanagedCopy.realmSet$RecommendedFirmwareVersion(realmSource.realmGet$RecommendedFirmwareVersion());
        unmanagedCopy.realmSet$HoldTime(realmSource.realmGet$HoldTime());
        unmanagedCopy.realmSet$onGoingInstallation(realmSource.realmGet$onGoingInstallation());
        unmanagedCopy.realmSet$productId(realmSource.realmGet$productId());

        // Deep copy of department
        unmanagedCopy.realmSet$department(DepartmentRealmProxy.createDetachedCopy(realmSource.realmGet$department(), currentDepth + 1, maxDepth, cache));

        // Deep copy of persons
        if (currentDepth == maxDepth) {
            // At the depth limit, items of the list would fall past maxDepth, so the copy gets
            // null for the list instead of a list of nulls.
            unmanagedCopy.realmSet$persons(null);
        } else {
            // Read from the managed source, where the getter always returns a list, so calling
            // size on it is fine.
            RealmList<Person> managedpersonsList = realmSource.realmGet$persons();
            RealmList<Person> unmanagedpersonsList = new RealmList<Person>();
            unmanagedCopy.realmSet$persons(unmanagedpersonsList);
            // Each element is copied one level deeper, sharing the same cache, so a Person reached
            // through several paths is copied once.
            int nextDepth = currentDepth + 1;
            int size = managedpersonsList.size();
            for (int i = 0; i < size; i++) {
                Person item = PersonRealmProxy.createDetachedCopy(managedpersonsList.get(i), nextDepth, maxDepth, cache);
                unmanagedpersonsList.add(item);
            }
        }

        return unmanagedObject;
    }

    /**
     * Overwrites every non-key field of the managed realmObject with newObject's values and
     * returns realmObject. Links are resolved through the cache or copyOrUpdate with update always
     * true, so linked objects with existing keys are updated as well, whatever update flag started
     * the operation.
     */
    static LockInfo update(Realm realm, LockInfo realmObject, LockInfo newObject, Map<RealmModel, RealmObjectProxy> cache) {
        LockInfoRealmProxyInterface realmObjectTarget = (LockInfoRealmProxyInterface) realmObject;
        LockInfoRealmProxyInterface realmObjectSource = (LockInfoRealmProxyInterface) newObject;
        realmObjectTarget.realmSet$SerialNumber(realmObjectSource.realmGet$SerialNumber());
        realmObjectTarget.realmSet$DeviceName(realmObjectSource.realmGet$DeviceName());
        realmObjectTarget.realmSet$DeviceType(realmObjectSource.realmGet$DeviceType());
        realmObjectTarget.realmSet$Description(realmObjectSource.realmGet$Description());
        realmObjectTarget.realmSet$Location(realmObjectSource.realmGet$Location());
        realmObjectTarget.realmSet$BattStatus(realmObjectSource.realmGet$BattStatus());
        realmObjectTarget.realmSet$BattLevel(realmObjectSource.realmGet$BattLevel());
        realmObjectTarget.realmSet$BattLowLevel(realmObjectSource.realmGet$BattLowLevel());
        // A null source link clears the target's link; existing linked objects are only unlinked,
        // not deleted.
        TBDN TBDNObj = realmObjectSource.realmGet$TBDN();
        if (TBDNObj == null) {
            realmObjectTarget.realmSet$TBDN(null);
        } else {
            TBDN cacheTBDN = (TBDN) cache.get(TBDNObj);
            if (cacheTBDN != null) {
                realmObjectTarget.realmSet$TBDN(cacheTBDN);
            } else {
                // update is passed as true here instead of forwarding a flag, because this method
                // is only reached in update mode.
                realmObjectTarget.realmSet$TBDN(TBDNRealmProxy.copyOrUpdate(realm, TBDNObj, true, cache));
            }
        }
        realmObjectTarget.realmSet$InstallationType(realmObjectSource.realmGet$InstallationType());
        realmObjectTarget.realmSet$InstalledFirmwareVersion(realmObjectSource.realmGet$InstalledFirmwareVersion());
        realmObjectTarget.realmSet$RecommendedFirmwareVersion(realmObjectSource.realmGet$RecommendedFirmwareVersion());
        realmObjectTarget.realmSet$HoldTime(realmObjectSource.realmGet$HoldTime());
        realmObjectTarget.realmSet$onGoingInstallation(realmObjectSource.realmGet$onGoingInstallation());
        realmObjectTarget.realmSet$productId(realmObjectSource.realmGet$productId());
        Department departmentObj = realmObjectSource.realmGet$department();
        if (departmentObj == null) {
            realmObjectTarget.realmSet$department(null);
        } else {
            Department cachedepartment = (Department) cache.get(departmentObj);
            if (cachedepartment != null) {
                realmObjectTarget.realmSet$department(cachedepartment);
            } else {
                realmObjectTarget.realmSet$department(DepartmentRealmProxy.copyOrUpdate(realm, departmentObj, true, cache));
            }
        }
        RealmList<Person> personsList = realmObjectSource.realmGet$persons();
        RealmList<Person> personsRealmList = realmObjectTarget.realmGet$persons();
        // Matching sizes update slot by slot through set, as in the list setter; otherwise the
        // target is cleared and refilled, and a null source leaves it empty.
        if (personsList != null && personsList.size() == personsRealmList.size()) {
            int objects = personsList.size();
            for (int i = 0; i < objects; i++) {
                Person personsItem = personsList.get(i);
                Person cachepersons = (Person) cache.get(personsItem);
                if (cachepersons != null) {
                    personsRealmList.set(i, cachepersons);
                } else {
                    personsRealmList.set(i, PersonRealmProxy.copyOrUpdate(realm, personsItem, true, cache));
                }
            }
        } else {
            // Example: a target of four persons and a source of two end as the two source items,
            // in source order.
            personsRealmList.clear();
            if (personsList != null) {
                for (int i = 0; i < personsList.size(); i++) {
                    Person personsItem = personsList.get(i);
                    Person cachepersons = (Person) cache.get(personsItem);
                    if (cachepersons != null) {
                        personsRealmList.add(cachepersons);
                    } else {
                        personsRealmList.add(PersonRealmProxy.copyOrUpdate(realm, personsItem, true, cache));
                    }
                }
            }
        }
        return realmObject;
    }

    /**
     * Builds a debug string from the row. Links show only their type name or null, and persons
     * shows only its size, so the output does not follow links and always has a bounded size.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // A deleted object or closed Realm would make the getters below throw, so a fixed text is
        // returned instead.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("LockInfo = proxy[");
        stringBuilder.append("{DeviceAddress:");
        stringBuilder.append(realmGet$DeviceAddress() != null ? realmGet$DeviceAddress() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{SerialNumber:");
        stringBuilder.append(realmGet$SerialNumber());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{DeviceName:");
        stringBuilder.append(realmGet$DeviceName());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{DeviceType:");
        stringBuilder.append(realmGet$DeviceType());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Description:");
        stringBuilder.append(realmGet$Description());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Location:");
        stringBuilder.append(realmGet$Location() != null ? realmGet$Location() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{BattStatus:");
        stringBuilder.append(realmGet$BattStatus() != null ? realmGet$BattStatus() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{BattLevel:");
        stringBuilder.append(realmGet$BattLevel());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{BattLowLevel:");
        stringBuilder.append(realmGet$BattLowLevel());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{TBDN:");
        // Only whether the link is set is shown, so linked objects never appear in full, even in a
        // cycle.
        stringBuilder.append(realmGet$TBDN() != null ? "TBDN" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{InstallationType:");
        stringBuilder.append(realmGet$InstallationType());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{InstalledFirmwareVersion:");
        stringBuilder.append(realmGet$InstalledFirmwareVersion() != null ? realmGet$InstalledFirmwareVersion() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{RecommendedFirmwareVersion:");
        stringBuilder.append(realmGet$RecommendedFirmwareVersion() != null ? realmGet$RecommendedFirmwareVersion() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{HoldTime:");
        stringBuilder.append(realmGet$HoldTime());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{onGoingInstallation:");
        stringBuilder.append(realmGet$onGoingInstallation());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{productId:");
        stringBuilder.append(realmGet$productId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{department:");
        stringBuilder.append(realmGet$department() != null ? "Department" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{persons:");
        // Example: a row linked to three persons gives "RealmList<Person>[3]".
        stringBuilder.append("RealmList<Person>[").append(realmGet$persons().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the binding that the static methods use to read this proxy's Realm and row.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes row identity (file path, table name, row index), so two proxies for the same row hash
     * alike, consistent with equals. The value changes if the row index changes.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        // Standard 17/31 combination; each null name contributes 0 instead of throwing.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into 32 bits by XOR of its halves: index 5 stays 5, while 2^32 +
        // 5 also gives 4, since 1 ^ 5 = 4.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they refer to the same row of the same table in the same file;
     * field values are never compared, so an unmanaged LockInfo never equals a proxy.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Exact class match is required, so only another LockInfoRealmProxy can compare equal.
        if (o == null || getClass() != o.getClass()) return false;

        LockInfoRealmProxy aLockInfo = (LockInfoRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aLockInfo.proxyState.getRealm$realm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aLockInfo.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Checked last, after path and table name, because row indices are only unique within one
        // table of one file.
        if (proxyState.getRow$realm().getIndex() != aLockInfo.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
