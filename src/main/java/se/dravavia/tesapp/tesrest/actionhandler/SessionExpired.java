package se.dravavia.tesapp.tesrest.actionhandler;

/**
 * The server no longer accepts the session's token (401), or no connection is logged in.
 */
public class SessionExpired extends RuntimeException {
}
