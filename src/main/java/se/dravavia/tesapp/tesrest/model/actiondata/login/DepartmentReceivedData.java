package se.dravavia.tesapp.tesrest.model.actiondata.login;

import java.util.List;

/**
 * A department of the login response with the user's roles and modules in it. Names the enums do
 * not know arrive as null entries.
 */
public class DepartmentReceivedData {
    public String guid;
    public String name;
    /**
     * Skip null entries before switching on roles or modules.
     */
    public List<RoleType> roles;
    public List<ModuleType> modules;
}
