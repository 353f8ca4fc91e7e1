package se.dravavia.android.network.incoming.responses.login;

/**
 * Roles a user can have in a department. toString() gives the constant name, which is the role
 * name the server sends and the one stored with the department.
 */
public enum Role {
    /**
     * A renamed constant no longer matches role names already sent or stored.
     */
    Performer,
    LockInstall,
    LSSPerformer,
    RegisterRfid,
    CameraAlarmViewer
}
