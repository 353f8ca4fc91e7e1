/*
 * Records one lock event as a Realm entry with a random UUID key, the current time, the lock's
 * description, the person and numeric event, result and failure codes. The full constructor fills
 * it all from a LockInfo, storing absent codes as 0.
 */
package se.dravavia.tesapp.data.models;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;
import java.util.UUID;

import se.dravavia.tesapp.managers.lock.LockActionFailCode;

public class LockHistory extends RealmObject {

    @PrimaryKey
    private String Id;
    private Person person;
    private String lockDesc;
    private short Event;
    private short Result;
    private short LockResultCode;
    private int LockActionFailCode;
    private Date Date;

    public LockHistory() {
        setId(UUID.randomUUID().toString());
    }

    /**
     * The lock must be non-null because its description is read at once; only its description is
     * kept, not the LockInfo itself.
     */
    public LockHistory(LockInfo lock, Person person, short event, short result,
                       LockActionFailCode failCode, Short resultCode) {
        // Runs the no-argument constructor first so the entry gets its random UUID key.
        this();
        setDate(new Date());
        setLockDesc(lock.getDescription());
        setPerson(person);
        setEvent(event);
        setResult(result);
        // A null result code is stored as 0, so a missing code and a real code of 0 read back the
        // same.
        setLockResultCode(resultCode == null ? 0 : resultCode);
        // With no fail code the field stays 0, which is also the ordinal of the first
        // LockActionFailCode constant.
        if (failCode!= null) {
            setLockActionFailCode(failCode.ordinal());
        }
    }


    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public Person getPerson() {
        return person;
    }

    public void setPerson(Person person) {
        this.person = person;
    }

    public short getEvent() {
        return Event;
    }

    public void setEvent(short event) {
        Event = event;
    }

    public short getResult() {
        return Result;
    }

    public void setResult(short result) {
        Result = result;
    }

    public short getLockResultCode() {
        return LockResultCode;
    }

    public void setLockResultCode(short lockResultCode) {
        LockResultCode = lockResultCode;
    }

    public int getLockActionFailCode() {
        return LockActionFailCode;
    }

    public void setLockActionFailCode(int lockActionFailCode) {
        LockActionFailCode = lockActionFailCode;
    }

    public Date getDate() {
        return Date;
    }

    public void setDate(Date date) {
        Date = date;
    }

    public String getLockDesc() {
        return lockDesc;
    }

    public void setLockDesc(String desc) {
        lockDesc = desc;
    }


}
