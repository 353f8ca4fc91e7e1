/*
 * Realm-persisted service entry belonging to a scheduled visit, with type, subtype, service id and
 * name, an auto-journal flag and an item count. Each entry is keyed by its own generated ID rather
 * than by ServiceID.
 */
package se.dravavia.tesapp.data.models;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.UUID;

public class ScheduledService extends RealmObject {
    private String Type;
    private String SubType;
    private String ServiceID;
    private String ServiceName;
    private boolean AutoJournal;
    private int ItemCount;
    /**
     * Primary key, separate from ServiceID, which names the service itself.
     */
    @PrimaryKey
    private String ID;

    @Deprecated
    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    /**
     * Each new instance gets a random UUID string as its key, so several entries with the same
     * ServiceID can be stored without a key clash. setID can still replace the key before the
     * object is saved.
     */
    public ScheduledService() {
        setID(UUID.randomUUID().toString());
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }

    public String getSubType() {
        return SubType;
    }

    public void setSubType(String subType) {
        SubType = subType;
    }

    public String getServiceID() {
        return ServiceID;
    }

    public void setServiceID(String serviceID) {
        ServiceID = serviceID;
    }

    public String getServiceName() {
        return ServiceName;
    }

    public void setServiceName(String serviceName) {
        ServiceName = serviceName;
    }

    public boolean isAutoJournal() {
        return AutoJournal;
    }

    public void setAutoJournal(boolean autoJournal) {
        AutoJournal = autoJournal;
    }

    public int getItemCount() {
        return ItemCount;
    }

    public void setItemCount(int itemCount) {
        ItemCount = itemCount;
    }
}
