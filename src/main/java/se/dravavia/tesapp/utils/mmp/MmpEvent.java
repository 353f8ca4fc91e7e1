package se.dravavia.tesapp.utils.mmp;

/**
 * What a registration report to the MMP tells about: a login, a logout, a push registration or a
 * change of network.
 */
public enum MmpEvent {
    /**
     * One value for each kind of report listed in the type comment.
     */
    LOGIN,
    LOGOUT,
    REGISTERING,
    NETWORK_CONNECTIVITY_CHANGE
}
