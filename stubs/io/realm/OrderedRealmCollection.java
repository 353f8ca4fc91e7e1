package io.realm;

import java.util.List;

/**
 * Stand-in for Realm's API (in memory): an ordered collection of model objects, either a
 * {@link RealmResults} or a {@link RealmList}.
 */
public interface OrderedRealmCollection<E extends RealmModel> extends List<E>, RealmCollection<E> {
}
