package io.realm;

/**
 * Stand-in for Realm's API (in memory): the untyped view of a Realm that a {@link RealmMigration}
 * is handed; here it gives the schema only.
 */
public final class DynamicRealm {
    private final RealmSchema schema;

    DynamicRealm(RealmSchema schema) {
        this.schema = schema;
    }

    public RealmSchema getSchema() {
        return schema;
    }
}
