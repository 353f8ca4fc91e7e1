/*
 * Persists a single chat message in Realm: sender and receiver personnel IDs, a time, the text, a
 * sequence number and a seen flag, each set through a plain setter.
 */
package se.dravavia.tesapp.data.models;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

/**
 * This class stores a chat message between personnel.
 */
public class ChatMessage extends RealmObject {

    /**
     * Id is an int primary key that defaults to 0, so two messages saved without calling setId
     * collide on the same key.
     */
    @PrimaryKey
    private int Id;
    private int SequenceNumber;
    private String FromPersonnelId;
    private String ToPersonnelId;
    private Date Time;
    private String MessageBody;
    private boolean Seen;

    /**
     * Sets only the body; Id and SequenceNumber stay 0 and the rest stay null or false until set.
     */
    public ChatMessage(String mMessageBody) {
        MessageBody = mMessageBody;
    }

    public ChatMessage() {
    }

    public int getId() {
        return Id;
    }

    public void setId(int mId) {
        Id = mId;
    }

    public int getSequenceNumber() {
        return SequenceNumber;
    }

    public void setSequenceNumber(int mSequenceNumber) {
        SequenceNumber = mSequenceNumber;
    }

    public String getFromPersonnelId() {
        return FromPersonnelId;
    }

    public void setFromPersonnelId(String mFromPersonnelId) {
        FromPersonnelId = mFromPersonnelId;
    }

    public String getToPersonnelId() {
        return ToPersonnelId;
    }

    public void setToPersonnelId(String mToPersonnelId) {
        ToPersonnelId = mToPersonnelId;
    }

    public Date getTime() {
        return Time;
    }

    public void setTime(Date mTime) {
        Time = mTime;
    }

    public String getMessageBody() {
        return MessageBody;
    }

    public void setMessageBody(String mMessageBody) {
        MessageBody = mMessageBody;
    }

    /**
     * Seen starts false and changes only through this setter.
     */
    public void setSeen(boolean seen) {
        Seen = seen;
    }

    public boolean isSeen()
    {
        return Seen;
    }
}
