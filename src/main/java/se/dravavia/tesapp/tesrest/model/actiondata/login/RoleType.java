package se.dravavia.tesapp.tesrest.model.actiondata.login;

/**
 * Role names as the server sends them; the same names as Role.
 */
public enum RoleType {
    /**
     * Renaming a constant breaks matching with both the server names and Role.
     */
    Performer,
    LockInstall,
    LSSPerformer,
    RegisterRfid,
    CameraAlarmViewer
}
