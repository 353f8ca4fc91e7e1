package com.lorsazo.slf4j.timber;

/**
 * Placeholder resource class; this library defines no resources.
 */
public final class R {
}
