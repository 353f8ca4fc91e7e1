package io.realm;

/**
 * Stand-in for Realm's API (in memory, see RealmStore): marks a model class. Every model in this app
 * extends {@link RealmObject}, which the stand-in relies on.
 */
public interface RealmModel {
}
