package io.realm;

import java.util.Collection;

/**
 * Stand-in for Realm's API (in memory): a collection of model objects.
 */
public interface RealmCollection<E extends RealmModel> extends Collection<E> {

    /** A query over the elements of this collection only. */
    RealmQuery<E> where();

    /** True when the collection lives in a Realm and follows its changes. */
    boolean isManaged();
}
