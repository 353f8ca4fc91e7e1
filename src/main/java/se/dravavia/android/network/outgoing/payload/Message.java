/*
 * Defines the XML body of an outgoing message. Simple writes MessageID, DateTime, PersonnelID and
 * Data in that order, under a root whose "$WrapperTag" name the caller replaces after serializing.
 */
package se.dravavia.android.network.outgoing.payload;

import android.support.annotation.VisibleForTesting;

import java.util.Date;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Order(elements = {"MessageID", "DateTime", "PersonnelID", "Data"})
@Root(name = "$WrapperTag")
public final class Message {
    // Sequence number
    private static long sNextUniqueMessageId = 0;
    @Element
    public final long MessageID;
    @Element
    @VisibleForTesting
    public final Date DateTime;

    // Optional, so a null personnel id is left out of the XML.
    @Element(required = false)
    private String PersonnelID;

    // Optional, so a null Data is left out of the XML.
    @Element(required = false)
    private Object Data;


    // aData is stored as the Data element and a new sequence id is taken.
    public Message(Object aData) {
        this(sNextUniqueMessageId++);
        Data = aData;
    }

    // Does not advance the counter; DateTime is set to the time of construction.
    public Message(long messageId) {
        MessageID = messageId;
        DateTime = new Date();
    }

    public void setPersonnelId(String personnelId) {
        PersonnelID = personnelId;
    }

    @Override
    public String toString() {
        return "Message{" +
                "MessageID=" + MessageID +
                ", DateTime=" + DateTime +
                ", PersonnelID=\'" + PersonnelID + '\'' + '}';
    }
}
