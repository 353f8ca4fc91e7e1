package se.dravavia.tesapp.tesrest.tes.connection.connectionstate;

/**
 * A connection state with a logged-in user.
 */
public interface LoggedIn {
    /**
     * The Authorization header value, "Bearer " followed by the token.
     */
    String getToken();

    /**
     * The id of the user who is logged in while in this state.
     */
    String getPersonnelId();

    /**
     * May be null when the server gave no uuid.
     */
    String getDM80Uuid();
}
