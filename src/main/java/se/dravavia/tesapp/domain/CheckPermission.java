package se.dravavia.tesapp.domain;

import javax.inject.Inject;

import se.dravavia.android.network.incoming.responses.login.Module;
import se.dravavia.android.network.incoming.responses.login.Role;
import se.dravavia.tesapp.data.DataManager;
import se.dravavia.tesapp.data.models.Department;
import se.dravavia.tesapp.data.models.Person;
import se.dravavia.tesapp.di.app.ApplicationScope;
import se.dravavia.tesapp.managers.login.Session;

@ApplicationScope
public class CheckPermission {

    private DataManager mDataManager;
    private Session mSession;

    @Inject
    public CheckPermission(DataManager dataManager, Session session) {
        mDataManager = dataManager;
        mSession = session;
    }

    /**
     * Checks if we have permission for a module
     * @param module
     * @return boolean
     */
    public boolean checkPermission(Module module) {
        // True only for an active module; checkPermissionAny accepts any module the session has.
        return mSession.isActiveModule(module);
    }

    public boolean checkPermissionAny(Module module) {
        return mSession.hasModule(module);
    }

    public boolean checkPermission(Role role) {
        return mSession.hasRole(role);
    }

    /**
     * Checks permissions for someones personnel
     * @param module
     * @param personId
     * @return boolean
     */
    public boolean checkPermission(Module module, String personId) {
        // Checks against the current department, so a person outside it yields false.
        Person p = mDataManager.getPerson(personId);
        return checkPermission(module, p);
    }

    /**
     * Checks permission for a department
     * @param module
     * @param department
     * @return boolean
     */
    public boolean checkPermission(Module module, Department department) {
        return department.hasModule(module);
    }

    /**
     * Checks permissions for someones person
     * @return boolean
     */
    public boolean checkPermission(Module module, Person person) {
        // The module is checked on the current department only, and only if the person belongs to
        // it.
        Department currentDept = getCurrentDepartment();
        if(currentDept != null && currentDept.getPersons().contains(person)) {
            return currentDept.hasModule(module);
        }
        return false;
    }

    /**
     * Checks permissions for someones person
     * @return boolean
     */
    public boolean checkPermission(Role role, Person person) {
        Department currentDept = getCurrentDepartment();
        if(currentDept != null && currentDept.getPersons().contains(person)) {
            return currentDept.hasRole(role);
        }
        return false;
    }

    /**
     * Looks up the session's department; the callers above treat a null result as no permission.
     */
    private Department getCurrentDepartment() {
        return mDataManager.getDepartment(mSession.getDepartmentGuid());
    }

    public boolean checkOnlyPermission(Module module) {
        return mSession.isOnlyModule(module);
    }

    public boolean checkPermissionAlarm() {
        return checkPermission(Module.Alarm);
    }

    public boolean checkPermissionOnlyAlarm() {
        return checkOnlyPermission(Module.Alarm);
    }

    public boolean checkPermissionDept(Module permission, String deptId) {
        Department dept = mDataManager.getDepartment(deptId);
        // A department that cannot be found counts as no permission.
        return dept != null && checkPermission(permission, dept);
    }

    /**
     * True when the session has other modules beyond the given one.
     */
    public boolean hasOtherPermissionsThan(Module module) {
        return !checkOnlyPermission(module);
    }
}
