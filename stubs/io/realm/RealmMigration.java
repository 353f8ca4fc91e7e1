package io.realm;

/**
 * Stand-in for Realm's API (in memory): moves a Realm's schema from one version to the next.
 */
public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
