/*
 * Declares paired realmGet$ and realmSet$ accessors for seven persisted fields of ActionDataImpl,
 * one getter and one setter per field, through which Realm reads and writes each value.
 */
package io.realm;

public interface ActionDataImplRealmProxyInterface {
    public String realmGet$mId();
    public String realmGet$mData();
    public String realmGet$mClassName();
    /**
     * mTimeStamp is a primitive long and mFailed a primitive boolean, so neither can hold null,
     * unlike the five String fields.
     */
    public long realmGet$mTimeStamp();
    public boolean realmGet$mFailed();
    public String realmGet$mDepartmentGuid();
    public String realmGet$mPersonnel();
    public void realmSet$mId(String value);
    public void realmSet$mData(String value);
    public void realmSet$mClassName(String value);
    public void realmSet$mTimeStamp(long value);
    public void realmSet$mFailed(boolean value);
    public void realmSet$mDepartmentGuid(String value);
    public void realmSet$mPersonnel(String value);
}
