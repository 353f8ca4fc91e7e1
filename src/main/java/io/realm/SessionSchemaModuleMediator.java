/*
 * Routes Realm schema lookups and object operations for 43 model classes to the proxy class that
 * handles each model. Most methods compare an incoming Class, or the model class behind an object,
 * against the model classes in one fixed order. They forward to the matching proxy's static method
 * and throw getMissingProxyClassException when nothing matches. MODEL_CLASSES and
 * getExpectedObjectSchemaInfoMap describe the schema as a whole, and the lookup methods answer
 * per-class questions. newInstance, copyOrUpdate, the insert methods, the JSON methods and
 * createDetachedCopy move objects in and out of a Realm. Shared state is limited to the immutable
 * MODEL_CLASSES set and the object context that newInstance fills and clears around each
 * construction.
 */
package io.realm;

import android.util.JsonReader;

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

/**
 * The annotation is the library's io.realm.annotations.RealmModule, written out in full. The model
 * class with the same simple name is also always written fully qualified below, so the two never
 * collide in this file. The class is package-private and extends RealmProxyMediator. Its methods
 * call that base class's checkClass and getMissingProxyClassException helpers for classes they
 * cannot serve. Every dispatching method ends in that exception rather than returning null, so
 * callers never have to test for a null result.
 */
@io.realm.annotations.RealmModule
class SessionSchemaModuleMediator extends RealmProxyMediator {

