/*
 * Declares get/set pairs for a work shift: its id, start and stop dates with a verification string
 * for each, and a department string. It also holds done and timeChanged flags, the Person who
 * worked it and a list of LssShift entries.
 */
package io.realm;

import java.util.Date;

import se.dravavia.tesapp.data.models.LssShift;
import se.dravavia.tesapp.data.models.Person;

public interface LssWorkShiftRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public Date realmGet$start();
    public void realmSet$start(Date value);
    public Date realmGet$stop();
    public void realmSet$stop(Date value);
    public String realmGet$startVerification();
    public void realmSet$startVerification(String value);
    public String realmGet$stopVerification();
    public void realmSet$stopVerification(String value);
    public String realmGet$department();
    public void realmSet$department(String value);
    public boolean realmGet$done();
    public void realmSet$done(boolean value);
    public RealmList<LssShift> realmGet$shifts();
    public void realmSet$shifts(RealmList<LssShift> value);
    /**
     * Person reads these shifts back through lssWorkShifts, a getter with no setter, so this is
     * the field where the pairing is written.
     */
    public Person realmGet$person();
    public void realmSet$person(Person value);
    public boolean realmGet$timeChanged();
    public void realmSet$timeChanged(boolean value);
}
