/*
 * Declares realmGet$ and realmSet$ accessor pairs for the seven persisted fields of Activity: four
 * Strings, two Dates and one linked object.
 */
package io.realm;

import java.util.Date;

import se.dravavia.tesapp.data.models.PersonnelActivity;

public interface ActivityRealmProxyInterface {
    public String realmGet$Id();
    public String realmGet$Name();
    public String realmGet$ActivityType();
    public String realmGet$department();
    public Date realmGet$StartDate();
    public Date realmGet$StopDate();
    /**
     * Holds a link to a single PersonnelActivity model object rather than an id, so the getter
     * returns the related object itself.
     */
    public PersonnelActivity realmGet$personnelActivity();
    public void realmSet$Id(String value);
    public void realmSet$Name(String value);
    public void realmSet$ActivityType(String value);
    public void realmSet$department(String value);
    public void realmSet$StartDate(Date value);
    public void realmSet$StopDate(Date value);
    public void realmSet$personnelActivity(PersonnelActivity value);
}
