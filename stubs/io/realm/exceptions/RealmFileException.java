package io.realm.exceptions;

/**
 * Stand-in for Realm's API (in memory): thrown when a Realm file cannot be opened, here when it is
 * opened with another encryption key than the one it was made with.
 */
public class RealmFileException extends RuntimeException {
    /**
     * Takes only a message, unlike Realm's, which also carries a Kind.
     */
    public RealmFileException(String message) {
        super(message);
    }
}
