/*
 * Declares get/set pairs for a department's name and id strings and for three writable lists of
 * modules, persons and roles.
 */
package io.realm;

import se.dravavia.tesapp.data.models.LockInfo;
import se.dravavia.tesapp.data.models.Person;
import se.dravavia.tesapp.data.models.RealmModule;
import se.dravavia.tesapp.data.models.RealmRole;
import se.dravavia.tesapp.data.models.TBDN;

public interface DepartmentRealmProxyInterface {
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$id();
    public void realmSet$id(String value);
    public RealmList<RealmModule> realmGet$modules();
    public void realmSet$modules(RealmList<RealmModule> value);
    public RealmList<Person> realmGet$persons();
    public void realmSet$persons(RealmList<Person> value);
    /**
     * A second Person list kept apart from persons; the interface does not stop one Person from
     * appearing in both.
     */
    public RealmList<Person> realmGet$inactives();
    public void realmSet$inactives(RealmList<Person> value);
    public RealmList<RealmRole> realmGet$roles();
    public void realmSet$roles(RealmList<RealmRole> value);
    /**
     * Locks and TBDNs are RealmResults getters with no setter, so this interface can only read
     * them. LockInfo and TBDN each declare their own department setter.
     */
    public RealmResults<LockInfo> realmGet$locks();
    public RealmResults<TBDN> realmGet$TBDNs();
}
