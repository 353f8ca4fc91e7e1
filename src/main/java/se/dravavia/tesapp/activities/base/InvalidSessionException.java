package se.dravavia.tesapp.activities.base;

/**
 * Logged when a screen that needs a session finds none, or finds the user's data closed.
 */
public class InvalidSessionException extends RuntimeException {

    /**
     * Carries one fixed message, so the exception tells nothing about which screen or session
     * failed.
     */
    public InvalidSessionException() {
        super("No valid session");
    }
}
