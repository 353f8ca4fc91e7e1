package io.realm;

/**
 * Stand-in for Realm's API (in memory): whether string conditions respect case.
 */
public enum Case {
    SENSITIVE,
    INSENSITIVE
}
