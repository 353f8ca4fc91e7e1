package io.realm;

/**
 * Stand-in for Realm's API (in memory): told about a committed change to what it listens to.
 */
public interface RealmChangeListener<T> {
    void onChange(T t);
}
