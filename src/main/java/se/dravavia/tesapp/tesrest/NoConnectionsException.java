package se.dravavia.tesapp.tesrest;

/**
 * There is no connection to run a call on.
 */
public class NoConnectionsException extends RuntimeException {
}
