/*
 * Realm-stored relay entry for a person, holding sender, text, a creation stamp and an attachment
 * reference, with plain getters and setters and no logic of its own.
 */
package se.dravavia.tesapp.data.models;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class PerformerRelay extends RealmObject {

    /**
     * personId is the Realm primary key, so one Realm holds at most one relay per person; the long
     * id below is not a key.
     */
    @PrimaryKey
    private String personId;
    private long id;

    private String AttachmentType;
    /**
     * Created is kept as a String, so no date parsing or checking happens here.
     */
    private String Created;
    private String From;
    private String Text;
    private int AttachmentId;

    public String getAttachmentType() {
        return AttachmentType;
    }

    public void setAttachmentType(String attachmentType) {
        this.AttachmentType = attachmentType;
    }

    public String getCreated() {
        return Created;
    }

    public void setCreated(String created) {
        this.Created = created;
    }

    public String getFrom() {
        return From;
    }

    public void setFrom(String from) {
        this.From = from;
    }

    public String getText() {
        return Text;
    }

    public void setText(String text) {
        this.Text = text;
    }

    public int getAttachmentId() {
        return AttachmentId;
    }

    public void setAttachmentId(int attachmentId) {
        this.AttachmentId = attachmentId;
    }

    public String getPersonId() {
        return personId;
    }

    public void setPersonId(String personId) {
        this.personId = personId;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getId() {
        return id;
    }
}
