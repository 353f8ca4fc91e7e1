/*
 * Persists a co-worker entry in Realm with personnel, phone, a date-time kept as text and a
 * main-visit flag, each entry under its own random key.
 */
package se.dravavia.tesapp.data.models;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.UUID;

/**
 * This is table in database which stores information about user co workers.
 */
public class CoWorkerInfo extends RealmObject {

    @PrimaryKey
    private String ID;
    private String DateTime;
    private String Personnel;
    private String Phone;
    private boolean MainVisit;

    /**
     * Each new instance draws a random UUID string as its key, so separately created entries do
     * not clash unless setID overrides it.
     */
    public CoWorkerInfo() {
        this.ID = UUID.randomUUID().toString();
    }

    /**
     * Marked deprecated, so calls compile with a warning.
     */
    @Deprecated
    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getDateTime() {
        return DateTime;
    }

    public void setDateTime(String dateTime) {
        DateTime = dateTime;
    }

    public String getPersonnel() {
        return Personnel;
    }

    public void setPersonnel(String personnel) {
        Personnel = personnel;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }

    public void setMainVisit(boolean mainVisit) {
        MainVisit = mainVisit;
    }

    public boolean isMainVisit() {
        return MainVisit;
    }
}
