/*
 * Realm-stored inbox message keyed by id, carrying read state, sender, subject, body, sent date
 * and an optional attachment referenced by id and type.
 */
package se.dravavia.tesapp.data.models;

import android.text.TextUtils;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

public class Message extends RealmObject {

    /**
     * Primary key, so each message id maps to exactly one stored row.
     */
    @PrimaryKey
    private String id;
    private boolean Read;
    private Date SentDate;
    private String From;
    private String Subject;
    private String Body;
    private String AttachmentId;
    private String AttachmentType;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isRead() {
        return Read;
    }

    public void setRead(boolean read) {
        Read = read;
    }

    public Date getSentDate() {
        return SentDate;
    }

    public void setSentDate(Date sentDate) {
        SentDate = sentDate;
    }

    public String getFrom() {
        return From;
    }

    public void setFrom(String from) {
        From = from;
    }

    public String getSubject() {
        return Subject;
    }

    public void setSubject(String subject) {
        Subject = subject;
    }

    public String getBody() {
        return Body;
    }

    public void setBody(String body) {
        Body = body;
    }

    public String getAttachmentId() {
        return AttachmentId;
    }

    public void setAttachmentId(String attachmentId) {
        AttachmentId = attachmentId;
    }

    public String getAttachmentType() {
        return AttachmentType;
    }

    public void setAttachmentType(String attachmentType) {
        AttachmentType = attachmentType;
    }

    /**
     * Decides from the attachment id alone: a null or empty id means no attachment, whatever
     * AttachmentType holds.
     */
    public boolean hasAttachment() {
        return !TextUtils.isEmpty(getAttachmentId());
    }

}
