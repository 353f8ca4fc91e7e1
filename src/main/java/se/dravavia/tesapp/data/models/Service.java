/*
 * Realm-persisted service definition keyed by id. It holds display text, a description, a default
 * time, auto-journal and fixed-time flags, a type, a subtype and an item count. Every member is a
 * plain getter or setter with no checks.
 */
package se.dravavia.tesapp.data.models;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class Service extends RealmObject {

    /**
     * Primary key, so at most one Service row exists per id. An insert-or-update with an existing
     * id replaces that row, while a plain insert with a duplicate id fails.
     */
    @PrimaryKey
    private String id;
    private String text;
    private String description;
    private int defaultTime;
    private boolean autoJournal;
    private boolean fixedTime;
    private String type;
    private String subType;
    private int itemCount;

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

    public void setDefaultTime(int defaultTime) {
        this.defaultTime = defaultTime;
    }

    public int getDefaultTime() {
        return defaultTime;
    }

    public void setAutoJournal(boolean autoJournal) {
        this.autoJournal = autoJournal;
    }

    public boolean isAutoJournal() {
        return autoJournal;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public void setSubType(String subType) {
        this.subType = subType;
    }

    public String getSubType() {
        return subType;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    public void setFixedTime(boolean fixedTime) {
        this.fixedTime = fixedTime;
    }

    public boolean isFixedTime() {
        return fixedTime;
    }

    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
    }

    public int getItemCount() {
        return itemCount;
    }
}
