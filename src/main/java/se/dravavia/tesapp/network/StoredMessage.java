/*
 * Realm model for a stored message. It holds the message XML with its tag and priority, keyed by
 * creation timestamp, plus a message id, timeout, retry limit and personnel id, exposed through
 * getters.
 */
package se.dravavia.tesapp.network;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;

public class StoredMessage extends RealmObject {
    /**
     * The creation timestamp is the primary key, so two messages with the same timestamp map to
     * one row.
     */
    @PrimaryKey private long createdTimestamp;
    @Required private String tag;
    @Required private String priority;
    @Required private String xml;
    private long msgId;
    private int timeout;
    private int maxRetryCount;
    private String personnelId;

    /**
     * A new object starts with timeout and maxRetryCount at -1; the other numeric fields start at
     * 0.
     */
    public StoredMessage()
    {
        timeout = -1;
        maxRetryCount = -1;
    }

    public String getTag()
    {
        return tag;
    }

    public long getCreatedTimestamp()
    {
        return createdTimestamp;
    }

    public String getPriority()
    {
        return priority;
    }

    public String getXml()
    {
        return xml;
    }

    public int getTimeout()
    {
        return timeout;
    }

    public int getMaxRetryCount()
    {
        return maxRetryCount;
    }

    public String getPersonnelId()
    {
        return personnelId;
    }
}
