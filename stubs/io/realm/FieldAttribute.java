package io.realm;

/**
 * Stand-in for Realm's API (in memory): an attribute given to a field added in a migration.
 */
public enum FieldAttribute {
    PRIMARY_KEY
}
