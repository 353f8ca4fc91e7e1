/*
 * Realm-stored parameter keyed by id, holding display text, a type and a value, all kept as plain
 * strings.
 */
package se.dravavia.tesapp.data.models;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class Parameter extends RealmObject {

    /**
     * Primary key, so records with the same id map to one stored row.
     */
    @PrimaryKey
    private String id;
    private String text;
    private String type;
    private String value;

    public Parameter() {
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
