/*
 * Realm-stored note with author personnel, time and text, tied to a person only by the personId
 * string rather than by a Realm link.
 */
package se.dravavia.tesapp.data.models;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

public class Note extends RealmObject {
    private String Personnel;
    private Date Time;
    /**
     * The constructor assigns no key, so setPrimaryKey must be called before the note is saved;
     * notes with equal keys map to one row.
     */
    @PrimaryKey
    private String PrimaryKey;
    private String Text;
    private String personId;

    public Note() {
    }

    public Date getTime() {
        return Time;
    }

    public void setTime(Date time) {
        Time = time;
    }

    public String getText() {
        return Text;
    }

    public void setText(String text) {
        Text = text;
    }

    public String getPersonnel() {
        return Personnel;
    }

    public void setPersonnel(String personnel) {
        Personnel = personnel;
    }

    public String getPersonId() {
        return personId;
    }

    public void setPersonId(String personId) {
        this.personId = personId;
    }

    public void setPrimaryKey(String primaryKey) {
        this.PrimaryKey = primaryKey;
    }

    public String getPrimaryKey() {
        return PrimaryKey;
    }
}
