package se.dravavia.tesapp.data.models;

import io.realm.RealmObject;

import java.util.Date;

/**
 * Realm entity with no primary key; each save adds a new row.
 */
public class LssShift extends RealmObject {
    private Date from;
    private Date to;
    private String typeId;
    private String type;

    /**
     * Realm needs this no-argument constructor to build instances when reading from the database.
     */
    public LssShift() {
    }

    /**
     * Values are stored as given; nothing checks that from comes before to or that the values are
     * non-null.
     */
    public LssShift(Date from, Date to, String typeId, String type) {
        this.from = from;
        this.to = to;
        this.typeId = typeId;
        this.type = type;
    }

    /**
     * @return The from
     */
    public Date getFrom() {
        return from;
    }

    /**
     * @param from The from
     */
    public void setFrom(Date from) {
        this.from = from;
    }

    /**
     * @return The to
     */
    public Date getTo() {
        return to;
    }

    /**
     * @param to The to
     */
    public void setTo(Date to) {
        this.to = to;
    }

    /**
     * @return The typeId
     */
    public String getTypeId() {
        return typeId;
    }

    /**
     * @param typeId The typeId
     */
    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    /**
     * @return The type
     */
    public String getType() {
        return type;
    }

    /**
     * @param type The type
     */
    public void setType(String type) {
        this.type = type;
    }

}
