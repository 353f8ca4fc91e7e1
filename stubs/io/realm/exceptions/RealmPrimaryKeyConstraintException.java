package io.realm.exceptions;

/**
 * Stand-in for Realm's API (in memory): thrown when an object is added with a primary key that is
 * already stored.
 */
public class RealmPrimaryKeyConstraintException extends RuntimeException {
    public RealmPrimaryKeyConstraintException(String message) {
        super(message);
    }
}
