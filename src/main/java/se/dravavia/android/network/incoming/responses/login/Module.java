package se.dravavia.android.network.incoming.responses.login;

/**
 * Modules a department can have. toString() gives the constant name, which is the module name the
 * server sends and the one stored with the department.
 */
public enum Module {
    /**
     * A renamed constant no longer matches module names already sent or stored.
     */
    Alarm,
    ActionReg,
    Lock,
    LSS,
    Planning
}
