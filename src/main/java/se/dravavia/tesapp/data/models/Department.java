/*
 * Persists a department in Realm with its people, inactive people, modules and roles as owned
 * lists, and reaches its locks and TBDN entries through inverse links. The hasModule and hasRole
 * checks query the module and role lists for a stored string equal to the enum's toString.
 */
package se.dravavia.tesapp.data.models;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.annotations.LinkingObjects;
import io.realm.annotations.PrimaryKey;

import se.dravavia.android.network.incoming.responses.login.Role;

public class Department extends RealmObject {

    @PrimaryKey
    private String id;
    private String name;

    /**
     * Filled by Realm with every LockInfo whose department field points here; it is read-only and
     * only populated on managed objects.
     */
    @LinkingObjects("department")
    private final RealmResults<LockInfo> locks;

    @LinkingObjects("department")
    private final RealmResults<TBDN> TBDNs;

    private RealmList<Person> persons;
    private RealmList<Person> inactives;
    private RealmList<RealmModule> modules;
    private RealmList<RealmRole> roles;

    /**
     * The final linking fields must be assigned, so they start null; on an unmanaged Department,
     * getLocks and getTBDNs return null.
     */
    public Department() {
        this.locks = null;
        this.TBDNs = null;
    }

    public RealmList<Person> getPersons() {
        return persons;
    }

    public void setPersons(RealmList<Person> persons) {
        this.persons = persons;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public RealmList<RealmRole> getRoles() {
        return roles;
    }

    public void setRoles(RealmList<RealmRole> roles) {
        this.roles = roles;
    }

    public RealmList<RealmModule> getModules() {
        return modules;
    }

    public void setModules(RealmList<RealmModule> modules) {
        this.modules = modules;
    }

    public String getName() {
        return name;
    }

    public RealmResults<LockInfo> getLocks() {
        return locks;
    }

    /**
     * Counts matching entries, so true means at least one; if the modules list is null this throws
     * NullPointerException.
     */
    public boolean hasModule(se.dravavia.android.network.incoming.responses.login.Module module) {
        return getModules().where().equalTo("module", module.toString()).count() != 0;
    }

    public boolean hasRole(Role role) {
        return getRoles().where().equalTo("role", role.toString()).count() != 0;
    }

    public RealmResults<TBDN> getTBDNs() {
        return TBDNs;
    }

    public RealmList<Person> getInactives() {
        return inactives;
    }

    public void setInactives(RealmList<Person> inactives) {
        this.inactives = inactives;
    }
}