    /**
     * Fixed registry of the model classes this mediator serves. It is filled once in the static
     * initializer below and never reassigned. getModelClasses hands out this same instance, so it
     * has to stay unmodifiable. The dispatch chains in the methods below test the classes in the
     * same order they are added here. A class added here needs a branch in every one of those
     * chains, plus an entry in getExpectedObjectSchemaInfoMap; otherwise calls for it end in the
     * missing-proxy exception.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // The set is built in a local mutable variable first so the static final field can be
        // assigned exactly once, after it is complete. The capacity argument of 43 equals the
        // number of add calls that follow. HashSet treats it only as an initial sizing hint, so
        // adding more model classes would still work and would not be capped at 43.
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<Class<? extends RealmModel>>(43);
        // Insertion order here does not carry over to iteration, because a HashSet orders its
        // elements by hash. Code that iterates getModelClasses therefore must not expect
        // FirmwareSignature to come first or the classes to appear in this sequence. A repeated
        // add of a class already present would be ignored silently and keep the size at 43, so a
        // duplicate line here would not show up as an error.
        modelClasses.add(se.dravavia.tesapp.data.models.FirmwareSignature.class);
        modelClasses.add(se.dravavia.tesapp.data.models.DetachedVisit.class);
        modelClasses.add(se.dravavia.tesapp.data.models.Alarm.class);
        modelClasses.add(se.dravavia.tesapp.data.models.Message.class);
        modelClasses.add(se.dravavia.tesapp.data.models.NextPlannedVisitInfo.class);
        modelClasses.add(se.dravavia.tesapp.data.models.ColleagueInfo.class);
        modelClasses.add(se.dravavia.tesapp.data.models.Attachment.class);
        modelClasses.add(se.dravavia.tesapp.data.models.StoredFeature.class);
        modelClasses.add(se.dravavia.tesapp.data.models.AlarmSound.class);
        modelClasses.add(se.dravavia.tesapp.data.models.AlarmForward.class);
        // This RealmModule is a model class from the models package, not the annotation applied to
        // this mediator. It gets its own schema entry and its own RealmModuleRealmProxy, like any
        // other model. Keep the fully qualified name wherever it appears in this file: the short
        // name alone is shared with the annotation type, and an import of either would make the
        // other ambiguous to readers and to the language.
        modelClasses.add(se.dravavia.tesapp.data.models.RealmModule.class);
        modelClasses.add(se.dravavia.tesapp.data.models.SessionUser.class);
        // LssWorkShift comes from a realm subpackage rather than models. Further down,
        // StoredMessage and ActionDataImpl come from other packages again. The mediator does not
        // care where a model lives; it only compares exact Class objects. Proxy classes are named
        // from the simple class name plus RealmProxy, all in io.realm. Two models sharing a simple
        // name in different packages could therefore not both be listed, because their proxies
        // would need the same class name.
        modelClasses.add(se.dravavia.tesapp.data.realm.LssWorkShift.class);
        modelClasses.add(se.dravavia.tesapp.data.models.Presence.class);
        modelClasses.add(se.dravavia.tesapp.data.models.Person.class);
        modelClasses.add(se.dravavia.tesapp.data.models.Department.class);
        modelClasses.add(se.dravavia.tesapp.data.models.Visit.class);
        // StoredMessage is served like every other model, although it sits with the network code.
        // Moving such a class to another package means editing its fully qualified name in every
        // chain of this file, well over ten places. The compiler flags each stale reference
        // because these names are resolved at build time, so a move cannot silently break
        // dispatch.
        modelClasses.add(se.dravavia.tesapp.network.StoredMessage.class);
        modelClasses.add(se.dravavia.tesapp.data.models.ChatMessage.class);
        modelClasses.add(se.dravavia.tesapp.data.models.Parameter.class);
        modelClasses.add(se.dravavia.tesapp.data.models.PersonnelActivity.class);
        modelClasses.add(se.dravavia.tesapp.data.models.LockHistory.class);
        modelClasses.add(se.dravavia.tesapp.data.models.Activity.class);
        modelClasses.add(se.dravavia.tesapp.data.models.ChatMessageUnseen.class);
        modelClasses.add(se.dravavia.tesapp.data.models.CoWorkerInfo.class);
        modelClasses.add(se.dravavia.tesapp.data.models.Relative.class);
        modelClasses.add(se.dravavia.tesapp.data.models.ScheduledService.class);
        modelClasses.add(se.dravavia.tesapp.data.models.FirmwareVersion.class);
        modelClasses.add(se.dravavia.tesapp.data.models.LssShift.class);
        modelClasses.add(se.dravavia.tesapp.data.models.LssPlannedShift.class);
        modelClasses.add(se.dravavia.tesapp.data.models.Note.class);
        modelClasses.add(se.dravavia.tesapp.data.models.PersonnelInfo.class);
        modelClasses.add(se.dravavia.tesapp.data.models.TBDN.class);
        modelClasses.add(se.dravavia.tesapp.data.models.RealmRole.class);
        modelClasses.add(se.dravavia.tesapp.data.models.PerformerRelay.class);
        modelClasses.add(se.dravavia.tesapp.data.models.LockInfo.class);
        modelClasses.add(se.dravavia.tesapp.data.models.Service.class);
        modelClasses.add(se.dravavia.tesapp.data.models.AlarmLogEntry.class);
        // ActionDataImpl and the later Action are separate entries with separate proxies.
        // Class.equals compares exact classes, so a branch for one never fires for the other,
        // whatever type relationship the two may have. Their relative order matters only for how
        // many comparisons each lookup makes before matching.
        modelClasses.add(se.dravavia.tesapp.data.actionpersistence.ActionDataImpl.class);
        modelClasses.add(se.dravavia.tesapp.data.models.ServiceId.class);
        modelClasses.add(se.dravavia.tesapp.data.models.WorkShift.class);
        modelClasses.add(se.dravavia.tesapp.data.models.ScheduleVisit.class);
        modelClasses.add(se.dravavia.tesapp.data.models.Action.class);
        // The field holds a read-only view over the local set. The local set is never referenced
        // again after this line, so the view's contents cannot change for the life of the process.
        // Any attempt to add or remove through the view throws UnsupportedOperationException. That
        // is the guarantee getModelClasses relies on when it returns this instance directly
        // instead of a copy.
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    /**
     * Builds a fresh map on every call, keyed by model class, with each value taken from that
     * class's proxy via its static getExpectedObjectSchemaInfo. The caller owns the result and may
     * change it without affecting later calls or MODEL_CLASSES. The keys are the same 43 classes
     * as MODEL_CLASSES. A class present in one but missing from the other would leave the expected
     * schema and the registered model set disagreeing about which classes exist.
     */
    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        // The 43 is a sizing hint equal to the number of puts below. HashMap rounds it up to a
        // power of two internally, and it does not limit how many entries the map can hold.
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> infoMap = new HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo>(43);
        // Each put pairs a model class with its own proxy's schema description. Pairing a class
        // with another class's proxy would still compile, because every value has the same
        // OsObjectSchemaInfo type. These lines therefore have to be checked by eye whenever an
        // entry is added, renamed or moved.
        infoMap.put(se.dravavia.tesapp.data.models.FirmwareSignature.class, io.realm.FirmwareSignatureRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(se.dravavia.tesapp.data.models.DetachedVisit.class, io.realm.DetachedVisitRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(se.dravavia.tesapp.data.models.Alarm.class, io.realm.AlarmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(se.dravavia.tesapp.data.models.Message.class, io.realm.MessageRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(se.dravavia.tesapp.data.models.NextPlannedVisitInfo.class, io.realm.NextPlannedVisitInfoRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(se.dravavia.tesapp.data.models.ColleagueInfo.class, io.realm.ColleagueInfoRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(se.dravavia.tesapp.data.models.Attachment.class, io.realm.AttachmentRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(se.dravavia.tesapp.data.models.StoredFeature.class, io.realm.StoredFeatureRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(se.dravavia.tesapp.data.models.AlarmSound.class, io.realm.AlarmSoundRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(se.dravavia.tesapp.data.models.AlarmForward.class, io.realm.AlarmForwardRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(se.dravavia.tesapp.data.models.RealmModule.class, io.realm.RealmModuleRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(se.dravavia.tesapp.data.models.SessionUser.class, io.realm.SessionUserRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(se.dravavia.tesapp.data.realm.LssWorkShift.class, io.realm.LssWorkShiftRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(se.dravavia.tesapp.data.models.Presence.class, io.realm.PresenceRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(se.dravavia.tesapp.data.models.Person.class, io.realm.PersonRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(se.dravavia.tesapp.data.models.Department.class, io.realm.DepartmentRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(se.dravavia.tesapp.data.models.Visit.class, io.realm.VisitRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(se.dravavia.tesapp.network.StoredMessage.class, io.realm.StoredMessageRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(se.dravavia.tesapp.data.models.ChatMessage.class, io.realm.ChatMessageRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(se.dravavia.tesapp.data.models.Parameter.class, io.realm.ParameterRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(se.dravavia.tesapp.data.models.PersonnelActivity.class, io.realm.PersonnelActivityRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(se.dravavia.tesapp.data.models.LockHistory.class, io.realm.LockHistoryRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(se.dravavia.tesapp.data.models.Activity.class, io.realm.ActivityRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(se.dravavia.tesapp.data.models.ChatMessageUnseen.class, io.realm.ChatMessageUnseenRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(se.dravavia.tesapp.data.models.CoWorkerInfo.class, io.realm.CoWorkerInfoRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(se.dravavia.tesapp.data.models.Relative.class, io.realm.RelativeRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(se.dravavia.tesapp.data.models.ScheduledService.class, io.realm.ScheduledServiceRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(se.dravavia.tesapp.data.models.FirmwareVersion.class, io.realm.FirmwareVersionRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(se.dravavia.tesapp.data.models.LssShift.class, io.realm.LssShiftRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(se.dravavia.tesapp.data.models.LssPlannedShift.class, io.realm.LssPlannedShiftRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(se.dravavia.tesapp.data.models.Note.class, io.realm.NoteRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(se.dravavia.tesapp.data.models.PersonnelInfo.class, io.realm.PersonnelInfoRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(se.dravavia.tesapp.data.models.TBDN.class, io.realm.TBDNRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(se.dravavia.tesapp.data.models.RealmRole.class, io.realm.RealmRoleRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(se.dravavia.tesapp.data.models.PerformerRelay.class, io.realm.PerformerRelayRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(se.dravavia.tesapp.data.models.LockInfo.class, io.realm.LockInfoRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(se.dravavia.tesapp.data.models.Service.class, io.realm.ServiceRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(se.dravavia.tesapp.data.models.AlarmLogEntry.class, io.realm.AlarmLogEntryRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(se.dravavia.tesapp.data.actionpersistence.ActionDataImpl.class, io.realm.ActionDataImplRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(se.dravavia.tesapp.data.models.ServiceId.class, io.realm.ServiceIdRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(se.dravavia.tesapp.data.models.WorkShift.class, io.realm.WorkShiftRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(se.dravavia.tesapp.data.models.ScheduleVisit.class, io.realm.ScheduleVisitRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(se.dravavia.tesapp.data.models.Action.class, io.realm.ActionRealmProxy.getExpectedObjectSchemaInfo());
        // Returned as a plain mutable map without wrapping. A key put twice would overwrite its
        // earlier value. If one class were listed twice and another left out, the map would still
        // look complete at a glance but would hold 42 entries instead of 43.
        return infoMap;
    }

    /**
     * Returns the column metadata for one model class by forwarding schemaInfo to that class's
     * proxy. The class is matched by a linear chain of equals tests in MODEL_CLASSES order. For
     * Note.class, the 31st entry, thirty comparisons fail before
     * NoteRealmProxy.createColumnInfo(schemaInfo) runs. For Action.class, the last entry,
     * forty-two comparisons fail first. schemaInfo is passed through untouched, and the returned
     * ColumnInfo is exactly what the proxy builds.
     */
    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        // The base-class check runs before any comparison, so a class outside this module is
        // screened there first. Only a class that passes the check but matches no branch reaches
        // the throw at the end. The same check opens getFieldNames, getSimpleClassNameImpl,
        // newInstance and both JSON methods.
        checkClass(clazz);

        // Every branch returns, so at most one proxy method runs per call and no later comparison
        // is reached once a class matches. Class.equals compares exact classes. If a caller passes
        // the runtime class of a managed object, which is a proxy class, instead of the model
        // class itself, none of these branches match.
        if (clazz.equals(se.dravavia.tesapp.data.models.FirmwareSignature.class)) {
            return io.realm.FirmwareSignatureRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(se.dravavia.tesapp.data.models.DetachedVisit.class)) {
            return io.realm.DetachedVisitRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(se.dravavia.tesapp.data.models.Alarm.class)) {
            return io.realm.AlarmRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(se.dravavia.tesapp.data.models.Message.class)) {
            return io.realm.MessageRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(se.dravavia.tesapp.data.models.NextPlannedVisitInfo.class)) {
            return io.realm.NextPlannedVisitInfoRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(se.dravavia.tesapp.data.models.ColleagueInfo.class)) {
            return io.realm.ColleagueInfoRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(se.dravavia.tesapp.data.models.Attachment.class)) {
            return io.realm.AttachmentRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(se.dravavia.tesapp.data.models.StoredFeature.class)) {
            return io.realm.StoredFeatureRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(se.dravavia.tesapp.data.models.AlarmSound.class)) {
            return io.realm.AlarmSoundRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(se.dravavia.tesapp.data.models.AlarmForward.class)) {
            return io.realm.AlarmForwardRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(se.dravavia.tesapp.data.models.RealmModule.class)) {
            return io.realm.RealmModuleRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(se.dravavia.tesapp.data.models.SessionUser.class)) {
            return io.realm.SessionUserRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(se.dravavia.tesapp.data.realm.LssWorkShift.class)) {
            return io.realm.LssWorkShiftRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(se.dravavia.tesapp.data.models.Presence.class)) {
            return io.realm.PresenceRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(se.dravavia.tesapp.data.models.Person.class)) {
            return io.realm.PersonRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(se.dravavia.tesapp.data.models.Department.class)) {
            return io.realm.DepartmentRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(se.dravavia.tesapp.data.models.Visit.class)) {
            return io.realm.VisitRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(se.dravavia.tesapp.network.StoredMessage.class)) {
            return io.realm.StoredMessageRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(se.dravavia.tesapp.data.models.ChatMessage.class)) {
            return io.realm.ChatMessageRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(se.dravavia.tesapp.data.models.Parameter.class)) {
            return io.realm.ParameterRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(se.dravavia.tesapp.data.models.PersonnelActivity.class)) {
            return io.realm.PersonnelActivityRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(se.dravavia.tesapp.data.models.LockHistory.class)) {
            return io.realm.LockHistoryRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(se.dravavia.tesapp.data.models.Activity.class)) {
            return io.realm.ActivityRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(se.dravavia.tesapp.data.models.ChatMessageUnseen.class)) {
            return io.realm.ChatMessageUnseenRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(se.dravavia.tesapp.data.models.CoWorkerInfo.class)) {
            return io.realm.CoWorkerInfoRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(se.dravavia.tesapp.data.models.Relative.class)) {
            return io.realm.RelativeRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(se.dravavia.tesapp.data.models.ScheduledService.class)) {
            return io.realm.ScheduledServiceRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(se.dravavia.tesapp.data.models.FirmwareVersion.class)) {
            return io.realm.FirmwareVersionRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(se.dravavia.tesapp.data.models.LssShift.class)) {
            return io.realm.LssShiftRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(se.dravavia.tesapp.data.models.LssPlannedShift.class)) {
            return io.realm.LssPlannedShiftRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(se.dravavia.tesapp.data.models.Note.class)) {
            return io.realm.NoteRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(se.dravavia.tesapp.data.models.PersonnelInfo.class)) {
            return io.realm.PersonnelInfoRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(se.dravavia.tesapp.data.models.TBDN.class)) {
            return io.realm.TBDNRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(se.dravavia.tesapp.data.models.RealmRole.class)) {
            return io.realm.RealmRoleRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(se.dravavia.tesapp.data.models.PerformerRelay.class)) {
            return io.realm.PerformerRelayRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(se.dravavia.tesapp.data.models.LockInfo.class)) {
            return io.realm.LockInfoRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(se.dravavia.tesapp.data.models.Service.class)) {
            return io.realm.ServiceRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(se.dravavia.tesapp.data.models.AlarmLogEntry.class)) {
            return io.realm.AlarmLogEntryRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(se.dravavia.tesapp.data.actionpersistence.ActionDataImpl.class)) {
            return io.realm.ActionDataImplRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(se.dravavia.tesapp.data.models.ServiceId.class)) {
            return io.realm.ServiceIdRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(se.dravavia.tesapp.data.models.WorkShift.class)) {
            return io.realm.WorkShiftRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(se.dravavia.tesapp.data.models.ScheduleVisit.class)) {
            return io.realm.ScheduleVisitRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(se.dravavia.tesapp.data.models.Action.class)) {
            return io.realm.ActionRealmProxy.createColumnInfo(schemaInfo);
        }
        // Reached only when no branch matched. The helper builds the exception and this method
        // throws it, so createColumnInfo never returns null.
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Returns the persisted field names of a model class as reported by that class's proxy. It
     * uses the same check-then-chain dispatch as createColumnInfo. The list comes straight from
     * the proxy's static getFieldNames; this method makes no copy. Callers should treat the result
     * as shared data and not modify it, since the same list may be handed to the next caller.
     */
    @Override
    public List<String> getFieldNames(Class<? extends RealmModel> clazz) {
        checkClass(clazz);

        // Example: getFieldNames(Visit.class) passes the check and fails the sixteen comparisons
        // from FirmwareSignature through Department. It then returns
        // VisitRealmProxy.getFieldNames() on the seventeenth. A class near the end of the list
        // pays for more comparisons, but the result does not depend on position.
        if (clazz.equals(se.dravavia.tesapp.data.models.FirmwareSignature.class)) {
            return io.realm.FirmwareSignatureRealmProxy.getFieldNames();
        }
        if (clazz.equals(se.dravavia.tesapp.data.models.DetachedVisit.class)) {
            return io.realm.DetachedVisitRealmProxy.getFieldNames();
        }
        if (clazz.equals(se.dravavia.tesapp.data.models.Alarm.class)) {
            return io.realm.AlarmRealmProxy.getFieldNames();
        }
        if (clazz.equals(se.dravavia.tesapp.data.models.Message.class)) {
            return io.realm.MessageRealmProxy.getFieldNames();
        }
        if (clazz.equals(se.dravavia.tesapp.data.models.NextPlannedVisitInfo.class)) {
            return io.realm.NextPlannedVisitInfoRealmProxy.getFieldNames();
        }
        if (clazz.equals(se.dravavia.tesapp.data.models.ColleagueInfo.class)) {
            return io.realm.ColleagueInfoRealmProxy.getFieldNames();
        }
        if (clazz.equals(se.dravavia.tesapp.data.models.Attachment.class)) {
            return io.realm.AttachmentRealmProxy.getFieldNames();
        }
        if (clazz.equals(se.dravavia.tesapp.data.models.StoredFeature.class)) {
            return io.realm.StoredFeatureRealmProxy.getFieldNames();
        }
        if (clazz.equals(se.dravavia.tesapp.data.models.AlarmSound.class)) {
            return io.realm.AlarmSoundRealmProxy.getFieldNames();
        }
        if (clazz.equals(se.dravavia.tesapp.data.models.AlarmForward.class)) {
            return io.realm.AlarmForwardRealmProxy.getFieldNames();
        }
        if (clazz.equals(se.dravavia.tesapp.data.models.RealmModule.class)) {
            return io.realm.RealmModuleRealmProxy.getFieldNames();
        }
        if (clazz.equals(se.dravavia.tesapp.data.models.SessionUser.class)) {
            return io.realm.SessionUserRealmProxy.getFieldNames();
        }
        if (clazz.equals(se.dravavia.tesapp.data.realm.LssWorkShift.class)) {
            return io.realm.LssWorkShiftRealmProxy.getFieldNames();
        }
        if (clazz.equals(se.dravavia.tesapp.data.models.Presence.class)) {
            return io.realm.PresenceRealmProxy.getFieldNames();
        }
        if (clazz.equals(se.dravavia.tesapp.data.models.Person.class)) {
            return io.realm.PersonRealmProxy.getFieldNames();
        }
        if (clazz.equals(se.dravavia.tesapp.data.models.Department.class)) {
            return io.realm.DepartmentRealmProxy.getFieldNames();
        }
        if (clazz.equals(se.dravavia.tesapp.data.models.Visit.class)) {
            return io.realm.VisitRealmProxy.getFieldNames();
        }
        if (clazz.equals(se.dravavia.tesapp.network.StoredMessage.class)) {
            return io.realm.StoredMessageRealmProxy.getFieldNames();
        }
        if (clazz.equals(se.dravavia.tesapp.data.models.ChatMessage.class)) {
            return io.realm.ChatMessageRealmProxy.getFieldNames();
        }
        if (clazz.equals(se.dravavia.tesapp.data.models.Parameter.class)) {
            return io.realm.ParameterRealmProxy.getFieldNames();
        }
        if (clazz.equals(se.dravavia.tesapp.data.models.PersonnelActivity.class)) {
            return io.realm.PersonnelActivityRealmProxy.getFieldNames();
        }
        if (clazz.equals(se.dravavia.tesapp.data.models.LockHistory.class)) {
            return io.realm.LockHistoryRealmProxy.getFieldNames();
        }
        if (clazz.equals(se.dravavia.tesapp.data.models.Activity.class)) {
            return io.realm.ActivityRealmProxy.getFieldNames();
        }
        if (clazz.equals(se.dravavia.tesapp.data.models.ChatMessageUnseen.class)) {
            return io.realm.ChatMessageUnseenRealmProxy.getFieldNames();
        }
        if (clazz.equals(se.dravavia.tesapp.data.models.CoWorkerInfo.class)) {
            return io.realm.CoWorkerInfoRealmProxy.getFieldNames();
        }
        if (clazz.equals(se.dravavia.tesapp.data.models.Relative.class)) {
            return io.realm.RelativeRealmProxy.getFieldNames();
        }
        if (clazz.equals(se.dravavia.tesapp.data.models.ScheduledService.class)) {
            return io.realm.ScheduledServiceRealmProxy.getFieldNames();
        }
        if (clazz.equals(se.dravavia.tesapp.data.models.FirmwareVersion.class)) {
            return io.realm.FirmwareVersionRealmProxy.getFieldNames();
        }
        if (clazz.equals(se.dravavia.tesapp.data.models.LssShift.class)) {
            return io.realm.LssShiftRealmProxy.getFieldNames();
        }
        if (clazz.equals(se.dravavia.tesapp.data.models.LssPlannedShift.class)) {
            return io.realm.LssPlannedShiftRealmProxy.getFieldNames();
        }
        if (clazz.equals(se.dravavia.tesapp.data.models.Note.class)) {
            return io.realm.NoteRealmProxy.getFieldNames();
        }
        if (clazz.equals(se.dravavia.tesapp.data.models.PersonnelInfo.class)) {
            return io.realm.PersonnelInfoRealmProxy.getFieldNames();
        }
        if (clazz.equals(se.dravavia.tesapp.data.models.TBDN.class)) {
            return io.realm.TBDNRealmProxy.getFieldNames();
        }
        if (clazz.equals(se.dravavia.tesapp.data.models.RealmRole.class)) {
            return io.realm.RealmRoleRealmProxy.getFieldNames();
        }
        if (clazz.equals(se.dravavia.tesapp.data.models.PerformerRelay.class)) {
            return io.realm.PerformerRelayRealmProxy.getFieldNames();
        }
        if (clazz.equals(se.dravavia.tesapp.data.models.LockInfo.class)) {
            return io.realm.LockInfoRealmProxy.getFieldNames();
        }
        if (clazz.equals(se.dravavia.tesapp.data.models.Service.class)) {
            return io.realm.ServiceRealmProxy.getFieldNames();
        }
        if (clazz.equals(se.dravavia.tesapp.data.models.AlarmLogEntry.class)) {
            return io.realm.AlarmLogEntryRealmProxy.getFieldNames();
        }
        if (clazz.equals(se.dravavia.tesapp.data.actionpersistence.ActionDataImpl.class)) {
            return io.realm.ActionDataImplRealmProxy.getFieldNames();
        }
        if (clazz.equals(se.dravavia.tesapp.data.models.ServiceId.class)) {
            return io.realm.ServiceIdRealmProxy.getFieldNames();
        }
        if (clazz.equals(se.dravavia.tesapp.data.models.WorkShift.class)) {
            return io.realm.WorkShiftRealmProxy.getFieldNames();
        }
        if (clazz.equals(se.dravavia.tesapp.data.models.ScheduleVisit.class)) {
            return io.realm.ScheduleVisitRealmProxy.getFieldNames();
        }
        if (clazz.equals(se.dravavia.tesapp.data.models.Action.class)) {
            return io.realm.ActionRealmProxy.getFieldNames();
        }
        // An unmatched class ends here with the base class's missing-proxy exception, the same
        // outcome as in createColumnInfo. No empty list is returned as a fallback.
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Answers the name a model class is stored under by asking its proxy's getSimpleClassName.
     * This mediator computes nothing itself, so the name is whatever the proxy reports,
     * independent of the Java package. LssWorkShift from the realm subpackage and StoredMessage
     * from the network package are therefore handled exactly like the classes in models.
     */
    @Override
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        // Screened by the base class before the chain is tried, as in the other per-class lookups.
        checkClass(clazz);

        // Example: for SessionUser.class, the twelfth entry, eleven comparisons fail and the
        // twelfth returns SessionUserRealmProxy.getSimpleClassName(). Reordering the branches
        // would change only the number of comparisons, not the returned name.
        if (clazz.equals(se.dravavia.tesapp.data.models.FirmwareSignature.class)) {
            return io.realm.FirmwareSignatureRealmProxy.getSimpleClassName();
        }
        if (clazz.equals(se.dravavia.tesapp.data.models.DetachedVisit.class)) {
            return io.realm.DetachedVisitRealmProxy.getSimpleClassName();
        }
        if (clazz.equals(se.dravavia.tesapp.data.models.Alarm.class)) {
            return io.realm.AlarmRealmProxy.getSimpleClassName();
        }
        if (clazz.equals(se.dravavia.tesapp.data.models.Message.class)) {
            return io.realm.MessageRealmProxy.getSimpleClassName();
        }
        if (clazz.equals(se.dravavia.tesapp.data.models.NextPlannedVisitInfo.class)) {
            return io.realm.NextPlannedVisitInfoRealmProxy.getSimpleClassName();
        }
        if (clazz.equals(se.dravavia.tesapp.data.models.ColleagueInfo.class)) {
            return io.realm.ColleagueInfoRealmProxy.getSimpleClassName();
        }
        if (clazz.equals(se.dravavia.tesapp.data.models.Attachment.class)) {
            return io.realm.AttachmentRealmProxy.getSimpleClassName();
        }
        if (clazz.equals(se.dravavia.tesapp.data.models.StoredFeature.class)) {
            return io.realm.StoredFeatureRealmProxy.getSimpleClassName();
        }
        if (clazz.equals(se.dravavia.tesapp.data.models.AlarmSound.class)) {
            return io.realm.AlarmSoundRealmProxy.getSimpleClassName();
        }
        if (clazz.equals(se.dravavia.tesapp.data.models.AlarmForward.class)) {
            return io.realm.AlarmForwardRealmProxy.getSimpleClassName();
        }
        if (clazz.equals(se.dravavia.tesapp.data.models.RealmModule.class)) {
            return io.realm.RealmModuleRealmProxy.getSimpleClassName();
        }
        if (clazz.equals(se.dravavia.tesapp.data.models.SessionUser.class)) {
            return io.realm.SessionUserRealmProxy.getSimpleClassName();
        }
        if (clazz.equals(se.dravavia.tesapp.data.realm.LssWorkShift.class)) {
            return io.realm.LssWorkShiftRealmProxy.getSimpleClassName();
        }
        if (clazz.equals(se.dravavia.tesapp.data.models.Presence.class)) {
            return io.realm.PresenceRealmProxy.getSimpleClassName();
        }
        if (clazz.equals(se.dravavia.tesapp.data.models.Person.class)) {
            return io.realm.PersonRealmProxy.getSimpleClassName();
        }
        if (clazz.equals(se.dravavia.tesapp.data.models.Department.class)) {
            return io.realm.DepartmentRealmProxy.getSimpleClassName();
        }
        if (clazz.equals(se.dravavia.tesapp.data.models.Visit.class)) {
            return io.realm.VisitRealmProxy.getSimpleClassName();
        }
        if (clazz.equals(se.dravavia.tesapp.network.StoredMessage.class)) {
            return io.realm.StoredMessageRealmProxy.getSimpleClassName();
        }
        if (clazz.equals(se.dravavia.tesapp.data.models.ChatMessage.class)) {
            return io.realm.ChatMessageRealmProxy.getSimpleClassName();
        }
        if (clazz.equals(se.dravavia.tesapp.data.models.Parameter.class)) {
            return io.realm.ParameterRealmProxy.getSimpleClassName();
        }
        if (clazz.equals(se.dravavia.tesapp.data.models.PersonnelActivity.class)) {
            return io.realm.PersonnelActivityRealmProxy.getSimpleClassName();
        }
        if (clazz.equals(se.dravavia.tesapp.data.models.LockHistory.class)) {
            return io.realm.LockHistoryRealmProxy.getSimpleClassName();
        }
        if (clazz.equals(se.dravavia.tesapp.data.models.Activity.class)) {
            return io.realm.ActivityRealmProxy.getSimpleClassName();
        }
        if (clazz.equals(se.dravavia.tesapp.data.models.ChatMessageUnseen.class)) {
            return io.realm.ChatMessageUnseenRealmProxy.getSimpleClassName();
        }
        if (clazz.equals(se.dravavia.tesapp.data.models.CoWorkerInfo.class)) {
            return io.realm.CoWorkerInfoRealmProxy.getSimpleClassName();
        }
        if (clazz.equals(se.dravavia.tesapp.data.models.Relative.class)) {
            return io.realm.RelativeRealmProxy.getSimpleClassName();
        }
        if (clazz.equals(se.dravavia.tesapp.data.models.ScheduledService.class)) {
            return io.realm.ScheduledServiceRealmProxy.getSimpleClassName();
        }
        if (clazz.equals(se.dravavia.tesapp.data.models.FirmwareVersion.class)) {
            return io.realm.FirmwareVersionRealmProxy.getSimpleClassName();
        }
        if (clazz.equals(se.dravavia.tesapp.data.models.LssShift.class)) {
            return io.realm.LssShiftRealmProxy.getSimpleClassName();
        }
        if (clazz.equals(se.dravavia.tesapp.data.models.LssPlannedShift.class)) {
            return io.realm.LssPlannedShiftRealmProxy.getSimpleClassName();
        }
        if (clazz.equals(se.dravavia.tesapp.data.models.Note.class)) {
            return io.realm.NoteRealmProxy.getSimpleClassName();
        }
        if (clazz.equals(se.dravavia.tesapp.data.models.PersonnelInfo.class)) {
            return io.realm.PersonnelInfoRealmProxy.getSimpleClassName();
        }
        if (clazz.equals(se.dravavia.tesapp.data.models.TBDN.class)) {
            return io.realm.TBDNRealmProxy.getSimpleClassName();
        }
        if (clazz.equals(se.dravavia.tesapp.data.models.RealmRole.class)) {
            return io.realm.RealmRoleRealmProxy.getSimpleClassName();
        }
        if (clazz.equals(se.dravavia.tesapp.data.models.PerformerRelay.class)) {
            return io.realm.PerformerRelayRealmProxy.getSimpleClassName();
        }
        if (clazz.equals(se.dravavia.tesapp.data.models.LockInfo.class)) {
            return io.realm.LockInfoRealmProxy.getSimpleClassName();
        }
        if (clazz.equals(se.dravavia.tesapp.data.models.Service.class)) {
            return io.realm.ServiceRealmProxy.getSimpleClassName();
        }
        if (clazz.equals(se.dravavia.tesapp.data.models.AlarmLogEntry.class)) {
            return io.realm.AlarmLogEntryRealmProxy.getSimpleClassName();
        }
        if (clazz.equals(se.dravavia.tesapp.data.actionpersistence.ActionDataImpl.class)) {
            return io.realm.ActionDataImplRealmProxy.getSimpleClassName();
        }
        if (clazz.equals(se.dravavia.tesapp.data.models.ServiceId.class)) {
            return io.realm.ServiceIdRealmProxy.getSimpleClassName();
        }
        if (clazz.equals(se.dravavia.tesapp.data.models.WorkShift.class)) {
            return io.realm.WorkShiftRealmProxy.getSimpleClassName();
        }
        if (clazz.equals(se.dravavia.tesapp.data.models.ScheduleVisit.class)) {
            return io.realm.ScheduleVisitRealmProxy.getSimpleClassName();
        }
        if (clazz.equals(se.dravavia.tesapp.data.models.Action.class)) {
            return io.realm.ActionRealmProxy.getSimpleClassName();
        }
        // Ends lookups for any class without a branch. As elsewhere, no null or empty name is
        // returned as a fallback.
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Creates a proxy object for a model class that is bound to an existing row. The arguments are
     * not passed to the proxy constructor. They are placed in the object context first, the
     * matching no-argument proxy constructor runs, and the context is cleared in finally. The new
     * object is returned through Class.cast, which requires each proxy to be a subclass of its
     * model class. For example, new PersonRealmProxy() must be a Person for clazz = Person.class.
     */
    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        // Held in a local so that the set call inside try and the clear call in finally act on the
        // same context instance.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            // Set before checkClass and before any constructor, so every exit path, including a
            // rejected class, passes through the finally that clears it. The cast assumes
            // baseRealm is a BaseRealm. Any other object throws ClassCastException here, and the
            // finally still clears the context. acceptDefaultValue and excludeFields are stored
            // together with the realm, row and column info; this method itself reads none of them.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            // Class validation comes after the context is set. An unknown class therefore still
            // leaves through the finally, and the context is left cleared.
            checkClass(clazz);

            if (clazz.equals(se.dravavia.tesapp.data.models.FirmwareSignature.class)) {
                // Example: for clazz = Alarm.class the third comparison matches, and new
                // AlarmRealmProxy() runs while the context holds this call's row and column info.
                // The context is cleared as soon as the method returns. Anything the constructor
                // needs from it must be taken during construction, not looked up later from the
                // finished object.
                return clazz.cast(new io.realm.FirmwareSignatureRealmProxy());
            }
            if (clazz.equals(se.dravavia.tesapp.data.models.DetachedVisit.class)) {
                return clazz.cast(new io.realm.DetachedVisitRealmProxy());
            }
            if (clazz.equals(se.dravavia.tesapp.data.models.Alarm.class)) {
                return clazz.cast(new io.realm.AlarmRealmProxy());
            }
            if (clazz.equals(se.dravavia.tesapp.data.models.Message.class)) {
                return clazz.cast(new io.realm.MessageRealmProxy());
            }
            if (clazz.equals(se.dravavia.tesapp.data.models.NextPlannedVisitInfo.class)) {
                return clazz.cast(new io.realm.NextPlannedVisitInfoRealmProxy());
            }
            if (clazz.equals(se.dravavia.tesapp.data.models.ColleagueInfo.class)) {
                return clazz.cast(new io.realm.ColleagueInfoRealmProxy());
            }
            if (clazz.equals(se.dravavia.tesapp.data.models.Attachment.class)) {
                return clazz.cast(new io.realm.AttachmentRealmProxy());
            }
            if (clazz.equals(se.dravavia.tesapp.data.models.StoredFeature.class)) {
                return clazz.cast(new io.realm.StoredFeatureRealmProxy());
            }
            if (clazz.equals(se.dravavia.tesapp.data.models.AlarmSound.class)) {
                return clazz.cast(new io.realm.AlarmSoundRealmProxy());
            }
            if (clazz.equals(se.dravavia.tesapp.data.models.AlarmForward.class)) {
                return clazz.cast(new io.realm.AlarmForwardRealmProxy());
            }
            if (clazz.equals(se.dravavia.tesapp.data.models.RealmModule.class)) {
                return clazz.cast(new io.realm.RealmModuleRealmProxy());
            }
            if (clazz.equals(se.dravavia.tesapp.data.models.SessionUser.class)) {
                return clazz.cast(new io.realm.SessionUserRealmProxy());
            }
            if (clazz.equals(se.dravavia.tesapp.data.realm.LssWorkShift.class)) {
                return clazz.cast(new io.realm.LssWorkShiftRealmProxy());
            }
            if (clazz.equals(se.dravavia.tesapp.data.models.Presence.class)) {
                return clazz.cast(new io.realm.PresenceRealmProxy());
            }
            if (clazz.equals(se.dravavia.tesapp.data.models.Person.class)) {
                return clazz.cast(new io.realm.PersonRealmProxy());
            }
            if (clazz.equals(se.dravavia.tesapp.data.models.Department.class)) {
                return clazz.cast(new io.realm.DepartmentRealmProxy());
            }
            if (clazz.equals(se.dravavia.tesapp.data.models.Visit.class)) {
                return clazz.cast(new io.realm.VisitRealmProxy());
            }
            if (clazz.equals(se.dravavia.tesapp.network.StoredMessage.class)) {
                return clazz.cast(new io.realm.StoredMessageRealmProxy());
            }
            if (clazz.equals(se.dravavia.tesapp.data.models.ChatMessage.class)) {
                return clazz.cast(new io.realm.ChatMessageRealmProxy());
            }
            if (clazz.equals(se.dravavia.tesapp.data.models.Parameter.class)) {
                return clazz.cast(new io.realm.ParameterRealmProxy());
            }
            if (clazz.equals(se.dravavia.tesapp.data.models.PersonnelActivity.class)) {
                return clazz.cast(new io.realm.PersonnelActivityRealmProxy());
            }
            if (clazz.equals(se.dravavia.tesapp.data.models.LockHistory.class)) {
                return clazz.cast(new io.realm.LockHistoryRealmProxy());
            }
            if (clazz.equals(se.dravavia.tesapp.data.models.Activity.class)) {
                return clazz.cast(new io.realm.ActivityRealmProxy());
            }
            if (clazz.equals(se.dravavia.tesapp.data.models.ChatMessageUnseen.class)) {
                return clazz.cast(new io.realm.ChatMessageUnseenRealmProxy());
            }
            if (clazz.equals(se.dravavia.tesapp.data.models.CoWorkerInfo.class)) {
                return clazz.cast(new io.realm.CoWorkerInfoRealmProxy());
            }
            if (clazz.equals(se.dravavia.tesapp.data.models.Relative.class)) {
                return clazz.cast(new io.realm.RelativeRealmProxy());
            }
            if (clazz.equals(se.dravavia.tesapp.data.models.ScheduledService.class)) {
                return clazz.cast(new io.realm.ScheduledServiceRealmProxy());
            }
            if (clazz.equals(se.dravavia.tesapp.data.models.FirmwareVersion.class)) {
                return clazz.cast(new io.realm.FirmwareVersionRealmProxy());
            }
            if (clazz.equals(se.dravavia.tesapp.data.models.LssShift.class)) {
                return clazz.cast(new io.realm.LssShiftRealmProxy());
            }
            if (clazz.equals(se.dravavia.tesapp.data.models.LssPlannedShift.class)) {
                return clazz.cast(new io.realm.LssPlannedShiftRealmProxy());
            }
            if (clazz.equals(se.dravavia.tesapp.data.models.Note.class)) {
                return clazz.cast(new io.realm.NoteRealmProxy());
            }
            if (clazz.equals(se.dravavia.tesapp.data.models.PersonnelInfo.class)) {
                return clazz.cast(new io.realm.PersonnelInfoRealmProxy());
            }
            if (clazz.equals(se.dravavia.tesapp.data.models.TBDN.class)) {
                return clazz.cast(new io.realm.TBDNRealmProxy());
            }
            if (clazz.equals(se.dravavia.tesapp.data.models.RealmRole.class)) {
                return clazz.cast(new io.realm.RealmRoleRealmProxy());
            }
            if (clazz.equals(se.dravavia.tesapp.data.models.PerformerRelay.class)) {
                return clazz.cast(new io.realm.PerformerRelayRealmProxy());
            }
            if (clazz.equals(se.dravavia.tesapp.data.models.LockInfo.class)) {
                return clazz.cast(new io.realm.LockInfoRealmProxy());
            }
            if (clazz.equals(se.dravavia.tesapp.data.models.Service.class)) {
                return clazz.cast(new io.realm.ServiceRealmProxy());
            }
            if (clazz.equals(se.dravavia.tesapp.data.models.AlarmLogEntry.class)) {
                return clazz.cast(new io.realm.AlarmLogEntryRealmProxy());
            }
            if (clazz.equals(se.dravavia.tesapp.data.actionpersistence.ActionDataImpl.class)) {
                return clazz.cast(new io.realm.ActionDataImplRealmProxy());
            }
            if (clazz.equals(se.dravavia.tesapp.data.models.ServiceId.class)) {
                return clazz.cast(new io.realm.ServiceIdRealmProxy());
            }
            if (clazz.equals(se.dravavia.tesapp.data.models.WorkShift.class)) {
                return clazz.cast(new io.realm.WorkShiftRealmProxy());
            }
            if (clazz.equals(se.dravavia.tesapp.data.models.ScheduleVisit.class)) {
                return clazz.cast(new io.realm.ScheduleVisitRealmProxy());
            }
            if (clazz.equals(se.dravavia.tesapp.data.models.Action.class)) {
                return clazz.cast(new io.realm.ActionRealmProxy());
            }
            // Thrown inside the try, so the finally below still runs and the context does not keep
            // this call's row after a failed lookup.
            throw getMissingProxyClassException(clazz);
        } finally {
            // Runs on success and on every exception, so the context filled for one object is
            // emptied before the next newInstance call. Without it, a later construction that
            // found the context still set could see the previous call's realm, row and column
            // info.
            objectContext.clear();
        }
    }

    /**
     * Returns the shared unmodifiable set itself, not a copy, so repeated calls are cheap and
     * return the same instance. Adding or removing through it throws
     * UnsupportedOperationException, and its iteration order is the HashSet's, not the order in
     * the static initializer.
     */
    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        return MODEL_CLASSES;
    }

    /**
     * Copies an object into the realm, or updates the existing row when update is true, by
     * forwarding to the proxy of the object's model class. The class comes from the object rather
     * than from an argument, and no checkClass call is made. An object whose class matches no
     * branch goes straight to the missing-proxy exception. A null obj fails with
     * NullPointerException at obj.getClass(), because instanceof is false for null. realm, update
     * and cache are passed on unchanged; this method never reads the cache.
     */
    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>)
            ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        // clazz came from the ternary above. A managed Person arrives as a PersonRealmProxy
        // instance, so getSuperclass yields Person.class and the Person branch matches. An
        // unmanaged Person yields Person.class directly. Both cases therefore reach the same proxy
        // method, and the cast to the model type in each branch holds because a proxy instance is
        // also an instance of its model class.
        if (clazz.equals(se.dravavia.tesapp.data.models.FirmwareSignature.class)) {
            // The proxy's result is cast back to E with clazz.cast. Since clazz is the model class
            // here, the cast succeeds for whatever FirmwareSignature instance the proxy returns,
            // whether a proxy or otherwise.
            return clazz.cast(io.realm.FirmwareSignatureRealmProxy.copyOrUpdate(realm, (se.dravavia.tesapp.data.models.FirmwareSignature) obj, update, cache));
        }
        if (clazz.equals(se.dravavia.tesapp.data.models.DetachedVisit.class)) {
            return clazz.cast(io.realm.DetachedVisitRealmProxy.copyOrUpdate(realm, (se.dravavia.tesapp.data.models.DetachedVisit) obj, update, cache));
        }
        if (clazz.equals(se.dravavia.tesapp.data.models.Alarm.class)) {
            return clazz.cast(io.realm.AlarmRealmProxy.copyOrUpdate(realm, (se.dravavia.tesapp.data.models.Alarm) obj, update, cache));
        }
        if (clazz.equals(se.dravavia.tesapp.data.models.Message.class)) {
            return clazz.cast(io.realm.MessageRealmProxy.copyOrUpdate(realm, (se.dravavia.tesapp.data.models.Message) obj, update, cache));
        }
        if (clazz.equals(se.dravavia.tesapp.data.models.NextPlannedVisitInfo.class)) {
            return clazz.cast(io.realm.NextPlannedVisitInfoRealmProxy.copyOrUpdate(realm, (se.dravavia.tesapp.data.models.NextPlannedVisitInfo) obj, update, cache));
        }
        if (clazz.equals(se.dravavia.tesapp.data.models.ColleagueInfo.class)) {
            return clazz.cast(io.realm.ColleagueInfoRealmProxy.copyOrUpdate(realm, (se.dravavia.tesapp.data.models.ColleagueInfo) obj, update, cache));
        }
        if (clazz.equals(se.dravavia.tesapp.data.models.Attachment.class)) {
            return clazz.cast(io.realm.AttachmentRealmProxy.copyOrUpdate(realm, (se.dravavia.tesapp.data.models.Attachment) obj, update, cache));
        }
        if (clazz.equals(se.dravavia.tesapp.data.models.StoredFeature.class)) {
            return clazz.cast(io.realm.StoredFeatureRealmProxy.copyOrUpdate(realm, (se.dravavia.tesapp.data.models.StoredFeature) obj, update, cache));
        }
        if (clazz.equals(se.dravavia.tesapp.data.models.AlarmSound.class)) {
            return clazz.cast(io.realm.AlarmSoundRealmProxy.copyOrUpdate(realm, (se.dravavia.tesapp.data.models.AlarmSound) obj, update, cache));
        }
        if (clazz.equals(se.dravavia.tesapp.data.models.AlarmForward.class)) {
            return clazz.cast(io.realm.AlarmForwardRealmProxy.copyOrUpdate(realm, (se.dravavia.tesapp.data.models.AlarmForward) obj, update, cache));
        }
        if (clazz.equals(se.dravavia.tesapp.data.models.RealmModule.class)) {
            return clazz.cast(io.realm.RealmModuleRealmProxy.copyOrUpdate(realm, (se.dravavia.tesapp.data.models.RealmModule) obj, update, cache));
        }
        if (clazz.equals(se.dravavia.tesapp.data.models.SessionUser.class)) {
            return clazz.cast(io.realm.SessionUserRealmProxy.copyOrUpdate(realm, (se.dravavia.tesapp.data.models.SessionUser) obj, update, cache));
        }
        if (clazz.equals(se.dravavia.tesapp.data.realm.LssWorkShift.class)) {
            return clazz.cast(io.realm.LssWorkShiftRealmProxy.copyOrUpdate(realm, (se.dravavia.tesapp.data.realm.LssWorkShift) obj, update, cache));
        }
        if (clazz.equals(se.dravavia.tesapp.data.models.Presence.class)) {
            return clazz.cast(io.realm.PresenceRealmProxy.copyOrUpdate(realm, (se.dravavia.tesapp.data.models.Presence) obj, update, cache));
        }
        if (clazz.equals(se.dravavia.tesapp.data.models.Person.class)) {
            return clazz.cast(io.realm.PersonRealmProxy.copyOrUpdate(realm, (se.dravavia.tesapp.data.models.Person) obj, update, cache));
        }
        if (clazz.equals(se.dravavia.tesapp.data.models.Department.class)) {
            return clazz.cast(io.realm.DepartmentRealmProxy.copyOrUpdate(realm, (se.dravavia.tesapp.data.models.Department) obj, update, cache));
        }
        if (clazz.equals(se.dravavia.tesapp.data.models.Visit.class)) {
            return clazz.cast(io.realm.VisitRealmProxy.copyOrUpdate(realm, (se.dravavia.tesapp.data.models.Visit) obj, update, cache));
        }
        if (clazz.equals(se.dravavia.tesapp.network.StoredMessage.class)) {
            return clazz.cast(io.realm.StoredMessageRealmProxy.copyOrUpdate(realm, (se.dravavia.tesapp.network.StoredMessage) obj, update, cache));
        }
        if (clazz.equals(se.dravavia.tesapp.data.models.ChatMessage.class)) {
            return clazz.cast(io.realm.ChatMessageRealmProxy.copyOrUpdate(realm, (se.dravavia.tesapp.data.models.ChatMessage) obj, update, cache));
        }
        if (clazz.equals(se.dravavia.tesapp.data.models.Parameter.class)) {
            return clazz.cast(io.realm.ParameterRealmProxy.copyOrUpdate(realm, (se.dravavia.tesapp.data.models.Parameter) obj, update, cache));
        }
        if (clazz.equals(se.dravavia.tesapp.data.models.PersonnelActivity.class)) {
            return clazz.cast(io.realm.PersonnelActivityRealmProxy.copyOrUpdate(realm, (se.dravavia.tesapp.data.models.PersonnelActivity) obj, update, cache));
        }
        if (clazz.equals(se.dravavia.tesapp.data.models.LockHistory.class)) {
            return clazz.cast(io.realm.LockHistoryRealmProxy.copyOrUpdate(realm, (se.dravavia.tesapp.data.models.LockHistory) obj, update, cache));
        }
        if (clazz.equals(se.dravavia.tesapp.data.models.Activity.class)) {
            return clazz.cast(io.realm.ActivityRealmProxy.copyOrUpdate(realm, (se.dravavia.tesapp.data.models.Activity) obj, update, cache));
        }
        if (clazz.equals(se.dravavia.tesapp.data.models.ChatMessageUnseen.class)) {
            return clazz.cast(io.realm.ChatMessageUnseenRealmProxy.copyOrUpdate(realm, (se.dravavia.tesapp.data.models.ChatMessageUnseen) obj, update, cache));
        }
        if (clazz.equals(se.dravavia.tesapp.data.models.CoWorkerInfo.class)) {
            return clazz.cast(io.realm.CoWorkerInfoRealmProxy.copyOrUpdate(realm, (se.dravavia.tesapp.data.models.CoWorkerInfo) obj, update, cache));
        }
        if (clazz.equals(se.dravavia.tesapp.data.models.Relative.class)) {
            return clazz.cast(io.realm.RelativeRealmProxy.copyOrUpdate(realm, (se.dravavia.tesapp.data.models.Relative) obj, update, cache));
        }
        if (clazz.equals(se.dravavia.tesapp.data.models.ScheduledService.class)) {
            return clazz.cast(io.realm.ScheduledServiceRealmProxy.copyOrUpdate(realm, (se.dravavia.tesapp.data.models.ScheduledService) obj, update, cache));
        }
        if (clazz.equals(se.dravavia.tesapp.data.models.FirmwareVersion.class)) {
            return clazz.cast(io.realm.FirmwareVersionRealmProxy.copyOrUpdate(realm, (se.dravavia.tesapp.data.models.FirmwareVersion) obj, update, cache));
        }
        if (clazz.equals(se.dravavia.tesapp.data.models.LssShift.class)) {
            return clazz.cast(io.realm.LssShiftRealmProxy.copyOrUpdate(realm, (se.dravavia.tesapp.data.models.LssShift) obj, update, cache));
        }
        if (clazz.equals(se.dravavia.tesapp.data.models.LssPlannedShift.class)) {
            return clazz.cast(io.realm.LssPlannedShiftRealmProxy.copyOrUpdate(realm, (se.dravavia.tesapp.data.models.LssPlannedShift) obj, update, cache));
        }
        if (clazz.equals(se.dravavia.tesapp.data.models.Note.class)) {
            return clazz.cast(io.realm.NoteRealmProxy.copyOrUpdate(realm, (se.dravavia.tesapp.data.models.Note) obj, update, cache));
        }
        if (clazz.equals(se.dravavia.tesapp.data.models.PersonnelInfo.class)) {
            return clazz.cast(io.realm.PersonnelInfoRealmProxy.copyOrUpdate(realm, (se.dravavia.tesapp.data.models.PersonnelInfo) obj, update, cache));
        }
        if (clazz.equals(se.dravavia.tesapp.data.models.TBDN.class)) {
            return clazz.cast(io.realm.TBDNRealmProxy.copyOrUpdate(realm, (se.dravavia.tesapp.data.models.TBDN) obj, update, cache));
        }
        if (clazz.equals(se.dravavia.tesapp.data.models.RealmRole.class)) {
            return clazz.cast(io.realm.RealmRoleRealmProxy.copyOrUpdate(realm, (se.dravavia.tesapp.data.models.RealmRole) obj, update, cache));
        }
        if (clazz.equals(se.dravavia.tesapp.data.models.PerformerRelay.class)) {
            return clazz.cast(io.realm.PerformerRelayRealmProxy.copyOrUpdate(realm, (se.dravavia.tesapp.data.models.PerformerRelay) obj, update, cache));
        }
        if (clazz.equals(se.dravavia.tesapp.data.models.LockInfo.class)) {
            return clazz.cast(io.realm.LockInfoRealmProxy.copyOrUpdate(realm, (se.dravavia.tesapp.data.models.LockInfo) obj, update, cache));
        }
        if (clazz.equals(se.dravavia.tesapp.data.models.Service.class)) {
            return clazz.cast(io.realm.ServiceRealmProxy.copyOrUpdate(realm, (se.dravavia.tesapp.data.models.Service) obj, update, cache));
        }
        if (clazz.equals(se.dravavia.tesapp.data.models.AlarmLogEntry.class)) {
            return clazz.cast(io.realm.AlarmLogEntryRealmProxy.copyOrUpdate(realm, (se.dravavia.tesapp.data.models.AlarmLogEntry) obj, update, cache));
        }
        if (clazz.equals(se.dravavia.tesapp.data.actionpersistence.ActionDataImpl.class)) {
            return clazz.cast(io.realm.ActionDataImplRealmProxy.copyOrUpdate(realm, (se.dravavia.tesapp.data.actionpersistence.ActionDataImpl) obj, update, cache));
        }
        if (clazz.equals(se.dravavia.tesapp.data.models.ServiceId.class)) {
            return clazz.cast(io.realm.ServiceIdRealmProxy.copyOrUpdate(realm, (se.dravavia.tesapp.data.models.ServiceId) obj, update, cache));
        }
        if (clazz.equals(se.dravavia.tesapp.data.models.WorkShift.class)) {
            return clazz.cast(io.realm.WorkShiftRealmProxy.copyOrUpdate(realm, (se.dravavia.tesapp.data.models.WorkShift) obj, update, cache));
        }
        if (clazz.equals(se.dravavia.tesapp.data.models.ScheduleVisit.class)) {
            return clazz.cast(io.realm.ScheduleVisitRealmProxy.copyOrUpdate(realm, (se.dravavia.tesapp.data.models.ScheduleVisit) obj, update, cache));
        }
        if (clazz.equals(se.dravavia.tesapp.data.models.Action.class)) {
            return clazz.cast(io.realm.ActionRealmProxy.copyOrUpdate(realm, (se.dravavia.tesapp.data.models.Action) obj, update, cache));
        }
        // Reached only for an object whose model class has no branch. Nothing has been written by
        // this method at that point.
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Writes one object into the realm through its proxy's static insert, with no return value.
     * The class is found from the object exactly as in copyOrUpdate, and no checkClass call is
     * made. The cache map from objects to Long values is passed through untouched. The collection
     * form below uses the same per-proxy single-object insert for its first element.
     */
    @Override
    public void insert(Realm realm, RealmModel object, Map<RealmModel,Long> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>)
            ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

        // Written as one if/else-if chain ending in else, so exactly one thing happens: a proxy
        // insert or the throw. Example: an unmanaged ChatMessage gives clazz = ChatMessage.class.
        // Eighteen comparisons fail, and ChatMessageRealmProxy.insert(realm, object, cache) runs
        // on the nineteenth.
        if (clazz.equals(se.dravavia.tesapp.data.models.FirmwareSignature.class)) {
            io.realm.FirmwareSignatureRealmProxy.insert(realm, (se.dravavia.tesapp.data.models.FirmwareSignature) object, cache);
        } else if (clazz.equals(se.dravavia.tesapp.data.models.DetachedVisit.class)) {
            io.realm.DetachedVisitRealmProxy.insert(realm, (se.dravavia.tesapp.data.models.DetachedVisit) object, cache);
        } else if (clazz.equals(se.dravavia.tesapp.data.models.Alarm.class)) {
            io.realm.AlarmRealmProxy.insert(realm, (se.dravavia.tesapp.data.models.Alarm) object, cache);
        } else if (clazz.equals(se.dravavia.tesapp.data.models.Message.class)) {
            io.realm.MessageRealmProxy.insert(realm, (se.dravavia.tesapp.data.models.Message) object, cache);
        } else if (clazz.equals(se.dravavia.tesapp.data.models.NextPlannedVisitInfo.class)) {
            io.realm.NextPlannedVisitInfoRealmProxy.insert(realm, (se.dravavia.tesapp.data.models.NextPlannedVisitInfo) object, cache);
        } else if (clazz.equals(se.dravavia.tesapp.data.models.ColleagueInfo.class)) {
            io.realm.ColleagueInfoRealmProxy.insert(realm, (se.dravavia.tesapp.data.models.ColleagueInfo) object, cache);
        } else if (clazz.equals(se.dravavia.tesapp.data.models.Attachment.class)) {
            io.realm.AttachmentRealmProxy.insert(realm, (se.dravavia.tesapp.data.models.Attachment) object, cache);
        } else if (clazz.equals(se.dravavia.tesapp.data.models.StoredFeature.class)) {
            io.realm.StoredFeatureRealmProxy.insert(realm, (se.dravavia.tesapp.data.models.StoredFeature) object, cache);
        } else if (clazz.equals(se.dravavia.tesapp.data.models.AlarmSound.class)) {
            io.realm.AlarmSoundRealmProxy.insert(realm, (se.dravavia.tesapp.data.models.AlarmSound) object, cache);
        } else if (clazz.equals(se.dravavia.tesapp.data.models.AlarmForward.class)) {
            io.realm.AlarmForwardRealmProxy.insert(realm, (se.dravavia.tesapp.data.models.AlarmForward) object, cache);
        } else if (clazz.equals(se.dravavia.tesapp.data.models.RealmModule.class)) {
            io.realm.RealmModuleRealmProxy.insert(realm, (se.dravavia.tesapp.data.models.RealmModule) object, cache);
        } else if (clazz.equals(se.dravavia.tesapp.data.models.SessionUser.class)) {
            io.realm.SessionUserRealmProxy.insert(realm, (se.dravavia.tesapp.data.models.SessionUser) object, cache);
        } else if (clazz.equals(se.dravavia.tesapp.data.realm.LssWorkShift.class)) {
            io.realm.LssWorkShiftRealmProxy.insert(realm, (se.dravavia.tesapp.data.realm.LssWorkShift) object, cache);
        } else if (clazz.equals(se.dravavia.tesapp.data.models.Presence.class)) {
            io.realm.PresenceRealmProxy.insert(realm, (se.dravavia.tesapp.data.models.Presence) object, cache);
        } else if (clazz.equals(se.dravavia.tesapp.data.models.Person.class)) {
            io.realm.PersonRealmProxy.insert(realm, (se.dravavia.tesapp.data.models.Person) object, cache);
        } else if (clazz.equals(se.dravavia.tesapp.data.models.Department.class)) {
            io.realm.DepartmentRealmProxy.insert(realm, (se.dravavia.tesapp.data.models.Department) object, cache);
        } else if (clazz.equals(se.dravavia.tesapp.data.models.Visit.class)) {
            io.realm.VisitRealmProxy.insert(realm, (se.dravavia.tesapp.data.models.Visit) object, cache);
        } else if (clazz.equals(se.dravavia.tesapp.network.StoredMessage.class)) {
            io.realm.StoredMessageRealmProxy.insert(realm, (se.dravavia.tesapp.network.StoredMessage) object, cache);
        } else if (clazz.equals(se.dravavia.tesapp.data.models.ChatMessage.class)) {
            io.realm.ChatMessageRealmProxy.insert(realm, (se.dravavia.tesapp.data.models.ChatMessage) object, cache);
        } else if (clazz.equals(se.dravavia.tesapp.data.models.Parameter.class)) {
            io.realm.ParameterRealmProxy.insert(realm, (se.dravavia.tesapp.data.models.Parameter) object, cache);
        } else if (clazz.equals(se.dravavia.tesapp.data.models.PersonnelActivity.class)) {
            io.realm.PersonnelActivityRealmProxy.insert(realm, (se.dravavia.tesapp.data.models.PersonnelActivity) object, cache);
        } else if (clazz.equals(se.dravavia.tesapp.data.models.LockHistory.class)) {
            io.realm.LockHistoryRealmProxy.insert(realm, (se.dravavia.tesapp.data.models.LockHistory) object, cache);
        } else if (clazz.equals(se.dravavia.tesapp.data.models.Activity.class)) {
            io.realm.ActivityRealmProxy.insert(realm, (se.dravavia.tesapp.data.models.Activity) object, cache);
        } else if (clazz.equals(se.dravavia.tesapp.data.models.ChatMessageUnseen.class)) {
            io.realm.ChatMessageUnseenRealmProxy.insert(realm, (se.dravavia.tesapp.data.models.ChatMessageUnseen) object, cache);
        } else if (clazz.equals(se.dravavia.tesapp.data.models.CoWorkerInfo.class)) {
            io.realm.CoWorkerInfoRealmProxy.insert(realm, (se.dravavia.tesapp.data.models.CoWorkerInfo) object, cache);
        } else if (clazz.equals(se.dravavia.tesapp.data.models.Relative.class)) {
            io.realm.RelativeRealmProxy.insert(realm, (se.dravavia.tesapp.data.models.Relative) object, cache);
        } else if (clazz.equals(se.dravavia.tesapp.data.models.ScheduledService.class)) {
            io.realm.ScheduledServiceRealmProxy.insert(realm, (se.dravavia.tesapp.data.models.ScheduledService) object, cache);
        } else if (clazz.equals(se.dravavia.tesapp.data.models.FirmwareVersion.class)) {
            io.realm.FirmwareVersionRealmProxy.insert(realm, (se.dravavia.tesapp.data.models.FirmwareVersion) object, cache);
        } else if (clazz.equals(se.dravavia.tesapp.data.models.LssShift.class)) {
            io.realm.LssShiftRealmProxy.insert(realm, (se.dravavia.tesapp.data.models.LssShift) object, cache);
        } else if (clazz.equals(se.dravavia.tesapp.data.models.LssPlannedShift.class)) {
            io.realm.LssPlannedShiftRealmProxy.insert(realm, (se.dravavia.tesapp.data.models.LssPlannedShift) object, cache);
        } else if (clazz.equals(se.dravavia.tesapp.data.models.Note.class)) {
            io.realm.NoteRealmProxy.insert(realm, (se.dravavia.tesapp.data.models.Note) object, cache);
        } else if (clazz.equals(se.dravavia.tesapp.data.models.PersonnelInfo.class)) {
            io.realm.PersonnelInfoRealmProxy.insert(realm, (se.dravavia.tesapp.data.models.PersonnelInfo) object, cache);
        } else if (clazz.equals(se.dravavia.tesapp.data.models.TBDN.class)) {
            io.realm.TBDNRealmProxy.insert(realm, (se.dravavia.tesapp.data.models.TBDN) object, cache);
        } else if (clazz.equals(se.dravavia.tesapp.data.models.RealmRole.class)) {
            io.realm.RealmRoleRealmProxy.insert(realm, (se.dravavia.tesapp.data.models.RealmRole) object, cache);
        } else if (clazz.equals(se.dravavia.tesapp.data.models.PerformerRelay.class)) {
            io.realm.PerformerRelayRealmProxy.insert(realm, (se.dravavia.tesapp.data.models.PerformerRelay) object, cache);
        } else if (clazz.equals(se.dravavia.tesapp.data.models.LockInfo.class)) {
            io.realm.LockInfoRealmProxy.insert(realm, (se.dravavia.tesapp.data.models.LockInfo) object, cache);
        } else if (clazz.equals(se.dravavia.tesapp.data.models.Service.class)) {
            io.realm.ServiceRealmProxy.insert(realm, (se.dravavia.tesapp.data.models.Service) object, cache);
        } else if (clazz.equals(se.dravavia.tesapp.data.models.AlarmLogEntry.class)) {
            io.realm.AlarmLogEntryRealmProxy.insert(realm, (se.dravavia.tesapp.data.models.AlarmLogEntry) object, cache);
        } else if (clazz.equals(se.dravavia.tesapp.data.actionpersistence.ActionDataImpl.class)) {
            io.realm.ActionDataImplRealmProxy.insert(realm, (se.dravavia.tesapp.data.actionpersistence.ActionDataImpl) object, cache);
        } else if (clazz.equals(se.dravavia.tesapp.data.models.ServiceId.class)) {
            io.realm.ServiceIdRealmProxy.insert(realm, (se.dravavia.tesapp.data.models.ServiceId) object, cache);
        } else if (clazz.equals(se.dravavia.tesapp.data.models.WorkShift.class)) {
            io.realm.WorkShiftRealmProxy.insert(realm, (se.dravavia.tesapp.data.models.WorkShift) object, cache);
        } else if (clazz.equals(se.dravavia.tesapp.data.models.ScheduleVisit.class)) {
            io.realm.ScheduleVisitRealmProxy.insert(realm, (se.dravavia.tesapp.data.models.ScheduleVisit) object, cache);
        } else if (clazz.equals(se.dravavia.tesapp.data.models.Action.class)) {
            io.realm.ActionRealmProxy.insert(realm, (se.dravavia.tesapp.data.models.Action) object, cache);
        } else {
            // The else ends the chain with the missing-proxy exception, so an unknown class is
            // reported rather than ignored.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Inserts a whole collection, using the first element's class for all of it. The first element
     * goes through the single-object proxy insert. If more remain, the same proxy's iterator-based
     * insert consumes the rest from the iterator's current position, and both calls share one
     * cache map. An empty collection does nothing and throws nothing. Later elements are not
     * re-dispatched, so an element of another model class mixed in is handed to the first
     * element's proxy.
     */
    @Override
    public void insert(Realm realm, Collection<? extends RealmModel> objects) {
        // One iterator serves both phases. next() below moves it past the first element before the
        // rest is handed to the proxy, so the first element is not inserted again. Creating a
        // fresh iterator for the second phase would repeat it. A null collection fails here with
        // NullPointerException.
        Iterator<? extends RealmModel> iterator = objects.iterator();
        // Starts as null and is set from the first element. The empty path never reads it, because
        // the method simply ends.
        Class<RealmModel> clazz = null;
        // Sized from objects.size() so one map can hold entries for every element of the
        // collection. It is shared by the single-object call and the iterator call, so whatever
        // the first call stores is visible to the second.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        // The empty case skips all work, so inserting an empty collection is a no-op with no class
        // check and no exception.
        if (iterator.hasNext()) {
            //  Enable non-throws scenario.
            //  1. Having the first item and establish the class and
            //  2. Don't need to call #checkClass afterward.
            RealmModel object = iterator.next();
            // This cast is correct because obj is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            clazz = (Class<RealmModel>)
                ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

            // Only the first element decides the proxy. Example: for [note1, note2, note3] of
            // Note, clazz = Note.class. Thirty comparisons fail, and NoteRealmProxy.insert(realm,
            // note1, cache) runs on the thirty-first. The iterator now points at note2.
            if (clazz.equals(se.dravavia.tesapp.data.models.FirmwareSignature.class)) {
                io.realm.FirmwareSignatureRealmProxy.insert(realm, (se.dravavia.tesapp.data.models.FirmwareSignature) object, cache);
            } else if (clazz.equals(se.dravavia.tesapp.data.models.DetachedVisit.class)) {
                io.realm.DetachedVisitRealmProxy.insert(realm, (se.dravavia.tesapp.data.models.DetachedVisit) object, cache);
            } else if (clazz.equals(se.dravavia.tesapp.data.models.Alarm.class)) {
                io.realm.AlarmRealmProxy.insert(realm, (se.dravavia.tesapp.data.models.Alarm) object, cache);
            } else if (clazz.equals(se.dravavia.tesapp.data.models.Message.class)) {
                io.realm.MessageRealmProxy.insert(realm, (se.dravavia.tesapp.data.models.Message) object, cache);
            } else if (clazz.equals(se.dravavia.tesapp.data.models.NextPlannedVisitInfo.class)) {
                io.realm.NextPlannedVisitInfoRealmProxy.insert(realm, (se.dravavia.tesapp.data.models.NextPlannedVisitInfo) object, cache);
            } else if (clazz.equals(se.dravavia.tesapp.data.models.ColleagueInfo.class)) {
                io.realm.ColleagueInfoRealmProxy.insert(realm, (se.dravavia.tesapp.data.models.ColleagueInfo) object, cache);
            } else if (clazz.equals(se.dravavia.tesapp.data.models.Attachment.class)) {
                io.realm.AttachmentRealmProxy.insert(realm, (se.dravavia.tesapp.data.models.Attachment) object, cache);
            } else if (clazz.equals(se.dravavia.tesapp.data.models.StoredFeature.class)) {
                io.realm.StoredFeatureRealmProxy.insert(realm, (se.dravavia.tesapp.data.models.StoredFeature) object, cache);
            } else if (clazz.equals(se.dravavia.tesapp.data.models.AlarmSound.class)) {
                io.realm.AlarmSoundRealmProxy.insert(realm, (se.dravavia.tesapp.data.models.AlarmSound) object, cache);
            } else if (clazz.equals(se.dravavia.tesapp.data.models.AlarmForward.class)) {
                io.realm.AlarmForwardRealmProxy.insert(realm, (se.dravavia.tesapp.data.models.AlarmForward) object, cache);
            } else if (clazz.equals(se.dravavia.tesapp.data.models.RealmModule.class)) {
                io.realm.RealmModuleRealmProxy.insert(realm, (se.dravavia.tesapp.data.models.RealmModule) object, cache);
            } else if (clazz.equals(se.dravavia.tesapp.data.models.SessionUser.class)) {
                io.realm.SessionUserRealmProxy.insert(realm, (se.dravavia.tesapp.data.models.SessionUser) object, cache);
            } else if (clazz.equals(se.dravavia.tesapp.data.realm.LssWorkShift.class)) {
                io.realm.LssWorkShiftRealmProxy.insert(realm, (se.dravavia.tesapp.data.realm.LssWorkShift) object, cache);
            } else if (clazz.equals(se.dravavia.tesapp.data.models.Presence.class)) {
                io.realm.PresenceRealmProxy.insert(realm, (se.dravavia.tesapp.data.models.Presence) object, cache);
            } else if (clazz.equals(se.dravavia.tesapp.data.models.Person.class)) {
                io.realm.PersonRealmProxy.insert(realm, (se.dravavia.tesapp.data.models.Person) object, cache);
            } else if (clazz.equals(se.dravavia.tesapp.data.models.Department.class)) {
                io.realm.DepartmentRealmProxy.insert(realm, (se.dravavia.tesapp.data.models.Department) object, cache);
            } else if (clazz.equals(se.dravavia.tesapp.data.models.Visit.class)) {
                io.realm.VisitRealmProxy.insert(realm, (se.dravavia.tesapp.data.models.Visit) object, cache);
            } else if (clazz.equals(se.dravavia.tesapp.network.StoredMessage.class)) {
                io.realm.StoredMessageRealmProxy.insert(realm, (se.dravavia.tesapp.network.StoredMessage) object, cache);
            } else if (clazz.equals(se.dravavia.tesapp.data.models.ChatMessage.class)) {
                io.realm.ChatMessageRealmProxy.insert(realm, (se.dravavia.tesapp.data.models.ChatMessage) object, cache);
            } else if (clazz.equals(se.dravavia.tesapp.data.models.Parameter.class)) {
                io.realm.ParameterRealmProxy.insert(realm, (se.dravavia.tesapp.data.models.Parameter) object, cache);
            } else if (clazz.equals(se.dravavia.tesapp.data.models.PersonnelActivity.class)) {
                io.realm.PersonnelActivityRealmProxy.insert(realm, (se.dravavia.tesapp.data.models.PersonnelActivity) object, cache);
            } else if (clazz.equals(se.dravavia.tesapp.data.models.LockHistory.class)) {
                io.realm.LockHistoryRealmProxy.insert(realm, (se.dravavia.tesapp.data.models.LockHistory) object, cache);
            } else if (clazz.equals(se.dravavia.tesapp.data.models.Activity.class)) {
                io.realm.ActivityRealmProxy.insert(realm, (se.dravavia.tesapp.data.models.Activity) object, cache);
            } else if (clazz.equals(se.dravavia.tesapp.data.models.ChatMessageUnseen.class)) {
                io.realm.ChatMessageUnseenRealmProxy.insert(realm, (se.dravavia.tesapp.data.models.ChatMessageUnseen) object, cache);
            } else if (clazz.equals(se.dravavia.tesapp.data.models.CoWorkerInfo.class)) {
                io.realm.CoWorkerInfoRealmProxy.insert(realm, (se.dravavia.tesapp.data.models.CoWorkerInfo) object, cache);
            } else if (clazz.equals(se.dravavia.tesapp.data.models.Relative.class)) {
                io.realm.RelativeRealmProxy.insert(realm, (se.dravavia.tesapp.data.models.Relative) object, cache);
            } else if (clazz.equals(se.dravavia.tesapp.data.models.ScheduledService.class)) {
                io.realm.ScheduledServiceRealmProxy.insert(realm, (se.dravavia.tesapp.data.models.ScheduledService) object, cache);
            } else if (clazz.equals(se.dravavia.tesapp.data.models.FirmwareVersion.class)) {
                io.realm.FirmwareVersionRealmProxy.insert(realm, (se.dravavia.tesapp.data.models.FirmwareVersion) object, cache);
            } else if (clazz.equals(se.dravavia.tesapp.data.models.LssShift.class)) {
                io.realm.LssShiftRealmProxy.insert(realm, (se.dravavia.tesapp.data.models.LssShift) object, cache);
            } else if (clazz.equals(se.dravavia.tesapp.data.models.LssPlannedShift.class)) {
                io.realm.LssPlannedShiftRealmProxy.insert(realm, (se.dravavia.tesapp.data.models.LssPlannedShift) object, cache);
            } else if (clazz.equals(se.dravavia.tesapp.data.models.Note.class)) {
                io.realm.NoteRealmProxy.insert(realm, (se.dravavia.tesapp.data.models.Note) object, cache);
            } else if (clazz.equals(se.dravavia.tesapp.data.models.PersonnelInfo.class)) {
                io.realm.PersonnelInfoRealmProxy.insert(realm, (se.dravavia.tesapp.data.models.PersonnelInfo) object, cache);
            } else if (clazz.equals(se.dravavia.tesapp.data.models.TBDN.class)) {
                io.realm.TBDNRealmProxy.insert(realm, (se.dravavia.tesapp.data.models.TBDN) object, cache);
            } else if (clazz.equals(se.dravavia.tesapp.data.models.RealmRole.class)) {
                io.realm.RealmRoleRealmProxy.insert(realm, (se.dravavia.tesapp.data.models.RealmRole) object, cache);
            } else if (clazz.equals(se.dravavia.tesapp.data.models.PerformerRelay.class)) {
                io.realm.PerformerRelayRealmProxy.insert(realm, (se.dravavia.tesapp.data.models.PerformerRelay) object, cache);
            } else if (clazz.equals(se.dravavia.tesapp.data.models.LockInfo.class)) {
                io.realm.LockInfoRealmProxy.insert(realm, (se.dravavia.tesapp.data.models.LockInfo) object, cache);
            } else if (clazz.equals(se.dravavia.tesapp.data.models.Service.class)) {
                io.realm.ServiceRealmProxy.insert(realm, (se.dravavia.tesapp.data.models.Service) object, cache);
            } else if (clazz.equals(se.dravavia.tesapp.data.models.AlarmLogEntry.class)) {
                io.realm.AlarmLogEntryRealmProxy.insert(realm, (se.dravavia.tesapp.data.models.AlarmLogEntry) object, cache);
            } else if (clazz.equals(se.dravavia.tesapp.data.actionpersistence.ActionDataImpl.class)) {
                io.realm.ActionDataImplRealmProxy.insert(realm, (se.dravavia.tesapp.data.actionpersistence.ActionDataImpl) object, cache);
            } else if (clazz.equals(se.dravavia.tesapp.data.models.ServiceId.class)) {
                io.realm.ServiceIdRealmProxy.insert(realm, (se.dravavia.tesapp.data.models.ServiceId) object, cache);
            } else if (clazz.equals(se.dravavia.tesapp.data.models.WorkShift.class)) {
                io.realm.WorkShiftRealmProxy.insert(realm, (se.dravavia.tesapp.data.models.WorkShift) object, cache);
            } else if (clazz.equals(se.dravavia.tesapp.data.models.ScheduleVisit.class)) {
                io.realm.ScheduleVisitRealmProxy.insert(realm, (se.dravavia.tesapp.data.models.ScheduleVisit) object, cache);
            } else if (clazz.equals(se.dravavia.tesapp.data.models.Action.class)) {
                io.realm.ActionRealmProxy.insert(realm, (se.dravavia.tesapp.data.models.Action) object, cache);
            } else {
                throw getMissingProxyClassException(clazz);
            }

            // A one-element collection ends here. The second chain runs only when at least one
            // element is left to hand over.
            if (!iterator.hasNext()) {
                return;
            }

            // Second dispatch on the same clazz, now handing the iterator itself to the proxy.
            // Continuing the example, NoteRealmProxy.insert(realm, iterator, cache) receives note2
            // and note3, with the cache already holding whatever the first call stored. No
            // per-element class check happens here, so the proxy alone decides how each remaining
            // element is treated.
            if (clazz.equals(se.dravavia.tesapp.data.models.FirmwareSignature.class)) {
                // Because clazz matched the same branch in the first chain, the proxy chosen here
                // is always the one that inserted the first element.
                io.realm.FirmwareSignatureRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(se.dravavia.tesapp.data.models.DetachedVisit.class)) {
                io.realm.DetachedVisitRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(se.dravavia.tesapp.data.models.Alarm.class)) {
                io.realm.AlarmRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(se.dravavia.tesapp.data.models.Message.class)) {
                io.realm.MessageRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(se.dravavia.tesapp.data.models.NextPlannedVisitInfo.class)) {
                io.realm.NextPlannedVisitInfoRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(se.dravavia.tesapp.data.models.ColleagueInfo.class)) {
                io.realm.ColleagueInfoRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(se.dravavia.tesapp.data.models.Attachment.class)) {
                io.realm.AttachmentRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(se.dravavia.tesapp.data.models.StoredFeature.class)) {
                io.realm.StoredFeatureRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(se.dravavia.tesapp.data.models.AlarmSound.class)) {
                io.realm.AlarmSoundRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(se.dravavia.tesapp.data.models.AlarmForward.class)) {
                io.realm.AlarmForwardRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(se.dravavia.tesapp.data.models.RealmModule.class)) {
                io.realm.RealmModuleRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(se.dravavia.tesapp.data.models.SessionUser.class)) {
                io.realm.SessionUserRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(se.dravavia.tesapp.data.realm.LssWorkShift.class)) {
                io.realm.LssWorkShiftRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(se.dravavia.tesapp.data.models.Presence.class)) {
                io.realm.PresenceRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(se.dravavia.tesapp.data.models.Person.class)) {
                io.realm.PersonRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(se.dravavia.tesapp.data.models.Department.class)) {
                io.realm.DepartmentRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(se.dravavia.tesapp.data.models.Visit.class)) {
                io.realm.VisitRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(se.dravavia.tesapp.network.StoredMessage.class)) {
                io.realm.StoredMessageRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(se.dravavia.tesapp.data.models.ChatMessage.class)) {
                io.realm.ChatMessageRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(se.dravavia.tesapp.data.models.Parameter.class)) {
                io.realm.ParameterRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(se.dravavia.tesapp.data.models.PersonnelActivity.class)) {
                io.realm.PersonnelActivityRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(se.dravavia.tesapp.data.models.LockHistory.class)) {
                io.realm.LockHistoryRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(se.dravavia.tesapp.data.models.Activity.class)) {
                io.realm.ActivityRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(se.dravavia.tesapp.data.models.ChatMessageUnseen.class)) {
                io.realm.ChatMessageUnseenRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(se.dravavia.tesapp.data.models.CoWorkerInfo.class)) {
                io.realm.CoWorkerInfoRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(se.dravavia.tesapp.data.models.Relative.class)) {
                io.realm.RelativeRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(se.dravavia.tesapp.data.models.ScheduledService.class)) {
                io.realm.ScheduledServiceRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(se.dravavia.tesapp.data.models.FirmwareVersion.class)) {
                io.realm.FirmwareVersionRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(se.dravavia.tesapp.data.models.LssShift.class)) {
                io.realm.LssShiftRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(se.dravavia.tesapp.data.models.LssPlannedShift.class)) {
                io.realm.LssPlannedShiftRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(se.dravavia.tesapp.data.models.Note.class)) {
                io.realm.NoteRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(se.dravavia.tesapp.data.models.PersonnelInfo.class)) {
                io.realm.PersonnelInfoRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(se.dravavia.tesapp.data.models.TBDN.class)) {
                io.realm.TBDNRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(se.dravavia.tesapp.data.models.RealmRole.class)) {
                io.realm.RealmRoleRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(se.dravavia.tesapp.data.models.PerformerRelay.class)) {
                io.realm.PerformerRelayRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(se.dravavia.tesapp.data.models.LockInfo.class)) {
                io.realm.LockInfoRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(se.dravavia.tesapp.data.models.Service.class)) {
                io.realm.ServiceRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(se.dravavia.tesapp.data.models.AlarmLogEntry.class)) {
                io.realm.AlarmLogEntryRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(se.dravavia.tesapp.data.actionpersistence.ActionDataImpl.class)) {
                io.realm.ActionDataImplRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(se.dravavia.tesapp.data.models.ServiceId.class)) {
                io.realm.ServiceIdRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(se.dravavia.tesapp.data.models.WorkShift.class)) {
                io.realm.WorkShiftRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(se.dravavia.tesapp.data.models.ScheduleVisit.class)) {
                io.realm.ScheduleVisitRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(se.dravavia.tesapp.data.models.Action.class)) {
                io.realm.ActionRealmProxy.insert(realm, iterator, cache);
            } else {
                throw getMissingProxyClassException(clazz);
            }
        }
    }

    /**
     * Same shape as the single insert, but forwards to each proxy's insertOrUpdate instead of
     * insert. How an existing row is recognised is decided inside the proxy, not here. The class
     * comes from the object, no checkClass call is made, and the Long-valued cache is passed
     * straight through.
     */
    @Override
    public void insertOrUpdate(Realm realm, RealmModel obj, Map<RealmModel,Long> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>)
            ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        // Example: a managed LockInfo proxy gives clazz = LockInfo.class through getSuperclass.
        // Thirty-five comparisons fail, and LockInfoRealmProxy.insertOrUpdate runs on the
        // thirty-sixth. A null obj would already have failed at getClass() above.
        if (clazz.equals(se.dravavia.tesapp.data.models.FirmwareSignature.class)) {
            io.realm.FirmwareSignatureRealmProxy.insertOrUpdate(realm, (se.dravavia.tesapp.data.models.FirmwareSignature) obj, cache);
        } else if (clazz.equals(se.dravavia.tesapp.data.models.DetachedVisit.class)) {
            io.realm.DetachedVisitRealmProxy.insertOrUpdate(realm, (se.dravavia.tesapp.data.models.DetachedVisit) obj, cache);
        } else if (clazz.equals(se.dravavia.tesapp.data.models.Alarm.class)) {
            io.realm.AlarmRealmProxy.insertOrUpdate(realm, (se.dravavia.tesapp.data.models.Alarm) obj, cache);
        } else if (clazz.equals(se.dravavia.tesapp.data.models.Message.class)) {
            io.realm.MessageRealmProxy.insertOrUpdate(realm, (se.dravavia.tesapp.data.models.Message) obj, cache);
        } else if (clazz.equals(se.dravavia.tesapp.data.models.NextPlannedVisitInfo.class)) {
            io.realm.NextPlannedVisitInfoRealmProxy.insertOrUpdate(realm, (se.dravavia.tesapp.data.models.NextPlannedVisitInfo) obj, cache);
        } else if (clazz.equals(se.dravavia.tesapp.data.models.ColleagueInfo.class)) {
            io.realm.ColleagueInfoRealmProxy.insertOrUpdate(realm, (se.dravavia.tesapp.data.models.ColleagueInfo) obj, cache);
        } else if (clazz.equals(se.dravavia.tesapp.data.models.Attachment.class)) {
            io.realm.AttachmentRealmProxy.insertOrUpdate(realm, (se.dravavia.tesapp.data.models.Attachment) obj, cache);
        } else if (clazz.equals(se.dravavia.tesapp.data.models.StoredFeature.class)) {
            io.realm.StoredFeatureRealmProxy.insertOrUpdate(realm, (se.dravavia.tesapp.data.models.StoredFeature) obj, cache);
        } else if (clazz.equals(se.dravavia.tesapp.data.models.AlarmSound.class)) {
            io.realm.AlarmSoundRealmProxy.insertOrUpdate(realm, (se.dravavia.tesapp.data.models.AlarmSound) obj, cache);
        } else if (clazz.equals(se.dravavia.tesapp.data.models.AlarmForward.class)) {
            io.realm.AlarmForwardRealmProxy.insertOrUpdate(realm, (se.dravavia.tesapp.data.models.AlarmForward) obj, cache);
        } else if (clazz.equals(se.dravavia.tesapp.data.models.RealmModule.class)) {
            io.realm.RealmModuleRealmProxy.insertOrUpdate(realm, (se.dravavia.tesapp.data.models.RealmModule) obj, cache);
        } else if (clazz.equals(se.dravavia.tesapp.data.models.SessionUser.class)) {
            io.realm.SessionUserRealmProxy.insertOrUpdate(realm, (se.dravavia.tesapp.data.models.SessionUser) obj, cache);
        } else if (clazz.equals(se.dravavia.tesapp.data.realm.LssWorkShift.class)) {
            io.realm.LssWorkShiftRealmProxy.insertOrUpdate(realm, (se.dravavia.tesapp.data.realm.LssWorkShift) obj, cache);
        } else if (clazz.equals(se.dravavia.tesapp.data.models.Presence.class)) {
            io.realm.PresenceRealmProxy.insertOrUpdate(realm, (se.dravavia.tesapp.data.models.Presence) obj, cache);
        } else if (clazz.equals(se.dravavia.tesapp.data.models.Person.class)) {
            io.realm.PersonRealmProxy.insertOrUpdate(realm, (se.dravavia.tesapp.data.models.Person) obj, cache);
        } else if (clazz.equals(se.dravavia.tesapp.data.models.Department.class)) {
            io.realm.DepartmentRealmProxy.insertOrUpdate(realm, (se.dravavia.tesapp.data.models.Department) obj, cache);
        } else if (clazz.equals(se.dravavia.tesapp.data.models.Visit.class)) {
            io.realm.VisitRealmProxy.insertOrUpdate(realm, (se.dravavia.tesapp.data.models.Visit) obj, cache);
        } else if (clazz.equals(se.dravavia.tesapp.network.StoredMessage.class)) {
            io.realm.StoredMessageRealmProxy.insertOrUpdate(realm, (se.dravavia.tesapp.network.StoredMessage) obj, cache);
        } else if (clazz.equals(se.dravavia.tesapp.data.models.ChatMessage.class)) {
            io.realm.ChatMessageRealmProxy.insertOrUpdate(realm, (se.dravavia.tesapp.data.models.ChatMessage) obj, cache);
        } else if (clazz.equals(se.dravavia.tesapp.data.models.Parameter.class)) {
            io.realm.ParameterRealmProxy.insertOrUpdate(realm, (se.dravavia.tesapp.data.models.Parameter) obj, cache);
        } else if (clazz.equals(se.dravavia.tesapp.data.models.PersonnelActivity.class)) {
            io.realm.PersonnelActivityRealmProxy.insertOrUpdate(realm, (se.dravavia.tesapp.data.models.PersonnelActivity) obj, cache);
        } else if (clazz.equals(se.dravavia.tesapp.data.models.LockHistory.class)) {
            io.realm.LockHistoryRealmProxy.insertOrUpdate(realm, (se.dravavia.tesapp.data.models.LockHistory) obj, cache);
        } else if (clazz.equals(se.dravavia.tesapp.data.models.Activity.class)) {
            io.realm.ActivityRealmProxy.insertOrUpdate(realm, (se.dravavia.tesapp.data.models.Activity) obj, cache);
        } else if (clazz.equals(se.dravavia.tesapp.data.models.ChatMessageUnseen.class)) {
            io.realm.ChatMessageUnseenRealmProxy.insertOrUpdate(realm, (se.dravavia.tesapp.data.models.ChatMessageUnseen) obj, cache);
        } else if (clazz.equals(se.dravavia.tesapp.data.models.CoWorkerInfo.class)) {
            io.realm.CoWorkerInfoRealmProxy.insertOrUpdate(realm, (se.dravavia.tesapp.data.models.CoWorkerInfo) obj, cache);
        } else if (clazz.equals(se.dravavia.tesapp.data.models.Relative.class)) {
            io.realm.RelativeRealmProxy.insertOrUpdate(realm, (se.dravavia.tesapp.data.models.Relative) obj, cache);
        } else if (clazz.equals(se.dravavia.tesapp.data.models.ScheduledService.class)) {
            io.realm.ScheduledServiceRealmProxy.insertOrUpdate(realm, (se.dravavia.tesapp.data.models.ScheduledService) obj, cache);
        } else if (clazz.equals(se.dravavia.tesapp.data.models.FirmwareVersion.class)) {
            io.realm.FirmwareVersionRealmProxy.insertOrUpdate(realm, (se.dravavia.tesapp.data.models.FirmwareVersion) obj, cache);
        } else if (clazz.equals(se.dravavia.tesapp.data.models.LssShift.class)) {
            io.realm.LssShiftRealmProxy.insertOrUpdate(realm, (se.dravavia.tesapp.data.models.LssShift) obj, cache);
        } else if (clazz.equals(se.dravavia.tesapp.data.models.LssPlannedShift.class)) {
            io.realm.LssPlannedShiftRealmProxy.insertOrUpdate(realm, (se.dravavia.tesapp.data.models.LssPlannedShift) obj, cache);
        } else if (clazz.equals(se.dravavia.tesapp.data.models.Note.class)) {
            io.realm.NoteRealmProxy.insertOrUpdate(realm, (se.dravavia.tesapp.data.models.Note) obj, cache);
        } else if (clazz.equals(se.dravavia.tesapp.data.models.PersonnelInfo.class)) {
            io.realm.PersonnelInfoRealmProxy.insertOrUpdate(realm, (se.dravavia.tesapp.data.models.PersonnelInfo) obj, cache);
        } else if (clazz.equals(se.dravavia.tesapp.data.models.TBDN.class)) {
            io.realm.TBDNRealmProxy.insertOrUpdate(realm, (se.dravavia.tesapp.data.models.TBDN) obj, cache);
        } else if (clazz.equals(se.dravavia.tesapp.data.models.RealmRole.class)) {
            io.realm.RealmRoleRealmProxy.insertOrUpdate(realm, (se.dravavia.tesapp.data.models.RealmRole) obj, cache);
        } else if (clazz.equals(se.dravavia.tesapp.data.models.PerformerRelay.class)) {
            io.realm.PerformerRelayRealmProxy.insertOrUpdate(realm, (se.dravavia.tesapp.data.models.PerformerRelay) obj, cache);
        } else if (clazz.equals(se.dravavia.tesapp.data.models.LockInfo.class)) {
            io.realm.LockInfoRealmProxy.insertOrUpdate(realm, (se.dravavia.tesapp.data.models.LockInfo) obj, cache);
        } else if (clazz.equals(se.dravavia.tesapp.data.models.Service.class)) {
            io.realm.ServiceRealmProxy.insertOrUpdate(realm, (se.dravavia.tesapp.data.models.Service) obj, cache);
        } else if (clazz.equals(se.dravavia.tesapp.data.models.AlarmLogEntry.class)) {
            io.realm.AlarmLogEntryRealmProxy.insertOrUpdate(realm, (se.dravavia.tesapp.data.models.AlarmLogEntry) obj, cache);
        } else if (clazz.equals(se.dravavia.tesapp.data.actionpersistence.ActionDataImpl.class)) {
            io.realm.ActionDataImplRealmProxy.insertOrUpdate(realm, (se.dravavia.tesapp.data.actionpersistence.ActionDataImpl) obj, cache);
        } else if (clazz.equals(se.dravavia.tesapp.data.models.ServiceId.class)) {
            io.realm.ServiceIdRealmProxy.insertOrUpdate(realm, (se.dravavia.tesapp.data.models.ServiceId) obj, cache);
        } else if (clazz.equals(se.dravavia.tesapp.data.models.WorkShift.class)) {
            io.realm.WorkShiftRealmProxy.insertOrUpdate(realm, (se.dravavia.tesapp.data.models.WorkShift) obj, cache);
        } else if (clazz.equals(se.dravavia.tesapp.data.models.ScheduleVisit.class)) {
            io.realm.ScheduleVisitRealmProxy.insertOrUpdate(realm, (se.dravavia.tesapp.data.models.ScheduleVisit) obj, cache);
        } else if (clazz.equals(se.dravavia.tesapp.data.models.Action.class)) {
            io.realm.ActionRealmProxy.insertOrUpdate(realm, (se.dravavia.tesapp.data.models.Action) obj, cache);
        } else {
            // An unmatched class ends here with the base class's missing-proxy exception, before
            // anything is written.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Collection form of insertOrUpdate, with the same two-phase plan as the collection insert.
     * The first element is handled alone, the remainder goes through the iterator, one cache is
     * shared, and empty input does nothing. The first element fixes the proxy for all the rest.
     * Unlike the collection insert, the class is first held in objClass and then copied into
     * clazz.
     */
    @Override
    public void insertOrUpdate(Realm realm, Collection<? extends RealmModel> objects) {
        Iterator<? extends RealmModel> iterator = objects.iterator();
        Class<RealmModel> clazz = null;
        // Capacity follows the collection size. For five objects the map starts with room for five
        // entries and is shared by both proxy calls.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        if (iterator.hasNext()) {
            //  Enable non-throws scenario.
            //  1. Having the first item and establish the class and
            //  2. Don't need to call #checkClass afterward.
            RealmModel obj = iterator.next();
            // This cast is correct because obj is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            @SuppressWarnings("unchecked") Class<RealmModel> objClass = (Class<RealmModel>)
                ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());
            // objClass is copied into clazz so the second chain, after the early return, tests the
            // same class the first chain matched. The two variables always hold the same Class
            // from here on.
            clazz = objClass;

            // The first chain tests objClass and the second tests clazz. Since they are equal, a
            // class that matches here matches the same branch below. Example: three RealmRole
            // objects give objClass = RealmRole.class, which matches on the thirty-fourth
            // comparison, and RealmRoleRealmProxy.insertOrUpdate handles the first one.
            if (objClass.equals(se.dravavia.tesapp.data.models.FirmwareSignature.class)) {
                io.realm.FirmwareSignatureRealmProxy.insertOrUpdate(realm, (se.dravavia.tesapp.data.models.FirmwareSignature) obj, cache);
            } else if (objClass.equals(se.dravavia.tesapp.data.models.DetachedVisit.class)) {
                io.realm.DetachedVisitRealmProxy.insertOrUpdate(realm, (se.dravavia.tesapp.data.models.DetachedVisit) obj, cache);
            } else if (objClass.equals(se.dravavia.tesapp.data.models.Alarm.class)) {
                io.realm.AlarmRealmProxy.insertOrUpdate(realm, (se.dravavia.tesapp.data.models.Alarm) obj, cache);
            } else if (objClass.equals(se.dravavia.tesapp.data.models.Message.class)) {
                io.realm.MessageRealmProxy.insertOrUpdate(realm, (se.dravavia.tesapp.data.models.Message) obj, cache);
            } else if (objClass.equals(se.dravavia.tesapp.data.models.NextPlannedVisitInfo.class)) {
                io.realm.NextPlannedVisitInfoRealmProxy.insertOrUpdate(realm, (se.dravavia.tesapp.data.models.NextPlannedVisitInfo) obj, cache);
            } else if (objClass.equals(se.dravavia.tesapp.data.models.ColleagueInfo.class)) {
                io.realm.ColleagueInfoRealmProxy.insertOrUpdate(realm, (se.dravavia.tesapp.data.models.ColleagueInfo) obj, cache);
            } else if (objClass.equals(se.dravavia.tesapp.data.models.Attachment.class)) {
                io.realm.AttachmentRealmProxy.insertOrUpdate(realm, (se.dravavia.tesapp.data.models.Attachment) obj, cache);
            } else if (objClass.equals(se.dravavia.tesapp.data.models.StoredFeature.class)) {
                io.realm.StoredFeatureRealmProxy.insertOrUpdate(realm, (se.dravavia.tesapp.data.models.StoredFeature) obj, cache);
            } else if (objClass.equals(se.dravavia.tesapp.data.models.AlarmSound.class)) {
                io.realm.AlarmSoundRealmProxy.insertOrUpdate(realm, (se.dravavia.tesapp.data.models.AlarmSound) obj, cache);
            } else if (objClass.equals(se.dravavia.tesapp.data.models.AlarmForward.class)) {
                io.realm.AlarmForwardRealmProxy.insertOrUpdate(realm, (se.dravavia.tesapp.data.models.AlarmForward) obj, cache);
            } else if (objClass.equals(se.dravavia.tesapp.data.models.RealmModule.class)) {
                io.realm.RealmModuleRealmProxy.insertOrUpdate(realm, (se.dravavia.tesapp.data.models.RealmModule) obj, cache);
            } else if (objClass.equals(se.dravavia.tesapp.data.models.SessionUser.class)) {
                io.realm.SessionUserRealmProxy.insertOrUpdate(realm, (se.dravavia.tesapp.data.models.SessionUser) obj, cache);
            } else if (objClass.equals(se.dravavia.tesapp.data.realm.LssWorkShift.class)) {
                io.realm.LssWorkShiftRealmProxy.insertOrUpdate(realm, (se.dravavia.tesapp.data.realm.LssWorkShift) obj, cache);
            } else if (objClass.equals(se.dravavia.tesapp.data.models.Presence.class)) {
                io.realm.PresenceRealmProxy.insertOrUpdate(realm, (se.dravavia.tesapp.data.models.Presence) obj, cache);
            } else if (objClass.equals(se.dravavia.tesapp.data.models.Person.class)) {
                io.realm.PersonRealmProxy.insertOrUpdate(realm, (se.dravavia.tesapp.data.models.Person) obj, cache);
            } else if (objClass.equals(se.dravavia.tesapp.data.models.Department.class)) {
                io.realm.DepartmentRealmProxy.insertOrUpdate(realm, (se.dravavia.tesapp.data.models.Department) obj, cache);
            } else if (objClass.equals(se.dravavia.tesapp.data.models.Visit.class)) {
                io.realm.VisitRealmProxy.insertOrUpdate(realm, (se.dravavia.tesapp.data.models.Visit) obj, cache);
            } else if (objClass.equals(se.dravavia.tesapp.network.StoredMessage.class)) {
                io.realm.StoredMessageRealmProxy.insertOrUpdate(realm, (se.dravavia.tesapp.network.StoredMessage) obj, cache);
            } else if (objClass.equals(se.dravavia.tesapp.data.models.ChatMessage.class)) {
                io.realm.ChatMessageRealmProxy.insertOrUpdate(realm, (se.dravavia.tesapp.data.models.ChatMessage) obj, cache);
            } else if (objClass.equals(se.dravavia.tesapp.data.models.Parameter.class)) {
                io.realm.ParameterRealmProxy.insertOrUpdate(realm, (se.dravavia.tesapp.data.models.Parameter) obj, cache);
            } else if (objClass.equals(se.dravavia.tesapp.data.models.PersonnelActivity.class)) {
                io.realm.PersonnelActivityRealmProxy.insertOrUpdate(realm, (se.dravavia.tesapp.data.models.PersonnelActivity) obj, cache);
            } else if (objClass.equals(se.dravavia.tesapp.data.models.LockHistory.class)) {
                io.realm.LockHistoryRealmProxy.insertOrUpdate(realm, (se.dravavia.tesapp.data.models.LockHistory) obj, cache);
            } else if (objClass.equals(se.dravavia.tesapp.data.models.Activity.class)) {
                io.realm.ActivityRealmProxy.insertOrUpdate(realm, (se.dravavia.tesapp.data.models.Activity) obj, cache);
            } else if (objClass.equals(se.dravavia.tesapp.data.models.ChatMessageUnseen.class)) {
                io.realm.ChatMessageUnseenRealmProxy.insertOrUpdate(realm, (se.dravavia.tesapp.data.models.ChatMessageUnseen) obj, cache);
            } else if (objClass.equals(se.dravavia.tesapp.data.models.CoWorkerInfo.class)) {
                io.realm.CoWorkerInfoRealmProxy.insertOrUpdate(realm, (se.dravavia.tesapp.data.models.CoWorkerInfo) obj, cache);
            } else if (objClass.equals(se.dravavia.tesapp.data.models.Relative.class)) {
                io.realm.RelativeRealmProxy.insertOrUpdate(realm, (se.dravavia.tesapp.data.models.Relative) obj, cache);
            } else if (objClass.equals(se.dravavia.tesapp.data.models.ScheduledService.class)) {
                io.realm.ScheduledServiceRealmProxy.insertOrUpdate(realm, (se.dravavia.tesapp.data.models.ScheduledService) obj, cache);
            } else if (objClass.equals(se.dravavia.tesapp.data.models.FirmwareVersion.class)) {
                io.realm.FirmwareVersionRealmProxy.insertOrUpdate(realm, (se.dravavia.tesapp.data.models.FirmwareVersion) obj, cache);
            } else if (objClass.equals(se.dravavia.tesapp.data.models.LssShift.class)) {
                io.realm.LssShiftRealmProxy.insertOrUpdate(realm, (se.dravavia.tesapp.data.models.LssShift) obj, cache);
            } else if (objClass.equals(se.dravavia.tesapp.data.models.LssPlannedShift.class)) {
                io.realm.LssPlannedShiftRealmProxy.insertOrUpdate(realm, (se.dravavia.tesapp.data.models.LssPlannedShift) obj, cache);
            } else if (objClass.equals(se.dravavia.tesapp.data.models.Note.class)) {
                io.realm.NoteRealmProxy.insertOrUpdate(realm, (se.dravavia.tesapp.data.models.Note) obj, cache);
            } else if (objClass.equals(se.dravavia.tesapp.data.models.PersonnelInfo.class)) {
                io.realm.PersonnelInfoRealmProxy.insertOrUpdate(realm, (se.dravavia.tesapp.data.models.PersonnelInfo) obj, cache);
            } else if (objClass.equals(se.dravavia.tesapp.data.models.TBDN.class)) {
                io.realm.TBDNRealmProxy.insertOrUpdate(realm, (se.dravavia.tesapp.data.models.TBDN) obj, cache);
            } else if (objClass.equals(se.dravavia.tesapp.data.models.RealmRole.class)) {
                io.realm.RealmRoleRealmProxy.insertOrUpdate(realm, (se.dravavia.tesapp.data.models.RealmRole) obj, cache);
            } else if (objClass.equals(se.dravavia.tesapp.data.models.PerformerRelay.class)) {
                io.realm.PerformerRelayRealmProxy.insertOrUpdate(realm, (se.dravavia.tesapp.data.models.PerformerRelay) obj, cache);
            } else if (objClass.equals(se.dravavia.tesapp.data.models.LockInfo.class)) {
                io.realm.LockInfoRealmProxy.insertOrUpdate(realm, (se.dravavia.tesapp.data.models.LockInfo) obj, cache);
            } else if (objClass.equals(se.dravavia.tesapp.data.models.Service.class)) {
                io.realm.ServiceRealmProxy.insertOrUpdate(realm, (se.dravavia.tesapp.data.models.Service) obj, cache);
            } else if (objClass.equals(se.dravavia.tesapp.data.models.AlarmLogEntry.class)) {
                io.realm.AlarmLogEntryRealmProxy.insertOrUpdate(realm, (se.dravavia.tesapp.data.models.AlarmLogEntry) obj, cache);
            } else if (objClass.equals(se.dravavia.tesapp.data.actionpersistence.ActionDataImpl.class)) {
                io.realm.ActionDataImplRealmProxy.insertOrUpdate(realm, (se.dravavia.tesapp.data.actionpersistence.ActionDataImpl) obj, cache);
            } else if (objClass.equals(se.dravavia.tesapp.data.models.ServiceId.class)) {
                io.realm.ServiceIdRealmProxy.insertOrUpdate(realm, (se.dravavia.tesapp.data.models.ServiceId) obj, cache);
            } else if (objClass.equals(se.dravavia.tesapp.data.models.WorkShift.class)) {
                io.realm.WorkShiftRealmProxy.insertOrUpdate(realm, (se.dravavia.tesapp.data.models.WorkShift) obj, cache);
            } else if (objClass.equals(se.dravavia.tesapp.data.models.ScheduleVisit.class)) {
                io.realm.ScheduleVisitRealmProxy.insertOrUpdate(realm, (se.dravavia.tesapp.data.models.ScheduleVisit) obj, cache);
            } else if (objClass.equals(se.dravavia.tesapp.data.models.Action.class)) {
                io.realm.ActionRealmProxy.insertOrUpdate(realm, (se.dravavia.tesapp.data.models.Action) obj, cache);
            } else {
                // An unmatched first element stops the whole call here, before this method has
                // written any element of the collection.
                throw getMissingProxyClassException(objClass);
            }
            // A single-element collection is complete after the first call, so the method returns
            // before the iterator-based overload.
            if (!iterator.hasNext()) {
                return;
            }

            // Elements from the second onward go to the matched proxy's iterator overload with the
            // shared cache. Continuing the example, RealmRoleRealmProxy.insertOrUpdate(realm,
            // iterator, cache) gets the second and third RealmRole without any further class
            // checks here.
            if (clazz.equals(se.dravavia.tesapp.data.models.FirmwareSignature.class)) {
                io.realm.FirmwareSignatureRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(se.dravavia.tesapp.data.models.DetachedVisit.class)) {
                io.realm.DetachedVisitRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(se.dravavia.tesapp.data.models.Alarm.class)) {
                io.realm.AlarmRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(se.dravavia.tesapp.data.models.Message.class)) {
                io.realm.MessageRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(se.dravavia.tesapp.data.models.NextPlannedVisitInfo.class)) {
                io.realm.NextPlannedVisitInfoRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(se.dravavia.tesapp.data.models.ColleagueInfo.class)) {
                io.realm.ColleagueInfoRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(se.dravavia.tesapp.data.models.Attachment.class)) {
                io.realm.AttachmentRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(se.dravavia.tesapp.data.models.StoredFeature.class)) {
                io.realm.StoredFeatureRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(se.dravavia.tesapp.data.models.AlarmSound.class)) {
                io.realm.AlarmSoundRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(se.dravavia.tesapp.data.models.AlarmForward.class)) {
                io.realm.AlarmForwardRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(se.dravavia.tesapp.data.models.RealmModule.class)) {
                io.realm.RealmModuleRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(se.dravavia.tesapp.data.models.SessionUser.class)) {
                io.realm.SessionUserRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(se.dravavia.tesapp.data.realm.LssWorkShift.class)) {
                io.realm.LssWorkShiftRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(se.dravavia.tesapp.data.models.Presence.class)) {
                io.realm.PresenceRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(se.dravavia.tesapp.data.models.Person.class)) {
                io.realm.PersonRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(se.dravavia.tesapp.data.models.Department.class)) {
                io.realm.DepartmentRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(se.dravavia.tesapp.data.models.Visit.class)) {
                io.realm.VisitRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(se.dravavia.tesapp.network.StoredMessage.class)) {
                io.realm.StoredMessageRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(se.dravavia.tesapp.data.models.ChatMessage.class)) {
                io.realm.ChatMessageRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(se.dravavia.tesapp.data.models.Parameter.class)) {
                io.realm.ParameterRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(se.dravavia.tesapp.data.models.PersonnelActivity.class)) {
                io.realm.PersonnelActivityRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(se.dravavia.tesapp.data.models.LockHistory.class)) {
                io.realm.LockHistoryRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(se.dravavia.tesapp.data.models.Activity.class)) {
                io.realm.ActivityRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(se.dravavia.tesapp.data.models.ChatMessageUnseen.class)) {
                io.realm.ChatMessageUnseenRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(se.dravavia.tesapp.data.models.CoWorkerInfo.class)) {
                io.realm.CoWorkerInfoRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(se.dravavia.tesapp.data.models.Relative.class)) {
                io.realm.RelativeRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(se.dravavia.tesapp.data.models.ScheduledService.class)) {
                io.realm.ScheduledServiceRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(se.dravavia.tesapp.data.models.FirmwareVersion.class)) {
                io.realm.FirmwareVersionRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(se.dravavia.tesapp.data.models.LssShift.class)) {
                io.realm.LssShiftRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(se.dravavia.tesapp.data.models.LssPlannedShift.class)) {
                io.realm.LssPlannedShiftRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(se.dravavia.tesapp.data.models.Note.class)) {
                io.realm.NoteRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(se.dravavia.tesapp.data.models.PersonnelInfo.class)) {
                io.realm.PersonnelInfoRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(se.dravavia.tesapp.data.models.TBDN.class)) {
                io.realm.TBDNRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(se.dravavia.tesapp.data.models.RealmRole.class)) {
                io.realm.RealmRoleRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(se.dravavia.tesapp.data.models.PerformerRelay.class)) {
                io.realm.PerformerRelayRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(se.dravavia.tesapp.data.models.LockInfo.class)) {
                io.realm.LockInfoRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(se.dravavia.tesapp.data.models.Service.class)) {
                io.realm.ServiceRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(se.dravavia.tesapp.data.models.AlarmLogEntry.class)) {
                io.realm.AlarmLogEntryRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(se.dravavia.tesapp.data.actionpersistence.ActionDataImpl.class)) {
                io.realm.ActionDataImplRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(se.dravavia.tesapp.data.models.ServiceId.class)) {
                io.realm.ServiceIdRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(se.dravavia.tesapp.data.models.WorkShift.class)) {
                io.realm.WorkShiftRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(se.dravavia.tesapp.data.models.ScheduleVisit.class)) {
                io.realm.ScheduleVisitRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(se.dravavia.tesapp.data.models.Action.class)) {
                io.realm.ActionRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else {
                // Matches the throw in the first chain for the same class, so the two chains agree
                // on which classes are served.
                throw getMissingProxyClassException(clazz);
            }
        }
    }

    /**
     * Creates an object of the requested class from a JSONObject, or updates a matching row when
     * update is true, by forwarding realm, json and update to the proxy. The class is given by the
     * caller rather than read from an object, so checkClass screens it first. A JSONException
     * raised by the proxy propagates unchanged; this method catches nothing.
     */
    @Override
    public <E extends RealmModel> E createOrUpdateUsingJsonObject(Class<E> clazz, Realm realm, JSONObject json, boolean update)
        throws JSONException {
        checkClass(clazz);

        // Example: clazz = Service.class passes the check, and thirty-six comparisons fail.
        // ServiceRealmProxy.createOrUpdateUsingJsonObject(realm, json, update) then produces the
        // object, which clazz.cast returns typed as Service.
        if (clazz.equals(se.dravavia.tesapp.data.models.FirmwareSignature.class)) {
            // The same json object and update flag go to whichever proxy matches; this method
            // neither inspects nor changes the JSON.
            return clazz.cast(io.realm.FirmwareSignatureRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(se.dravavia.tesapp.data.models.DetachedVisit.class)) {
            return clazz.cast(io.realm.DetachedVisitRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(se.dravavia.tesapp.data.models.Alarm.class)) {
            return clazz.cast(io.realm.AlarmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(se.dravavia.tesapp.data.models.Message.class)) {
            return clazz.cast(io.realm.MessageRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(se.dravavia.tesapp.data.models.NextPlannedVisitInfo.class)) {
            return clazz.cast(io.realm.NextPlannedVisitInfoRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(se.dravavia.tesapp.data.models.ColleagueInfo.class)) {
            return clazz.cast(io.realm.ColleagueInfoRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(se.dravavia.tesapp.data.models.Attachment.class)) {
            return clazz.cast(io.realm.AttachmentRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(se.dravavia.tesapp.data.models.StoredFeature.class)) {
            return clazz.cast(io.realm.StoredFeatureRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(se.dravavia.tesapp.data.models.AlarmSound.class)) {
            return clazz.cast(io.realm.AlarmSoundRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(se.dravavia.tesapp.data.models.AlarmForward.class)) {
            return clazz.cast(io.realm.AlarmForwardRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(se.dravavia.tesapp.data.models.RealmModule.class)) {
            return clazz.cast(io.realm.RealmModuleRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(se.dravavia.tesapp.data.models.SessionUser.class)) {
            return clazz.cast(io.realm.SessionUserRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(se.dravavia.tesapp.data.realm.LssWorkShift.class)) {
            return clazz.cast(io.realm.LssWorkShiftRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(se.dravavia.tesapp.data.models.Presence.class)) {
            return clazz.cast(io.realm.PresenceRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(se.dravavia.tesapp.data.models.Person.class)) {
            return clazz.cast(io.realm.PersonRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(se.dravavia.tesapp.data.models.Department.class)) {
            return clazz.cast(io.realm.DepartmentRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(se.dravavia.tesapp.data.models.Visit.class)) {
            return clazz.cast(io.realm.VisitRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(se.dravavia.tesapp.network.StoredMessage.class)) {
            return clazz.cast(io.realm.StoredMessageRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(se.dravavia.tesapp.data.models.ChatMessage.class)) {
            return clazz.cast(io.realm.ChatMessageRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(se.dravavia.tesapp.data.models.Parameter.class)) {
            return clazz.cast(io.realm.ParameterRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(se.dravavia.tesapp.data.models.PersonnelActivity.class)) {
            return clazz.cast(io.realm.PersonnelActivityRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(se.dravavia.tesapp.data.models.LockHistory.class)) {
            return clazz.cast(io.realm.LockHistoryRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(se.dravavia.tesapp.data.models.Activity.class)) {
            return clazz.cast(io.realm.ActivityRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(se.dravavia.tesapp.data.models.ChatMessageUnseen.class)) {
            return clazz.cast(io.realm.ChatMessageUnseenRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(se.dravavia.tesapp.data.models.CoWorkerInfo.class)) {
            return clazz.cast(io.realm.CoWorkerInfoRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(se.dravavia.tesapp.data.models.Relative.class)) {
            return clazz.cast(io.realm.RelativeRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(se.dravavia.tesapp.data.models.ScheduledService.class)) {
            return clazz.cast(io.realm.ScheduledServiceRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(se.dravavia.tesapp.data.models.FirmwareVersion.class)) {
            return clazz.cast(io.realm.FirmwareVersionRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(se.dravavia.tesapp.data.models.LssShift.class)) {
            return clazz.cast(io.realm.LssShiftRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(se.dravavia.tesapp.data.models.LssPlannedShift.class)) {
            return clazz.cast(io.realm.LssPlannedShiftRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(se.dravavia.tesapp.data.models.Note.class)) {
            return clazz.cast(io.realm.NoteRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(se.dravavia.tesapp.data.models.PersonnelInfo.class)) {
            return clazz.cast(io.realm.PersonnelInfoRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(se.dravavia.tesapp.data.models.TBDN.class)) {
            return clazz.cast(io.realm.TBDNRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(se.dravavia.tesapp.data.models.RealmRole.class)) {
            return clazz.cast(io.realm.RealmRoleRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(se.dravavia.tesapp.data.models.PerformerRelay.class)) {
            return clazz.cast(io.realm.PerformerRelayRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(se.dravavia.tesapp.data.models.LockInfo.class)) {
            return clazz.cast(io.realm.LockInfoRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(se.dravavia.tesapp.data.models.Service.class)) {
            return clazz.cast(io.realm.ServiceRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(se.dravavia.tesapp.data.models.AlarmLogEntry.class)) {
            return clazz.cast(io.realm.AlarmLogEntryRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(se.dravavia.tesapp.data.actionpersistence.ActionDataImpl.class)) {
            return clazz.cast(io.realm.ActionDataImplRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(se.dravavia.tesapp.data.models.ServiceId.class)) {
            return clazz.cast(io.realm.ServiceIdRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(se.dravavia.tesapp.data.models.WorkShift.class)) {
            return clazz.cast(io.realm.WorkShiftRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(se.dravavia.tesapp.data.models.ScheduleVisit.class)) {
            return clazz.cast(io.realm.ScheduleVisitRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(se.dravavia.tesapp.data.models.Action.class)) {
            return clazz.cast(io.realm.ActionRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else {
            // An unmatched class ends here. Like the other dispatch methods, this one never
            // returns null.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Reads one object of the requested class from an Android JsonReader through the proxy's
     * createUsingJsonStream. There is no update flag, so this path only creates. Read errors
     * surface as IOException from the proxy and are not caught here, so a failed parse leaves the
     * caller to handle the exception.
     */
    @Override
    public <E extends RealmModel> E createUsingJsonStream(Class<E> clazz, Realm realm, JsonReader reader)
        throws IOException {
        // The caller supplies the class, so it is screened before the chain, just as in the
        // JSONObject variant.
        checkClass(clazz);

        // Example: for Department.class, fifteen comparisons fail and
        // DepartmentRealmProxy.createUsingJsonStream(realm, reader) runs on the sixteenth. The
        // reader is passed as is, neither wrapped nor buffered here.
        if (clazz.equals(se.dravavia.tesapp.data.models.FirmwareSignature.class)) {
            return clazz.cast(io.realm.FirmwareSignatureRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(se.dravavia.tesapp.data.models.DetachedVisit.class)) {
            return clazz.cast(io.realm.DetachedVisitRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(se.dravavia.tesapp.data.models.Alarm.class)) {
            return clazz.cast(io.realm.AlarmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(se.dravavia.tesapp.data.models.Message.class)) {
            return clazz.cast(io.realm.MessageRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(se.dravavia.tesapp.data.models.NextPlannedVisitInfo.class)) {
            return clazz.cast(io.realm.NextPlannedVisitInfoRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(se.dravavia.tesapp.data.models.ColleagueInfo.class)) {
            return clazz.cast(io.realm.ColleagueInfoRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(se.dravavia.tesapp.data.models.Attachment.class)) {
            return clazz.cast(io.realm.AttachmentRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(se.dravavia.tesapp.data.models.StoredFeature.class)) {
            return clazz.cast(io.realm.StoredFeatureRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(se.dravavia.tesapp.data.models.AlarmSound.class)) {
            return clazz.cast(io.realm.AlarmSoundRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(se.dravavia.tesapp.data.models.AlarmForward.class)) {
            return clazz.cast(io.realm.AlarmForwardRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(se.dravavia.tesapp.data.models.RealmModule.class)) {
            return clazz.cast(io.realm.RealmModuleRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(se.dravavia.tesapp.data.models.SessionUser.class)) {
            return clazz.cast(io.realm.SessionUserRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(se.dravavia.tesapp.data.realm.LssWorkShift.class)) {
            return clazz.cast(io.realm.LssWorkShiftRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(se.dravavia.tesapp.data.models.Presence.class)) {
            return clazz.cast(io.realm.PresenceRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(se.dravavia.tesapp.data.models.Person.class)) {
            return clazz.cast(io.realm.PersonRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(se.dravavia.tesapp.data.models.Department.class)) {
            return clazz.cast(io.realm.DepartmentRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(se.dravavia.tesapp.data.models.Visit.class)) {
            return clazz.cast(io.realm.VisitRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(se.dravavia.tesapp.network.StoredMessage.class)) {
            return clazz.cast(io.realm.StoredMessageRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(se.dravavia.tesapp.data.models.ChatMessage.class)) {
            return clazz.cast(io.realm.ChatMessageRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(se.dravavia.tesapp.data.models.Parameter.class)) {
            return clazz.cast(io.realm.ParameterRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(se.dravavia.tesapp.data.models.PersonnelActivity.class)) {
            return clazz.cast(io.realm.PersonnelActivityRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(se.dravavia.tesapp.data.models.LockHistory.class)) {
            return clazz.cast(io.realm.LockHistoryRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(se.dravavia.tesapp.data.models.Activity.class)) {
            return clazz.cast(io.realm.ActivityRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(se.dravavia.tesapp.data.models.ChatMessageUnseen.class)) {
            return clazz.cast(io.realm.ChatMessageUnseenRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(se.dravavia.tesapp.data.models.CoWorkerInfo.class)) {
            return clazz.cast(io.realm.CoWorkerInfoRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(se.dravavia.tesapp.data.models.Relative.class)) {
            return clazz.cast(io.realm.RelativeRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(se.dravavia.tesapp.data.models.ScheduledService.class)) {
            return clazz.cast(io.realm.ScheduledServiceRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(se.dravavia.tesapp.data.models.FirmwareVersion.class)) {
            return clazz.cast(io.realm.FirmwareVersionRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(se.dravavia.tesapp.data.models.LssShift.class)) {
            return clazz.cast(io.realm.LssShiftRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(se.dravavia.tesapp.data.models.LssPlannedShift.class)) {
            return clazz.cast(io.realm.LssPlannedShiftRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(se.dravavia.tesapp.data.models.Note.class)) {
            return clazz.cast(io.realm.NoteRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(se.dravavia.tesapp.data.models.PersonnelInfo.class)) {
            return clazz.cast(io.realm.PersonnelInfoRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(se.dravavia.tesapp.data.models.TBDN.class)) {
            return clazz.cast(io.realm.TBDNRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(se.dravavia.tesapp.data.models.RealmRole.class)) {
            return clazz.cast(io.realm.RealmRoleRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(se.dravavia.tesapp.data.models.PerformerRelay.class)) {
            return clazz.cast(io.realm.PerformerRelayRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(se.dravavia.tesapp.data.models.LockInfo.class)) {
            return clazz.cast(io.realm.LockInfoRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(se.dravavia.tesapp.data.models.Service.class)) {
            return clazz.cast(io.realm.ServiceRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(se.dravavia.tesapp.data.models.AlarmLogEntry.class)) {
            return clazz.cast(io.realm.AlarmLogEntryRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(se.dravavia.tesapp.data.actionpersistence.ActionDataImpl.class)) {
            return clazz.cast(io.realm.ActionDataImplRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(se.dravavia.tesapp.data.models.ServiceId.class)) {
            return clazz.cast(io.realm.ServiceIdRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(se.dravavia.tesapp.data.models.WorkShift.class)) {
            return clazz.cast(io.realm.WorkShiftRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(se.dravavia.tesapp.data.models.ScheduleVisit.class)) {
            return clazz.cast(io.realm.ScheduleVisitRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(se.dravavia.tesapp.data.models.Action.class)) {
            return clazz.cast(io.realm.ActionRealmProxy.createUsingJsonStream(realm, reader));
        } else {
            // Any class without a branch ends in the base class's missing-proxy exception.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Makes a standalone copy of a realm object down to maxDepth levels of linked objects. It
     * calls the proxy's createDetachedCopy with a starting depth of 0. The cache maps objects to
     * CacheData entries and is passed through without being read here. No checkClass call is made;
     * the class comes from the object alone.
     */
    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) realmObject.getClass().getSuperclass();

        // Here the class always comes from getSuperclass, without the instanceof test used in
        // copyOrUpdate, so realmObject must be a proxy instance. A managed Note yields Note.class.
        // An unmanaged Note would yield whatever Note itself extends, not Note.class, so it
        // matches no Note branch. A null realmObject fails with NullPointerException at getClass()
        // above.
        if (clazz.equals(se.dravavia.tesapp.data.models.FirmwareSignature.class)) {
            // The literal 0 is the starting depth handed to the proxy along with maxDepth. With
            // maxDepth 2, this object is copied at depth 0, and the proxy decides how far the
            // links below it are followed, up to that limit.
            return clazz.cast(io.realm.FirmwareSignatureRealmProxy.createDetachedCopy((se.dravavia.tesapp.data.models.FirmwareSignature) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(se.dravavia.tesapp.data.models.DetachedVisit.class)) {
            return clazz.cast(io.realm.DetachedVisitRealmProxy.createDetachedCopy((se.dravavia.tesapp.data.models.DetachedVisit) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(se.dravavia.tesapp.data.models.Alarm.class)) {
            return clazz.cast(io.realm.AlarmRealmProxy.createDetachedCopy((se.dravavia.tesapp.data.models.Alarm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(se.dravavia.tesapp.data.models.Message.class)) {
            return clazz.cast(io.realm.MessageRealmProxy.createDetachedCopy((se.dravavia.tesapp.data.models.Message) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(se.dravavia.tesapp.data.models.NextPlannedVisitInfo.class)) {
            return clazz.cast(io.realm.NextPlannedVisitInfoRealmProxy.createDetachedCopy((se.dravavia.tesapp.data.models.NextPlannedVisitInfo) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(se.dravavia.tesapp.data.models.ColleagueInfo.class)) {
            return clazz.cast(io.realm.ColleagueInfoRealmProxy.createDetachedCopy((se.dravavia.tesapp.data.models.ColleagueInfo) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(se.dravavia.tesapp.data.models.Attachment.class)) {
            return clazz.cast(io.realm.AttachmentRealmProxy.createDetachedCopy((se.dravavia.tesapp.data.models.Attachment) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(se.dravavia.tesapp.data.models.StoredFeature.class)) {
            return clazz.cast(io.realm.StoredFeatureRealmProxy.createDetachedCopy((se.dravavia.tesapp.data.models.StoredFeature) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(se.dravavia.tesapp.data.models.AlarmSound.class)) {
            return clazz.cast(io.realm.AlarmSoundRealmProxy.createDetachedCopy((se.dravavia.tesapp.data.models.AlarmSound) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(se.dravavia.tesapp.data.models.AlarmForward.class)) {
            return clazz.cast(io.realm.AlarmForwardRealmProxy.createDetachedCopy((se.dravavia.tesapp.data.models.AlarmForward) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(se.dravavia.tesapp.data.models.RealmModule.class)) {
            return clazz.cast(io.realm.RealmModuleRealmProxy.createDetachedCopy((se.dravavia.tesapp.data.models.RealmModule) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(se.dravavia.tesapp.data.models.SessionUser.class)) {
            return clazz.cast(io.realm.SessionUserRealmProxy.createDetachedCopy((se.dravavia.tesapp.data.models.SessionUser) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(se.dravavia.tesapp.data.realm.LssWorkShift.class)) {
            return clazz.cast(io.realm.LssWorkShiftRealmProxy.createDetachedCopy((se.dravavia.tesapp.data.realm.LssWorkShift) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(se.dravavia.tesapp.data.models.Presence.class)) {
            return clazz.cast(io.realm.PresenceRealmProxy.createDetachedCopy((se.dravavia.tesapp.data.models.Presence) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(se.dravavia.tesapp.data.models.Person.class)) {
            return clazz.cast(io.realm.PersonRealmProxy.createDetachedCopy((se.dravavia.tesapp.data.models.Person) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(se.dravavia.tesapp.data.models.Department.class)) {
            return clazz.cast(io.realm.DepartmentRealmProxy.createDetachedCopy((se.dravavia.tesapp.data.models.Department) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(se.dravavia.tesapp.data.models.Visit.class)) {
            return clazz.cast(io.realm.VisitRealmProxy.createDetachedCopy((se.dravavia.tesapp.data.models.Visit) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(se.dravavia.tesapp.network.StoredMessage.class)) {
            return clazz.cast(io.realm.StoredMessageRealmProxy.createDetachedCopy((se.dravavia.tesapp.network.StoredMessage) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(se.dravavia.tesapp.data.models.ChatMessage.class)) {
            return clazz.cast(io.realm.ChatMessageRealmProxy.createDetachedCopy((se.dravavia.tesapp.data.models.ChatMessage) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(se.dravavia.tesapp.data.models.Parameter.class)) {
            return clazz.cast(io.realm.ParameterRealmProxy.createDetachedCopy((se.dravavia.tesapp.data.models.Parameter) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(se.dravavia.tesapp.data.models.PersonnelActivity.class)) {
            return clazz.cast(io.realm.PersonnelActivityRealmProxy.createDetachedCopy((se.dravavia.tesapp.data.models.PersonnelActivity) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(se.dravavia.tesapp.data.models.LockHistory.class)) {
            return clazz.cast(io.realm.LockHistoryRealmProxy.createDetachedCopy((se.dravavia.tesapp.data.models.LockHistory) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(se.dravavia.tesapp.data.models.Activity.class)) {
            return clazz.cast(io.realm.ActivityRealmProxy.createDetachedCopy((se.dravavia.tesapp.data.models.Activity) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(se.dravavia.tesapp.data.models.ChatMessageUnseen.class)) {
            return clazz.cast(io.realm.ChatMessageUnseenRealmProxy.createDetachedCopy((se.dravavia.tesapp.data.models.ChatMessageUnseen) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(se.dravavia.tesapp.data.models.CoWorkerInfo.class)) {
            return clazz.cast(io.realm.CoWorkerInfoRealmProxy.createDetachedCopy((se.dravavia.tesapp.data.models.CoWorkerInfo) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(se.dravavia.tesapp.data.models.Relative.class)) {
            return clazz.cast(io.realm.RelativeRealmProxy.createDetachedCopy((se.dravavia.tesapp.data.models.Relative) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(se.dravavia.tesapp.data.models.ScheduledService.class)) {
            return clazz.cast(io.realm.ScheduledServiceRealmProxy.createDetachedCopy((se.dravavia.tesapp.data.models.ScheduledService) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(se.dravavia.tesapp.data.models.FirmwareVersion.class)) {
            return clazz.cast(io.realm.FirmwareVersionRealmProxy.createDetachedCopy((se.dravavia.tesapp.data.models.FirmwareVersion) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(se.dravavia.tesapp.data.models.LssShift.class)) {
            return clazz.cast(io.realm.LssShiftRealmProxy.createDetachedCopy((se.dravavia.tesapp.data.models.LssShift) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(se.dravavia.tesapp.data.models.LssPlannedShift.class)) {
            return clazz.cast(io.realm.LssPlannedShiftRealmProxy.createDetachedCopy((se.dravavia.tesapp.data.models.LssPlannedShift) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(se.dravavia.tesapp.data.models.Note.class)) {
            return clazz.cast(io.realm.NoteRealmProxy.createDetachedCopy((se.dravavia.tesapp.data.models.Note) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(se.dravavia.tesapp.data.models.PersonnelInfo.class)) {
            return clazz.cast(io.realm.PersonnelInfoRealmProxy.createDetachedCopy((se.dravavia.tesapp.data.models.PersonnelInfo) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(se.dravavia.tesapp.data.models.TBDN.class)) {
            return clazz.cast(io.realm.TBDNRealmProxy.createDetachedCopy((se.dravavia.tesapp.data.models.TBDN) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(se.dravavia.tesapp.data.models.RealmRole.class)) {
            return clazz.cast(io.realm.RealmRoleRealmProxy.createDetachedCopy((se.dravavia.tesapp.data.models.RealmRole) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(se.dravavia.tesapp.data.models.PerformerRelay.class)) {
            return clazz.cast(io.realm.PerformerRelayRealmProxy.createDetachedCopy((se.dravavia.tesapp.data.models.PerformerRelay) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(se.dravavia.tesapp.data.models.LockInfo.class)) {
            return clazz.cast(io.realm.LockInfoRealmProxy.createDetachedCopy((se.dravavia.tesapp.data.models.LockInfo) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(se.dravavia.tesapp.data.models.Service.class)) {
            return clazz.cast(io.realm.ServiceRealmProxy.createDetachedCopy((se.dravavia.tesapp.data.models.Service) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(se.dravavia.tesapp.data.models.AlarmLogEntry.class)) {
            return clazz.cast(io.realm.AlarmLogEntryRealmProxy.createDetachedCopy((se.dravavia.tesapp.data.models.AlarmLogEntry) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(se.dravavia.tesapp.data.actionpersistence.ActionDataImpl.class)) {
            return clazz.cast(io.realm.ActionDataImplRealmProxy.createDetachedCopy((se.dravavia.tesapp.data.actionpersistence.ActionDataImpl) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(se.dravavia.tesapp.data.models.ServiceId.class)) {
            return clazz.cast(io.realm.ServiceIdRealmProxy.createDetachedCopy((se.dravavia.tesapp.data.models.ServiceId) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(se.dravavia.tesapp.data.models.WorkShift.class)) {
            return clazz.cast(io.realm.WorkShiftRealmProxy.createDetachedCopy((se.dravavia.tesapp.data.models.WorkShift) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(se.dravavia.tesapp.data.models.ScheduleVisit.class)) {
            return clazz.cast(io.realm.ScheduleVisitRealmProxy.createDetachedCopy((se.dravavia.tesapp.data.models.ScheduleVisit) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(se.dravavia.tesapp.data.models.Action.class)) {
            return clazz.cast(io.realm.ActionRealmProxy.createDetachedCopy((se.dravavia.tesapp.data.models.Action) realmObject, 0, maxDepth, cache));
        } else {
            // Reached for any object whose superclass is not one of the listed model classes.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Reports a constant true; nothing in this class computes it or changes it.
     */
    @Override
    public boolean transformerApplied() {
        return true;
    }
}
