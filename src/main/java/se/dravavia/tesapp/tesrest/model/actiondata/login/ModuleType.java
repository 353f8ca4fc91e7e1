package se.dravavia.tesapp.tesrest.model.actiondata.login;

/**
 * Module names as the server sends them; the same names as Module.
 */
public enum ModuleType {
    /**
     * Renaming a constant breaks matching with both the server names and Module.
     */
    Alarm,
    ActionReg,
    Lock,
    LSS,
    Planning
}
