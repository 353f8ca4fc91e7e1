/*
 * Holds one queued action as a Realm record. The record keeps the action's id, the personnel it
 * belongs to, a failed flag, a creation timestamp, the action's own serialized payload, its class
 * name and a department guid. ActionReviver reads the class name to re-create the action and then
 * lets the action read its payload back from this record.
 */
package se.dravavia.tesapp.data.actionpersistence;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;

import se.dravavia.tesapp.tesrest.actionhandler.ActionData;

public class ActionDataImpl extends RealmObject implements ActionData {
    /**
     * This is the primary key, so Realm will not accept a second record with the same id through
     * copyToRealm.
     */
    @PrimaryKey
    private String mId;

    /**
     * Realm refuses a null value here, and RealmActionPersister selects records by this field.
     */
    @Required
    private String mPersonnel;

    /**
     * RealmActionPersister.failedAction sets this, restoring the action clears it, and
     * restoreFailedActions selects on it.
     */
    private boolean mFailed;
    /**
     * Holds milliseconds from System.currentTimeMillis at the time the action is added, which sets
     * the order in which actions are restored.
     */
    private long mTimeStamp;
    private String mData;
    private String mClassName;
    private String mDepartmentGuid;

    @Override
    public String getData() {
        return mData;
    }

    @Override
    public void setData(String data) {
        mData = data;
    }

    @Override
    public void setClassName(String className) {
        mClassName = className;
    }

    @Override
    public void setDepartmentGuid(String departmentGuid) {
        mDepartmentGuid = departmentGuid;
    }

    @Override
    public void setTimeStamp(long timeStamp) {
        mTimeStamp = timeStamp;
    }

    @Override
    public String getClassName() {
        return mClassName;
    }

    @Override
    public String getDepartmentGuid() {
        return mDepartmentGuid;
    }

    @Override
    public String toString() {
        // Printed by ActionReviver's log line before it re-creates an action.
        return "ActionData: className=" + mClassName + " id=" + mId + " data=" + mData;
    }

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        mId = id;
    }

    public void setFailed(boolean failed) {
        mFailed = failed;
    }

    public boolean isFailed() {
        return mFailed;
    }

    public void setPersonnel(String personnel) {
        mPersonnel = personnel;
    }

    public String getPersonnel() {
        return mPersonnel;
    }
}
