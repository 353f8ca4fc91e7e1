/*
 * Realm record keyed by Address, holding a Key string, a validity window, a Department link and a
 * LockInfo link. The window is stored as whole seconds since the epoch and turned into Date
 * objects on read.
 */
package se.dravavia.tesapp.data.models;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

public class TBDN extends RealmObject {
    @PrimaryKey
    private String Address;
    private String Key;
    /**
     * Both bounds are ints in seconds, so they cannot exceed 2,147,483,647.
     */
    private int ValidFromSeconds;
    private int ValidUntilSeconds;
    private se.dravavia.tesapp.data.models.Department department;
    private LockInfo lock;

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public Date getValidUntil() {
        // The cast to long happens before multiplying, because the int product would overflow. For
        // example, 1,700,000,000 seconds times 1000 gives 1,700,000,000,000 milliseconds only as a
        // long.
        return new Date(((long )ValidUntilSeconds) * 1000);
    }

    public Date getValidFrom() {
        return new Date(((long)ValidFromSeconds) * 1000);
    }

    public String getKey() {
        return Key;
    }

    public void setKey(String key) {
        Key = key;
    }

    public void setLock(LockInfo lockInfo) {
        lock = lockInfo;
    }

    public LockInfo getLock() {
        return lock;
    }

    public int getValidFromSeconds() {
        return ValidFromSeconds;
    }

    public void setValidFromSeconds(int validFromSeconds) {
        ValidFromSeconds = validFromSeconds;
    }

    public int getValidUntilSeconds() {

        return ValidUntilSeconds;
    }

    public void setValidUntilSeconds(int validUntilSeconds) {
        ValidUntilSeconds = validUntilSeconds;
    }

    public void setDepartment(Department department) {
        this.department = department;
    }
}
