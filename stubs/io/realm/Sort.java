package io.realm;

/**
 * Stand-in for Realm's API (in memory): the direction of a sort.
 */
public enum Sort {
    ASCENDING,
    DESCENDING
}
